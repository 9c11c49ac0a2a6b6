/*
 * Shows a landing page of home components for the target value passed in the fragment arguments,
 * and handles the clicks, wishlist changes and product openings that come from that list.
 * onCreateView binds the toolbar views, builds the presenter and an empty HomeLandingAdapter, and
 * starts the landing request. The presenter answers through the IHomeLandingView callbacks: the
 * landing result fills the adapter, then one editor-pick request goes out per editor-pick
 * component, and each reply is routed back to its row through the request code. Three local
 * broadcast receivers share the fragment's state: a cart-count receiver tied to onResume and
 * onPause, a wishlist refresh receiver that lives until onDestroy, and a login receiver that adds
 * the product saved before login.
 */
package com.alvefen.tclapplication.fragment.home_ui.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.HomeLandingVo
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.common.Constants
import com.alvefen.tclapplication.customs.CustomCartCount
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading
import com.alvefen.tclapplication.fragment.HomeBaseFragment
import com.alvefen.tclapplication.fragment.HomeShop.NewUI.EditorPickAdapter
import com.alvefen.tclapplication.fragment.HomeShop.landing.HomeLandingAdapter
import com.alvefen.tclapplication.fragment.HomeShop.landing.HomeLandingModel
import com.alvefen.tclapplication.fragment.HomeShop.landing.HomeLandingPresenter
import com.alvefen.tclapplication.fragment.HomeShop.landing.IHomeLandingModel
import com.alvefen.tclapplication.fragment.HomeShop.landing.IHomeLandingPresenter
import com.alvefen.tclapplication.fragment.HomeShop.landing.IHomeLandingView
import com.alvefen.tclapplication.marketing.CleverTapUtils
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.marketing.GtmUtils
import com.alvefen.tclapplication.`object`.HomeLandingBannerVo
import com.alvefen.tclapplication.`object`.MultipleProduct.MultipleProduct
import com.alvefen.tclapplication.`object`.ShopHomePoster
import com.alvefen.tclapplication.`object`.product.ProductImage
import com.alvefen.tclapplication.`object`.product.SingleProduct
import com.alvefen.tclapplication.utility.Helpers
import com.alvefen.tclapplication.utility.Utils

/**
 * Acts as the presenter's view and also as the listener for banner clicks and editor-pick product
 * clicks, so one instance receives both the data callbacks and the user actions for the same
 * adapter.
 */
