/*
 * Shows a sell-item web page in a WebView under a toolbar, with a button that opens
 * SellItemActivity. onCreate binds every view field first and only then calls setupToolbar and
 * setupWebview, since both read those lateinit fields and would throw if called earlier. The page
 * address comes from a template filled with the shipping country, a language picked from the
 * stored layout direction, and a fixed flag. The companion holds the latest instance in a static
 * field that other code can test with activityIsInitialized before reading it.
 */
package com.alvefen.tclapplication.activity.SellItem

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.common.Constants
import com.alvefen.tclapplication.customs.CustomCartCount
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils

class MAFSellItemActivity : AppCompatActivity() {

    internal lateinit var wv: WebView
    lateinit var btnSubmitItem : Button
    lateinit var btnBack : RelativeLayout
    lateinit var ivBack : ImageView
    internal lateinit var process : ProgressBar

    lateinit var customCartCount:  CustomCartCount
    lateinit var btnUserProfile: RelativeLayout
    lateinit var ivLogo: ImageView
    lateinit var tvToolbarTitle: TextView
    lateinit var btnSearch: RelativeLayout
    lateinit var layoutCart : LinearLayout

    companion object {
        @JvmStatic
        fun activityIsInitialized() = this::activity.isInitialized
        @SuppressLint("StaticFieldLeak")
        lateinit var activity: Activity

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maf_sell_item)

        // Each creation overwrites the static field, so it points to the newest instance; nothing
        // in this class clears it.
        activity = this@MAFSellItemActivity
        process = findViewById(R.id.process)
        wv = findViewById(R.id.wv)
        btnSubmitItem = findViewById(R.id.btnSubmitItem)
        btnBack = findViewById(R.id.btnBack)
        ivBack = findViewById(R.id.ivBack)

        customCartCount = findViewById(R.id.cartCount)
        btnUserProfile = findViewById(R.id.btnUserProfile)
        ivLogo = findViewById(R.id.ivLogo)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        btnSearch = findViewById(R.id.btnSearch)
        layoutCart = findViewById(R.id.layoutCart)

        // With these flags the logo and back button show while profile, search, cart and title
        // stay hidden, so the empty title text is never displayed.
        setupToolbar(true, false, true, false, false, "")
        setupWebview()

        btnSubmitItem.setOnClickListener {
            // Track Start Item Sell success
            FirebaseAnalyticsUtils.isSellStart()
            val sellIntent = Intent( this@MAFSellItemActivity, SellItemActivity::class.java)
            sellIntent.putExtra("SELL_VIA", "MAF")
            startActivity(sellIntent) }


        btnBack.setOnClickListener {
            onBackPressed()
        }

    }//..... end of onCreate.....//

    private fun setupWebview() {
        wv.getSettings().setJavaScriptEnabled(true)
        // Cached copies are used only while still valid under the page's cache headers; otherwise
        // the network is hit.
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        wv.getSettings().setLoadsImagesAutomatically(true)
        wv.getSettings().setDomStorageEnabled(true)
        wv.setWebViewClient(object : WebViewClient() {

            // Returning false lets the WebView load every link itself inside this view instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            // Runs after each finished page, including later navigations; the visibility check
            // makes repeat calls harmless, and the WebView is shown then.
            override fun onPageFinished(view: WebView, url: String) {
                if (process.getVisibility() == View.VISIBLE) {
                    process.setVisibility(View.GONE)
                }
                wv.setVisibility(View.VISIBLE)

            }

            // Only shows a short toast with the description appended to the fixed text; it does
            // not change the spinner or WebView visibility.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText( this@MAFSellItemActivity, "Page Load Error" + description,  Toast.LENGTH_SHORT).show()
            }

        })

        var sellPageUrl: String = Constants.WebPageUrls.SELL_ITEM_PAGE
        // The country is lowercased before substitution, e.g. "AE" becomes "ae" in place of
        // {country_code}.
        sellPageUrl = sellPageUrl.replace("{country_code}", MyApplication.sessionManager.settingsShippingCountry.lowercase())
        // Direction 0 puts "en" in the {language} placeholder; any other value, not only 1, puts
        // "ar".
        sellPageUrl = if(MyApplication.sessionManager.getLayoutDirection() == 0) sellPageUrl.replace("{language}", "en") else  sellPageUrl.replace("{language}", "ar")
        sellPageUrl = sellPageUrl.replace("{ismaf}", "true")
        Log.e("Sell Page", sellPageUrl)
        wv.loadUrl(sellPageUrl)

    }// close of setupWebView.......//

    /**
     * Hides profile, search, logo, title and cart first, then shows items by flag, so each call
     * fully resets the toolbar. When logo is false the title shows titleTxt instead. The back
     * check runs after the profile check, so if both flags are true the back button wins and
     * profile is hidden again. If neither is true the back button keeps its current visibility. A
     * layout direction of 1 rotates the back arrow 180 degrees to point the other way, and any
     * exception from these steps is caught so it does not stop onCreate.
     */
    @SuppressLint("SetTextI18n")
    fun setupToolbar(logo: Boolean, profile: Boolean, back: Boolean, srch: Boolean, showCart: Boolean, titleTxt: String){

        try {
            btnUserProfile!!.visibility = View.GONE
            btnSearch!!.visibility = View.GONE
            ivLogo!!.visibility = View.GONE
            tvToolbarTitle!!.visibility = View.GONE
            layoutCart!!.visibility = View.GONE
            if (logo) {
                ivLogo!!.visibility = View.VISIBLE
            } else {
                tvToolbarTitle!!.visibility = View.VISIBLE
                tvToolbarTitle!!.text = titleTxt
            }
            if (profile) {
                btnUserProfile!!.visibility = View.VISIBLE
                btnBack!!.visibility = View.GONE
            }
            if (back) {
                btnUserProfile!!.visibility = View.GONE
                btnBack!!.visibility = View.VISIBLE
            }
            if (srch) {
                btnSearch!!.visibility = View.VISIBLE
            }
            if (showCart) {
                layoutCart!!.visibility = View.VISIBLE
            }

            //........Rotating Icon i.e Back Arrow if layout direction is RTL
            if (MyApplication.sessionManager.getLayoutDirection() == 1) {
                ivBack!!.rotation = 180f
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

}
