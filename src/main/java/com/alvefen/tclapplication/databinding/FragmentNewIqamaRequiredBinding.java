/*
 * Wraps the views of the fragment_new_iqama_required layout so callers reach the ID field, the
 * expiry date text, the two error messages and the submit button through typed fields instead of
 * repeated lookups. A caller either calls inflate, which builds the view tree and passes its root
 * to bind, or calls bind directly on a tree that already exists. bind looks up each required child
 * in a fixed order and calls the private constructor only after all of them are found, so no
 * public field is ever null. If any child is absent, binding stops with an exception that names
 * that view's ID.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

// View binding for the Iqama ID and expiry date form.
public final class FragmentNewIqamaRequiredBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot and getRoot_2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitIqamaDetail;

  @NonNull
  public final EditText etIqamaId;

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
   * Only bind calls this constructor, and only after every view has passed its null check, so each
   * field is assigned exactly once from a checked reference.
   */
  private FragmentNewIqamaRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitIqamaDetail, @NonNull EditText etIqamaId,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvIqamaExpireDateTitle,
      @NonNull TextView tvIqamaExpireErrorMsg, @NonNull TextView tvIqamaIdErrorMsg,
      @NonNull TextView tvIqamaIdTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnSubmitIqamaDetail = btnSubmitIqamaDetail;
    this.etIqamaId = etIqamaId;
    this.tvExpiryDate = tvExpiryDate;
    this.tvIqamaExpireDateTitle = tvIqamaExpireDateTitle;
    this.tvIqamaExpireErrorMsg = tvIqamaExpireErrorMsg;
    this.tvIqamaIdErrorMsg = tvIqamaIdErrorMsg;
    this.tvIqamaIdTitle = tvIqamaIdTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2, typed as a plain View for callers that need only the
    // generic root.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentNewIqamaRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewIqamaRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater returns
    // the parent rather than the new layout, and bind needs the layout's own root. Attaching is
    // then done by hand with addView, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_new_iqama_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the result is the same binding
    // either way.
    return bind(root);
  }

  @NonNull
  public static FragmentNewIqamaRequiredBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break it names exactly the view
    // that was missing; for example, if etIqamaId is absent the block stops at the second step,
    // the message reports etIqamaId, and the seven later lookups never run.
    int id;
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

      // The cast assumes the layout root is a ConstraintLayout; a root of another type raises
      // ClassCastException here even though every child was found.
      return new FragmentNewIqamaRequiredBinding((ConstraintLayout) rootView, btnSubmitIqamaDetail,
          etIqamaId, tvExpiryDate, tvIqamaExpireDateTitle, tvIqamaExpireErrorMsg, tvIqamaIdErrorMsg,
          tvIqamaIdTitle, tvTitle1, tvTitle2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
