/*
 * Holds direct references to the views of a dialog layout whose root is a ConstraintLayout: two
 * image views, a LinearLayout box and six text views. Every route to an instance ends in bind. The
 * one-argument inflate calls the three-argument one, which inflates the layout and then binds it,
 * and callers holding an already inflated view call bind themselves. bind resolves all nine
 * children before the private constructor runs, so a built instance never holds a null view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogTamaraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTamaraLogo;

  @NonNull
  public final LinearLayout llModelBox;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvFooterSubheading;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubheading;

  @NonNull
  public final TextView tvTamaraTag;

  private DialogTamaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTamaraLogo,
      @NonNull LinearLayout llModelBox, @NonNull TextView tvFooter,
      @NonNull TextView tvFooterSubheading, @NonNull TextView tvFooterText,
      @NonNull TextView tvHeading, @NonNull TextView tvSubheading,
      @NonNull TextView tvTamaraTag) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTamaraLogo = ivTamaraLogo;
    this.llModelBox = llModelBox;
    this.tvFooter = tvFooter;
    this.tvFooterSubheading = tvFooterSubheading;
    this.tvFooterText = tvFooterText;
    this.tvHeading = tvHeading;
    this.tvSubheading = tvSubheading;
    this.tvTamaraTag = tvTamaraTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTamaraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller places it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose. The parent still supplies layout params, but
    // inflate then returns the layout's own root instead of the parent, which bind needs for its
    // cast. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_tamara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTamaraBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the next required id, and the first null result breaks out
    // of this labelled block, so id names the missing view. If the close icon is found but the
    // logo is not, the seven later lookups never run and the message names the logo id.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tamara_logo;
      AppCompatImageView ivTamaraLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTamaraLogo == null) {
        break missingId;
      }

      id = R.id.ll_model_box;
      LinearLayout llModelBox = ViewBindings.findChildViewById(rootView, id);
      if (llModelBox == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_subheading;
      TextView tvFooterSubheading = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubheading == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_subheading;
      TextView tvSubheading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheading == null) {
        break missingId;
      }

      id = R.id.tv_tamara_tag;
      TextView tvTamaraTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTamaraTag == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new DialogTamaraBinding((ConstraintLayout) rootView, ivClose, ivTamaraLogo, llModelBox,
          tvFooter, tvFooterSubheading, tvFooterText, tvHeading, tvSubheading, tvTamaraTag);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
