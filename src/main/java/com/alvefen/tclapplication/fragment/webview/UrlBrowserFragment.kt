/*
 * Shows a web page inside a fragment whose toolbar is driven by setupToolbar. onCreateView binds
 * the views, configures the WebView and its client, then loads the URL passed under the
 * "UrlBrowser" argument. Internal or empty URLs get header, country and language query parameters
 * from the session manager first. Links that fail the marker check leave the app through an
 * ACTION_VIEW intent. When a page finishes loading, the progress bar is hidden and the toolbar
 * shows the page title.
 */
package com.alvefen.tclapplication.fragment.webview

import android.content.Intent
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

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.customs.CustomCartCount
import com.alvefen.tclapplication.fragment.HomeBaseFragment

class UrlBrowserFragment : HomeBaseFragment() {

    /**
     * This field and the other views below are bound in onCreateView, so any use before binding
     * throws, which the surrounding try blocks catch.
     */
    lateinit var wv: WebView
    lateinit var process: ProgressBar
    lateinit var customCartCount: CustomCartCount
    lateinit var btnUserProfile: RelativeLayout
    lateinit var btnBack: RelativeLayout
    lateinit var ivBack: ImageView
    lateinit var ivLogo: ImageView
    lateinit var tvToolbarTitle: TextView
    lateinit var btnSearch: RelativeLayout
    lateinit var layoutCart: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val mRootView: View = inflater.inflate(R.layout.fragment_url_browser, container, false)

        var mNavigationUrl = ""

        setupToolbar(profile = false, search = false, cart = false, titleTxt = "")

        try {

            customCartCount = mRootView.findViewById(R.id.cartCount)
            btnUserProfile = mRootView.findViewById(R.id.btnUserProfile)
            ivLogo = mRootView.findViewById(R.id.ivLogo)
            tvToolbarTitle = mRootView.findViewById(R.id.tvToolbarTitle)
            btnSearch = mRootView.findViewById(R.id.btnSearch)
            layoutCart = mRootView.findViewById(R.id.layoutCart)
            btnBack = mRootView.findViewById(R.id.btnBack)
            ivBack = mRootView.findViewById(R.id.ivBack)
            wv = mRootView.findViewById(R.id.webView)
            process = mRootView.findViewById(R.id.process)

            setupToolbar(profile = false, search = false, cart = false, titleTxt = "")

            wv.settings.javaScriptEnabled = true
            // Serves cached content even when it is stale, and uses the network only when nothing
            // is cached.
            wv.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            wv.settings.loadsImagesAutomatically = true
            wv.settings.domStorageEnabled = true

            wv.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning false lets the WebView navigate to matching URLs itself.
                    if (url.contains("alvefen")) {
                        return false
                    } else {
                        try {
                            // Every other URL goes to whichever app handles ACTION_VIEW. If none
                            // can, the exception is printed and true is still returned, so the
                            // WebView stays on its current page.
                            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            mActivity.startActivity(myIntent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        return true
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    if (process.visibility == View.VISIBLE) {
                        process.visibility = View.GONE
                    }

                    // The toolbar is rebuilt on each finished load, and the page title replaces
                    // the logo.
                    setupToolbar(profile = false, search = false, cart = false, titleTxt = view.title.toString())

                }

                override fun onReceivedError(
                    view: WebView, errorCode: Int,
                    description: String, failingUrl: String
                ) {
                    Toast.makeText(mActivity, "Page Load Error$description", Toast.LENGTH_SHORT).show()
                }
            }

            // If the argument is missing, the URL stays empty and falls into the else branch
            // below.
            arguments?.getString("UrlBrowser")?.let { mNavigationUrl = it }


            // External URLs load unchanged. Empty URLs and URLs containing the app package name
            // get the query template appended.
            if (mNavigationUrl.isNotEmpty() && !mNavigationUrl.contains(mActivity.packageName)) {
                wv.loadUrl(mNavigationUrl)
            } else {

                // For example, shipping country "AE" with layoutDirection 0 turns the URL into url
                // + "?header=false&country=ae&language=en".
                val webUrl = mNavigationUrl + "?header=false&country={country_code}&language={language}"

                val countryCode = MyApplication.getSessionManager().settingsShippingCountry.lowercase()
                var webNewUrl = webUrl.replace("{country_code}", countryCode)

                // Only 0 maps to English; any other direction value selects Arabic.
                webNewUrl = if (MyApplication.getSessionManager().layoutDirection == 0) {
                    webNewUrl.replace("{language}", "en")
                } else {
                    webNewUrl.replace("{language}", "ar")
                }
                wv.loadUrl(webNewUrl)
            }

            btnBack.setOnClickListener {
                mActivity.onBackPressed()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mRootView
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Every toolbar view is hidden first, so each call starts from the same state whatever earlier
     * calls showed. An empty title shows the logo. When profile is false, the back button is shown
     * in its place.
     */
    fun setupToolbar(profile: Boolean, search: Boolean, cart: Boolean, titleTxt: String) {
        try {

            btnUserProfile.visibility = View.GONE
            btnSearch.visibility = View.GONE
            ivLogo.visibility = View.GONE
            tvToolbarTitle.visibility = View.GONE
            layoutCart.visibility = View.GONE
            btnBack.visibility = View.GONE

            if (titleTxt.isEmpty()) {
                ivLogo.visibility = View.VISIBLE
            } else {
                tvToolbarTitle.visibility = View.VISIBLE
                tvToolbarTitle.text = titleTxt
            }

            if (profile) {
                btnUserProfile.visibility = View.VISIBLE
            } else {
                btnBack.visibility = View.VISIBLE
            }

            if (search) {
                btnSearch.visibility = View.VISIBLE

            }
            if (cart) {
                layoutCart.visibility = View.VISIBLE

            }

            //LayoutDirection Changes
            val isRTL = MyApplication.getSessionManager().layoutDirection == 1
            // The rotation is only ever set, never reset to 0, so the arrow stays flipped on this
            // view once RTL has been applied.
            if (isRTL) {
                ivBack.rotation = 180f
            }

        } catch (e: Exception) {
            e.stackTrace
        }
    }


    override fun onStart() {
        super.onStart()
        // The activity title comes from the title_faqs string resource, whatever page is loaded.
        mActivity.setTitle(getString(R.string.title_faqs))
    }


    override fun onDestroyView() {
        // Detaches the root view from its parent before the base teardown. A missing view or
        // parent throws, and that exception is caught here.
        try {
            (requireView().parent as ViewGroup).removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

}
