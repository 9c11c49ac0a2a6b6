/*
 * Shows the sell-flow terms page in a WebView, records the user's agreement tick, and submits the
 * stored item proposal through SubmitProposalPresenter, whose onSuccess and onFailure callbacks
 * come back to this activity. The proposal payload is rebuilt on every submit from the
 * SellStepManager values gathered in earlier sell steps, plus sellVia and the agreement flag. A
 * logged-out user is sent to the login screen instead. While the activity is resumed, a local
 * "NL_BROADCAST" receiver submits once when such a broadcast arrives. On success it closes the
 * sell-flow activities, opens the done screen and reports the submission to several analytics
 * services.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.SellItem.SubmitProposals.ISubmitProposalPresenter;
import com.alvefen.tclapplication.activity.SellItem.SubmitProposals.ISubmitProposalView;
import com.alvefen.tclapplication.activity.SellItem.SubmitProposals.SubmitProposalPresenter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.Constants.Proposal;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomCircleChecked;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.fragment.SellItem.EventCapture;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.marketing.object.AmplitudeHelper;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IMyItemView only so that a MyItemPresenter can send the screen-open event in
 * onCreate; that interface's result callbacks are left empty.
 */
public class TermsAndConditionsActivity extends BaseActivity implements ISubmitProposalView
, CustomToolbar.OnActionLeftClickListener
, IMyItemView
{
    @BindView(R.id.webView)
    WebView wv;
    @BindView(R.id.process)
    ProgressBar process;

    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.agree_terms_and_condition)
    CustomCircleChecked agreeTermsAndConditions;

    /**
     * Mirrors the agreement circle. Only true lets the submit button go ahead, and the proposal
     * also sends it as 1 or 0.
     */
    private boolean isAgreeCheck = false;
    private ISubmitProposalPresenter mSubmitProposalPresenter;
    /**
     * Sent as the proposal's submitted-from value. The "TLC" default holds only until onCreate
     * reads the SELL_VIA extra, and getStringExtra yields null when the launching intent has no
     * such extra.
     */
    public String sellVia = "TLC";
    /**
     * Kept so that onResume can swap it out, it can unregister itself after its first broadcast,
     * and onDestroy can unregister it; null means no receiver is registered.
     */
    public BroadcastReceiver mTermsConditionBroadcastReceiver;
    /**
     * Set once the receiver has submitted and never reset, so a broadcast that reaches a receiver
     * registered by a later onResume does not submit a second time.
     */
    private boolean submitProposal = false;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_term_and_condition);
        ButterKnife.bind(this);

        // JavaScript and DOM storage are turned on so the hosted terms page can run its scripts
        // and keep web storage.
        wv.getSettings().setJavaScriptEnabled(true);
        // Cached copies are used only while still valid under the page's cache headers; otherwise
        // the network is hit.
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished page load has a visible spinner to hide; later loads
                // find it already gone.
                if (process.getVisibility() == View.VISIBLE) {
                    process.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, final String description, final String failingUrl) {
                Toast.makeText(TermsAndConditionsActivity.this, "Page Load Error"+description, Toast.LENGTH_SHORT).show();
            }
            // Returning true stops the WebView from loading the link itself, so tapping a link
            // inside the terms page leaves the current page in place.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return (true);
            }
        });

        // build the terms page url for the shipping country and language
        final String TermsAndConditionsUrl = Constants.WebPageUrls.TERMS_AND_CONDITIONS.replace("{country_code}",
                MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase());
        String url;
        // Only the layout direction picks the language: left-to-right gives "en" and every other
        // direction gives "ar". For example, shipping country "KW" becomes "kw" in {country_code},
        // and a right-to-left session then fills {language} with "ar".
        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR){
            url = TermsAndConditionsUrl.replace("{language}" ,"en");
        }else {
            url = TermsAndConditionsUrl.replace("{language}" ,"ar");
        }

        wv.loadUrl(url);
        // The presenter reports back through this activity's ISubmitProposalView callbacks,
        // onSuccess and onFailure.
        mSubmitProposalPresenter = new SubmitProposalPresenter( this);
        customToolbar.setOnActionLeftClickListener(TermsAndConditionsActivity.this);
        agreeTermsAndConditions.setOnCircleClickListener((isSelected) -> {
            this.isAgreeCheck = isSelected;
        });


        // A short-lived MyItemPresenter sends a "terms_conditions" event carrying the session log
        // id, the UTM values and the "android_app" platform.
        IMyItemPresenter mPresenter = new MyItemPresenter(this);
        EventCapture eventCapture = new EventCapture();
        eventCapture.setField("terms_conditions");
        eventCapture.setVal("");
        eventCapture.setLogId(MyApplication.getSessionManager().getLogId() + "");
        eventCapture.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
        eventCapture.setUtmSource(MyApplication.getSessionManager().getUtmResource());
        eventCapture.setPlatform("android_app");
        mPresenter.sentEvent(eventCapture);

        if (getIntent() != null) {
            sellVia = getIntent().getStringExtra("SELL_VIA");
        }
    }

    /**
     * Submit button handler. Without the agreement tick it only shows a toast. With the tick, a
     * logged-in user's proposal goes straight to the presenter and a logged-out user is sent to
     * login.
     */
    @OnClick(R.id.button_submit)
    public void submitProposal(){

        if (isAgreeCheck){
            if (MyApplication.getSessionManager().isUserLogin()){
                //check if successful => sign out page if tocken expired
                mSubmitProposalPresenter.submitProposal(this, MyApplication.getSessionManager().getToken(), getProposal());
            }else {
                // Login is opened with the NL_ACTION and IS_LOGIN extras and no result is awaited.
                // Apart from this button, the only path in this class that submits is the
                // "NL_BROADCAST" receiver registered in onResume.
                Intent intent = new Intent(this, LoginRegisterActivity.class);
                intent.putExtra("NL_ACTION", 4140);
                intent.putExtra("IS_LOGIN", 0);
                startActivity(intent);
            }
        }else {
            Toast.makeText(this,getString(R.string.msg_agree_terms_and_conditions), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after the presenter accepts the proposal. finish() only schedules this activity's
     * teardown, so every later step still runs: earlier sell-flow activities are closed, the done
     * screen is opened, the terms flag is stored and the submission is reported.
     */
    @Override
    public void onSuccess(String sellItemId) {

        finish();
        //If success, move to Done page

        FirebaseAnalyticsUtils.isSellSubmit();

        // SellItemActivity.activity is a static reference; the null check skips finishing when no
        // such activity is held.
        if (SellItemActivity.activity != null) {
            SellItemActivity.activity.finish();
        }

        if(MAFSellItemActivity.activityIsInitialized()){
            MAFSellItemActivity.activity.finish();
        }

        Intent intent = new Intent(this, DoneSellItemActivity.class);
        startActivity(intent);
        MyApplication.getSessionManager().setTermsAndConditions(true);

        GtmUtils.sellerSubmission(this, "Finish item Submission", "Submitted by app menu - icon");

        AdjustUtils.submission(sellItemId, "Submitted by app menu - icon");

        // Any exception from the CleverTap report, or from reading the stored dial code and phone
        // number, is caught and only printed, so it cannot undo the navigation already done above.
        try {
            CleverTapUtils.Companion.sellSubmissionSubmit("/sell/initiate-sell",
                    "step final - submit_form",
                    "1",
                    "",
                    SellStepManager.getInstance(this).getItemDialCode() + SellStepManager.getInstance(this).getItemPhoneNumber());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(MessageError error) {

        // The error code is mapped to a CommonError, and the activity reacts only while it is not
        // finishing, so no dialog or screen is started from an activity that is going away.
        CommonError commonError = CommonError.fromInt(error.getCode());
        if (!isFinishing()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    // Retry rebuilds the proposal and reads the token again rather than reusing
                    // the failed request; the second button just cancels the dialog.
                    Utils.showRetryDialog(this, getString(R.string.msg_no_internet_connection),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    mSubmitProposalPresenter.submitProposal(TermsAndConditionsActivity.this, MyApplication.getSessionManager().getToken(), getProposal());
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    break;
                case DATA_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_error),
                            Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_sending_request),
                            Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                    Toast.makeText(this, getString(R.string.msg_upload_item_fail), Toast.LENGTH_LONG).show();
                    break;
                // An expired session opens login. This case has no break, so control falls into
                // default, which only breaks.
                case SESSION_EXPIRED:
                {
                    Intent intent = new Intent(this, LoginRegisterActivity.class);
                    startActivity(intent);
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds a one-element proposal array in org.json from SellStepManager values. Category,
     * brand, condition, dial code, phone, donation percent, images, submitted-from and agreement
     * are always put; material, sub-category, sub-category type and style are put only when their
     * stored value is non-empty.
     */
    private JsonArray getProposal() {

        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(Proposal.CATEGORY_ID.toString(), SellStepManager.getInstance(this).getItemCategoryId());
            jsonObject.put(Proposal.BRAND_ID.toString(), SellStepManager.getInstance(this).getItemBrandId());
            jsonObject.put(Proposal.CONDITION_ID.toString(), SellStepManager.getInstance(this).getItemConditionId());
            jsonObject.put(Proposal.DIAL_CODE.toString(), SellStepManager.getInstance(this).getItemDialCode());
            jsonObject.put(Proposal.PHONE_NUMBER.toString(), SellStepManager.getInstance(this).getItemPhoneNumber());


            if (!SellStepManager.getInstance(this).getItemMaterialId().isEmpty()){
                jsonObject.put(Proposal.MATERIAL.toString(), SellStepManager.getInstance(this).getItemMaterialId());
            }
            if (!SellStepManager.getInstance(this).getItemSubCategoryId().isEmpty()){
                jsonObject.put(Proposal.SUB_CATEGORY.toString(), SellStepManager.getInstance(this).getItemSubCategoryId());
            }
            if (!SellStepManager.getInstance(this).getItemSubCategoryTypeId().isEmpty()){
                jsonObject.put(Proposal.SUB_CATEGORY_TYPE.toString(), SellStepManager.getInstance(this).getItemSubCategoryTypeId());
            }
            if (!SellStepManager.getInstance(this).getItemBrandStyleId().isEmpty()){
                jsonObject.put(Proposal.STYLE.toString(), SellStepManager.getInstance(this).getItemBrandStyleId());

            }
            jsonObject.put(Proposal.DONATION_PERCENT.toString(), SellStepManager.getInstance(this).getDonationPercent());
            // A voucher also adds VOUCHER_VALIDATE set to 1; with no voucher, neither key is sent.
            if (!SellStepManager.getInstance(this).getItemVoucher().equals("")){
                jsonObject.put(Proposal.VOUCHER.toString(), SellStepManager.getInstance(this).getItemVoucher());
                jsonObject.put(Proposal.VOUCHER_VALIDATE.toString(), 1);
            }

            // The stored image list is text that must parse as a JSON array. If it, or any put
            // above, throws JSONException, the object is never added and the method returns an
            // empty array [].
            JSONArray imageArray = new JSONArray(SellStepManager.getInstance(this).getItemImageFile());
            jsonObject.put(Proposal.IMAGE_FILES.toString(), imageArray);
            jsonObject.put(Proposal.SUBMITTED_FROM.toString(), sellVia);
            jsonObject.put(Proposal.TNC_AGREE.toString(), isAgreeCheck ? 1 : 0);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Round-tripping through toString converts the org.json array into the Gson JsonArray type
        // that the presenter takes.
        JsonParser parser = new JsonParser();
        return  (JsonArray)parser.parse(jsonArray.toString());
    }

    @Override
    public void OnToolbarActionLeftClick() {
        // The toolbar's left action behaves like the system back button; any exception from
        // onBackPressed is caught and printed.
        try {
            onBackPressed();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Each resume sends the screen view to Amplitude, GTM and Firebase, then re-registers the
        // broadcast receiver.
        super.onResume();

        // amplitude
        AmplitudeHelper.sendEvent("Sell - Submit items - Terms and Conditions");

        GtmUtils.openScreenEvent(this, "Sell - Submit items - Terms and Conditions");

        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.ITEM_SUBMISSION_TERMS.toString(), null,null,null);
        registerAcceptTermsConditionBroadcastReceiver();
    }

    /**
     * Replaces any existing receiver with a fresh one for the "NL_BROADCAST" action on the local
     * broadcast manager, so repeated resumes keep at most one registered.
     */
    private void registerAcceptTermsConditionBroadcastReceiver(){
        try {
            IntentFilter mFilterAgree = new IntentFilter();
            mFilterAgree.addAction("NL_BROADCAST");
            if(mTermsConditionBroadcastReceiver != null){
                try {
                    LocalBroadcastManager.getInstance(TermsAndConditionsActivity.this).unregisterReceiver(mTermsConditionBroadcastReceiver);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                mTermsConditionBroadcastReceiver = null;
            }
            mTermsConditionBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // On the first non-null broadcast it submits unless submitProposal shows this
                    // path already did. It then unregisters itself and clears the field, so
                    // onDestroy skips it.
                    if (intent != null) {

                        if(!submitProposal) {
                            //check if successful => sign out page if tocken expired
                            mSubmitProposalPresenter.submitProposal(TermsAndConditionsActivity.this, MyApplication.getSessionManager().getToken(), getProposal());
                            submitProposal = true;
                        }

                        if(mTermsConditionBroadcastReceiver != null){
                            LocalBroadcastManager.getInstance(TermsAndConditionsActivity.this).unregisterReceiver(mTermsConditionBroadcastReceiver);
                        }

                        mTermsConditionBroadcastReceiver = null;
                    }
                }
            };
            LocalBroadcastManager.getInstance(TermsAndConditionsActivity.this).registerReceiver(mTermsConditionBroadcastReceiver, mFilterAgree);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters a receiver that is still waiting before the activity goes away; the field is
        // already null if that receiver fired.
        if (mTermsConditionBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(TermsAndConditionsActivity.this).unregisterReceiver(mTermsConditionBroadcastReceiver);
            mTermsConditionBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Left empty: the event sent in onCreate needs nothing done with its results here.
     */
    @Override
    public void onSuccess(MyItemDataCount myItemDataCounts) {

    }

    @Override
    public void onTabCountSuccess(String tabName, MyItemTabDataCount myItemTabDataCount) {

    }

    @Override
    public void onFailed(MessageError messageError) {

    }

    /**
     * Hands the presenters this activity wherever they need an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onProfileSuccess() {

    }
}
