/*
 * WelcomeActivity shows a three-page welcome pager with a row of step dots that stay in sync with
 * it, and offers buttons to log in, register or skip to the home screen. While it starts, it also
 * works out the user's country, from telephony or from a location request, and picks a default
 * currency from the stored shipping country. Page order is mirrored for right-to-left layouts: the
 * text lists are built reversed, and every conversion between page and step uses 2 - index. Views
 * and click handlers are bound by WelcomeActivity_ViewBinding through ButterKnife.bind.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.ApiChannelActivity;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.LocationRequest;
import com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest.WifiAccessPoint;
import com.alvefen.tclapplication.adapters.StepSlideAdapter;
import com.alvefen.tclapplication.adapters.WelcomePagerAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Its step listener turns a tapped dot into a pager page, and as ISplashScreen it receives the
 * location callbacks that drive country and currency detection.
 */
public class WelcomeActivity extends BaseActivity implements StepSlideAdapter.OnStepClickListener, ISplashScreen {
    @BindView(R.id.viewPager_welcome)
    ViewPager viewPager;
    @BindView(R.id.recyclerView_splash_screen)
    RecyclerView recyclerView;
    @BindView(R.id.buttonApiChannelChange)
    Button buttonApiChannelChange;
    /**
     * Highlights the dot for the current page and reports dot taps back through OnClick.
     */
    private StepSlideAdapter mSlideAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The view fields are assigned by this call, so it has to run before recyclerView,
        // viewPager or buttonApiChannelChange are touched.
        ButterKnife.bind(this);
        // One grid column per page puts all three dots on a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, getWelcomePageContents().size()));
        mSlideAdapter = new StepSlideAdapter(getApplicationContext(), R.drawable.circle_step_enable, R.drawable.circle_step_disable, getWelcomePageContents().size(), 0, this);
        recyclerView.setAdapter(mSlideAdapter);


        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter(WelcomeActivity.this, getWelcomePageTitle(), getWelcomePageContents());
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // In RTL the pages are stored reversed, so the index is mirrored before it is turned
            // into a step: page 0 holds the third text and lights step 2.
            @Override
            public void onPageSelected(int i) {
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    mSlideAdapter.setCurrentStep(2 - i);
                } else {
                    mSlideAdapter.setCurrentStep(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Opens RTL users on page 2, the first text of the reversed list. The listener is already
        // registered, so this selection sets step 2 - 2 = 0.
        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            viewPager.setCurrentItem(2);
        }

        getCurrentLocation();
        generateHaskey();

        buttonApiChannelChange.setOnClickListener(view -> {
            startActivity(new Intent(this, ApiChannelActivity.class));
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        GtmUtils.openScreenEvent(this, "Welcome");

    }

    /**
     * Only when telephony gives an empty country code does it fall back to a location request
     * through SplashPresenter, which is given this activity as its view. Otherwise the telephony
     * code is stored directly as the detected country.
     */
    private void getCurrentLocation() {
        String countryCode = Utils.getCountryCodeFromTelephony(this);

        if (countryCode.equals("")) {
            ISplashPresenter mPresenter = new SplashPresenter(this);
            LocationRequest request = new LocationRequest();
            // The request asks for a GSM radio type with IP-based lookup on and a single Wi-Fi
            // access point entry.
            request.setRadioType("gsm");
            request.setConsiderIp("true");
            WifiAccessPoint wifiAccessPoint = new WifiAccessPoint();
            wifiAccessPoint.setMacAddress("");
            List<WifiAccessPoint> wifiAccessPointList = new ArrayList<>();
            wifiAccessPointList.add(wifiAccessPoint);
            request.setWifiAccessPoints(wifiAccessPointList);
            mPresenter.getUserCurrentLocation(request);

        } else {
            MyApplication.getSessionManager().setDetectedCountry(Utils.getCountryCodeFromTelephony(this));
        }
    }

    private void generateHaskey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.alvefen.tclapplication",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }
    }

    /**
     * The list must hold exactly three entries: the dot count, the grid span and the 2 - index
     * mirroring all depend on it. The order is reversed unless the direction is LTR, so any
     * direction other than LTR or RTL gets reversed text without mirrored indices.
     */
    private ArrayList<String> getWelcomePageContents() {
        ArrayList<String> mListContents = new ArrayList<>();

        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            mListContents.add(0, getString(R.string.description_welcome_page_content_1));
            mListContents.add(1, getString(R.string.description_welcome_page_content_2));
            mListContents.add(2, getString(R.string.description_welcome_page_content_3));
        } else {
            mListContents.add(0, getString(R.string.description_welcome_page_content_3));
            mListContents.add(1, getString(R.string.description_welcome_page_content_2));
            mListContents.add(2, getString(R.string.description_welcome_page_content_1));
        }

        return mListContents;

    }

    /**
     * Titles follow the same order rule as getWelcomePageContents, so each title stays paired with
     * its content at the same index.
     */
    private ArrayList<String> getWelcomePageTitle() {
        ArrayList<String> mListContents = new ArrayList<>();

        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            mListContents.add(0, getString(R.string.description_welcome_page_title_1));
            mListContents.add(1, getString(R.string.description_welcome_page_title_2));
            mListContents.add(2, getString(R.string.description_welcome_page_title_3));
        } else {
            mListContents.add(0, getString(R.string.description_welcome_page_title_3));
            mListContents.add(1, getString(R.string.description_welcome_page_title_2));
            mListContents.add(2, getString(R.string.description_welcome_page_title_1));
        }

