/*
 * Shows the signed-in user's account screen: an avatar, name, email, member-since date and TLC
 * cash balance, plus buttons that open other account screens. onCreate inflates the binding, wires
 * the click listeners and builds the presenter over a HomeAccountModel. onStart asks the presenter
 * for the profile, and both profile callbacks and onResume redraw the header from MyApplication's
 * session and user storage. Logout asks for confirmation and calls presenter.logout. On onSuccess
 * it wipes the session while carrying selected settings across the clear, clears user data, signs
 * out of Google and Facebook, and restarts at WelcomeActivity.
 */
package com.alvefen.tclapplication.activity.Account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.facebook.login.LoginManager
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Account.AlertMe.MyAlertActivity
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity
import com.alvefen.tclapplication.activity.Account.MyProfile.MyProfileActivity
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.LanguageActivity
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.TlcCashActivity
import com.alvefen.tclapplication.activity.ApiChannelActivity
import com.alvefen.tclapplication.activity.BaseActivity
import com.alvefen.tclapplication.activity.SplashScreen.WelcomeActivity
import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.common.FirebaseConstants
import com.alvefen.tclapplication.customs.CustomToolbar
import com.alvefen.tclapplication.databinding.ActivityHomeAccountBinding
import com.alvefen.tclapplication.localstorage.DatabaseHelper
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.marketing.GtmUtils
import com.alvefen.tclapplication.`object`.AppSettings
import com.alvefen.tclapplication.utility.Helpers
import com.alvefen.tclapplication.utility.Utils

import java.util.Locale

