/*
 * Wraps the authenticity layout, whose only required child is a title TextView. inflate builds the
 * tree and calls bind, which either returns the binding or throws a NullPointerException naming
 * the title's resource.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentAuthenticityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticityTitle;

  private FragmentAuthenticityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authenticityTitle) {
    this.rootView = rootView;
    this.authenticityTitle = authenticityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authenticity, parent, false);
    // Attaching happens here, after inflation with attachToParent false; a null parent in that
    // case throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticityBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and its ID is reported.
    int id;
    missingId: {
      // The resource is named authenticity_title, so a failure message shows that name, not the
      // field name authenticityTitle.
      id = R.id.authenticity_title;
      TextView authenticityTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticityTitle == null) {
        break missingId;
      }

      return new FragmentAuthenticityBinding((LinearLayout) rootView, authenticityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
