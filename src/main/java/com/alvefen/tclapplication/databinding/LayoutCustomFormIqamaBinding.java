/*
 * Holds typed references to the views of the layout_custom_form_iqama layout (a submit button, an
 * ID entry field, an expiry-date text and two error-message texts), so callers can reach them
 * without their own lookups. Both inflate overloads load the layout unattached and pass the root
 * to bind, the one place that resolves each child id. bind checks the five ids in a fixed order
 * and throws on the first one it cannot find, so an instance exists only when every view is
 * present.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutCustomFormIqamaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitIqamaDetail;

  @NonNull
  public final EditText etIqamaId;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvIqamaExpireErrorMsg;

  @NonNull
  public final TextView tvIqamaIdErrorMsg;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutCustomFormIqamaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitIqamaDetail, @NonNull EditText etIqamaId,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvIqamaExpireErrorMsg,
      @NonNull TextView tvIqamaIdErrorMsg) {
    this.rootView = rootView;
    this.btnSubmitIqamaDetail = btnSubmitIqamaDetail;
    this.etIqamaId = etIqamaId;
    this.tvExpiryDate = tvExpiryDate;
    this.tvIqamaExpireErrorMsg = tvIqamaExpireErrorMsg;
    this.tvIqamaIdErrorMsg = tvIqamaIdErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFormIqamaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFormIqamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view, which bind
    // needs, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_custom_form_iqama, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFormIqamaBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.btnSubmitIqamaDetail;
      Button btnSubmitIqamaDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitIqamaDetail == null) {
        break missingId;
      }

      id = R.id.etIqamaId;
      EditText etIqamaId = ViewBindings.findChildViewById(rootView, id);
      if (etIqamaId == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvIqamaExpireErrorMsg;
      TextView tvIqamaExpireErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExpireErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvIqamaIdErrorMsg;
      TextView tvIqamaIdErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaIdErrorMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutCustomFormIqamaBinding((LinearLayout) rootView, btnSubmitIqamaDetail,
          etIqamaId, tvExpiryDate, tvIqamaExpireErrorMsg, tvIqamaIdErrorMsg);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