        return mListContents;
    }

    @Override
    public void OnClick(int currentStep) {
        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            viewPager.setCurrentItem(2 - currentStep);
        } else {
            viewPager.setCurrentItem(currentStep);
        }
    }

    @OnClick(R.id.button_login)
    public void gotoLoginPage() {
        startActivity(new Intent(WelcomeActivity.this, LoginRegisterActivity.class));
    }

    @OnClick(R.id.button_register)
    public void gotoRegisterPage() {
        startActivity(new Intent(WelcomeActivity.this, LoginRegisterActivity.class).putExtra("IS_LOGIN", 1));
    }

    @OnClick(R.id.tvNotReadyToSignUp)
    public void skipSignUp() {
        try {
            MyApplication.getSessionManager().setUserWantToSkipLogin(true);
            Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
            intent.putExtra("STATUS",getIntent().getIntExtra("STATUS",1));
            intent.putExtra("VERSION",getIntent().getStringExtra("VERSION"));
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(int apiFlag, String message) {

    }

    @Override
    public void onApiFailure(MessageError messageError) {

    }

    @Override
    public void onGetMyCartSuccess() {

    }

    @Override
    public void onGetUserLocationSuccess(double lat, double lon) {
        String countryCode;
        Log.e("onGetLocationSuccess", "true");
        Geocoder gcd = new Geocoder(WelcomeActivity.this);
        List<Address> addresses;
        try {
            if (lat != 0 && lon != 0) {
                addresses = gcd.getFromLocation(lat, lon, 5);
            } else {
                lat = Double.parseDouble(MyApplication.getSessionManager().getCurrentUserLatitude());
                lon = Double.parseDouble(MyApplication.getSessionManager().getCurrentUserLongitude());
                addresses = gcd.getFromLocation(lat, lon, 5);

            }
            // The coordinates are saved before the address is read, so they persist even when the
            // list is empty and get(0) throws.
            MyApplication.getSessionManager().setCurrentUserLatitude(String.valueOf(lat));
            MyApplication.getSessionManager().setCurrentUserLongitude(String.valueOf(lon));
            countryCode = addresses.get(0).getCountryCode();

            // Unless the user changed the default setting, the currency is cleared here, which
            // makes setCurrencyDefault below pick a new one.
            if (!MyApplication.getSessionManager().isChangeSettingDefault()) {
                MyApplication.getSessionManager().setCurrencySettings("");
            }

            MyApplication.getSessionManager().setDetectedCountry(countryCode);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Runs after the try block, so a currency is chosen even when geocoding or parsing failed.
        setCurrencyDefault();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Acts only while no currency is stored. It maps the stored shipping country, not the detected
     * country, to a code. For example, "SA" gives "SAR", "DE" gives "EUR", and an unlisted code
     * such as "JP", a null or an empty value gives "USD".
     */
    public void setCurrencyDefault() {
        if (MyApplication.getSessionManager().getCurrencySettings().equals("")) {
            String countryCode = MyApplication.getSessionManager().getSettingsShippingCountry();
            if (countryCode != null && !countryCode.equals("")) {
                switch (countryCode) {
                    case "SA":
                        MyApplication.getSessionManager().setCurrencySettings("SAR");
                        break;
                    case "AE":
                        MyApplication.getSessionManager().setCurrencySettings("AED");
                        break;
                    case "BH":
                        MyApplication.getSessionManager().setCurrencySettings("BHD");
                        break;
                    case "KW":
                        MyApplication.getSessionManager().setCurrencySettings("KWD");
                        break;
                    case "GB":
                        MyApplication.getSessionManager().setCurrencySettings("GBP");
                        break;
                    case "IN":
                        MyApplication.getSessionManager().setCurrencySettings("INR");
                        break;
                    case "US":
                        MyApplication.getSessionManager().setCurrencySettings("USD");
                        break;
                    case "AD":
                    case "GR":
                    case "NL":
                    case "AL":
                    case "HR":
                    case "NO":
                    case "AM":
                    case "HU":
                    case "PL":
                    case "AT":
                    case "IS":
                    case "PT":
                    case "AZ":
                    case "IE":
                    case "RO":
                    case "BA":
                    case "IT":
                        case "RS":
                    case "BE":
                    case "KZ":
                        case "RU":
                    case "BG":
                    case "LI":
                        case "SE":
                    case "BY":
                    case "LT":
                        case "SI":
                    case "CH":
                    case "LU":
                        case "SK":
                    case "CY":
                    case "LV":
                        case "SM":
                    case "CZ":
                    case "MC":
                        case "TR":
                    case "DE":
                    case "MD":
                        case "UA":
                    case "DK":
                    case "ME":
                        case "VA":
                    case "EE":
                    case "MK":
                        case "XK":
                    case "ES":
                    case "MT":
                    case "FI":
                    case "FR":
                    case "GE":
                        MyApplication.getSessionManager().setCurrencySettings("EUR");
                        break;
                    // Same result as the default branch.
                    case "VN":
                        MyApplication.getSessionManager().setCurrencySettings("USD");
                        break;
                    default:
                        MyApplication.getSessionManager().setCurrencySettings("USD");
                        break;
                }
            } else {
                MyApplication.getSessionManager().setCurrencySettings("USD");
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (LoginRegisterActivity.mLoginActivity != null) {
            try{
                LoginRegisterActivity.mLoginActivity.finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }
}
