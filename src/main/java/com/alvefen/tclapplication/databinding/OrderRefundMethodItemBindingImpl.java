/*
 * Binds one refund-method row to an OrderRefundItemViewModel and sends its three clicks back to
 * that model. setViewmodel and invalidateAll only mark bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the instance lock, reads every model
 * property once, turns the booleans into VISIBLE or GONE, and writes text and visibility to the
 * views. Bit 0x1 means a new model was set and bit 0x2 means a full invalidation; only a full
 * invalidation also attaches the click listeners. The listeners carry source ids 1 to 3, and
 * _internalCallbackOnClick reads the current model at click time, so replacing the model needs no
 * new listeners.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

/**
 * Implements the generated callback listener so that each OnClickListener built with this binding
 * as owner reports its source id back to _internalCallbackOnClick.
 */
public class OrderRefundMethodItemBindingImpl extends OrderRefundMethodItemBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include layouts are bound, so mapBindings gets no include table.
        sIncludes = null;
        // These views have ids but no binding expressions. mapBindings stores each one at the
        // index given here, 15 to 21, after the tagged views at indexes 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle_checked, 15);
        sViewsWithIds.put(R.id.rightOptionsLayout, 16);
        sViewsWithIds.put(R.id.tvBTTitleLabel, 17);
        sViewsWithIds.put(R.id.tvNameLabel, 18);
        sViewsWithIds.put(R.id.tvBankNameLabel, 19);
        sViewsWithIds.put(R.id.tvSwiftCodeLabel, 20);
        sViewsWithIds.put(R.id.tvIBanLabel, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 is shown only for BT payment methods and mboundView11 shows the model's name.
     * The base class exposes neither, so they are held here alongside the root mboundView0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView0OnClickListener;
    /**
     * mCallback1 has source id 2 and goes to tvKnowMore. mCallback2 has source id 3 and goes to
     * paymentMethodVerified. The root listener has source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array: tagged views at their layout
     * indexes 0 to 14, and the id-only views at 15 to 21 from sViewsWithIds.
     */
    public OrderRefundMethodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderRefundMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable-field count, which is why onFieldChange has nothing to
        // handle. The casts pick the base class's views out of the bindings array by index.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag free.
        this.iconCircleChecked.setTag(null);
        this.layoutVerified.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.methodStatus.setTag(null);
        this.paymentMethodVerified.setTag(null);
        this.tvBTAccHolderName.setTag(null);
        this.tvBTAccountNumber.setTag(null);
        this.tvBTIban.setTag(null);
        this.tvDetails.setTag(null);
        this.tvKnowMore.setTag(null);
        this.tvOrderNote.setTag(null);
        this.tvPaymentMethod.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mboundView0OnClickListener = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 3);
        // Until this call mDirtyFlags holds -1, so hasPendingBindings already reports true.
        // invalidateAll then sets 0x2 and schedules the first executeBindings, which fills the
        // views and attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags. 0x2 alone passes both the 0x3 mask for values and
        // the 0x2 mask for listeners, so a full pass also covers any pending 0x1.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the viewmodel, is known. Any other id leaves the binding unchanged
        // and returns false. A value of the wrong type fails the cast with ClassCastException.
        if (10 == variableId) {
            setViewmodel((com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel Viewmodel) {
        // The field is written before the flag so the next executeBindings reads the new model.
        // Null is accepted and blanks the row on that pass. Bit 0x1 refreshes values but does not
        // reattach listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered in the constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setViewmodel that lands while the
        // views are being written therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsPaymentMethodBtVISIBLEGONE = 0;
        int viewmodelIsShowKnowMoreVISIBLEGONE = 0;
        int viewmodelVerifiedGONEVISIBLE = 0;
        int viewmodelVerifiedVISIBLEGONE = 0;
        int viewmodelIsTitleAvailableVISIBLEGONE = 0;
        int viewmodelIsShowVerifyOtionVISIBLEGONE = 0;
        int viewmodelIsShowNoteVISIBLEGONE = 0;
        int viewmodelIsSelectedVISIBLEGONE = 0;
        java.lang.String viewmodelIBanNumber = null;
        android.text.Spanned viewmodelNote = null;
        // Read into a local once, so a model swapped during the pass cannot mix values from two
        // models.
        com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel viewmodel = mViewmodel;
        boolean viewmodelIsShowKnowMore = false;
        java.lang.String viewmodelDetails = null;
        java.lang.String viewmodelName = null;
        java.lang.String viewmodelSwiftCode = null;
        boolean viewmodelIsShowVerifyOtion = false;
        java.lang.String viewmodelBankName = null;
        boolean viewmodelIsPaymentMethodBt = false;
        boolean viewmodelVerified = false;
        java.lang.String viewmodelPaymentMethod = null;
        boolean viewmodelIsTitleAvailable = false;
        boolean viewmodelIsShowNote = false;
        boolean viewmodelIsSelected = false;
        java.lang.String viewmodelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default. Texts become null and every
                // visibility below comes out GONE, except paymentMethodVerified, which becomes
                // VISIBLE because verified stays false.
                if (viewmodel != null) {
                    // read viewmodel.isPaymentMethodBt()
                    viewmodelIsPaymentMethodBt = viewmodel.isPaymentMethodBt();
                    // read viewmodel.showKnowMore
                    viewmodelIsShowKnowMore = viewmodel.getShowKnowMore();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                    // read viewmodel.bankName
                    viewmodelBankName = viewmodel.getBankName();
                    // read viewmodel.paymentMethod
                    viewmodelPaymentMethod = viewmodel.getPaymentMethod();
                    // read viewmodel.iBanNumber
                    viewmodelIBanNumber = viewmodel.getIBanNumber();
                    // read viewmodel.swiftCode
                    viewmodelSwiftCode = viewmodel.getSwiftCode();
                    // read viewmodel.verified
                    viewmodelVerified = viewmodel.isVerified();
                    // read viewmodel.details
                    viewmodelDetails = viewmodel.getDetails();
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                    // read viewmodel.isTitleAvailable()
                    viewmodelIsTitleAvailable = viewmodel.isTitleAvailable();
                    // read viewmodel.isShowVerifyOtion()
                    viewmodelIsShowVerifyOtion = viewmodel.isShowVerifyOtion();
                    // read viewmodel.note
                    viewmodelNote = viewmodel.getNote();
                    // read viewmodel.showNote
                    viewmodelIsShowNote = viewmodel.getShowNote();
                    // read viewmodel.selected
                    viewmodelIsSelected = viewmodel.isSelected();
                }
            // Each boolean sets one of a pair of bits, but only in the local copy: for example
            // 0x20 for a BT method and 0x10 otherwise, or 0x280 and 0x140 for verified.
            // mDirtyFlags is unaffected, and the writes below test only 0x3 and 0x2.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsPaymentMethodBt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsShowKnowMore) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelVerified) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsTitleAvailable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsShowVerifyOtion) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsShowNote) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsSelected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // A true flag gives VISIBLE and false gives GONE, so hidden views take no space in the
            // layout.
            viewmodelIsPaymentMethodBtVISIBLEGONE = (viewmodelIsPaymentMethodBt) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            viewmodelIsShowKnowMoreVISIBLEGONE = (viewmodelIsShowKnowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // verified drives two views in opposite ways: true shows layoutVerified and hides
            // paymentMethodVerified, and false does the reverse.
            viewmodelVerifiedGONEVISIBLE = (viewmodelVerified) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            viewmodelVerifiedVISIBLEGONE = (viewmodelVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            viewmodelIsTitleAvailableVISIBLEGONE = (viewmodelIsTitleAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            viewmodelIsShowVerifyOtionVISIBLEGONE = (viewmodelIsShowVerifyOtion) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            viewmodelIsShowNoteVISIBLEGONE = (viewmodelIsShowNote) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            viewmodelIsSelectedVISIBLEGONE = (viewmodelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs on either bit 0x1 or 0x2 and rewrites every value together, so no single property
        // is ever updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // iconCircleChecked and tvDetails both follow selected, so an unselected row shows
            // neither the check icon nor the details text.
            this.iconCircleChecked.setVisibility(viewmodelIsSelectedVISIBLEGONE);
            this.layoutVerified.setVisibility(viewmodelVerifiedVISIBLEGONE);
            this.mboundView10.setVisibility(viewmodelIsPaymentMethodBtVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelName);
            this.methodStatus.setVisibility(viewmodelIsShowVerifyOtionVISIBLEGONE);
            this.paymentMethodVerified.setVisibility(viewmodelVerifiedGONEVISIBLE);
            // The three bank texts come from bankName, swiftCode and iBanNumber.
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBTAccHolderName, viewmodelBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBTAccountNumber, viewmodelSwiftCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBTIban, viewmodelIBanNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetails, viewmodelDetails);
            this.tvDetails.setVisibility(viewmodelIsSelectedVISIBLEGONE);
            this.tvKnowMore.setVisibility(viewmodelIsShowKnowMoreVISIBLEGONE);
            // The note is a Spanned, so any styling it carries reaches tvOrderNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNote, viewmodelNote);
            this.tvOrderNote.setVisibility(viewmodelIsShowNoteVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethod, viewmodelPaymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewmodelTitle);
            this.tvTitle.setVisibility(viewmodelIsTitleAvailableVISIBLEGONE);
        }
        // Only a full invalidation attaches listeners. They hold this binding rather than the
        // model, so they stay valid across later setViewmodel calls.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mboundView0OnClickListener);
            this.paymentMethodVerified.setOnClickListener(mCallback2);
            this.tvKnowMore.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given in the constructor: 1 is the root row, 2 is tvKnowMore and
        // 3 is paymentMethodVerified. A click while no model is set does nothing, and an unknown
        // id matches no case.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel viewmodel1 = mViewmodel;
                // viewmodel != null
                boolean viewmodel1JavaLangObjectNull = false;
                viewmodel1JavaLangObjectNull = (viewmodel1) != (null);
                if (viewmodel1JavaLangObjectNull) {


                    viewmodel1.onKnowMoreClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel viewmodel2 = mViewmodel;
                // viewmodel != null
                boolean viewmodel2JavaLangObjectNull = false;
                viewmodel2JavaLangObjectNull = (viewmodel2) != (null);
                if (viewmodel2JavaLangObjectNull) {


                    viewmodel2.onPaymentVerifyClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.OrderRefundItemViewModel viewmodel3 = mViewmodel;
                // viewmodel != null
                boolean viewmodel3JavaLangObjectNull = false;
                viewmodel3JavaLangObjectNull = (viewmodel3) != (null);
                if (viewmodel3JavaLangObjectNull) {


                    // Clicks on tvKnowMore and paymentMethodVerified are taken by their own
                    // listeners, so this runs for taps elsewhere on the row.
                    viewmodel3.onSelectPaymentClick();
                }
                break;
            }
        }
    }
}
