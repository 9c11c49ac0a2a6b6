/*
 * Shows the logged-in user's wishlist as a paged RecyclerView and keeps it in step with the cart
 * and with other screens. On creation it fills the list from the wishlist JSON cached in the
 * session manager, or asks the presenter for page 1 when that cache is empty; the presenter then
 * reports back through the IWishListView callbacks (onSuccess, onLoadMoreSuccess, onFailure,
 * removeSuccess and the add-to-cart pair). Row actions arrive from WishListAdapter through the
 * OnMyWishlistListener methods, and local broadcasts add, remove or reload items changed
 * elsewhere. The fields currentPage, pageCount, loading and isRemovingItem are shared between the
 * scroll listener and those callbacks to decide when the next page is fetched. onCreateView must
 * run before onStart and the other callbacks, because it creates the presenter, the layout manager
 * and the first adapter that they all use.
 */
package com.alvefen.tclapplication.fragment.home_fragment.wishlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.adapters.WishListAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomCartCount;
import com.alvefen.tclapplication.fragment.HomeBaseFragment;
import com.alvefen.tclapplication.fragment.home_ui.wishlist.IWishListPresenter;
import com.alvefen.tclapplication.fragment.home_ui.wishlist.IWishListView;
import com.alvefen.tclapplication.fragment.home_ui.wishlist.WishListModel;
import com.alvefen.tclapplication.fragment.home_ui.wishlist.WishListPresenter;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.wishlist.Wishlist;
import com.alvefen.tclapplication.object.wishlist.WishlistResponse;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeWishListFragment
        extends HomeBaseFragment
        implements IWishListView, WishListAdapter.OnMyWishlistListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Toolbar and list views bound by ButterKnife in onCreateView; they stay null until bind runs,
     * so every method that touches them depends on onCreateView having completed.
     */
    @BindView(R.id.ivLogo)
    public ImageView ivLogo;
    @BindView(R.id.btnUserProfile)
    public RelativeLayout btnUserProfile;
    @BindView(R.id.btnSearch)
    public RelativeLayout btnSearch;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.cartCount)
    CustomCartCount customCartCount;
    @BindView(R.id.layoutCart)
    public LinearLayout layoutCart;
    @BindView(R.id.lvWishlist)
    RecyclerView lvWishlist;
    @BindView(R.id.layoutWishlistEmpty)
    RelativeLayout layoutWishlistEmpty;
    @BindView(R.id.tvEmptyWishList)
    TextView tvEmptyWishList; // Textview
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Request codes passed to the presenter as the action type; onFailure compares the code it
     * gets back against GET_MY_WISHLIST to tell a failed page load from other failures.
     */
    private static final int GET_MY_WISHLIST = 101;
    private static final int ADD_TO_CART = 102;
    private static final int REMOVE_ITEM_FROM_WISHLIST = 103;
    private WishListAdapter adapter; // Adapter
    /**
     * Public broadcast actions so other screens can tell this list that a product was added to or
     * removed from the wishlist; registerBroadCast listens for both.
     */
    public static final String UPDATE_WISHLIST_ADD = "UPDATE_WISHLIST_ADD";
    public static final String UPDATE_WISHLIST_REMOVE =
            "UPDATE_WISHLIST_REMOVE";
    /**
     * Id of the product most recently removed; the retry button in removeFailure resends it and
     * cleverTapProductEvent reports it.
     */
    private String productId;

    /**
     * Row position and item saved when the user taps add to cart, read later by onAddToCartSuccess
     * and onAddToCartFailure, which get no item from the presenter.
     */
    private int mWishlistPostion;
    private IWishListPresenter iWishlistPresenter; // Presenter
    private Wishlist wishlist;
    /**
     * Set by removeSuccess and cleared by onRefresh; while it is true the scroll listener will not
     * request another page.
     */
    private boolean isRemovingItem = false;

    // Broadcast
    private BroadcastReceiver receiver;
    /**
     * Filled by updateUserCountry from the matching country entry and passed into every
     * WishListAdapter this fragment builds; they stay null and 0 when no country matches.
     */
    private String selectedCountryCode;
    private int countryAllInclusive;

    /**
     * Root view kept so onDestroyView and onDestroy can detach it from its parent and onResume can
     * hand it to setTopToolTip.
     */
    private View view;
    /**
     * Paging state: currentPage is the last page requested, pageCount the total reported by the
     * server, and loading blocks further scroll-triggered requests until a page answer or failure
     * arrives.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private LinearLayoutManager mLayoutManager;
    private int visibleItemCount, totalItemCount, lastVisibleItems;
    private boolean loading = false;
    private WishListModel mModel;
    /**
     * One intent reused for every removal broadcast; its product id extra is overwritten before
     * each send.
     */
    Intent mIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_home_wish_list, container, false);
            // ButterKnife
            ButterKnife.bind(this, view);

            // Set up toolbar
            setupToolbar(false, true, true, true, getString(R.string.title_my_wishlist));
            // Set typeface
            Utils.setTypeFace(mActivity, tvEmptyWishList, "ProximaNova-Regular.ttf");

            // Init model & presenter for this view
            mModel = new WishListModel();
            iWishlistPresenter = new WishListPresenter(this, mModel);

            // Pull-to-refresh calls onRefresh, which reloads page 1.
            swipeRefreshLayout.setOnRefreshListener(this);
            updateUserCountry();
            initWishlist();

            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Parses the JSON country list from the session manager and picks the entry whose code equals
     * the user's selected country, ignoring case. The loop stops at the first match; with no match
     * both fields keep their previous values. A parse failure or null value is printed and
     * swallowed.
     */
    private void updateUserCountry() {
        try {
            String countryCode = AppSettings.getUserSelectedCountry();
            Log.e("countryCode", countryCode);
            List<CountryCode> countries = new ArrayList<>();
            countries =
                    Utils.getGsonManager()
                            .fromJson(
                                    MyApplication.getSessionManager().getCountryCode(),
                                    new TypeToken<List<CountryCode>>() {}.getType());
            for (CountryCode code : countries) {
                if (code.getCountry_code().equalsIgnoreCase(countryCode)) {
                    countryAllInclusive = code.getAll_inclusive();
                    selectedCountryCode = code.getCountry_code();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every toolbar item first and then shows only the requested ones, so a later call fully
     * replaces an earlier setup. The logo and the title are exclusive: showLogo true shows the
     * logo and never the title; false shows the title text instead.
     */
    public void setupToolbar(
            boolean showLogo,
            boolean showProfile,
            boolean showSearch,
            boolean showCart,
            String title) {
        try {
            btnUserProfile.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
            tvToolbarTitle.setVisibility(View.GONE);
            layoutCart.setVisibility(View.GONE);

            if (showLogo) {
                ivLogo.setVisibility(View.VISIBLE);
            } else {
                tvToolbarTitle.setVisibility(View.VISIBLE);
                tvToolbarTitle.setText(title);
            }
            if (showProfile) {
                btnUserProfile.setVisibility(View.VISIBLE);
            }
            if (showSearch) {
                btnSearch.setVisibility(View.VISIBLE);
            }

            if (showCart) {
                layoutCart.setVisibility(View.VISIBLE);
            }

            // A layout direction of 1, the value Android uses for right-to-left, turns the back
            // arrow to face the other way.
            if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                ivBack.setRotation(180);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Endless scrolling: each scroll compares how far down the user is with the item count and
     * asks for the next page when near the end. It reads mLayoutManager, which
     * setWishlistDataToView creates, so it must be installed after that method.
     */
    private void setupRecyclerView() {
        lvWishlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount =
                        mLayoutManager.getChildCount(); // number of visible items
                totalItemCount = mLayoutManager.getItemCount(); // number of items
                // Despite its name this holds the first visible position, so visibleItemCount plus
                // this value is the position just past the last visible row.
                lastVisibleItems =
                        mLayoutManager.findFirstVisibleItemPosition(); // the position of
                // first visible
                // item
                // endless scrolling
                if (!loading) {
                    // check if it reaches the end
                    int visibleThreshold = 5;
                    // The look-ahead shrinks with short lists: more than 10 items keeps 5, 6 to 10
                    // uses 3, and 5 or fewer uses 0, meaning the very end must be on screen.
                    // Example: 20 items, 6 visible, first visible at 10 gives 16 >= 20 - 5, so the
                    // next page is loaded if currentPage is below pageCount.
                    if (totalItemCount > 10) {
                        visibleThreshold = 5;
                    } else if (totalItemCount > 5) {
                        visibleThreshold = 3;
                    } else {
                        visibleThreshold = 0;
                    }
                    if ((visibleItemCount + lastVisibleItems)
                            >= totalItemCount - visibleThreshold
                            && currentPage < pageCount
                            && !isRemovingItem) {
                        loadMore();
                        loading = true;
                        isRemovingItem = false;
                    }
                }
            }
        });
    }

    /**
     * Advances currentPage before asking for it, so a failure must step it back; onFailure does
     * this when loading is set.
     */
    private void loadMore() {
        currentPage++;
        iWishlistPresenter.getMyWishList(
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                MyApplication.getSessionManager().getToken(),
                currentPage,
                GET_MY_WISHLIST);
    }

    /**
     * Reloads page 1 with the spinner showing; posting to the refresh layout runs the work on the
     * UI thread after the layout is ready. Used by the retry buttons of the network error dialogs.
     */
    private void refreshWishlist() {
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        iWishlistPresenter.getMyWishList(
                                String.valueOf(
                                        MyApplication.getUserStorage().getLoggedUser().getId()),
                                MyApplication.getSessionManager().getToken(),
                                1,
                                GET_MY_WISHLIST);
                    }
                });
    }

    /**
     * Fills the list from the cache and starts listening for wishlist and cart broadcasts.
     */
    private void initWishlist() {
        setWishlistDataToView();
        registerBroadCast();
    }

    /**
     * Leaves the empty wishlist state by moving the host activity to item 0.
     */
    @OnClick(R.id.shoppingnow)
    public void shoppingNow() {
        mActivity.setCurrentItem(0, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Detaches the retained root view from its parent and stops the broadcast receiver, so it does
     * not call into views that no longer exist; clearing the field lets registerBroadCast start
     * fresh next time.
     */
    @Override
    public void onDestroyView() {
        // Remove view from its parent if needed
        try {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        // Unregister broadcast
        if (receiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity)
                        .unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void removeSuccess(String message) {
        isRemovingItem = true;
        if (adapter.getData().size() == 0) {
            onRefresh();
        }
    }

    @Override
    public void onAddToCartFailure(MessageError error) {
        // Errors are shown only while the bottom bar sits on item 3, the wishlist tab, as in
        // removeFailure and onFailure below.
        if (mActivity.selectedItem == 3) {
            // Maps the numeric error code to a CommonError so each kind of failure gets its own
            // message or action; isAdded guards against calling getString or starting activities
            // after the fragment has left its activity.
            CommonError errorCode = CommonError.fromInt(error.getCode());
            if (isAdded()) {
                switch (errorCode) {
                    case RESULT_ERROR: {
                        Toast.makeText(
                                mActivity, error.getMessage().trim(), Toast.LENGTH_SHORT)
                                .show();
                        // On a result error the server message is shown and the row at the saved
                        // position is updated the same way onAddToCartSuccess updates it.
                        adapter.onAddToCartSuccess(mWishlistPostion);
                        break;
                    }
                    case DATA_ERROR: {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.msg_unexpected_error),
                                Toast.LENGTH_SHORT)
                                .show();
                        break;
                    }
                    case NETWORK_ERROR: {
                        // Offers a retry dialog: the first listener reloads page 1 and the second
                        // does nothing.
                        Utils.showRetryDialog(
                                mActivity,
                                getString(R.string.msg_no_internet_connection),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        refreshWishlist();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {}
                                });
                        break;
                    }
                    // An expired session sends the user to the login screen.
                    case SESSION_EXPIRED: {
                        startActivity(
                                new Intent(mActivity, LoginRegisterActivity.class));
                        break;
                    }
                    case INTERNAL_SERVER_ERROR:
                    case SERVER_ERROR: {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.msg_unexpected_sending_request),
                                Toast.LENGTH_SHORT)
                                .show();
                        break;
                    }
                }
            }
            // Stops the refresh spinner whatever the error was, but only inside the wishlist-tab
            // branch.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(int pageCount) {
        try {
            this.pageCount = pageCount;
            loading = false;
            try {
                String data =
                        MyApplication.getSessionManager().getWishlistData();
                // An empty cached string and an empty wishlist both show the empty-state layout
                // instead of the list. A null cache throws and is caught by the
                // NullPointerException handler below.
                if (!data.equals("")) {
                    WishlistResponse result =
                            Utils.getGsonManager()
                                    .fromJson(
                                            data, new TypeToken<WishlistResponse>() {}.getType());
                    final ArrayList<Wishlist> wishlists =
                            result.getWishlists(); // Wishlist results
                    if (wishlists.size() > 0) {
                        layoutWishlistEmpty.setVisibility(View.GONE);
                        lvWishlist.setVisibility(View.VISIBLE);
                        adapter =
                                new WishListAdapter(
                                        mActivity,
                                        countryAllInclusive,
                                        selectedCountryCode,
                                        this);
                        adapter.setData(wishlists);
                        lvWishlist.setAdapter(adapter);
                    } else {
                        layoutWishlistEmpty.setVisibility(View.VISIBLE);
                        lvWishlist.setVisibility(View.GONE);
                    }
                } else {
                    layoutWishlistEmpty.setVisibility(View.VISIBLE);
                    lvWishlist.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<Wishlist> list, int pageCount) {
        swipeRefreshLayout.setRefreshing(false);
        this.pageCount = pageCount;
        loading = false;
        adapter.addData(list);
    }

    @Override
    public void onAddToCartSuccess() {
        try {
            LocalBroadcastManager.getInstance(mActivity)
                    .sendBroadcast(
                            new Intent("com.alvefen.BROADCAST_CART_UPDATED"));
            LocalBroadcastManager.getInstance(mActivity)
                    .sendBroadcast(
                            new Intent("com.alvefen.BROADCAST_CART_COUNT"));

            mActivity.checkShowCartCount(customCartCount);
            adapter.onAddToCartSuccess(mWishlistPostion);
            MyApplication.getSessionManager()
                    .setRemovedAppliedVoucherCode(true);
            Toast.makeText(
                            mActivity,
                            mActivity.getString(R.string.item_added_to_bag),
                            Toast.LENGTH_SHORT)
                    .show();
            OnRemoveWishListListener(wishlist);
            cleverTapProductEvent("addToCart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataNotAvailable() {
        swipeRefreshLayout.setRefreshing(false);
        layoutWishlistEmpty.setVisibility(View.VISIBLE);
        lvWishlist.setVisibility(View.GONE);
    }

    /**
     * Builds the layout manager and a stable-id adapter, then shows the cached wishlist at once if
     * there is one, taking pageCount from its meta so paging can continue. With no cache a
     * logged-in user gets both views hidden while page 1 is fetched; a logged-out user gets no
     * request.
     */
    private void setWishlistDataToView() {
        try {
            mLayoutManager = new LinearLayoutManager(mActivity);
            lvWishlist.setLayoutManager(mLayoutManager);
            lvWishlist.setHasFixedSize(true);

            String data =
                    MyApplication.getSessionManager().getWishlistData();
            adapter =
                    new WishListAdapter(
                            mActivity, countryAllInclusive, selectedCountryCode, this);
            adapter.setHasStableIds(true);

            if (!data.equals("")) {
                WishlistResponse result =
                        Utils.getGsonManager()
                                .fromJson(data, new TypeToken<WishlistResponse>() {}.getType());
                pageCount = result.getMeta().getPageCount();
                final ArrayList<Wishlist> wishlists = result.getWishlists(); // Wishlist results
                if (wishlists.size() > 0) {
                    layoutWishlistEmpty.setVisibility(View.GONE);
                    lvWishlist.setVisibility(View.VISIBLE);
                    adapter.setData(wishlists);
                    lvWishlist.setAdapter(adapter);
                    loading = false;
                } else {
                    layoutWishlistEmpty.setVisibility(View.VISIBLE);
                    lvWishlist.setVisibility(View.GONE);
                }
            } else {
                if (MyApplication.getUserStorage().isLoggedIn()) {
                    layoutWishlistEmpty.setVisibility(View.GONE);
                    lvWishlist.setVisibility(View.GONE);
                    iWishlistPresenter.getMyWishList(
                            String.valueOf(
                                    MyApplication.getUserStorage().getLoggedUser().getId()),
                            MyApplication.getSessionManager().getToken(),
                            1,
                            GET_MY_WISHLIST);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnAddWishListProductToCartListener(
            Wishlist wishlist, int mWishlistPostion) {
        this.wishlist = wishlist;
        iWishlistPresenter.addProductToCart(
                wishlist.getId(),
                0,
                0,
                MyApplication.getSessionManager().getToken(),
                ADD_TO_CART);
        this.mWishlistPostion = mWishlistPostion;
    }

    @Override
    public void OnSoldOutClickListener(Wishlist wishlist, int position) {
        startActivity(
                new Intent(mActivity, NewSPPActivity.class)
                        .putExtra("product_id", wishlist.getId()));
    }

    @Override
    public void OnRemoveWishListListener(Wishlist wishlist) {
        productId = wishlist.getId();
        adapter.removeWishlistItem(wishlist);
        iWishlistPresenter.removeItemMyWishList(
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                wishlist.getId(),
                MyApplication.getSessionManager().getToken(),
                REMOVE_ITEM_FROM_WISHLIST);
        GtmUtils.removeProductFromWishList(
                mActivity,
                wishlist.getId(),
                "Remove from Wishlist from MPP");
        cleverTapProductEvent("removeFromWishlist");
    }

    /**
     * The product id must parse as an integer; a null or non-numeric id throws, is printed, and no
     * event is sent.
     */
    private void cleverTapProductEvent(String event) {
        try {
            CleverTapUtils.Companion.getProductDataById(event, Integer.parseInt(productId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void OnWishlistProductClickedListener(Wishlist wishlist) {
        mActivity.startActivity(
                new Intent(mActivity, NewSPPActivity.class)
                        .putExtra("product_id", wishlist.getId()));
    }

    @Override
    public void OnWishlistProductSharingListener(final Wishlist wishlist) {
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "SAMPLE BOUTIQUE");
            String sAux = "\n" + wishlist.getName() + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux + wishlist.getWebLink());
            startActivity(
                    Intent.createChooser(
                            i,
                            mActivity.getString(R.string.label_choose_one_to_share)));
            new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    GtmUtils.trackingShareWishlist(mActivity, wishlist);
                                }
                            })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnRemoveItemSuccessFromAdapter(String productId) {
        if (mIntent == null) {
            mIntent = new Intent("com.alvefen.fragment.REMOVE_WISH_LIST_MPP");
        }
        mIntent.putExtra(Constants.MPP.PRODUCT_ID.toString(), productId);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(mIntent);
        if (adapter.getItemCount() == 0) {
            layoutWishlistEmpty.setVisibility(View.VISIBLE);
            lvWishlist.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnRemoveItemSuccessFromAdapterForMpp() {
        if (adapter.getItemCount() == 0) {
            layoutWishlistEmpty.setVisibility(View.VISIBLE);
            lvWishlist.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        if (MyApplication.getSessionManager().isUserLogin()) {
            layoutWishlistEmpty.setVisibility(View.GONE);
            lvWishlist.setVisibility(View.GONE);
            iWishlistPresenter.getMyWishList(
                    String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                    MyApplication.getSessionManager().getToken(),
                    1,
                    GET_MY_WISHLIST);
            currentPage = 1;
            isRemovingItem = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the fragment visible and logs the screen view.
        setUserVisibleHint(true);
        GtmUtils.openScreenEvent(mActivity, "Wishlist");
        // Every start reloads page 1, so paging starts again from it.
        currentPage = 1;
        iWishlistPresenter.getMyWishList(
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                MyApplication.getSessionManager().getToken(),
                1,
                GET_MY_WISHLIST);
    }

    @Override
    public void removeFailure(MessageError error) {
        try {
            if (mActivity.selectedItem == 3) {
                CommonError errorCode = CommonError.fromInt(error.getCode());
                if (isAdded()) {
                    switch (errorCode) {
                        case RESULT_ERROR: {
                            break;
                        }
                        case DATA_ERROR: {
                            Toast.makeText(
                                            getActivity(),
                                            getString(R.string.msg_unexpected_error),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        case NETWORK_ERROR: {
                            Utils.showRetryDialog(
                                    mActivity,
                                    getString(R.string.msg_no_internet_connection),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            refreshWishlist();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            iWishlistPresenter.removeItemMyWishList(
                                                    String.valueOf(
                                                            MyApplication.getUserStorage()
                                                                    .getLoggedUser()
                                                                    .getId()),
                                                    productId,
                                                    MyApplication.getSessionManager().getToken(),
                                                    REMOVE_ITEM_FROM_WISHLIST);
                                        }
                                    });
                            break;
                        }
                        case SESSION_EXPIRED: {
                            startActivity(
                                    new Intent(mActivity, LoginRegisterActivity.class));
                            break;
                        }
                        case INTERNAL_SERVER_ERROR:
                        case SERVER_ERROR: {
                            Toast.makeText(
                                            getActivity(),
                                            getString(R.string.msg_unexpected_sending_request),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(MessageError error, final int typeAction) {
        try {
            // A failed load-more frees the scroll trigger and steps back so the page is retried.
            if (typeAction == GET_MY_WISHLIST && loading) {
                loading = false;
                currentPage--;
            }
            // Load failures are shown only while the bottom bar sits on item 3, the wishlist tab,
            // as in removeFailure and onAddToCartFailure; other tabs stay silent.
            if (mActivity.selectedItem == 3) {
                CommonError errorCode = CommonError.fromInt(error.getCode());
                if (isAdded()) {
                    switch (errorCode) {
                        case RESULT_ERROR: {
                            Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        case DATA_ERROR: {
                            Toast.makeText(
                                            getActivity(),
                                            getString(R.string.msg_unexpected_error),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        case NETWORK_ERROR: {
                            Utils.showRetryDialog(
                                    mActivity,
                                    getString(R.string.msg_no_internet_connection),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            refreshWishlist();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {}
                                    });
                            break;
                        }
                        // Unlike the other handlers, an expired session here also shows a toast
                        // before opening the login screen.
                        case SESSION_EXPIRED: {
                            Toast.makeText(
                                            mActivity,
                                            getString(R.string.login_again_to_continue),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            startActivity(
                                    new Intent(mActivity, LoginRegisterActivity.class));
                            break;
                        }
                        case INTERNAL_SERVER_ERROR:
                        case SERVER_ERROR: {
                            Toast.makeText(
                                            getActivity(),
                                            getString(R.string.msg_unexpected_sending_request),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any existing receiver before registering a new one, so calling this more than once
     * never leaves two receivers listening.
     */
    private void registerBroadCast() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(UPDATE_WISHLIST_ADD);
            filter.addAction(UPDATE_WISHLIST_REMOVE);
            filter.addAction("com.alvefen.BROADCAST_CART_COUNT");
            filter.addAction("com.alvefen.fragment.REFRESH_VAT_MPP");
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(mActivity)
                            .unregisterReceiver(receiver);
                    receiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            receiver =
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Switching on a null action throws NullPointerException, which the
                            // catch below prints; a missing extra or adapter ends the same way.
                            if (intent != null) {
                                try {
                                    switch (intent.getAction()) {
                                        // An added product is inserted into the list if it has
                                        // rows; an empty list is reloaded from page 1 instead, so
                                        // the list and its empty state are rebuilt from the
                                        // server.
                                        case UPDATE_WISHLIST_ADD:
                                            Wishlist wishlist =
                                                    (Wishlist)
                                                            intent.getSerializableExtra(
                                                                    "JUST_ADDED_WISHLIST");
                                            if (wishlist != null) {
                                                if (adapter.getData().size() > 0) {
                                                    adapter.addItemToCurrentWishlist(wishlist);
                                                } else {
                                                    onRefresh();
                                                }
                                            }
                                            break;
                                        // Removes the row whose id matches the broadcast product
                                        // id.
                                        case UPDATE_WISHLIST_REMOVE:
                                            String product_id =
                                                    intent.getStringExtra(
                                                            Constants.MPP.PRODUCT_ID.toString());
                                            adapter.removeWishlistItemById(product_id);
                                            break;
                                        // A VAT change reloads page 1 so prices are shown again
                                        // with the new rate.
                                        case "com.alvefen.fragment.REFRESH_VAT_MPP":
                                            onRefresh();
                                            break;
                                        // Only refreshes the cart badge.
                                        case "com.alvefen.BROADCAST_CART_COUNT":
                                            mActivity.checkShowCartCount(customCartCount);
                                            break;
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
            LocalBroadcastManager.getInstance(mActivity)
                    .registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserCountry();
        update_item_status_based_on_cart_data();
        mActivity.checkShowCartCount(customCartCount);
        GtmUtils.trackingSelectedBottomBar(
                mActivity, getString(R.string.title_wishlist));
        FirebaseAnalyticsUtils.viewScreenEvent(
                FirebaseConstants.Parameter.WISHLIST.toString(), null, null, null);
        setTopToolTip(view);
    }

    /**
     * Marks wishlist items that are already in the cart as Unavailable and returns Unavailable
     * items no longer in the cart to Available; items whose status is SOLD are never changed. Null
     * or empty cart data leaves every status as it is.
     */
    public void update_item_status_based_on_cart_data() {
        try {
            String my_cart_data =
                    MyApplication.getSessionManager().getMyCartData();
            if (my_cart_data != null && !my_cart_data.isEmpty()) {
                JSONObject jsonObject = new JSONObject(my_cart_data);
                JSONArray cart_items = jsonObject.getJSONArray("items");

                if (cart_items.length() > 0) {
                    // For each wishlist item the inner loop scans the cart items in order. A
                    // non-matching cart item can set an Unavailable item to Available before a
                    // later match sets it back. Example: cart [A, B] and item B Unavailable: j = 0
                    // does not match, so B becomes Available; j = 1 matches, so B becomes
                    // Unavailable again.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        for (int j = 0; j < cart_items.length(); j++) {
                            if (adapter.getData()
                                    .get(i)
                                    .getId()
                                    .equals(cart_items.getJSONObject(j).getString("id"))) {
                                if (adapter.getData().get(i).getCurrentStatus().equals("Available")) {
                                    adapter.updateItemStatus(i, "Unavailable");
                                }
                                // Setting j to the cart length ends the inner loop after the first
                                // match.
                                j = cart_items.length(); //to break the loop
                            } else if (!adapter.getData()
                                    .get(i)
                                    .getCurrentStatus()
                                    .equals("SOLD")) {
                                if (adapter.getData()
                                        .get(i)
                                        .getCurrentStatus()
                                        .equals("Unavailable")) {
                                    adapter.updateItemStatus(i, "Available");
                                }
                            }
                        }
                    }
                } else {

                    // An empty cart frees every Unavailable item that is not SOLD.
                    if (adapter != null) {
                        if (adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (!adapter.getData()
                                        .get(i)
                                        .getCurrentStatus()
                                        .equals("SOLD")) {
                                    if (adapter.getData()
                                            .get(i)
                                            .getCurrentStatus()
                                            .equals("Unavailable")) {
                                        adapter.updateItemStatus(i, "Available");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toolbar buttons hand the click to the host activity.
     */
    @OnClick(R.id.layoutCart)
    public void cartClick() {
        mActivity.onCartClick();
    }

    @OnClick(R.id.btnSearch)
    public void searchClick() {
        mActivity.searchClick();
    }

    @OnClick(R.id.btnUserProfile)
    public void userProfileClick() {
        mActivity.onAccountClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (view != null) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