class HomeAccountActivity : BaseActivity(), IHomeAccountView,
    CustomToolbar.OnActionRightClickListener {

    /**
     * Static handle to the live screen, assigned in onCreate; nothing in this class resets it to
     * null.
     */
    companion object {
        @JvmStatic
        var mActivity: HomeAccountActivity? = null
    }

    /**
     * Assigned near the end of the onCreate try block, and onStart calls it, so that assignment
     * must succeed before the activity starts.
     */
    private lateinit var mPresenter: IHomeAccountPresenter
    private lateinit var mModel: HomeAccountModel
    private lateinit var binding: ActivityHomeAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated outside the try so the version label set after the catch can still use the
        // binding.
        binding = ActivityHomeAccountBinding.inflate(layoutInflater)
        try {
            setContentView(binding.root)
            mActivity = this
            Utils.hideKeyBoard(this)
            // This local shadows the companion property and serves as the dialog context in the
            // logout listener.
            val mActivity = this

            binding.customToolbar.setOnActionLeftClickListener {
                try {
                    onBackPressed()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Only a flag value of exactly 1 shows the TLC cash row; 0 or any other value hides
            // it.
            binding.buttonTlcCash.visibility =
                if(MyApplication.sessionManager.tlcCashEnable == 1){ View.VISIBLE} else{View.GONE}

            binding.buttonLogOut.setOnClickListener {
                // The confirm button closes the dialog, starts logout and logs a GTM logout event;
                // the other button only closes the dialog.
                Utils.showDialog(mActivity,
                    activity.getString(R.string.msg_dialog_logout_message),
                    { dialog, which ->
                        dialog.cancel()
                        doLogout()
                        GtmUtils.logout(this)
                    },

                    { dialog, which ->

                        dialog.cancel()
                    })
            }



            binding.buttonMyProfile.setOnClickListener {
                startActivity(Intent(this@HomeAccountActivity,
                    MyProfileActivity::class.java))
            }

            binding.buttonMyItems.setOnClickListener {
                startActivity(Intent(activity, MyItemsActivity::class.java))
            }

            binding.buttonMyPurchases.setOnClickListener {
                startActivity(Intent(activity, NewPurchasesActivity::class.java))
            }

            binding.buttonMyAlert.setOnClickListener {

                startActivity(Intent(activity, MyAlertActivity::class.java))
            }
            binding.buttonAboutUs.setOnClickListener {

                startActivity(Intent(activity, AboutUsActivity::class.java))
            }
            binding.buttonSettingLanguage.setOnClickListener {
                startActivity(Intent(activity, LanguageActivity::class.java))
            }

            binding.buttonTlcCash.setOnClickListener {
                startActivity(Intent(activity, TlcCashActivity::class.java))

            }

            binding.buttonApiChannelChange.setOnClickListener {
                startActivity(Intent(activity, ApiChannelActivity::class.java))
            }

            // The presenter gets this activity as its view, so its results come back through the
            // onProfile and onSuccess/onFailure callbacks below.
            mModel = HomeAccountModel()
            mPresenter = HomeAccountPresenter(this, mModel)

            GtmUtils.openScreenEvent(this, "My Account")

             FirebaseAnalyticsUtils.viewScreenEvent(
             FirebaseConstants.Parameter.MY_ACCOUNT.toString(),
             null,
             null,
             null
             )
        }catch (ex:Exception){
            // Reading stackTrace neither prints nor rethrows, so a failure here passes silently
            // and leaves only the listeners wired before it.
            ex.stackTrace
        }
        // A fixed label string, not read from package info.
        binding.textViewVersion.text = "2.2.85"
    }

    /**
     * Redraws the whole header from stored data; any exception is swallowed, leaving whatever
     * fields were already set.
     */
    private fun setUserProfile() {
        val user = MyApplication.userStorage.loggedUser
        try {
            if (MyApplication.sessionManager.avatar.isNotEmpty()) {
                Helpers.setImageWithGlide(this,
                        MyApplication.sessionManager.avatar.trim { it <= ' ' },
                        binding.imageViewUserAvatar,
                        R.drawable.ic_man_profile,
                        true)
            } else {

                // The gender is lowercased before comparing, so "Male" picks the man icon; any
                // other value, including an empty one, picks the female icon.
                if (user.gender.lowercase(Locale.getDefault()) == "male") {
                    binding.imageViewUserAvatar.setImageDrawable(getDrawable(R.drawable.ic_man_profile))
                } else {
                    binding.imageViewUserAvatar.setImageDrawable(getDrawable(R.drawable.ic_female_profile_new))
                }
            }
            var firstName = ""
            var lastName = ""
            var email = ""

            if (user.firstName != null && user.firstName != "") {
                // The trailing space here plus the separator added below means "Ann" and "Lee"
                // render as "Ann" and "Lee" separated by two spaces.
                firstName = user.firstName + " "
            }
            if (user.lastName != null && user.lastName != "") {
                lastName = user.lastName + ""
            }

            if (user.email != null && user.email != "") {
                email = user.email + ""
            }


            // The first name is trimmed for the emptiness test only; with no last name and a blank
            // first name this falls back to "Welcome", while a last name alone renders as " Lee".
            binding.textViewUserName.text = if (firstName.trim { it <= ' ' } + lastName != "") {
                firstName + " " + lastName
            } else {
                "Welcome"
            }

            val textViewUserEmail = binding.textViewUserEmail
            // With no email the view is hidden, but it still gets the sample email string.
            if (email != "") {
                textViewUserEmail.visibility = View.VISIBLE
                textViewUserEmail.text = email
            } else {
                textViewUserEmail.visibility = View.GONE
                textViewUserEmail.text = getString(R.string.label_example_email)
            }
            val section = getString(R.string.member_since)
            // createdAt is multiplied by 1000 to turn seconds into milliseconds before formatting,
            // e.g. 1,600,000,000 becomes 1,600,000,000,000; the result replaces the {x} token in
            // the localized template.
            val membersinceDate = section.replace("{x}",
                    Utils.getDateFormat(user.createdAt * 1000, "dd MMM yyyy"))

            binding.tvSince.text = "$membersinceDate"
            // The balance is refreshed on every header redraw, so it follows the session value
            // written by the profile request.
            updateUserTlcCash()
        }catch (ex:Exception){
            ex.stackTrace
        }
    }

    /**
     * Failure redraws exactly like success, so the screen falls back to whatever profile data is
     * already stored.
     */
    override fun onProfileFailure(ex: MessageError) {
        setUserProfile()
    }


    override fun onProfileSuccess() {
        setUserProfile()
    }


    /**
     * Runs on every start, so returning from a child screen refetches the profile; the header is
     * also drawn from cached data in onResume before the reply arrives.
     */
    override fun onStart() {
        super.onStart()
        val token = MyApplication.sessionManager.token
        mPresenter.getProfile(token, 0,
                MyApplication.userStorage.loggedUser.id)
    }


    /**
     * The session stores the total as a string. null or "" gives 0.0, "12.5" gives 12.5 and "-3"
     * is clamped to 0.0. Text that is not a number throws inside the try and leaves the previous
     * detail text.
     */
    private fun updateUserTlcCash() {
        try {

            val obj = MyApplication.sessionManager.tlcCash
            if (obj != null) {
                var tlcTotal = if (MyApplication.sessionManager.tlcCash?.total == null ||
                        MyApplication.sessionManager.tlcCash?.total == ""
                ) 0.0 else MyApplication.sessionManager.tlcCash?.total!!.toDouble()
                tlcTotal = if (tlcTotal < 0) 0.0 else tlcTotal

                binding.buttonTlcCash.setButtonDetail(
                        AppSettings.currencyFormat(this, tlcTotal)
                )
            } else {
                // With no TLC cash object at all, the row still shows a formatted zero.
                binding.buttonTlcCash.setButtonDetail(
                        AppSettings.currencyFormat(this, 0.0)
                )
            }
        }catch (ex:Exception){
            ex.stackTrace
        }
    }

    override fun onResume() {
        super.onResume()
        setUserProfile()
    }

    /**
     * The local price-intro status is reset before the network call, and an error there does not
     * stop the logout request.
     */
    private fun doLogout() {
        try {
            MyApplication.userStorage.setManagePriceInroStatus(0)
        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }
        val token = MyApplication.sessionManager.token
        val fcmToken =  ""
        mPresenter.logout(this, token, fcmToken)
    }

    /**
     * Empty, so a failed logout leaves the user on this screen with the session untouched.
     */
    override fun onFailure(ex: MessageError) {
    }


    /**
     * Each value to keep is read before sessionManager.clear() wipes it and written back
     * afterwards. Anything not captured here, such as the token and avatar, is lost.
     */
    override fun onSuccess() {
        try {
                val currencyList = MyApplication.sessionManager.currencyList
            val mCurrencyCode = MyApplication.sessionManager.countryCode
            val getLastLoginEmail = MyApplication.sessionManager.lastLoginEmail
            val layoutDirection = MyApplication.sessionManager.layoutDirection
                val gotoLoginFirst = MyApplication.sessionManager.hasUserLogin()
                val conditionData = MyApplication.sessionManager.conditionData
                val productCategories = MyApplication.sessionManager.allCategories
                val brandData = MyApplication.sessionManager.allBrands
                val colorData = MyApplication.sessionManager.colorData
                val genderData = MyApplication.sessionManager.allGender
                val countryCode = MyApplication.sessionManager.phoneNumber
                val currentLanguage = MyApplication.sessionManager.appsLanguage
                val multiCountry = MyApplication.sessionManager.multiCountrySelection
                val currencySettings = MyApplication.sessionManager.currencySettings
                val allowMultiCountry = MyApplication.sessionManager.isAllowMultiCountry
                val userIpAddress = MyApplication.sessionManager.userIpAddress
                val adjustCid = MyApplication.sessionManager.adjustCid
                val tlcCashEnable = MyApplication.sessionManager.tlcCashEnable
                val adsStatus = MyApplication.sessionManager.adsStatus
                val recentSearch = MyApplication.sessionManager.getRecentSearchData()
                MyApplication.sessionManager.clear()
                MyApplication.sessionManager.adjustCid = adjustCid
                MyApplication.sessionManager.lastLoginEmail = getLastLoginEmail
                MyApplication.sessionManager.currencyList = currencyList
                MyApplication.sessionManager.countryCode = mCurrencyCode
                MyApplication.sessionManager.setInUseTime(System.currentTimeMillis())
                MyApplication.sessionManager.layoutDirection = layoutDirection
                MyApplication.sessionManager.setUserHasLogin(gotoLoginFirst)
                MyApplication.sessionManager.conditionData = conditionData
                MyApplication.sessionManager.allCategories = productCategories
                MyApplication.sessionManager.allBrands = brandData
                MyApplication.sessionManager.colorData = colorData
                MyApplication.sessionManager.allGender = genderData
                MyApplication.sessionManager.changeSettingDefault(false)
                MyApplication.sessionManager.setNeedToRefreshData(true)
                MyApplication.sessionManager.setAllowMultiCountry(allowMultiCountry)
                MyApplication.sessionManager.userIpAddress = userIpAddress
                MyApplication.sessionManager.tlcCashEnable = tlcCashEnable

            // This reads the multi-country flag restored just above, so it must stay after
            // setAllowMultiCountry. When multi-country is off, the saved currency settings are
            // dropped.
            MyApplication.sessionManager.currencySettings =
                if (!MyApplication.sessionManager.isAllowMultiCountry) {
                    ""
                } else {
                    currencySettings
                }

                MyApplication.sessionManager.phoneNumber = countryCode
                MyApplication.sessionManager.appsLanguage = currentLanguage
                MyApplication.sessionManager.setMultiCountry(multiCountry)
                // The same saved multi-country value is written both as the selection and as the
                // current user country code.
                MyApplication.sessionManager.setCurrentUserCountryCode(multiCountry)

                MyApplication.sessionManager.adsStatus = adsStatus

                MyApplication.sessionManager.recentSearchData = recentSearch

                // User storage and the locally stored addresses are cleared so the next account
                // starts without them.
                MyApplication.userStorage.clear()
                val db = DatabaseHelper.getInstance(this)
                db.clearUserAddressesData()
                // Social sign-outs have their own try so a failure there still lets navigation to
                // the welcome screen happen.
                try {
                    googleSignOut()
                    LoginManager.getInstance().logOut()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                val launchLogin = Intent(this,
                        WelcomeActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes this screen and its back stack, so Back cannot
                // return to the logged-out account.
                launchLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchLogin)
            }catch (ex:Exception){
            ex.stackTrace
        }

    }


    /**
     * The toolbar's right action is accepted but does nothing.
     */
    override fun OnToolbarActionRightClick() {

    }

    /**
     * Backs the `activity` property the listeners use as an Intent context.
     */
    override fun getActivity(): Activity {
        return this
    }

}
