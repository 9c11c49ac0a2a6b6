/*
 * Hosts the payment-method screens. onCreate picks the first fragment from the
 * "REQUEST_PAYMENT_METHOD_TYPE" extra and puts it in R.id.frameLayout through replaceFragment. The
 * fragments share state through this activity: stored payment entries parsed from the logged-in
 * user, the PaymentMethods counts, and the toolbar. onResume publishes the live instance in the
 * static mActivity field. A RESULT_OK from another activity clears the back stack and shows
 * SelectPaymentMethodFragment.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethods;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class RequestPaymentMethodActivity extends BaseActivity {
    /**
     * Set to this instance each time it resumes.
     */
    public static RequestPaymentMethodActivity mActivity;
    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;
    public static final int REQUEST_CODE = 222;
    /**
     * Counts object read from the "PAYMENT_METHOD_AMOUNT" extra for type 101 and replaced by
     * PayPalMethodFragment after a new entry is saved; other types leave it null unless a fragment
     * sets it.
     */
    public PaymentMethods mPaymentMethods;
    private boolean isFromRequestPayment = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_payment);
        ButterKnife.bind(this);
        // The toolbar's left action hides the keyboard and goes back; an exception from the back
        // press is printed and ignored.
        customToolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {
            @Override
            public void OnToolbarActionLeftClick() {
                Utils.hideKeyBoard(RequestPaymentMethodActivity.this);
                try {
                    onBackPressed();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        Bundle bd = new Bundle();

        if (getIntent() != null) {
            // A missing type defaults to 101, which opens AddPaymentMethodFragment.
            int requestPaymentMethodType = getIntent().getIntExtra("REQUEST_PAYMENT_METHOD_TYPE", 101);
            isFromRequestPayment = getIntent().getBooleanExtra("IS_FROM_REQUEST_PAYMENT", false);
            if (savedInstanceState != null) {
                // The restored fragment is kept; only the intent values are read again.
                if (requestPaymentMethodType == 101) {
                    mPaymentMethods = (PaymentMethods) getIntent().getSerializableExtra("PAYMENT_METHOD_AMOUNT");
                }
                return;
            }
            switch (requestPaymentMethodType) {
                case 101:
                    mPaymentMethods = (PaymentMethods) getIntent().getSerializableExtra("PAYMENT_METHOD_AMOUNT");
                    Fragment fragment = new AddPaymentMethodFragment();
                    Bundle data = new Bundle();
                    // Passes the caller's "IS_FROM_SELECT_DEFAULT_PAYMENT_METHOD" flag on to the
                    // add screen, defaulting to false.
                    data.putBoolean("IS_FROM_SELECT_DEFAULT_PAYMENT_METHOD", getIntent().getBooleanExtra("IS_FROM_SELECT_DEFAULT_PAYMENT_METHOD", false));
                    fragment.setArguments(data);
                    replaceFragment(fragment, true);
                    break;
                case 102:
                    // Edit flow: the update type string picks the Paypal, bank transfer or cheque
                    // fragment, and each gets the same bundle with the entry and type 102. Any
                    // other string shows no fragment.
                    String mUpdatePaymentType = getIntent().getStringExtra("UPDATE_PAYMENT_TYPE");

                    PaymentInfo mPaymentInfo = (PaymentInfo) getIntent().getSerializableExtra("PAYMENT_INFO_OBJECT");
                    if (mPaymentInfo != null) {
                        bd.putSerializable("PAYMENT_INFO_OBJECT", mPaymentInfo);
                    }
                    bd.putInt("REQUEST_PAYMENT_METHOD_TYPE", 102);
                    switch (mUpdatePaymentType) {
                        case "Paypal":
                            fragment = new PayPalMethodFragment();
                            fragment.setArguments(bd);
                            replaceFragment(fragment, true);
                            break;
                        case "Bank Transfer":
                            fragment = new BankTransferMethodFragment();
                            fragment.setArguments(bd);
                            replaceFragment(fragment, true);
                            break;
                        case "Cheque":
                            fragment = new ChequeMethodFragment();
                            fragment.setArguments(bd);
                            replaceFragment(fragment, true);
                            break;
                    }

                    break;
                case 103:
                    // Types 103 and 104 open their selection screens without arguments; any other
                    // type shows nothing.
                    fragment = new SelectPaymentMethodFragment();
                    replaceFragment(fragment, true);
                    break;
                case 104:
                    fragment = new SelectMAFGiftCardPaymentMethodFragment();
                    replaceFragment(fragment, true);
                    break;
            }
        }
    }

    public boolean isFromRequestPayment() {
        return isFromRequestPayment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = this;
    }

    /**
     * Parses the logged-in user's payment details JSON into a new list on every call, so edits to
     * the returned list leave the stored string unchanged; an empty string gives an empty list.
     */
    public List<PaymentInfo> getPaymentInfo() {
        String paymentDetails = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        if (!paymentDetails.equals("")) {
            return Utils.getGsonManager().fromJson(paymentDetails,
                    new TypeToken<List<PaymentInfo>>() {
                    }.getType());
        }
        return new ArrayList<>();
    }

    public PaymentMethods getPaymentMethods() {
        return mPaymentMethods;
    }

    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.mPaymentMethods = paymentMethods;
    }

    /**
     * Replaces the fragment in R.id.frameLayout, tagged with its simple class name; the slide
     * animations are mirrored when the layout direction is not 0. true commits without a
     * back-stack entry and false adds one, so back returns to the previous fragment.
     * commitAllowingStateLoss lets the swap run after state is saved; a finishing activity shows
     * an error popup instead.
     */
    public void replaceFragment(Fragment fragment, boolean hasanimation) {
        try {
            if (!isFinishing()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // 0 is left-to-right layout
                if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                }
                if (hasanimation) {
                    ft.replace(R.id.frameLayout,
                            fragment, fragment.getClass().getSimpleName())
                            .commitAllowingStateLoss();
                } else {
                    ft.replace(R.id.frameLayout,
                            fragment, fragment.getClass().getSimpleName())
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            } else {
                Utils.showPopUp(this, getString(R.string.dialog_close), getString(R.string.msg_sth_went_wrong));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(this);
        super.onBackPressed();
    }

    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }

    /**
     * Queues one pop for each entry present when the loop starts; popBackStack is asynchronous, so
     * the count does not drop during the loop. Example: 3 entries queue 3 pops.
     */
    public void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result empties the back stack and starts over at
        // SelectPaymentMethodFragment; the request code is not checked.
        if (resultCode == RESULT_OK) {
            popBackStack();
            replaceFragment(new SelectPaymentMethodFragment(), true);
        }
    }
}
