/*
 * Holds direct references to the views of the fragment_my_offer layout, whose root is a
 * FrameLayout. inflate produces the view tree and passes it to bind. bind finds five child views
 * by id and either returns an instance holding them all or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentMyOfferBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnStartShopping;

  @NonNull
  public final RecyclerView crCompleted;

  @NonNull
  public final RelativeLayout layoutMyOffer;

  @NonNull
  public final RelativeLayout layoutMyOfferEmpty;

  @NonNull
  public final ProgressBar progress;

  private FragmentMyOfferBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnStartShopping, @NonNull RecyclerView crCompleted,
      @NonNull RelativeLayout layoutMyOffer, @NonNull RelativeLayout layoutMyOfferEmpty,
      @NonNull ProgressBar progress) {
    // References are stored exactly as given. The only checks happen in bind.
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.crCompleted = crCompleted;
    this.layoutMyOffer = layoutMyOffer;
    this.layoutMyOfferEmpty = layoutMyOfferEmpty;
    this.progress = progress;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, widened to View.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOfferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup leaves the block with id unchanged. For example, if only progress is
    // missing, the first four checks pass and id is R.id.progress when the error is built.
    missingId: {
      id = R.id.btnStartShopping;
      CustomButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.crCompleted;
      RecyclerView crCompleted = ViewBindings.findChildViewById(rootView, id);
      if (crCompleted == null) {
        break missingId;
      }

      id = R.id.layoutMyOffer;
      RelativeLayout layoutMyOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOffer == null) {
        break missingId;
      }

      id = R.id.layoutMyOfferEmpty;
      RelativeLayout layoutMyOfferEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOfferEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMyOfferBinding((FrameLayout) rootView, btnStartShopping, crCompleted,
          layoutMyOffer, layoutMyOfferEmpty, progress);
    }
    // Turns the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
