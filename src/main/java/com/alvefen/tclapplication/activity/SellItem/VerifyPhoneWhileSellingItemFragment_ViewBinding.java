/*
 * Wires a VerifyPhoneWhileSellingItemFragment to its layout. The constructor fills four of the
 * fragment's view fields from source and points three buttons at the fragment's methods; unbind
 * undoes all of it. The three button views are kept so unbind can drop their listeners, and target
 * doubles as the bound flag.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds the code field, error and countdown views of VerifyPhoneWhileSellingItemFragment and sends
 * the verify, resend and change-number clicks to its handlers.
 */
public class VerifyPhoneWhileSellingItemFragment_ViewBinding implements Unbinder {
    private VerifyPhoneWhileSellingItemFragment target;

    private View verifyPhoneBtnView;

    private View resendCodeView;

    private View changeNumberView;

    public VerifyPhoneWhileSellingItemFragment_ViewBinding(final VerifyPhoneWhileSellingItemFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view is of another type; the description names
        // the field in the error message.
        target.tfCodeVerify = Utils.findRequiredViewAsType(source, R.id.codeVerify, "field 'tfCodeVerify'", EditText.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tvExpirationTime, "field 'tvExpirationTime'", TextView.class);
        target.layoutResendCode = Utils.findRequiredViewAsType(source, R.id.layoutResendCode, "field 'layoutResendCode'", LinearLayout.class);
        // findRequiredView checks only that the view exists; its description names the handler
        // method.
        view = Utils.findRequiredView(source, R.id.verifyPhoneBtn, "method 'verifyPhone'");
        verifyPhoneBtnView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a quick double tap calls verifyPhone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verifyPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.resendCode, "method 'resendCode'");
        resendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeNumber, "method 'changeNumber'");
        changeNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeNumber();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyPhoneWhileSellingItemFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the fragment holding no views from this layout.
        target.tfCodeVerify = null;
        target.tvError = null;
        target.tvExpirationTime = null;
        target.layoutResendCode = null;

        // Removing the listeners means the views no longer refer to the fragment through the
        // anonymous classes.
        verifyPhoneBtnView.setOnClickListener(null);
        verifyPhoneBtnView = null;
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
        changeNumberView.setOnClickListener(null);
        changeNumberView = null;
    }
}
