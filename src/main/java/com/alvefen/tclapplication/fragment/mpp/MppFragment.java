/*
 * Hosts a product listing screen: it turns the fragment arguments into an MPPQueryOption, asks an
 * IMppPresenter for pages of products and promo bars, and renders results through MPPAdapter in a
 * grid or list with a header (banner poster and collapsible applied-filter chips) and a footer
 * (spinner, back-to-top link, load-more button). The presenter calls back into onSuccess,
 * onFailure and the promo-bar callbacks, which update adapter data, paging counters and view
 * visibility. Two query fields are shared across methods: mDefaultMppQueryOption, built once from
 * the arguments, and mppQueryOption, which sorting, the filter screen and chip taps change or
 * replace before each reload. Paging state (currentPage, pageCount, loading) is advanced by the
 * scroll listener and the load-more button and reset to page 1 on every sort or filter change.
 * Local broadcasts from other screens patch single items in place, and a one-shot login receiver
 * completes a wishlist add that was started while logged out.
 */
package com.alvefen.tclapplication.fragment.mpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinkingActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.MultipleProduct.FilterCreteria;
import com.alvefen.tclapplication.activity.MultipleProduct.FilteredCreteriaAdapter;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductView;
import com.alvefen.tclapplication.activity.MultipleProduct.object.CategoryObject;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPCategory;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.activity.filter.MutliFilterActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.adapters.MPPAdapter;
import com.alvefen.tclapplication.adapters.SortByAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomFilterTabBar;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.Filter.FilterListObject;
import com.alvefen.tclapplication.fragment.Filter.FilterObject;
import com.alvefen.tclapplication.fragment.HomeBaseFragment;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.HomeLandingBannerVo;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.object.MultipleProduct.SortOptions;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.multifilter.MultifilterListObject;
import com.alvefen.tclapplication.object.multifilter.MultifilterObject;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the view for both IMppView and IMultipleProductView and as the click listener for the
 * product and sort-by adapters, so the presenter and both adapters call back into this one
 * instance.
 */
public class MppFragment extends HomeBaseFragment implements IMppView, IMultipleProductView, MPPAdapter.OnProductClickListener, SortByAdapter.OnSortByClickListener {

  /**
   * Bundle key under which onSaveInstanceState stores mDefaultMppQueryOption; onViewStateRestored
   * reads it back.
   */
  public static final String MPP_QUERY_ORIGINAL_DATA = "MPP_QUERY_ORIGINAL_DATA";
  /**
   * Bundle key for mMultipleProduct, the product of the last wishlist tap, which the login
   * receiver reads when it finishes a pending add.
   */
  public static final String CURRENT_MULTIPLE_PRODUCT_OBJECT = "CURRENT_MULTIPLE_PRODUCT_OBJECT";
  private GridLayoutManager mLayoutManager;
  /**
   * currentPage is the last page requested (1-based) and pageCount the total the server reported;
   * paging continues only while currentPage < pageCount. visibleItemCount, totalItemCount and
   * pastVisibleItems are scratch values for the scroll listener, and firstVisibleItem is kept so
   * setLayoutManager can return to the same row after a grid/list switch.
   */
  private int currentPage = 1, visibleItemCount, totalItemCount, pastVisibleItems, pageCount = 1, firstVisibleItem;
  /**
   * Inflated once and reused: onCreateView returns this same view when the fragment view is
   * recreated, and onDestroyView detaches it from its old parent so it can be attached again.
   */
  private View view;
  /**
   * Both receivers go through LocalBroadcastManager; each is unregistered before it is replaced
   * and again in onDestroy.
   */
  private BroadcastReceiver mProductDetailReceiver, mNewLoginReceiver;
  private MPPAdapter mMPPAdapter;
  private SortByAdapter sortAdapter;
  private IMppPresenter mMultipleProductPresenter;
  private ProgressBar aviLoadMore;
  private View footerView;
  /**
   * mSortByDefault starts as "suggested" and is overwritten by getMPPSortBy. searchKey stays empty
   * except for search and landing-page launches, and only a non-empty searchKey triggers the
   * updateSearchData calls in onSuccess.
   */
  private String mSortByDefault = "suggested", title = "", searchKey = "", searchTitle = "", searchValue = "";
  /**
   * Product from the latest wishlist-add tap; the login receiver uses it to finish the add after
   * sign-in.
   */
  private MultipleProduct mMultipleProduct;
  /**
   * Banner image inside the list header; its click handler reads mppTopBanner.
   */
  ImageView poster_1x2;
  @BindView(R.id.recyclerView_multiple_product)
  RecyclerView rclMultipleProduct;
  @BindView(R.id.rvSortBy)
  RecyclerView rvSortBy;
  @BindView(R.id.custom_tab_bar_view_by)
  CustomFilterTabBar customTabBarViewBy;
  @BindView(R.id.custom_tab_bar_sort_by)
  CustomFilterTabBar customTabBarSortBy;
  @BindView(R.id.custom_tab_bar_filter_by)
  CustomFilterTabBar customTabBarFilterBy;
  @BindView(R.id.content_sort_by)
  LinearLayout linearLayoutContentSortBy;
  @BindView(R.id.layoutRoot)
  RelativeLayout layoutRoot;
  @BindView(R.id.search_empty)
  LinearLayout searchEmpty;
  @BindView(R.id.filterLayout)
  LinearLayout filterLayout;
  @BindView(R.id.layoutTopBarTitle)
  RelativeLayout layoutTopBarTitle;
  @BindView(R.id.tvTopTitle)
  TextView tvTopTitle;
  /**
   * True while a next page is being fetched or once the end of the list has been reached; the
   * scroll listener skips its checks while set, and onSuccess or the retry dialog's cancel button
   * clears it.
   */
  private boolean loading = false;
  /**
   * Query sent with every request. getData fills it from the arguments, the filter screen result
   * replaces it, and chip taps and sorting edit it in place.
   */
  private MPPQueryOption mppQueryOption = new MPPQueryOption();
  /**
   * Header views for the applied-filter chips; they are looked up in createHeaderFooter, so any
   * method touching them has to run after it.
   */
  LinearLayout layoutFilterCreteria;
  RecyclerView flowCriteria;
  RelativeLayout btnShowFilterCreteria;
  /**
   * Chips built by getFilterCreteriaFromQueryOption, which ends by appending the clear-all chip
   * (type 9); a size above 1 therefore means at least one real criterion besides clear-all.
   */
  private List<FilterCreteria> filterCreterias;
  /**
   * Query built from the launch arguments; clear_all_filter and removal of the last chip reset
   * mppQueryOption to it, and it travels alongside the current query on every request. It stays
   * null when the fragment has no arguments.
   */
  private MPPQueryOption mDefaultMppQueryOption;
  /**
   * Count shown on the filter tab: taken from the filter screen result, decreased by one per
   * removed chip and zeroed by clear-all.
   */
  private int filterCount = 0;
  /**
   * Whether the chip area is expanded to wrap its content (true) or collapsed to a fixed height
   * (false).
   */
  boolean isExpand = false;
  /**
   * Banner from the latest refreshed response; the header poster click turns it into a
   * ShopHomePoster for navigation.
   */
  private HomeLandingBannerVo mppTopBanner;
  private TextView hyperLinkBackToTop;
  private Button btnLoadMore;
  /**
   * First top-bar entry of the promo-bar response; the top bar is made visible only right after
   * this is assigned, so its click handler reads a set value.
   */
  private PromoBars.PromoGenericObject promoBarObj;
  /**
   * Analytics context: firebasePageType starts as the launch searchBy and some modes override it;
   * firebasePageValue ends as the deepest category id supplied, else the target value.
   */
  private String firebaseDeeplink;
  private String firebasePageValue;
  private String firebasePageType;

  public MppFragment() {
    // Required empty public constructor
  }

