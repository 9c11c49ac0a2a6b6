/*
 * Validation runs when submit is tapped, through checkErrorEditText, and IqamaPresenter then sends
 * the trimmed id and the chosen expiry with the session token. Typing in the id field or opening
 * the date picker clears both error lines. On success it broadcasts an iqama update, builds an
 * IqamaVo from the request it sent and replaces itself with IqamaDetailFragment, passing the iqama
 * and the ShowMyPurchaseButton flag on. Failures only show a toast with the server message.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.iqama.IIqamaPresenter;
import com.alvefen.tclapplication.activity.checkout.iqama.IIqamaView;
import com.alvefen.tclapplication.activity.checkout.iqama.IqamaPresenter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.FragmentNewIqamaRequiredBinding;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for the user's first iqama (fragment_new_iqama_required): its id (10 characters at least)
 * and an expiry date after today, sent as the expired screen sends a new one; the detail screen
 * then shows it.
 */
public class NewIqamaRequiredFragment extends BaseIqamaFragment implements IIqamaView {

    /**
     * Request code passed with the submit; the callbacks here do not check it.
     */
    private static final int SUBMIT_IQAMA_DETAILS = 101;

    private FragmentNewIqamaRequiredBinding binding;
    private IIqamaPresenter iqamaPresenter;
    /**
     * Set only by the date picker callback and 0 until a date is picked; checkErrorEditText blocks
     * submit while the date text is empty, so the 0 is never sent.
     */
    private long selectDateInMillisecond = 0;
    /**
     * Read from the arguments in onCreateView and forwarded unchanged to the detail screen.
     */
    private boolean myPurchaseShow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewIqamaRequiredBinding.inflate(inflater, container, false);
        mActivity.setTitle(getString(R.string.title_iqama_details));
        myPurchaseShow = getArguments() != null && getArguments().getBoolean("ShowMyPurchaseButton", false);
        iqamaPresenter = new IqamaPresenter(this);
        setDefault();
        binding.etIqamaId.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Any edit hides the previous error lines, so a stale message does not stay under
                // the changed id.
                setDefault();
            }
        });
        binding.tvExpiryDate.setOnClickListener(v -> showDatePicker());
        binding.btnSubmitIqamaDetail.setOnClickListener(v -> {
            Utils.hideKeyBoard(mActivity);
            if (checkErrorEditText()) {
                // The id is trimmed for both validation and sending, so surrounding spaces never
                // count toward the 10 characters.
                iqamaPresenter.submitIqamaDetails(new IqamaSubmitReqVo(binding.etIqamaId.getText().toString().trim(), selectDateInMillisecond),
                        SUBMIT_IQAMA_DETAILS, MyApplication.getSessionManager().getToken());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated in onResume, so returning from the back stack restores the title and removes
        // the right toolbar action.
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.title_iqama_details));
    }

    private void showDatePicker() {
        setDefault();
        Calendar calendar = Calendar.getInstance(Locale.US);
        // The picker opens on today's date, while setMinDate below allows only tomorrow onward.
        DatePickerDialog datepicker = new DatePickerDialog(mActivity, (datePicker, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, hence the +1, and the parts are not zero-padded, so day 5
            // of month index 2 gives "5/3/" followed by the year; Utils.milliseconds is then given
            // that text to set selectDateInMillisecond.
            binding.tvExpiryDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            selectDateInMillisecond = Utils.milliseconds(binding.tvExpiryDate.getText().toString());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Calendar tomorrow = Calendar.getInstance(Locale.US);
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Tomorrow at the current time of day is the minimum, so today and earlier days cannot be
        // chosen.
        datepicker.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        datepicker.show();
    }

    /**
     * Checks in order and stops at the first failure: empty id, id shorter than 10 characters,
     * then empty expiry text, so only one error line shows per tap. For example "12345" gives the
     * invalid-id message and the date is not checked.
     */
    private boolean checkErrorEditText() {
        String iqamaId = binding.etIqamaId.getText().toString().trim();
        if (iqamaId.isEmpty()) {
            showIdError(getString(R.string.iqama_id_empty_msg));
            return false;
        } else if (iqamaId.length() < 10) {
            showIdError(getString(R.string.iqama_id_invalid_msg));
            return false;
        } else if (binding.tvExpiryDate.getText().toString().trim().isEmpty()) {
            binding.tvIqamaExpireErrorMsg.setVisibility(View.VISIBLE);
            binding.tvIqamaExpireErrorMsg.setText(getString(R.string.iqama_expire_date_empty_msg));
            return false;
        }
        return true;
    }

    private void showIdError(String message) {
        binding.tvIqamaIdErrorMsg.setVisibility(View.VISIBLE);
        binding.tvIqamaIdErrorMsg.setText(message);
        // Focus moves to the id field so it can be corrected right away.
        binding.etIqamaId.requestFocus();
    }

    private void setDefault() {
        binding.tvIqamaIdErrorMsg.setVisibility(View.GONE);
        binding.tvIqamaExpireErrorMsg.setVisibility(View.GONE);
    }

    @Override
    public void onIqamaSubmitSuccess(String message, IqamaSubmitReqVo iqamaSubmitReqVo) {
        // The broadcast tells other listeners the iqama changed before this screen is replaced.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("com.alvefen.BROADCAST_IQAMA_UPDATE"));
        // The detail screen gets an IqamaVo built from the request just sent, marked not expired,
        // rather than one read back from the server.
        IqamaVo iqamaVo = new IqamaVo();
        iqamaVo.setExpired(false);
        iqamaVo.setExpiry(iqamaSubmitReqVo.getExpiry());
        iqamaVo.setIqmaId(iqamaSubmitReqVo.getIqmaId());
        Fragment fragment = new IqamaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ActiveIqamaId", iqamaVo);
        bundle.putBoolean("ShowMyPurchaseButton", myPurchaseShow);
        fragment.setArguments(bundle);
        mActivity.replaceFragment(fragment, true);
    }

    @Override
    public void onGetIqamaDetailsSuccess() {
    }

    @Override
    public void onApiFailure(MessageError error, int requestCode) {
        // requestCode is ignored because only one kind of request is made here.
        Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
