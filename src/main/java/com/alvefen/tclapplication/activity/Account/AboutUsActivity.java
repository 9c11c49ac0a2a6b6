/*
 * Shows the shop's information pages in a WebView and sends the contact-us form. onCreate reads
 * the requested page type and either builds the menu, whose buttons call showPage, or opens one
 * page directly. showPage clears the frame and loads the URL that pageUrl builds, and
 * onBackPressed brings the menu back when a page has replaced it. The contact form is a dialog
 * that checks its fields before sendContactUs posts them through Retrofit and shows the server's
 * message in a toast.
 */
package com.alvefen.tclapplication.activity.Account;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.databinding.ActivityAboutUsBinding;
import com.alvefen.tclapplication.databinding.FragmentAboutUsBinding;
import com.alvefen.tclapplication.fragment.my_account.AboutUs.ContactUs.RequestContactUs;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * About us: a menu of the shop's information pages and the contact-us form. "ABOUT_US_PAGE_TYPE"
 * opens one page straight away instead of the menu.
 */
public class AboutUsActivity extends BaseActivity {

    /** The open instance, so a screen that leaves the account area can close it. */
    public static AboutUsActivity activity;

    /**
     * Page types carried in the ABOUT_US_PAGE_TYPE extra and passed to showPage and pageUrl;
     * PAGE_MENU has no page of its own.
     */
    public static final int PAGE_MENU = 0;
    public static final int PAGE_ABOUT_US = 1;
    public static final int PAGE_AUTHENTICITY = 2;
    public static final int PAGE_DELIVERY_AND_RETURNS = 3;
    public static final int PAGE_HOW_DOES_IT_WORK = 4;
    public static final int PAGE_FAQS = 5;
    public static final int PAGE_TERMS_AND_CONDITIONS = 6;
    public static final int PAGE_PRIVACY_POLICY = 7;

