/*
 * Shows a landing page of home components in a RecyclerView for the page named in the fragment
 * arguments, and acts as the view for a presenter that loads its data. After the view is created,
 * a loading dialog appears and the presenter is asked for the landing items. The success callback
 * builds HomeLandingAdapter, asks for editor-pick products for each row that has them, and sends
 * an ads-popup local broadcast. Banner and product taps log analytics, then open a poster target
 * or the product detail screen. Wishlist taps go to the presenter, or through login with a
 * one-shot local receiver that repeats the add. A second local receiver, re-registered on every
 * resume, passes wishlist changes into the nested MPP adapter, and onPause stops banner
 * auto-scrolling.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.HomeLandingVo
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.common.Constants
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading
import com.alvefen.tclapplication.databinding.FragmentHomeLandingBinding
import com.alvefen.tclapplication.fragment.HomeBaseFragment
import com.alvefen.tclapplication.fragment.HomeShop.NewUI.EditorPickAdapter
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

import java.util.ArrayList

/**
 * The presenter reports back through the IHomeLandingView callbacks (onFailure,
 * onGetHomeLandingItemsSuccess, onEditorPickSuccess and the progress pair), and both adapters
 * report taps through the two listener interfaces.
 */
class HomeLandingFragment : HomeBaseFragment(),IHomeLandingView, HomeLandingAdapter.OnHomeLandingItemClickListener,
    EditorPickAdapter.OnProductClickListener {
    /**
     * Created in onCreateView, so it already exists when onViewCreated calls callApis.
     */
    private lateinit var iHomeLandingPresenter: IHomeLandingPresenter
    /**
     * Assigned only in setupList, once the landing response arrives. Until then, onResume and
     * onPause touching it throw UninitializedPropertyAccessException, which their try blocks
     * catch.
     */
    private lateinit var homeLandingAdapter: HomeLandingAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentHomeLandingBinding? = null
    private val binding get() = _binding!!
    private var model: IHomeLandingModel? = null
    /**
     * Request code for the landing list. Editor-pick requests use 102 plus the row index instead.
     */
    private val HOME_LANDING_API_CALL = 101
    private val EDITOR_PICK_API_CALL = 102
    /**
     * The product last passed to OnAddWishList. The login receiver reads it when login completes,
     * so it always adds the most recently tapped product.
     */
    private var multipleProduct: MultipleProduct? = null
    /**
     * Set true in onCreateView and false by onPause once the banner handler exists. onResume
     * restarts auto-scroll only while this is false, so the first resume after creation does not
     * start a second scroller.
     */
    private var isAutoScrollEnable = false

    /**
     * The five page values below come from the arguments. targetValue identifies the page to the
     * landing request, and the rest feed analytics in onResume.
     */
    private var menuPageId = ""
    private var targetType = ""
    private var targetValue = ""
    private var pageLayout = ""
    private var pageTitle = ""
    private var editorPickPos = -1
    /**
     * Passed into HomeLandingAdapter when the list is built.
     */
    private var eventStatus: Boolean = false;


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeLandingBinding.inflate(inflater, container, false)

        model = HomeLandingModel(this, mActivity)
        iHomeLandingPresenter = HomeLandingPresenter(this, mActivity)
        arguments?.let {
            // If a key is missing, getString returns null and toString() turns it into the text
            // "null" rather than "". The isEmpty checks in onResume then see a non-empty value.
            menuPageId = arguments?.getString("Page_Id").toString()
            targetType = arguments?.getString("Target_Type").toString()
            targetValue = arguments?.getString("TARGET_VALUE").toString()
            pageLayout = arguments?.getString("PAGE_LAYOUT_TYPE").toString()
            pageTitle = arguments?.getString("PAGE_LAYOUT").toString()
            // Bundle.getBoolean returns false for a missing key, and arguments is non-null inside
            // let, so the !! does not throw here.
            eventStatus = arguments?.getBoolean("EVENT_STATUS")!!

        }
        isAutoScrollEnable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested here rather than in onCreateView so the binding is in place before the
        // response reaches setupList.
        callApis()
    }

    private fun setupList(list: MutableList<HomeLandingVo>) {
        try {
            // The fragment is passed twice, as the landing-item listener and as the editor-pick
            // product listener.
            homeLandingAdapter = HomeLandingAdapter(mActivity, list, this, this,eventStatus)
            binding.rvLIst.layoutManager = LinearLayoutManager(mActivity)
            binding.rvLIst.adapter = homeLandingAdapter
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun callApis() {
        try {
            // The dialog opened here is closed by onGetHomeLandingItemsSuccess or onFailure,
            // whichever the presenter calls.
            JsDialogLoading.show(mActivity)
            iHomeLandingPresenter.getHomeLandingItems(
                targetValue,
                MyApplication.sessionManager.token,
                HOME_LANDING_API_CALL
            )
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Handles failure for every request code, landing and editor-pick alike. It closes the dialog
     * and shows a toast. A null or blank message such as "  " falls back to the
     * something_went_wrong string.
     */
    override fun onFailure(error: MessageError, requestCode: Int) {
        try {
            JsDialogLoading.cancel()
            val message = if (error.message != null && !error.message.isBlank())
                error.message!!
            else
                mActivity.getString(R.string.something_went_wrong)
            Utils.showToast(mActivity, message)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onGetHomeLandingItemsSuccess(list: List<HomeLandingVo>?, requestCode: Int) {
        try {
            JsDialogLoading.cancel()
            if (list != null) {
                // The adapter takes a MutableList, so the received List is cast rather than
                // copied.
                setupList(list as MutableList<HomeLandingVo>)
                // Every EDITOR_PICKS_COMPONENT row starts its own request, whose code carries the
                // row (EDITOR_PICK_API_CALL + i), so with picks at rows 2 and 5 each response goes
                // into its own row. editorPickPos keeps only the last such index.
                for (i in list.indices) {
                    if (list[i].component_type == "EDITOR_PICKS_COMPONENT") {
                        editorPickPos = i
                        // product_ids is a single string. Rows whose string is null or empty get
                        // no editor-pick request and keep whatever the adapter shows by default.
                        if (!list[i].product_ids.isNullOrEmpty() && list[i].product_ids!!.length > 0) {
                            iHomeLandingPresenter.getEditorPick(
                                MyApplication.sessionManager.token,
                                list[i].product_ids,
                                EDITOR_PICK_API_CALL + i
                            )
                        }
                    }
                }
            }
            // Sent after every successful response, even when the list is null, so the listener
            // can show its ads popup once the landing page has loaded.
            val intent = Intent("com.alvefen.BROADCAST_ADS_POPUP")
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent)

        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Position is reported one-based with promotion slot 1. Types 101 and 103 also log a
     * shop_now_event carrying the banner id. Every type hands the converted poster to
     * homeButtonClick.
     */
    override fun OnHomeLandingItemClicked(banner: HomeLandingBannerVo, position: Int, type: Int) {
        try {
            FirebaseAnalyticsUtils.selectPromotionEvent(
                banner.id,
                banner.name,
                position + 1, 1,banner.image
            );
            if (type == 101 || type == 103) {
                homeButtonClick(setShopHomePosterObj(banner))
                val id = banner.id
                try {
                    if (id != null) titleClick(mActivity, id)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                homeButtonClick(setShopHomePosterObj(banner))
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Copies the banner into the ShopHomePoster shape that homeButtonClick expects. target_type
     * fills both target_type and type, and getCategoryLevel sets one category slot from the target
     * value.
     */
    private fun setShopHomePosterObj(vo: HomeLandingBannerVo): ShopHomePoster {
        val poster = ShopHomePoster()
        try {
            poster.id = vo.id
            poster.title = vo.title
            poster.name = vo.name
            poster.image = vo.image
            poster.priority = vo.priority
            poster.category_level = vo.category_level
            poster.deepLink = vo.deep_link
            poster.target_name = vo.target_name
            poster.target_type = vo.target_type
            poster.target_value = vo.target_value
            poster.type = vo.target_type
            poster.category_level1 = poster.category_level1
            poster.category_level2 = poster.category_level2
            poster.category_level3 = poster.category_level3
            poster.search = poster.search
            poster.sizes = poster.sizes
            poster.brands = poster.brands

            getCategoryLevel(poster, vo.category_level, vo.target_value);
        } catch (e: Exception) {
            e.stackTrace
        }

        return poster
    }

    /**
     * Puts the target value s1 into the category slot chosen by level s. For example, level "2"
     * with value "45" gives category_level2 = "45". Any other non-empty level, such as "4", also
     * goes to level 2, and a null or empty level sets nothing.
     */
    private fun getCategoryLevel(poster: ShopHomePoster, s: String?, s1: String?) {
        try {
            if (s != null && s != "") {
                if (s.equals("1", ignoreCase = true))
                    poster.category_level1 = s1
                else if (s.equals("2", ignoreCase = true))
                    poster.category_level2 = s1
                else if (s.equals("3", ignoreCase = true))
                    poster.category_level3 = s1
                else
                    poster.category_level2 = s1
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * The presenter calls this pair around its own requests, such as editor picks and wishlist
     * changes.
     */
    override fun onShowProgress() {
        JsDialogLoading.show(mActivity)
    }

    override fun onDismissProgress() {
        JsDialogLoading.cancel()
    }

    override fun onEditorPickSuccess(mppList: List<MultipleProduct>, requestCode: Int) {
        // The request code carries the row the request was made for. This needs
        // homeLandingAdapter to be set, so it relies on the list response arriving first.
        homeLandingAdapter.addEditorPickData(mppList, requestCode - EDITOR_PICK_API_CALL)

        try {
            // Reports the editor-pick widget view with the ids of the products just received. A
            // failure here does not undo the adapter update above.
            CleverTapUtils.viewWidget(
                "editorPick", Helpers.getSimilarProductIds(mppList)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs shop_now_event with the banner id as sale_id to Firebase Analytics.
     */
    private fun titleClick(context: Context, saleid: String) {
        try {
            val bundle = Bundle()
            bundle.putString("sale_id", saleid)
            val fa = FirebaseAnalytics.getInstance(context)
            fa.logEvent("shop_now_event", bundle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A logged-in user sees the "added" toast before the request finishes. Otherwise a login
     * receiver is registered first, and LoginRegisterActivity opens with NL_ACTION 555. The
     * IS_LOGIN = 0 extra is added only when hasUserLogin() is false.
     */
    override fun OnAddWishList(multipleProduct: MultipleProduct) {
        try {
            this.multipleProduct = multipleProduct
            if (MyApplication.sessionManager.isUserLogin){
                Toast.makeText(mActivity,mActivity.getString(R.string.added_to_wishlist),Toast.LENGTH_SHORT).show()
                iHomeLandingPresenter.addItemToWishList(
                    mActivity,
                    MyApplication.userStorage.loggedUser.id.toString(),multipleProduct.id.toString(),
                    MyApplication.sessionManager.token

                )
            }else{
                registerNewLoginReceiver()
                if (MyApplication.sessionManager.hasUserLogin()) {
                    startActivity(Intent(mActivity, LoginRegisterActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra(
                        "NL_ACTION",
                            555
                        ));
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
        } catch (e: Exception) {
            e.stackTrace
        }
    }
    /**
     * Unlike adding, removal has no login check and uses the stored user id directly.
     */
    override fun OnRemoveWishList(multipleProduct: MultipleProduct) {
        try {
            Toast.makeText(mActivity,mActivity.getString(R.string.removed_from_wishlist),Toast.LENGTH_SHORT).show()
            iHomeLandingPresenter.removeItemToWishList(
                mActivity,
                MyApplication.userStorage.loggedUser.id.toString(),multipleProduct.id.toString(),
                MyApplication.sessionManager.token
            )
        } catch (e: Exception) {
            e.stackTrace
        }
    }
    // Adds the pending product to the wishlist once the login flow reports back.
    private fun registerNewLoginReceiver(){
        try {
            // NL_BROADCAST is the local action that the receiver below waits for to know login has
            // finished.
            val filter = android.content.IntentFilter()
            filter.addAction("NL_BROADCAST");
            // Any earlier receiver is dropped first, so at most one pending add exists. Two taps
            // before logging in register only one receiver, and it adds the later product.
            if (mNewLoginReceiver != null) {
                try {
                    val bManager = LocalBroadcastManager.getInstance(mActivity)
                    bManager.unregisterReceiver(mNewLoginReceiver!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mNewLoginReceiver = null;
            }

            mNewLoginReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // multipleProduct is read when the broadcast arrives, not when the receiver
                    // was made. If it is null, the id passed is the text "null".
                    if (intent != null) {
                        iHomeLandingPresenter.addItemToWishList(mActivity,MyApplication.userStorage.loggedUser.id.toString(),
                                multipleProduct?.id.toString(),MyApplication.sessionManager.token)

                        // The receiver unregisters itself after its first broadcast, so each login
                        // prompt adds at most one product.
                        if (mNewLoginReceiver != null) {
                            val bManager = LocalBroadcastManager.getInstance(mActivity)
                            bManager.unregisterReceiver(mNewLoginReceiver!!)
                            mNewLoginReceiver = null;
                        }
                    }
                }
            }
            val bManager = LocalBroadcastManager.getInstance(mActivity)
            bManager.registerReceiver(mNewLoginReceiver!!, filter)


        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * The login receiver is released in onDestroy, not onPause, so it stays registered while the
     * login screen covers this fragment.
     */
    private var mNewLoginReceiver: BroadcastReceiver? = null

    /**
     * Handles an editor-pick product tap. It logs GTM and promotion events, turns the product into
     * a SingleProduct and opens NewSPPActivity. The promotion slot is type + 1, and the position
     * is one-based.
     */
    override fun OnItemClicked(multipleProduct: MultipleProduct, position: Int, type: Int) {
        try {
            GtmUtils.editorPickClick(context, multipleProduct.id.toString(), type)

            val imageList = ArrayList<ProductImage>()

            // Only the first image is used. With no images, or a null or empty first url, url is
            // "", the image list stays empty and the analytics event gets "".
            val url = if (multipleProduct.productImages.size > 0 &&
                multipleProduct.productImages[0].url != null &&
                multipleProduct.productImages[0].url!!.isNotEmpty()
            )
                multipleProduct.productImages[0].url.toString()
            else
                ""


            if (url.isNotEmpty()) {
                val image = ProductImage(url, "")
                imageList.add(image)
            }

            FirebaseAnalyticsUtils.selectPromotionEvent(
                multipleProduct.id.toString(),
                multipleProduct.name,
                position + 1, type + 1,url
            );

            // Arguments are positional. Values MultipleProduct does not carry are filled with 0.0,
            // false or null. The flag after payAndReserveAmount is true exactly when that amount
            // is non-empty.
            val product = SingleProduct(
                multipleProduct.id,
                multipleProduct.name,
                multipleProduct.brandName,
                null,
                multipleProduct.category_level_one_id,
                multipleProduct.category_level_two_id,
                multipleProduct.category_level_three_id,
                imageList,
                multipleProduct.condition_id,
                multipleProduct.status,
                multipleProduct.product_size_id,
                multipleProduct.is_in_wishlist,
                multipleProduct.promoted_voucher_code,
                0.0,
                0.0,
                0.0,
                false,
                0.0,
                null,
                null,
                multipleProduct.displayPrice,
                multipleProduct.displayOrp,
                multipleProduct.product_size,
                multipleProduct.payAndReserveAmount,
                !multipleProduct.payAndReserveAmount.isNullOrEmpty(),
                multipleProduct.cartExpire,
                multipleProduct.estimatedPrice,
                multipleProduct.percentage,
                multipleProduct.promoted_voucher_type,
                multipleProduct.luxyWatermark
            )

            // NewSPPActivity must read the product from the bundle extra MULTIPLE_PRODUCT_INTENT,
            // under the key SINGLE_PRODUCT_SERIALIZABLE.
            val bundle = Bundle()
            bundle.putSerializable("SINGLE_PRODUCT_SERIALIZABLE", product)
            val intent = Intent(context, NewSPPActivity::class.java)
            intent.putExtra("MULTIPLE_PRODUCT_INTENT", bundle)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Both local receivers are unregistered here. Each is nulled so no later call tries to
     * unregister it again.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mNewLoginReceiver != null) {
            try {
                val bManager = LocalBroadcastManager.getInstance(mActivity)
                bManager.unregisterReceiver(mNewLoginReceiver!!)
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
     * Releasing the binding here leaves the view hierarchy free to be collected while the fragment
     * instance lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Re-registers the wishlist receiver and refreshes currency when the adapter already has rows.
     * It then logs the screen under targetType, or pageTitle when targetType is empty. If the
     * adapter is not built yet, the first access throws and the remaining steps are skipped.
     */
    override fun onResume() {
        super.onResume()
        try {
            registerBroadCast()
            if (homeLandingAdapter.itemCount>0) {
                homeLandingAdapter.updateCurrency()
            }
            mActivity?.let {
                GtmUtils.trackingSelectedHomePageTopBar(
                    it, if (targetType.isNotEmpty() && targetType.isNotEmpty()) targetType else
                        pageTitle
                )
                FirebaseAnalyticsUtils.viewScreenEvent(
                    if (targetType.isEmpty()) pageTitle else targetType,
                    menuPageId, pageLayout, null
                )

                // Restarts banner scrolling only after onPause stopped it, so it is not restarted
                // when it is already running.
                if (homeLandingAdapter.isAutoScrollAvailable && !isAutoScrollEnable)
                    homeLandingAdapter.scrollingBannerAutomatically()

            }
        } catch (e:
                    Exception) {
            e.stackTrace
        }
    }
    /**
     * The wishlist-refresh receiver. It is replaced on each resume and unregistered in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null
    private fun registerBroadCast() {
        try {
            val edFilter = IntentFilter()
            // Other screens send this action with a product id and an in-wishlist flag, so the
            // heart shown here stays in step with them.
            edFilter.addAction("com.alvefen.fragment.REFRESH_MPP")
            if (receiver != null) {
                try {
                    val bManager = LocalBroadcastManager.getInstance(mActivity)
                    bManager.unregisterReceiver(receiver!!)
                    receiver = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        mActivity.runOnUiThread {
                            val isInWishlist = intent.getBooleanExtra(
                                Constants.MPP.IS_IN_WISHLIST.toString(),
                                false
                            )
                            // Both checks are needed because the adapter and its nested MPP
                            // adapter are created at different times. A broadcast that arrives
                            // before either exists is dropped.
                            if (::homeLandingAdapter.isInitialized) {
                                if (homeLandingAdapter.isMppNewUIAdapterInitialized) {
                                    homeLandingAdapter.mppNewUIAdapter.updateWishlist(
                                        intent.getStringExtra(
                                            Constants.MPP.PRODUCT_ID.toString()
                                        ),
                                        isInWishlist
                                    )
                                }
                            } }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
            val bManager = LocalBroadcastManager.getInstance(mActivity)
            bManager.registerReceiver(receiver!!, edFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Removing callbacks with a null token clears every pending message on the banner handler,
     * which stops auto-scroll. The flag then lets onResume start it again.
     */
    override fun onPause() {
        super.onPause()

        try {

            if (homeLandingAdapter.isHandlerInitialized){
                homeLandingAdapter.handler.removeCallbacksAndMessages(null)
                isAutoScrollEnable = false
            }

        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
