/*
 * Hosts the my-items search. onCreate puts a SearchMyItemsFragment holding the search key under a
 * fixed tag, and replaceFragment stacks other fragments over it. approvePayout carries a quotation
 * between those fragments. A static reference lets other screens reach this instance while it
 * lives, and onDestroy clears that reference.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ApprovePayout;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search.SearchMyItemsFragment;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.customs.CustomToolbar;

/**
 * Search in My items: the results for "SEARCH_KEY_INTENT" (SearchMyItemsFragment), and one result
 * with its actions (ItemResultFragment) on top of them. Keeps the quotation being approved while
 * the payment details it needs are filled in elsewhere.
 */
public class SearchItemActivity extends BaseActivity {
    /** This screen while it exists, so the sell flow can close it. */
    public static Activity mSearchItemActivity;

    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;

    private SearchMyItemsFragment searchMyItemsFragment;
    /**
     * Not saved with the instance state, so it is null again after the activity is recreated.
     */
    private ApprovePayout approvePayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_item);
        ButterKnife.bind(this);
        // Set on every creation, so a newer instance replaces an older one's reference.
        mSearchItemActivity = this;
        customToolbar.setTitle(getString(R.string.button_my_item));
        customToolbar.setOnActionLeftClickListener(this::onBackPressed);

        // After a recreation the fragment manager has already restored the results fragment, so it
        // is found by tag instead of being added twice. On a first start the lookup is skipped.
        searchMyItemsFragment = savedInstanceState == null ? null
                : (SearchMyItemsFragment) getSupportFragmentManager().findFragmentByTag("SEARCH_MY_ITEMS_FRAGMENT");
        if (searchMyItemsFragment == null) {
            searchMyItemsFragment = new SearchMyItemsFragment();
            Bundle args = new Bundle();
            // The key is copied from the launching Intent; a missing extra passes null on to the
            // fragment.
            args.putString("SEARCH_KEY_INTENT", getIntent().getStringExtra("SEARCH_KEY_INTENT"));
            searchMyItemsFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, searchMyItemsFragment, "SEARCH_MY_ITEMS_FRAGMENT").commit();
        }
    }

    /** Shows the fragment over the results; back returns to them. */
    public void replaceFragment(Fragment fragment, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Hiding rather than replacing keeps the results fragment and its state alive, and back
        // pops the added fragment to show the results again. searchMyItemsFragment must already be
        // set, so call this only after onCreate.
        transaction.hide(searchMyItemsFragment).add(R.id.frameLayout, fragment).addToBackStack(null).commit();
    }

    public SearchMyItemsFragment getSearchMyItemsFragment() {
        return searchMyItemsFragment;
    }

    public ApprovePayout getApprovePayout() {
        return approvePayout;
    }

    public void setApprovePayout(ApprovePayout approvePayout) {
        this.approvePayout = approvePayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's reference when an older instance is destroyed after
        // it.
        if (mSearchItemActivity == this) {
            mSearchItemActivity = null;
        }
    }
}
