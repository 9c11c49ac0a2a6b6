/*
 * Wraps the fragment_iqama_expired layout, a LinearLayout holding an input field, a submit button,
 * a RecyclerView and seven text views, and exposes each as a typed final field. inflate produces
 * the view tree and always passes it to bind. bind looks up the ten children in declaration order
 * and constructs the binding only if every lookup succeeds. If a lookup fails, the resource name
 * of the first absent id goes into a NullPointerException. Callers must therefore keep the layout
 * file and this class in step: removing any of these ids from the layout makes bind throw on every
 * screen that uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentIqamaExpiredBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, handed back by getRoot; the other fields are views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitIqamaDetail;

  @NonNull
  public final EditText etIqamaId;

  /**
   * Only the view is captured here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvIqamaHistoryHeader;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvIqamaExpireDateTitle;

  @NonNull
  public final TextView tvIqamaExpireErrorMsg;

  @NonNull
  public final TextView tvIqamaIdErrorMsg;

  @NonNull
  public final TextView tvIqamaIdTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Every argument has already passed bind's null checks, which is what backs the NonNull
   * annotations on the fields.
   */
  private FragmentIqamaExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitIqamaDetail, @NonNull EditText etIqamaId,
      @NonNull RecyclerView rvIqamaHistoryHeader, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvIqamaExpireDateTitle, @NonNull TextView tvIqamaExpireErrorMsg,
      @NonNull TextView tvIqamaIdErrorMsg, @NonNull TextView tvIqamaIdTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnSubmitIqamaDetail = btnSubmitIqamaDetail;
    this.etIqamaId = etIqamaId;
    this.rvIqamaHistoryHeader = rvIqamaHistoryHeader;
    this.tvExpiryDate = tvExpiryDate;
    this.tvIqamaExpireDateTitle = tvIqamaExpireDateTitle;
    this.tvIqamaExpireErrorMsg = tvIqamaExpireErrorMsg;
    this.tvIqamaIdErrorMsg = tvIqamaIdErrorMsg;
    this.tvIqamaIdTitle = tvIqamaIdTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIqamaExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIqamaExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the parent only supplies
    // layout params. addView below does the attach, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_iqama_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIqamaExpiredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnSubmitIqamaDetail;
      Button btnSubmitIqamaDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitIqamaDetail == null) {
        break missingId;
      }

      id = R.id.etIqamaId;
      // findChildViewById is generic, so a view under this id that is not an EditText fails with
      // ClassCastException at this assignment rather than returning null.
      EditText etIqamaId = ViewBindings.findChildViewById(rootView, id);
      if (etIqamaId == null) {
        break missingId;
      }

      id = R.id.rvIqamaHistoryHeader;
      RecyclerView rvIqamaHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvIqamaHistoryHeader == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvIqamaExpireDateTitle;
      TextView tvIqamaExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExpireDateTitle == null) {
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

      id = R.id.tvIqamaIdTitle;
      TextView tvIqamaIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaIdTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level
      // element is another type; this happens only after all children were found.
      return new FragmentIqamaExpiredBinding((LinearLayout) rootView, btnSubmitIqamaDetail,
          etIqamaId, rvIqamaHistoryHeader, tvExpiryDate, tvIqamaExpireDateTitle,
          tvIqamaExpireErrorMsg, tvIqamaIdErrorMsg, tvIqamaIdTitle, tvTitle1, tvTitle2);
    }
    // Only a break reaches here, so id names the first missing view; with both tvTitle1 and
    // tvTitle2 absent, tvTitle1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
