/*
 * Reads any stored registration to preset the switch and form, lets the user pick the country from
 * a dialog, and on Save chooses between registering, unregistering or closing without a request.
 * The request goes through VATRegistrationPresenter, which calls back onSuccess or onFailed;
 * success closes the screen, while failures are sorted by CommonError into a login screen, a retry
 * dialog, a popup with the server message or a generic toast. In payout mode the caller's result
 * is set before every close.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomRegisteredVATForm;
import com.alvefen.tclapplication.customs.CustomSwitcher;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

/**
 * The user's VAT registration (activity_vat_registration): with the switch on, the registered
 * name, address, TRN and country are sent; turning it off ends a registration. Opened in a payout
 * approval ("IS_APPROVE_PAYOUT"), it is offered once (the session remembers it was shown) and
 * saving or leaving gives the caller RESULT_OK, so the approval goes on.
 */
public class VATRegistrationActivity extends BaseActivity implements IVATRegistrationView {

    /**
     * The switch's current state, not the stored registration, decides what submit sends.
     */
    private CustomSwitcher vatSwitcher;
    private CustomRegisteredVATForm vatForm;
    private IVATRegistrationPresenter mPresenter;
    /**
     * Set once from the intent in onCreate; read by onSuccess and onBackPressed to decide whether
     * to report RESULT_OK.
     */
    private boolean isApprovePayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vat_registration);
        isApprovePayout = getIntent().getBooleanExtra("IS_APPROVE_PAYOUT", false);
        // Marked as shown as soon as the screen opens, before any save, so leaving without saving
        // still counts as having seen it.
        MyApplication.getSessionManager().setShowedVatRegister(true);
        mPresenter = new VATRegistrationPresenter(this);

        CustomToolbar toolbar = findViewById(R.id.custom_toolbar);
        toolbar.setTitle(getString(R.string.label_vat));
        toolbar.setOnActionLeftClickListener(this::onBackPressed);
        vatSwitcher = findViewById(R.id.vatSwitcher);
        vatForm = findViewById(R.id.customRegisteredVATForm);
        vatForm.setNeedToCheckError(true);

        // A stored registration turns the switch on and fills the form; without one the form stays
        // hidden until the switch is turned on.
        VATRegistration vatRegistration = Helpers.getVatRegistration();
        if (vatRegistration != null) {
            vatSwitcher.setChecked();
            vatForm.setData(vatRegistration);
        } else {
            vatForm.setVisibility(View.GONE);
        }
        // The listener only shows or hides the form; nothing is sent until Save.
        vatSwitcher.setOnSwitcherClickListener(isChecked -> vatForm.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        vatForm.setSpinnerFocusListener(new CustomRegisteredVATForm.OnSpinnerFocusListener() {
            @Override
            public void OnFocusVATCountryFocused() {
                // The keyboard is hidden before the dialog opens; the dialog gets the form's
                // current country and the full list of country codes.
                Utils.hideKeyBoard(VATRegistrationActivity.this);
                CountryDialog.show(VATRegistrationActivity.this, getString(R.string.title_select_country),
                        vatForm.getCountry(), Helpers.getCountryCodes(), false, new CountryDialog.OnCountryCodeClickListener() {
                            @Override
                            public void onSelectedCountryCode(CountryCode countryCode) {
                                vatForm.setCountry(countryCode);
                            }

                            @Override
                            public void onDismissed() {
                                // Dismissing without a choice is passed to the form instead of
                                // changing the country.
                                vatForm.onDismissDialogWithoutSelectCountry();
                            }
                        });
            }

            // Form edits are ignored here; the data is read only at submit time through
            // getVATRegistration.
            @Override
            public void OnVATChangeData(VATRegistration vatRegistration) {
            }
        });

        CustomButton buttonSubmit = findViewById(R.id.buttonSubmit);
        buttonSubmit.setCustomButton(getString(R.string.label_save), -1, 0, R.drawable.selector_black_button);
        buttonSubmit.setOnClickListener(v -> submit());
        findViewById(R.id.vatClickHere).setOnClickListener(v -> startActivity(new Intent(this, FAQsActivity.class)));
    }

    /**
     * Three paths: switch on sends the form only if checkErrorEditText passes, otherwise nothing
     * is sent; switch off with a stored registration sends vat_registered 0; switch off with none
     * closes at once through onSuccess without a request. Token and user id are read on every
     * call, so a retry resubmits with the current session.
     */
    private void submit() {
        Utils.hideKeyBoard(this);
        String token = MyApplication.getSessionManager().getToken();
        // Needs a logged-in user; its id goes into the request path.
        int userId = MyApplication.getUserStorage().getLoggedUser().getId();
        if (vatSwitcher.isChecked()) {
            if (vatForm.checkErrorEditText()) {
                mPresenter.register(this, token, userId, vatForm.getVATRegistration());
            }
        } else if (Helpers.isRegisteredVAT()) {
            VATUnRegister vatUnRegister = new VATUnRegister();
            vatUnRegister.setVat_registered(0);
            mPresenter.register(this, token, userId, vatUnRegister);
        } else {
            onSuccess();
        }
    }

    @Override
    public void onSuccess() {
        // Outside payout mode no result is set, so the caller receives the activity default
        // RESULT_CANCELED.
        if (isApprovePayout) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onFailed(MessageError messageError) {
        // Codes other than the three handled cases end in the generic toast.
        switch (CommonError.fromInt(messageError.getCode())) {
            case SESSION_EXPIRED:
                // Login opens on top without finishing this screen, so it is still there after
                // signing in.
                startActivity(new Intent(this, LoginRegisterActivity.class));
                break;
            case NETWORK_ERROR:
                // One button resubmits through submit, which re-reads the switch and form; the
                // other button does nothing.
                Utils.showRetryDialog(this, getString(R.string.msg_no_internet_connection),
                        (DialogInterface dialog, int which) -> submit(), (DialogInterface dialog, int which) -> {
                        });
                break;
            case RESULT_ERROR:
                // An empty server message falls through into default and shows the generic toast
                // instead of an empty popup.
                if (!messageError.getMessage().isEmpty()) {
                    Utils.showPopUp(this, getString(R.string.dialog_close), messageError.getMessage());
                    break;
                }
            default:
                Toast.makeText(this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        if (isApprovePayout) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
