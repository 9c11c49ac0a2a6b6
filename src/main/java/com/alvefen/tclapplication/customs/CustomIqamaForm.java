/*
 * Collects an Iqama ID and an expiry date, validates them on demand and packages them into a
 * request object. Typing in the ID field clears the ID error, and the picker callback sets both
 * the shown date text and the stored seconds while clearing the date error. Callers should run
 * checkErrorEditText before getIqamaDetailInfo, because the latter returns whatever is entered,
 * with 0 seconds if no date was picked.
 */
package com.alvefen.tclapplication.customs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.LayoutCustomFormIqamaBinding;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;

import java.util.Calendar;
import java.util.Locale;

/**
 * The Iqama (Saudi residence ID) form of the order confirmation: the ID and its expiry date,
 * picked from a calendar that starts tomorrow. checkErrorEditText shows the first problem (no ID,
 * an ID shorter than 10 characters, no date) under its field.
 */
public class CustomIqamaForm extends LinearLayout {

    private final LayoutCustomFormIqamaBinding binding;
    /** The chosen expiry date in seconds since 1970, at the start of that day. */
    private long expiryInSeconds = 0;

    public CustomIqamaForm(Context context) {
        this(context, null);
    }

    public CustomIqamaForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCustomFormIqamaBinding.inflate(LayoutInflater.from(context), this, true);
        // Limits the keyboard to digits; the length rule is still enforced only in
        // checkErrorEditText.
        binding.etIqamaId.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etIqamaId.setHint(R.string.enter_iqama_id_hint);
        binding.tvExpiryDate.setHint(R.string.iqama_expiry_date_hint);
        setDefault();
        binding.etIqamaId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the ID error so it does not linger while the user corrects the
                // value; the expiry error is cleared separately in setExpiryDate.
                binding.tvIqamaIdErrorMsg.setVisibility(GONE);
            }
        });
        binding.tvExpiryDate.setOnClickListener(v -> showDatePicker());
    }

    private void showDatePicker() {
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog picker = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> setExpiryDate(year, month, day),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar tomorrow = Calendar.getInstance(Locale.ENGLISH);
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // setMinDate makes tomorrow the earliest day the picker allows, so today and past days
        // cannot be chosen.
        picker.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        picker.show();
    }

    /** Shows the date as d/M/yyyy and keeps it in seconds; month counts from 0 as in Calendar. */
    void setExpiryDate(int year, int month, int day) {
        binding.tvExpiryDate.setText(day + "/" + (month + 1) + "/" + year);
        Calendar date = Calendar.getInstance();
        // clear() drops the current time of day, so the stored value is local midnight of the
        // chosen day; without it the seconds would carry the moment the picker was used.
        date.clear();
        date.set(year, month, day);
        // Integer division truncates the milliseconds to whole seconds.
        expiryInSeconds = date.getTimeInMillis() / 1000;
        binding.tvIqamaExpireErrorMsg.setVisibility(GONE);
    }

    private void setDefault() {
        binding.tvIqamaIdErrorMsg.setVisibility(GONE);
        binding.tvIqamaExpireErrorMsg.setVisibility(GONE);
    }

    public boolean checkErrorEditText() {
        // Hides both errors first, so only the first problem found this time is shown.
        setDefault();
        String iqamaId = binding.etIqamaId.getText().toString().trim();
        if (iqamaId.isEmpty()) {
            return idError(R.string.iqama_id_empty_msg);
        } else if (iqamaId.length() < 10) {
            return idError(R.string.iqama_id_invalid_msg);
        } else if (binding.tvExpiryDate.getText().toString().trim().isEmpty()) {
            binding.tvIqamaExpireErrorMsg.setText(R.string.iqama_expire_date_empty_msg);
            binding.tvIqamaExpireErrorMsg.setVisibility(VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Shows the message under the ID field, moves focus there and returns false, so each check can
     * return its result directly.
     */
    private boolean idError(int message) {
        binding.tvIqamaIdErrorMsg.setText(message);
        binding.tvIqamaIdErrorMsg.setVisibility(VISIBLE);
        binding.etIqamaId.requestFocus();
        return false;
    }

    public IqamaSubmitReqVo getIqamaDetailInfo() {
        return new IqamaSubmitReqVo(binding.etIqamaId.getText().toString().trim(), expiryInSeconds);
    }
}
