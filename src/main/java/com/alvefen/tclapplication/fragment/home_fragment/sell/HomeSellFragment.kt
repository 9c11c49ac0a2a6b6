/*
 * Shows the sell tab of the home screen: a toolbar, two buttons that start sell flows, and a web
 * view that loads a sell landing page built from the user's country and language. onCreateView
 * binds the views and wires the clicks, then asks the presenter for voucher data; the presenter
 * answers through onSuccess or onFailure, and onSuccess may open a country restriction dialog. The
 * web page and, when needed, the brand list load once per created view, the first time
 * setUserVisibleHint(true) runs; onStart forces that call. Links away from the landing page open
 * in WebviewActivity, and this fragment becomes the activity's back handler so back walks the web
 * history first.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonArray
import com.alvefen.tclapplication.HandleError.CommonError
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Main.IOnBackPressed
import com.alvefen.tclapplication.activity.SellItem.SellItemActivity
import com.alvefen.tclapplication.activity.VIPSeller.VIPDescriptionActivity
import com.alvefen.tclapplication.activity.checkout.payment.WebviewActivity
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.common.Constants
import com.alvefen.tclapplication.common.FirebaseConstants
import com.alvefen.tclapplication.customs.CustomCartCount
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading
import com.alvefen.tclapplication.fragment.HomeBaseFragment
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.marketing.GtmUtils
import com.alvefen.tclapplication.restapi.Apis
import com.alvefen.tclapplication.utility.Helpers
import com.alvefen.tclapplication.utility.RetrofitUtils

import java.net.UnknownHostException
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeSellFragment : HomeBaseFragment(), IOnBackPressed, IHomeSellView, OnSellFragmentRestrictedListener {

    /**
     * Kept so onResume can hand it to setTopToolTip and onDestroy can detach it from its parent.
     */
    private var fragmentView: View? = null
    /**
     * Guards the web view setup and brand fetch so they run once per created view; onCreateView
     * resets it, so a recreated view loads again.
     */
    private var hasLoadedOnce: Boolean = false
    private var isGettingData = false

    lateinit var ivBack: ImageView
    lateinit var tvToolbarTitle: TextView
    lateinit var ivLogo: ImageView
    lateinit var btnSearch: RelativeLayout
    lateinit var btnUserProfile: RelativeLayout
    lateinit var customCartCount: CustomCartCount
    lateinit var layoutCart: LinearLayout
    internal lateinit var wv: WebView
    internal lateinit var process: ProgressBar
    private var mCartCountBroadcastReceiver: BroadcastReceiver? = null
    lateinit var layoutLessThanTen: LinearLayout
    lateinit var layoutMoreThanTen: LinearLayout


    lateinit var mPresenter : IHomeSellPresenter

    /**
     * Latest voucher data from the presenter, stored in onSuccess and read there to find
     * restricted countries.
     */
    private var mSellVoucherVo: SellVoucherVo? = null

    /**
     * Passed as the second argument of getSellVoucherData when the view is created.
     */
    val SELL_VOUCHER_DATA: Int = 101


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Any exception while binding is swallowed and fragmentView is still returned, which is
        // null only if inflation itself threw.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_home_sell_new_ui, container, false)

            // Reset here because a new view needs its own web page load in setUserVisibleHint.
            hasLoadedOnce = false
            customCartCount = fragmentView!!.findViewById(R.id.cartCount)
            btnUserProfile = fragmentView!!.findViewById(R.id.btnUserProfile)
            ivLogo = fragmentView!!.findViewById(R.id.ivLogo)
            tvToolbarTitle = fragmentView!!.findViewById(R.id.tvToolbarTitle)
            btnSearch = fragmentView!!.findViewById(R.id.btnSearch)
            layoutCart = fragmentView!!.findViewById(R.id.layoutCart)
            process = fragmentView!!.findViewById(R.id.process)
            wv = fragmentView!!.findViewById(R.id.wv)
            layoutLessThanTen = fragmentView!!.findViewById(R.id.layoutLessThanTen)
            layoutMoreThanTen = fragmentView!!.findViewById(R.id.layoutMoreThanTen)
            ivBack = fragmentView!!.findViewById(R.id.ivBack)
            // Shows the logo, profile, search and cart; the empty title is not displayed because
            // the logo branch hides the title text.
            setupToolbar(true, true, false, true, true, "")

            btnSearch.setOnClickListener { searchClick() }
            btnUserProfile.setOnClickListener { userProfileClick() }
            layoutCart.setOnClickListener { cartClick() }
            // The first button logs a sell start event and opens SellItemActivity with SELL_VIA
            // set to "TLC"; the second logs a VIP sell start and opens VIPDescriptionActivity.
            layoutLessThanTen.setOnClickListener {
                FirebaseAnalyticsUtils.isSellStart()
                var intent = Intent(mActivity, SellItemActivity::class.java)
                intent.putExtra("SELL_VIA", "TLC")
                mActivity.startActivity(intent)
            }
            layoutMoreThanTen.setOnClickListener {
                FirebaseAnalyticsUtils.vipSellStart()
                mActivity.startActivity(Intent(mActivity, VIPDescriptionActivity::class.java))
            }

            // The presenter gets this fragment as its view, so its result comes back through
            // onSuccess or onFailure.
            mPresenter = HomeSellPresenter(this, mActivity)
            mPresenter.getSellVoucherData(mActivity, SELL_VOUCHER_DATA)

            // The comparison ignores case, so "us" also shows the free pickup text.
            if (MyApplication.getSessionManager().currentUserCountryCode.equals("US",true)) {
                fragmentView?.findViewById<TextView>(R.id.tvFreePickUpUSA)?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.stackTrace
        }
        return fragmentView
    }

    /**
     * The view != null check means a call made before onCreateView returns does nothing and leaves
     * hasLoadedOnce false, so a later call can still do the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !hasLoadedOnce && view != null) {
            hasLoadedOnce = true
            //it's visible to user right now so load your data
            setupWebview()
            // Brands are fetched when none are stored yet (a first start) or when the session flags
            // that the country changed; a successful fetch clears that flag, so the next visit
            // skips the call.
            if (MyApplication.getSessionManager().isNeedToRefreshCountryChangeData() || MyApplication.getSessionManager().getAllBrands().isEmpty()) {
                getBrands()
            }
        }
    }

    /**
     * Shows a loading dialog and requests all brands, sending "ar" when the layout direction is 1
     * and "en" otherwise, plus the country code and token; every response and failure path cancels
     * the dialog.
     */
    private fun getBrands() {
        JsDialogLoading.show(mActivity)
        val restService = RetrofitUtils.retrofit().create(Apis::class.java)
        val call = restService.getBrandV3(if (MyApplication.getSessionManager().getLayoutDirection() == 1) "ar" else "en",
                MyApplication.getSessionManager().currentUserCountryCode,
                MyApplication.getSessionManager().token,
                "all")
        call.enqueue(object : Callback<JsonArray> {
            override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                try {
                    if (response.code() == CommonError.OK.value) {
                        // A null body makes !! throw, which the NullPointerException handler
                        // catches; the refresh flag is then not cleared, so the fetch runs again
                        // the next time a new view is shown.
                        MyApplication.getSessionManager().setAllBrands(response.body()!!.toString())
                        MyApplication.getSessionManager().setNeedToRefreshCountryChangeData(false)

                        JsDialogLoading.cancel()
                    } else {
                        MessageError().code = CommonError.RESULT_ERROR.value
                        JsDialogLoading.cancel()
                    }

                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    val messageError = MessageError()
                    messageError.code = CommonError.DATA_ERROR.value
                    messageError.message = ""
                    JsDialogLoading.cancel()
                }

            }

            // An UnknownHostException is classed as a network error and any other throwable as a
            // server error; both branches only close the dialog.
            override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                val messageError = MessageError()
                messageError.message = ""
                if (t is UnknownHostException) {
                    messageError.code = CommonError.NETWORK_ERROR.value
                    JsDialogLoading.cancel()
                } else {
                    messageError.code = CommonError.SERVER_ERROR.value
                    JsDialogLoading.cancel()
                }
            }
        })
    }

    /**
     * JavaScript and DOM storage are on for the page, and LOAD_CACHE_ELSE_NETWORK serves a cached
     * copy, even an expired one, before going to the network.
     */
    private fun setupWebview() {
        wv.settings.javaScriptEnabled = true
        wv.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        wv.settings.loadsImagesAutomatically = true
        wv.settings.domStorageEnabled = true

        wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every intercepted navigation makes this fragment the activity's back handler, so
                // the back key reaches onBackPressed below.
                mActivity.iOnBackPressed = this@HomeSellFragment
                // Only the sell landing page stays inside this web view
                if (Uri.parse(url).path?.contains("sell-landing") != true) {
                    val intent = Intent(mActivity, WebviewActivity::class.java)
                    intent.putExtra("WEB_VIEW_URL", url)
                    mActivity.startActivity(intent)
                    return true
                } else {
                    return false
                }

            }


            // Each finished page hides the progress bar if it is still showing and makes the web
            // view visible.
            override fun onPageFinished(view: WebView, url: String) {
                if (process.visibility == View.VISIBLE) {
                    process.visibility = View.GONE
                }
                wv.visibility = View.VISIBLE
            }

            // The error description is appended right after "Page Load Error" with no separator.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(mActivity, "Page Load Error$description", Toast.LENGTH_SHORT).show()
            }


        }

        // Fills the template: {country_code} gets the lowercased current country code, {language}
        // gets "en" for direction 0 and "ar" otherwise, and {ismaf} gets "false". Direction 2
        // would give an "ar" page while getBrands asks for "en", because the two checks test
        // different values.
        var urlWithCountry = Constants.WebPageUrls.SELL_ITEM_PAGE.replace("{country_code}",
                Helpers.getUserCurrentCountryCode().lowercase(Locale.getDefault()))
        if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
            urlWithCountry = urlWithCountry.replace("{language}", "en")
        } else {
            urlWithCountry = urlWithCountry.replace("{language}", "ar")
        }
        urlWithCountry = urlWithCountry.replace("{ismaf}", "false")
        wv.loadUrl(urlWithCountry)
    }

    /**
     * Hides every item first, so each call fully defines the toolbar; the title text shows only
     * when the logo is off. showExtra is not read, and ivBack is only rotated 180 degrees when the
     * layout direction is 1.
     */
    fun setupToolbar(showLogo: Boolean, showUserProfile: Boolean, showExtra: Boolean, showSearch: Boolean, showCart: Boolean, titleTxt: String) {
        try {
            btnUserProfile.visibility = View.GONE
            btnSearch.visibility = View.GONE
            ivLogo.visibility = View.GONE
            tvToolbarTitle.visibility = View.GONE
            layoutCart.visibility = View.GONE

            if (showLogo) {
                ivLogo.visibility = View.VISIBLE
            } else {
                tvToolbarTitle.visibility = View.VISIBLE
                tvToolbarTitle.text = titleTxt
            }
            if (showUserProfile) {
                btnUserProfile.visibility = View.VISIBLE
            }
            if (showSearch) {
                btnSearch.visibility = View.VISIBLE
            }
            if (showCart) {
                layoutCart.visibility = View.VISIBLE
            }
            if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                ivBack.rotation = 180f
            }
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    /**
     * Forcing the hint to true makes the first load happen even when nothing else calls
     * setUserVisibleHint.
     */
    override fun onStart() {
        super.onStart()
        setUserVisibleHint(true)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart count now, then listens for the next cart count broadcast.
        mActivity.checkShowCartCount(customCartCount)
        registerCartCountBroadcastReceiver()
        GtmUtils.trackingSelectedBottomBar(mActivity, getString(R.string.title_sell))
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.SELL.toString(), null, null, null)

        setTopToolTip(fragmentView)
    }

    /**
     * Any earlier receiver is unregistered before a new one is made, so at most one is registered
     * at a time.
     */
    fun registerCartCountBroadcastReceiver() {

        val filter = IntentFilter()
        filter.addAction("com.alvefen.BROADCAST_CART_COUNT")

        if (mCartCountBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mCartCountBroadcastReceiver!!)
                mCartCountBroadcastReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mCartCountBroadcastReceiver = object : BroadcastReceiver() {
            // The receiver is one-shot: on the first broadcast it refreshes the count and
            // unregisters itself, so later broadcasts go unheard until onResume registers it
            // again.
            override fun onReceive(context: Context, intent: Intent) {
                mActivity.checkShowCartCount(customCartCount)
                if (mCartCountBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mCartCountBroadcastReceiver!!)
                        mCartCountBroadcastReceiver = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mCartCountBroadcastReceiver!!, filter)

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
     * Steps back through the web history while there is any; at the root it clears the activity's
     * back handler so later back presses no longer route here, then lets the activity handle this
     * one.
     */
    override fun onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack()
        } else {
            mActivity.iOnBackPressed = null
            activity?.onBackPressed()
        }
    }

    /**
     * Detaches the inflated view from its parent if it is still attached; a failed cast or removal
     * is caught and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (fragmentView != null) {
                if (fragmentView?.parent != null) {
                    (fragmentView?.parent as ViewGroup).removeView(fragmentView)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun getCurrentActivity(): Activity {
        return mActivity
    }

    /**
     * Shows the restriction dialog when the stored user countryID appears in countriesRestricted;
     * break stops the loop at the first match, so one call shows at most one dialog. The dialog
     * cannot be cancelled by back or an outside touch, and this fragment is passed as its close
     * listener.
     */
    override fun onSuccess(sellVoucherVo: SellVoucherVo?) {
        try {
            mSellVoucherVo = sellVoucherVo
            if (mSellVoucherVo?.notAllowToSellPopup != null && mSellVoucherVo?.notAllowToSellPopup?.countriesRestricted != null) {
                val countries = mSellVoucherVo?.notAllowToSellPopup?.countriesRestricted

                if (!countries.isNullOrEmpty()) {
                    for (country in countries) {
                        if (country == MyApplication.getUserStorage().countryID) {
                            val sellCountryRestrictedDialog =
                                SellCountryRestrictedDialog(requireActivity(), mSellVoucherVo?.notAllowToSellPopup!!, this)
                            sellCountryRestrictedDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            sellCountryRestrictedDialog.setCancelable(false)
                            sellCountryRestrictedDialog.setCanceledOnTouchOutside(false)
                            sellCountryRestrictedDialog.show()
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has an empty body, so a failed voucher request shows nothing and leaves mSellVoucherVo
     * unchanged.
     */
    override fun onFailure(error: MessageError) {

    }

    /**
     * Closing the restriction dialog acts like a back press: the web view goes back if it has
     * history, otherwise the activity handles back.
     */
    override fun onSellFragmentClosed() {
        onBackPressed()
    }


}
