/*
 * Builds one shop home tab as a vertical page of sections: a top promo title and bottom title, a
 * main banner carousel with indicator dots, large and small collection grids, a paged editor-pick
 * product grid, a propositions list and a bottom banner. onCreateView reads the page id and
 * tracking values from the arguments and creates the section model and the wishlist presenter. The
 * first visible start calls callApis, which fires five model requests. Each section callback fills
 * its views, adjusts the shared section-position counters and bumps apiCount, and
 * checkApiCallStatus broadcasts once that count reaches five. Two local broadcast receivers keep
 * editor-pick wishlist hearts in step: one for refreshes sent from elsewhere, one that repeats a
 * wishlist add after login.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductPresenter;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductView;
import com.alvefen.tclapplication.activity.MultipleProduct.MultipleProductPresenter;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.adapters.StepSlideAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.fragment.HomeBaseFragment;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.object.Poster;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.product.ProductImage;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for three sources: the section model through IHomeShopView, the
 * banner pager through OnBannerClickListener, and the wishlist presenter through
 * IMultipleProductView.
 */
public class MenuCategoryFragmentHome extends HomeBaseFragment implements IHomeShopView, PromoBannerImageAdapter.OnBannerClickListener, IMultipleProductView {

    @BindView(R.id.layoutTopPromoBar)
    LinearLayout layoutTopPromoBar;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.layoutBanner)
    ConstraintLayout layoutBanner;
    @BindView(R.id.layoutProposition)
    LinearLayout layoutProposition;
    @BindView(R.id.rcCountOnUs)
    RecyclerView rcPropostions;
    @BindView(R.id.layoutCollection)
    LinearLayout layoutCollection;
    @BindView(R.id.rcCollection)
    RecyclerView rcCollection;
    @BindView(R.id.btnLoadMoreCollection)
    Button btnLoadMoreCollection;
    @BindView(R.id.layoutEditorPick)
    LinearLayout layoutEditorPick;
    @BindView(R.id.rcEditorPick)
    RecyclerView rcEditorPick;
    @BindView(R.id.btnLoadMoreEditorPick)
    Button btnLoadMoreEditorPick;
    @BindView(R.id.tvPromoName)
    TextView tvPromoName;
    @BindView(R.id.tvPromoAction)
    TextView tvPromoAction;
    @BindView(R.id.tvPromoDescription)
    TextView tvPromoDescription;
    @BindView(R.id.rcSlide)
    RecyclerView rcSlide;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.imgBottomBanner)
    ImageView imgBottomBanner;
    @BindView(R.id.layoutBottomBanner)
    RelativeLayout layoutBottomBanner;
    @BindView(R.id.tvBottomTitle)
    TextView tvBottomTitle;
    @BindView(R.id.tvBottomTitleAction)
    TextView tvBottomTitleAction;
    @BindView(R.id.layoutBottomTitle)
    LinearLayout layoutBottomTitle;
    @BindView(R.id.rcSmallCollection)
    RecyclerView rcSmallCollection;
    @BindView(R.id.vpBanner)
    ViewPager vpBanner;

    /**
     * Registered only when a logged-out user taps add-to-wishlist. It is dropped after its first
     * broadcast, when a newer add replaces it, or in onDestroyView.
     */
    private BroadcastReceiver mNewLoginReceiver;

    /**
     * Listens for the MPP refresh action. It is re-created in every onResume and unregistered in
     * onDestroyView.
     */
    private BroadcastReceiver receiver;
    private EditorPickAdapter mppNewUIAdapter;
    private IHomeShopModel model;
    private StepSlideAdapter mSlideAdapter;
    private PromoBannerImageAdapter adapter;
    /**
     * The editor-pick product last added, removed or opened. The login receiver reads it to repeat
     * the add once the user has logged in.
     */
    private MultipleProduct multipleProduct;
    /**
     * Large collection posters grouped four to a page by Helpers.chopped. Page 0 is shown first,
     * and loadMoreForCollection appends later pages in order.
     */
    private List<List<Poster>> collectionPosterList;
    /**
     * Editor-pick products grouped eight to a page. currentEditorPickIndex is the last page
     * appended to the adapter.
     */
    private List<List<MultipleProduct>> mppatHomesOFmppatHomes;

    private IMultipleProductPresenter mMultipleProductPresenter;
    /**
     * Read from the "Page_Id" argument. It is sent with every section request, with each wishlist
     * add and with the screen-view event.
     */
    String menuPageId;
    private String pageLayout;
    private String pageTitle;
    private String targetValue;
    private String targetType;

    private View view;
    /**
     * When true, sendPromotionEvent skips view-promotion events; click events still fire.
     */
    private boolean eventStatus;
    private HomeCollectionAdapter homeCollectionAdapter;
    private int currentPosition = 0;
    /**
     * The last non-empty main banner list, stored by onGetMainBannerSuccess.
     */
    private List<PromoBars.PromoGenericObject> banners;
    private Handler handler;

    private int currentEditorPickIndex = 0;
    private int currentCollectionIndex = 0;
    /**
     * Ensures the section requests are sent only once for each created view; onCreateView resets
     * it to false.
     */
    private boolean hasLoadedOnce = false;

    /**
     * Section positions handed to the banner, collection and editor-pick adapters. The callbacks
     * shift them when an earlier section comes back empty, so the value an adapter gets depends on
     * which callbacks have already run.
     */
    private int mainBannerPos = 1;
    private int collectionPos = 2;
    private int editorPos = 3;

    /**
     * Counts section callbacks and presenter successes. Failures do not count.
     */
    private int apiCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The view field outlives the view hierarchy. Any earlier root is detached from its
            // old parent before a fresh layout is inflated, so it is not left attached elsewhere.
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
            view = inflater.inflate(R.layout.fragment_menu_category_home, container, false);
            ButterKnife.bind(this, view);

            // A new view starts empty, so the next visible start must load the sections again.
            hasLoadedOnce = false;
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                menuPageId = bundle.getString("Page_Id");
                targetType = bundle.getString("Target_Type");
                targetValue = bundle.getString("TARGET_VALUE");
                pageLayout = bundle.getString("PAGE_LAYOUT_TYPE");
                pageTitle = bundle.getString("PAGE_LAYOUT");
                eventStatus = bundle.getBoolean("EVENT_STATUS");
            }

            // Both collaborators get this fragment as their callback target, so every result comes
            // back through the interface methods below.
            model = new HomeShopModel(this);
            mMultipleProductPresenter = new MultipleProductPresenter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is non-null only after onCreateView has returned, so the bound views exist
        // before any callback can touch them.
        if (isVisibleToUser && !hasLoadedOnce && getView() != null) {
            callApis();
            hasLoadedOnce = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the visible path on every start. hasLoadedOnce keeps repeat starts from sending
        // the requests again.
        setUserVisibleHint(true);
    }

    private void callApis() {
        // The spinner shown here is hidden only by onGetTopBannerSuccess or onFailure, so it stays
        // up until the promo-bar result or an error arrives.
        onShowProgress();
        // The five requests run without waiting on each other, and their callbacks may arrive in
        // any order. Each request gets its own integer from 0 to 4.
        model.getPromoBars(menuPageId, 0);
        model.getMainBanner(menuPageId, 1);
        model.getCollectionList(menuPageId, 2);
        model.getEditorPick(menuPageId, 3);
        model.getCountOnUs(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the previous refresh receiver, so only one is ever registered.
        registerBroadCast();
        try {
            // Redraws prices in the current currency, but only once editor picks have loaded and
            // hold data.
            if (mppNewUIAdapter != null && mppNewUIAdapter.getData().size() > 0) {
                mppNewUIAdapter.updateCurrency();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tracked screen name is targetType, falling back to pageTitle when targetType is null
        // or empty. Firebase gets the same name plus the page id and layout type.
        GtmUtils.trackingSelectedHomePageTopBar(mActivity, (targetType == null || targetType.isEmpty()) ? pageTitle : targetType);
        FirebaseAnalyticsUtils.viewScreenEvent((targetType == null || targetType.isEmpty()) ? pageTitle : targetType, menuPageId, pageLayout, null);
    }

    @Override
    public void onDestroyView() {
        // Both receivers hold references into this fragment, so they are removed here and their
        // fields cleared.
        if (receiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mNewLoginReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mNewLoginReceiver);
                mNewLoginReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Detaches the root so a later onCreateView does not find it still attached.
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) vg.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onFailure(MessageError result) {
        onDismissProgress();
        // Shows a toast for request and server errors and a dialog for network and data errors;
        // any other code shows nothing. apiCount is not bumped, so one failure can keep the total
        // below five.
        switch (CommonError.fromInt(result.getCode())) {
            case RESULT_ERROR:
            case SERVER_ERROR:
                Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case NETWORK_ERROR:
                Utils.showConfirmDialog(mActivity, "", getString(R.string.msg_no_internet_connection));
                break;
            case DATA_ERROR:
                Utils.showConfirmDialog(mActivity, "", getString(R.string.msg_unexpected_error));
                break;
        }
    }

    @Override
    public void onSuccess(MultipleProductResponse result, boolean isHaveMoreData) {
        // Wishlist add and remove successes from the presenter also count toward the five that
        // trigger the ads popup.
        apiCount++;
        checkApiCallStatus();


    }

    private void checkApiCallStatus() {
        // Uses >= rather than ==, so the popup broadcast goes out on the fifth counted callback
        // and again on every later one. With six section callbacks and one wishlist success, it is
        // sent three times.
        if (apiCount >= 5) {
            Intent intent = new Intent("com.alvefen.BROADCAST_ADS_POPUP");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }


    @Override
    public void onGetTopBannerSuccess(PromoBars listResult, int pos) {
        // The only success callback that hides the spinner started in callApis.
        onDismissProgress();
        if (listResult != null) {
            // The top promo bar is shown whenever a result arrives, even if both lists are empty.
            // onGetMainBannerSuccess also sets this visibility, so whichever of the two runs last
            // decides it.
            showHidePromoBars(true);

            // Only the first top-bar title is used; later entries are ignored.
            if (listResult.getTopBarTitle().size() > 0) {
                showHideTopTitle();
                PromoBars.PromoGenericObject promoGenericObject = listResult.getTopBarTitle().get(0);
                tvTopTitle.setText(promoGenericObject.getDescription());

                // Analytics positions are one-based, so pos 0 is reported as 1, with creative
                // index 1.
                sendPromotionEvent(promoGenericObject.getId(), promoGenericObject.getName(), pos + 1, 1);
                // Stores the title text in the session so it outlives this fragment.
                MyApplication.getSessionManager().setHomeShopTitle(promoGenericObject.getDescription());

                // A tap always logs a select-promotion event. It navigates only when the target
                // type is non-empty, and a failed GTM call is only logged.
                tvTopTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsUtils.selectPromotionEvent(promoGenericObject.getId(), promoGenericObject.getName(), pos + 1, 1, promoGenericObject.getImage());
                        if (promoGenericObject.getTargetType() != null && !promoGenericObject.getTargetType().isEmpty()) {
                            ShopHomePoster shopHomePoster = new ShopHomePoster();
                            shopHomePoster.setTarget_type(promoGenericObject.getTargetType());
                            shopHomePoster.setTarget_value(promoGenericObject.getTargetValue());
                            shopHomePoster.setTitle(promoGenericObject.getTitle());
                            homeButtonClick(shopHomePoster);
                        }
                        try {
                            GtmUtils.titleClick(mActivity, promoGenericObject.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The first promotional banner drives the bottom title line. Its action title is
            // wrapped in <u> tags so Html.fromHtml renders it underlined.
            if (listResult.getPromotionalBanner().size() > 0) {
                showHideBottomTitle();
                PromoBars.PromoGenericObject promoGenericObject = listResult.getPromotionalBanner().get(0);
                sendPromotionEvent(promoGenericObject.getId(), promoGenericObject.getName(), pos + 1, 1);
                tvBottomTitle.setText(promoGenericObject.getDescription());
                tvBottomTitleAction.setText(Html.fromHtml("<u>" + promoGenericObject.getActionTitle() + "</u>"));
                // Same click path as the top title: log the tap, navigate only when a target type
                // exists, then send the GTM title click.
                tvBottomTitleAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsUtils.selectPromotionEvent(promoGenericObject.getId(), promoGenericObject.getName(), pos + 1, 1, promoGenericObject.getImage());
                        ShopHomePoster shopHomePoster = new ShopHomePoster();
                        shopHomePoster.setTarget_type(promoGenericObject.getTargetType());
                        shopHomePoster.setTarget_value(promoGenericObject.getTargetValue());
                        shopHomePoster.setTitle(promoGenericObject.getTitle());

                        if (shopHomePoster.getTarget_type() != null && !shopHomePoster.getTarget_type().isEmpty()) {
                            homeButtonClick(shopHomePoster);
                        }
                        try {
                            GtmUtils.titleClick(mActivity, promoGenericObject.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            // A null result hides the top promo bar but still counts toward apiCount below.
            showHidePromoBars(false);
        }

        apiCount++;
        checkApiCallStatus();

    }

    private void sendPromotionEvent(String id, String name, int position, int index) {
        // Each reported view starts its own thread so that analytics work stays off the UI thread.
        if (!eventStatus) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FirebaseAnalyticsUtils.viewPromotionEvent(id, name, position, index);
                }
            }).start();
        }
    }

    @Override
    public void onEditorPickSuccess(List<MultipleProduct> mppatHomes, int pos) {
        if (mppatHomes != null && mppatHomes.size() > 0) {
            // Editor picks are grouped eight to a page. Only page 0 is shown now;
            // loadMoreForEditorPick appends the rest.
            mppatHomesOFmppatHomes = Helpers.chopped(mppatHomes, 8);
            currentEditorPickIndex = 0;
            //setup list mpp
            rcEditorPick.setNestedScrollingEnabled(false);
            ((SimpleItemAnimator) rcEditorPick.getItemAnimator()).setSupportsChangeAnimations(false);
            rcEditorPick.getItemAnimator().setChangeDuration(0);

            // Two columns with vertical scrolling disabled, so the grid lays out every row and the
            // outer page does the scrolling.
            GridLayoutManager grvLayoutman = new GridLayoutManager(mActivity, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcEditorPick.setLayoutManager(grvLayoutman);
            // editorPos is read now, so it reflects only the collection callbacks that have
            // already adjusted it.
            mppNewUIAdapter = new EditorPickAdapter(mActivity, new EditorPickAdapter.OnProductClickListener() {
                @Override
                public void OnAddWishList(MultipleProduct multipleProduct) {
                    // Remembers the product so the login receiver can repeat this add if the user
                    // must log in first.
                    MenuCategoryFragmentHome.this.multipleProduct = multipleProduct;
                    MenuCategoryFragmentHome.this.OnAddWishList(multipleProduct);
                }

                @Override
                public void OnRemoveWishList(MultipleProduct multipleProduct) {
                    MenuCategoryFragmentHome.this.multipleProduct = multipleProduct;
                    MenuCategoryFragmentHome.this.OnRemoveWishList(multipleProduct);
                }

                @Override
                public void OnItemClicked(MultipleProduct multipleProduct, int position, int type) {
                    // The first image URL, or an empty string, goes into the select-promotion
                    // event with one-based position and type.
                    String imageMpp = multipleProduct.getProductImages() != null && !multipleProduct.getProductImages().isEmpty() ? multipleProduct.getProductImages().get(0).getUrl() : "";
                    FirebaseAnalyticsUtils.selectPromotionEvent(String.valueOf(multipleProduct.getId()), multipleProduct.getName(), position + 1, type + 1, imageMpp);

                    MenuCategoryFragmentHome.this.multipleProduct = multipleProduct;
                    SingleProduct selectedProduct;
                    List<ProductImage> imageList = new ArrayList<>();
                    if (multipleProduct.getProductImages() != null &&
                            multipleProduct.getProductImages().size() > 0
                            && multipleProduct.getProductImages().size() > 0
                            && multipleProduct.getProductImages().get(0).getUrl() != null
                            && !multipleProduct.getProductImages().get(0).getUrl().isEmpty()) {
                        // Only the first image is passed on, and only when its URL is non-empty;
                        // the detail screen receives an empty image list otherwise.
                        imageList.add(new ProductImage(multipleProduct.getProductImages().get(0).getUrl(), ""));
                    }

                    // Builds a partial SingleProduct from the list item. Fields a list item does
                    // not carry are passed as 0, false or null. The pay-and-reserve flag is true
                    // exactly when the pay-and-reserve amount is non-empty.
                    selectedProduct =
                            new SingleProduct(multipleProduct.getId(), multipleProduct.getName(),
                                    multipleProduct.getBrandName(), null,
                                    multipleProduct.getCategory_level_one_id(),
                                    multipleProduct.getCategory_level_two_id(),
                                    multipleProduct.getCategory_level_three_id(),
                                    imageList,
                                    multipleProduct.getCondition_id(),
                                    multipleProduct.getStatus(),
                                    multipleProduct.getProduct_size_id(),
                                    multipleProduct.is_in_wishlist(), multipleProduct.getPromoted_voucher_code(),
                                    0, 0, 0, false, 0, null,
                                    null, multipleProduct.getDisplayPrice(),
                                    multipleProduct.getDisplayOrp(), multipleProduct.getProduct_size(),
                                    multipleProduct.getPayAndReserveAmount(),
                                    multipleProduct.getPayAndReserveAmount() != null && !multipleProduct.getPayAndReserveAmount().isEmpty(),
                                    multipleProduct.getCartExpire(),
                                    multipleProduct.getEstimatedPrice(),
                                    multipleProduct.getPercentage(),
                                    multipleProduct.getPromoted_voucher_type(),
                                    multipleProduct.getLuxyWatermark());


                    // The product is nested inside a Bundle extra under MULTIPLE_PRODUCT_INTENT
                    // rather than placed directly on the intent.
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("SINGLE_PRODUCT_SERIALIZABLE", selectedProduct);
                    Intent gotoSPP = new Intent(mActivity, NewSPPActivity.class);
                    gotoSPP.putExtra("MULTIPLE_PRODUCT_INTENT", mBundle);
                    mActivity.startActivity(gotoSPP);
                }
            }, editorPos);

            mppNewUIAdapter.setData(mppatHomesOFmppatHomes.get(0));
            rcEditorPick.setAdapter(mppNewUIAdapter);

            // A single page needs no load-more button; with more pages the button keeps its layout
            // visibility.
            if (mppatHomesOFmppatHomes.size() == 1)
                btnLoadMoreEditorPick.setVisibility(View.GONE);
            showHideEditorPick(true);
        } else {
            showHideEditorPick(false);
        }

        // Counted whether or not the list was empty.
        apiCount++;
        checkApiCallStatus();
    }

    public void OnAddWishList(MultipleProduct multipleProduct) {
        // A logged-in user gets the toast before the request returns, so the message does not
        // reflect the result.
        if (MyApplication.getSessionManager().isUserLogin()) {
            Toast.makeText(mActivity, mActivity.getString(R.string.added_to_wishlist), Toast.LENGTH_SHORT).show();
            mMultipleProductPresenter.addItemToWishList(mActivity, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(multipleProduct.getId()), menuPageId, MyApplication.getSessionManager().getToken());
        } else {
            // The receiver must be registered before the login screen opens, otherwise the
            // post-login broadcast would arrive with nobody listening.
            registerNewLoginReceiver();
            // hasUserLogin and isUserLogin are separate session checks. Both branches open the
            // login screen with NL_ACTION 555; only the second also sends IS_LOGIN 0.
            if (MyApplication.getSessionManager().hasUserLogin()) {
                startActivity(new Intent(mActivity, LoginRegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("NL_ACTION", 555));
            } else {
                Intent iNewLogin = new Intent(mActivity, LoginRegisterActivity.class);
                iNewLogin.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                iNewLogin.putExtra("NL_ACTION", 555);
                iNewLogin.putExtra("IS_LOGIN", 0);
                mActivity.startActivity(iNewLogin);
            }
        }
    }

    public void OnRemoveWishList(MultipleProduct multipleProduct) {
        // No login check is made here; the remove request uses the stored logged-in user's id
        // directly.
        Toast.makeText(mActivity, mActivity.getString(R.string.removed_from_wishlist), Toast.LENGTH_SHORT).show();
        mMultipleProductPresenter.removeItemToWishList(mActivity, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(multipleProduct.getId()), MyApplication.getSessionManager().getToken());
    }

    private void registerNewLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NL_BROADCAST");
        // Only one pending post-login add is kept; a newer tap replaces the older receiver.
        if (mNewLoginReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mNewLoginReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNewLoginReceiver = null;
        }
        mNewLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On NL_BROADCAST it marks the remembered product as wishlisted in the adapter,
                // sends the add request, then unregisters itself so the add happens once.
                if (intent != null) {
                    mppNewUIAdapter.onAddWishListSuccess(multipleProduct);
                    mMultipleProductPresenter.addItemToWishList(mActivity, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                            String.valueOf(multipleProduct.getId()), menuPageId, MyApplication.getSessionManager().getToken());

                    if (mNewLoginReceiver != null) {
                        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mNewLoginReceiver);
                        mNewLoginReceiver = null;
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mNewLoginReceiver, intentFilter);
    }

    private void registerBroadCast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alvefen.fragment.REFRESH_MPP");
            // Replaces any earlier receiver so repeated onResume calls do not stack listeners.
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver);
                    receiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {

                    try {
                        // Adapter changes are posted to the UI thread before the list is touched.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The editor pick list may not be loaded yet
                                if (mppNewUIAdapter == null) {
                                    return;
                                }
                                // A missing flag is read as not in the wishlist. The adapter
                                // updates the entry matching the product id extra.
                                boolean isInWishList = intent.getBooleanExtra(Constants.MPP.IS_IN_WISHLIST.toString(), false);
                                mppNewUIAdapter.updateWishlist(intent.getStringExtra(Constants.MPP.PRODUCT_ID.toString()), isInWishList);
                            }
                        });
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
            };
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnLoadMoreEditorPick)
    public void loadMoreForEditorPick() {
        try {
            // The index advances before the page is fetched. With three pages, the first click
            // adds page 1 and keeps the button; the second adds page 2 and hides it. A further
            // out-of-range call throws inside the try and is only logged.
            currentEditorPickIndex = currentEditorPickIndex + 1;
            mppNewUIAdapter.addData(mppatHomesOFmppatHomes.get(currentEditorPickIndex));
            if (currentEditorPickIndex < mppatHomesOFmppatHomes.size() - 1)
                btnLoadMoreEditorPick.setVisibility(View.VISIBLE);
            else
                btnLoadMoreEditorPick.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnLoadMoreCollection)
    public void loadMoreForCollection() {
        try {
            // Same paging as editor picks, with pages of four posters.
            currentCollectionIndex = currentCollectionIndex + 1;
            homeCollectionAdapter.addData(collectionPosterList.get(currentCollectionIndex));
            if (currentCollectionIndex < collectionPosterList.size() - 1)
                btnLoadMoreCollection.setVisibility(View.VISIBLE);
            else
                btnLoadMoreCollection.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvPromoAction)
    public void promoAct(){

    }

    @Override
    public void onGetPropositionSuccess(List<PromoBars.PromoGenericObject> result, int pos) {
        //setup list propostions
        if (result != null && result.size() > 0) {
            // Propositions are shown as a vertical list built from the full result, with the
            // callback's pos passed to the adapter.
            showHideProposition(true);
            rcPropostions.setNestedScrollingEnabled(false);
            rcPropostions.setLayoutManager(new LinearLayoutManager(mActivity));
            PropositionAdapter propositionAdapter = new PropositionAdapter(mActivity, new PropositionAdapter.OnPropositionClick() {
                @Override
                public void OnPropositionItemClicked(PromoBars.PromoGenericObject propositionsData) {

                }
            }, pos, true);
            propositionAdapter.setData(result);
            rcPropostions.setAdapter(propositionAdapter);
        } else {
            showHideProposition(false);
        }

        // Counted whether or not the list was empty.
        apiCount++;
        checkApiCallStatus();
    }

    @Override
    public void onGetBottomBannerSuccess(List<PromoBars.PromoGenericObject> banners, int pos) {
        // Only the first bottom banner is used, for the view event, the image and the click
        // target.
        if (banners != null && banners.size() > 0) {
            showHideBottomBanner();
            sendPromotionEvent(banners.get(0).getId(), banners.get(0).getName(), pos + 1, 1);
            //show image in banner
            if (banners.get(0).getImage() != null)
                Helpers.setImageWithGlide(mActivity, banners.get(0).getImage(), imgBottomBanner, R.drawable.background_none, false);

            // Unlike the title clicks, this one navigates without checking the target type and
            // sends no analytics.
            layoutBottomBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopHomePoster shopHomePoster = new ShopHomePoster();
                    shopHomePoster.setTarget_type(banners.get(0).getTargetType());
                    shopHomePoster.setTarget_value(banners.get(0).getTargetValue());
                    shopHomePoster.setTitle(banners.get(0).getTitle());
                    homeButtonClick(shopHomePoster);

                }
            });
        } else {
            // showHideBottomBanner only ever sets VISIBLE, so this branch also shows the layout.
            showHideBottomBanner();
        }

        apiCount++;
        checkApiCallStatus();
    }

    @Override
    public void onGetMainBannerSuccess(List<PromoBars.PromoGenericObject> banners, int pos) {
        if (banners != null && banners.size() > 0) {
            this.banners = banners;
            // mainBannerPos is used here, not the callback's pos.
            setupTopBanner(banners, mainBannerPos);
            showHidePromoBars(true);
            showHideMainBanner(true);
        } else {
            // With no main banner, collections take its slot, so collectionPos goes from 2 to 1 if
            // this runs before the collection callback.
            collectionPos--;
            showHidePromoBars(false);
            showHideMainBanner(false);
        }

        apiCount++;
        checkApiCallStatus();
    }

    @Override
    public void onGetMainCollectionSuccess(List<PromoBars.PromoGenericObject> banners, List<PromoBars.PromoGenericObject> smallCollections, int pos) {
        //setup collections
        showHideCollection(false);
        // editorPos moves down one when either collection list is empty and up one when both
        // exist. From 3 it becomes 4 when both are present and 2 otherwise.
        if (banners == null || banners.size() <= 0 || smallCollections == null || smallCollections.size() <= 0) {
            editorPos--;
        } else {
            editorPos++;
        }

        // The large collection is placed at the current collectionPos.
        if (banners != null && banners.size() > 0) {
            showHideCollection(true);
            setupCollectionList(banners, collectionPos);
        }
        if (smallCollections != null && smallCollections.size() > 0) {
            if (banners != null && banners.size() > 0) {
                // When a large collection exists, the small collection takes the next slot.
                // Example: with the main banner present, the large collection is at 2 and the
                // small one at 3.
                collectionPos = collectionPos + 1;
            }
            showHideCollection(true);
            setupSmallCollectionList(smallCollections, collectionPos);
        }

        apiCount++;
        checkApiCallStatus();
    }

    private void setupCollectionList(List<PromoBars.PromoGenericObject> mppatHomes, int pos) {
        List<Poster> posterList = new ArrayList<>();
        List<ShopHomePoster> shopHomePoster = new ArrayList<>();

        // Each item's title fills both target name and title. getCategoryLevel then copies the
        // target value into the matching category level field.
        for (int i = 0; i < mppatHomes.size(); i++) {
            ShopHomePoster shopHomePosters = new ShopHomePoster();
            shopHomePosters.setId(mppatHomes.get(i).getId());
            shopHomePosters.setTarget_name(mppatHomes.get(i).getTitle());
            shopHomePosters.setTitle(mppatHomes.get(i).getTitle());
            shopHomePosters.setTarget_type(mppatHomes.get(i).getTargetType());
            shopHomePosters.setTarget_value(mppatHomes.get(i).getTargetValue());
            shopHomePosters.setImage(mppatHomes.get(i).getImage());
            shopHomePosters.setPriority(mppatHomes.get(i).getPriority());
            shopHomePosters.setType(mppatHomes.get(i).getType());
            shopHomePosters.setName(mppatHomes.get(i).getName());
            shopHomePosters.setCategory_level(mppatHomes.get(i).getCategoryLevel());
            getCategoryLevel(shopHomePosters, mppatHomes.get(i).getCategoryLevel(), mppatHomes.get(i).getTargetValue());
            shopHomePoster.add(shopHomePosters);
        }

        for (int i = 0; i < shopHomePoster.size(); i++) {
            // Each poster is created with type 2; the small collection uses 4.
            Poster poster = new Poster(shopHomePoster.get(i), shopHomePoster.get(i).getImage(), 2);
            posterList.add(poster);
        }

        // Grouped four to a page; only page 0 goes to the adapter now.
        collectionPosterList = Helpers.chopped(posterList, 4);
        currentCollectionIndex = 0;
        homeCollectionAdapter = new HomeCollectionAdapter(mActivity, collectionPosterList.get(0), new HomeCollectionAdapter.OnPosterClickListener() {
            @Override
            public void OnCollectionClicked(ShopHomePoster shopHomePoster, int position, int type) {
                FirebaseAnalyticsUtils.selectPromotionEvent(shopHomePoster.getId(), shopHomePoster.getName(), position + 1, type + 1, shopHomePoster.getImage());
                homeButtonClick(shopHomePoster);
            }
        }, pos);

        // The button appears only when there is more than one page. For example, nine posters show
        // four now, and the button hides after two clicks.
        if (posterList.size() > 4) {
            btnLoadMoreCollection.setVisibility(View.VISIBLE);
        } else {
            btnLoadMoreCollection.setVisibility(View.GONE);
        }

        // One column, so each large collection poster spans the full width.
        GridLayoutManager grvLayoutman = new GridLayoutManager(mActivity, 1);
        rcCollection.setNestedScrollingEnabled(false);
        rcCollection.setLayoutManager(grvLayoutman);
        rcCollection.setAdapter(homeCollectionAdapter);
        // The GTM view event covers the whole list, including pages not yet appended.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GtmUtils.bannerCollectionPromotionView(mActivity, mppatHomes);
            }
        }).start();
    }

    private void getCategoryLevel(ShopHomePoster shopHomePosters, String categoryLevel, String targetValue) {
        try {
            // "1", "2" and "3" fill the matching category level field, compared without case. Any
            // other non-empty value goes to level 2, and a null or empty level sets nothing.
            if (categoryLevel != null && !categoryLevel.isEmpty()) {
                if (categoryLevel.equalsIgnoreCase("1")) {
                    shopHomePosters.setCategory_level1(targetValue);
                } else if (categoryLevel.equalsIgnoreCase("2")) {
                    shopHomePosters.setCategory_level2(targetValue);
                } else if (categoryLevel.equalsIgnoreCase("3")) {
                    shopHomePosters.setCategory_level3(targetValue);
                } else {
                    shopHomePosters.setCategory_level2(targetValue);
                }
            }
        } catch (Exception ex) {
            // A failure here is ignored and leaves the poster's level fields as already set.
            ex.getStackTrace();
        }
    }

    private void setupSmallCollectionList(List<PromoBars.PromoGenericObject> mppatHomes, int pos) {
        List<Poster> posterList = new ArrayList<>();
        List<ShopHomePoster> shopHomePoster = new ArrayList<>();

        // Same conversion as setupCollectionList, but without paging: every poster goes into one
        // two-column grid.
        for (int i = 0; i < mppatHomes.size(); i++) {
            ShopHomePoster shopHomePosters = new ShopHomePoster();
            shopHomePosters.setId(mppatHomes.get(i).getId());
            shopHomePosters.setTarget_name(mppatHomes.get(i).getTitle());
            shopHomePosters.setTitle(mppatHomes.get(i).getTitle());
            shopHomePosters.setTarget_type(mppatHomes.get(i).getTargetType());
            shopHomePosters.setTarget_value(mppatHomes.get(i).getTargetValue());
            shopHomePosters.setImage(mppatHomes.get(i).getImage());
            shopHomePosters.setPriority(mppatHomes.get(i).getPriority());
            shopHomePosters.setType(mppatHomes.get(i).getType());
            shopHomePosters.setName(mppatHomes.get(i).getName());
            shopHomePosters.setCategory_level(mppatHomes.get(i).getCategoryLevel());
            getCategoryLevel(shopHomePosters, mppatHomes.get(i).getCategoryLevel(), mppatHomes.get(i).getTargetValue());
            shopHomePoster.add(shopHomePosters);
        }

        for (int i = 0; i < shopHomePoster.size(); i++) {
            Poster poster = new Poster(shopHomePoster.get(i), shopHomePoster.get(i).getImage(), 4);
            posterList.add(poster);
        }

        HomeCollectionAdapter smallCollectionAdapter = new HomeCollectionAdapter(mActivity, posterList, new HomeCollectionAdapter.OnPosterClickListener() {
            @Override
            public void OnCollectionClicked(ShopHomePoster shopHomePoster, int position, int type) {
                FirebaseAnalyticsUtils.selectPromotionEvent(shopHomePoster.getId(), shopHomePoster.getName(), position + 1, type + 1, shopHomePoster.getImage());
                homeButtonClick(shopHomePoster);
            }
        }, pos);

        rcCollection.setNestedScrollingEnabled(false);
        // Vertical scrolling is disabled so the grid lays out all rows inside the outer page.
        GridLayoutManager grvLayoutman = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcSmallCollection.setLayoutManager(grvLayoutman);
        rcSmallCollection.setAdapter(smallCollectionAdapter);

        // Reports the full small-collection list to GTM on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GtmUtils.bannerCollectionPromotionView(mActivity, mppatHomes);
            }
        }).start();
    }


    private void setupTopBanner(List<PromoBars.PromoGenericObject> banners, int pos) {

        //setup slide
        if (banners.size() > 1) {
            rcSlide.setLayoutManager(new GridLayoutManager(mActivity, banners.size()));
            rcSlide.setVisibility(View.VISIBLE);
            mSlideAdapter = new StepSlideAdapter(mActivity, R.drawable.circle_step_disable, R.drawable.circle_step_enable, banners.size(), 0, null);
            rcSlide.setAdapter(mSlideAdapter);
        } else {
            rcSlide.setVisibility(View.GONE);
        }

        //setup vp
        adapter = new PromoBannerImageAdapter(mActivity, banners, this, pos);
        vpBanner.setAdapter(adapter);
        // Layout direction 1 starts on the last banner index. With more than one banner, the later
        // jump to page 1 replaces this.
        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
            vpBanner.setCurrentItem(banners.size() - 1);
        }
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // Pages 0 and getRealCount()+1 are treated as wraparound edges, and page i
                    // otherwise shows banner i-1. With three banners, landing on page 0 shows
                    // banner 2 and queues a jump to page 3; landing on page 4 shows banner 0 and
                    // queues a jump to page 1.
                    if (i == 0) {
                        jumpPos = adapter.getRealCount();
                        mSlideAdapter.setCurrentStep(jumpPos - 1);
                        setPromoContent(banners.get(jumpPos - 1), i);
                    } else if (i == adapter.getRealCount() + 1) {
                        jumpPos = 1;
                        mSlideAdapter.setCurrentStep(0);
                        setPromoContent(banners.get(0), i);
                    } else {
                        mSlideAdapter.setCurrentStep(i-1);
                        setPromoContent(banners.get(i - 1), i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The queued jump runs only once scrolling has settled, without animation, so the
                // wrap is not seen. Resetting jumpPos to -1 prevents it from repeating.
                if (i == ViewPager.SCROLL_STATE_IDLE && jumpPos >= 0) {
                    vpBanner.setCurrentItem(jumpPos, false);
                    jumpPos = -1;
                }
            }
        });
        if (banners.size() > 1) {
            // With more than one banner, the pager opens on page 1, the first real banner.
            vpBanner.setCurrentItem(1, false);
        }

        //setup content
        setPromoContent(banners.get(0), 0);
    }

    /**
     * Shows the title, description and action text of the given banner
     * and reports the banner view.
     */
    private void setPromoContent(PromoBars.PromoGenericObject banner, int pos) {
        try {
            tvPromoName.setText(banner.getTitle());
            tvPromoDescription.setText(banner.getDescription());
            // The action title is parsed as HTML. The GTM view goes out on a separate thread with
            // the pos given, which is 0 from setupTopBanner and the page index from the pager
            // listener.
            tvPromoAction.setText(Html.fromHtml(banner.getActionTitle()));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GtmUtils.bannerPromotionView(mActivity, banner.getId(), banner.getTitle(), "Home banner", pos);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means no wraparound jump is pending; onPageSelected sets it and the scroll-state listener
     * consumes it.
     */
    int jumpPos = -1;

    private void scrollingBannerAutomatically() {
        handler = new Handler();
        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
            currentPosition = banners.size();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                    if (currentPosition < banners.size()) {
                        currentPosition += 1;
                    } else {
                        currentPosition = 0;
                    }
                } else {
                    if (currentPosition > 0) {
                        currentPosition -= 1;
                    } else {
                        currentPosition = banners.size();
                    }
                }
                vpBanner.setCurrentItem(currentPosition);
                // Keep the repeat auto scrolling
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onShowProgress() {
        // Switches only between GONE and VISIBLE; a bar left INVISIBLE is not changed.
        if (progress.getVisibility() == View.GONE) progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismissProgress() {
        if (progress.getVisibility() == View.VISIBLE) progress.setVisibility(View.GONE);
    }

    private void showHidePromoBars(boolean show) {
        layoutTopPromoBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showHideCollection(boolean show) {
        layoutCollection.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showHideEditorPick(boolean show) {
        layoutEditorPick.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showHideProposition(boolean show) {
        layoutProposition.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets VISIBLE unconditionally; the name notwithstanding, it never hides the bottom banner.
     */
    private void showHideBottomBanner() {
        layoutBottomBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Also only shows; nothing in this class hides the bottom title or the top title.
     */
    private void showHideBottomTitle() {
        layoutBottomTitle.setVisibility(View.VISIBLE);
    }

    private void showHideTopTitle() {
        tvTopTitle.setVisibility(View.VISIBLE);
    }


    private void showHideMainBanner(boolean show) {
        layoutBanner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnBannerClick(PromoBars.PromoGenericObject banner, int position, int type) {
        // Logs the tap with one-based position and type, then navigates using the banner's title
        // as both target name and title.
        FirebaseAnalyticsUtils.selectPromotionEvent(banner.getId(), banner.getName(), position + 1, type + 1, banner.getImage());
        ShopHomePoster shopHomePoster = new ShopHomePoster();
        shopHomePoster.setId(banner.getId());
        shopHomePoster.setTarget_value(banner.getTargetValue());
        shopHomePoster.setTarget_type(banner.getTargetType());
        shopHomePoster.setTarget_name(banner.getTitle());
        shopHomePoster.setTitle(banner.getTitle());
        homeButtonClick(shopHomePoster);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

}