    private ActivityAboutUsBinding binding;
    /**
     * Null when the activity was opened straight to a page, which is how onBackPressed knows there
     * is no menu to return to.
     */
    private FragmentAboutUsBinding menu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        binding.customToolbar.setTitle(getString(R.string.button_my_about_us));
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);

        int pageType = getIntent().getIntExtra("ABOUT_US_PAGE_TYPE", PAGE_MENU);
        // Any other value, including numbers outside 1 to 7, goes to showPage, where pageUrl falls
        // back to the about-us page.
        if (pageType == PAGE_MENU) {
            showMenu();
        } else {
            showPage(pageType);
        }
    }

    @Override
    public void onDestroy() {
        // Only the registered instance clears the field, so if a second instance has taken it
        // over, destroying the first one leaves it in place.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /** Back from a page opened from the menu returns to the menu. */
    @Override
    public void onBackPressed() {
        // The menu root is GONE only while showPage has replaced it, so a hidden menu means a page
        // is showing; the page view is removed and the same menu view, with its listeners, is
        // added back.
        if (menu != null && menu.getRoot().getVisibility() != View.VISIBLE) {
            binding.frameLayout.removeAllViews();
            binding.frameLayout.addView(menu.getRoot());
            menu.getRoot().setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    private void showMenu() {
        // Inflated with attachToRoot false and added by hand, so the same root can be removed and
        // re-added when moving between menu and pages.
        menu = FragmentAboutUsBinding.inflate(getLayoutInflater(), binding.frameLayout, false);
        binding.frameLayout.addView(menu.getRoot());
        menu.buttonAboutUs.setOnClickListener(v -> showPage(PAGE_ABOUT_US));
        menu.btnAuthenticity.setOnClickListener(v -> showPage(PAGE_AUTHENTICITY));
        menu.buttonDeliveryAndReturns.setOnClickListener(v -> showPage(PAGE_DELIVERY_AND_RETURNS));
        menu.buttonHowDoesItWork.setOnClickListener(v -> showPage(PAGE_HOW_DOES_IT_WORK));
        menu.buttonFAQS.setOnClickListener(v -> showPage(PAGE_FAQS));
        menu.buttonTermsAndCondition.setOnClickListener(v -> showPage(PAGE_TERMS_AND_CONDITIONS));
        menu.buttonPrivacyPolicy.setOnClickListener(v -> showPage(PAGE_PRIVACY_POLICY));
        menu.buttonContactUs.setOnClickListener(v -> showContactUs());
    }

    private void showPage(int pageType) {
        if (menu != null) {
            menu.getRoot().setVisibility(View.GONE);
        }
        binding.frameLayout.removeAllViews();
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        binding.frameLayout.addView(webView);
        webView.loadUrl(pageUrl(pageType));
    }

    /**
     * The web page of a page type, in the user's shipping country and language. The pages sit
     * beside the terms and conditions page, under "/pages/".
     */
    static String pageUrl(int pageType) {
        String slug;
        // For example, PAGE_FAQS gives the slug "faqs"; PAGE_ABOUT_US has no case of its own and,
        // like any unknown type, takes the default.
        switch (pageType) {
            case PAGE_AUTHENTICITY:
                slug = "authenticity";
                break;
            case PAGE_DELIVERY_AND_RETURNS:
                slug = "delivery-and-returns";
                break;
            case PAGE_HOW_DOES_IT_WORK:
                slug = "how-does-it-work";
                break;
            case PAGE_FAQS:
                slug = "faqs";
                break;
            case PAGE_TERMS_AND_CONDITIONS:
                slug = "terms-and-conditions";
                break;
            case PAGE_PRIVACY_POLICY:
                slug = "privacy-policy";
                break;
            default:
                slug = "about-us";
        }
        // The literal text "terms-and-conditions" in the constant is swapped for the slug wherever
        // it occurs. Then the two placeholders are filled: the shipping country in lower case, and
        // "en" when the layout direction is 0, otherwise "ar".
        return Constants.WebPageUrls.TERMS_AND_CONDITIONS.replace("terms-and-conditions", slug)
                .replace("{country_code}", MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase())
                .replace("{language}", MyApplication.getSessionManager().getLayoutDirection() == 0 ? "en" : "ar");
    }

    /** The contact-us form, filled with the logged user's name and email. */
    private void showContactUs() {
        View form = getLayoutInflater().inflate(R.layout.dialog_contact_us, null);
        EditText name = form.findViewById(R.id.contactName);
        EditText email = form.findViewById(R.id.contactEmail);
        EditText message = form.findViewById(R.id.contactMessage);
        // Only a logged-in user's details are filled in; trim removes the space left when one part
        // of the name is empty.
        if (MyApplication.getSessionManager().isUserLogin()) {
            User user = MyApplication.getUserStorage().getLoggedUser();
            name.setText((user.getFirstName() + " " + user.getLastName()).trim());
            email.setText(user.getEmail());
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.title_contact_us)
                .setView(form)
                .setPositiveButton(R.string.button_send, null)
                .setNegativeButton(R.string.button_cancel, null)
                .create();
        // The builder gives the send button a null listener and the real one is set on the button
        // once the dialog shows, so a failed field check does not close the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            RequestContactUs request = new RequestContactUs(name.getText().toString().trim(),
                    email.getText().toString().trim(), message.getText().toString().trim());
            // All three fields must be non-blank after trimming; otherwise a toast asks for them
            // and nothing is sent.
            if (name.getText().toString().trim().isEmpty() || email.getText().toString().trim().isEmpty()
                    || message.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getString(R.string.msg_contact_us_fields_required), Toast.LENGTH_SHORT).show();
                return;
            }
            sendContactUs(request, dialog);
        }));
        dialog.show();
    }

    private void sendContactUs(RequestContactUs request, AlertDialog dialog) {
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        apis.contactUs(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String message;
                try {
                    // Only a 200 with a body counts as sent and closes the dialog; the message
                    // shown comes from data.message in the response.
                    if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                        message = response.body().getAsJsonObject("data").get("message").getAsString();
                        dialog.dismiss();
                    } else {
                        // On any other status the dialog stays open and the message field from the
                        // error body is shown.
                        message = new JSONObject(response.errorBody().string()).getString("message");
                    }
                } catch (Exception e) {
                    // Any failure to read either message, such as a missing field or a body that
                    // is not JSON, falls back to the generic error text.
                    message = getString(R.string.msg_unexpected_error);
                }
                Toast.makeText(AboutUsActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A call that gets no answer at all shows a fixed message and leaves the dialog
                // open for another try.
                Toast.makeText(AboutUsActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_LONG).show();
            }
        });
    }
}
