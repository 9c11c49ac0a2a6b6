/*
 * Confirmation screen for sell-item submission: on creation it sends a "submitted" event through
 * the MyItems presenter. Its three buttons close it, open the submission history, or close it
 * together with any open sell screens. It implements IMyItemView only so it can serve as that
 * presenter's view, and its data callbacks are left empty. Analytics screen events fire in onStart
 * and onResume.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.fragment.SellItem.EventCapture;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.marketing.object.AmplitudeHelper;

public class DoneSellItemActivity extends BaseActivity implements IMyItemView {

    @BindView(R.id.you_are_done)
    TextView tvDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_sell);
        ButterKnife.bind(this);
        // The presenter takes this activity as its view, so any reply lands in the empty callbacks
        // below and the event's outcome is not shown to the user.
        IMyItemPresenter myItemPresenter = new MyItemPresenter(this);
        EventCapture eventCapture = new EventCapture();
        eventCapture.setField("submitted");
        eventCapture.setVal("1");
        // Session values (log id, UTM medium and source) tag the event, with String.valueOf
        // turning the session's log id into the text the event field takes.
        eventCapture.setLogId(String.valueOf(MyApplication.getSessionManager().getLogId()));
        eventCapture.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
        eventCapture.setUtmSource(MyApplication.getSessionManager().getUtmResource());
        eventCapture.setPlatform("android_app");
        myItemPresenter.sentEvent(eventCapture);
    }

    @Override
    public void onSuccess(MyItemDataCount myItemDataCount) {

    }

    @Override
    public void onTabCountSuccess(String isPending, MyItemTabDataCount myItemTabDataCount) {

    }

    @Override
    public void onFailed(MessageError error) {
    }

    @OnClick(R.id.button_submit_another)
    public void submitAnother() {
        finish();
    }

    @OnClick(R.id.button_view_submit_history)
    public void viewSubmitHistory() {
        // Opens the item list with MY_ITEM_TYPE 0, then finishes so Back from that list does not
        // return to this screen.
        Intent intent = new Intent(this, MyItemViewPagerActivity.class);
        intent.putExtra("MY_ITEM_TYPE", 0);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.button_browser)
    public void shopping() {
        // Sell screens held in static references are finished before this one, so the user lands
        // on whatever was beneath them; the null and initialization checks skip a screen that was
        // never opened.
        if (SellItemActivity.activity != null) {
            SellItemActivity.activity.finish();
        }

        if (MAFSellItemActivity.activityIsInitialized()) {
            MAFSellItemActivity.activity.finish();
        }

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Amplitude fires in onResume while GTM and Firebase fire in onStart, so each is sent
        // again whenever the screen comes back to the foreground.
        AmplitudeHelper.sendEvent("Sell - Submit items - Successful");
    }

    @Override
    public void onStart() {
        super.onStart();
        GtmUtils.openScreenEvent(this, "Sell - Submit items - Successful");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.ITEM_SUBMISSION_SUCCESS.toString(), null, null, null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onProfileSuccess() {

    }

}
