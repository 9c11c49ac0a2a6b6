/*
 * Binds the fragment_how_you_check layout, a ScrollView with one required TextView,
 * how_you_check_title. Both inflate overloads end in bind, which finds the title or throws a
 * NullPointerException naming the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentHowYouCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView howYouCheckTitle;

  private FragmentHowYouCheckBinding(@NonNull ScrollView rootView,
      @NonNull TextView howYouCheckTitle) {
    this.rootView = rootView;
    this.howYouCheckTitle = howYouCheckTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentHowYouCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowYouCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_how_you_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowYouCheckBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block exits either by returning the binding or by breaking
    // to the throw below with id set to how_you_check_title.
    missingId: {
      id = R.id.how_you_check_title;
      TextView howYouCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (howYouCheckTitle == null) {
        break missingId;
      }

      return new FragmentHowYouCheckBinding((ScrollView) rootView, howYouCheckTitle);
    }
    // getResourceName converts the integer id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
