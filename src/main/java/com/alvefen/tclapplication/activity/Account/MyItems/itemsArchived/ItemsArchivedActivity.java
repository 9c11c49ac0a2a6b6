/*
 * Shows the logged-in user's archived items in a paged, single-column list. Each page is requested
 * through the presenter, and results come back through onSuccess or onFailed, which append rows or
 * replace them. Scrolling to the end requests the next page while the loaded rows are fewer than
 * the server's total. A sort panel slides down over the list; choosing an option resets paging and
 * flags the next result to replace the list. Failed page requests roll the page counter back so
 * the same page can be asked for again.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.itemsArchived;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.noEvent.ItemNoEventAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SortByMyItem;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.SortByMyItemsAdapter;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ItemsArchivedActivity extends BaseActivity implements IGetMyItemView {

    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.layoutMyItemEmpty)
    RelativeLayout layoutMyItemEmpty;
    @BindView(R.id.tvEmptyItem)
    TextView tvEmptyItem;
    @BindView(R.id.imageEmptyItem)
    ImageView imageEmptyItem;
    @BindView(R.id.iconDropDown)
    ImageView iconDropDown;
    @BindView(R.id.containSortByLayout)
    LinearLayout containSortByLayout;
    @BindView(R.id.recyclerViewSortBy)
    RecyclerView recyclerViewSortBy;

    /**
     * Whether the sort panel is slid into view; showSortBy toggles it, closeSortByLayout clears
     * it, and it drives the dropdown icon's rotation.
     */
    private boolean isOpenSortBy = false;
    /**
     * Scroll metrics refreshed in onScrolled and used only for the end-of-list check there.
     */
    private int visibleItemCount, totalItemCount, pastVisibleItems;
    private ItemNoEventAdapter adapter;
    /**
     * Set once the list end is reached and cleared by onSuccess or onFailed; while it is set,
     * further scroll events trigger nothing.
     */
    private boolean isLoadingMore = false;
    /**
     * One-based number of the most recently requested page. It is incremented before a load-more
     * request and decremented when that request fails.
     */
    private int mCurrentPage = 1;
    private View footerLoadMore;
    private LinearLayoutManager mLayoutManager;
    /**
     * Total item count the server reported in the last onSuccess, compared against the rows loaded
     * so far.
     */
    private int mCountItem = 0;
    private IGetMyItemPresenter mPresenter;
    private SortByMyItemsAdapter sortByMyItemsAdapter;
    /**
     * Set by a sort choice so the next non-empty result replaces the list instead of being
     * appended to it.
     */
    private boolean isReloadData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_archived);

        // Binding has to happen before init, because init reads and changes the bound views.
        ButterKnife.bind(this);
        Utils.setTypeFace(this, tvEmptyItem, "ProximaNova-Regular.ttf");

        // The presenter must exist before init, since init sends the first request.
        mPresenter = new GetMyItemPresenter(this);
        init();
        customToolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {

            @Override
            public void OnToolbarActionLeftClick() {
                onBackPressed();
            }
        });

    }

    private void init() {
        tvEmptyItem.setText(getString(R.string.archive_item_empty));

        Intent intent = getIntent();
        if (intent != null) {
            int type = intent.getIntExtra("ITEM_NO_EVENT_TYPE", 0);
            int count = intent.getIntExtra("ITEM_NO_EVENT_COUNT", 0);
            // A missing or zero count extra shows the empty state at once; onSuccess hides it
            // again when items arrive.
            layoutMyItemEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            setupRecyclerView(type);
            setSorBy();

            // Starting with an empty list plus the footer shows a loading row until the first
            // result arrives.
            adapter.setData(new ArrayList<ItemNoEvent>());
            adapter.setFooterView(footerLoadMore);
        }

        // The first request asks for page 1 without a sort value; later requests pass the value
        // currently chosen in the sort adapter.
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ARCHIVED.toString(), mCurrentPage, null, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Log the screen view to Firebase Analytics
        FirebaseAnalyticsUtils.viewScreenEvent(MyItemType.MyItem.ARCHIVED.toString(), customToolbar.getTitle(), null, null);
    }

    /**
     * Builds the panel's four sort options, with Newest preselected by the third constructor
     * argument.
     */
    private void setSorBy() {
        List<SortByMyItem> sortByMyItems = getSortByMyItems();

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerViewSortBy.setLayoutManager(layoutManager);
        sortByMyItemsAdapter = new SortByMyItemsAdapter(this, sortByMyItems, new SortByMyItemsAdapter.OnSortByClickListener() {
            @Override
            public void onClicked(SortByMyItem sortByMyItem) {
                // Resets paging to page 1 with no known total, and passes true as the last
                // argument, unlike the load-more and retry calls.
                closeSortByLayout();
                isReloadData = true;
                mCurrentPage = 1;
                mCountItem = 0;
                mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ARCHIVED.toString(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, true);
            }

            @Override
            public void doNothing() {
                closeSortByLayout();
            }
        });
        recyclerViewSortBy.setAdapter(sortByMyItemsAdapter);
    }

    private List<SortByMyItem> getSortByMyItems() {

        List<SortByMyItem> sortByMyItems = new ArrayList<>();
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_newest), "Newest", true));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_oldest), "Oldest"));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_name_a_z), "NameAsc"));
        sortByMyItems.add(new SortByMyItem(getString(R.string.button_name_z_a), "NameDesc"));

        return sortByMyItems;
    }

    private void setupRecyclerView(int type) {
        // A one-column grid; the scroll listener needs findFirstVisibleItemPosition from it.
        mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new ItemNoEventAdapter(getApplicationContext(), type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoadingMore) {
                        // For example, 5 visible children starting at position 15 with 20 rows in
                        // total gives 20 >= 20, so the end has been reached.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // The adapter count includes the header row, which is left out of this
                            // comparison against the server total.
                            if (adapter.getItemCount() - 1 < mCountItem) {
                                startLoadMore();
                            } else {
                                adapter.removeFooter();
                            }
                            // The flag is set in both branches. Once everything is loaded and the
                            // footer is removed, scrolling stops re-checking until a result
                            // callback clears it.
                            isLoadingMore = true;
                        }
                    }
                }
            }
        });

        // Both helpers run after the adapter is created; createHeader attaches its view to that
        // adapter.
        createLoadMore();
        createHeader();
    }

    private void createLoadMore() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated once and reused; startLoadMore and init reattach this same footer.
        footerLoadMore = inflater.inflate(R.layout.default_load_more, recyclerView, false);
    }

    private void createHeader() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View headerView = inflater.inflate(R.layout.item_my_items_header, recyclerView, false);
        TextView itemsDescription = headerView.findViewById(R.id.itemsDescription);
        itemsDescription.setText(getString(R.string.archive_item_description));
        adapter.setHeaderView(headerView);
    }

    /**
     * Shows the loading footer, advances to the next page, and requests it with the current sort
     * value.
     */
    private void startLoadMore() {
        adapter.setFooterView(footerLoadMore);
        mCurrentPage++;
        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ARCHIVED.toString(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, false);
    }

    /**
     * Slides the panel up by the root's full height, off the top. It is also bound to taps on the
     * panel container, so tapping outside the options closes it.
     */
    @OnClick(R.id.containSortByLayout)
    public void closeSortByLayout() {
        containSortByLayout.animate().translationY(-layoutRoot.getHeight()).setDuration(200).start();
        isOpenSortBy = false;
        onSortByChanged(isOpenSortBy);
    }

    @OnClick(R.id.sortByButton)
    public void showSortBy() {
        if (!isOpenSortBy) {
            // Brings the panel back to roughly its resting position.
            containSortByLayout.animate().translationY(1).setDuration(200).start();
        } else {
            containSortByLayout.animate().translationY(-layoutRoot.getHeight()).setDuration(200).start();
        }
        isOpenSortBy = !isOpenSortBy;
        onSortByChanged(isOpenSortBy);
    }

    public void onSortByChanged(boolean isOpenSortBy) {
        iconDropDown.setRotation(isOpenSortBy ? 180 : 0);
    }

    /**
     * Sends a local broadcast, finishes the MyItemsActivity and HomeAccountActivity instances if
     * they exist, then finishes this screen.
     */
    @OnClick(R.id.btnStartSellingItem)
    public void startSelling() {

        Intent intent = new Intent("com.alvefen.BROADCAST_SELL_ITEMS");
        LocalBroadcastManager.getInstance(ItemsArchivedActivity.this).sendBroadcast(intent);

        if (MyItemsActivity.mMyItemActivity != null) {
            MyItemsActivity.mMyItemActivity.finish();
        }

        if (HomeAccountActivity.Companion.getMActivity() != null) {
            HomeAccountActivity.Companion.getMActivity().finish();
        }
        getActivity().finish();
    }

    /**
     * Removes the footer and stores the server total. A total of zero shows the empty state and
     * clears the list. Otherwise the JSON is parsed and either replaces the rows (after a sort
     * change) or is appended to them. A null or empty parsed list leaves the rows unchanged.
     */
    @Override
    public void onSuccess(final String data, int countItem, int from, int to) {
        adapter.removeFooter();
        mCountItem = countItem;
        if (mCountItem == 0) {
            if (layoutMyItemEmpty.getVisibility() != View.VISIBLE)
                layoutMyItemEmpty.setVisibility(View.VISIBLE);

            adapter.setData(new ArrayList<ItemNoEvent>());

        } else {
            if (layoutMyItemEmpty.getVisibility() != View.GONE)
                layoutMyItemEmpty.setVisibility(View.GONE);

            // An anonymous TypeToken subclass keeps the generic List type so Gson can build
            // ItemNoEvent objects.
            Type listType = new TypeToken<List<ItemNoEvent>>() {
            }.getType();
            List<ItemNoEvent> myItemsList = Utils.getGsonManager().fromJson(data, listType);

            if (myItemsList != null && myItemsList.size() > 0) {

                if (isReloadData) {
                    isReloadData = false;
                    adapter.setData(myItemsList);
                } else
                    adapter.addData(myItemsList);

            }
        }

        isLoadingMore = false;
    }

    @Override
    public void onFailed(MessageError t) {
        isLoadingMore = false;
        adapter.removeFooter();
        switch (CommonError.fromInt(t.getCode())) {
            case NETWORK_ERROR:
                // Network errors open a retry dialog. Retry asks for the same page again; the
                // other button rolls the page back.
                Utils.showRetryDialog(this, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries the same page with the chosen sort value.
                        mPresenter.getMyItem(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId(), MyItemType.MyItem.ARCHIVED.toString(), sortByMyItemsAdapter != null ? sortByMyItemsAdapter.getSortByValue() : "", mCurrentPage, null, false);
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCurrentPage > 1) mCurrentPage--;
                    }
                });
                break;
            case SERVER_ERROR:
            case RESULT_ERROR:
                Toast.makeText(this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                // An expired session opens the login screen and backs out of this one.
                getActivity().startActivity(new Intent(this, LoginRegisterActivity.class));
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
        // For example, if page 3 fails with a server error, the page goes back to 2 and the next
        // scroll to the end asks for 3 again. Network errors are left to the dialog's buttons.
        if (mCurrentPage > 1 && CommonError.fromInt(t.getCode()) != CommonError.NETWORK_ERROR) {
            mCurrentPage--;
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
