/*
 * Binds CustomBankTransferForm in the same way as the UAE binding binds its smaller form. The
 * constructor fills every label and field reference on the form by id and puts click handlers on
 * the IBAN and SWIFT code fields; unbind clears them all, once. This form also has branch, bank
 * address, city and account number entries, plus a second bank name and SWIFT code pair that gets
 * no click handler.
 */
package com.alvefen.tclapplication.customs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds CustomBankTransferForm's fields and its two click handlers (the SWIFT code and IBAN
 * fields), as ButterKnife's generated binding does.
 */
public class CustomBankTransferForm_ViewBinding implements Unbinder {
    private CustomBankTransferForm target;

    /**
     * Kept only so that unbind can remove the click listener; the form's own field holds the same
     * view.
     */
    private View view_swiftCode;

    private View view_iBan;

    public CustomBankTransferForm_ViewBinding(CustomBankTransferForm target) {
        // The form is both the target and the root view searched for ids.
        this(target, target);
    }

    public CustomBankTransferForm_ViewBinding(final CustomBankTransferForm target, View source) {
        this.target = target;

        View view;
        // Lookups run in order; the first missing or mistyped id throws and leaves the later
        // fields unassigned.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'edtBankName'", EditText.class);
        target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tvBranch, "field 'tvBranch'", TextView.class);
        target.edtBranch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'edtBranch'", EditText.class);
        target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tvBankAddress, "field 'tvBankAddress'", TextView.class);
        target.edtBankAddress = Utils.findRequiredViewAsType(source, R.id.bankAddress, "field 'edtBankAddress'", EditText.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.edtBankCity = Utils.findRequiredViewAsType(source, R.id.bankCity, "field 'edtBankCity'", EditText.class);
        target.tvAccountHolderName = Utils.findRequiredViewAsType(source, R.id.tvAccountHolderName, "field 'tvAccountHolderName'", TextView.class);
        target.edtHolderName = Utils.findRequiredViewAsType(source, R.id.holderName, "field 'edtHolderName'", EditText.class);
        target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
        target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'edtAccountNumber'", EditText.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
        target.edtAccountCurrency = Utils.findRequiredViewAsType(source, R.id.accountCurrency, "field 'edtAccountCurrency'", EditText.class);
        target.tvSwiftCode = Utils.findRequiredViewAsType(source, R.id.tvSwiftCode, "field 'tvSwiftCode'", TextView.class);
        // The SWIFT code view is fetched once and used for both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.swiftCode, "field 'edtSwiftCode' and method 'swiftCodeClick'");
        target.edtSwiftCode = Utils.castView(view, R.id.swiftCode, "field 'edtSwiftCode'", EditText.class);
        view_swiftCode = view;
        // Fast repeat taps are dropped until the listener's posted reset runs, so swiftCodeClick
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swiftCodeClick();
            }
        });
        target.tvIbanNumber = Utils.findRequiredViewAsType(source, R.id.tvIbanNumber, "field 'tvIbanNumber'", TextView.class);
        // Same pattern as the SWIFT code field, for the IBAN field and iBanCLick.
        view = Utils.findRequiredView(source, R.id.iBan, "field 'edtIBan' and method 'iBanCLick'");
        target.edtIBan = Utils.castView(view, R.id.iBan, "field 'edtIBan'", EditText.class);
        view_iBan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iBanCLick();
            }
        });
        target.tvBankName2 = Utils.findRequiredViewAsType(source, R.id.tvBankName2, "field 'tvBankName2'", TextView.class);
        target.edtBankName2 = Utils.findRequiredViewAsType(source, R.id.bankName2, "field 'edtBankName2'", EditText.class);
        target.tvSwiftCode2 = Utils.findRequiredViewAsType(source, R.id.tvSwiftCode2, "field 'tvSwiftCode2'", TextView.class);
        // edtSwiftCode2 is bound as a field only; taps on it reach no handler.
        target.edtSwiftCode2 = Utils.findRequiredViewAsType(source, R.id.swiftCode2, "field 'edtSwiftCode2'", EditText.class);
    }

    @Override
    public void unbind() {
        CustomBankTransferForm target = this.target;
        // Throws on a second call; target is cleared at once, so the check holds for every later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there needs a matching
        // line here.
        target.tvBankName = null;
        target.edtBankName = null;
        target.tvBranch = null;
        target.edtBranch = null;
        target.tvBankAddress = null;
        target.edtBankAddress = null;
        target.tvCity = null;
        target.edtBankCity = null;
        target.tvAccountHolderName = null;
        target.edtHolderName = null;
        target.tvAccountNumber = null;
        target.edtAccountNumber = null;
        target.tvCurrency = null;
        target.edtAccountCurrency = null;
        target.tvSwiftCode = null;
        target.edtSwiftCode = null;
        target.tvIbanNumber = null;
        target.edtIBan = null;
        target.tvBankName2 = null;
        target.edtBankName2 = null;
        target.tvSwiftCode2 = null;
        target.edtSwiftCode2 = null;

        // The listeners hold the form; removing them lets it be collected once it is gone.
        view_swiftCode.setOnClickListener(null);
        view_swiftCode = null;
        view_iBan.setOnClickListener(null);
        view_iBan = null;
    }
}
