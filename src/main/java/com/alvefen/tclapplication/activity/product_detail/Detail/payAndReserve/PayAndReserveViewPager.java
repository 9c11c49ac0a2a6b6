/*
 * Serves two lists fixed at construction; nothing here changes them.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pay-and-reserve tabs: one fragment per tab, titled from the list of the same order.
 */
public class PayAndReserveViewPager extends FragmentPagerAdapter {

    /**
     * Needs at least as many entries as fragments, since getPageTitle indexes it by page position.
     */
    private final List<String> titles;
    private final List<Fragment> fragments;

    public PayAndReserveViewPager(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
        // With this behavior only the shown tab's fragment reaches RESUMED; the others stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position with no existing fragment, so each
        // entry is added once and then reused.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
