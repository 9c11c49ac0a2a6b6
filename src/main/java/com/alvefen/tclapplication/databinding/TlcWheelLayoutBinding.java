/*
 * Gives typed access to the fortune wheel layout: the spin button container, the cursor image, the
 * cursor text and the custom PieView. inflate builds the RelativeLayout tree and delegates to
 * bind. bind resolves the four children in order and fails on the first one that is absent. The
 * returned holder keeps only these view references and no other state.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.FortuneWheel.PieView;

public final class TlcWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSpin;

  @NonNull
  public final ImageView cursorView;

  @NonNull
  public final PieView pieView;

  @NonNull
  public final TextView tvCursorText;

  private TlcWheelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnSpin,
      @NonNull ImageView cursorView, @NonNull PieView pieView, @NonNull TextView tvCursorText) {
    this.rootView = rootView;
    this.btnSpin = btnSpin;
    this.cursorView = cursorView;
    this.pieView = pieView;
    this.tvCursorText = tvCursorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TlcWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TlcWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so a null parent
    // with true fails there.
    View root = inflater.inflate(R.layout.tlc_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TlcWheelLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // Lookups run btnSpin, cursorView, pieView, then tvCursorText. The first null breaks out here,
    // so only that view is named even if later ones are missing too.
    missingId: {
      id = R.id.btnSpin;
      RelativeLayout btnSpin = ViewBindings.findChildViewById(rootView, id);
      if (btnSpin == null) {
        break missingId;
      }

      id = R.id.cursorView;
      ImageView cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.pieView;
      // findChildViewById is generic, so the PieView type comes from this assignment; a view with
      // this ID of another type throws ClassCastException here.
      PieView pieView = ViewBindings.findChildViewById(rootView, id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.tvCursorText;
      TextView tvCursorText = ViewBindings.findChildViewById(rootView, id);
      if (tvCursorText == null) {
        break missingId;
      }

      return new TlcWheelLayoutBinding((RelativeLayout) rootView, btnSpin, cursorView, pieView,
          tvCursorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
