/*
 * Collects the eighteen child views of the custom_donation_form layout under its LinearLayout root
 * into final public fields. They include clickable RelativeLayout areas, percentage and charity
 * TextViews, icon ImageViews with their containers, a RecyclerView, a CustomSwitcher and a
 * no-donation message. Callers use either inflate overload, or call bind on an existing root. bind
 * resolves every child by id and only then builds the object, so a binding never holds a partly
 * filled set of fields. The fields are fixed after construction; what is shown changes only
 * through the views they point to.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSwitcher;

public final class CustomDonationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonKnowMore;

  @NonNull
  public final RelativeLayout buttonTermAndConditions;

  @NonNull
  public final TextView charityPercent;

  @NonNull
  public final LinearLayout containCaresPercent;

  @NonNull
  public final LinearLayout containCharityPercent;

  @NonNull
  public final RelativeLayout containDonation;

  @NonNull
  public final LinearLayout containGoingToCharity;

  @NonNull
  public final RelativeLayout containIconDonationRight;

  /**
   * containIconRight and containIconRight2 are separate views with separate ids. Each one pairs by
   * name with the ImageView icRight or icRight2.
   */
  @NonNull
  public final RelativeLayout containIconRight;

  @NonNull
  public final RelativeLayout containIconRight2;

  @NonNull
  public final TextView goingToCharity;

  @NonNull
  public final ImageView icDonationRight;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView icRight2;

  @NonNull
  public final TextView noDonationContent;

  /**
   * The view is returned exactly as found in the layout. Nothing here sets an adapter or layout
   * manager, so a caller must do so before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A view class from the app's customs package. The lookup's declared type forces a cast, so a
   * view with id switcher of another class throws ClassCastException in bind rather than being
   * treated as missing.
   */
  @NonNull
  public final CustomSwitcher switcher;

  @NonNull
  public final TextView youGet;

  /**
   * Arguments are matched by position, and six are RelativeLayouts, four TextViews and three
   * ImageViews. Swapping two of the same type compiles but points a field at the wrong view, so
   * the call in bind must keep this order.
   */
  private CustomDonationFormBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonKnowMore, @NonNull RelativeLayout buttonTermAndConditions,
      @NonNull TextView charityPercent, @NonNull LinearLayout containCaresPercent,
      @NonNull LinearLayout containCharityPercent, @NonNull RelativeLayout containDonation,
      @NonNull LinearLayout containGoingToCharity,
      @NonNull RelativeLayout containIconDonationRight,
      @NonNull RelativeLayout containIconRight, @NonNull RelativeLayout containIconRight2,
      @NonNull TextView goingToCharity, @NonNull ImageView icDonationRight,
      @NonNull ImageView icRight, @NonNull ImageView icRight2,
      @NonNull TextView noDonationContent, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwitcher switcher, @NonNull TextView youGet) {
    this.rootView = rootView;
    this.buttonKnowMore = buttonKnowMore;
    this.buttonTermAndConditions = buttonTermAndConditions;
    this.charityPercent = charityPercent;
    this.containCaresPercent = containCaresPercent;
    this.containCharityPercent = containCharityPercent;
    this.containDonation = containDonation;
    this.containGoingToCharity = containGoingToCharity;
    this.containIconDonationRight = containIconDonationRight;
    this.containIconRight = containIconRight;
    this.containIconRight2 = containIconRight2;
    this.goingToCharity = goingToCharity;
    this.icDonationRight = icDonationRight;
    this.icRight = icRight;
    this.icRight2 = icRight2;
    this.noDonationContent = noDonationContent;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
    this.youGet = youGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDonationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDonationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) passes null and false, so the root comes back unattached and without
    // parent layout params. With attachToParent true, the root is added after inflation, and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_donation_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDonationFormBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in field order, and the first that returns null ends the block with id
    // still set to that view. For example, if only youGet is missing, the seventeen earlier
    // lookups succeed and the exception names youGet.
    missingId: {
      id = R.id.buttonKnowMore;
      RelativeLayout buttonKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonKnowMore == null) {
        break missingId;
      }

      id = R.id.buttonTermAndConditions;
      RelativeLayout buttonTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermAndConditions == null) {
        break missingId;
      }

      id = R.id.charityPercent;
      TextView charityPercent = ViewBindings.findChildViewById(rootView, id);
      if (charityPercent == null) {
        break missingId;
      }

      id = R.id.containCaresPercent;
      LinearLayout containCaresPercent = ViewBindings.findChildViewById(rootView, id);
      if (containCaresPercent == null) {
        break missingId;
      }

      id = R.id.containCharityPercent;
      LinearLayout containCharityPercent = ViewBindings.findChildViewById(rootView, id);
      if (containCharityPercent == null) {
        break missingId;
      }

      id = R.id.containDonation;
      RelativeLayout containDonation = ViewBindings.findChildViewById(rootView, id);
      if (containDonation == null) {
        break missingId;
      }

      id = R.id.containGoingToCharity;
      LinearLayout containGoingToCharity = ViewBindings.findChildViewById(rootView, id);
      if (containGoingToCharity == null) {
        break missingId;
      }

      id = R.id.containIconDonationRight;
      RelativeLayout containIconDonationRight = ViewBindings.findChildViewById(rootView, id);
      if (containIconDonationRight == null) {
        break missingId;
      }

      id = R.id.containIconRight;
      RelativeLayout containIconRight = ViewBindings.findChildViewById(rootView, id);
      if (containIconRight == null) {
        break missingId;
      }

      id = R.id.containIconRight2;
      RelativeLayout containIconRight2 = ViewBindings.findChildViewById(rootView, id);
      if (containIconRight2 == null) {
        break missingId;
      }

      id = R.id.goingToCharity;
      TextView goingToCharity = ViewBindings.findChildViewById(rootView, id);
      if (goingToCharity == null) {
        break missingId;
      }

      id = R.id.icDonationRight;
      ImageView icDonationRight = ViewBindings.findChildViewById(rootView, id);
      if (icDonationRight == null) {
        break missingId;
      }

      id = R.id.icRight;
      ImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.icRight2;
      ImageView icRight2 = ViewBindings.findChildViewById(rootView, id);
      if (icRight2 == null) {
        break missingId;
      }

      id = R.id.noDonationContent;
      TextView noDonationContent = ViewBindings.findChildViewById(rootView, id);
      if (noDonationContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switcher;
      CustomSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.youGet;
      TextView youGet = ViewBindings.findChildViewById(rootView, id);
      if (youGet == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException before any binding
      // exists.
      return new CustomDonationFormBinding((LinearLayout) rootView, buttonKnowMore,
          buttonTermAndConditions, charityPercent, containCaresPercent, containCharityPercent,
          containDonation, containGoingToCharity, containIconDonationRight, containIconRight,
          containIconRight2, goingToCharity, icDonationRight, icRight, icRight2, noDonationContent,
          recyclerView, switcher, youGet);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error reports
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
