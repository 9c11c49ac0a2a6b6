/*
 * The constructor looks up five views from source into the fragment's fields and wires the save
 * button to saveIqamaDetails; unbind clears them all. Each binding is unbound once: the target is
 * nulled on the first unbind, so a second call throws.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds the expired iqama form's views and its save button (ButterKnife's binding of
 * IqamaExpiredFragment); unbind reverses this.
 */
public class IqamaExpiredFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private IqamaExpiredFragment target;

    /**
     * Kept only so unbind can remove the click listener from the button.
     */
    private View view_btnSaveIqamaDetails;

    public IqamaExpiredFragment_ViewBinding(final IqamaExpiredFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout and the field types must stay in step.
        target.etIqamaId = Utils.findRequiredViewAsType(source, R.id.etIqamaId, "field 'etIqamaId'", EditText.class);
        target.tvIqamaIdErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvIqamaIdErrorMsg, "field 'tvIqamaIdErrorMsg'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
        target.tvIqamaExpireErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvIqamaExpireErrorMsg, "field 'tvIqamaExpireErrorMsg'", TextView.class);
        target.rvIqamaHistoryHeader = Utils.findRequiredViewAsType(source, R.id.rvIqamaHistoryHeader, "field 'rvIqamaHistoryHeader'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSaveIqamaDetails, "method 'saveIqamaDetails'");
        view_btnSaveIqamaDetails = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap calls
        // saveIqamaDetails once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveIqamaDetails();
            }
        });
    }

    @Override
    public void unbind() {
        IqamaExpiredFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etIqamaId = null;
        target.tvIqamaIdErrorMsg = null;
        target.tvExpiryDate = null;
        target.tvIqamaExpireErrorMsg = null;
        target.rvIqamaHistoryHeader = null;

        // Removing the listener drops its reference to the fragment, so the button no longer keeps
        // the fragment alive.
        view_btnSaveIqamaDetails.setOnClickListener(null);
        view_btnSaveIqamaDetails = null;
    }
}
