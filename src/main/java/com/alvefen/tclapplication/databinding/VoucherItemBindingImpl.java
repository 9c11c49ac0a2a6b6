/*
 * Binds a voucher row: it maps the inflated voucher_item views, observes the attached
 * VoucherItemViewModel and copies its values into texts, visibilities, text colors and
 * backgrounds. State lives in mDirtyFlags, where bit 0x1 marks a replaced or changed view model
 * and bit 0x2 marks a full refresh. setViewmodel, onChangeViewmodel and invalidateAll set bits and
 * request a rebind, and executeBindings later consumes them. Clicks on the root and on rbSelect
 * pass through two OnClickListener wrappers into _internalCallbackOnClick, which forwards them to
 * the view model. After construction, each update of mDirtyFlags is made under the instance lock.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.generated.callback.OnClickListener;

public class VoucherItemBindingImpl extends VoucherItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by ID rather than by tag: contentLayout fills binding slot 9 and
        // voucherDetailLayout fills slot 10, and the private constructor reads both back from
        // those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.voucherDetailLayout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed view at slot 8; executeBindings shows it only when the voucher is not valid.
     */
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback19 carries source ID 1 for the root and mCallback20 carries source ID 2 for
     * rbSelect; both route back into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback20;

    public VoucherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array: slots 0 to 8 hold views the
        // layout marks for binding, and slots 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoucherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the view model registered at slot 0
        // in setViewmodel. In the array, slot 1 is voucherHeaderLayout and slot 0 the root.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // free for ordinary use. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.rbSelect.setTag(null);
        this.tvVoucherCode.setTag(null);
        this.tvVoucherDetails.setTag(null);
        this.tvVoucherHeaderDetail.setTag(null);
        this.tvVoucherHeaderTitle.setTag(null);
        this.tvVoucherValue.setTag(null);
        this.voucherHeaderLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // invalidateAll sets the flags to 0x2, so the first executeBindings applies the values for
        // a null view model and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier 0x1 bit. This loses nothing,
                // because 0x2 alone passes every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same ID that setViewmodel passes to notifyPropertyChanged. Any other ID leaves
        // this binding untouched and returns false, telling the caller the variable was not
        // accepted. An object of the wrong type under ID 10 throws ClassCastException.
        if (10 == variableId) {
            setViewmodel((com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel Viewmodel) {
        // Registering at slot 0 stops observing the previous view model and starts observing this
        // one, so its later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every view model property. Observers
            // of this binding are notified before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel Viewmodel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty. Notifications for single
        // properties return false and cause no rebind, so the view model must notify with _all for
        // the row to refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the rest of
        // this method sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelVoucherValue = null;
        android.graphics.drawable.Drawable viewmodelValidItemTvVoucherCodeAndroidDrawableVoucherValidBackgroundTvVoucherCodeAndroidDrawableVoucherInvalidBackground = null;
        android.text.Spanned viewmodelVoucherDetails = null;
        java.lang.String viewmodelVoucherHeaderDetail = null;
        // The field is read once into a local, so every value in this pass comes from the same
        // object even if setViewmodel runs meanwhile.
        com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel viewmodel = mViewmodel;
        int viewmodelVoucherHeaderDetailVisibility = 0;
        int viewmodelValidItemViewGoneViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelected = false;
        android.graphics.drawable.Drawable rbSelectAndroidxAppcompatResourcesGetDrawableRbSelectGetContextAndroidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelectedCustomCheckboxCheckedCustomCheckboxUnchecked = null;
        java.lang.Boolean viewmodelItemSelected = null;
        int tvVoucherCodeViewmodelValidItemColorBlack_157f00ViewmodelValidItemColorBlack_157f00Black = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelShowVoucherValueViewGoneViewVisible = 0;
        boolean viewmodelShowVoucherHeaderDetail = false;
        java.lang.String viewmodelVoucherCode = null;
        java.lang.String viewmodelVoucherHeaderTitle = null;
        boolean viewmodelShowVoucherValue = false;
        boolean viewmodelShowVoucherHeader = false;
        int viewmodelShowVoucherHeaderViewVisible = 0;
        int viewmodelShowVoucherHeaderDetailViewVisible = 0;
        int viewmodelValidItemViewVisibleViewGone = 0;
        boolean viewmodelValidItem = false;

        // Either bit 0x1 or bit 0x2 recomputes everything. With a null viewmodel the initial
        // values above are used: empty texts, header, header detail and value hidden, and the item
        // treated as not valid and not selected.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showVoucherHeader
                    viewmodelShowVoucherHeader = viewmodel.getShowVoucherHeader();
                    // read viewmodel.voucherValue
                    viewmodelVoucherValue = viewmodel.getVoucherValue();
                    // read viewmodel.itemSelected
                    viewmodelItemSelected = viewmodel.getItemSelected();
                    // read viewmodel.voucherHeaderDetail
                    viewmodelVoucherHeaderDetail = viewmodel.getVoucherHeaderDetail();
                    // read viewmodel.showVoucherHeaderDetail
                    viewmodelShowVoucherHeaderDetail = viewmodel.getShowVoucherHeaderDetail();
                    // read viewmodel.voucherCode
                    viewmodelVoucherCode = viewmodel.getVoucherCode();
                    // read viewmodel.voucherDetails
                    viewmodelVoucherDetails = viewmodel.getVoucherDetails();
                    // read viewmodel.validItem
                    viewmodelValidItem = viewmodel.isValidItem();
                    // read viewmodel.voucherHeaderTitle
                    viewmodelVoucherHeaderTitle = viewmodel.getVoucherHeaderTitle();
                    // read viewmodel.showVoucherValue
                    viewmodelShowVoucherValue = viewmodel.getShowVoucherValue();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewmodelShowVoucherHeader) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // This choice runs outside the null check, so a null viewmodel leaves
                // showVoucherHeader false and hides voucherHeaderLayout.
                if(viewmodelShowVoucherHeader) {
                    viewmodelShowVoucherHeaderViewVisible = android.view.View.VISIBLE;
                }
                else {
                    viewmodelShowVoucherHeaderViewVisible = android.view.View.GONE;
                }
            // safeUnbox turns a null itemSelected into false, so an unset selection shows
            // custom_checkbox_unchecked.
            androidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelItemSelected);
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowVoucherHeaderDetail) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewmodelValidItem) {
                            dirtyFlags |= 0x22220L;
                    }
                    else {
                            dirtyFlags |= 0x11110L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowVoucherHeaderDetail) {
                    viewmodelShowVoucherHeaderDetailViewVisible = android.view.View.VISIBLE;
                }
                else {
                    viewmodelShowVoucherHeaderDetailViewVisible = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // validItem drives two opposite visibilities. A valid voucher shows rbSelect and
                // hides mboundView8, and an invalid one hides rbSelect and shows mboundView8.
                if(viewmodelValidItem) {
                    viewmodelValidItemViewGoneViewVisible = android.view.View.GONE;
                }
                else {
                    viewmodelValidItemViewGoneViewVisible = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewmodelValidItem) {
                    viewmodelValidItemViewVisibleViewGone = android.view.View.VISIBLE;
                }
                else {
                    viewmodelValidItemViewVisibleViewGone = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowVoucherValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Valid codes get green_157f00 text on voucher_valid_background, and invalid ones get
            // black text on voucher_invalid_background.
            tvVoucherCodeViewmodelValidItemColorBlack_157f00ViewmodelValidItemColorBlack_157f00Black = androidx.databinding.ViewDataBinding.getColorFromResource(tvVoucherCode, viewmodelValidItem ? R.color.green_157f00 : R.color.black);
            if(viewmodelValidItem) {
                viewmodelValidItemTvVoucherCodeAndroidDrawableVoucherValidBackgroundTvVoucherCodeAndroidDrawableVoucherInvalidBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvVoucherCode.getContext(), R.drawable.voucher_valid_background);
            }
            else {
                viewmodelValidItemTvVoucherCodeAndroidDrawableVoucherValidBackgroundTvVoucherCodeAndroidDrawableVoucherInvalidBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvVoucherCode.getContext(), R.drawable.voucher_invalid_background);
            }
            if(viewmodelShowVoucherValue) {
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowVoucherValueViewGoneViewVisible = android.view.View.VISIBLE;
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowVoucherValueViewGoneViewVisible = android.view.View.GONE;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(androidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelected) {
                rbSelectAndroidxAppcompatResourcesGetDrawableRbSelectGetContextAndroidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelectedCustomCheckboxCheckedCustomCheckboxUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbSelect.getContext(), R.drawable.custom_checkbox_checked);
            }
            else {
                rbSelectAndroidxAppcompatResourcesGetDrawableRbSelectGetContextAndroidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelectedCustomCheckboxCheckedCustomCheckboxUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbSelect.getContext(), R.drawable.custom_checkbox_unchecked);
            }
        }
        // Listeners are attached only on a full refresh (0x2), which the constructor triggers. A
        // later setViewmodel sets only 0x1 and leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback19);
            this.rbSelect.setOnClickListener(mCallback20);
        }
        // Every bound view is written in one block after all values are computed. For example,
        // validItem true with showVoucherValue false leaves rbSelect VISIBLE, mboundView8 GONE and
        // tvVoucherValue GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView8.setVisibility(viewmodelValidItemViewGoneViewVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbSelect, rbSelectAndroidxAppcompatResourcesGetDrawableRbSelectGetContextAndroidxDatabindingViewDataBindingSafeUnboxViewmodelItemSelectedCustomCheckboxCheckedCustomCheckboxUnchecked);
            this.rbSelect.setVisibility(viewmodelValidItemViewVisibleViewGone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvVoucherCode, viewmodelValidItemTvVoucherCodeAndroidDrawableVoucherValidBackgroundTvVoucherCodeAndroidDrawableVoucherInvalidBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherCode, viewmodelVoucherCode);
            this.tvVoucherCode.setTextColor(tvVoucherCodeViewmodelValidItemColorBlack_157f00ViewmodelValidItemColorBlack_157f00Black);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDetails, viewmodelVoucherDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherHeaderDetail, viewmodelVoucherHeaderDetail);
            this.tvVoucherHeaderDetail.setVisibility(viewmodelShowVoucherHeaderDetailViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherHeaderTitle, viewmodelVoucherHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherValue, viewmodelVoucherValue);
            this.tvVoucherValue.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowVoucherValueViewGoneViewVisible);
            this.voucherHeaderLayout.setVisibility(viewmodelShowVoucherHeaderViewVisible);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.alvefen.tclapplication.activity.voucher.VoucherItemViewModel viewmodel = mViewmodel;



        // sourceId 1 comes from the root listener and calls onItemClick; sourceId 2 comes from
        // rbSelect and calls onCheckedChange. With no view model attached, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onItemClick();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onCheckedChange();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
