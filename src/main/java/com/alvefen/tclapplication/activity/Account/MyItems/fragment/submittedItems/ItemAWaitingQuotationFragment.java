/*
 * Shows one pager tab listing the user's items awaiting quotation. The list loads page by page
 * through the my-item presenter, and an adapter draws it with a header row and a load-more footer.
 * When the tab becomes visible, setUserVisibleHint creates the presenter and requests page 1;
 * picking a sort option does the same with the chosen sort value, and scrolling to the end asks
 * for the next page. The presenter answers through onSuccess or onFailed, which fill or append the
 * list, update the empty view and the tab total, and clear the isGettingData and isLoadingMore
 * flags that those triggers check. The sort panel slides in and out by translating
 * containSortByLayout, and edits made in EditItemsActivity come back through onActivityResult.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.submittedItems;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.submittedItems.AWaitingQuotationAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.editItems.EditItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.BaseViewPagerFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalData;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.SearchItemActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.FAQsActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the IGetMyItemView of its presenter, so every page result reaches this fragment
 * through onSuccess or onFailed.
 */
public class ItemAWaitingQuotationFragment extends BaseViewPagerFragment implements IGetMyItemView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;

    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;

    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;

    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;

    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    /**
     * Root view kept for the fragment's lifetime, so the layout is inflated, bound and initialised
     * only once even when the view is recreated.
     */
    private View view;
    private AWaitingQuotationAdapter adapter;
    /**
     * True while the sort panel is slid into view; onShowSortByLayout flips it and
     * closeSortByLayout resets it.
     */
    private boolean isOpenSortBy = false;
    /**
     * Item count taken from the arguments; it only decides the first empty-view state and whether
     * the sort bar is shown before any response.
     */
    private int count;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    /**
     * Null until setUserVisibleHint first runs with the tab visible; sort clicks, load-more and
     * retry all call through it.
     */
    private IGetMyItemPresenter mPresenter;

    //For RecyclerView
    private LinearLayoutManager mLayoutManager;
    private View footerLoadMore;
    /**
     * Snapshot from the layout manager taken on each downward scroll to test whether the last row
     * is on screen.
     */
    private int currentPastVisibleItems;
    private int currentVisibleItems;
    private int currentTotalItems;
    /**
     * Set once the end of the list is reached and cleared only in onSuccess or onFailed, so one
     * scroll to the end makes at most one page request.
     */
    private boolean isLoadingMore = false;
    /**
     * True while a page-1 request is in flight; setUserVisibleHint starts no new load while it is
     * set.
     */
    private boolean isGettingData = false;
    /**
     * 1-based page sent to the presenter; startLoadMore increments it before requesting and
     * onFailed can step it back.
     */
    private int mCurrentPage = 1;
    /**
     * Server total from the last onSuccess; onScrolled compares it with the adapter's rows to
     * decide whether another page exists.
     */
    private int mCountItem = 0;
    /**
     * Tab index from the arguments, used to read and update the activity's per-tab count.
     */
    private int mPagerNumber = 0;
    /**
     * Makes the next successful response replace the list instead of appending to it; every page-1
     * request sets it and onSuccess clears it once data is applied.
     */
    private boolean isReloadData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the retained view is returned as is, so binding and init run only on the
        // first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_items_no_event, container, false);
            ButterKnife.bind(this, view);
            Utils.setTypeFace(activity, tvEmptyItem, "ProximaNova-Regular.ttf");
            init();
        }
        return view;
    }

    /**
     * All list and sort setup happens only when arguments are present; without them only the
     * empty-state text is set.
     */
    private void init() {
        tvEmptyItem.setText(getString(R.string.mi_items_submitted_awaiting_quotation_empty));
        Bundle args = getArguments();
        if (args != null) {
            count = args.getInt("ITEM_NO_EVENT_COUNT");
            mPagerNumber = args.getInt("ITEM_PAGER_NUMBER");
            // With a count of 0 the empty layout is shown at once, before any request returns.
            layoutMyItemEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            activity.onShowSortByLayout(count > 0, "");
            // List
            setupRecyclerView();
            // Sort By
            setSorBy();
            // Set Data
            adapter.setData(new ArrayList<>());
            // Starting from an empty list with the footer attached shows the loading row until the
            // first page arrives.
            adapter.setFooterView(footerLoadMore);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        // The sort bar label comes from the option list's focused entry rather than from the
        // adapter, which does not exist yet.
        activity.onShowSortByLayout(count > 0, getSelectedSortBy());
        recyclerViewSortBy.setLayoutManager(new GridLayoutManager(activity, 1));
        // Choosing an option closes the panel and restarts from page 1 with reload on, so the
        // response replaces the list in the new order; this is the only request that passes true
        // as its last argument.
        sortByMyItemsAdapter = new SortByMyItemsAdapter(activity,
                sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem sb) {
                closeSortByLayout();
                isGettingData = true;
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(),
                        MyApplication.getUserStorage().getLoggedUser().getId(),
                        MyItemType.MyItem.AWAITING_QUOTATION.toString(),
                        sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                        mCurrentPage,
                        null,
                        true);
            }

            // Dismissing without a new choice only restores the sort bar label and closes the
            // panel; nothing is fetched.
            @Override
            public void doNothing() {
                activity.onShowSortByLayout(true, sortByMyItemsAdapter.getSortByName());
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    /**
     * Builds the four sort options in display order, with Newest, Oldest, NameAsc and NameDesc as
     * their second arguments; only the first is built with the extra true argument.
     */
    private List<SortByMyItem> getSortByMyItems() {
        List<SortByMyItem> sortByMyItems = new ArrayList<>();
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));
        return sortByMyItems;
    }

    /**
     * Single-column grid; a row's edit button opens EditItemsActivity for that proposal with
     * request code 27, which onActivityResult checks for.
     */
    private void setupRecyclerView() {
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new AWaitingQuotationAdapter(getContext(), new AWaitingQuotationAdapter.OnAWaitingQuotationClickListener() {
            @Override
            public void onEditClicked(String proposalId) {
                Intent intent = new Intent(activity, EditItemsActivity.class);
                intent.putExtra("PROPOSAL_ID", proposalId);
                startActivityForResult(intent, 27);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) {
                    currentVisibleItems = mLayoutManager.getChildCount();
                    currentTotalItems = mLayoutManager.getItemCount();
                    currentPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    // Example: 5 rows visible starting at position 16 with 21 rows in the adapter
                    // gives 5 + 16 >= 21, so the end has been reached.
                    if (!isLoadingMore
                            && (currentVisibleItems + currentPastVisibleItems >= currentTotalItems)) {
                        // The adapter count includes the header row, which is left out when
                        // comparing against the server total; when it is not below, the footer
                        // is dropped and no request is made.
                        if (adapter.getItemCount() - 1 < mCountItem)
                            startLoadMore();
                        else
                            adapter.removeFooter();
                        // Set in both branches; only a later onSuccess or onFailed clears it
                        // again.
                        isLoadingMore = true;
                    }
                }

            }
        });
        // The footer must exist before init hands it to the adapter, and the header needs the
        // adapter created above.
        createLoadMore();
        createHeader();
    }

    private void createLoadMore() {
        footerLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.default_load_more, recyclerView, false);
    }

    /**
     * The header row describes the tab; its "know more" link opens the FAQ screen with SELL_FAQs
     * set.
     */
    private void createHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView itemsDescription = headerView.findViewById(R.id.itemsDescription);
        TextView tvKnowmore = headerView.findViewById(R.id.tvKnowmore);
        itemsDescription.setText(getString(R.string.awaiting_quotation_description));
        tvKnowmore.setVisibility(View.VISIBLE);
        tvKnowmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FAQsActivity.class);
                intent.putExtra("SELL_FAQs", true);
                activity.startActivity(intent);
            }
        });
        adapter.setHeaderView(headerView);
    }

    /**
     * Shows the loading footer, moves to the next page and requests it with reload off, so
     * onSuccess appends; after page 1 this asks for page 2.
     */
    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);
        mCurrentPage++;
        mPresenter.getMyItem(
                MyApplication.getSessionManager().getToken(),
                MyApplication.getUserStorage().getLoggedUser().getId(),
                MyItemType.MyItem.AWAITING_QUOTATION.toString(),
                sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                mCurrentPage,
                null,
                false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint is read after super has stored the new value. Each time the tab
        // becomes visible with no page-1 load running, the list reloads from page 1, closing an
        // open sort panel first.
        if (getUserVisibleHint() && !isGettingData) {
            if (isOpenSortBy) {
                closeSortByLayout();
            }
            if (mPresenter == null)
                mPresenter = new GetMyItemPresenter(this);
            isGettingData = true;
            isReloadData = true;
            mCurrentPage = 1;
            mCountItem = 0;
            mPresenter.getMyItem(
                    MyApplication.getSessionManager().getToken(),
                    MyApplication.getUserStorage().getLoggedUser().getId(),
                    MyItemType.MyItem.AWAITING_QUOTATION.toString(),
                    sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                    mCurrentPage,
                    null,
                    false);
        }
    }

    @OnClick(R.id.btnStartSellingItem)
    public void startSelling() {
        // Broadcasts the sell-items action locally, then finishes the My Items, home account and
        // search screens when their static references are set, and finally the host activity.
        Intent mI = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(mI);
        if (MyItemsActivity.mMyItemActivity != null) MyItemsActivity.mMyItemActivity.finish();
        if (HomeAccountActivity.Companion.getMActivity() != null) HomeAccountActivity.Companion.getMActivity().finish();
        if (SearchItemActivity.mSearchItemActivity != null)
            SearchItemActivity.mSearchItemActivity.finish();
        activity.finish();
    }

    @OnClick(R.id.containSortByLayout)
    public void closeSortByLayout() {
        // Slides the panel up by the full height of the activity's root layout so that it sits out
        // of view above.
        containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        activity.onSortByChanged(false);
    }

    @Override
    public void onSuccess(String data, int total, int currentPage, int perPage) {
        // Every response first drops the loading footer; a total of 0 clears the list and shows
        // the empty view.
        adapter.removeFooter();
        // Kept for onScrolled, which compares adapter rows against this total.
        mCountItem = total;
        activity.onShowSortByLayout(total > 0, sortByMyItemsAdapter.getSortByName());
        if (total == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE)
                layoutMyItemEmpty.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>());
        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE)
                layoutMyItemEmpty.setVisibility(View.GONE);
            List<ItemNoEvent> itemNoEvent = Utils.getGsonManager().fromJson(
                    data,
                    new TypeToken<List<ItemNoEvent>>() {
                    }.getType());
            // A page that parses to null or to an empty list leaves the list unchanged, and
            // isReloadData then stays set for the next response.
            if (itemNoEvent != null && itemNoEvent.size() > 0) {
                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(itemNoEvent);
                } else {
                    adapter.addData(itemNoEvent);
                }
            }
        }

        // The activity's per-tab total is updated only when it differs from the new total.
        if (activity.getItemCount(mPagerNumber) != total)
            activity.onChangeDataSummary(mPagerNumber, total);
        // Clearing both flags lets scrolling and tab visibility start new loads again.
        isLoadingMore = false;
        isGettingData = false;
    }

    @Override
    public void onFailed(MessageError error) {
        adapter.removeFooter();
        CommonError commonError = CommonError.fromInt(error.getCode());
        // Only a network error offers a retry of the failed page; otherwise the next scroll asks
        // for it again.
        if (commonError != CommonError.NETWORK_ERROR && mCurrentPage > 1) {
            // Example: a server error while loading page 3 sets the page back to 2, so the next
            // scroll to the end increments it to 3 and asks again.
            mCurrentPage--;
        }
        // Dialogs, toasts and getString need the fragment attached, so no feedback is shown when
        // it is not.
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(
                            activity,
                            getString(R.string.msg_no_internet_connection),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retries the same page with reload unchanged, so a failed
                                    // first load still replaces the list and a failed later page
                                    // still appends.
                                    mPresenter.getMyItem(
                                            MyApplication.getSessionManager().getToken(),
                                            MyApplication.getUserStorage().getLoggedUser().getId(),
                                            MyItemType.MyItem.AWAITING_QUOTATION.toString(),
                                            sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "",
                                            mCurrentPage,
                                            null,
                                            false);
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling steps the page back as the other errors do,
                                    // except on page 1.
                                    if (mCurrentPage > 1) mCurrentPage--;
                                }
                            }
                    );
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(activity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                // An expired session opens the login screen and then backs out of the current one.
                case SESSION_EXPIRED:
                    activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
                    activity.onBackPressed();
                    break;
            }
        }
        // Both flags are cleared whatever the error, even when the fragment is detached.
        isLoadingMore = false;
        isGettingData = false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen (request 27) carrying
        // ACTION_UPDATE_PROPOSAL is handled: the adapter gets the proposal, and it is rebroadcast
        // locally as CHANGE_PROPOSAL_DATA.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 27) {
                if (data != null && data.hasExtra("ACTION_UPDATE_PROPOSAL")) {
                    ProposalData proposalData = (ProposalData) data.getSerializableExtra("ACTION_UPDATE_PROPOSAL");
                    if (proposalData != null) {
                        adapter.onProposalChangeData(proposalData);
                        Intent mIntent = new Intent("CHANGE_PROPOSAL_DATA");
                        mIntent.putExtra("ACTION_UPDATE_PROPOSAL", proposalData);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent);
                    }
                }
            }
        }
    }

    @Override
    public void onShowSortByLayout() {
        // Toggles the panel: translationY(1) brings it down into view, and minus the root height
        // hides it above; the flag and the activity's sort state follow the new direction.
        if (!isOpenSortBy) {
            containSortByLayout.animate().translationY(1).setDuration(200).start();
        } else {
            containSortByLayout.animate().translationY(-activity.layoutRoot.getHeight()).setDuration(200).start();
        }
        isOpenSortBy = !isOpenSortBy;
        activity.onSortByChanged(isOpenSortBy);
    }

    @Override
    public void onDestroyView() {
        // The retained view may still be attached to its old container; removing it lets
        // onCreateView return it again. Any exception is only logged.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Builds a fresh option list and returns the name of the first entry whose isFocused is true,
     * or an empty string when none is.
     */
    private String getSelectedSortBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();
        for (SortByMyItem item : sortByMyItems) {
            if (item.isFocused()) {
                return item.getName();
            }
        }
        return "";
    }
}
