/*
 * Shows one group of the signed-in user's items as tabs in a view pager, with the group chosen by
 * the integer "MY_ITEM_TYPE" launch extra. onCreate maps that type to a server group name and asks
 * the presenter for per-tab counts. When onTabCountSuccess arrives, the counts are kept in the
 * static itemDataCount and init builds one MyItemsData per tab (title, key, count and a fragment
 * carrying an arguments bundle). That list is handed to MyItemsViewPagerAdapter, the TabLayout is
 * wired to it, and the starting tab is selected. The tab fragments then call the public methods
 * here to change counts and drive the sort-by bar, so those methods need the adapter that only
 * setTab creates.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.noEvent.ItemNoEventFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale.ItemsBuyerOfferFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale.ItemsOnSaleFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale.ItemsUnderPriceReductionFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.paymentReady.ItemsPaidFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.paymentReady.ItemsPaymentReadyFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.submittedItems.ItemAWaitingQuotationFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.submittedItems.ItemQuotationReadyFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale.ItemSSApprovedFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale.ItemSSPendingActionFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale.ItemSSRejectedFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemReceivedCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemSubmittedCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsData;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.OnSaleCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.OnSoldCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ReturnWithdrawnCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SuperSaleCount;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.CustomViewPager;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyItemViewPagerActivity extends BaseActivity implements IMyItemView {
    /**
     * Last tab counts received from the server, replaced on each successful count request. It is
     * public and static, so it is shared by every instance of this activity.
     */
    public static MyItemTabDataCount itemDataCount;

    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.layoutRoot)
    public LinearLayout layoutRoot;

    @BindView(R.id.layoutTabbar)
    public LinearLayout layoutTabbar;

    @BindView(R.id.sortByButton)
    public RelativeLayout sortByButton;

    @BindView(R.id.customToolBar)
    CustomToolbar customToolbar;
    @BindView(R.id.iconDropDown)
    ImageView iconDropDown;
    @BindView(R.id.tvSortByName)
    TextView tvSortByName;
    /**
     * Not bound by ButterKnife. tabChange points it at each tab's count view in turn, so after
     * that loop it refers to the last tab's count view.
     */
    public TextView tvCount;

    /**
     * Stays null until setTab runs after the tab counts arrive, and every method that reaches into
     * the adapter depends on that having happened.
     */
    public MyItemsViewPagerAdapter adapter;
    /**
     * Launch type from the intent, or -1 when the extra is absent; it stays at the int default of
     * 0 if getIntent returns null.
     */
    private int type;
    private IMyItemPresenter mMyItemPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items_view_pager_manager);
        ButterKnife.bind(this);

        customToolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {
            @Override
            public void OnToolbarActionLeftClick() {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // The -1 default matches no case in getTabName, so a launch without the extra sends no
        // request and shows no tabs.
        if (intent != null)
            type = intent.getIntExtra("MY_ITEM_TYPE", -1);

        mMyItemPresenter = new MyItemPresenter(this);
        // The request carries the session token, the group name and the logged-in user's id, and
        // its answer comes back through onTabCountSuccess or onFailed.
        if (!getTabName().isEmpty())
            mMyItemPresenter.getMyItemTabCount(MyApplication.getSessionManager().getToken(), getTabName(), MyApplication.getUserStorage().getLoggedUser().getId());
    }

    /**
     * Maps the launch type to the tab-count group sent to the server. Types with no case here give
     * an empty string, so onCreate sends no count request, init never runs and the tab bar stays
     * hidden.
     */
    private String getTabName() {
        String string = "";
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
                string = "itemsubmitted";
                break;
            case 4:
            case 5:
                string = "Itemreceived";
                break;
            case 6:
            case 7:
            case 8:
                string = "onsale";
                break;
            case 9:
            case 10:
            case 11:
                string = "onsold";
                break;
            case 12:
            case 13:
                string = "returnwithdrawn";
                break;
            // Types 14 and 18 to 27 have no case, so like unknown types they give an empty name
            // and no request.
            case 15:
            case 16:
            case 17:
            case 28:
                string = "supersale";
                break;
        }
        return string;
    }

    /**
     * These five methods pass a tab index (its place in the list built by getMyItemsData) straight
     * to the adapter, which holds that list. Calling any of them before setTab has built the
     * adapter throws.
     */
    public void onDataRemoved(int page) {
        adapter.onRemoveData(page);
    }

    public void onDataRemovedForBulk(int page, int noOfRemovedData) {
        adapter.onRemoveDataForBulk(page, noOfRemovedData);
    }

    public void onAddNewData(int page) {
        adapter.onAddNewData(page);
    }

    public void onAddNewDataForBulk(int page, int noOfAddData) {
        adapter.onAddNewDataForBulk(page, noOfAddData);
    }

    public void onChangeDataSummary(int pagePosition, int newCount) {
        adapter.onChangeDataSummary(pagePosition, newCount);
    }


    /**
     * This screen only requests tab counts, so the overall-count callback is left empty.
     */
    @Override
    public void onSuccess(MyItemDataCount myItemDataCount) {

    }

    @Override
    public void onTabCountSuccess(String tabName, MyItemTabDataCount mMyItemTabCount) {
        // Both toggles are stored in the session before init runs, so they are already set when
        // the tab fragments are created.
        MyApplication.getSessionManager().setToggleForOldItems(mMyItemTabCount.getToggle_for_older_items());
        MyApplication.getSessionManager().setToggleForUpcomingPr(mMyItemTabCount.getToggle_for_upcoming_pr());
        itemDataCount = mMyItemTabCount;
        init(mMyItemTabCount);
    }

    @Override
    public void onFailed(MessageError messageError) {
        // The error code from the presenter is turned into a CommonError, and each kind gets its
        // own response below.
        CommonError commonError = CommonError.fromInt(messageError.getCode());

        // Once the activity is finishing, no dialog or toast is shown.
        if (!isFinishing())
            switch (commonError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(this,
                            getString(R.string.msg_no_internet_connection),
                            (dialog, which) -> {
                                // The retry sends the same tab-count request made in onCreate.
                                // Its result comes back through the IMyItemView callbacks.
                                mMyItemPresenter.getMyItemTabCount(MyApplication.getSessionManager().getToken(), getTabName(), MyApplication.getUserStorage().getLoggedUser().getId());
                            },
                            (dialog, which) -> {

                            });
                    // Cancelling the retry dialog does nothing, so the tab bar stays hidden with
                    // no tabs.
                    break;
                case DATA_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;

                case SESSION_EXPIRED: {
                    // On an expired session this screen closes and the login screen opens in its
                    // place.
                    finish();
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                }
                break;
            }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onProfileSuccess() {

    }

    /**
     * Reads the deep-link flag and quotation value, which only the quotation-ready tab uses. The
     * tab bar is made visible after setTab even if setTab caught an exception partway through.
     */
    public void init(MyItemTabDataCount dataCount) {
        Intent intent = getIntent();
        if (intent != null) {
            String quotationValue = intent.getStringExtra("QUOTATION_READY_VALUE");
            boolean isOpenAdvance = intent.getBooleanExtra("QUOTATION_READY_FROM_DEEP_LINK", false);
            setTab(type, dataCount, isOpenAdvance, quotationValue);
            layoutTabbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the tab data, creates the adapter and wires its count-change callback to tabChange in
     * count mode. It then attaches the tabs, listens for page changes and moves to the requested
     * tab. Any exception is printed and swallowed, which can leave the pager only partly set up.
     */
    private void setTab(int type, MyItemTabDataCount dataCount, boolean openDeepLink, String quotationValue) {
        try {
            List<MyItemsData> myItemsData = getMyItemsData(type, dataCount, openDeepLink, quotationValue);
            adapter = new MyItemsViewPagerAdapter(getSupportFragmentManager(),
                    this, myItemsData, new MyItemsViewPagerAdapter.onDataChangeListener() {
                @Override
                public void onDataChanged(int page, int count) {
                    tabChange(page, true, count);
                }
            });
            viewPager.setAdapter(adapter);
            viewPager.setPagingEnabled(true);

            tabLayout.setupWithViewPager(viewPager);
            // Each tab gets the adapter's custom view, and the second argument marks the selected
            // tab. The pager is still on page 0 here, so only the first tab is built as selected.
            for (int i = 0; i < adapter.getCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i, viewPager.getCurrentItem() == i));
            }

            // This setter replaces any earlier listener. Each page selection hides the keyboard
            // and restyles the tab names. It also turns the sort-by arrow back to its closed angle
            // and logs a screen view for the new tab.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    Utils.hideKeyBoard(MyItemViewPagerActivity.this);
                    tabChange(position, false, -1);
                    onSortByChanged(false);
                    updateScreenViewEvent(myItemsData.get(position).getType());
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // open the tab that matches the requested item type
            switch (type) {
                // Example: type 5 (items received) opens index 1, and type 17 (super sale) opens
                // index 2, the third tab. Moving off page 0 fires onPageSelected, which logs the
                // screen event.
                case 1:
                case 5:
                case 7:
                case 10:
                case 13:
                case 16:
                    viewPager.setCurrentItem(1);
                    break;
                case 2:
                case 8:
                case 11:
                case 17:
                    viewPager.setCurrentItem(2);
                    break;
                case 3:
                    viewPager.setCurrentItem(3);
                    break;
                // Types that start on the first tab cause no page change, so onPageSelected never
                // fires and the screen event is logged here instead.
                default:
                    updateScreenViewEvent(myItemsData.get(0).getType());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored count of one tab. It gives 0 when anything throws, such as when the
     * adapter is not built yet or the page index is out of range.
     */
    public int getItemCount(int page) {
        try {
            return adapter.getMyItemsData(page).getCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works in two modes. With updateItemCount true it only rewrites the count of the matching
     * tab, so page 1 with count 5 shows "(5)". With it false, the matching tab becomes bold black
     * and every other tab normal grey, and count is ignored (callers pass -1).
     */
    private void tabChange(int page, boolean updateItemCount, int count) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = tabLayout.getTabAt(i).getCustomView();
            TextView tvTabName = v.findViewById(R.id.tabName);
            tvCount = v.findViewById(R.id.itemCount);
            if (updateItemCount) {
                if (page == i) {
                    tvCount.setText("(" + count + ")");
                }
            } else if (page == i) {
                Utils.setTypeFace(this, tvTabName, "ProximaNova-Regular.ttf", Typeface.BOLD);
                tvTabName.setTextColor(getResources().getColor(R.color.black));
            } else {
                Utils.setTypeFace(this, tvTabName, "ProximaNova-Regular.ttf", Typeface.NORMAL);
                tvTabName.setTextColor(getResources().getColor(R.color.grey_757474));
            }
        }
    }

    /**
     * Builds the tabs for the group that type belongs to, in the order they appear, so the
     * pager-number argument given to getFragment equals the tab's index. An exception stops the
     * build and the list built so far, possibly empty, is returned. An unknown type gives an empty
     * list and leaves the toolbar title unset.
     */
    private List<MyItemsData> getMyItemsData(int type, MyItemTabDataCount dataCount, boolean openDeepLink, String quotationValue) {
        List<MyItemsData> mItemSData = new ArrayList<>();
        try {
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                    customToolbar.setTitle(getString(R.string.mi_items_submitted));

                    ItemSubmittedCount itemsubmitted = dataCount.getItemsubmitted();

                    // Tabs with their own fragment class pass -1 as the no-event type.
                    // ItemNoEventFragment tabs pass the same code they give getItemType for their
                    // key, such as 0 for unaccepted and 1 for pending pickup.
                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_submitted_awaiting_quotation),
                            MyItemType.MyItem.AWAITING_QUOTATION.toString(),
                            itemsubmitted.getAwaitingQuotation(),
                            getFragment(-1, itemsubmitted.getAwaitingQuotation(), new ItemAWaitingQuotationFragment(), 0, null)));

                    // Only this tab uses the overload that carries the deep-link flag and
                    // quotation value read in init.
                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_submitted_quotation_ready),
                            MyItemType.MyItem.QUOTATION_READY.toString(),
                            itemsubmitted.getReadyForQuotationApproval(),
                            getFragment(-1, itemsubmitted.getReadyForQuotationApproval(), new ItemQuotationReadyFragment(), 1, openDeepLink, quotationValue)));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_submitted_unaccepted),
                            getItemType(0),
                            itemsubmitted.getUnacceptedItems(),
                            getFragment(0, itemsubmitted.getUnacceptedItems(), new ItemNoEventFragment(), 2, null)));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_submitted_pending_pickup),
                            getItemType(1),
                            itemsubmitted.getPendingPickup(),
                            getFragment(1, itemsubmitted.getPendingPickup(), new ItemNoEventFragment(), 3, null)));
                    break;

                case 4:
                case 5:
                    ItemReceivedCount itemreceived = dataCount.getItemreceived();

                    customToolbar.setTitle(getString(R.string.mi_items_received));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_received_in_process),
                            getItemType(2),
                            itemreceived.getBeingProcessed(),
                            getFragment(2, itemreceived.getBeingProcessed(), new ItemNoEventFragment(), 0, null)));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_received_to_be_returned),
                            getItemType(8),
                            itemreceived.getBeingReturned(),
                            getFragment(8, itemreceived.getBeingReturned(), new ItemNoEventFragment(), 1, null)));
                    break;

                case 6:
                case 7:
                case 8:
                    OnSaleCount onsale = dataCount.getOnsale();

                    customToolbar.setTitle(getString(R.string.mi_items_on_sale_title));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_total_items_listed),
                            MyItemType.MyItem.ON_SALE.toString(),
                            onsale.getOnSale(),
                            getFragment(-1, onsale.getOnSale(), new ItemsOnSaleFragment(), 0, null)));

                    // The price-reduction tab exists only for users not opted in to managing
                    // prices. This moves buyer offers from index 2 to index 1, and its pager
                    // number below follows the same test.
                    if (!MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices())
                        mItemSData.add(new MyItemsData(getString(R.string.mi_items_on_sale_under_price_reduction_tab_bar),
                                MyItemType.MyItem.UNDER_PRICE_REDUCTION.toString(),
                                onsale.getPriceReduction(),
                                getFragment(-1, onsale.getPriceReduction(), new ItemsUnderPriceReductionFragment(), 1, null)));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_on_sale_buyer_offers),
                            MyItemType.MyItem.BUYER_OFFER.toString(),
                            onsale.getBuyerOffers(),
                            getFragment(-1,
                                    onsale.getBuyerOffers(),
                                    new ItemsBuyerOfferFragment(),
                                    MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices() ? 1 : 2,
                                    null))
                    );
                    break;

                case 9:
                case 10:
                case 11:
                    OnSoldCount onsold = dataCount.getOnsold();

                    customToolbar.setTitle(getString(R.string.mi_items_sold_title));
                    // The "FROM_NOTIFICATION" launch extra is copied into the arguments of all
                    // three sold tabs, or null is used when there is no intent.
                    Intent intent = getIntent();

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_sold_payment_not_ready_tab_bar),
                            getMyItemKey(7),
                            onsold.getPaymentNotReady(),
                            getFragment(7, onsold.getPaymentNotReady(), new ItemsPaymentReadyFragment(), 0, intent != null ? intent.getStringExtra("FROM_NOTIFICATION") : null)));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_sold_payment_ready),
                            getMyItemKey(6),
                            onsold.getPaymentReady(),
                            getFragment(6, onsold.getPaymentReady(), new ItemsPaymentReadyFragment(), 1, intent != null ? intent.getStringExtra("FROM_NOTIFICATION") : null)));

                    // The paid tab takes its key straight from PAID but passes 0 as its no-event
                    // type.
                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_sold_paid),
                            MyItemType.MyItem.PAID.toString(),
                            onsold.getPaid(),
                            getFragment(0, onsold.getPaid(), new ItemsPaidFragment(), 2, intent != null ? intent.getStringExtra("FROM_NOTIFICATION") : null)));

                    break;

                case 12:
                case 13:
                    ReturnWithdrawnCount returnwithdrawn = dataCount.getReturnwithdrawn();

                    customToolbar.setTitle(getString(R.string.mi_items_returned_withdrawn));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_returned),
                            getItemType(3),
                            returnwithdrawn.getReturned(),
                            getFragment(3, returnwithdrawn.getReturned(), new ItemNoEventFragment(), 0, null)));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_items_withdrawn),
                            getItemType(4),
                            returnwithdrawn.getWithdrawn(),
                            getFragment(4, returnwithdrawn.getWithdrawn(), new ItemNoEventFragment(), 1, null)));
                    break;

                case 15:
                case 16:
                case 17:
                case 28:
                    Helpers.getNow();

                    SuperSaleCount superSaleCount = dataCount.getSupersale();

                    // A missing super-sale block is replaced by a fresh SuperSaleCount, so the
                    // getters below are still called on an object.
                    if (superSaleCount == null) {
                        superSaleCount = new SuperSaleCount();
                    }

                    customToolbar.setTitle(getString(R.string.item_super_sale));

                    // These three extras come from getIntent() without a null check, unlike the
                    // other groups.
                    String saleId = getIntent().getStringExtra("SUPER_SALE_ID");
                    String saleFrom = getIntent().getStringExtra("SUPER_SALE_FROM");
                    String saleTo = getIntent().getStringExtra("SUPER_SALE_TO");

                    Fragment ssPendingActionFragment = new ItemSSPendingActionFragment();
                    Fragment ssApprovedFragment = new ItemSSApprovedFragment();
                    Fragment ssRejectFragment = new ItemSSRejectedFragment();

                    ssPendingActionFragment = getFragment(9, superSaleCount.getSuperSalePending(), ssPendingActionFragment, 0, null);
                    ssApprovedFragment = getFragment(10, superSaleCount.getSuperSaleApproved(), ssApprovedFragment, 1, null);
                    ssRejectFragment = getFragment(11, 0, ssRejectFragment, 2, null);

                    // One bundle with the three super-sale extras is built and set on all three
                    // fragments after getFragment has given them their arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("SUPER_SALE_ID", saleId);
                    bundle.putString("SUPER_SALE_FROM", saleFrom);
                    bundle.putString("SUPER_SALE_TO", saleTo);

                    ssPendingActionFragment.setArguments(bundle);
                    ssApprovedFragment.setArguments(bundle);
                    ssRejectFragment.setArguments(bundle);

                    mItemSData.add(new MyItemsData(getString(R.string.mi_pending_action),
                            MyItemType.MyItem.SS_PENDING_ACTION.toString(),
                            superSaleCount.getSuperSalePending(),
                            ssPendingActionFragment));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_approved_action),
                            MyItemType.MyItem.SS_APPROVAL.toString(),
                            superSaleCount.getSuperSaleApproved(),
                            ssApprovedFragment));

                    mItemSData.add(new MyItemsData(getString(R.string.mi_rejected_action),
                            MyItemType.MyItem.SS_REJECT.toString(),
                            superSaleCount.getSuperSaleRejected(),
                            ssRejectFragment));

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mItemSData;
    }

    /**
     * Key for the two payment tabs of the sold group: 7 gives payment-not-ready, 6 gives
     * payment-ready, and any other value gives an empty string.
     */
    private String getMyItemKey(int position) {
        switch (position) {
            case 7:
                return MyItemType.MyItem.PAYMENT_NOT_READY.toString();

            case 6:
                return MyItemType.MyItem.PAYMENT_READY.toString();

        }
        return "";
    }

    /**
     * Key for a no-event tab code: 0, 1, 2, 3, 4 and 8 each map to one MyItem constant, and any
     * other code gives an empty string.
     */
    private String getItemType(int position) {
        switch (position) {
            case 0:
                return MyItemType.MyItem.UNACCEPTED_ITEMS.toString();

            case 1:
                return MyItemType.MyItem.PENDING_PICKUP.toString();

            case 2:
                return MyItemType.MyItem.IN_PROCESS.toString();

            case 3:
                return MyItemType.MyItem.RETURNED.toString();

            case 4:
                return MyItemType.MyItem.WITHDRAWN.toString();

            case 8:
                return MyItemType.MyItem.TO_BE_RETURNED.toString();

        }
        return "";
    }

    /**
     * Asks the fragment on the current page to show its sort-by options. Any failure, including a
     * fragment that is not a BaseViewPagerFragment or an adapter not yet built, is printed and
     * ignored.
     */
    @OnClick(R.id.iconDropDown)
    public void showSortBy() {
        try {
            int position = viewPager.getCurrentItem();
            BaseViewPagerFragment fragment = (BaseViewPagerFragment) adapter.getItem(position);
            fragment.onShowSortByLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the drop-down arrow to 180 degrees while the sort options are shown and back to 0 when
     * they close.
     */
    public void onSortByChanged(boolean isShow) {
        iconDropDown.animate().rotation(isShow ? 180 : 0);
    }

    /**
     * Only one branch runs per call. A call that changes the visibility does not update the label,
     * and the text is set only when the bar is already in the requested state. Example: with the
     * bar hidden, a call with true makes it visible, and a second call with true sets the label to
     * value.
     */
    public void onShowSortByLayout(boolean isShow, String value) {
        if (isShow && sortByButton.getVisibility() != View.VISIBLE) {
            sortByButton.setVisibility(View.VISIBLE);
        } else if (!isShow && sortByButton.getVisibility() != View.GONE) {
            sortByButton.setVisibility(View.GONE);
        } else {
            tvSortByName.setText(value);
        }
    }

    /**
     * Sets visibility directly and never touches the label.
     */
    public void showSortByOption(boolean showSortByOption) {
        sortByButton.setVisibility(showSortByOption ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the no-event type, count, pager number and the string given as canOpen (stored under
     * "FROM_NOTIFICATION") into a new bundle. It sets that bundle as the fragment's arguments and
     * returns the same fragment instance.
     */
    public Fragment getFragment(int type, int count, Fragment fragment, int position, String canOpen) {
        Bundle bundle = new Bundle();
        bundle.putInt("ITEM_NO_EVENT_TYPE", type);
        bundle.putInt("ITEM_NO_EVENT_COUNT", count);
        bundle.putInt("ITEM_PAGER_NUMBER", position);
        bundle.putString("FROM_NOTIFICATION", canOpen);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the first overload, but stores the deep-link flag and quotation value in place of
     * the notification string.
     */
    public Fragment getFragment(int type, int count, Fragment fragment, int pagerNumber, boolean isOpenDeepLink, String quotationValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("ITEM_NO_EVENT_TYPE", type);
        bundle.putInt("ITEM_NO_EVENT_COUNT", count);
        bundle.putInt("ITEM_PAGER_NUMBER", pagerNumber);
        bundle.putBoolean("QUOTATION_READY_FROM_DEEP_LINK", isOpenDeepLink);
        bundle.putString("QUOTATION_READY_VALUE", quotationValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Logs a screen view named by itemType, using the title of the pager's current page with line
     * breaks turned into spaces, so a title such as "Buyer\nOffers" is sent as "Buyer Offers". The
     * title comes from the current page, not from itemType.
     */
    public void updateScreenViewEvent(String itemType) {
        //set Screen Name event
        FirebaseAnalyticsUtils.viewScreenEvent(itemType, adapter.getMyItemsData(viewPager.getCurrentItem()).getTitle().replace("\n", " "), null, null);
    }
}
