/*
 * Holds the four TextViews of the item_iqama_history layout under a ConstraintLayout root. The
 * inflate overloads create the tree, and bind fills every field in one pass. The private
 * constructor is only called by bind after all four lookups succeed, so a returned holder never
 * has a null view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemIqamaHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIqamaExpire;

  @NonNull
  public final TextView tvIqamaExpireTitle;

  @NonNull
  public final TextView tvIqamaId;

  @NonNull
  public final TextView tvIqamaIdTitle;

  private ItemIqamaHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIqamaExpire, @NonNull TextView tvIqamaExpireTitle,
      @NonNull TextView tvIqamaId, @NonNull TextView tvIqamaIdTitle) {
    this.rootView = rootView;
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
  public static ItemIqamaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIqamaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view for bind; attaching happens only below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_iqama_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIqamaHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvIqamaExpire, tvIqamaExpireTitle, tvIqamaId, tvIqamaIdTitle; id is updated
    // before each search, so a break leaves it holding the missing view's id.
    missingId: {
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

      // Reached only when all four lookups succeeded; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemIqamaHistoryBinding((ConstraintLayout) rootView, tvIqamaExpire,
          tvIqamaExpireTitle, tvIqamaId, tvIqamaIdTitle);
    }
    // The message is built from the resource name so a failure names the view, for instance
    // tvIqamaIdTitle when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