class LandingFragment : HomeBaseFragment(), IHomeLandingView, HomeLandingAdapter.OnHomeLandingItemClickListener,
    EditorPickAdapter.OnProductClickListener {
    /**
     * Root view inflated in onCreateView; it is the value onCreateView returns.
     */
    private var fragmentView: View? = null
    /**
     * Read from the "ToolbarTitle" argument; when it is null or empty, setupToolbar shows the logo
     * instead of a title.
     */
    private var pageTitle: String? = null
    private var homeLandingAdapter: HomeLandingAdapter? = null

    private lateinit var model: IHomeLandingModel
    private lateinit var iHomeLandingPresenter: IHomeLandingPresenter

    /**
     * Read from the "TARGET_VALUE" argument; it selects which landing items the presenter loads
     * and is also sent with the screen-view event in onResume.
     */
    private var targetValue: String? = null
    /**
     * Passed to the adapter's constructor; it stays false unless the "EVENT_STATUS" argument is
     * true.
     */
    private var eventStatus = false
    lateinit var ivLogo: ImageView
    lateinit var tvToolbarTitle: TextView
    lateinit var customCartCount: CustomCartCount
    lateinit var btnSearch: RelativeLayout
    lateinit var rvList: RecyclerView
    lateinit var layoutCart: LinearLayout
    lateinit var btnBack: RelativeLayout
    lateinit var ivBack: ImageView
    lateinit var btnUserProfile: RelativeLayout

    /**
     * Request codes handed to the presenter and returned with each callback; editor-pick codes are
     * this base plus a row index, so they start at 102 and never collide with 101.
     */
    private val HOME_LANDING_API_CALL = 101
    private val EDITOR_PICK_API_CALL = 102
    private var multipleProduct: MultipleProduct? = null //product to add to the wishlist after login
    private var editorPickPos = -1
    /**
     * Each receiver is kept in a field so it can be unregistered before a new one is registered,
     * which keeps at most one instance of each receiver active.
     */
    private var mCartCountBroadcastReceiver: BroadcastReceiver? = null
    private var mNewLoginReceiver: BroadcastReceiver? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * Views are bound before setupToolbar and the adapter is attached before callApis, because the
     * toolbar code touches those views and the success callback writes into the adapter. If any
     * step throws, the remaining steps are skipped and the inflated view is still returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_landing, container, false)
        try {
            customCartCount = fragmentView!!.findViewById(R.id.cartCount)
            btnUserProfile = fragmentView!!.findViewById(R.id.btnUserProfile)!!
            ivLogo = fragmentView!!.findViewById(R.id.ivLogo)!!
            tvToolbarTitle = fragmentView!!.findViewById(R.id.tvToolbarTitle)!!
            btnSearch = fragmentView!!.findViewById<RelativeLayout>(R.id.btnSearch)
            layoutCart = fragmentView!!.findViewById(R.id.layoutCart)
            btnBack = fragmentView!!.findViewById<RelativeLayout>(R.id.btnBack)
            rvList = fragmentView!!.findViewById<RecyclerView>(R.id.rvList)
            ivBack = fragmentView!!.findViewById(R.id.ivBack)
            // The search, profile, cart and back buttons only forward to the host activity; this
            // fragment keeps no state for them.
            btnSearch.setOnClickListener(View.OnClickListener { searchClick() })
            btnUserProfile.setOnClickListener(View.OnClickListener { userProfileClick() })
            layoutCart.setOnClickListener(View.OnClickListener { cartClick() })
            btnBack.setOnClickListener(View.OnClickListener { mActivity.onBackPressed() })
            // Arguments are optional; without them pageTitle and targetValue stay null, and
            // eventStatus keeps its default.
            if (arguments != null) {
                pageTitle = requireArguments().getString("ToolbarTitle").toString()
                targetValue = requireArguments().getString("TARGET_VALUE").toString()
                eventStatus = requireArguments() != null && requireArguments().getBoolean("EVENT_STATUS")
            }
            // The user button is always hidden here, while back, search and cart are shown. For
            // example, a title of "Sale" shows the text "Sale", but an empty title shows the logo.
            setupToolbar(pageTitle.isNullOrEmpty(), false, true, true, true, pageTitle!!)
            // The model and the presenter both take this fragment as their view and the host
            // activity as their context.
            model = HomeLandingModel(this, mActivity)
            iHomeLandingPresenter = HomeLandingPresenter(this, mActivity)
            // The adapter starts with an empty list and gets this fragment twice, once as the
            // banner listener and once as the product listener.
            homeLandingAdapter = HomeLandingAdapter(
                mActivity, ArrayList(), this,
                this, eventStatus)
            rvList.layoutManager = LinearLayoutManager(mActivity)
            rvList.adapter = homeLandingAdapter
            callApis()
        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
        return fragmentView
    }

    /**
     * The user, search, logo, title and cart views are hidden first and then turned on from the
     * flags, so each call fully resets them. btnBack is not part of that reset, so passing false
     * for isBackButton leaves it as it was.
     */
    fun setupToolbar(
        isLogo: Boolean,
        isUserBtn: Boolean,
        isBackButton: Boolean,
        isSearchBtn: Boolean,
        isCartBtn: Boolean,
        titleTxt: String
    ) {
        try {
            btnUserProfile.setVisibility(View.GONE)
            btnSearch.setVisibility(View.GONE)
            ivLogo.setVisibility(View.GONE)
            tvToolbarTitle.setVisibility(View.GONE)
            layoutCart.setVisibility(View.GONE)
            Log.e("visibleLogo", titleTxt.toString() + ",  " + isLogo.toString())
            // Exactly one of logo and title is shown; the title text is set only when the title is
            // the one displayed.
            if (isLogo) {
                ivLogo.setVisibility(View.VISIBLE)
            } else {
                tvToolbarTitle.setVisibility(View.VISIBLE)
                tvToolbarTitle.setText(titleTxt)
            }
            if (isUserBtn) {
                btnUserProfile.setVisibility(View.VISIBLE)
            }
            if (isBackButton) {
                btnBack.setVisibility(View.VISIBLE)
            }
            if (isSearchBtn) {
                btnSearch.setVisibility(View.VISIBLE)
            }
            if (isCartBtn) {
                layoutCart.setVisibility(View.VISIBLE)
            }
            // When the session reports layout direction 1, the back arrow is turned 180 degrees;
            // for any other value its rotation is left alone.
            if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                ivBack.setRotation(180f)
            }
        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
    }

    fun cartClick() {
        mActivity.onCartClick()
    }

    fun searchClick() {
        mActivity.searchClick()
    }

    fun userProfileClick() {
        mActivity.onAccountClickListener()
    }

    /**
     * Both receivers are re-registered on every resume, and the cart count is read once directly,
     * because the cart receiver may have removed itself or may have been dropped in onPause.
     */
    override fun onResume() {
        super.onResume()
        registerCartCountBroadcastReceiver()
        registerBroadCast()
        mActivity.checkShowCartCount(customCartCount)
        // The screen-view event carries the page title, the target value and the fixed screen kind
        // "LANDING".
        FirebaseAnalyticsUtils.viewScreenEvent(pageTitle!!, targetValue!!, "LANDING",null)
    }

    override fun onShowProgress() {}

    override fun onDismissProgress() {}
    override fun onPause() {
        super.onPause()
        try {
            // Drop pending callbacks and messages on the adapter's handler.
            if (homeLandingAdapter != null) {
                if (homeLandingAdapter!!.isHandlerInitialized()) {
                    homeLandingAdapter!!.getHandler().removeCallbacksAndMessages(null)
                }
            }
        } catch (e: Exception) {
        }
        // onResume registers the cart-count receiver again and shows the count itself.
        if (mCartCountBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity)
                    .unregisterReceiver(mCartCountBroadcastReceiver!!)
                mCartCountBroadcastReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Any earlier cart receiver is removed before a new one is made. The new receiver acts once:
     * on its first broadcast it refreshes the count and unregisters itself. Later cart broadcasts
     * are therefore not seen until the next onResume registers it again.
     */
    fun registerCartCountBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.alvefen.BROADCAST_CART_COUNT")
        if (mCartCountBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity)
                    .unregisterReceiver(mCartCountBroadcastReceiver!!)
                mCartCountBroadcastReceiver = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        mCartCountBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mActivity.checkShowCartCount(customCartCount)
                if (mCartCountBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(mActivity)
                            .unregisterReceiver(mCartCountBroadcastReceiver!!)
                        mCartCountBroadcastReceiver = null
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(mActivity)
            .registerReceiver(mCartCountBroadcastReceiver!!, filter)
    }

    /**
     * The loading dialog opened here is closed by whichever landing callback runs first, success
     * or failure; the request also sends the session token.
     */
    private fun callApis() {
        JsDialogLoading.show(mActivity)
        iHomeLandingPresenter.getHomeLandingItems(targetValue!!, MyApplication.getSessionManager().getToken(), HOME_LANDING_API_CALL)
    }

    /**
     * Runs for any apiId, including editor-pick requests: it closes the loading dialog and shows a
     * generic toast, and the error's own message is never displayed.
     */
    override fun onFailure(error: MessageError, apiId: Int) {
        JsDialogLoading.cancel()
        Utils.showToast( mActivity,mActivity.getString(R.string.something_went_wrong))
    }

    /**
     * A null result only closes the dialog and leaves the adapter as it was. The adapter starts
     * empty and is filled here, so index i in the response is also the adapter row that the
     * editor-pick reply will target.
     */
    override fun onGetHomeLandingItemsSuccess(home_landing_res: List<HomeLandingVo>?, apiId: Int) {
        JsDialogLoading.cancel()
        if (home_landing_res != null) {
            homeLandingAdapter!!.addData(home_landing_res)
            // Every component is scanned, so when several are EDITOR_PICKS_COMPONENT,
            // editorPickPos ends at the last one; each one's editor-pick request is only sent when
            // that component has a non-empty product id list, with its position in the request
            // code (EDITOR_PICK_API_CALL + i).
            for (i in home_landing_res.indices) {
                // Uses a case-sensitive match on the component type; other component types trigger
                // no extra request.
                if (home_landing_res[i].getComponent_type().equals("EDITOR_PICKS_COMPONENT")) {
                    // The last editor-pick position; it stays -1 when no editor-pick component
                    // arrives.
                    editorPickPos = i
                    val editorProducts = home_landing_res[i].getProduct_ids()
                    if (editorProducts != null && editorProducts.isNotEmpty()) {
                        iHomeLandingPresenter.getEditorPick(
                            MyApplication.getSessionManager().getToken(),
                            editorProducts, EDITOR_PICK_API_CALL + i
                        )
                    }
                }
            }
        }
    }

    /**
     * The promotion event reports the position as 1-based, so the first banner is sent as 1. Every
     * component type ends in homeButtonClick with a poster built from the banner, and types 101
     * and 103 also log the sale id when it is present.
     */
    override fun OnHomeLandingItemClicked(vo: HomeLandingBannerVo, position: Int, componentType: Int) {
        FirebaseAnalyticsUtils.selectPromotionEvent(vo.getId(),vo.getName(),position+1,1, vo.getImage())
        if (componentType == 101 || componentType == 103) {
            homeButtonClick(setShopHomePosterObj(vo))
            try {
                // The shop-now event is skipped when the banner has no id.
                val sale_id = vo.getId()
                if (sale_id != null) {
                    titleClick( mActivity,sale_id)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            homeButtonClick(setShopHomePosterObj(vo))
        }
    }

    /**
     * Copies the banner's fields into a ShopHomePoster, uses the banner's target type for both
     * target type and type, and lets getCategoryLevel decide which category-level field receives
     * the target value.
     */
    private fun setShopHomePosterObj(vo: HomeLandingBannerVo): ShopHomePoster {
        val homePoster: ShopHomePoster = ShopHomePoster()
        homePoster.setId(vo.getId())
        homePoster.setTitle(vo.getTitle())
        homePoster.setName(vo.getName())
        homePoster.setImage(vo.getImage())
        homePoster.setPriority(vo.getPriority())
        homePoster.setCategory_level(vo.getCategory_level())
        homePoster.setDeepLink(vo.getDeep_link())
        homePoster.setTarget_name(vo.getTarget_name())
        homePoster.setTarget_type(vo.getTarget_type())
        homePoster.setTarget_value(vo.getTarget_value())
        homePoster.setType(vo.getTarget_type())
        // For example, category level "2" with target value "45" stores "45" as category level 2
        // and leaves levels 1 and 3 unset.
        getCategoryLevel(homePoster, vo.getCategory_level(), vo.getTarget_value())

        homePoster.setTitle(homePoster.getTitle())
        homePoster.setTarget_name(homePoster.getTarget_name())
        homePoster.setTarget_type(homePoster.getTarget_type())
        homePoster.setTarget_value(homePoster.getTarget_value())
        homePoster.setType(homePoster.getTarget_type())
        homePoster.setCategory_level1(homePoster.getCategory_level1())
        homePoster.setCategory_level2(homePoster.getCategory_level2())
        homePoster.setCategory_level3(homePoster.getCategory_level3())
        homePoster.setSearch(homePoster.getSearch())
        homePoster.setSizes(homePoster.getSizes())
        return homePoster
    }

    /**
     * A null or empty level sets no field. The values "1", "2" and "3" pick the matching field,
     * and any other non-empty level, such as "4", falls through to level 2.
     */
    private fun getCategoryLevel(homePoster: ShopHomePoster, category_level: String?, target_value: String?) {
        if (category_level != null && category_level != "") {
            if (category_level.equals("1", ignoreCase = true)) {
                homePoster?.setCategory_level1(target_value)
            } else if (category_level.equals("2", ignoreCase = true)) {
                homePoster?.setCategory_level2(target_value)
            } else if (category_level.equals("3", ignoreCase = true)) {
                homePoster?.setCategory_level3(target_value)
            } else {
                homePoster?.setCategory_level2(target_value)
            }
        }
    }

    /**
     * For example, apiId 105 minus the base 102 gives row 3. The adapter is updated before the
     * tracking call, so a failure while tracking never undoes the row update.
     */
    override fun onEditorPickSuccess(mppLanding: List<MultipleProduct>, apiId: Int) {
        // apiId carries the adapter position the request was made for.
        homeLandingAdapter!!.addEditorPickData(mppLanding, apiId - EDITOR_PICK_API_CALL)
        try {
            CleverTapUtils.viewWidget("editorPick", Helpers.getSimilarProductIds(mppLanding))
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Logs "shop_now_event" with the sale id in a bundle; any exception while logging is printed
     * and not rethrown.
     */
    fun titleClick(context: Context,sale_id: String) {
        try {
            val params =  Bundle()
            params.putString("sale_id", sale_id)
            FirebaseAnalytics.getInstance(context).logEvent("shop_now_event", params)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * For a logged-in user, the toast is shown before the presenter sends the add request, so it
     * does not reflect the request's result. Otherwise the product is saved and the login receiver
     * is armed before login opens with NL_ACTION 555, so the add can happen once login completes.
     */
    override fun OnAddWishList(multipleProduct: MultipleProduct) {
        if (MyApplication.getSessionManager().isUserLogin()) {
            Toast.makeText(mActivity, mActivity.getString(R.string.added_to_wishlist), Toast.LENGTH_SHORT).show()
            iHomeLandingPresenter.addItemToWishList(
                mActivity, MyApplication.getUserStorage().getLoggedUser().getId().toString(),
                multipleProduct.getId().toString(), MyApplication.getSessionManager().getToken()
            )
        }else {
            this.multipleProduct = multipleProduct
            registerNewLoginReceiver()
            // Both branches open the same single-top login screen. Only the branch for a session
            // without a previous login adds IS_LOGIN 0 and starts it through the activity.
            if (MyApplication.getSessionManager().hasUserLogin()) {
                startActivity(
                    Intent(mActivity, LoginRegisterActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("NL_ACTION", 555))
            } else {
                val intent = Intent(mActivity, LoginRegisterActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra(
                    "NL_ACTION",
                    555
                )
                intent.putExtra("IS_LOGIN", 0)
                mActivity.startActivity(intent)
            }
        }
    }

    /**
     * There is no login check here: the logged user's id is read directly, and the toast is shown
     * before the remove request is sent.
     */
    override fun OnRemoveWishList(multipleProduct: MultipleProduct) {
        Toast.makeText(mActivity, mActivity.getString(R.string.removed_from_wishlist), Toast.LENGTH_SHORT).show()
        iHomeLandingPresenter.removeItemToWishList(mActivity, MyApplication.getUserStorage().getLoggedUser().getId().toString(),
            multipleProduct.getId().toString(), MyApplication.getSessionManager().getToken()
        )
    }

    /**
     * Replaces any earlier login receiver. On the first NL_BROADCAST with a non-null intent, it
     * adds the saved product and then unregisters itself. If the user taps a second product before
     * logging in, multipleProduct is overwritten, so only that later product is added.
     */
    private fun registerNewLoginReceiver() {
        val filter = IntentFilter()
        filter.addAction("NL_BROADCAST")
        if (mNewLoginReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity)
                    .unregisterReceiver(mNewLoginReceiver!!)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            mNewLoginReceiver = null
        }
        mNewLoginReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null) {
                    iHomeLandingPresenter.addItemToWishList(
                        mActivity, MyApplication.getUserStorage().getLoggedUser().getId().toString(),
                        multipleProduct!!.getId().toString(),
                        MyApplication.getSessionManager().getToken()
                    )
                    if (mNewLoginReceiver != null) {
                        LocalBroadcastManager.getInstance(mActivity)
                            .unregisterReceiver(mNewLoginReceiver!!)
                        mNewLoginReceiver = null
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mNewLoginReceiver!!, filter)
    }

    /**
     * Turns the tapped list product into a SingleProduct for the product page. The component type
     * goes only to the GTM click event.
     */
    override fun OnItemClicked(multipleProduct: MultipleProduct, position: Int, componentType: Int) {
        GtmUtils.editorPickClick(context,multipleProduct.getId().toString(),componentType)
        var imageList = ArrayList<ProductImage>()
        // At most one image is carried over. Images [a.jpg, b.jpg] give a list with just a.jpg and
        // an empty second argument, while an empty or null first URL gives an empty list.
        if (multipleProduct!!.getProductImages().size > 0  && (multipleProduct!!.getProductImages()[0] as ProductImage).getUrl() != null &&
            (multipleProduct!!.getProductImages()[0] as ProductImage).getUrl()!!.isNotEmpty()) {
            imageList.add(ProductImage((multipleProduct!!.getProductImages()[0] as ProductImage).getUrl(), ""))
        }
        // The prices and flags left as 0.0, false or null are not filled from the list product.
        // The pay-and-reserve flag is true only when the amount is non-null and non-empty.
        val singleProduct = SingleProduct(
            multipleProduct.getId(),
            multipleProduct.getName(),
            multipleProduct.getBrandName(),
            null,
            multipleProduct.getCategory_level_one_id(),
            multipleProduct.getCategory_level_two_id(),
            multipleProduct.getCategory_level_three_id(),
            imageList,
            multipleProduct.getCondition_id(),
            multipleProduct.getStatus(),
            multipleProduct.getProduct_size_id(),
            multipleProduct.is_in_wishlist(),
            multipleProduct.getPromoted_voucher_code(),
            0.0,
            0.0,
            0.0,
            false,
            0.0,
            null,
            null,
            multipleProduct.getDisplayPrice(),
            multipleProduct.getDisplayOrp(),
            multipleProduct.getProduct_size(),
            multipleProduct.getPayAndReserveAmount(),
            multipleProduct.getPayAndReserveAmount() != null && multipleProduct.getPayAndReserveAmount()!!.isNotEmpty(),
            multipleProduct.getCartExpire(),
            multipleProduct.getEstimatedPrice(),
            multipleProduct.getPercentage(),
            multipleProduct.getPromoted_voucher_type(),
            multipleProduct?.getLuxyWatermark()
        )
        // The product page receives a bundle extra "MULTIPLE_PRODUCT_INTENT", which holds the
        // serializable product under "SINGLE_PRODUCT_SERIALIZABLE".
        val singleProductIntent = Bundle()
        singleProductIntent.putSerializable("SINGLE_PRODUCT_SERIALIZABLE", singleProduct)
        multipleProduct.getId()
        val i = Intent(context, NewSPPActivity::class.java)
        i.putExtra("MULTIPLE_PRODUCT_INTENT", singleProductIntent)
        mActivity.startActivity(i)
    }

    /**
     * The login and refresh receivers are released here; the refresh receiver stays registered
     * while paused so a wishlist change made on a product page still reaches the list.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The cart-count receiver is not handled here, because onPause always runs before
        // onDestroy and already drops it.
        if (mNewLoginReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity)
                    .unregisterReceiver(mNewLoginReceiver!!)
                mNewLoginReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (receiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver!!)
                receiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called on every resume; dropping the previous receiver first keeps a single refresh
     * registration however often the screen resumes.
     */
    private fun registerBroadCast() {
        try {
            val filter = IntentFilter()
            filter.addAction("com.alvefen.fragment.REFRESH_MPP")
            if (receiver != null) {
                try {
                    LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver!!)
                    receiver = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Receives "com.alvefen.fragment.REFRESH_MPP" and updates the wishlist flag of
            // one product by id; the flag defaults to false when the extra is missing, and the
            // update is skipped until the adapter's MPP adapter exists.
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        // The adapter update is run on the UI thread, so the wishlist change is
                        // applied on the thread that owns the list views.
                        mActivity.runOnUiThread {
                            val isInWishlist =
                                intent.getBooleanExtra(Constants.MPP.IS_IN_WISHLIST.toString(), false)
                             if (homeLandingAdapter!!.isMppNewUIAdapterInitialized()) {
                                 homeLandingAdapter!!.getMppNewUIAdapter()
                                     .updateWishlist(
                                         intent.getStringExtra(Constants.MPP.PRODUCT_ID.toString()),
                                         isInWishlist
                                     )
                             }
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(receiver!!, filter)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
