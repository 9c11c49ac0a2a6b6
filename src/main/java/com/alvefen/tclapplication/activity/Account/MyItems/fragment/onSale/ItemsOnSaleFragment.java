/*
 * Shows the logged-in user's on-sale items in a paged list, with sorting, filter switches and
 * price actions. List fetches go through mPresenter with a page number, the chosen sort value and
 * filter_by. onSuccess either replaces the rows, when isReloadData is set, or appends a page, and
 * onFailed steps the page counter back. Scrolling to the end asks for the next page while the
 * loaded rows are fewer than the server total. Price actions (reduce payout, delay a price
 * reduction, manage-prices opt-in and opt-out) go through mMyItemRequestPresenter and come back to
 * onRequestMyItemSuccess keyed by request code.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.onSale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale.OnSaleAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.IMyItemRequestView;
import com.alvefen.tclapplication.activity.Account.MyItems.requestApis.MyItemRequestPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomHeaderButtonDialog;
import com.alvefen.tclapplication.customs.CustomMangeYourPrices;
import com.alvefen.tclapplication.customs.CustomPriceReduction;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters and as the listener of the manage-prices dialog, whose
 * proceed and disable callbacks become opt-in and opt-out requests.
 */
public class ItemsOnSaleFragment extends BaseViewPagerFragment implements IGetMyItemView, IMyItemRequestView, ManageYourPriceDialog.OnManageYourPricesListener {

    /**
     * Sort-by panel; it is shown and hidden by moving it vertically, not by changing its
     * visibility.
     */
    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;

    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    /**
     * Temporary message strip; showStripNextDelayPriceReduction shows it and hides it again after
     * three seconds.
     */
    @BindView(R.id.tvStrip)
    TextView tvStrip;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Empty-state block; onSuccess also reads its visibility to decide whether its image and texts
     * need setting.
     */
    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;

    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;

    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;

    @BindView(R.id.tvEmptyItemMessage)
    TextView tvEmptyItemMessage;

    @BindView(R.id.tvEmptyItemOnlyBestSeller)
    TextView tvEmptyItemOnlyBestSeller;

    /**
     * Root view kept across onCreateView calls, so the layout, bindings and adapters are built
     * only once per fragment instance.
     */
    private View view;

    private OnSaleAdapter adapter;
    /**
     * Load-more row set as the adapter footer while a page is requested, and removed once a
     * response arrives.
     */
    private View footerLoadMore;
    private LinearLayoutManager mLayoutManager;

    /**
     * True while the sort-by panel is slid into view; onShowSortByLayout flips it.
     */
    private boolean isOpenSortBy = false;
    /**
     * The scroll listener refreshes the first three fields; count is the item total passed in the
     * arguments and only decides the first empty-state and sort-bar display.
     */
    private int visibleItemCount, totalItemCount, pastVisibleItems, count;

    private SortByMyItemsAdapter sortByMyItemsAdapter;
    /**
     * Server filter sent with every fetch: null for none, or the key of whichever header switch is
     * on.
     */
    private String filter_by = null;
    /**
     * isLoadingMore blocks further end-of-list triggers until a response arrives; isGettingData
     * keeps setUserVisibleHint from starting another first-page fetch while one runs. onSuccess
     * and onFailed clear both.
     */
    private boolean isLoadingMore = false, isGettingData = false;
    /**
     * mCurrentPage is the page last requested, starting at 1; mCountItem is the server total from
     * the last success; mPagerNumber is this tab's index for summary updates; mRequestPosition is
     * the row of the last reduce-price request, -1 until one is made.
     */
    private int mCurrentPage = 1, mCountItem = 0, mPagerNumber = 0, mRequestPosition = -1;
    /**
     * When set, the next non-empty result replaces the list instead of being appended; every
     * page-1 fetch sets it.
     */
    private boolean isReloadData = false;

    /**
     * Created lazily the first time the fragment becomes visible.
     */
    private IGetMyItemPresenter mPresenter;
    private IMyItemRequestPresenter mMyItemRequestPresenter;

