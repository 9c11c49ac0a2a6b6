/*
 * Builds a games page address from the launching intent, the session settings and, when a user is
 * signed in, their session as JSON, then shows it in a WebView with JavaScript and DOM storage
 * turned on. The page talks back by navigating to a fixed https handler path on the games host,
 * and its target query parameter picks the login, copy or continue action. Every other navigation
 * is reloaded inside the same view. A login request registers a local broadcast receiver before it
 * opens the login screen. When the matching broadcast arrives, the activity restarts itself with
 * the same endpoint, so the page reloads with the new user data.
 */
package com.alvefen.tclapplication.activity.games

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.BaseActivity
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinking
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.databinding.ActivityGamesWebviewBinding
import com.alvefen.tclapplication.utility.Helpers

import java.util.Locale

class GamesWebviewActivity : BaseActivity() {
    private lateinit var binding: ActivityGamesWebviewBinding
    private var mNewLoginReceiver: BroadcastReceiver? = null
    /**
     * Assigned only inside onCreate's intent branch, before loadGameWebView reads it.
     */
    lateinit var gameUrl: String
    /**
     * The login receiver reuses this to relaunch the same game. Because of toString() on a
     * nullable result, a missing extra becomes the text "null".
     */
    lateinit var gameEndPoint: String
    /**
     * Stays "home" when the intent has no SOURCE extra. The relaunch after login passes no SOURCE,
     * so it always falls back to this value.
     */
    var source: String = "home"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGamesWebviewBinding.inflate(layoutInflater)

        try {
            setContentView(binding.root)
            binding.customToolbar.setTitle("SAMPLE SHOP", true)

            val intent = intent
            if (intent != null) {
                gameEndPoint = intent.getStringExtra("GAMES_END_POINT").toString()
                val sourceFromIntent = intent.getStringExtra("SOURCE")
                if (sourceFromIntent != null) {
                    source = sourceFromIntent
                }
                // The braced placeholders are replaced one by one below. For example, endpoint
                // "spin", country "AE", source "home" and layoutDirection 0 give
                // .../games/spin?isNativeApp=true&app_type=android&source=home&country=ae&language=en.
                gameUrl = "https://games.example/games/" + gameEndPoint +
                        "?isNativeApp=true&app_type=android&source={source}&country={country_code}&language={language}"
                // Logged before the substitutions, so the placeholders still appear in this
                // output.
                Log.e("gameUrl", gameUrl)
                gameUrl = gameUrl.replace(
                    "{country_code}",
                    MyApplication.sessionManager.settingsShippingCountry.lowercase(Locale.ROOT)
                )
                gameUrl = gameUrl.replace("{source}", source)
                // Layout direction 0 selects English, and any other value selects Arabic.
                if (MyApplication.sessionManager.layoutDirection == 0) gameUrl = gameUrl.replace(
                    "{language}", "en"
                )
                else gameUrl = gameUrl.replace("{language}", "ar")

                loadGameWebView()

            }

            binding.customToolbar.setOnActionLeftClickListener { onBackPressed() }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun loadGameWebView() {


        val wvGame = binding.wvGame
        wvGame.settings.javaScriptEnabled = true
        // A cached copy is used whenever one exists, even if it is stale, and the network is used
        // only when there is no cache entry.
        wvGame.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        wvGame.settings.loadsImagesAutomatically = true
        wvGame.settings.domStorageEnabled = true

        wvGame.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The loaded URL may carry the user's session token
                Log.e("onPageFinished", url.substringBefore("&user_details="))
            }


            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                Log.e("onPageStarted", url.toString().substringBefore("&user_details="))

                super.onPageStarted(view, url, favicon)
                // Hides the progress indicator as soon as any page starts loading, not when it
                // finishes. Later page starts find it already GONE.
                if (binding.process.visibility == View.VISIBLE) {
                    binding.process.visibility = View.GONE
                }
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                Log.e("onPageCommitVisible", url.toString().substringBefore("&user_details="))
                super.onPageCommitVisible(view, url)

            }

            // Returning true for every URL means the WebView never navigates on its own. Handler
            // URLs are consumed here, and all other URLs are reloaded explicitly through loadUrl,
            // which keeps them in this view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("OverrideUrl", url)
                val inputVal: String?
                val uriNew: Uri = Uri.parse(url)
                if ("https".equals(uriNew.scheme, ignoreCase = true) &&
                    "games.example".equals(uriNew.host, ignoreCase = true) &&
                    uriNew.path?.trimEnd('/') == "/handle-android-event"
                ) {
                    val uriEventHandler: String? = uriNew.getQueryParameter("target")
                    // The value parameter is read only when the text "value" appears anywhere in
                    // the URL. Otherwise inputVal stays null, so continueShopping finishes the
                    // activity and a copy event copies a null value.
                    inputVal = if (url.contains("value")) {
                        uriNew.getQueryParameter("value")
                    } else {
                        null
                    }
                    // An unknown or missing target matches no branch, yet the URL is still
                    // consumed because the method returns true.
                    when (uriEventHandler) {
                        "login" -> {
                            loginReq()
                        }

                        "clickToCopy" -> {
                            copyCouponCode(inputVal)
                        }

                        "continueCTA" -> {
                            continueShopping(inputVal)
                        }

                        "STOP_LOADER" -> {
                            // No action for this event
                        }
                    }
                } else {
                    view.loadUrl(url)
                }

