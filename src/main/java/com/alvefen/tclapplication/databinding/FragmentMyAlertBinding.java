/*
 * Holds direct references to the views of the fragment_my_alert layout, whose root is a
 * LinearLayout. inflate inflates the layout and hands the root to bind. bind looks up seven child
 * views by id in a fixed order and builds the object only if all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. An instance keeps no state beyond
 * these final view references.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentMyAlertBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final CustomButton buttonBrowser;

  @NonNull
  public final CustomButton buttonRemoveAll;

  @NonNull
  public final CustomButton buttonShowMore;

  @NonNull
  public final RelativeLayout layoutMyItemEmpty;

  @NonNull
  public final RecyclerView recyclerViewMyAlert;

  @NonNull
  public final TextView tvEmptyWishList;

  private FragmentMyAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAction, @NonNull CustomButton buttonBrowser,
      @NonNull CustomButton buttonRemoveAll, @NonNull CustomButton buttonShowMore,
      @NonNull RelativeLayout layoutMyItemEmpty, @NonNull RecyclerView recyclerViewMyAlert,
      @NonNull TextView tvEmptyWishList) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.buttonBrowser = buttonBrowser;
    this.buttonRemoveAll = buttonRemoveAll;
    this.buttonShowMore = buttonShowMore;
    this.layoutMyItemEmpty = layoutMyItemEmpty;
    this.recyclerViewMyAlert = recyclerViewMyAlert;
    this.tvEmptyWishList = tvEmptyWishList;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below. So with attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also accepts a view inflated elsewhere, as long as it carries the same ids.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // the code after the block turns it into the error.
    missingId: {
      id = R.id.bottomAction;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.buttonBrowser;
      CustomButton buttonBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowser == null) {
        break missingId;
      }

      id = R.id.buttonRemoveAll;
      CustomButton buttonRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveAll == null) {
        break missingId;
      }

      id = R.id.buttonShowMore;
      CustomButton buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.layoutMyItemEmpty;
      RelativeLayout layoutMyItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyItemEmpty == null) {
        break missingId;
      }

      // The resource is recyclerView_my_alert while the field is recyclerViewMyAlert. The error
      // reports the resource name.
      id = R.id.recyclerView_my_alert;
      RecyclerView recyclerViewMyAlert = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyAlert == null) {
        break missingId;
      }

      id = R.id.tvEmptyWishList;
      TextView tvEmptyWishList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWishList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children are found.
      return new FragmentMyAlertBinding((LinearLayout) rootView, bottomAction, buttonBrowser,
          buttonRemoveAll, buttonShowMore, layoutMyItemEmpty, recyclerViewMyAlert,
          tvEmptyWishList);
    }
    // getResourceName returns the full package:type/entry name of the id. For example, if only
    // tvEmptyWishList is absent, that view's name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
