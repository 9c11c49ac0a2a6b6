/*
 * Concrete binding for dialog_know_more that puts the view model's title into a TextView found by
 * binding tag and sends clicks on the close button to onCancelClick. Setters and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object's lock and updates only the views those bits cover.
 */
package com.alvefen.tclapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreViewModel;
import com.alvefen.tclapplication.generated.callback.OnClickListener;

public class DialogKnowMoreBindingImpl extends DialogKnowMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 0 to 2 (root, btnClose
        // and the title TextView) come from binding tags instead, giving six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contectLayout, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.rvKnowMore, 5);
    }
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback15;

    public DialogKnowMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogKnowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            );
        this.btnClose.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets both the listener and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x2 bit; because the title refreshes
                // on either bit, this still rebinds every view.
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
        // Only variable id 9 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setViewModel((KnowMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable KnowMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with dirty flags at 0 this makes them 0x1, so the next pass updates the
            // title (0x1 & 0x3 is nonzero) but skips resetting the listener (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        KnowMoreViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnClose.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        KnowMoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read at click time, so a model set after the listener was attached still
        // gets the click; with no model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCancelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onCancelClick()
    flag mapping end*/
}
