/*
 * Backs the my-items tab pager, taking each page, title and tab view from one MyItemsData of the
 * list given at construction, in list order. Pages report added or removed items by page index.
 * The adapter updates that entry's count and tells the listener, which can redraw the tab with
 * getTabView. Page indexes out of range are ignored throughout.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsData;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

/**
 * The pages of the my-items pager, one for each MyItemsData, with their tab views (title and item
 * count). Count changes made by the pages are kept here and passed to the listener so the tab
 * labels follow.
 */
public class MyItemsViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Called after every count change with the page index and its new count, even when the count
     * stays the same (a bulk change of 0).
     */
    public interface onDataChangeListener {
        void onDataChanged(int page, int count);
    }

    private final Context context;
    private final List<MyItemsData> myItemsData;
    private final onDataChangeListener listener;

    @SuppressWarnings("deprecation")
    public MyItemsViewPagerAdapter(FragmentManager fm, Context context, List<MyItemsData> myItemsData, onDataChangeListener listener) {
        super(fm);
        this.context = context;
        this.myItemsData = myItemsData;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return myItemsData.get(position).getFragment();
    }

    /**
     * The pager finds a page it added before by this id. It is the page's own, so a pager rebuilt
     * with new pages (as after opting in to managed prices) shows them, not the old page that was
     * at the same position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }

    @Override
    public int getCount() {
        return myItemsData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return myItemsData.get(position).getTitle();
    }

    public MyItemsData getMyItemsData(int position) {
        return myItemsData.get(position);
    }

    public View getTabView(int position, boolean selected) {
        // Inflated without a parent because the view is handed to a tab. The count shows in
        // brackets, so 3 becomes "(3)". The selected tab gets a bold title in black, and the
        // others a normal title in grey.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_my_item_tab_view, null);
        TextView tabName = view.findViewById(R.id.tabName);
        TextView itemCount = view.findViewById(R.id.itemCount);
        tabName.setText(myItemsData.get(position).getTitle());
        itemCount.setText("(" + myItemsData.get(position).getCount() + ")");
        Utils.setTypeFace(context, tabName, "ProximaNova-Regular.ttf", selected ? Typeface.BOLD : Typeface.NORMAL);
        tabName.setTextColor(context.getResources().getColor(selected ? R.color.black : R.color.grey_757474));
        return view;
    }

    public void onRemoveData(int page) {
        onRemoveDataForBulk(page, 1);
    }

    public void onRemoveDataForBulk(int page, int noOfRemovedData) {
        // Checked here as well as in onChangeDataSummary because the current count is read before
        // that call.
        if (page < 0 || page >= myItemsData.size()) {
            return;
        }
        // The count cannot go below zero: a count of 2 with 5 removed becomes 0.
        onChangeDataSummary(page, Math.max(0, myItemsData.get(page).getCount() - noOfRemovedData));
    }

    public void onAddNewData(int page) {
        onAddNewDataForBulk(page, 1);
    }

    public void onAddNewDataForBulk(int page, int noOfAddData) {
        if (page < 0 || page >= myItemsData.size()) {
            return;
        }
        // Adding has no upper clamp: a count of 4 with 3 added becomes 7.
        onChangeDataSummary(page, myItemsData.get(page).getCount() + noOfAddData);
    }

    public void onChangeDataSummary(int page, int newCount) {
        if (page < 0 || page >= myItemsData.size()) {
            return;
        }
        // The new count is stored in the shared MyItemsData before the listener runs, so a tab
        // view built in the callback already shows it.
        myItemsData.get(page).setCount(newCount);
        listener.onDataChanged(page, newCount);
    }
}