  /**
   * Builds the screen only on the first call; later calls return the cached view untouched, so
   * adapter contents and paging state survive view recreation.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    try {
      if (view == null) {
        view = inflater.inflate(R.layout.fragment_mpp, container, false);
        ButterKnife.bind(this, view);

        layoutTopBarTitle.setVisibility(View.GONE);

        // The presenter has to exist before getPropductList, which issues the first requests
        // through it.
        mMultipleProductPresenter = new MppPresenter(this);

        //noinspection ConstantConditions
        Utils.hideKeyBoard(mActivity);

        // getData runs before the first request because it fills mppQueryOption and
        // mDefaultMppQueryOption from the arguments.
        getData();

        // First page with both refresh flags set, unlike the append requests made by
        // startLoadMore.
        getPropductList(true, true);

        // createRecyclerView creates mMPPAdapter, which createHeaderFooter then needs for
        // setHeaderView, so these two calls keep this order.
        createRecyclerView();
        createSortByRecyclerView();

        createHeaderFooter();
        createTabBarListener();
      }
    } catch (Exception exception) {
      // A failure during setup is only logged; the possibly partly built view is still returned.
      exception.printStackTrace();
    }

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Requests promo bars and the current page of products; the two boolean flags are passed through
   * to the presenter as given.
   */
  private void getPropductList(boolean refresh, boolean isRefresh) {
    try {
      // Promo bars are requested with the argument "1" on every call; results land in
      // onPromobarSuccess or onPromobarFailure.
      mMultipleProductPresenter.getPromoBars("1");
      mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), refresh, isRefresh);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Saves the launch query and the last wishlist product; null values are not written.
   */
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);

    try {
      if (mDefaultMppQueryOption != null)
        outState.putSerializable(MPP_QUERY_ORIGINAL_DATA, mDefaultMppQueryOption);

      if (mMultipleProduct != null)
        outState.putSerializable(CURRENT_MULTIPLE_PRODUCT_OBJECT, mMultipleProduct);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Hides the promo top bar; only a later onPromobarSuccess makes it visible again.
   */
  @OnClick(R.id.img_remove)
  public void removeTopTitle() {
    layoutTopBarTitle.setVisibility(View.GONE);
  }

  /**
   * Logs the promo-bar tap to Firebase and CleverTap from promoBarObj; the bar only becomes
   * visible after that object is set.
   */
  @OnClick(R.id.layoutTopBarTitle)
  public void layoutTopBarTitle() {
    FirebaseAnalyticsUtils.mppSelectPromotion(promoBarObj.getId(),promoBarObj.getName());
    CleverTapUtils.Companion.viewSelectPromotion(promoBarObj.getImage(),promoBarObj.getId(), promoBarObj.getName(), 1);
  }

  /**
   * Restores the two saved values, each only when its key exists and holds a non-null value. Since
   * this runs after onCreateView, a restored query replaces the one getData built for
   * mDefaultMppQueryOption, while mppQueryOption keeps the freshly built object.
   */
  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    if (savedInstanceState != null) {
      try {
        if (savedInstanceState.containsKey(MPP_QUERY_ORIGINAL_DATA)) {
          if (savedInstanceState.getSerializable(MPP_QUERY_ORIGINAL_DATA) != null)
            mDefaultMppQueryOption = (MPPQueryOption) savedInstanceState.getSerializable(MPP_QUERY_ORIGINAL_DATA);
        }

        if (savedInstanceState.containsKey(CURRENT_MULTIPLE_PRODUCT_OBJECT)) {
          if (savedInstanceState.getSerializable(CURRENT_MULTIPLE_PRODUCT_OBJECT) != null)
            mMultipleProduct = (MultipleProduct) savedInstanceState.getSerializable(CURRENT_MULTIPLE_PRODUCT_OBJECT);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Translates the fragment arguments into the query. KEY_SEARCH_BY picks a launch mode; each mode
   * reads TARGET_NAME/TARGET_VALUE and up to three category ids, records the deepest id present as
   * the category level, and may add brand, size or colour filters. Shared fields (target, type,
   * search key, sort, current filter) are then set and the result also becomes
   * mDefaultMppQueryOption. With no arguments nothing is set and mDefaultMppQueryOption stays
   * null.
   */
  private void getData() {
    try {
      Bundle bundle = getArguments();

      if (bundle != null) {
        String searchBy = bundle.getString("KEY_SEARCH_BY");
        // SelectedFilter falls back to 0 when absent, as Bundle.getInt does.
        int selectedFilter = bundle.getInt("SelectedFilter");

        if (bundle.getString("deeplink") != null) {
          firebaseDeeplink = bundle.getString("deeplink");
        }

        FilterObject filterObject = null;
        MPPCategory mppCategoryOption = new MPPCategory();
        // The analytics type starts as the raw searchBy value; HOME_CATEGORY_MPP, COLLECTION_MPP
        // and the search modes replace it.
        firebasePageType = searchBy;
        firebasePageValue = "";
        // A missing or unknown searchBy skips every case, leaving title, searchValue and searchKey
        // at their empty defaults.
        if (searchBy != null) {
          switch (searchBy) {
            // These four modes share one branch where the deepest supplied level wins. Example:
            // level 1 "10" and level 3 "30" give level 3, firebasePageValue "30", and one
            // CategoryObject carrying all three ids with level 2 null. With no level ids no
            // category is attached at all.
            case "BRAND_MPP":
            case "category_level_one":
            case "category_level_two":
            case "category_level_three":
              filterObject = new FilterObject();
              title = searchTitle = bundle.getString("TARGET_NAME");
              searchValue = bundle.getString("TARGET_VALUE");
              firebasePageValue = searchValue;
              filterObject.setId(searchValue);

              String idLevel1 = null;
              if (bundle.getString("KEY_CATEGORY_LEVEL_1") != null) {
                idLevel1 = bundle.getString("KEY_CATEGORY_LEVEL_1");
              }

              String idLevel2 = null;
              if (bundle.getString("KEY_CATEGORY_LEVEL_2") != null) {
                idLevel2 = bundle.getString("KEY_CATEGORY_LEVEL_2");
              }

              String idLevel3 = null;
              if (bundle.getString("KEY_CATEGORY_LEVEL_3") != null) {
                idLevel3 = bundle.getString("KEY_CATEGORY_LEVEL_3");
              }

              List<CategoryObject> categoryObjectList = new ArrayList<>();
              CategoryObject categoryObject = null;

              if (idLevel3 != null) {
                categoryObject = new CategoryObject();
                mppCategoryOption.setLevel(3);
                categoryObject.setLevel(3);
                firebasePageValue = idLevel3;
              } else if (idLevel2 != null) {
                categoryObject = new CategoryObject();
                mppCategoryOption.setLevel(2);
                categoryObject.setLevel(2);
                firebasePageValue = idLevel2;
              } else if (idLevel1 != null) {
                categoryObject = new CategoryObject();
                mppCategoryOption.setLevel(1);
                categoryObject.setLevel(1);
                firebasePageValue = idLevel1;
              }

              if (categoryObject != null) {
                categoryObject.setId_lv_1(idLevel1);

                categoryObject.setId_lv_2(idLevel2);

                categoryObject.setId_lv_3(idLevel3);

                categoryObjectList.add(categoryObject);
                mppCategoryOption.setMppCategories(categoryObjectList);
                mppQueryOption.setMppCategory(mppCategoryOption);
              }
              // Only BRAND_MPP keeps filterObject, so after the switch its TARGET_VALUE becomes a
              // single brand filter; the three category modes drop it.
              if (!searchBy.equals("BRAND_MPP")) filterObject = null;
              break;
            // Unlike the branch above, a CategoryObject is attached here even when no level id is
            // given, with its level left unset; the title comes from Target_Type rather than
            // TARGET_NAME, and filterObject survives as a brand filter.
            case "brand":
              filterObject = new FilterObject();
              searchTitle = bundle.getString("Target_Type");
              searchValue = bundle.getString("TARGET_VALUE");
              firebasePageValue = searchValue;
              filterObject.setId(searchValue);

              title = searchTitle;

              String brandIdLevel1 = null;
              brandIdLevel1 = bundle.getString("KEY_CATEGORY_LEVEL_1");

              String brandIdLevel2 = null;
              brandIdLevel2 = bundle.getString("KEY_CATEGORY_LEVEL_2");

              String brandIdLevel3 = null;

              brandIdLevel3 = bundle.getString("KEY_CATEGORY_LEVEL_3");

              List<CategoryObject> brandCategoryObjectList = new ArrayList<>();
              CategoryObject brandCategoryObject = new CategoryObject();

              if (brandIdLevel3 != null) {
                mppCategoryOption.setLevel(3);
                brandCategoryObject.setLevel(3);
                firebasePageValue = brandIdLevel3;
              } else if (brandIdLevel2 != null) {
                mppCategoryOption.setLevel(2);
                brandCategoryObject.setLevel(2);
                firebasePageValue = brandIdLevel2;
              } else if (brandIdLevel1 != null) {
                mppCategoryOption.setLevel(1);
                brandCategoryObject.setLevel(1);
                firebasePageValue = brandIdLevel1;
              }

              brandCategoryObject.setId_lv_1(brandIdLevel1);

              brandCategoryObject.setId_lv_2(brandIdLevel2);

              brandCategoryObject.setId_lv_3(brandIdLevel3);

              brandCategoryObjectList.add(brandCategoryObject);
              mppCategoryOption.setMppCategories(brandCategoryObjectList);
              mppQueryOption.setMppCategory(mppCategoryOption);
              break;
            // Builds one MPPCategory per supplied level and stores them through
            // setMppCategoryList. Example: levels 1 = "4" and 3 = "9" yield two entries, level 1
            // with id_lv_1 "4" and level 3 with id_lv_3 "9"; firebasePageValue ends as "9" because
            // each later check overwrites it.
            case "mpp_filter":
              filterObject = null;
              searchTitle = bundle.getString("TARGET_NAME");
              searchValue = bundle.getString("TARGET_VALUE");
              firebasePageValue = searchValue;
              title = searchTitle;
              String levelOne = null, levelTwo = null, levelThree = null;
              levelOne = bundle.getString("KEY_CATEGORY_LEVEL_1");

              levelTwo = bundle.getString("KEY_CATEGORY_LEVEL_2");

              levelThree = bundle.getString("KEY_CATEGORY_LEVEL_3");

              List<MPPCategory> mppCategoryList = new ArrayList<>();
              if (levelOne != null) {
                List<CategoryObject> catList = new ArrayList<>();
                MPPCategory mppCategory = new MPPCategory();
                CategoryObject categoryObjectNew = new CategoryObject();
                categoryObjectNew.setLevel(1);
                firebasePageValue = levelOne;

                categoryObjectNew.setId_lv_1(levelOne);
                catList.add(categoryObjectNew);
                mppCategory.setMppCategories(catList);
                mppCategoryList.add(mppCategory);
              }

              if (levelTwo != null) {
                List<CategoryObject> catList = new ArrayList<>();
                MPPCategory mppCategory = new MPPCategory();
                CategoryObject categoryObjectNew = new CategoryObject();
                categoryObjectNew.setLevel(2);
                firebasePageValue = levelTwo;

                categoryObjectNew.setId_lv_2(levelTwo);
                catList.add(categoryObjectNew);
                mppCategory.setMppCategories(catList);
                mppCategoryList.add(mppCategory);
              }

              if (levelThree != null) {
                List<CategoryObject> catList = new ArrayList<>();
                MPPCategory mppCategory = new MPPCategory();
                CategoryObject categoryObjectNew = new CategoryObject();
                categoryObjectNew.setLevel(3);
                firebasePageValue = levelThree;

                categoryObjectNew.setId_lv_3(levelThree);
                catList.add(categoryObjectNew);
                mppCategory.setMppCategories(catList);
                mppCategoryList.add(mppCategory);
              }
              mppQueryOption.setMppCategoryList(mppCategoryList);

              // Brand, size and colour come straight from the arguments, each applied only when
              // present and non-empty. A brand here also leaves filterObject set, so the shared
              // step after the switch rebuilds the brand list around the same object.
              if (bundle.getString("KEY_BRANDS") != null && !bundle.getString("KEY_BRANDS").isEmpty()) {
                filterObject = new FilterObject();
                filterObject.setId(bundle.getString("KEY_BRANDS"));

                FilterListObject filterListObject = new FilterListObject();
                List<FilterObject> objectList = new ArrayList<>();
                objectList.add(filterObject);
                filterListObject.setObjects(objectList);
                mppQueryOption.setBrandObjects(filterListObject);
              }

              if (bundle.getString("SIZES") != null && !bundle.getString("SIZES").isEmpty()) {
                FilterListObject filterListObject = new FilterListObject();
                filterListObject.setCategorySizeID(bundle.getString("SIZES"));
                mppQueryOption.setSizeObjects(filterListObject);
              }

              if (bundle.getString("COLOURS") != null && !bundle.getString("COLOURS").isEmpty()) {
                FilterObject colourFilterObject = new FilterObject();
                colourFilterObject.setId(bundle.getString("COLOURS"));

                FilterListObject filterListObject = new FilterListObject();
                List<FilterObject> objectList = new ArrayList<>();
                objectList.add(colourFilterObject);
                filterListObject.setObjects(objectList);
                mppQueryOption.setColorObject(filterListObject);
              }
              Log.e("MppCategory", "" + mppCategoryList.size());
              break;
            // Same deepest-level choice as the other modes, but the category also goes into
            // setFilterCategory, applyFilter is cleared, and searchValue is not read, so the
            // target object's id stays at its empty default.
            case "CATEGORY_MPP":
              firebasePageValue = bundle.getString("TARGET_VALUE");
              title = searchTitle = bundle.getString("TARGET_NAME");

              String catIdLevel1 = null;
              catIdLevel1 = bundle.getString("KEY_CATEGORY_LEVEL_1");

              String catIdLevel2 = null;
              catIdLevel2 = bundle.getString("KEY_CATEGORY_LEVEL_2");

              String catIdLevel3 = null;
              catIdLevel3 = bundle.getString("KEY_CATEGORY_LEVEL_3");

              List<CategoryObject> categoryList = new ArrayList<>();
              CategoryObject categoryObjectNew = new CategoryObject();

              if (catIdLevel3 != null) {
                mppCategoryOption.setLevel(3);
                categoryObjectNew.setLevel(3);
                firebasePageValue = catIdLevel3;
              } else if (catIdLevel2 != null) {
                mppCategoryOption.setLevel(2);
                categoryObjectNew.setLevel(2);
                firebasePageValue = catIdLevel2;
              } else if (catIdLevel1 != null) {
                mppCategoryOption.setLevel(1);
                categoryObjectNew.setLevel(1);
                firebasePageValue = catIdLevel1;
              }

              categoryObjectNew.setId_lv_1(catIdLevel1);

              categoryObjectNew.setId_lv_2(catIdLevel2);

              categoryObjectNew.setId_lv_3(catIdLevel3);

              categoryList.add(categoryObjectNew);
              mppCategoryOption.setMppCategories(categoryList);
              mppQueryOption.setApplyFilter(false);
              mppQueryOption.setFilterCategory(mppCategoryOption);
              mppQueryOption.setMppCategory(mppCategoryOption);
              break;
            // The analytics type is forced to "MPP"; when the level-3 id is present the title is
            // also copied into the category's name.
            case "HOME_CATEGORY_MPP":
              filterObject = null;
              firebasePageType = "MPP";
              title = searchTitle = bundle.getString("TARGET_NAME");
              String cateIdLevel1 = null;

              cateIdLevel1 = bundle.getString("KEY_CATEGORY_LEVEL_1");
              String catIdLevel2MPPFromHomeFurniture = null;
              catIdLevel2MPPFromHomeFurniture = bundle.getString("KEY_CATEGORY_LEVEL_2");
              String catIdLevel3MPPFromHomeFurniture = null;
              catIdLevel3MPPFromHomeFurniture = bundle.getString("KEY_CATEGORY_LEVEL_3");
              List<CategoryObject> catList = new ArrayList<>();
              CategoryObject catObj = new CategoryObject();

              if (catIdLevel3MPPFromHomeFurniture != null) {
                mppCategoryOption.setLevel(3);
                catObj.setLevel(3);
                firebasePageValue = catIdLevel3MPPFromHomeFurniture;
                if (title != null && !title.isEmpty()) {
                  catObj.setName(title);
                }
              } else if (catIdLevel2MPPFromHomeFurniture != null) {
                mppCategoryOption.setLevel(2);
                catObj.setLevel(2);
                firebasePageValue = catIdLevel2MPPFromHomeFurniture;
              } else if (cateIdLevel1 != null) {
                mppCategoryOption.setLevel(1);
                catObj.setLevel(1);
                firebasePageValue = cateIdLevel1;
              }

              catObj.setId_lv_1(cateIdLevel1);
              catObj.setId_lv_2(catIdLevel2MPPFromHomeFurniture);
              catObj.setId_lv_3(catIdLevel3MPPFromHomeFurniture);
              catList.add(catObj);
              mppCategoryOption.setMppCategories(catList);
              mppQueryOption.setApplyFilter(false);
              mppQueryOption.setFilterCategory(mppCategoryOption);
              mppQueryOption.setMppCategory(mppCategoryOption);

              break;
            // Any non-null KEY_BRANDS, even an empty one, becomes a brand filter here. The
            // category object is always attached, with its level left unset when no id is given.
            case "WHATS_NEW":
            case "whatisnew":
            case "SALE":
            case "sale":
              filterObject = null;
              searchTitle = bundle.getString("TARGET_NAME");
              searchValue = bundle.getString("TARGET_VALUE");
              firebasePageValue = searchValue;
              title = searchTitle;
              String catMpp1 = null;
              catMpp1 = bundle.getString("KEY_CATEGORY_LEVEL_1");
              String catMpp2 = null;
              catMpp2 = bundle.getString("KEY_CATEGORY_LEVEL_2");
              String catMpp3 = null;
              catMpp3 = bundle.getString("KEY_CATEGORY_LEVEL_3");
              String brandKey = null;
              brandKey = bundle.getString("KEY_BRANDS");

              List<CategoryObject> catList1 = new ArrayList<>();
              CategoryObject catObj1 = new CategoryObject();
              if (catMpp3 != null) {
                mppCategoryOption.setLevel(3);
                catObj1.setLevel(3);
                firebasePageValue = catMpp3;
              } else if (catMpp2 != null) {
                mppCategoryOption.setLevel(2);
                catObj1.setLevel(2);
                firebasePageValue = catMpp2;
              } else if (catMpp1 != null) {
                mppCategoryOption.setLevel(1);
                catObj1.setLevel(1);
                firebasePageValue = catMpp1;
              }

              if (brandKey != null) {
                filterObject = new FilterObject();
                filterObject.setId(brandKey);

                FilterListObject filterListObject = new FilterListObject();
                List<FilterObject> objectList = new ArrayList<>();
                objectList.add(filterObject);
                filterListObject.setObjects(objectList);
                mppQueryOption.setBrandObjects(filterListObject);
              }

              catObj1.setId_lv_1(catMpp1);
              catObj1.setId_lv_2(catMpp2);
              catObj1.setId_lv_3(catMpp3);
              catList1.add(catObj1);
              mppCategoryOption.setMppCategories(catList1);

              mppQueryOption.setMppCategory(mppCategoryOption);

              break;
            // Here a level counts only when non-null and non-empty, so an empty
            // KEY_CATEGORY_LEVEL_3 falls through to level 2. The title is not read in this branch,
            // so the target name stays empty; an optional SEARCH argument fills searchKey.
            case "SUPER_SALE":
            case "supersale":
            case "landing_page":
            case "LANDING_PAGE":
              filterObject = null;
              searchValue = bundle.getString("TARGET_VALUE");
              firebasePageValue = searchValue;
              String catMppLP1 = null;
              catMppLP1 = bundle.getString("KEY_CATEGORY_LEVEL_1");
              String catMppLP2 = null;
              catMppLP2 = bundle.getString("KEY_CATEGORY_LEVEL_2");
              String catMppLP3 = null;
              catMppLP3 = bundle.getString("KEY_CATEGORY_LEVEL_3");

              List<CategoryObject> catListLP = new ArrayList<>();
              CategoryObject catObjLp = new CategoryObject();

              if (catMppLP3 != null && !catMppLP3.isEmpty()) {
                mppCategoryOption.setLevel(3);
                catObjLp.setLevel(3);
                firebasePageValue = catMppLP3;
              } else if (catMppLP2 != null && !catMppLP2.isEmpty()) {
                mppCategoryOption.setLevel(2);
                catObjLp.setLevel(2);
                firebasePageValue = catMppLP2;
              } else if (catMppLP1 != null && !catMppLP1.isEmpty()) {
                mppCategoryOption.setLevel(1);
                catObjLp.setLevel(1);
                firebasePageValue = catMppLP1;
              }

              catObjLp.setId_lv_1(catMppLP1);

              catObjLp.setId_lv_2(catMppLP2);

              catObjLp.setId_lv_3(catMppLP3);

              catListLP.add(catObjLp);
              mppCategoryOption.setMppCategories(catListLP);
              mppQueryOption.setApplyFilter(false);
              mppQueryOption.setFilterCategory(mppCategoryOption);
              mppQueryOption.setMppCategory(mppCategoryOption);

              /*Add Size*/
              FilterListObject filterListObject = new FilterListObject();
              if (bundle.getString("SIZES") != null && !bundle.getString("SIZES").isEmpty()) {
                filterListObject.setCategorySizeID(bundle.getString("SIZES"));
                mppQueryOption.setSizeObjects(filterListObject);
              }
              if (bundle.getString("SEARCH") != null && !bundle.getString("SEARCH").isEmpty()) {
                searchKey = bundle.getString("SEARCH");
              }

              break;
            // Only title and value are read; no category or filter is attached and the analytics
            // type is forced to COLLECTION_MPP.
            case "COLLECTION_MPP":
            case "collection":
              filterObject = null;
              searchTitle = bundle.getString("TARGET_NAME");
              searchValue = bundle.getString("TARGET_VALUE");
              firebasePageValue = searchValue;
              title = searchTitle;
              firebasePageType = "COLLECTION_MPP";
              break;
            // Search launches take the query text from TARGET_VALUE for both the title and
            // searchKey; the non-empty searchKey later drives the updateSearchData calls in
            // onSuccess.
            case "SEARCH_BY_KEY":
            case "SEARCH":
            case "search_mpp":
            case "search":
              filterObject = null;
              searchTitle = bundle.getString("TARGET_VALUE");
              searchKey = bundle.getString("TARGET_VALUE");
              firebasePageType = FirebaseConstants.Parameter.SEARCH_MPP.toString();
              firebasePageValue = searchTitle;
              break;
          }
        }

        // Applied to every launch mode: the target object pairs the title with searchValue,
        // fromSearchMPP is always true, and the sort starts as mSortByDefault.
        FilterObject targetObject = new FilterObject();
        targetObject.setName(title);
        targetObject.setId(searchValue);
        mppQueryOption.setTargetObject(targetObject);

        mppQueryOption.setFromSearchMPP(true);
        mppQueryOption.setType(searchBy);
        mppQueryOption.setSearchKey(searchKey);
        mppQueryOption.setSort_by(mSortByDefault);
        mppQueryOption.setSearchCategory(searchTitle);
        mppQueryOption.setCurrentFilter(selectedFilter);

        // A surviving filterObject becomes the sole brand filter, replacing any brand list set in
        // the switch; applyFilter is cleared, so onSuccess neither sends an applyFilter event nor
        // sets the last-screen flags for this load.
        if (filterObject != null) {
          List<FilterObject> filterObjectList = new ArrayList<>();
          filterObjectList.add(filterObject);
          mppQueryOption.setApplyFilter(false);

          FilterListObject filterListObject = new FilterListObject();
          filterListObject.setObjects(filterObjectList);
          mppQueryOption.setBrandObjects(filterListObject);
        }

        // Both fields now reference the same object, so in-place edits such as setSort_by reach
        // both until mppQueryOption is replaced by a filter result.
        mDefaultMppQueryOption = mppQueryOption;
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Handles the filter screen outcome that onActivityResult repackages: code 222 applies a new
   * query, 333 clears all filters, any other value is ignored.
   */
  public void OnFilterChangeListener(Intent intent) {
    int actionFilter = intent.getIntExtra("INTENT_MPP_FILTER", 0);

    switch (actionFilter) {
      case 222:
        try {
          collapseAppliedCriteriaList();

          // Paging restarts at page 1 and firstVisibleItem is zeroed, so a later grid/list switch
          // does not jump to a row of the old result set.
          currentPage = 1;
          firstVisibleItem = 0;
          pageCount = 1;

          // The deserialized query replaces mppQueryOption, ending its link with
          // mDefaultMppQueryOption.
          mppQueryOption = (MPPQueryOption) intent.getSerializableExtra("INTENT_MPP_QUERY_OPTION");
          mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), true, true);

          // Chips are rebuilt after the request is sent; onSuccess attaches them to the header
          // only on a refreshed response.
          getFilterCreteriaFromQueryOption(mppQueryOption);

          // The count comes from the filter screen, defaulting to 0.
          int countFilterNumber = intent.getIntExtra("INTENT_FILTER_COUNT", 0);
          filterCount = countFilterNumber;
          customTabBarFilterBy.setFilterCount(countFilterNumber);

          break;
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        break;
      case 333:
        try {
          clear_all_filter();
          break;
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Resets to the launch query and reloads page 1, then empties the chip list, hides the chip area
   * and zeroes the tab count. If getData found no arguments, the launch query is null and
   * mppQueryOption becomes null too.
   */
  private void clear_all_filter() {
    try {
      currentPage = 1;
      pageCount = 1;
      mppQueryOption = mDefaultMppQueryOption;
      mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), true, true);


      if (filterCreterias != null)
        filterCreterias.clear();

      layoutFilterCreteria.setVisibility(View.GONE);
      customTabBarFilterBy.setFilterCount(0);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Rebuilds filterCreterias from a query. When the query carries a multifilter list, chips come
   * from each list entry (brands, colours, conditions, price, sizes, others) plus matching typed
   * objects; otherwise chips come from the brand, colour, condition, price, size, category and
   * in-stock fields. A key=ids string joined by & is assembled alongside, and the last chip added
   * is clear-all.
   */
  private void getFilterCreteriaFromQueryOption(MPPQueryOption mppQueryOption) {
    try {
      filterCreterias = new ArrayList<>();

      StringBuilder stringBuilderQuery = new StringBuilder();

      if (mppQueryOption.getMultifilterList() != null) {
        // Presence checks read the field this.mppQueryOption while the loops read the parameter;
        // in the one caller shown the parameter is that same field.
        if (this.mppQueryOption.getFilterCategory() != null) {
          StringBuilder stringBuilder = new StringBuilder();
          for (FilterObject filterObject : mppQueryOption.getFilterCategory().getFilterListObject().getObjects()) {
            // Only entries with a name become chips and contribute ids; ids are comma-joined, so
            // ids 3 and 7 give "3,7".
            if (filterObject.getName() != null) {
              FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
              filterCreterias.add(filterCreteria);

              if (!stringBuilder.toString().isEmpty())
                stringBuilder.append(",");

              stringBuilder.append(filterObject.getId());
            }
          }

          // The category part is skipped when empty or when the joined text is literally "null".
          if (!stringBuilder.toString().isEmpty() && !stringBuilder.toString().equalsIgnoreCase("null")) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("category=" + stringBuilder.toString());
          }
        }

        for (MultifilterListObject multifilterListObject : mppQueryOption.getMultifilterList()) {
          // For a brands entry with typed brand objects, the query part carries both sets, typed
          // ids "2,5" giving brands=2,5 followed by a comma and the multifilter ids; every
          // multifilter item also becomes a type-1 chip.
          if (multifilterListObject.getKey().equalsIgnoreCase("brands")) {

            if (this.mppQueryOption.getBrandObjects() != null && multifilterListObject.getKey().equalsIgnoreCase("brands")) {
              StringBuilder stringBuilder = new StringBuilder();
              for (FilterObject filterObject : mppQueryOption.getBrandObjects().getObjects()) {
                if (filterObject.getName() != null) {
                  FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
                  filterCreterias.add(filterCreteria);

                  if (!stringBuilder.toString().isEmpty())
                    stringBuilder.append(",");

                  stringBuilder.append(filterObject.getId());
                }
              }

              if (!stringBuilder.toString().isEmpty()) {
                if (!stringBuilderQuery.toString().isEmpty())
                  stringBuilderQuery.append("&");

                for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                  FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                  filterCreterias.add(filterCreteria);
                }

                stringBuilderQuery.append(multifilterListObject.getKey()
                  + "=" + stringBuilder.toString()
                  + "," + multifilterListObject.getIds());
              }
            } else {
              // Without typed objects for this key, the multifilter items alone supply the chips
              // and the ids.
              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              stringBuilderQuery.append(multifilterListObject.getKey() + "=" + multifilterListObject.getIds().toString());
            }
          } else if (multifilterListObject.getKey().equalsIgnoreCase("colours")) {
            if (this.mppQueryOption.getColorObject() != null && multifilterListObject.getKey().equalsIgnoreCase("colours")) {
              StringBuilder stringBuilder = new StringBuilder();
              for (FilterObject filterObject : mppQueryOption.getColorObject().getObjects()) {
                if (filterObject.getName() != null) {
                  FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
                  filterCreterias.add(filterCreteria);

                  if (!stringBuilder.toString().isEmpty())
                    stringBuilder.append(",");

                  stringBuilder.append(filterObject.getId());
                }
              }

              if (!stringBuilder.toString().isEmpty()) {
                if (!stringBuilderQuery.toString().isEmpty())
                  stringBuilderQuery.append("&");

                for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                  FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                  filterCreterias.add(filterCreteria);
                }

                stringBuilderQuery.append(multifilterListObject.getKey()
                  + "=" + stringBuilder.toString()
                  + "," + multifilterListObject.getIds());
              }
            } else {
              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              stringBuilderQuery.append(multifilterListObject.getKey() + "=" + multifilterListObject.getIds().toString());
            }
          } else if (multifilterListObject.getKey().equalsIgnoreCase("conditions")) {
            if (this.mppQueryOption.getConditionObjects() != null && multifilterListObject.getKey().equalsIgnoreCase("conditions")) {
              StringBuilder stringBuilder = new StringBuilder();
              for (FilterObject filterObject : mppQueryOption.getConditionObjects().getObjects()) {
                if (filterObject.getName() != null) {
                  FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
                  filterCreterias.add(filterCreteria);

                  if (!stringBuilder.toString().isEmpty())
                    stringBuilder.append(",");

                  stringBuilder.append(filterObject.getId());
                }
              }

              if (!stringBuilder.toString().isEmpty()) {
                if (!stringBuilderQuery.toString().isEmpty())
                  stringBuilderQuery.append("&");

                for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                  FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                  filterCreterias.add(filterCreteria);
                }

                stringBuilderQuery.append(multifilterListObject.getKey()
                  + "=" + stringBuilder.toString()
                  + "," + multifilterListObject.getIds());
              }
            } else {
              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              stringBuilderQuery.append(multifilterListObject.getKey() + "=" + multifilterListObject.getIds().toString());
            }
          } else if (multifilterListObject.getKey().equalsIgnoreCase("price")) {
            // A typed price range yields one type-5 chip whose id is the range itself; in that
            // case the multifilter items are not turned into chips.
            if (this.mppQueryOption.getRangePriceObjects() != null && multifilterListObject.getKey().equalsIgnoreCase("price")) {
              FilterCreteria filterCreteria = new FilterCreteria(mppQueryOption.getRangePriceObjects().getId(), 5, mppQueryOption.getRangePriceObjects().getName(), mppQueryOption.getRangePriceObjects().getName());
              filterCreterias.add(filterCreteria);

              if (!mppQueryOption.getRangePriceObjects().getId().isEmpty()) {
                if (!stringBuilderQuery.toString().isEmpty())
                  stringBuilderQuery.append("&");

                stringBuilderQuery.append("price=" + mppQueryOption.getRangePriceObjects().getId());
              }
            } else {
              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              stringBuilderQuery.append(multifilterListObject.getKey() + "=" + multifilterListObject.getIds().toString());
            }
          } else if (multifilterListObject.getKey().equalsIgnoreCase("sizes")) {
            // Size chips also carry the size name; here the query part is appended even when no
            // typed size had a name.
            if (this.mppQueryOption.getFilterSizeObjects() != null && multifilterListObject.getKey().equalsIgnoreCase("sizes")) {
              StringBuilder stringBuilder = new StringBuilder();
              for (FilterObject filterObject : mppQueryOption.getFilterSizeObjects()) {
                if (filterObject.getName() != null) {
                  FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
                  filterCreteria.setSizeName(filterObject.getSizeName());
                  filterCreterias.add(filterCreteria);

                  if (!stringBuilder.toString().isEmpty())
                    stringBuilder.append(",");

                  stringBuilder.append(filterObject.getId());
                }
              }

              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              stringBuilderQuery.append(multifilterListObject.getKey()
                + "=" + stringBuilder.toString()
                + "," + multifilterListObject.getIds());
            } else {
              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              stringBuilderQuery.append(multifilterListObject.getKey() + "=" + multifilterListObject.getIds());
            }
          } else {
            // Any other key becomes type-1 chips keyed by the list key; only_available
            // additionally adds an =1 part.
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            if (multifilterListObject.getKey().equalsIgnoreCase("price")) {
              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }
            } else if (multifilterListObject.getKey().equalsIgnoreCase("only_available")) {
              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterObject.getKey());
                filterCreterias.add(filterCreteria);
              }

              if (!stringBuilderQuery.toString().isEmpty())
                stringBuilderQuery.append("&");

              stringBuilderQuery.append(multifilterListObject.getKey() + "=" + "1");
            } else {
              for (MultifilterObject multifilterObject : multifilterListObject.getObjects()) {
                FilterCreteria filterCreteria = new FilterCreteria(multifilterObject.getId(), 1, multifilterObject.getName(), multifilterListObject.getKey());
                filterCreterias.add(filterCreteria);
              }
            }

            stringBuilderQuery.append(multifilterListObject.getKey() + "=" + multifilterListObject.getIds().toString());
          }
        }
      } else {
        // Without a multifilter list, each typed field is read directly. Chip types come from the
        // objects themselves except price (5) and in-stock (8, fixed id IN_STOCK with the
        // localized label as text).
        if (this.mppQueryOption.getBrandObjects() != null) {
          StringBuilder stringBuilder = new StringBuilder();
          for (FilterObject filterObject : mppQueryOption.getBrandObjects().getObjects()) {
            if (filterObject.getName() != null) {
              FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
              filterCreterias.add(filterCreteria);

              if (!stringBuilder.toString().isEmpty())
                stringBuilder.append(",");

              stringBuilder.append(filterObject.getId());
            }
          }

          if (!stringBuilder.toString().isEmpty()) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("brand" + "=" + stringBuilder.toString());
          }
        }

        if (this.mppQueryOption.getColorObject() != null) {
          StringBuilder stringBuilder = new StringBuilder();
          for (FilterObject filterObject : mppQueryOption.getColorObject().getObjects()) {
            if (filterObject.getName() != null) {
              FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
              filterCreterias.add(filterCreteria);

              if (!stringBuilder.toString().isEmpty())
                stringBuilder.append(",");

              stringBuilder.append(filterObject.getId());
            }
          }

          if (!stringBuilder.toString().isEmpty()) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("color" + "=" + stringBuilder.toString());
          }
        }

        if (this.mppQueryOption.getConditionObjects() != null) {
          StringBuilder stringBuilder = new StringBuilder();
          for (FilterObject filterObject : mppQueryOption.getConditionObjects().getObjects()) {
            if (filterObject.getName() != null) {
              FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
              filterCreterias.add(filterCreteria);

              if (!stringBuilder.toString().isEmpty())
                stringBuilder.append(",");

              stringBuilder.append(filterObject.getId());
            }
          }

          if (!stringBuilder.toString().isEmpty()) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("condition" + "=" + stringBuilder.toString());
          }
        }

        if (this.mppQueryOption.getRangePriceObjects() != null) {
          FilterCreteria filterCreteria = new FilterCreteria(mppQueryOption.getRangePriceObjects().getId(), 5, mppQueryOption.getRangePriceObjects().getName(), mppQueryOption.getRangePriceObjects().getName());
          filterCreterias.add(filterCreteria);

          if (!mppQueryOption.getRangePriceObjects().getId().isEmpty()) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("price=" + mppQueryOption.getRangePriceObjects().getId());
          }
        }

        if (this.mppQueryOption.getFilterSizeObjects() != null) {
          StringBuilder stringBuilder = new StringBuilder();
          for (FilterObject filterObject : mppQueryOption.getFilterSizeObjects()) {
            if (filterObject.getName() != null) {
              FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
              filterCreteria.setSizeName(filterObject.getSizeName());
              filterCreterias.add(filterCreteria);

              if (!stringBuilder.toString().isEmpty())
                stringBuilder.append(",");

              stringBuilder.append(filterObject.getId());
            }
          }

          if (!stringBuilder.toString().isEmpty()) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("size" + "=" + stringBuilder.toString());
          }
        }

        if (this.mppQueryOption.getFilterCategory() != null) {
          StringBuilder stringBuilder = new StringBuilder();
          for (FilterObject filterObject : mppQueryOption.getFilterCategory().getFilterListObject().getObjects()) {
            if (filterObject.getName() != null) {
              FilterCreteria filterCreteria = new FilterCreteria(filterObject.getId(), filterObject.getType(), filterObject.getName(), filterObject.getName());
              filterCreterias.add(filterCreteria);

              if (!stringBuilder.toString().isEmpty())
                stringBuilder.append(",");

              stringBuilder.append(filterObject.getId());
            }
          }

          if (!stringBuilder.toString().isEmpty() && !stringBuilder.toString().equalsIgnoreCase("null")) {
            if (!stringBuilderQuery.toString().isEmpty())
              stringBuilderQuery.append("&");

            stringBuilderQuery.append("category=" + stringBuilder.toString());
          }
        }

        if (this.mppQueryOption.isItemsInStockSelected()) {
          FilterCreteria filterCreteria = new FilterCreteria("IN_STOCK", 8, getString(R.string.filter_items_in_stock), getString(R.string.filter_items_in_stock));
          filterCreterias.add(filterCreteria);

          if (!stringBuilderQuery.toString().isEmpty())
            stringBuilderQuery.append("&");

          stringBuilderQuery.append(getString(R.string.filter_items_in_stock) + "=1");
        }
      }

      // The clear-all chip has an empty id; selecting it reaches clear_all_filter through type 9
      // in the chip listener.
      FilterCreteria filterCreteria = new FilterCreteria("", 9, getString(R.string.clear_all), getString(R.string.clear_all));
      filterCreterias.add(filterCreteria);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Sets up the product list: a two-column grid where header and footer rows span the full width,
   * an empty adapter, and a scroll listener that starts paging near the end.
   */
  private void createRecyclerView() {
    try {
      rclMultipleProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
      mMPPAdapter = new MPPAdapter(getActivity(), this, 0, false, 0);
      mLayoutManager = new GridLayoutManager(getActivity(), 2);

      rclMultipleProduct.setLayoutManager(mLayoutManager);

      // Item change animations take no time, so in-place updates such as wishlist or sold state
      // redraw at once.
      rclMultipleProduct.getItemAnimator().setChangeDuration(0);

      // Header and footer return the span count (2) and every product returns 1, so products sit
      // two per row under a full-width header.
      mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return ((mMPPAdapter.hasHeader() && mMPPAdapter.isHeader(position)) || (mMPPAdapter.hasFooter() && mMPPAdapter.isFooter(position)))
            ? mLayoutManager.getSpanCount()
            : 1;
        }
      });

      RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);

          // Tracked on every scroll, up or down, so setLayoutManager can restore the position.
          firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

          // Only downward scrolls can trigger paging.
          if (dy > 0) {
            visibleItemCount = mLayoutManager.getChildCount();
            // Two positions are taken off the adapter count, matching the one header and one
            // footer view this fragment attaches.
            totalItemCount = mLayoutManager.getItemCount() - 2;
            pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            if (!loading) {
              // Near-end threshold: with more than 10 items it sits 5 before the end, with 6 to 10
              // items 2 before, with 5 or fewer at the count itself. Example: 20 items give 15, so
              // 6 visible rows starting at position 10 (6 + 10 = 16) start the next page.
              int threshold = totalItemCount > 10 ? totalItemCount - 5 : (totalItemCount <= 5 ? totalItemCount : totalItemCount - 2);
              if ((visibleItemCount + pastVisibleItems) >= threshold) {
                // More pages remain: show the spinner and fetch. Otherwise the back-to-top link
                // marks the end of the list.
                if (currentPage < pageCount) {
                  hyperLinkBackToTop.setVisibility(View.GONE);
                  btnLoadMore.setVisibility(View.GONE);
                  aviLoadMore.setVisibility(View.VISIBLE);
                  startLoadMore();
                } else {
                  btnLoadMore.setVisibility(View.GONE);
                  hyperLinkBackToTop.setVisibility(View.VISIBLE);
                  aviLoadMore.setVisibility(View.GONE);
                }
                // Set in both cases, so after the last page the listener stops re-evaluating until
                // onSuccess or a cancelled retry clears it.
                loading = true;
              }
            }
          }
        }
      };

      rclMultipleProduct.addOnScrollListener(onScrollListener);

      // The adapter starts empty; products arrive through onSuccess.
      mMPPAdapter.setData(new ArrayList<MultipleProduct>());
      rclMultipleProduct.setAdapter(mMPPAdapter);

    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void createSortByRecyclerView() {
    try {
      rvSortBy.setLayoutManager(new LinearLayoutManager(getActivity()));

      sortAdapter = new SortByAdapter(getActivity(), this);

      // The sort list stays empty until the first response supplies its sort options.
      sortAdapter.setData(new ArrayList<SortOptions>());
      rvSortBy.setAdapter(sortAdapter);

    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Inflates the header (banner poster plus collapsible chip area) and the footer (spinner,
   * back-to-top link, load-more button), wires their clicks, and hands the header to the adapter;
   * the footer is attached later by onSuccess only when results exist.
   */
  private void createHeaderFooter() {
    try {

      View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_mpp_header, rclMultipleProduct, false);
      poster_1x2 = header.findViewById(R.id.poster_1x2);

      flowCriteria = header.findViewById(R.id.flowlayout);
      layoutFilterCreteria = header.findViewById(R.id.layoutFilterCreteria);
      btnShowFilterCreteria = header.findViewById(R.id.btnShowFilterCreteria);

      // Chips flow in rows; alignment follows the session's layout direction, right for RTL and
      // left otherwise.
      FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
      flowLayoutManager1.setAutoMeasureEnabled(true);
      if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        flowLayoutManager1.setAlignment(Alignment.RIGHT);
      } else {
        flowLayoutManager1.setAlignment(Alignment.LEFT);
      }
      flowCriteria.setLayoutManager(flowLayoutManager1);

      btnShowFilterCreteria.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // Toggles the chip area: collapsing restores the fixed height and scrolls to position
            // 1, expanding switches to wrap_content and rotates the arrow by 180 degrees.
            if (isExpand) {
              collapseAppliedCriteriaList();
              rclMultipleProduct.scrollToPosition(1);
            } else {
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

              isExpand = true;
              layoutFilterCreteria.setLayoutParams(layoutParams);

              btnShowFilterCreteria.setRotation(180);
            }
          } catch (Exception exception) {
            exception.printStackTrace();
          }
        }
      });

      footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mpp_footer, rclMultipleProduct, false);
      aviLoadMore = footerView.findViewById(R.id.load_more);
      hyperLinkBackToTop = footerView.findViewById(R.id.hyperLink_back_to_top);
      btnLoadMore = footerView.findViewById(R.id.btnLoadMore);

      hyperLinkBackToTop.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          rclMultipleProduct.scrollToPosition(0);
        }
      });

      // Starts the next page straight from the footer button, hiding the button while the spinner
      // shows.
      btnLoadMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          btnLoadMore.setVisibility(View.GONE);
          aviLoadMore.setVisibility(View.VISIBLE);

          startLoadMore();
        }
      });

      // Logs the banner tap and navigates through homeButtonClick with a ShopHomePoster copied
      // from mppTopBanner; before any banner arrives mppTopBanner is null and the resulting
      // exception is only logged.
      poster_1x2.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          try {
            FirebaseAnalyticsUtils.mppSelectPromotion(mppTopBanner.getId(), mppTopBanner.getName());
            CleverTapUtils.Companion.viewSelectPromotion(mppTopBanner.getImage(),mppTopBanner.getId(), mppTopBanner.getName(), 1);
            homeButtonClick(setShopHomePosterObj(mppTopBanner));
          } catch (Exception exception) {
            exception.printStackTrace();
          }
        }
      });

      mMPPAdapter.setHeaderView(header);

    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Collapses the chip area to the order_detail_height dimension and resets the arrow; only a
   * missing resource is caught here.
   */
  private void collapseAppliedCriteriaList() {
    try {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.order_detail_height));

      isExpand = false;
      layoutFilterCreteria.setLayoutParams(layoutParams);
      btnShowFilterCreteria.setRotation(0);
    } catch (Resources.NotFoundException exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Copies banner fields into a ShopHomePoster, with target_type filling both target type and
   * type. A null banner makes the first getter throw after the poster exists, so an empty poster
   * is returned.
   */
  private ShopHomePoster setShopHomePosterObj(HomeLandingBannerVo obj) {
    ShopHomePoster poster = null;
    try {
      poster = new ShopHomePoster();
      poster.setId(obj.getId());
      poster.setTitle(obj.getTitle());
      poster.setImage(obj.getImage());
      poster.setPriority(obj.getPriority());
      poster.setCategory_level(obj.getCategory_level());
      poster.setDeepLink(obj.getDeep_link());
      poster.setTarget_name(obj.getTarget_name());
      poster.setTarget_type(obj.getTarget_type());
      poster.setTarget_value(obj.getTarget_value());
      poster.setType(obj.getTarget_type());
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return poster;
  }

  private void createTabBarListener() {
    try {

      customTabBarViewBy.setOnFilterTabBarClickListener(new CustomFilterTabBar.OnFilterTabBarClickListener() {
        @Override
        public void OnFilterTabBarClick(boolean isClicked) {
          FirebaseAnalyticsUtils.mppViewTap(isClicked ? "View:List" : "View:Grid");

          Utils.hideKeyBoard(getActivity());

          unFocusSortBy();

          // isClicked selects list (1) and unclicked selects grid (2); see setLayoutManager.
          setLayoutManager(isClicked ? 1 : 2);
        }
      });

      customTabBarSortBy.setOnFilterTabBarClickListener(new CustomFilterTabBar.OnFilterTabBarClickListener() {
        @Override
        public void OnFilterTabBarClick(boolean isClicked) {
          Utils.hideKeyBoard(getActivity());
          if (isClicked) {
            FirebaseAnalyticsUtils.mppSortTap();
            // The sort panel is shown by moving it to translationY 1 and hidden by moving it up by
            // the root's height, each over 200 ms.
            linearLayoutContentSortBy.animate().translationY(1).setDuration(200).start();
          } else {
            linearLayoutContentSortBy.animate().translationY(-layoutRoot.getHeight()).setDuration(200).start();
          }
        }
      });

      customTabBarFilterBy.setOnFilterTabBarClickListener(new CustomFilterTabBar.OnFilterTabBarClickListener() {
        @Override
        public void OnFilterTabBarClick(boolean isClicked) {
          FirebaseAnalyticsUtils.mppFilterTap();

          Utils.hideKeyBoard(getActivity());

          unFocusSortBy();

          // Opens the filter screen with both the current and the launch query; its result comes
          // back through onActivityResult as code 111.
          Intent intent = new Intent(getActivity(), MutliFilterActivity.class);
          intent.putExtra("INTENT_MPP_QUERY_OPTION", mppQueryOption);
          intent.putExtra("INTENT_MPP_QUERY_OPTION_INITIAL", mDefaultMppQueryOption);

          startActivityForResult(intent, 111);
        }
      });
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Switches between a two-column grid (type 2) and a single-column list (any other value). The
   * adapter is told the mode (0 grid, 1 list) and set again so rows bind with the new item layout,
   * then the list returns to firstVisibleItem.
   */
  public void setLayoutManager(int type) {
    try {
      if (type == 2) {
        // A new grid manager needs its own span lookup, since the one from createRecyclerView
        // belongs to the old manager; mLayoutManager is also what the scroll listener reads.
        mLayoutManager = new GridLayoutManager(getActivity(), type);
        rclMultipleProduct.setLayoutManager(mLayoutManager);
        mMPPAdapter.changeView(0);
        rclMultipleProduct.setAdapter(mMPPAdapter);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            return ((mMPPAdapter.hasHeader() && mMPPAdapter.isHeader(position)) || (mMPPAdapter.hasFooter() && mMPPAdapter.isFooter(position)))
              ? mLayoutManager.getSpanCount()
              : 1;
          }
        });
      } else {
        rclMultipleProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMPPAdapter.changeView(1);
        rclMultipleProduct.setAdapter(mMPPAdapter);
      }

      rclMultipleProduct.scrollToPosition(firstVisibleItem);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Advances currentPage before requesting so the call asks for the next page; both flags are
   * false, unlike the refresh requests.
   */
  private void startLoadMore() {
    try {
      currentPage += 1;
      aviLoadMore.setVisibility(View.VISIBLE);

      mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), false, false);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Registers the product broadcast receiver on every resume, replacing any earlier one, and logs
   * the screen and list views with the analytics context from getData.
   */
  @Override
  public void onResume() {
    super.onResume();
    try {
      registerOpenProductDetailBroadCast();

      FirebaseAnalyticsUtils.viewScreenEvent(firebasePageType, firebasePageValue, null, null);
      FirebaseAnalyticsUtils.viewMppList(firebasePageType, firebasePageValue, firebaseDeeplink);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Maps the error code to CommonError and reacts only while the fragment is attached. A network
   * error always offers a retry, server and data errors are surfaced only on page 1, and a result
   * error always shows a toast; the spinner is hidden for any page past the first. For later pages
   * nothing else is shown, and loading is not cleared here.
   */
  @Override
  public void onFailure(MessageError messageError) {
    try {
      CommonError error = CommonError.fromInt(messageError.getCode());

      if (currentPage != 1) {
        aviLoadMore.setVisibility(View.GONE);
      }

      if (isAdded()) {
        switch (error) {
          case NETWORK_ERROR:
            //no Internet
            //noinspection ConstantConditions
            Utils.showRetryDialog(getActivity(), getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                // The retry repeats currentPage; the refresh flags are true only on page 1, so a
                // failure on page 3 retries page 3 without refreshing.
                mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), currentPage == 1, currentPage == 1);
              }
            }, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Cancelling clears loading so a later scroll can try paging again.
                loading = false;
              }
            });
            break;
          case SERVER_ERROR:
            if (currentPage == 1) {
              //Server error but first load
              //noinspection ConstantConditions
              Utils.showRetryDialog(getActivity(), getString(R.string.msg_unexpected_sending_request), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), true, true);
                }
              }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  loading = false;
                }
              });
            }
            break;
          case DATA_ERROR:
            if (currentPage == 1) {
              //Data error but first load
              //noinspection ConstantConditions
              Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
            }
            break;
          case RESULT_ERROR:
            //send API fail
            //noinspection ConstantConditions
            Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
            break;
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Applies a product response: handles a server redirect, updates paging and sort options,
   * attaches or removes the footer and banner, shows the empty state or the products (replace on
   * isRefresh, append otherwise), rebuilds the chip adapter on refresh, and sends analytics.
   */
  @Override
  public void onSuccess(MultipleProductResponse multipleProductResponse, boolean isRefresh) {
    try {
      // The last-screen flags are cleared on every response and set again below only when a
      // filtered query returns nothing.
      HomeMppFragment.needToLoadLastScreen = false;
      if (mActivity != null) {
        mActivity.needToLoadLastMpp = false;
      }

      // A redirect replaces the listing: the deep link opens in DeepLinkingActivity and nothing
      // else is applied, so loading and paging keep their previous values.
      if (multipleProductResponse.getRedirection() != null) {
        Intent intent = new Intent(requireContext(), DeepLinkingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Constants.Deeplink.TARGET_URL.toString(), multipleProductResponse.getRedirection().getDeeplink());
        startActivity(intent);
        return;
      }
      // Missing meta gives pageCount 0 and totalCount 0, which stops paging and selects the empty
      // state. totalCount is parsed from text; a non-numeric value throws and the catch skips the
      // rest of the method.
      pageCount = multipleProductResponse.getMeta() == null ? 0 : multipleProductResponse.getMeta().getPageCount();
      int totalCount = multipleProductResponse.getMeta() == null ? 0 : Integer.parseInt(multipleProductResponse.getMeta().getTotalCount());

      loading = false;

      sortAdapter.setData(multipleProductResponse.getSortOptions());

      // Footer and banner appear only on a refreshed response with results; any response with no
      // results removes the footer.
      if (isRefresh && totalCount > 0) {
        mMPPAdapter.setFooterView(footerView);
        showProductTopBanner(multipleProductResponse.getBanner());
      } else if (totalCount <= 0) {
        mMPPAdapter.removeFooter();
      }

      // A single page with fewer than 20 results hides the spinner, and with fewer than 4 results
      // the footer goes too unless the view-by tab is focused. Example: 3 results on 1 page with
      // the tab unfocused leaves no footer.
      if (totalCount < 20 && pageCount == 1) {
        aviLoadMore.setVisibility(View.GONE);
        if (customTabBarViewBy.isFocus() == false && totalCount < 4) {
          mMPPAdapter.removeFooter();
        }
      }

      if (totalCount == 0) {
        if (mppQueryOption.isApplyFilter()) {
          HomeMppFragment.needToLoadLastScreen = true;
          if (mActivity != null) {
            mActivity.needToLoadLastMpp = true;
          }
        }

        searchEmpty.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
      } else if (totalCount == 1) {
        searchEmpty.setVisibility(View.GONE);
        filterLayout.setVisibility(View.VISIBLE);
      } else {
        searchEmpty.setVisibility(View.GONE);
        filterLayout.setVisibility(View.VISIBLE);
      }

      List<MultipleProduct> multipleProductList = multipleProductResponse.getMultipleProducts();
      // A non-empty product list overrides the visibility just chosen from totalCount, so products
      // show even if meta reported 0.
      if (multipleProductList != null && multipleProductList.size() != 0) {
        searchEmpty.setVisibility(View.GONE);
        filterLayout.setVisibility(View.VISIBLE);

        // Fallback image passed with the search key when the first product has no images.
        String imageUrl = "https://cdn.store.example/uploads/assets/searchDummy.png";
        if (isRefresh) {

          // On a refreshed search the key goes to MyApplication.updateSearchData with the first
          // product's first image when it has one.
          if (!searchKey.isEmpty()) {
            if (multipleProductList.get(0).getProductImages().size() > 0) {
              imageUrl = multipleProductList.get(0).getProductImages().get(0).getUrl();
            }
            MyApplication.updateSearchData(searchKey, imageUrl);
          }

          // A refresh scrolls to the top and replaces the data; a later page is appended.
          rclMultipleProduct.scrollToPosition(0);
          mMPPAdapter.setData(multipleProductList);
          mMPPAdapter.refresh();
        } else {
          mMPPAdapter.addData(multipleProductList);
        }
      } else {
        // An empty refreshed search still passes the key with the fallback image and logs a null
        // search.
        if (isRefresh && !searchKey.isEmpty()) {
          FirebaseAnalyticsUtils.searchNullString(searchKey);
          MyApplication.updateSearchData(searchKey, "https://cdn.store.example/uploads/assets/searchDummy.png");
        }
        searchEmpty.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
        // An empty list clears the adapter so products from an earlier response disappear.
        mMPPAdapter.setData(new ArrayList<MultipleProduct>());
      }

      // More than one chip means a real criterion besides clear-all; the chip adapter is rebuilt
      // only on refresh, so appended pages keep the existing chips.
      if (filterCreterias != null && filterCreterias.size() > 1) {
        layoutFilterCreteria.setVisibility(View.VISIBLE);

        if (isRefresh) {
          FilteredCreteriaAdapter mFilteredCreteriaAdapter = new FilteredCreteriaAdapter(getActivity(), filterCreterias, new FilteredCreteriaAdapter.OnFilterCreteriaListener() {
            // Removes one criterion, restarts at page 1 and reloads. Types 2 to 8 drop the first
            // matching id from the corresponding typed list, or clear the price range or in-stock
            // flag; type 9 clears everything. Type-1 chips from the multifilter list match no case
            // and are removed by key further down.
            @Override
            public void OnFilterCreteriaSelected(FilterCreteria filterCreteria, int position) {
              try {
                currentPage = 1;
                pageCount = 1;
                switch (filterCreteria.getType()) {
                  case 3:
                    for (int i = 0; i < mppQueryOption.getBrandObjects().getObjects().size(); i++) {
                      if (mppQueryOption.getBrandObjects().getObjects().get(i).getId().equals(filterCreteria.getId())) {
                        mppQueryOption.getBrandObjects().getObjects().remove(i);
                        break;
                      }
                    }
                    break;
                  case 4:
                    for (int i = 0; i < mppQueryOption.getColorObject().getObjects().size(); i++) {
                      if (mppQueryOption.getColorObject().getObjects().get(i).getId().equals(filterCreteria.getId())) {
                        mppQueryOption.getColorObject().getObjects().remove(i);
                        break;
                      }
                    }
                    break;
                  case 6:
                    for (int i = 0; i < mppQueryOption.getConditionObjects().getObjects().size(); i++) {
                      if (mppQueryOption.getConditionObjects().getObjects().get(i).getId().equals(filterCreteria.getId())) {
                        mppQueryOption.getConditionObjects().getObjects().remove(i);
                        break;
                      }
                    }
                    break;
                  case 5:
                    mppQueryOption.setRangePriceObjects(null);
                    break;
                  case 7:
                    for (int i = 0; i < mppQueryOption.getFilterSizeObjects().size(); i++) {
                      if (mppQueryOption.getFilterSizeObjects().get(i).getId().equals(filterCreteria.getId())) {
                        mppQueryOption.getFilterSizeObjects().remove(i);
                        break;
                      }
                    }
                    break;
                  case 2:
                    for (int i = 0; i < mppQueryOption.getFilterCategory().getFilterListObject().getObjects().size(); i++) {
                      if (mppQueryOption.getFilterCategory().getFilterListObject().getObjects().get(i).getId().equals(filterCreteria.getId())) {
                        mppQueryOption.getFilterCategory().getFilterListObject().getObjects().remove(i);
                        break;
                      }
                    }
                    break;
                  case 8:
                    mppQueryOption.setItemsInStockSelected(false);
                    break;
                  case 9:
                    // Clear-all resets applyFilter before clear_all_filter swaps in the launch
                    // query and reloads, so no second request is made below.
                    mppQueryOption.setApplyFilter(false);
                    clear_all_filter();
                    break;
                }

                // After a single removal: if the chip list holds at most the clear-all chip, the
                // query falls back to the launch query and the chip area collapses and hides;
                // otherwise matching multifilter items are dropped by key and id,
                // case-insensitively, and category ids are trimmed as well.
                if (filterCreteria.getType() != 9) {
                  if (filterCreterias.size() <= 1) {
                    mppQueryOption.setApplyFilter(false);
                    mppQueryOption = mDefaultMppQueryOption;
                    filterCreterias.clear();
                    layoutFilterCreteria.setVisibility(View.GONE);

                    collapseAppliedCriteriaList();

                  } else if (mppQueryOption.getMultifilterList() != null) {
                    for (int i = 0; i < mppQueryOption.getMultifilterList().size(); i++) {
                      MultifilterListObject multifilterListObject = mppQueryOption.getMultifilterList().get(i);
                      if (multifilterListObject.getKey().equalsIgnoreCase(filterCreteria.getKey())) {
                        multifilterListObject.getObjects().removeIf(obj -> obj.getId().equalsIgnoreCase(filterCreteria.getId()));
                        checkAndRemoveCategory(filterCreteria);
                      }
                    }
                  }
                  mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), true, true);
                  // Each removed chip lowers the tab count by one; clear-all sets it to 0.
                  filterCount--;
                } else {
                  filterCount = 0;
                }
                customTabBarFilterBy.setFilterCount(filterCount);
              } catch (Exception exception) {
                exception.printStackTrace();
              }
            }
          });

          flowCriteria.setAdapter(mFilteredCreteriaAdapter);
        }
      } else {
        layoutFilterCreteria.setVisibility(View.GONE);
      }

      /*GTM MPP impression*/
      GtmUtils.MPPImpression(getActivity(), mppQueryOption, this.getDataLayerList(multipleProductList));

      // A filtered query logs an applyFilter event; otherwise SEARCH and SEARCH_BY_KEY pages log
      // either an empty search or the returned product ids. A viewMPP event follows in every case
      // that reaches this point.
      if (mppQueryOption.isApplyFilter()) {
        CleverTapUtils.Companion.applyFilter(Helpers.getMultipleProductOptionForCT(mDefaultMppQueryOption, mppQueryOption));
      } else if (mppQueryOption.getType().equals("SEARCH")
        || mppQueryOption.getType().equals("SEARCH_BY_KEY")) {

        if (multipleProductList == null || multipleProductList.isEmpty()) {
          CleverTapUtils.Companion.search("", searchKey);
        } else {
          CleverTapUtils.Companion.searchProducts("" + firebasePageValue, searchKey, getProductIds(multipleProductList));
        }
      }

      CleverTapUtils.Companion.viewMPP(Helpers.getMultipleProductOptionForCT(mDefaultMppQueryOption, mppQueryOption));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * For a chip keyed Category (any case), removes its id from each category object's
   * comma-separated level ids. Example: id_lv_1 "12,34,56" with chip id "34" becomes "12,56"; a
   * level without that id is left as it was.
   */
  private void checkAndRemoveCategory(FilterCreteria filterCreteria) {
    try {
      if (filterCreteria.getKey().equalsIgnoreCase("Category")) {
        for (CategoryObject obj : mppQueryOption.getFilterCategory().getMppCategories()) {
          String str = obj.getId_lv_1();
          if (str != null && !str.isEmpty()) {
            List<String> listBefore = new ArrayList<>(Arrays.asList(str.split(",")));
            if (listBefore.removeIf(s -> s.equalsIgnoreCase(filterCreteria.getId()))) {
              obj.setId_lv_1(TextUtils.join(",", listBefore));
            }
          }
          String str2 = obj.getId_lv_2();
          if (str2 != null && !str2.isEmpty()) {
            List<String> listBefore = new ArrayList<>(Arrays.asList(str2.split(",")));
            if (listBefore.removeIf(s -> s.equalsIgnoreCase(filterCreteria.getId()))) {
              obj.setId_lv_2(TextUtils.join(",", listBefore));
            }
          }
          String str3 = obj.getId_lv_3();
          if (str3 != null && !str3.isEmpty()) {
            List<String> listBefore = new ArrayList<>(Arrays.asList(str3.split(",")));
            if (listBefore.removeIf(s -> s.equalsIgnoreCase(filterCreteria.getId()))) {
              obj.setId_lv_3(TextUtils.join(",", listBefore));
            }
          }
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Joins product ids with commas and drops the trailing one. Example: ids 5 and 9 build "5,9,"
   * and return "5,9"; an empty list returns "".
   */
  private String getProductIds(List<MultipleProduct> multipleProductList) {
    StringBuilder productIds = new StringBuilder("");
    for (MultipleProduct multipleProduct : multipleProductList) {
      productIds.append(multipleProduct.getId());
      productIds.append(",");
    }
    // Any appended product adds at least an id and a comma, so this trims whenever the list was
    // non-empty.
    if (productIds.length() > 1) {
      return productIds.substring(0, productIds.length() - 1);
    }
    return productIds.toString();
  }

  /**
   * A null banner is ignored and the previous poster and mppTopBanner stay. Otherwise the banner
   * is stored for the poster click, its image is loaded into the header poster, and the promotion
   * view is logged.
   */
  private void showProductTopBanner(HomeLandingBannerVo multipleProductBanner) {
    if (multipleProductBanner != null) {
      try {
        FirebaseAnalyticsUtils.mppViewPromotion(multipleProductBanner.getId(), multipleProductBanner.getName());
        mppTopBanner = multipleProductBanner;
        Helpers.setImageWithGlide(mActivity, multipleProductBanner.getImage(), poster_1x2, 0, false);
        CleverTapUtils.Companion.viewSelectPromotion("", multipleProductBanner.getId(), multipleProductBanner.getName(), 1);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * Shows only the first top-bar entry; a null response or an empty list hides the bar. If
   * getTopBarTitle returns null the call throws and the catch leaves the bar as it was.
   */
  @Override
  public void onPromobarSuccess(PromoBars promoBars) {
    try {
      if (promoBars != null && promoBars.getTopBarTitle().size() > 0) {
        promoBarObj = promoBars.getTopBarTitle().get(0);
        FirebaseAnalyticsUtils.mppViewPromotion(promoBarObj.getId(),promoBarObj.getName());
        layoutTopBarTitle.setVisibility(View.VISIBLE);

        tvTopTitle.setText(promoBarObj.getDescription());
      } else {
        layoutTopBarTitle.setVisibility(View.GONE);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Override
  public void onPromobarFailure(MessageError messageError) {
    // Any promo-bar failure simply hides the top bar.
    layoutTopBarTitle.setVisibility(View.GONE);
  }

  @Override
  public void showProgress() {
    JsDialogLoading.show(getActivity());
  }

  @Override
  public void dismissProgress() {
    JsDialogLoading.cancel();
  }

  /**
   * Closes the sort panel if the sort tab is focused by resetting the tab and sliding the panel up
   * by the root's height. Bound to the view-by tab click and also called before filtering and
   * sorting.
   */
  @OnClick(R.id.custom_tab_bar_view_by)
  public void unFocusSortBy() {
    try {
      if (customTabBarSortBy.isFocus() == true) {
        customTabBarSortBy.unFocus();
        customTabBarSortBy.setUnFocus();
        linearLayoutContentSortBy.animate().translationY(-layoutRoot.getHeight()).setDuration(200).start();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Applies a sort key to both queries, restarts at page 1, collapses the chips and reloads. While
   * the two fields still reference one object, both setters write the same instance.
   */
  public void getMPPSortBy(String sortBy) {
    try {
      unFocusSortBy();

      currentPage = 1;
      pageCount = 1;
      mSortByDefault = sortBy;
      mppQueryOption.setSort_by(mSortByDefault);
      mDefaultMppQueryOption.setSort_by(mSortByDefault);
      collapseAppliedCriteriaList();
      mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), true, true);

      CleverTapUtils.Companion.sortFilter("/" + firebasePageValue, sortBy);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Logged-in users get the add at once (analytics, toast, presenter call). Otherwise the product
   * is remembered, the login receiver is registered first, and the login screen opens with
   * NL_ACTION 555 so the receiver can finish the add after sign-in. The GTM wishlist event is sent
   * in both paths.
   */
  @Override
  public void OnAddWishList(MultipleProduct multipleProduct) {
    try {
      mMultipleProduct = multipleProduct;
      if (MyApplication.getSessionManager().isUserLogin()) {

        FirebaseAnalyticsUtils.mppWishlist(String.valueOf(multipleProduct.getId()));
        cleverTapProductEvent("addToWishlist", multipleProduct);
        Toast.makeText(getActivity(), getActivity().getString(R.string.added_to_wishlist), Toast.LENGTH_SHORT).show();
        mMultipleProductPresenter.addItemToWishList(getActivity(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(multipleProduct.getId()), Helpers.getProductTrackingUrl(mDefaultMppQueryOption), MyApplication.getSessionManager().getToken());
      } else {
        registerNewLoginReceiver();

        // The two launch paths differ in the IS_LOGIN extra set to 0 and in starting the activity
        // from the host activity instead of the fragment.
        if (MyApplication.getSessionManager().hasUserLogin()) {
          startActivity(new Intent(getActivity(), LoginRegisterActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("NL_ACTION", 555));
        } else {
          Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.putExtra("NL_ACTION", 555);
          intent.putExtra("IS_LOGIN", 0);
          getActivity().startActivity(intent);
        }
      }
      /*Add wishList GTM*/
      GtmUtils.addProductToWishList(getActivity(), String.valueOf(multipleProduct.getId()), "Add to Wishlist from MPP");

    } catch (Exception error) {
      error.printStackTrace();
    }
  }

  /**
   * Shows the removal toast and calls the presenter with the logged user's id, then sends GTM and
   * CleverTap events; no login check is made here.
   */
  @Override
  public void OnRemoveWishList(MultipleProduct multipleProduct) {
    try {
      Toast.makeText(getActivity(), getActivity().getString(R.string.removed_from_wishlist), Toast.LENGTH_SHORT).show();
      mMultipleProductPresenter.removeItemToWishList(getActivity(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(multipleProduct.getId()), MyApplication.getSessionManager().getToken());
      GtmUtils.removeProductFromWishList(getActivity(), String.valueOf(multipleProduct.getId()), "Remove from Wishlist from MPP");
      cleverTapProductEvent("removeFromWishlist", multipleProduct);
    } catch (Exception error) {
      error.printStackTrace();
    }
  }

  /**
   * Opens the product screen with the product serialized inside a nested bundle; request 444
   * brings an updated SingleProduct back to onActivityResult.
   */
  @Override
  public void OnItemClicked(MultipleProduct multipleProduct) {
    try {
      FirebaseAnalyticsUtils.selectMppItem(String.valueOf(multipleProduct.getId()), firebasePageType, firebasePageValue, firebaseDeeplink);
      Bundle mProductInfoIntentBundle = new Bundle();
      mProductInfoIntentBundle.putSerializable("MULTIPLE_PRODUCT_SERIALIZABLE", multipleProduct);

      Intent intent = new Intent(getActivity(), NewSPPActivity.class);
      intent.putExtra("MULTIPLE_PRODUCT_INTENT", mProductInfoIntentBundle);
      startActivityForResult(intent, 444);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Listens for item-level updates from other screens. Any earlier receiver is unregistered first,
   * so repeated onResume calls keep a single registration.
   */
  private void registerOpenProductDetailBroadCast() {
    try {
      final IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.alvefen.fragment.REFRESH_MPP");
      intentFilter.addAction("com.alvefen.fragment.REFRESH_VAT_MPP");
      intentFilter.addAction("com.alvefen.fragment.REFRESH_PRICE_REDUCTION_FOLLOWING");
      intentFilter.addAction("com.alvefen.fragment.REFRESH_SOLD_MPP");
      intentFilter.addAction("com.alvefen.fragment.REMOVE_WISH_LIST_MPP");

      if (mProductDetailReceiver != null) {
        try {
          LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mProductDetailReceiver);
          mProductDetailReceiver = null;
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }

      mProductDetailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
          try {
            if (intent != null) {
              // The price-reduction update runs on a new background thread; every action, this one
              // included, also goes through the UI-thread switch below, where this action matches
              // no case.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  if (intent.getAction().equals("com.alvefen.fragment.REFRESH_PRICE_REDUCTION_FOLLOWING")) {
                    mMPPAdapter.refreshFollowingPriceReduction(intent.getStringExtra(Constants.MPP.PRODUCT_ID.toString()), intent.getBooleanExtra(Constants.MPP.IS_PRICE_REDUCTION_FOLLOWING.toString(), false));
                  }
                }
              }).start();
            }

            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                switch (intent.getAction()) {
                  case "com.alvefen.fragment.REFRESH_MPP":
                    mMPPAdapter.refresh(intent.getStringExtra(Constants.MPP.PRODUCT_ID.toString()), intent.getBooleanExtra(Constants.MPP.IS_IN_WISHLIST.toString(), false));
                    break;
                  case "com.alvefen.fragment.REFRESH_VAT_MPP":
                    // A VAT change reloads from page 1 when the sort is pricehigh or pricelow,
                    // with refresh false and isRefresh true; any other sort only refreshes the
                    // adapter.
                    if (mppQueryOption.getSort_by().equals("pricehigh") || mppQueryOption.getSort_by().equals("pricelow")) {
                      currentPage = 1;
                      pageCount = 1;
                      mMultipleProductPresenter.getMultipleProduct(MyApplication.getSessionManager().getToken(), mDefaultMppQueryOption, mppQueryOption, String.valueOf(currentPage), false, true);
                    } else {
                      mMPPAdapter.refresh();
                    }
                    break;
                  case "com.alvefen.fragment.REFRESH_SOLD_MPP":
                    mMPPAdapter.onChangeSoldStatus(intent.getIntegerArrayListExtra(Constants.MPP.PRODUCT_ID.toString()));
                    break;
                  case "com.alvefen.fragment.REMOVE_WISH_LIST_MPP":
                    mMPPAdapter.onRemoveWishList(intent.getStringExtra(Constants.MPP.PRODUCT_ID.toString()));
                    break;
                }

              }
            });
          } catch (NullPointerException exception) {
            exception.printStackTrace();
          }
        }
      };

      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mProductDetailReceiver, intentFilter);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * One-shot receiver for NL_BROADCAST: on NL_ACTION 555 it repeats the wishlist add for
   * mMultipleProduct, and it unregisters itself after any non-null intent, whatever its action
   * code.
   */
  private void registerNewLoginReceiver() {
    try {
      final IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("NL_BROADCAST");

      if (mNewLoginReceiver != null) {
        try {
          LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewLoginReceiver);
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        mNewLoginReceiver = null;
      }

      mNewLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
          if (intent != null) {
            if (intent.getIntExtra("NL_ACTION", -1) == 555) {
              FirebaseAnalyticsUtils.mppWishlist(String.valueOf(mMultipleProduct.getId()));
              cleverTapProductEvent("addToWishlist", mMultipleProduct);
              mMPPAdapter.onAddWishListSuccess(mMultipleProduct);
              mMultipleProductPresenter.addItemToWishList(getActivity(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(mMultipleProduct.getId()), Helpers.getProductTrackingUrl(mDefaultMppQueryOption), MyApplication.getSessionManager().getToken());
            }

            if (mNewLoginReceiver != null) {
              LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewLoginReceiver);
              mNewLoginReceiver = null;
            }
          }
        }
      };

      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNewLoginReceiver, intentFilter);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Unregisters both receivers and cancels the adapter's cTimer when one exists.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    if (mNewLoginReceiver != null) {
      try {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewLoginReceiver);
        mNewLoginReceiver = null;
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

    if (mProductDetailReceiver != null) {
      try {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mProductDetailReceiver);
        mProductDetailReceiver = null;
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

    if (mMPPAdapter != null && mMPPAdapter.cTimer != null)
      mMPPAdapter.cTimer.cancel();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  /**
   * Detaches the cached view from its parent so a later onCreateView can hand it to a new
   * container; the adapter timer is cancelled here as well.
   */
  @Override
  public void onDestroyView() {
    try {
      ViewGroup parent = (ViewGroup) view.getParent();
      if (parent != null)
        parent.removeView(view);

      if (mMPPAdapter.cTimer != null)
        mMPPAdapter.cTimer.cancel();

    } catch (Exception exception) {
      exception.printStackTrace();
    }

    super.onDestroyView();
  }

  /**
   * Dispatches on resultCode, not requestCode, using the same numbers 111 and 444 as the launch
   * requests; a null data intent returns early in both branches.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (resultCode) {
      case 111: {
        try {
          if (data == null)
            return;

          int actionFilter = data.getIntExtra("INTENT_MPP_FILTER", 0);
          // Repackages the filter result into an intent and calls OnFilterChangeListener directly;
          // only code 222 carries the query and the count.
          Intent intent = new Intent("com.alvefen.fragment.FILTER_LISTENER");
          intent.putExtra("INTENT_MPP_FILTER", actionFilter);
          if (actionFilter == 222) {
            intent.putExtra("INTENT_MPP_QUERY_OPTION", (MPPQueryOption) data.getSerializableExtra("INTENT_MPP_QUERY_OPTION"));
            intent.putExtra("INTENT_FILTER_COUNT", data.getIntExtra("INTENT_FILTER_COUNT", 0));
          }
          OnFilterChangeListener(intent);
          break;
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        break;
      }
      case 444: {
        try {
          if (data == null)
            return;

          SingleProduct singleProduct = (SingleProduct) data.getSerializableExtra("SppItem");
          // The returned product is merged into the list only when the adapter already holds data.
          if (mMPPAdapter != null && mMPPAdapter.getData().size() > 0) {
            mMPPAdapter.updateItem(singleProduct);
          }
          break;
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        break;
      }
      default: {

        break;
      }
    }
  }


  /**
   * Applies the chosen sort key, then redraws the sort list so its selection state updates.
   */
  @Override
  public void onSortByClick(SortOptions sortOption) {

    getMPPSortBy(sortOption.getKey());

    sortAdapter.notifyDataSetChanged();
  }
  /**
   * Sends the event only for logged-in users, passing the action and product id to CleverTapUtils.
   */
  private void cleverTapProductEvent(String action, MultipleProduct mMultipleProduct) {
    if (!MyApplication.getSessionManager().isUserLogin())
      return;


    CleverTapUtils.Companion.getProductDataById(action, mMultipleProduct.getId());
  }


  /**
   * Returns the list unchanged; onSuccess takes the GTM impression items from here.
   */
  public List<MultipleProduct> getDataLayerList(List<MultipleProduct> mMultipleProductList) {

    return mMultipleProductList;
  }
}
