/*
 * Wraps the fragment_iqama_detail layout so callers get typed references to its button and six
 * text views without repeated lookups. Both inflate overloads end in bind, and bind can also be
 * handed a view that was inflated elsewhere. bind resolves every child in a fixed order and builds
 * an instance only once all are found, so each public field is non-null for the life of the
 * object. A root that is not a ConstraintLayout, or a missing id, fails inside bind rather than
 * later when a field is used.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentIqamaDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToMyPurchase;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvIqamaExpire;

  @NonNull
  public final TextView tvIqamaExpireTitle;

  @NonNull
  public final TextView tvIqamaId;

  @NonNull
  public final TextView tvIqamaIdTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentIqamaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToMyPurchase, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvIqamaExpire, @NonNull TextView tvIqamaExpireTitle,
      @NonNull TextView tvIqamaId, @NonNull TextView tvIqamaIdTitle) {
    this.rootView = rootView;
    this.btnGoToMyPurchase = btnGoToMyPurchase;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvIqamaExpire = tvIqamaExpire;
    this.tvIqamaExpireTitle = tvIqamaExpireTitle;
    this.tvIqamaId = tvIqamaId;
    this.tvIqamaIdTitle = tvIqamaIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIqamaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIqamaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that it generates
    // the root's layout params, and attaching is done by the explicit addView below. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_iqama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIqamaDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnGoToMyPurchase;
      Button btnGoToMyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMyPurchase == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvIqamaExpire;
      TextView tvIqamaExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExpire == null) {
        break missingId;
      }

      id = R.id.tvIqamaExpireTitle;
      TextView tvIqamaExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExpireTitle == null) {
        break missingId;
      }

      id = R.id.tvIqamaId;
      TextView tvIqamaId = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaId == null) {
        break missingId;
      }

      id = R.id.tvIqamaIdTitle;
      TextView tvIqamaIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaIdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; it runs
      // only after all seven children were found.
      return new FragmentIqamaDetailBinding((ConstraintLayout) rootView, btnGoToMyPurchase, tv1,
          tv2, tvIqamaExpire, tvIqamaExpireTitle, tvIqamaId, tvIqamaIdTitle);
    }
    // Reached only through a break, so id holds the first id, in the order above, that was not
    // found. For example, if tv1 and tv2 are both absent, only tv1's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
