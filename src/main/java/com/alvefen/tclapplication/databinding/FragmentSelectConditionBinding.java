/*
 * Wraps the select-condition layout so callers get typed references to its two CustomSelleItem
 * children instead of looking them up by id. Both inflate overloads build the view tree and pass
 * it to bind. bind finds condition_new and then condition_used, and creates the object only when
 * both exist. The final fields then point into the same tree that getRoot returns.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSelleItem;

public final class FragmentSelectConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSelleItem conditionNew;

  @NonNull
  public final CustomSelleItem conditionUsed;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private FragmentSelectConditionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSelleItem conditionNew, @NonNull CustomSelleItem conditionUsed) {
    this.rootView = rootView;
    this.conditionNew = conditionNew;
    this.conditionUsed = conditionUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false. The root's layout params are
   * then resolved against the parent, but the inflater returns the layout's own root rather than
   * the parent, and the root is added by hand below. A true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentSelectConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectConditionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // The labeled block holds the success path. Any null lookup breaks out with id still set to
    // the view that was not found: if condition_new is found but condition_used is not, id equals
    // R.id.condition_used when the block exits.
    missingId: {
      id = R.id.condition_new;
      CustomSelleItem conditionNew = ViewBindings.findChildViewById(rootView, id);
      if (conditionNew == null) {
        break missingId;
      }

      id = R.id.condition_used;
      CustomSelleItem conditionUsed = ViewBindings.findChildViewById(rootView, id);
      if (conditionUsed == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentSelectConditionBinding((LinearLayout) rootView, conditionNew,
          conditionUsed);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
