/*
 * Holds a typed reference to the characterName TextView inside the item_character layout, plus its
 * LinearLayout root. The inflate overloads create the layout and call bind, which finds the
 * TextView by ID or throws a NullPointerException naming that ID.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemCharacterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterName;

  private ItemCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterName) {
    this.rootView = rootView;
    this.characterName = characterName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View the layout root even when a parent is given.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.characterName;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ItemCharacterBinding((LinearLayout) rootView, characterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
