/*
 * Shows one menu page of a shop home screen built from four server sections: promo title bars, a
 * paged banner carousel, a grid of collection posters plus a small two-column collection, and an
 * editor's-pick product grid. The first time the fragment is visible with a view, callApis asks
 * HomeShopModel for all four sections. Each success callback fills and shows its own section and
 * bumps a shared apiCount, which sends a local ads-popup broadcast once it reaches four. Taps on
 * titles, banners and posters become ShopHomePoster objects passed to homeButtonClick, while
 * product taps open NewSPPActivity. Wishlist changes go through MultipleProductPresenter, and two
 * local broadcast receivers keep the product grid in step after a login or a change made
 * elsewhere.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.alvefen.tclapplication.marketing.CleverTapUtils;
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
 * Acts as the view for HomeShopModel (IHomeShopView callbacks) and for MultipleProductPresenter
 * (IMultipleProductView), and as the click listener for the pages of PromoBannerImageAdapter.
 */
public class MenuCategoryFragmentHomeCategory extends HomeBaseFragment implements IHomeShopView, PromoBannerImageAdapter.OnBannerClickListener, IMultipleProductView {
    /**
     * Inflated root, kept in a field so that a later onCreateView or onDestroyView can detach it
     * from the parent it was last added to.
     */
    private View view;
    /**
     * Adapter of the large collection grid; loadMoreForCollection appends further pages to it.
     */
    private HomeCollectionAdapter homeCollectionAdapter;
    /**
     * Editor's-pick grid adapter, null until the first non-empty editor's-pick response; onResume,
     * both broadcast receivers and the load-more button all work on it.
     */
    private EditorPickAdapter mppNewUIAdapter;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rcCollection)
    RecyclerView rcCollection;
    @BindView(R.id.rcSmallCollection)
    RecyclerView rcSmallCollection;
    @BindView(R.id.rcEditorPick)
    RecyclerView rcEditorPick;

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tvBottomTitle)
    TextView tvBottomTitle;
    @BindView(R.id.tvBottomTitleAction)
    TextView tvBottomTitleAction;
    @BindView(R.id.vpBanner)
    ViewPager vpBanner;
    @BindView(R.id.rcSlide)
    RecyclerView rcSlide;
    @BindView(R.id.tvPromoName)
    TextView tvPromoName;
    @BindView(R.id.tvPromoDescription)
    TextView tvPromoDescription;
    @BindView(R.id.tvPromoAction)
    TextView tvPromoAction;
    @BindView(R.id.btnLoadMoreCollection)
    Button btnLoadMoreCollection;
    @BindView(R.id.btnLoadMoreEditorPick)
    Button btnLoadMoreEditorPick;
    @BindView(R.id.layoutTopPromoBar)
    LinearLayout layoutTopPromoBar;
    @BindView(R.id.layoutBottomTitle)
    LinearLayout layoutBottomTitle;
    @BindView(R.id.layoutBanner)
    ConstraintLayout layoutBanner;
    @BindView(R.id.layoutCollection)
    LinearLayout layoutCollection;
    @BindView(R.id.layoutEditorPick)
    LinearLayout layoutEditorPick;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    private IHomeShopModel model;
    private StepSlideAdapter mSlideAdapter;
    /**
     * Pager adapter for the banner carousel; the page listener treats page 0 and page
     * getRealCount() + 1 as wrap-around pages.
     */
    private PromoBannerImageAdapter adapter;
    private int currentPosition = 0;
    private Handler handler;
    /**
     * Last non-empty main banner list received.
     */
    private List<PromoBars.PromoGenericObject> banners;
    /**
     * Poster rows grouped into pages by Helpers.chopped; only page 0 is bound at first and
     * load-more appends the rest in order.
     */
    private List<List<Poster>> collectionPosterList;
    /**
     * Editor's-pick products grouped into pages of eight; the index fields below hold the last
     * page shown and are reset to 0 on each new response.
     */
    private List<List<MultipleProduct>> editorPickPages;
    private int currentEditorPickIndex = 0;
    private int currentCollectionIndex = 0;
    /**
     * Read from the arguments; when true, sendPromotionEvent skips its view-promotion analytics.
     */
    private boolean eventStatus;
    private String targetType;
    String menuPageId;
    private String targetValue;
    private String pageLayout;
    private String pageTitle;
    /**
     * Guards callApis so it runs once per created view; onCreateView resets it, so a recreated
     * view loads again.
     */
    private boolean hasLoadedOnce;
    /**
     * Counts success callbacks of every kind, wishlist responses included; it is never reset, so
     * it keeps counting past four.
     */
    private int apiCount = 0;
    private BroadcastReceiver receiver;
    private BroadcastReceiver mNewLoginReceiver;
    private IMultipleProductPresenter mMultipleProductPresenter;
    /**
     * Last product the user acted on in the grid; the login receiver replays a wishlist add for
     * this product.
     */
    private MultipleProduct multipleProduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view left from an earlier call is detached from its parent before a new one is
        // inflated. Any exception is printed and the field is returned as it stands, which is null
        // if inflation failed on the first call.
        try {
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null)
                    parent.removeView(view);
            }

            view = inflater.inflate(R.layout.fragment_menu_category_home_category, container, false);
            ButterKnife.bind(this, view);
            // Reset so that the next visible hint loads data into the freshly bound views.
            hasLoadedOnce = false;

            model = new HomeShopModel(this);
            mMultipleProductPresenter = new MultipleProductPresenter(this);

            // Without arguments every page field stays null and eventStatus stays false, so
            // callApis sends a null page id.
            if (getArguments() != null) {
                menuPageId = getArguments().getString("Page_Id");
                targetType = getArguments().getString("Target_Type");
                targetValue = getArguments().getString("TARGET_VALUE");
                pageLayout = getArguments().getString("PAGE_LAYOUT_TYPE");
                pageTitle = getArguments().getString("PAGE_LAYOUT");
                eventStatus = getArguments().getBoolean("EVENT_STATUS");
            }

            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasLoadedOnce && getView() != null) {
            callApis();
            hasLoadedOnce = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setUserVisibleHint(true);
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showProgress() {
    }

    /**
     * Sends the view-promotion analytics event on a new thread, and only when eventStatus is
     * false; callers pass the section position plus one as parentPos and 1 as childPos.
     */
    private void sendPromotionEvent(String id, String name, int parentPos, int childPos) {
        if (!eventStatus) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FirebaseAnalyticsUtils.viewPromotionEvent(id, name, parentPos, childPos);
                }
            }).start();
        }
    }

    /**
     * Shows the spinner and issues the four section requests, each with the page id and a fixed
     * number. Only onGetTopBannerSuccess and onFailure hide the spinner, so it stays up until the
     * promo-bar answer arrives or some request fails.
     */
    private void callApis() {
        Log.e("HomeCategory", pageTitle + "," + menuPageId + "," + targetType + "," + targetValue);
        onShowProgress();
        model.getPromoBars(menuPageId, 0);
        model.getMainBanner(menuPageId, 2);
        model.getCollectionList(menuPageId, 3);
        model.getEditorPick(menuPageId, 5);
    }

    /**
     * Page the banner pager must jump to without animation once scrolling settles, or -1 when no
     * jump is pending; set by onPageSelected on a wrap page.
     */
    int jumpPos = -1;

    @Override
    public void onResume() {
        super.onResume();
        registerBroadCast();
        try {
            if (mppNewUIAdapter != null && mppNewUIAdapter.getData().size() > 0)
                mppNewUIAdapter.updateCurrency();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        GtmUtils.trackingSelectedHomePageTopBar(mActivity, targetType != null && !targetType.isEmpty() ? targetType : pageTitle);
        FirebaseAnalyticsUtils.viewScreenEvent(targetType != null && !targetType.isEmpty() ? targetType : pageTitle, menuPageId, pageLayout, null);
    }

    @Override
    public void onDestroyView() {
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
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onFailure(MessageError messageError) {
        onDismissProgress();
        switch (CommonError.fromInt(messageError.getCode())) {
            case SERVER_ERROR:
            case RESULT_ERROR:
                Toast.makeText(getActivity(),
                        getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case NETWORK_ERROR:
                Utils.showConfirmDialog(mActivity, "",
                        getString(R.string.msg_no_internet_connection));
                break;
            case DATA_ERROR:
                Utils.showConfirmDialog(mActivity, "",
                        getString(R.string.msg_unexpected_error));
                break;
        }
    }

    @Override
    public void onSuccess(MultipleProductResponse response, boolean state) {
        apiCount++;
        checkApiCallStatus();
    }

    /**
     * Sends the broadcast on every call once apiCount is four or more. Example: the four section
     * callbacks bring it to 4 and send it; a later wishlist success brings it to 5 and sends it
     * again.
     */
    private void checkApiCallStatus() {
        if (apiCount >= 4) {
            Intent intent = new Intent("com.alvefen.BROADCAST_ADS_POPUP");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    @Override
    public void onGetTopBannerSuccess(PromoBars promoBars, int pos) {
        onDismissProgress();
        if (promoBars != null) {
            showHidePromoBars(true);
            if (promoBars.getTopBarTitle().size() > 0) {
                showHideTopTitle();
                tvTopTitle.setText(promoBars.getTopBarTitle().get(0).getDescription());
                sendPromotionEvent(promoBars.getTopBarTitle().get(0).getId(),
                        promoBars.getTopBarTitle().get(0).getName(),
                        pos + 1, 1);

                // Reads the title from promoBars when tapped, not from a copy taken here.
                // Navigation happens only when the item has a non-empty target type; the selection
                // analytics are sent even when it has none.
                tvTopTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromoBars.PromoGenericObject item = promoBars.getTopBarTitle().get(0);
                        FirebaseAnalyticsUtils.selectPromotionEvent(item.getId(), item.getName(), pos + 1, 1, item.getImage());
                        if (item.getTargetType() != null && !item.getTargetType().isEmpty()) {
                            ShopHomePoster shopHomePoster = new ShopHomePoster();
                            shopHomePoster.setTarget_type(promoBars.getTopBarTitle().get(0).getTargetType());
                            shopHomePoster.setTarget_value(promoBars.getTopBarTitle().get(0).getTargetValue());
                            getCategoryLevel(shopHomePoster, promoBars.getTopBarTitle().get(0).getCategoryLevel(), promoBars.getTopBarTitle().get(0).getTargetValue());
                            homeButtonClick(shopHomePoster);
                        }
                        // Kept in its own try so an analytics failure cannot cancel the navigation
                        // already done above.
                        try {
                            GtmUtils.titleClick(mActivity, item.getId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            if (promoBars.getPromotionalBanner().size() > 0) {
                showHideBottomTitle();
                // The description is trimmed before display, and the action text below is rendered
                // from HTML.
                tvBottomTitle.setText(promoBars.getPromotionalBanner().get(0).getDescription().trim());
                sendPromotionEvent(promoBars.getPromotionalBanner().get(0).getId(),
                        promoBars.getPromotionalBanner().get(0).getName(),
                        pos + 1, 1);
                tvBottomTitleAction.setText(Html.fromHtml(promoBars.getPromotionalBanner().get(0).getActionTitle()));
                tvBottomTitleAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection analytics use the same positions as the view event above:
                        // section pos + 1 and child 1.
                        FirebaseAnalyticsUtils.selectPromotionEvent(promoBars.getPromotionalBanner().get(0).getId(),
                                promoBars.getPromotionalBanner().get(0).getName(),
                                pos + 1, 1, promoBars.getPromotionalBanner().get(0).getImage());
                        ShopHomePoster shopHomePoster = new ShopHomePoster();
                        shopHomePoster.setTarget_type(promoBars.getPromotionalBanner().get(0).getTargetType());
                        shopHomePoster.setTarget_value(promoBars.getPromotionalBanner().get(0).getTargetValue());
                        getCategoryLevel(shopHomePoster, promoBars.getPromotionalBanner().get(0).getCategoryLevel(), promoBars.getPromotionalBanner().get(0).getTargetValue());
                        // The target type is checked after the poster is built, so a promotional
                        // banner without a target only records analytics.
                        if (shopHomePoster.getTarget_type() != null && !shopHomePoster.getTarget_type().isEmpty()) {
                            homeButtonClick(shopHomePoster);
                        }
                        try {
                            GtmUtils.titleClick(mActivity, promoBars.getPromotionalBanner().get(0).getId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } else {
            showHidePromoBars(false);
        }

        apiCount++;
        checkApiCallStatus();
    }

    /**
     * With more than one banner, a step indicator gets one grid column per banner and starts at
     * step 0; with one banner the indicator is hidden and not rebuilt. The pager listener keeps
     * the indicator and the promo text below the pager in step with the selected page.
     */
    private void setupTopBanner(final List<PromoBars.PromoGenericObject> promoObjects, final int pos) {
        if (promoObjects.size() > 1) {
            rcSlide.setLayoutManager(new GridLayoutManager(mActivity, promoObjects.size()));
            rcSlide.setVisibility(View.VISIBLE);
            mSlideAdapter = new StepSlideAdapter(mActivity,
                    R.drawable.circle_step_disable,
                    R.drawable.circle_step_enable,
                    promoObjects.size(), 0, null);
            rcSlide.setAdapter(mSlideAdapter);
        } else {
            rcSlide.setVisibility(View.GONE);
        }

        adapter = new PromoBannerImageAdapter(mActivity, promoObjects, this, pos);
        vpBanner.setAdapter(adapter);

        // 1 = right-to-left layout direction
        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
            // For more than one banner, the setCurrentItem(1, false) further down runs after this
            // and replaces this position.
            vpBanner.setCurrentItem(promoObjects.size() - 1);
        }

        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (position == 0) {
                        jumpPos = adapter.getRealCount();
                        mSlideAdapter.setCurrentStep(jumpPos - 1);
                        setPromoContent(promoObjects.get(jumpPos - 1), position);
                    } else if (position == adapter.getRealCount() + 1) {
                        jumpPos = 1;
                        mSlideAdapter.setCurrentStep(0);
                        setPromoContent(promoObjects.get(0), position);
                    } else {
                        mSlideAdapter.setCurrentStep(position - 1);
                        setPromoContent(promoObjects.get(position - 1), position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
                // The jump waits for the idle state so that a running swipe is not cut short; it
                // is made without animation, so the user sees a seamless loop.
                if (pos == ViewPager.SCROLL_STATE_IDLE) {
                    if (jumpPos >= 0) {
                        vpBanner.setCurrentItem(jumpPos, false);
                        jumpPos = -1;
                    }
                }
            }
        });

        // Starts on page 1, the first real banner, when looping is in use; with a single banner
        // the pager stays where it is.
        if (promoObjects.size() > 1) {
            vpBanner.setCurrentItem(1, false);
        }
        // The first banner's text is shown at once with position 0, without waiting for a page
        // selection.
        setPromoContent(promoObjects.get(0), 0);
    }

    /**
     * Fills the three promo text views from the selected banner and reports a banner view to GTM
     * on a new thread with the pager position; any exception while filling them is printed.
     */
    private void setPromoContent(final PromoBars.PromoGenericObject data, final int pos) {
        try {
            tvPromoName.setText(data.getTitle());
            tvPromoDescription.setText(data.getDescription());
            tvPromoAction.setText(Html.fromHtml(data.getActionTitle()));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GtmUtils.bannerPromotionView(mActivity, data.getId(), data.getTitle(), "Home banner", pos);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMainBannerSuccess(List<PromoBars.PromoGenericObject> promoObjects, int pos) {
        if (promoObjects != null && promoObjects.size() > 0) {
            this.banners = promoObjects;
            setupTopBanner(promoObjects, pos);
            showHidePromoBars(true);
            showHideMainBanner(true);
        } else {
            showHidePromoBars(false);
            showHideMainBanner(false);
        }
        apiCount++;
        checkApiCallStatus();
    }

    @Override
    public void onGetMainCollectionSuccess(List<PromoBars.PromoGenericObject> collectionPromos, List<PromoBars.PromoGenericObject> smallCollectionPromos, int pos) {
        if (collectionPromos != null && collectionPromos.size() > 0) {
            showHideCollection(true);
            setupCollectionList(collectionPromos, pos);
        }

        if (smallCollectionPromos != null && smallCollectionPromos.size() > 0) {
            showHideCollection(true);
            setupSmallCollectionList(smallCollectionPromos, ++pos);
        } else if (collectionPromos == null || collectionPromos.size() == 0) {
            showHideCollection(false);
        }

        apiCount++;
        checkApiCallStatus();
    }

    /**
     * Copies each promo into a ShopHomePoster, groups the posters into rows, splits the rows into
     * pages, binds the first page and hides load-more when there is only one page.
     */
    private void setupCollectionList(final List<PromoBars.PromoGenericObject> promoObjects, final int pos) {
        List<Poster> posterList = new ArrayList<>();
        List<ShopHomePoster> list = new ArrayList<>();

        for (int i = 0; i < promoObjects.size(); i++) {
            ShopHomePoster shopHomePoster = new ShopHomePoster();
            shopHomePoster.setId(promoObjects.get(i).getId());
            shopHomePoster.setTarget_name(promoObjects.get(i).getTitle());
            shopHomePoster.setTitle(promoObjects.get(i).getTitle());
            shopHomePoster.setTarget_type(promoObjects.get(i).getTargetType());
            shopHomePoster.setTarget_value(promoObjects.get(i).getTargetValue());
            shopHomePoster.setImage(promoObjects.get(i).getImage());
            shopHomePoster.setPriority(promoObjects.get(i).getPriority());
            shopHomePoster.setType(promoObjects.get(i).getType());
            shopHomePoster.setName(promoObjects.get(i).getName());
            shopHomePoster.setCategory_level(promoObjects.get(i).getCategoryLevel());
            // Also sets exactly one of the three level fields from the target value; see
            // getCategoryLevel.
            getCategoryLevel(shopHomePoster, promoObjects.get(i).getCategoryLevel(), promoObjects.get(i).getTargetValue());
            list.add(shopHomePoster);
        }

        // collection type 1 takes a full row; other posters are paired two per row
        for (int i = 0; i < list.size(); i++) {
            // A row holds a single poster with layout type 3 when the current item has collection
            // type 1 or is the last item; only the current item's type is checked, not the next
            // one's.
            if (list.get(i).getCollectionType() == 1 || i + 1 >= list.size()) {
                posterList.add(new Poster(list.get(i), list.get(i).getImage(), 3));
            } else {
                // Arguments are evaluated left to right, so the first poster and image use i, then
                // ++i moves to the partner, whose image is read next, and the loop's own increment
                // skips past the pair. Example with types [1,2,2,2,2]: item 0 gets a full row,
                // items 1 and 2 are paired, items 3 and 4 are paired, giving 3 rows.
                posterList.add(new Poster(list.get(i), list.get(i).getImage(), list.get(++i), list.get(i).getImage(), 1));
            }
        }

        // Pages of four rows; collectionPosterList.get(0) throws only if the list were empty,
        // which the caller rules out by passing a non-empty list.
        collectionPosterList = Helpers.chopped(posterList, 4);
        currentCollectionIndex = 0;
        // On tap, the category level is forced to "2" before navigation, replacing the value
        // copied from the response, and the adapter's zero-based row and column become 1-based for
        // analytics.
        homeCollectionAdapter = new HomeCollectionAdapter(mActivity, collectionPosterList.get(0), new HomeCollectionAdapter.OnPosterClickListener() {
            @Override
            public void OnCollectionClicked(ShopHomePoster item, int rowPos, int colPos) {
                FirebaseAnalyticsUtils.selectPromotionEvent(item.getId(), item.getName(), rowPos + 1, colPos + 1, item.getImage());
                item.setCategory_level("2");
                homeButtonClick(item);
            }
        }, pos);

        // With more than one page the button keeps whatever visibility it already has.
        if (collectionPosterList.size() == 1) {
            btnLoadMoreCollection.setVisibility(View.GONE);
        }
        GridLayoutManager manager = new GridLayoutManager(mActivity, 1);
        rcCollection.setNestedScrollingEnabled(false);
        rcCollection.setLayoutManager(manager);
        rcCollection.setAdapter(homeCollectionAdapter);

        // GTM receives the full promo list on a new thread, not only the first page shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GtmUtils.bannerCollectionPromotionView(mActivity, promoObjects);
            }
        }).start();
    }

    /**
     * Each small promo becomes its own poster with layout type 4, shown two per row in a grid that
     * does not scroll by itself; there is no paging, so every item is bound at once.
     */
    private void setupSmallCollectionList(final List<PromoBars.PromoGenericObject> smallCollectionPromos, final int pos) {
        List<Poster> posterList = new ArrayList<>();
        List<ShopHomePoster> list = new ArrayList<>();

        for (int i = 0; i < smallCollectionPromos.size(); i++) {
            ShopHomePoster shopHomePoster = new ShopHomePoster();
            shopHomePoster.setId(smallCollectionPromos.get(i).getId());
            shopHomePoster.setTarget_name(smallCollectionPromos.get(i).getTitle());
            shopHomePoster.setTitle(smallCollectionPromos.get(i).getTitle());
            shopHomePoster.setTarget_type(smallCollectionPromos.get(i).getTargetType());
            shopHomePoster.setTarget_value(smallCollectionPromos.get(i).getTargetValue());
            shopHomePoster.setImage(smallCollectionPromos.get(i).getImage());
            shopHomePoster.setPriority(smallCollectionPromos.get(i).getPriority());
            shopHomePoster.setType(smallCollectionPromos.get(i).getType());
            shopHomePoster.setName(smallCollectionPromos.get(i).getName());
            shopHomePoster.setCategory_level(smallCollectionPromos.get(i).getCategoryLevel());
            getCategoryLevel(shopHomePoster, smallCollectionPromos.get(i).getCategoryLevel(), smallCollectionPromos.get(i).getTargetValue());
            list.add(shopHomePoster);
        }

        for (int i = 0; i < list.size(); i++) {
            posterList.add(new Poster(list.get(i), list.get(i).getImage(), 4));
        }

        HomeCollectionAdapter adapter = new HomeCollectionAdapter(mActivity, posterList, new HomeCollectionAdapter.OnPosterClickListener() {
            @Override
            public void OnCollectionClicked(ShopHomePoster item, int rowPos, int colPos) {
                FirebaseAnalyticsUtils.selectPromotionEvent(item.getId(), item.getName(), rowPos + 1, colPos + 1, item.getImage());
                // Forced to level "2" on tap, the same as in the large collection.
                item.setCategory_level("2");
                homeButtonClick(item);
            }
        }, pos);
        rcCollection.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off so the grid does not scroll on its own inside the page.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rcSmallCollection.setLayoutManager(manager);
        rcSmallCollection.setAdapter(adapter);

        new Thread(new Runnable() {
            @Override
            public void run() {
                GtmUtils.bannerCollectionPromotionView(mActivity, smallCollectionPromos);
            }
        }).start();
    }

    @OnClick(R.id.btnLoadMoreCollection)
    public void loadMoreForCollection() {
        try {
            currentCollectionIndex++;
            homeCollectionAdapter.addData(collectionPosterList.get(currentCollectionIndex));
            if (currentCollectionIndex < collectionPosterList.size() - 1) {
                btnLoadMoreCollection.setVisibility(View.VISIBLE);
            } else {
                btnLoadMoreCollection.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onEditorPickSuccess(List<MultipleProduct> list, final int pos) {
        if (list != null && list.size() > 0) {
            // Pages of 8 products drive the load-more button. Only the first page is passed to
            // the adapter below.
            editorPickPages = Helpers.chopped(list, 8);
            currentEditorPickIndex = 0;
            // Change animations are off and the change duration is zero, so updateWishlist and
            // updateCurrency redraw items in place without a cross-fade.
            rcEditorPick.setNestedScrollingEnabled(false);
            ((SimpleItemAnimator) rcEditorPick.getItemAnimator()).setSupportsChangeAnimations(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcEditorPick.setLayoutManager(gridLayoutManager);
            rcEditorPick.getItemAnimator().setChangeDuration(0);
            mppNewUIAdapter = new EditorPickAdapter(mActivity, new EditorPickAdapter.OnProductClickListener() {

                @Override
                public void OnAddWishList(MultipleProduct item) {
                    Toast.makeText(mActivity, getString(R.string.added_to_wishlist),
                            Toast.LENGTH_SHORT).show();
                    // Stored so that, if the add leads to a login, the login receiver can replay
                    // the add for this product.
                    multipleProduct = item;
                    MenuCategoryFragmentHomeCategory.this.OnAddWishList(item);
                }

                @Override
                public void OnRemoveWishList(MultipleProduct item) {
                    Toast.makeText(mActivity, getString(R.string.removed_from_wishlist),
                            Toast.LENGTH_SHORT).show();
                    multipleProduct = item;
                    MenuCategoryFragmentHomeCategory.this.OnRemoveWishList(item);
                }

                @Override
                public void OnItemClicked(MultipleProduct item, int rowPos, int colPos) {
                    // Empty string when the product has no images, so the analytics call still
                    // gets a value.
                    String productImage = item.getProductImages() != null && item.getProductImages().size() > 0 ? item.getProductImages().get(0).getUrl() : "";
                    FirebaseAnalyticsUtils.selectPromotionEvent(String.valueOf(item.getId()), item.getName(), rowPos + 1, colPos + 1, productImage);
                    GtmUtils.editorPickClick(mActivity, String.valueOf(item.getId()), pos);
                    multipleProduct = item;
                    List<ProductImage> productImageList = new ArrayList<>();
                    if (item.getProductImages() != null &&
                            item.getProductImages().size() > 0 &&
                            item.getProductImages().get(0).getUrl() != null &&
                            !item.getProductImages().get(0).getUrl().isEmpty()) {
                        productImageList.add(new ProductImage(item.getProductImages().get(0).getUrl(), ""));
                    }

                    // The pay-and-reserve flag is true exactly when the pay-and-reserve amount is
                    // non-null and non-empty.
                    SingleProduct singleProduct = new SingleProduct(item.getId(),
                            item.getName(),
                            item.getBrandName(),
                            null,
                            item.getCategory_level_one_id(),
                            item.getCategory_level_two_id(),
                            item.getCategory_level_three_id(),
                            productImageList,
                            item.getCondition_id(),
                            item.getStatus(),
                            item.getProduct_size_id(),
                            item.is_in_wishlist(),
                            item.getPromoted_voucher_code(),
                            0d,
                            0d,
                            0d,
                            false,
                            0d,
                            null,
                            null,
                            item.getDisplayPrice(),
                            item.getDisplayOrp(),
                            item.getProduct_size(),
                            item.getPayAndReserveAmount(),
                            item.getPayAndReserveAmount() != null && !item.getPayAndReserveAmount().isEmpty(),
                            item.getCartExpire(),
                            item.getEstimatedPrice(),
                            item.getPercentage(),
                            item.getPromoted_voucher_type(),
                            item.getLuxyWatermark());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SINGLE_PRODUCT_SERIALIZABLE", singleProduct);
                    Intent intent = new Intent(mActivity, NewSPPActivity.class);
                    intent.putExtra("MULTIPLE_PRODUCT_INTENT", bundle);
                    mActivity.startActivity(intent);
                }
            }, pos);
            // Only the first page is added here; loadMoreForEditorPick appends the rest.
            mppNewUIAdapter.addData(editorPickPages.get(0));
            rcEditorPick.setAdapter(mppNewUIAdapter);

            if (editorPickPages.size() == 1) {
                btnLoadMoreEditorPick.setVisibility(View.GONE);
            }
            showHideEditorPick(true);
            try {
                // Reports the product ids of the whole list, not just the first page; failures are
                // printed only.
                CleverTapUtils.Companion.viewWidget("editorPick", Helpers.getSimilarProductIds(list));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            showHideEditorPick(false);
        }

        apiCount++;
        checkApiCallStatus();
    }

    /**
     * For a logged-in user, sends the add request with user id, product id, page id and token.
     * Otherwise it registers the login receiver first, so the broadcast sent after login is not
     * missed, and opens the login screen with NL_ACTION 555, adding IS_LOGIN 0 only when
     * hasUserLogin is false.
     */
    public void OnAddWishList(MultipleProduct product) {
        if (MyApplication.getSessionManager().isUserLogin()) {
            mMultipleProductPresenter.addItemToWishList(mActivity,
                    String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                    String.valueOf(product.getId()),
                    this.menuPageId,
                    MyApplication.getSessionManager().getToken());
        } else {
            registerNewLoginReceiver();
            if (MyApplication.getSessionManager().hasUserLogin()) {
                startActivity(new Intent(mActivity, LoginRegisterActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("NL_ACTION", 555));
            } else {
                Intent intent = new Intent(mActivity, LoginRegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("NL_ACTION", 555);
                intent.putExtra("IS_LOGIN", 0);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Shows its own toast and sends the remove request without a login check, reading the user id
     * from the logged user.
     */
    public void OnRemoveWishList(MultipleProduct product) {
        Toast.makeText(mActivity, mActivity.getString(R.string.removed_from_wishlist), Toast.LENGTH_SHORT).show();
        mMultipleProductPresenter.removeItemToWishList(mActivity, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(product.getId()), MyApplication.getSessionManager().getToken());
    }

    /**
     * Registers a one-shot receiver for NL_BROADCAST, replacing any earlier one. On receipt it
     * marks multipleProduct as wishlisted in the grid, sends the add request for it and then
     * unregisters itself, so each login replays at most one add.
     */
    private void registerNewLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NL_BROADCAST");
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
                if (intent != null) {
                    // Uses the product stored at tap time; the grid is updated before the request
                    // is sent.
                    mppNewUIAdapter.onAddWishListSuccess(multipleProduct);
                    mMultipleProductPresenter.addItemToWishList(mActivity,
                            String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                            String.valueOf(multipleProduct.getId()),
                            menuPageId,
                            MyApplication.getSessionManager().getToken());

                    if (mNewLoginReceiver != null) {
                        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mNewLoginReceiver);
                        mNewLoginReceiver = null;
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mNewLoginReceiver, intentFilter);
    }

    /**
     * Listens for com.alvefen.fragment.REFRESH_MPP, replacing any earlier receiver, and applies
     * the product id and wishlist flag from the intent to the editor's-pick grid. The receiver
     * stays registered until the next onResume replaces it or onDestroyView removes it.
     */
    private void registerBroadCast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alvefen.fragment.REFRESH_MPP");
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
                public void onReceive(final Context context, final Intent intent) {
                    try {
                        // Adapter updates are posted to the UI thread; a missing wishlist extra
                        // counts as false.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean IsInWishList = intent.getBooleanExtra(Constants.MPP.IS_IN_WISHLIST.toString(), false);
                                mppNewUIAdapter.updateWishlist(intent.getStringExtra(Constants.MPP.PRODUCT_ID.toString()), IsInWishList);
                            }
                        });

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
            };
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(receiver, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.btnLoadMoreEditorPick)
    public void loadMoreForEditorPick() {
        try {
            currentEditorPickIndex++;
            if (editorPickPages.size() >= 1) {
                if (editorPickPages.get(currentEditorPickIndex) != null && editorPickPages.get(currentEditorPickIndex).size() > 0) {
                    List<MultipleProduct> list = editorPickPages.get(currentEditorPickIndex);
                    mppNewUIAdapter.addData(list);
                    try {
                        CleverTapUtils.Companion.viewWidget("editorPick", Helpers.getSimilarProductIds(list));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (currentEditorPickIndex < editorPickPages.size() - 1) {
                        btnLoadMoreEditorPick.setVisibility(View.VISIBLE);
                    } else {
                        btnLoadMoreEditorPick.setVisibility(View.GONE);
                    }
                } else {
                    btnLoadMoreEditorPick.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGetPropositionSuccess(List<PromoBars.PromoGenericObject> promoObjects, int pos) {
        apiCount++;
        checkApiCallStatus();
    }

    @Override
    public void onGetBottomBannerSuccess(List<PromoBars.PromoGenericObject> promoObject, int pos) {
        apiCount++;
        checkApiCallStatus();
    }

    @Override
    public void onShowProgress() {
        if (progress.getVisibility() == View.GONE) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismissProgress() {
        if (progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(PromoBars.PromoGenericObject item, int rowPos, int colPos) {
        FirebaseAnalyticsUtils.selectPromotionEvent(String.valueOf(item.getId()), item.getName(), rowPos + 1, colPos + 1, item.getImage());
        ShopHomePoster shopHomePoster = new ShopHomePoster();
        shopHomePoster.setId(item.getId());
        shopHomePoster.setTarget_value(item.getTargetValue());
        shopHomePoster.setTarget_type(item.getTargetType());
        shopHomePoster.setTarget_name(item.getTitle());
        getCategoryLevel(shopHomePoster, item.getCategoryLevel(), item.getTargetValue());
        homeButtonClick(shopHomePoster);
        GtmUtils.bannerClick(mActivity, item.getId(), item.getTitle(), "Home banner");
    }

    //set category_level1, level2, level3 from the category level
    private void getCategoryLevel(ShopHomePoster shopHomePoster, String category_level, String target_value) {
        if (category_level != null && !category_level.equals("")) {
            if (category_level.equalsIgnoreCase("1")) {
                shopHomePoster.setCategory_level1(target_value);
            } else if (category_level.equalsIgnoreCase("2")) {
                shopHomePoster.setCategory_level2(target_value);
            } else if (category_level.equalsIgnoreCase("3")) {
                shopHomePoster.setCategory_level3(target_value);
            } else {
                shopHomePoster.setCategory_level2(target_value);
            }
        }
    }

    /**
     * Shared by the promo-bar and main-banner callbacks, so the later of the two decides the
     * visibility.
     */
    private void showHidePromoBars(boolean status) {
        layoutTopPromoBar.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void showHideCollection(boolean status) {
        layoutCollection.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void showHideEditorPick(boolean status) {
        layoutEditorPick.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * Only ever shows the bottom-title layout; nothing here hides it again, so it starts at the
     * visibility set in the layout file.
     */
    private void showHideBottomTitle() {
        layoutBottomTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Only ever shows the top title; it starts hidden or shown as the layout file sets it.
     */
    private void showHideTopTitle() {
        tvTopTitle.setVisibility(View.VISIBLE);
    }

    private void showHideMainBanner(boolean status) {
        layoutBanner.setVisibility(status ? View.VISIBLE : View.GONE);
    }
}