                return true
            }
        }

        // When nobody is signed in, getUserData returns an empty string and the bare template URL
        // is loaded. Otherwise the user data is appended after the language parameter.
        wvGame.loadUrl(gameUrl + getUserData())

    }

    /**
     * Serializes the session token, the user's profile fields, an empty string and two constant 1
     * values with Gson. The JSON is appended as-is after the &user_details= prefix.
     */
    private fun getUserData(): String {

        var userData = ""
        if (MyApplication.sessionManager.isUserLogin) {

            val user = MyApplication.userStorage.loggedUser
            val gameUserInfoData = GameUserInfoData(
                user.createdAt.toString(),
                user.id.toString(),
                user.email,
                user.firstName,
                user.lastName,
                user.gender,
                user.userType,
                ""
            )
            val gameUserData = GameUserData(
                MyApplication.sessionManager.token,
                gameUserInfoData,
                1,
                1
            )

            userData = "&user_details=" + Gson().toJson(gameUserData)

        }
        return userData
    }

    fun loginReq() {

        try {
            // The receiver is registered before the login screen opens, so the broadcast that
            // follows a successful login is already being listened for.
            registerNewLoginReceiver()

            val loginRegisterIntent = Intent(this, LoginRegisterActivity::class.java)
            loginRegisterIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The same number is what the receiver checks in NL_ACTION, and it reacts to no other
            // value.
            loginRegisterIntent.putExtra("NL_ACTION", 4341)
            loginRegisterIntent.putExtra("IS_LOGIN", 0)

            startActivityForResult(loginRegisterIntent, 4341)

        } catch (e: Exception) {
            e.stackTrace
        }

    }

    fun copyCouponCode(couponCode: String?) {
        val clipboard: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", couponCode)
        clipboard.setPrimaryClip(clip)
        // The toast appears no matter what value was copied, including null.
        Toast.makeText(
            this@GamesWebviewActivity,
            resources.getString(R.string.code_copied_successfully_msg),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A null or empty string closes the games screen. Any other string is parsed by Helpers into a
     * DeepLinking object and passed to deepLinkAction.
     */
    fun continueShopping(deepLinkingString: String?) {

        if (!deepLinkingString.isNullOrEmpty()) {
            val deepLinking: DeepLinking = Helpers.convertDeeplinkIntoObject(deepLinkingString)
            deepLinkAction(deepLinking)
        } else {
            finish()
        }

    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    private fun registerNewLoginReceiver() {

        try {

            val intentFilter = IntentFilter()
            intentFilter.addAction("NL_BROADCAST")
            // Removing any earlier receiver first stops repeated login requests from stacking
            // several receivers that would each relaunch the activity.
            if (mNewLoginReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(this)
                        .unregisterReceiver(mNewLoginReceiver!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mNewLoginReceiver = null
            }
            // When NL_ACTION is 4341, starts a fresh copy of this activity for the same endpoint
            // and finishes this one. Any non-null intent unregisters the receiver, so it acts at
            // most once.
            mNewLoginReceiver = object : BroadcastReceiver() {

                override fun onReceive(context: Context, intent: Intent?) {

                    if (intent != null) {
                        val action = intent.getIntExtra("NL_ACTION", -1)

                        if (action == 4341) {
                            val intentGamesWebviewActivity = Intent(
                                this@GamesWebviewActivity,
                                GamesWebviewActivity::class.java
                            )
                            intentGamesWebviewActivity.putExtra("GAMES_END_POINT", gameEndPoint)
                            startActivity(intentGamesWebviewActivity)
                            finish()
                        }

                        // Runs after the action check, so the receiver removes itself even when
                        // the action did not match.
                        if (mNewLoginReceiver != null) {
                            LocalBroadcastManager.getInstance(this@GamesWebviewActivity)
                                .unregisterReceiver(mNewLoginReceiver!!)
                            mNewLoginReceiver = null
                        }
                    }
                }
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mNewLoginReceiver!!,
                intentFilter
            )

        } catch (e: Exception) {
            e.stackTrace
        }

    }

    override fun onResume() {
        super.onResume()

    }

}
