/*
 * Inflates a read-only summary into itself and fills it from a request object whose expiry is
 * counted in seconds.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.databinding.LayoutCustomIqamaDetailsBinding;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The order confirmation's summary of the Iqama details just sent: the ID and the expiry date.
 */
public class CustomIqamaDetailsForm extends LinearLayout {

    private final LayoutCustomIqamaDetailsBinding binding;

    public CustomIqamaDetailsForm(Context context) {
        this(context, null);
    }

    public CustomIqamaDetailsForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCustomIqamaDetailsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** The expiry is in seconds; it shows as dd/MM/yyyy. */
    public void updateIqamaDetails(IqamaSubmitReqVo iqama) {
        binding.tvIqamaId.setText(iqama.getIqmaId());
        // The seconds are multiplied by 1000L as a long, giving the milliseconds Date needs
        // without int overflow. The date is formatted in the device's time zone, and the English
        // locale keeps Western digits whatever the device language.
        binding.tvIqamaExpire.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(iqama.getExpiry() * 1000L)));
    }
}
