/*
 * Sets up the whole window in its constructor: the title bar is removed, the background is
 * see-through, the width is full and the height fits the content. Showing it is left to the
 * caller.
 */
package com.alvefen.tclapplication.customs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.alvefen.tclapplication.R;

/**
 * Explains TLC cash (what it is, how it is earned and redeemed) from the "know more" links by a
 * product's or the user's TLC cash line. A tap outside closes it.
 */
public class ProductTlcCashDetailDialog extends Dialog {

    public ProductTlcCashDetailDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tlc_cash_tool_tip);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back also closes it, since a Dialog is cancelable unless set otherwise.
        setCanceledOnTouchOutside(true);
    }
}
