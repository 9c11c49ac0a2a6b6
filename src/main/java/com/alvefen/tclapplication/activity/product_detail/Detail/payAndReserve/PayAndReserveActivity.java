/*
 * Shows pay-and-reserve information in one of three layouts, chosen by the PAY_AND_RESERVE_TYPE
 * extra. Scenarios 1 and 3 show tabbed fragments in a view pager. Scenario 2 shows a web view that
 * loads an installment plan page built from the session's shipping country and layout direction.
 * getTitles and getFragments build parallel lists that PayAndReserveViewPager pairs by index, so
 * their order for each scenario must agree. The PAY_AND_RESERVE_PRICE extra is passed to fragments
 * as an argument bundle.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomViewPager;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class PayAndReserveActivity extends BaseActivity {
    /**
     * Scenario codes read from PAY_AND_RESERVE_TYPE; every switch here treats any other value as
     * scenario 1.
     */
    public static final int SPP_SCENARIO_1 = 1;
    public static final int SPP_SCENARIO_2 = 2;
    public static final int SPP_SCENARIO_3 = 3;

    /**
     * PAY_AND_RESERVE_PRICE is used both as the intent extra key and as the fragment argument key
     * that SppScenario1Fragment reads.
     */
    public static final String PAY_AND_RESERVE_TYPE = "PAY_AND_RESERVE_TYPE";
    public static final String PAY_AND_RESERVE_PRICE = "PAY_AND_RESERVE_PRICE";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.webViewLayout)
    LinearLayout webViewLayout;
    @BindView(R.id.viewPagerLayout)
    LinearLayout viewPagerLayout;

    @BindView(R.id.webView)
    WebView wv;
    @BindView(R.id.process)
    ProgressBar process;
    @BindView(R.id.wvTitle)
    TextView wvTitle;

    /**
     * Assigned only in setupViewPager, so it stays null in scenario 2.
     */
    PayAndReserveViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_and_reserve);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // A missing extra means scenario 1. An unknown value such as 7 takes the default
            // branch here and in getTitles and getFragments, which gives a single scenario 1 tab.
            int payAndReserveType = getIntent().getIntExtra(PAY_AND_RESERVE_TYPE, SPP_SCENARIO_1);

            switch (payAndReserveType) {
                case SPP_SCENARIO_1:
                default:
                    viewPagerLayout.setVisibility(View.VISIBLE);
                    webViewLayout.setVisibility(View.GONE);
                    // The tab indicator color is the only visual difference between scenarios 1
                    // and 3 set here: white for 1, yellow for 3.
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                    setupViewPager(payAndReserveType);
                    break;

                case SPP_SCENARIO_2:
                    viewPagerLayout.setVisibility(View.GONE);
                    webViewLayout.setVisibility(View.VISIBLE);
                    setupWebView();
                    break;

                case SPP_SCENARIO_3:
                    viewPagerLayout.setVisibility(View.VISIBLE);
                    webViewLayout.setVisibility(View.GONE);
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
                    setupViewPager(payAndReserveType);
                    break;
            }
        }
    }

    private void setupViewPager(int payAndReserveType) {
        // Titles and fragments come from the same scenario code, so the adapter gets lists of
        // equal length: one entry for scenario 1 and two for scenario 3.
        mViewPager = new PayAndReserveViewPager(getSupportFragmentManager(), getTitles(payAndReserveType), getFragments(payAndReserveType));
        viewPager.setAdapter(mViewPager);
        // The TabLayout builds its tabs from the adapter's page titles, so this call has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupWebView() {
        // JavaScript and DOM storage are switched on for the installment plan page that this view
        // loads; a cached copy is used only while still valid under the page's cache headers.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient() {

            // Navigation away from the installment plan page is blocked
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The progress bar is hidden after the first load finishes, and the heading then
                // shows the loaded page's title.
                if (process.getVisibility() == View.VISIBLE) {
                    process.setVisibility(View.GONE);
                }
                wvTitle.setText(wv.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

        });

        // The URL comes from a template. {country_code} is replaced with the lowercase shipping
        // country, and {language} with "en" for left-to-right or "ar" otherwise. For example,
        // country "AE" in right-to-left gives the template with "ae" and "ar". countryCode ends up
        // holding that full URL.
        String countryCode = MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase();

        countryCode = Constants.WebPageUrls.PAYFORT_INSTALLEMENT_PLAN.replace("{country_code}", countryCode);

        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            countryCode = countryCode.replace("{language}", "en");
        } else {
            countryCode = countryCode.replace("{language}", "ar");
        }

        wv.loadUrl(countryCode);
    }

    private List<Fragment> getFragments(int payAndReserveType) {
        // Without an intent the bundle stays null. The fragments then have no arguments, and
        // SppScenario1Fragment shows an empty price.
        Bundle bundle = null;

        if (getIntent() != null) {
            String price = getIntent().getStringExtra(PAY_AND_RESERVE_PRICE);
            bundle = new Bundle();
            bundle.putString(PAY_AND_RESERVE_PRICE, price);
        }

        List<Fragment> fragmentList = new ArrayList<>();

        switch (payAndReserveType) {
            case SPP_SCENARIO_1:
            default:
                Fragment fragment1 = new SppScenario1Fragment();
                fragment1.setArguments(bundle);
                fragmentList.add(fragment1);
                break;

            case SPP_SCENARIO_2:
                fragmentList.add(new SppScenario2Fragment());
                break;

            // SppScenario3Fragment is added before SppScenario4Fragment to match the title order
            // in getTitles. Only SppScenario4Fragment receives the price bundle.
            case SPP_SCENARIO_3:
                Fragment fragment4 = new SppScenario4Fragment();
                fragment4.setArguments(bundle);
                SppScenario3Fragment fragment3 = new SppScenario3Fragment();
                fragmentList.add(fragment3);
                fragmentList.add(fragment4);
                break;
        }

        return fragmentList;
    }

    private List<String> getTitles(int payAndReserveType) {
        List<String> titles = new ArrayList<>();

        switch (payAndReserveType) {
            case SPP_SCENARIO_1:
            default:
                titles.add(getString(R.string.spp_scenario_1_popup_title));
                break;

            case SPP_SCENARIO_2:
                titles.add(getString(R.string.spp_scenario_2_popup_title));
                break;

            case SPP_SCENARIO_3:
                // title_2 comes first because it labels index 0, which is SppScenario3Fragment in
                // getFragments.
                titles.add(getString(R.string.spp_scenario_3_popup_title_2));
                titles.add(getString(R.string.spp_scenario_3_popup_title_1));
                break;
        }

        return titles;
    }

    @OnClick(R.id.close)
    public void close() {
        onBackPressed();
    }

    @OnClick(R.id.closeWV)
    public void closeWV() {
        onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again when the user comes back from the pages the fragments open, so a
        // screen view is logged each time this screen becomes visible.
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.PAY_AND_RESERVE.toString(), null, null, null);
    }
}