    /**
     * Inflates and wires everything only on the first call; later calls return the cached view,
     * which onDestroyView has detached from its old parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            mMyItemRequestPresenter = new MyItemRequestPresenter(this);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");

            init();

            // The dialog is created after init, but the header listeners read this field only when
            // tapped, so it is set by then.
            dialog = new ManageYourPriceDialog(activity, this);
        }
        return view;
    }

    /**
     * Everything past the empty-text line depends on the fragment arguments; without a bundle, the
     * list and the sort panel are not set up.
     */
    private void init() {
        tvEmptyItem.setText(activity.getString(R.string.mi_items_on_sale_empty));

        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("ITEM_NO_EVENT_COUNT");
            mPagerNumber = bundle.getInt("ITEM_PAGER_NUMBER");
            // Uses the count passed in by the host to decide the empty state before any fetch; a
            // count of 0 shows the empty block and hides the sort bar.
            layoutMyItemEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            activity.onShowSortByLayout(count > 0, "");
            setupRecyclerView();
            setSorBy();
            // Starts with an empty list and the load-more footer, so the footer shows until the
            // first response removes it.
            adapter.setData(new ArrayList<>());
            adapter.setFooterView(footerLoadMore);
        }
    }

    /**
     * Builds the sort panel and reports the focused option's label to the host. The label comes
     * from a second, identically built list, in which Newest is the focused option.
     */
    private void setSorBy() {
        List<SortByMyItem> mList = getSortByMyItems();
        String sortByName = "";
        for (SortByMyItem item : getSortByMyItems()) {
            if (item.isFocused()) {
                sortByName = item.getName();
                break;
            }
        }
        activity.onShowSortByLayout(count > 0, sortByName);
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity, mList, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem item) {
                // Choosing an option closes the panel and refetches from page 1 with the adapter's
                // current sort value, keeping filter_by.
                closeSortByLayout();
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                // Passes true as the final argument, as the header switches do; the first-visit,
                // load-more, retry and post-reduction fetches pass false.
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ON_SALE.toString(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, filter_by, true);
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Builds a fresh list of six options on each call, pairing a localized label with the value
     * sent to the server; only Newest is created focused.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> mList = new ArrayList<>();
        mList.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        mList.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        mList.add(new SortByMyItem(getString(R.string.button_price_low_to_high), "PriceLow"));
        mList.add(new SortByMyItem(getString(R.string.button_price_high_to_low), "PriceHigh"));
        mList.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        mList.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return mList;
    }

    /**
     * Creates a one-column grid manager, the adapter with its row callbacks and the paging scroll
     * listener, then the footer and header; the header needs the adapter to exist.
     */
    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new OnSaleAdapter(getContext(), new OnSaleAdapter.OnSaleReducePayoutListener() {
            @Override
            public void dismissKeyboard() {
                Utils.hideKeyBoard(activity);
            }

            @Override
            public void openSPP(String productId) {
                activity.startActivity(new Intent(activity, NewSPPActivity.class).putExtra("product_id", productId));
            }

            @Override
            public void onReduceYourPrice(int position, String productId, String productPayout, double price) {
                // Remembers the row so the default branch of onRequestMyItemSuccess can patch it
                // in place.
                mRequestPosition = position;
                Utils.hideKeyBoard(activity);
                // Sends the reduce-payout request with the product's payout and the new price; the
                // reply arrives in onRequestMyItemSuccess or onRequestMyItemFailed.
                mMyItemRequestPresenter.reducePayout(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(), productId, "reduce_payout", productPayout, price);
            }

            @Override
            public void onClickReducePayout(int position, MyItemsSaleProducts data) {
                String msg = activity.getResources().getString(R.string.item_already_approved_super_sale_msg);
                // Puts the item's reduction value in place of the {reduction} placeholder; a
                // reduction of 10 turns the placeholder into 10.
                msg = msg.replace("{reduction}", data.getReduction());
                CustomHeaderButtonDialog dialog = new CustomHeaderButtonDialog(activity,
                        activity.getResources().getString(R.string.reduce_your_payout_title),
                        msg,
                        activity.getResources().getString(R.string.dialog_no),
                        activity.getResources().getString(R.string.dialog_yes),
                        new CustomHeaderButtonDialog.DialogClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                // Only the Yes button acts: it resets the row's focus through the
                                // adapter. No leaves the row as it is.
                                adapter.resetFocus(position);
                            }

                            @Override
                            public void onNegativeButtonClick() {
                            }
                        });
                dialog.show();
            }

            @Override
            public void onNextDelayPriceReduction(int position, String productId) {
                // The row position travels with the request; the reply's message is shown in the
                // strip under request code 32.
                mMyItemRequestPresenter.nextDelayPriceReduction(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(), "allow_delay_pr", position, productId);
            }

            @Override
            public void onOptionAlreadySelected() {
                String message = ContextCompat.getString(activity, R.string.this_option_already_selected);
                // Shows the notice in the three-second strip instead of a dialog.
                showStripNextDelayPriceReduction(message);
            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling back up never starts a page
                // load.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoadingMore) {
                        // Triggers when the last visible position reaches the end: with 8 children
                        // on screen, the first at position 42 and 50 items in total, 8 + 42 = 50
                        // meets the test.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // The loaded data size, without header and footer rows, is compared
                            // with the server total.
                            if (adapter.getData().size() < mCountItem) {
                                startLoadMore();
                            } else {
                                adapter.removeFooter();
                            }
                            // Set in both branches; once the footer is dropped because everything
                            // is loaded, no further end-of-list check runs until a response clears
                            // the flag.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });

        // The footer view must exist before init hands it to the adapter, and createHeader
        // attaches its header to the adapter built above.
        createLoadMore();
        createHeader();
    }

    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * Kept as fields because the opt-in and opt-out replies update the manage-prices switch.
     */
    CustomMangeYourPrices manageYourPricesLayout;
    CustomPriceReduction priceReductionLayout;

    private void createHeader() {
        View viewHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_on_sale_header, recyclerView, false);
        TextView itemsDescription = viewHeader.findViewById(R.id.itemsDescription);
        manageYourPricesLayout = viewHeader.findViewById(R.id.manageYourPricesLayout);
        priceReductionLayout = viewHeader.findViewById(R.id.priceReductionLayout);

        LinearLayout toggle180VisibilityLayout = viewHeader.findViewById(R.id.ll_180_toggle);
        SwitchCompat switchToggle180 = toggle180VisibilityLayout.findViewById(R.id.switch_toggle_180);
        CustomTextView tvFilterName = toggle180VisibilityLayout.findViewById(R.id.tv_filter);
        // The 180-day switch shows only when the session holds a label for it, and that label
        // becomes its text.
        String nameFor180Days = MyApplication.getSessionManager().getToggleForOldItems();
        if (nameFor180Days == null)
            toggle180VisibilityLayout.setVisibility(View.GONE);
        else {
            toggle180VisibilityLayout.setVisibility(View.VISIBLE);
            tvFilterName.setText(nameFor180Days);
        }

        LinearLayout toggleForUpcomingPriceReductionLayout = viewHeader.findViewById(R.id.toggle_for_upcoming_pr);
        // Both switch rows reuse the same child ids, so each lookup is scoped to its own row.
        SwitchCompat switchToggleForUpcomingPr = toggleForUpcomingPriceReductionLayout.findViewById(R.id.switch_toggle_180);
        CustomTextView tvToggleNameForPR = toggleForUpcomingPriceReductionLayout.findViewById(R.id.tv_filter);
        String nameForUpcomingPrice = MyApplication.getSessionManager().getToggleForUpcomingPr();
        // Unlike the 180-day row, this row is only ever made visible here; with no label it keeps
        // the visibility the layout gives it.
        if (nameForUpcomingPrice != null) {
            toggleForUpcomingPriceReductionLayout.setVisibility(View.VISIBLE);
            tvToggleNameForPR.setText(nameForUpcomingPrice);
        }

        // The two switches work as a pair with at most one on: turning one on clears the other and
        // filters by its key, and turning it off drops the filter. Calling setChecked does not
        // fire these click listeners, so clearing the partner starts no second fetch.
        switchToggle180.setOnClickListener(view -> {
            if (switchToggle180.isChecked()) {
                switchToggleForUpcomingPr.setChecked(false);
                getMyItemsByToggle("older_than_180D");
            } else {
                getMyItemsByToggle(null);
            }
        });

        switchToggleForUpcomingPr.setOnClickListener(view -> {
            if (switchToggleForUpcomingPr.isChecked()) {
                switchToggle180.setChecked(false);
                getMyItemsByToggle("upcoming_pr");
            } else {
                getMyItemsByToggle(null);
            }
        });

        String manageYourPriceHidingTime = MyApplication.getSessionManager().getManagePriceUserRevampTime();
        long userCreatedAt = MyApplication.getUserStorage().getLoggedUser().getCreatedAt();
        // Hides the manage-prices block when a revamp time is stored and the utility reports a
        // positive difference between it and the account creation time. A creation time of 0 or no
        // stored time leaves the block as laid out.
        if (userCreatedAt > 0 && !(manageYourPriceHidingTime == null || manageYourPriceHidingTime.isEmpty())) {
            long updateDifference = Utils.getDifferenceOfUserCreatedAndManagePriceRevampTime(userCreatedAt, Long.parseLong(manageYourPriceHidingTime));
            if (updateDifference > 0) {
                manageYourPricesLayout.setVisibility(View.GONE);
            }
        }

        // The price-reduction block needs a known creation time; with 0 it is always hidden.
        if (userCreatedAt > 0) {
            priceReductionLayout.setVisibility(Utils.showPriceReduction(userCreatedAt) ? View.VISIBLE : View.GONE);
        } else priceReductionLayout.setVisibility(View.GONE);

        priceReductionLayout.setOnPriceReductionClickListener(() -> activity.startActivity(new Intent(activity, HowPriceReductionWorksActivity.class)
                .putExtra("UrlBrowser", Constants.WebPageUrls.HOW_PRICE_REDUCTION_WORKS)));

        manageYourPricesLayout.setOnManageYourPricesClickListener(new CustomMangeYourPrices.OnManageYourPricesClickListener() {
            @Override
            public void onReadMore() {
                dialog.readMore();
            }

            @Override
            public void onSwitcherChanged(boolean checked) {
                // Turning the switch off goes to the dialog's proceed path and turning it on goes
                // to its disable path. The dialog, built with this fragment as its listener, can
                // answer through onProceed or onDisable.
                if (!checked) {
                    dialog.proceedManageYourPrice();
                } else {
                    dialog.disableProceedManageYourPrice();
                }
            }
        });

        // Starts the switch from the logged user's stored opt-in flag.
        manageYourPricesLayout.setSwitcher(MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices());
        itemsDescription.setText(getString(R.string.on_sale_description));
        adapter.setHeaderView(viewHeader);
    }

    private ManageYourPriceDialog dialog;

    /**
     * Stores the filter so later pages and retries keep it, then refetches page 1 as a reload;
     * mCountItem is replaced when the response arrives.
     */
    private void getMyItemsByToggle(String filter_by) {
        this.filter_by = filter_by;
        mCurrentPage = 1;
        isReloadData = true;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ON_SALE.toString(),
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, filter_by, true);
    }

    /**
     * Shows the footer and advances mCurrentPage before the request, so the page sent is the next
     * one; page 1 becomes 2.
     */
    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);
        mCurrentPage++;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ON_SALE.toString(),
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, filter_by, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint() && !isGettingData) {
            if (isOpenSortBy) closeSortByLayout();
            // The presenter is first created here, so fetches from the sort panel and switches
            // rely on the tab having been shown once.
            if (mPresenter == null)
                mPresenter = new GetMyItemPresenter(this);
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ON_SALE.toString(),
                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, filter_by, false);
        }
    }

    @OnClick(R.id.btnStartSelling)
    public void startSelling() {
        Intent intent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        if (MyItemsActivity.mMyItemActivity != null)
            MyItemsActivity.mMyItemActivity.finish();
        if (HomeAccountActivity.Companion.getMActivity() != null)
            HomeAccountActivity.Companion.getMActivity().finish();
        if (SearchItemActivity.mSearchItemActivity != null)
            SearchItemActivity.mSearchItemActivity.finish();
        activity.finish();
    }

    @OnClick(R.id.viewBgTransparent)
    public void closeSortByLayout() {
        // Slides the panel up by the root layout's full height over 200 ms, which moves it out of
        // view.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(false);
    }

    private void showStripNextDelayPriceReduction(String message) {
        tvStrip.setVisibility(View.VISIBLE);
        tvStrip.setText(message);
        // Posts the hide on the strip itself, 3000 ms after the message is shown.
        tvStrip.postDelayed(() -> tvStrip.setVisibility(View.GONE), 3000);
    }

    @Override
    public void onSuccess(String json, int countItem, int serverPage, int totalItem) {
        adapter.removeFooter();
        mCountItem = countItem;
        activity.onShowSortByLayout(countItem > 0, sortByMyItemsAdapter.getSortByName());
        if (countItem == 0) {
            // Texts are set only on the change to visible; if init already showed the block for a
            // zero count, it keeps the text init gave it.
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE) {
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
                setEmptyLayout("older_than_180D".equalsIgnoreCase(filter_by));
            }
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE)
                layoutMyItemEmpty.setVisibility(View.GONE);
            // The JSON is read as a list of ItemNoEvent; a null or empty list leaves the adapter
            // untouched and isReloadData still set.
            List<ItemNoEvent> itemList = Utils.getGsonManager().fromJson(json, new TypeToken<List<ItemNoEvent>>() {
            }.getType());
            if (itemList != null && !itemList.isEmpty()) {
                // A reload replaces the rows once and clears the flag, so the pages after it
                // append.
                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(itemList);
                } else
                    adapter.addData(itemList);
            }
        }
        // Keeps the tab count in step with the server total; a tab showing 12 is changed to 11
        // when the server reports 11.
        if (activity.getItemCount(mPagerNumber) != countItem)
            activity.onChangeDataSummary(mPagerNumber, countItem);
        isLoadingMore = false;
        isGettingData = false;
    }

    /**
     * True, passed when the filter is older_than_180D, picks the sold-item artwork and texts and
     * hides the best-seller note; false picks the upcoming-price-reduction message and shows the
     * note.
     */
    private void setEmptyLayout(Boolean showSoldItemEmpty) {
        int drawableRes = showSoldItemEmpty ? R.drawable.ic_on_sale : R.drawable.ic_item_on_sale;
        imageEmptyItem.setImageResource(drawableRes);

        String itemEmptyTitle = ContextCompat.getString(activity,
                showSoldItemEmpty ? R.string.label_sold_item_empty : R.string.label_my_item_no);
        tvEmptyItem.setText(itemEmptyTitle);
        String itemEmptyMsg = ContextCompat.getString(activity,
                showSoldItemEmpty ? R.string.msg_my_item_empty : R.string.msg_my_item_empty_upcoming_pr);
        tvEmptyItemMessage.setText(itemEmptyMsg);

        int showBestSellerText = showSoldItemEmpty ? View.GONE : View.VISIBLE;
        tvEmptyItemOnlyBestSeller.setVisibility(showBestSellerText);

        if (!showSoldItemEmpty) {
            String noteLabel = ContextCompat.getString(activity, R.string.label_note);
            String extendedMsg = noteLabel + " " + ContextCompat.getString(activity, R.string.msg_my_item_only_best_seller);

            Spannable mSpannable = new SpannableString(extendedMsg);
            // Colours and bolds only the label prefix: the spans run from 0 to the label length,
            // so a five-character label covers indices 0 to 4, and the space and message after it
            // keep the default style.
            mSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, noteLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, noteLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvEmptyItemOnlyBestSeller.setText(mSpannable, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onFailed(MessageError error) {
        // Drops the footer first so no load-more row stays on screen after an error.
        adapter.removeFooter();
        CommonError commonError = CommonError.fromInt(error.getCode());
        // Only a network error offers a retry of the failed page; otherwise the next scroll asks
        // for it again.
        if (commonError != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            mCurrentPage--;
        }
        // UI reactions are skipped when the fragment is not attached, but the flags below are
        // cleared in every case.
        if (isAdded())
            switch (commonError) {
                case NETWORK_ERROR:
                    // Retry asks again for the same mCurrentPage; cancelling steps it back, as the
                    // other error kinds already did above.
                    Utils.showRetryDialog(activity,
                            getString(R.string.msg_no_internet_connection),
                            (dialogInterface, i) ->
                                    mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ON_SALE.toString(),
                                            sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, filter_by,false),
                            (dialogInterface, i) -> {
                                if (mCurrentPage > 1) mCurrentPage--;
                            });
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, this.getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(activity, this.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    // An expired session opens login and backs out of the host screen.
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        // Clearing both flags lets scrolling and the next visibility change fetch again.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onCheckPersonalPaymentInfoSuccess() {

    }

    @Override
    public void onRequestMyItemSuccess(String json, int requestCode, String strMsg) {

        // 21: payout reduced, 32: price reduction delayed, 29: manage prices opt-in, 30: opt-out
        switch (requestCode) {
            // Any other code is handled as a reduce-price reply: the new payout and selling price
            // are read from the JSON and written into the remembered row, which is unfocused. A
            // JSONException skips the update, but the success dialog still shows.
            default:
                String message = getString(R.string.msg_request_reduce_payout_for_my_item_success);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    double new_product_selling_price = jsonObject.getDouble("new_product_selling_price");
                    double new_product_payout = jsonObject.getDouble("new_product_payout");
                    // mRequestPosition is kept after use, so it points at the last reduced row
                    // until another reduce request replaces it.
                    if (mRequestPosition != -1) {
                        List<ItemNoEvent> itemNoEventList = adapter.getData();
                        ItemNoEvent item = adapter.getData().get(mRequestPosition);
                        item.setProductPayout(String.valueOf(new_product_payout));
                        item.setProductSellingPrice(String.valueOf(new_product_selling_price));
                        item.setFocused(false);
                        itemNoEventList.set(mRequestPosition, item);
                        adapter.setData(itemNoEventList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.showConfirmDialog(activity, getString(R.string.dialog_successful),
                        message);
                break;
            case 21:
                // Reloads from page 1 instead of patching one row, so the list shows the server's
                // values.
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ON_SALE.toString(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, filter_by, false);
                String mMessage = getString(R.string.msg_request_reduce_payout_for_my_item_success);
                Utils.showConfirmDialog(activity, getString(R.string.dialog_successful),
                        mMessage);
                break;
            case 32:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The strip is shown only when the top-level message is success and data is an
                    // object carrying its own message; any other shape, or a parse error, shows
                    // nothing.
                    if (jsonObject.getString("message").equalsIgnoreCase("success") && jsonObject.has("data") && jsonObject.get("data") instanceof JSONObject) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        if (jsonObjectData.has("message")) {
                            showStripNextDelayPriceReduction(jsonObjectData.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 29:
                // After opt-in, the dialog is told of success, the switch turns on, the stored
                // flag becomes 1, and the host rebuilds from the shared tab counts when they
                // exist.
                dialog.proceedManageYourPriceSuccess(recyclerViewSortBy, activity);
                manageYourPricesLayout.setSwitcher(true);
                MyApplication.getUserStorage().setManageYourPrice(1);
                try {
                    MyItemTabDataCount itemDataCount = MyItemViewPagerActivity.itemDataCount;
                    if (itemDataCount != null)
                        activity.init(itemDataCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                // Mirror of the opt-in case without a dialog step: the switch turns off and the
                // stored flag becomes 0.
                manageYourPricesLayout.setSwitcher(false);
                MyApplication.getUserStorage().setManageYourPrice(0);
                try {
                    MyItemTabDataCount itemDataCount = MyItemViewPagerActivity.itemDataCount;
                    if (itemDataCount != null)
                        activity.init(itemDataCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestMyItemFailed(MessageError error) {
        if (isAdded()) {
            CommonError commonError = CommonError.fromInt(error.getCode());
            switch (commonError) {
                case NETWORK_ERROR:
                    Toast.makeText(this.activity, this.activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(this.activity, this.activity.getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(this.activity, this.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    startActivity(new Intent(this.activity, LoginRegisterActivity.class));
                    break;
                case REDUCE_PAYOUT_FAILED:
                    // A refused reduction gets an error dialog instead of a toast.
                    Utils.showErrorDialog(activity, activity.getString(R.string.my_item_reduce_payout_message));
                    break;
            }
        }
    }

    @Override
    public void onShowSortByLayout() {
        if (!isOpenSortBy)
            containSortByLayout.animate().translationY(+1).setDuration(200).start();
        else
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onProceed() {
        // Sends the opt-in request with the user id as a string; the reply comes back as request
        // code 29.
        mMyItemRequestPresenter.OptIn(activity, MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));
    }

    @Override
    public void onDisable() {
        // Opt-out counterpart; its reply comes back as request code 30.
        mMyItemRequestPresenter.OptOut(activity, MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));
    }

    @Override
    public void onDestroyView() {
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

}
