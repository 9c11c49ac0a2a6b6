/*
 * Links the fragment's form fields and its save button to the views of a layout, and undoes those
 * links on unbind.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomAddressForm;
import com.alvefen.tclapplication.customs.CustomPhoneForm;

public class AddressAndContactFragment_ViewBinding implements Unbinder {
    private AddressAndContactFragment target;

    /**
     * Keeps the save button so unbind can remove its click listener.
     */
    private View view26a3;

    public AddressAndContactFragment_ViewBinding(final AddressAndContactFragment target, View source) {
        this.target = target;

        View view;
        target.addressForm = Utils.findRequiredViewAsType(source, R.id.addressForm, "field 'addressForm'", CustomAddressForm.class);
        target.customPhoneForm = Utils.findRequiredViewAsType(source, R.id.phoneForm, "field 'customPhoneForm'", CustomPhoneForm.class);
        // A missing view fails with a message naming the field or method being bound.
        view = Utils.findRequiredView(source, R.id.saveAddress, "method 'saveAddress'");
        view26a3 = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
        // calls saveAddress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAddress();
            }
        });
    }

    @Override
    public void unbind() {
        AddressAndContactFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressForm = null;
        target.customPhoneForm = null;

        view26a3.setOnClickListener(null);
        view26a3 = null;
    }
}
