/*
 * Binds the dialog whose LinearLayout root holds two TextView buttons, buttonNo and buttonYes, and
 * a RecyclerView, rcOthers. The inflate overloads create the root and pass it to bind, which looks
 * the three children up in that order and either returns a binding holding all of them or throws
 * naming the first one it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogAskingForSubmittingTrackidForAnotherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView buttonYes;

  /**
   * bind stores the RecyclerView as found and sets no adapter on it, so items appear only after a
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView rcOthers;

  private DialogAskingForSubmittingTrackidForAnotherItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNo, @NonNull TextView buttonYes, @NonNull RecyclerView rcOthers) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.rcOthers = rcOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskingForSubmittingTrackidForAnotherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and false keeps the null parent from
    // being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskingForSubmittingTrackidForAnotherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind casts to LinearLayout;
    // adding to parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_asking_for_submitting_trackid_for_another_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskingForSubmittingTrackidForAnotherItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonNo;
      TextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      TextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.rcOthers;
      RecyclerView rcOthers = ViewBindings.findChildViewById(rootView, id);
      if (rcOthers == null) {
        break missingId;
      }

      return new DialogAskingForSubmittingTrackidForAnotherItemBinding((LinearLayout) rootView,
          buttonNo, buttonYes, rcOthers);
    }
    // Example: rcOthers absent means the two earlier lookups passed and id still holds
    // R.id.rcOthers, whose name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
