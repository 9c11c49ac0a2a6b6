/*
 * Builds each custom checked view from the application context and a null attribute set, taps it,
 * and records what its listener hears in a list. Two kinds appear. Some views flip their own state
 * and report the new one. Others only report a state and change when the test's listener calls
 * setChecked, unChecked or setSwitcher. Taps go either to an inner child found by id or to the
 * view itself, depending on where each view listens.
 */
package com.alvefen.tclapplication.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Checked views: which ones toggle themselves on a tap and which leave it to the screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckedViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void agreeCircleAndSwitcherToggleThemselvesAndReportTheNewState() {
        List<Boolean> heard = new ArrayList<>();
        CustomCircleChecked agree = new CustomCircleChecked(app, null);
        agree.setOnCircleClickListener(heard::add);
        // The two taps on the inner circle report true and then false, so the circle ends
        // unchecked.
        agree.findViewById(R.id.circle_checked).performClick();
        agree.findViewById(R.id.circle_checked).performClick();
        assertEquals(List.of(true, false), heard);
        assertFalse(agree.isChecked());

        CustomSwitcher switcher = new CustomSwitcher(app, null);
        // The switcher adds to the same list, so its first report lands at index 2.
        switcher.setOnSwitcherClickListener(heard::add);
        switcher.findViewById(R.id.selectLayout).performClick();
        assertTrue(switcher.isChecked());
        // Checking the switcher shows its on layout and hides its off layout.
        assertEquals(View.VISIBLE, switcher.findViewById(R.id.switcherPayAndReserveOn).getVisibility());
        assertEquals(View.GONE, switcher.findViewById(R.id.switcherPayAndReserveOff).getVisibility());
        assertEquals(Boolean.TRUE, heard.get(2));
    }

    @Test
    public void radioCirclesReportTheRequestedStateAndLeaveTheChangeToTheScreen() {
        List<Boolean> heard = new ArrayList<>();
        CustomCircleDeliveryChecked delivery = new CustomCircleDeliveryChecked(app, null);
        // The view is checked before the listener is attached, so nothing is reported for that
        // call.
        delivery.setChecked(true);
        delivery.setOnCircleClickListener(heard::add);
        // The tap reports false, the state it asks for, but the view stays checked because no
        // listener calls anything back.
        delivery.findViewById(R.id.circle_checked).performClick();
        assertEquals(List.of(false), heard);
        assertTrue(delivery.isChecked());

        CustomPaymentCircleChecked paypal = new CustomPaymentCircleChecked(app, null);
        // The listener checks the view only when the report asks for checked, which is the
        // screen's part here.
        paypal.setOnCircleClickListener(new CustomPaymentCircleChecked.OnCircleClickListener() {
            @Override
            public void onClick(boolean checked) {
                heard.add(checked);
                if (checked) paypal.setChecked();
            }
        });
        // A tap on the view itself reports true, and through the listener the view becomes
        // checked.
        paypal.performClick();
        assertTrue(paypal.isChecked());
        // circleClick on a view that is already checked reports true again rather than toggling,
        // which gives the second true in the list.
        paypal.circleClick();
        assertEquals(List.of(false, true, true), heard);
        // unChecked clears the state directly without calling the listener, so the list keeps its
        // three entries.
        paypal.unChecked();
        assertFalse(paypal.isChecked());
    }

    @Test
    public void alertSettingCircleWithoutListenerIgnoresTaps() {
        CustomAlertSettingsCircleChecked onceADay = new CustomAlertSettingsCircleChecked(app, null);
        List<Boolean> heard = new ArrayList<>();
        onceADay.setOnCircleClickListener(isCheck -> {
            heard.add(isCheck);
            if (isCheck) onceADay.setChecked();
            else onceADay.unChecked();
        });
        onceADay.performClick();
        assertTrue(onceADay.isChecked());

        // With the listener cleared, a tap neither reports nor changes anything, so the view stays
        // checked and the list holds one entry.
        onceADay.setOnCircleClickListener(null);
        onceADay.performClick();
        assertTrue(onceADay.isChecked());
        assertEquals(List.of(true), heard);
    }

    @Test
    public void filterTabTogglesFocusAndShowsTheFilterCountOnlyAboveZero() {
        List<Boolean> heard = new ArrayList<>();
        CustomFilterTabBar sortBy = new CustomFilterTabBar(app, null);
        sortBy.setOnFilterTabBarClickListener(heard::add);
        // The tap goes to the first child, which focuses the tab and reports true.
        sortBy.getChildAt(0).performClick();
        assertTrue(sortBy.isFocus());
        // unFocus clears the focus silently, so the list still holds only the tap's report.
        sortBy.unFocus();
        assertFalse(sortBy.isFocus());
        assertEquals(List.of(true), heard);

        View count = sortBy.findViewById(R.id.filterCount);
        assertEquals(View.GONE, count.getVisibility());
        // A count above zero shows the badge with its number; 0 hides it again.
        sortBy.setFilterCount(3);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", ((android.widget.TextView) count).getText().toString());
        sortBy.setFilterCount(0);
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void managePricesSwitchReportsTheShownStateAndTurnsOnlyWhenTheScreenSetsIt() {
        List<Boolean> heard = new ArrayList<>();
        CustomMangeYourPrices managePrices = new CustomMangeYourPrices(app, null);
        managePrices.setOnManageYourPricesClickListener(new CustomMangeYourPrices.OnManageYourPricesClickListener() {
            @Override public void onReadMore() { }
            @Override public void onSwitcherChanged(boolean isChecked) { heard.add(isChecked); }
        });
        View on = managePrices.findViewById(R.id.switcherPayAndReserveOn);
        // The first tap reports false and leaves the on layout hidden: the switch reports the
        // state it shows and does not flip it.
        managePrices.findViewById(R.id.selectLayout).performClick();
        assertEquals(View.GONE, on.getVisibility());
        // After setSwitcher(true) the on layout shows, and the next tap reports true, giving false
        // then true in the list.
        managePrices.setSwitcher(true);
        managePrices.findViewById(R.id.selectLayout).performClick();
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void managePricesIntroClosedStaysClosedAndItsSwitchAsksToOptIn() {
        List<String> heard = new ArrayList<>();
        CustomMangeYourPricesIntro intro = new CustomMangeYourPricesIntro(app, null);
        intro.setOnManageYourPricesIntroClickListener(new CustomMangeYourPricesIntro.OnManageYourPricesIntroClickListener() {
            @Override public void onReadMore() { heard.add("read more"); }
            @Override public void onUpdateLayouHideStatus() { heard.add("hide"); }
            @Override public void onSwitcherChanged(boolean isChecked) { heard.add("switch " + isChecked); }
        });
        // The switch asks for false while it is off, and close reports hide; close also stores 1
        // as the intro's show status in the app-wide user storage.
        intro.findViewById(R.id.selectLayout).performClick();
        intro.findViewById(R.id.close).performClick();
        assertEquals(List.of("switch false", "hide"), heard);
        assertEquals(1, MyApplication.getUserStorage().getManagePriceInroShowStatus());
    }
}
