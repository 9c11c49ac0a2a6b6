/*
 * Looks up the form's views by id when constructed, stores them in the form's fields, and wires
 * the IBAN and SWIFT code fields to the form's click methods; unbind reverses both. The two views
 * with listeners are also kept here, because unbind must detach their listeners after the form's
 * fields are cleared. unbind may run only once.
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
 * Binds CustomBankTransferFormForUAE's fields and its two click handlers (the SWIFT code and IBAN
 * fields), as ButterKnife's generated binding does.
 */
public class CustomBankTransferFormForUAE_ViewBinding implements Unbinder {
    private CustomBankTransferFormForUAE target;

    private View view_swiftCode;

    private View view_iBan;

    public CustomBankTransferFormForUAE_ViewBinding(CustomBankTransferFormForUAE target) {
        // Uses the form itself as the root that is searched for the ids.
        this(target, target);
    }

    public CustomBankTransferFormForUAE_ViewBinding(final CustomBankTransferFormForUAE target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is of another type, and
        // names the field in the message.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'edtBankName'", EditText.class);
        target.tvIbanNumber = Utils.findRequiredViewAsType(source, R.id.tvIbanNumber, "field 'tvIbanNumber'", TextView.class);
        // Looked up once as a plain View and then cast, since the same view serves both the field
        // and the click handler.
        view = Utils.findRequiredView(source, R.id.iBan, "field 'edtIBan' and method 'iBanCLick'");
        target.edtIBan = Utils.castView(view, R.id.iBan, "field 'edtIBan'", EditText.class);
        view_iBan = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a
        // fast double tap calls iBanCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iBanCLick();
            }
        });
        target.tvAccountHolder = Utils.findRequiredViewAsType(source, R.id.tvAccountHolder, "field 'tvAccountHolder'", TextView.class);
        target.edtHolderName = Utils.findRequiredViewAsType(source, R.id.holderName, "field 'edtHolderName'", EditText.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
        target.edtAccountCurrency = Utils.findRequiredViewAsType(source, R.id.accountCurrency, "field 'edtAccountCurrency'", EditText.class);
        target.tvSwiftCode = Utils.findRequiredViewAsType(source, R.id.tvSwiftCode, "field 'tvSwiftCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.swiftCode, "field 'edtSwiftCode' and method 'swiftCodeClick'");
        target.edtSwiftCode = Utils.castView(view, R.id.swiftCode, "field 'edtSwiftCode'", EditText.class);
        view_swiftCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swiftCodeClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomBankTransferFormForUAE target = this.target;
        // A second unbind throws here instead of clearing an already cleared form.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankName = null;
        target.edtBankName = null;
        target.tvIbanNumber = null;
        target.edtIBan = null;
        target.tvAccountHolder = null;
        target.edtHolderName = null;
        target.tvCurrency = null;
        target.edtAccountCurrency = null;
        target.tvSwiftCode = null;
        target.edtSwiftCode = null;

        // Removing the listeners drops their reference to the form, so it can be collected after
        // unbinding.
        view_swiftCode.setOnClickListener(null);
        view_swiftCode = null;
        view_iBan.setOnClickListener(null);
        view_iBan = null;
    }
}
