/*
 * Fills an address row from a MyAddressItemViewModel and sends three click actions back to it.
 * setViewmodel registers the model in observer slot 0 and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2; both end in a rebind request. executeBindings copies and clears the flags under
 * the object's lock. It then reads every model getter when either bit is set, and attaches the
 * click listeners only when 0x2 is set. Each listener carries a source id, and a click calls back
 * into _internalCallbackOnClick, which reads mViewmodel at click time and does nothing if it is
 * null.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;

public class RvItemMyAddressBindingImpl extends RvItemMyAddressBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only lookups, all 11 slots mapped in the constructor come from the layout's bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The source ids are: mCallback10 is id 1 (item select, attached to mboundView2), mCallback11
     * is id 2 (remove, on mboundView9) and mCallback12 is id 3 (edit, on mboundView10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public RvItemMyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 11 slots: slot 0 is the root and slots 1 to 10 are the children
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvItemMyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single updateRegistration(0, ...) in setViewmodel.
        // The public fields take slots 3 (rbSelect), 1 (title), 5 and 6 (address lines), 4 (name)
        // and 7 (phone).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, leaving the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rbSelect.setTag(null);
        this.tvAddressTitle.setTag(null);
        this.tvCustomerAddress1.setTag(null);
        this.tvCustomerAddress2.setTag(null);
        this.tvCustomerName.setTag(null);
        this.tvCustomerPhone.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds it.
        setRootTag(root);
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass with bit 0x2 attaches them.
        mCallback11 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, replacing the all-ones initial value.
                // Because the model reads test mask 0x3, bit 0x2 alone still triggers a full read;
                // with a null model this sets null texts, visibility 0 (View.VISIBLE) and the
                // unchecked drawable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that nothing was set.
        if (10 == variableId) {
            setViewmodel((com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel Viewmodel) {
        // Moves observer slot 0 from the previous model to the new one before the field is
        // assigned, so later onFieldChange calls with localFieldId 0 come from this model.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding that the viewmodel variable
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered, so any other localFieldId returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel Viewmodel, int fieldId) {
        // Only fieldId 0, the id used when a whole object reports a change, marks the row dirty; a
        // change reported under any single property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelItemSelected = false;
        java.lang.String viewmodelAddressTitle = null;
        int viewmodelCustomerPhoneVisibility = 0;
        android.graphics.drawable.Drawable viewmodelItemSelectedRbSelectAndroidDrawableCustomCheckboxCheckedRbSelectAndroidDrawableCustomCheckboxUnchecked = null;
        java.lang.String viewmodelCustomerName = null;
        java.lang.String viewmodelCustomerAddress2 = null;
        java.lang.String viewmodelCustomerAddress1 = null;
        int viewmodelAddressTitleLength = 0;
        com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel viewmodel = mViewmodel;
        int viewmodelAddressActionVisibility = 0;
        java.lang.String viewmodelCustomerPhone = null;
        boolean viewmodelAddressTitleJAVA_LANG_STRING_LENGTH0 = false;
        int viewmodelAddressTitleVISIBLEViewGONE = 0;

        // Mask 0x3 matches either a new or changed model (0x1) or a full invalidate (0x2). A null
        // model leaves every local at its default.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.itemSelected
                    viewmodelItemSelected = viewmodel.getItemSelected();
                    // read viewmodel.addressTitle
                    viewmodelAddressTitle = viewmodel.getAddressTitle();
                    // read viewmodel.customerPhoneVisibility
                    viewmodelCustomerPhoneVisibility = viewmodel.getCustomerPhoneVisibility();
                    // read viewmodel.customerName
                    viewmodelCustomerName = viewmodel.getCustomerName();
                    // read viewmodel.customerAddress2
                    viewmodelCustomerAddress2 = viewmodel.getCustomerAddress2();
                    // read viewmodel.customerAddress1
                    viewmodelCustomerAddress1 = viewmodel.getCustomerAddress1();
                    // read viewmodel.customerPhone
                    viewmodelCustomerPhone = viewmodel.getCustomerPhone();
                    // read viewmodel.addressActionVisibility
                    viewmodelAddressActionVisibility = viewmodel.getAddressActionVisibility();
                }
            // The selected state chooses the custom_checkbox_checked drawable and otherwise
            // custom_checkbox_unchecked, loaded with rbSelect's context. It is applied below as a
            // background, not as a checked state.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelItemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewmodelItemSelected ? @drawable/custom_checkbox_checked : @drawable/custom_checkbox_unchecked
                viewmodelItemSelectedRbSelectAndroidDrawableCustomCheckboxCheckedRbSelectAndroidDrawableCustomCheckboxUnchecked = viewmodelItemSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rbSelect.getContext(), R.drawable.custom_checkbox_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(rbSelect.getContext(), R.drawable.custom_checkbox_unchecked);
            // A null title counts as length 0. For example "Home" gives 4 > 0, so the title is
            // VISIBLE, while "" or null gives GONE.
            if (viewmodelAddressTitle != null) {
                // read ViewmodelAddressTitle.length()
                viewmodelAddressTitleLength = viewmodelAddressTitle.length();
            }


                // read (ViewmodelAddressTitle.length()) > (0)
                viewmodelAddressTitleJAVA_LANG_STRING_LENGTH0 = viewmodelAddressTitleLength > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelAddressTitleJAVA_LANG_STRING_LENGTH0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewmodelAddressTitle.length() > 0 ? View.VISIBLE : View.GONE
                viewmodelAddressTitleVISIBLEViewGONE = ((viewmodelAddressTitleJAVA_LANG_STRING_LENGTH0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate. A later setViewmodel does not need to
        // reattach them, because the callbacks read mViewmodel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The model's getter returns the raw visibility int, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView8.setVisibility(viewmodelAddressActionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbSelect, viewmodelItemSelectedRbSelectAndroidDrawableCustomCheckboxCheckedRbSelectAndroidDrawableCustomCheckboxUnchecked);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so a rebind with unchanged strings does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressTitle, viewmodelAddressTitle);
            this.tvAddressTitle.setVisibility(viewmodelAddressTitleVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerAddress1, viewmodelCustomerAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerAddress2, viewmodelCustomerAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, viewmodelCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerPhone, viewmodelCustomerPhone);
            this.tvCustomerPhone.setVisibility(viewmodelCustomerPhoneVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each generated listener in the constructor; an id outside 1
        // to 3 matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel.onAddressRemoveClick()
                com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAddressRemoveClick();
                }
                break;
            }
            // Source 3 is the mboundView10 listener and sends an edit request for this address.
            case 3: {
                // localize variables for thread safety
                // viewmodel.onAddressEditClick()
                com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAddressEditClick();
                }
                break;
            }
            // Source 1 is the mboundView2 listener; what selection does is decided by the model's
            // onItemSelectClick.
            case 1: {
                // localize variables for thread safety
                // viewmodel.onItemSelectClick()
                com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onItemSelectClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
