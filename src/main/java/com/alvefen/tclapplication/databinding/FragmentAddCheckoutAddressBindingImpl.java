/*
 * Concrete binding for the add-checkout-address layout. It resolves the layout's views into the
 * base class fields, copies view model values into them and routes the save button's click back to
 * the model. Pending work is kept as bits in mDirtyFlags: 0x1 for the isClearForAddAddress
 * LiveData, 0x2 for the model and 0x4 for a full invalidation. setViewModel, the change callbacks
 * and invalidateAll only set bits and request a rebind. executeBindings later takes and clears the
 * bits under the object lock and updates just the views whose inputs changed.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;

/**
 * Implements the callback listener interface so the one shared OnClickListener can forward the
 * save click into _internalCallbackOnClick.
 */
public class FragmentAddCheckoutAddressBindingImpl extends FragmentAddCheckoutAddressBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to slots 15 to 28 of the bindings array.
     * Slot 0 is the root, and slots 1 to 14 hold the expression-bound views found through the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFirstName, 15);
        sViewsWithIds.put(R.id.tvLastName, 16);
        sViewsWithIds.put(R.id.tvAddress, 17);
        sViewsWithIds.put(R.id.tvPostalCodeError, 18);
        sViewsWithIds.put(R.id.tvCityTitle, 19);
        sViewsWithIds.put(R.id.layoutCity, 20);
        sViewsWithIds.put(R.id.tvStateTitle, 21);
        sViewsWithIds.put(R.id.layoutState, 22);
        sViewsWithIds.put(R.id.ivStateDown, 23);
        sViewsWithIds.put(R.id.tvTitle, 24);
        sViewsWithIds.put(R.id.layoutVerified, 25);
        sViewsWithIds.put(R.id.phoneNumberInputLayout, 26);
        sViewsWithIds.put(R.id.tvEditAddressNote, 27);
        sViewsWithIds.put(R.id.addressBottomLayout, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 29-element array, one entry for each index 0 to 28
     * used by the constructor below.
     */
    public FragmentAddCheckoutAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAddCheckoutAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 is the isClearForAddAddress LiveData and
        // slot 1 is the model, matching onFieldChange. Example: addressBottomLayout comes from
        // slot 28, its entry in sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the binding tags on the expression-bound views once they are captured, so the
        // tags used to find them do not stay on the views.
        this.btnSaveAddress.setTag(null);
        this.cbDefaultAddress.setTag(null);
        this.etAddress.setTag(null);
        this.etCity.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etPostcode.setTag(null);
        this.etState.setTag(null);
        this.ivCityDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddressClear.setTag(null);
        this.tvCountry.setTag(null);
        this.tvDialCode.setTag(null);
        this.tvPostalCode.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. Because 0x4 lies inside both the 0x6
                // and 0x7 masks, the next pass still refreshes every view and reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this binding accepts and it goes to setViewModel. Any other id
        // returns false without changing state.
        if (9 == variableId) {
            setViewModel((com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel ViewModel) {
        // Moves observation in slot 1 to the new model and drops the listener on the previous one.
        // Passing null only unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects every model-driven text, hint, checkbox and visibility update, and
            // through the 0x7 mask also the tvAddressClear visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change by the slot it arrived on. A false result means the change needs no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClearForAddAddress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsClearForAddAddress(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsClearForAddAddress, int fieldId) {
        // Field id 0 reports a new LiveData value. It sets bit 0x1, which on its own refreshes
        // only tvAddressClear.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole observable model, so bit 0x2 marks all
        // model-driven views. Changes to single properties return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the pending bits into a local and zeroes the field under the lock. A change that
        // arrives while views are updating then sets fresh bits for another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelState = null;
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelDialCode = null;
        boolean viewModelIsCountryUS = false;
        boolean viewModelIsDefault = false;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelPostalCodeLabel = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelCountry = null;
        java.lang.String etStateHint = null;
        java.lang.String viewModelPostalCode = null;
        com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedCity = null;
        int tvAddressClearVisibility = 0;
        java.lang.String etCityHint = null;
        int ivCityDownVisibility = 0;
        androidx.lifecycle.LiveData<Boolean> viewModelIsClearForAddAddress = null;
        boolean viewModelIsClearForAddAddressValue = false;
        boolean viewModelIsCountryUAE = false;

        // Example: a LiveData-only change leaves dirtyFlags at 0x1. That passes this 0x7 test but
        // fails the 0x6 test below, so only isClearForAddAddress is read and only tvAddressClear
        // is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every read is skipped and the texts stay null with both
                // country flags false. The fields are then cleared, the non-US and non-UAE hints
                // are chosen and ivCityDown is shown.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state();
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber();
                    // read viewModel.address
                    viewModelAddress = viewModel.address();
                    // read viewModel.postalCode
                    viewModelPostalCode = viewModel.postalCode();
                    // read viewModel.postalCodeLabel
                    viewModelPostalCodeLabel = viewModel.postalCodeLabel();
                    // read viewModel.lastName
                    viewModelLastName = viewModel.lastName();
                    // read viewModel.selectedCity
                    viewModelSelectedCity = viewModel.selectedCity();
                    // read viewModel.isCountryUS()
                    viewModelIsCountryUS = viewModel.isCountryUS();
                    // read viewModel.isDefault()
                    viewModelIsDefault = viewModel.isDefault();
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.firstName();
                    // read viewModel.country
                    viewModelCountry = viewModel.country();
                    // read viewModel.isCountryUAE()
                    viewModelIsCountryUAE = viewModel.isCountryUAE();
                    // read viewModel.dialCode
                    viewModelDialCode = viewModel.dialCode();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsCountryUS) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsCountryUAE) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.isCountryUS() ? @string/address_hint_please_select : @string/hint_state_
                    etStateHint = etState.getResources().getString(viewModelIsCountryUS ? R.string.address_hint_please_select : R.string.hint_state_);
                    // read viewModel.isCountryUS() ? View.GONE : View.VISIBLE
                    ivCityDownVisibility = ((viewModelIsCountryUS) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isCountryUAE() ? @string/address_hint_please_select : @string/hint_enter_city
                    etCityHint = ((viewModelIsCountryUAE) ? (etCity.getResources().getString(R.string.address_hint_please_select)) : (etCity.getResources().getString(R.string.hint_enter_city)));
            }

                // Runs for any of the three bits, so a new model or a full invalidation also
                // re-reads the LiveData.
                if (viewModel != null) {
                    // read viewModel.isClearForAddAddress
                    viewModelIsClearForAddAddress = viewModel.isClearForAddAddress();
                }
                // Rebinds slot 0 to the LiveData the current model returns, or unregisters it when
                // there is none. A later value change then arrives through onFieldChange as bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelIsClearForAddAddress);
                // read viewModel.isClearForAddAddress.getValue()
                viewModelIsClearForAddAddressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClearForAddAddress != null ? viewModelIsClearForAddAddress.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsClearForAddAddressValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.isClearForAddAddress.getValue() ? View.VISIBLE : View.GONE
                tvAddressClearVisibility = ((viewModelIsClearForAddAddressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when bit 0x2 or 0x4 is set. The adapter's setText skips a field whose text
        // already matches, so unchanged inputs keep their content and cursor.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDefaultAddress, viewModelIsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, viewModelAddress);
            this.etCity.setHint(etCityHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, viewModelSelectedCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewModelLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostcode, viewModelPostalCode);
            this.etState.setHint(etStateHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, viewModelState);
            this.ivCityDown.setVisibility(ivCityDownVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, viewModelCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialCode, viewModelDialCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostalCode, viewModelPostalCodeLabel);
        }
        // The listener is attached only on a full invalidation, from the constructor or
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSaveAddress.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // VISIBLE when isClearForAddAddress holds true; GONE when it holds false or null, or
            // when there is no model.
            this.tvAddressClear.setVisibility(tvAddressClearVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressViewModel viewModel = mViewModel;
        // tvCountry.getText() != null
        boolean tvCountryGetTextJavaLangObjectNull = false;
        // tvCountry.getText()
        java.lang.CharSequence tvCountryGetText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // tvCountry != null
        boolean tvCountryJavaLangObjectNull = false;
        // tvCountry
        android.widget.TextView tvCountry = this.tvCountry;
        // tvDialCode != null
        boolean tvDialCodeJavaLangObjectNull = false;
        // tvDialCode.getText() != null
        boolean tvDialCodeGetTextJavaLangObjectNull = false;
        // tvDialCode.getText()
        java.lang.CharSequence tvDialCodeGetText = null;
        // tvDialCode
        android.widget.TextView tvDialCode = this.tvDialCode;
        // tvDialCode.getText().toString()
        java.lang.String tvDialCodeGetTextToString = null;
        // tvCountry.getText().toString()
        java.lang.String tvCountryGetTextToString = null;

        // Works on the local snapshot of mViewModel, so a concurrent setViewModel cannot swap the
        // model between the null check and the call. sourceId is not read because callback 1 is
        // the only one created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            tvCountryJavaLangObjectNull = (tvCountry) != (null);
            if (tvCountryJavaLangObjectNull) {

                // The call happens only when the model, both text views and both of their texts
                // are non-null. Otherwise the click does nothing.
                tvCountryGetTextJavaLangObjectNull = (tvCountry.getText()) != (null);
                if (tvCountryGetTextJavaLangObjectNull) {

                    tvCountryGetText = tvCountry.getText();

                    tvCountryGetTextToString = tvCountryGetText.toString();

                    tvDialCodeJavaLangObjectNull = (tvDialCode) != (null);
                    if (tvDialCodeJavaLangObjectNull) {

                        tvDialCodeGetTextJavaLangObjectNull = (tvDialCode.getText()) != (null);
                        if (tvDialCodeGetTextJavaLangObjectNull) {

                            tvDialCodeGetText = tvDialCode.getText();

                            tvDialCodeGetTextToString = tvDialCodeGetText.toString();

                            // Passes the input widgets themselves, so onSaveAddressClick works on
                            // the live views. Only the country and dial code are handed over as
                            // strings.
                            viewModel.onSaveAddressClick(etFirstName, etLastName, tvCountryGetTextToString, etAddress, layoutCity, etCity, etState, etPostcode, tvDialCodeGetTextToString, phoneNumberInputLayout, etPhoneNumber, cbDefaultAddress);
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
