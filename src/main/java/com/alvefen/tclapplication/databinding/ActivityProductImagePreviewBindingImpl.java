/*
 * Implements the image preview binding: it maps the layout's views into fixed slots, wires a click
 * listener on the done button and forwards clicks to the bound activity. Pending work is tracked
 * in mDirtyFlags under a lock; setters and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the bits before applying them. Only the 0x2 bit, set by
 * invalidateAll, causes any view change, so the listener is installed on the first binding pass.
 * The activity itself is read at click time rather than during binding, so replacing it needs no
 * rebind to take effect.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;

public class ActivityProductImagePreviewBindingImpl extends ActivityProductImagePreviewBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 2, 3 and 4 of the bindings array to the image pager, thumbnail list and
        // progress bar; the constructor reads them back by these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager_image_slide, 2);
        sViewsWithIds.put(R.id.rvImageList, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // dirty flag bits, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProductImagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per view the constructor reads, indices 0
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProductImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false: no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Tags on the button and root are cleared once the views have been mapped.
        this.buttonDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with just 0x2 and schedules the first rebind, which
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a bare activity change (0x1), counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; the cast throws ClassCastException if the value is not a
        // ProductImagePreviewActivity, and other ids return false.
        if (1 == variableId) {
            setActivity((com.alvefen.tclapplication.activity.product_detail.ProductImagePreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvefen.tclapplication.activity.product_detail.ProductImagePreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the activity bit; executeBindings does not act on it, since the click handler
            // reads mActivity directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when only 0x1 is set, for example after setActivity alone, so the listener is
        // not reassigned.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonDone.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current activity at click time; with none set the click does nothing, and
        // sourceId is not consulted.
        com.alvefen.tclapplication.activity.product_detail.ProductImagePreviewActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.backClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
