/*
 * Fills a fixed set of three text lines from a message list and closes on either button.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alvefen.tclapplication.databinding.MakeOfferCompleteDialogBinding;

import java.util.List;

/**
 * Shown once an offer is taken: the server's messages about it, one a line (up to three; lines
 * without a message are hidden). Either button closes it.
 */
public class NypCompleteDialog extends Dialog {

    public NypCompleteDialog(List<String> messages, Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MakeOfferCompleteDialogBinding binding = MakeOfferCompleteDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Lines are filled in order. Two messages show the first two lines and hide the third, and
        // a fourth or later message is never shown.
        TextView[] lines = {binding.tvMessage1, binding.tvMessage2, binding.tvMessage3};
        for (int i = 0; i < lines.length; i++) {
            // messages must not be null, since its size is read.
            if (i < messages.size()) {
                lines[i].setText(messages.get(i));
                lines[i].setVisibility(View.VISIBLE);
            } else {
                lines[i].setVisibility(View.GONE);
            }
        }
        // Both buttons only dismiss; nothing is reported to the caller.
        binding.ivOk.setOnClickListener(v -> dismiss());
        binding.ivCancel.setOnClickListener(v -> dismiss());
    }
}
