/*
 * Binds the item_iqama_history_header layout: a LinearLayout root containing a RecyclerView
 * rvIqamaHistory and two TextViews, tvIqamaExipreMsg and tvIqamaHistoryTitle. Both inflate
 * overloads end in bind. bind resolves the three children in order and either returns a holder
 * with all of them or throws, naming the first absent id.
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

public final class ItemIqamaHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIqamaHistory;

  @NonNull
  public final TextView tvIqamaExipreMsg;

  @NonNull
  public final TextView tvIqamaHistoryTitle;

  private ItemIqamaHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIqamaHistory, @NonNull TextView tvIqamaExipreMsg,
      @NonNull TextView tvIqamaHistoryTitle) {
    this.rootView = rootView;
    this.rvIqamaHistory = rvIqamaHistory;
    this.tvIqamaExipreMsg = tvIqamaExipreMsg;
    this.tvIqamaHistoryTitle = tvIqamaHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIqamaHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIqamaHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's top view; when attachToParent is
    // true, addView attaches it and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_iqama_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIqamaHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run rvIqamaHistory, tvIqamaExipreMsg, tvIqamaHistoryTitle, and the first null stops
    // the search.
    missingId: {
      id = R.id.rvIqamaHistory;
      RecyclerView rvIqamaHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvIqamaHistory == null) {
        break missingId;
      }

      id = R.id.tvIqamaExipreMsg;
      TextView tvIqamaExipreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaExipreMsg == null) {
        break missingId;
      }

      id = R.id.tvIqamaHistoryTitle;
      TextView tvIqamaHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqamaHistoryTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the bound view to be a LinearLayout, such as this
      // layout's own root; anything else throws ClassCastException.
      return new ItemIqamaHistoryHeaderBinding((LinearLayout) rootView, rvIqamaHistory,
          tvIqamaExipreMsg, tvIqamaHistoryTitle);
    }
    // Example: a layout lacking tvIqamaExipreMsg fails with that name even if tvIqamaHistoryTitle
    // is also absent, because the break comes before the third lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
