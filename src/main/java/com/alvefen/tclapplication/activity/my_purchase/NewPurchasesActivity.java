/*
 * Hosts four order-list tabs in a ViewPager and refreshes all of them when a screen it started
 * finishes with RESULT_OK. onCreate builds the tab fragments and wires the pager to a TabLayout.
 * Before wiring, it swaps in any fragments the fragment manager restored, so the activity's fields
 * point at the instances actually on screen. The static field holds the running instance from
 * onCreate until that same instance is destroyed. goToHomePage passes control to whatever listens
 * for the home-page broadcast and then closes this screen.
 */
package com.alvefen.tclapplication.activity.my_purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.Returned.ReturnedFragment;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.cancelled.CancelledFragment;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.completed.CompletedFragment;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing.OngoingFragment;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * My purchases: the user's orders in four tabs, ongoing, completed, cancelled and returned. An order
 * opened from a tab comes back with RESULT_OK when a cancel or return was requested, and the tabs
 * then load their first page again (the item has moved from one tab to another).
 */
public class NewPurchasesActivity extends BaseActivity {

    /** The open instance, so checkout and the iqama screens can close it before opening a new one. */
    public static NewPurchasesActivity newPurchaseActivity;

    /**
     * Kept so onActivityResult can reach each tab directly; they are only set in onCreate, which
     * must run before any result arrives.
     */
    private OngoingFragment ongoingFragment;
    private CompletedFragment completedFragment;
    private CancelledFragment cancelledFragment;
    private ReturnedFragment returnedFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_purchases);
        // A second instance simply replaces the first one here; onDestroy clears the field only
        // for the instance it still names.
        newPurchaseActivity = this;

        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.button_my_purchases));
        toolbar.setOnActionLeftClickListener(this::onBackPressed);

        // Fresh instances come first and are then replaced by any fragment the manager kept across
        // a recreation. FragmentPagerAdapter finds existing pages by tag and shows those. Without
        // the swap, onActivityResult would refresh new fragments that were never attached.
        ongoingFragment = new OngoingFragment();
        completedFragment = new CompletedFragment();
        cancelledFragment = new CancelledFragment();
        returnedFragment = new ReturnedFragment();
        // Matching is by class, so one fragment per tab type is expected; if two of a kind were
        // listed, the last one wins.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OngoingFragment) {
                ongoingFragment = (OngoingFragment) fragment;
            } else if (fragment instanceof CompletedFragment) {
                completedFragment = (CompletedFragment) fragment;
            } else if (fragment instanceof CancelledFragment) {
                cancelledFragment = (CancelledFragment) fragment;
            } else if (fragment instanceof ReturnedFragment) {
                returnedFragment = (ReturnedFragment) fragment;
            }
        }
        // Array position is tab position, 0 ongoing to 3 returned; titles must keep the same
        // order.
        final Fragment[] tabs = {ongoingFragment, completedFragment, cancelledFragment, returnedFragment};
        final String[] titles = {getString(R.string.tab_purchases_ongoing), getString(R.string.tab_purchases_completed),
                getString(R.string.tab_purchases_cancelled), getString(R.string.tab_purchases_returned)};

        ViewPager viewPager = findViewById(R.id.viewPager);
        // A limit of 4 covers every other page from any position (at most 3 are off screen), so no
        // tab's view is torn down while swiping.
        viewPager.setOffscreenPageLimit(tabs.length);
        // Only the visible tab reaches RESUMED; the others stop at STARTED, so work tied to
        // onResume runs when a tab is selected.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Labels come from getPageTitle, and tab taps and page swipes stay in step.
        tabLayout.setupWithViewPager(viewPager);
        // Checkout opens this screen with MY_PURCHASE_TYPE (1 pay-and-reserve, 2 paid); either
        // way the new order is an ongoing one, the first tab.
        viewPager.setCurrentItem(0);
    }

    /**
     * Back to the home screen's landing page, to shop.
     */
    public void goToHomePage() {
        // Only receivers registered with LocalBroadcastManager for this exact action react; with
        // none, the screen just closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.alvefen.BROADCAST_HOME_PAGE"));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts. A RESULT_OK from any child reloads all four tabs with
        // loadMore(true), while other results, such as a plain back press, leave the lists as they
        // are.
        if (resultCode == Activity.RESULT_OK) {
            ongoingFragment.loadMore(true);
            completedFragment.loadMore(true);
            cancelledFragment.loadMore(true);
            returnedFragment.loadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        // Guards against a newer instance, already registered, being cleared by an older one
        // finishing late.
        if (newPurchaseActivity == this) {
            newPurchaseActivity = null;
        }
        super.onDestroy();
    }
}
