/*
 * Binds the item_criterias_price layout to typed fields: two EditTexts for the from and to values,
 * a CrystalRangeSeekbar, an expand/collapse icon, a nested priceLayout and several TextViews.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up all eleven
 * children by ID in a fixed order. The first one missing stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * @noinspection ALL
 */
public final class ItemCriteriasPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFromValue;

  @NonNull
  public final EditText etToValue;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final CrystalRangeSeekbar seekBarPlaceholder;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvSelectedItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDivider;

  @NonNull
  public final TextView tvToValue;

  private ItemCriteriasPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFromValue, @NonNull EditText etToValue,
      @NonNull ImageView ivExpandCollapse, @NonNull ConstraintLayout priceLayout,
      @NonNull CrystalRangeSeekbar seekBarPlaceholder, @NonNull TextView tvFromTitle,
      @NonNull TextView tvFromValue, @NonNull TextView tvSelectedItems, @NonNull TextView tvTitle,
      @NonNull TextView tvToDivider, @NonNull TextView tvToValue) {
    this.rootView = rootView;
    this.etFromValue = etFromValue;
    this.etToValue = etToValue;
    this.ivExpandCollapse = ivExpandCollapse;
    this.priceLayout = priceLayout;
    this.seekBarPlaceholder = seekBarPlaceholder;
    this.tvFromTitle = tvFromTitle;
    this.tvFromValue = tvFromValue;
    this.tvSelectedItems = tvSelectedItems;
    this.tvTitle = tvTitle;
    this.tvToDivider = tvToDivider;
    this.tvToValue = tvToValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that parent can supply layout params. Attaching
    // happens only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_criterias_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the ID that was just tried out of this labeled block, so the error names
    // the first missing view in this lookup order.
    missingId: {
      id = R.id.etFromValue;
      EditText etFromValue = ViewBindings.findChildViewById(rootView, id);
      if (etFromValue == null) {
        break missingId;
      }

      id = R.id.etToValue;
      EditText etToValue = ViewBindings.findChildViewById(rootView, id);
      if (etToValue == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      // Unlike the root-backed layout fields in the other item bindings, priceLayout is a child
      // found by ID, so it must exist in the layout apart from the root.
      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The resource ID is seekBar_placeholder while the field is seekBarPlaceholder; renaming the
      // ID in the layout breaks this lookup.
      id = R.id.seekBar_placeholder;
      CrystalRangeSeekbar seekBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvFromTitle;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tvFromValue;
      TextView tvFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromValue == null) {
        break missingId;
      }

      id = R.id.tvSelectedItems;
      TextView tvSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToDivider;
      TextView tvToDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvToDivider == null) {
        break missingId;
      }

      id = R.id.tvToValue;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      // Only the root is cast; all the other arguments come from lookups that have already been
      // checked for null.
      return new ItemCriteriasPriceBinding((ConstraintLayout) rootView, etFromValue, etToValue,
          ivExpandCollapse, priceLayout, seekBarPlaceholder, tvFromTitle, tvFromValue,
          tvSelectedItems, tvTitle, tvToDivider, tvToValue);
    }
    // If, for example, only tvToValue were absent, every earlier lookup would succeed and this
    // message would name the ID tvToValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
