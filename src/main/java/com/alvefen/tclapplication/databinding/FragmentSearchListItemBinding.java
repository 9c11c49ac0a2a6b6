/*
 * Gives typed access to the views of the search list layout, including the app's CustomEditText,
 * under a LinearLayout root. The inflate overloads create the layout and pass its root to bind,
 * and bind can also be called alone on a root the caller already holds. bind looks up seven
 * required children in a fixed order and throws a NullPointerException naming the first one not
 * found. Otherwise it returns a binding whose final fields stay tied to that one view tree.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomEditText;

public final class FragmentSearchListItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMyItem;

  @NonNull
  public final ImageView searchDrawable;

  @NonNull
  public final LinearLayout searchEmpty;

  @NonNull
  public final TextView searchKey;

  @NonNull
  public final CustomEditText searchKeyProduct;

  @NonNull
  public final ImageView searchRemove;

  @NonNull
  public final TextView searchResultQuantity;

  private FragmentSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMyItem, @NonNull ImageView searchDrawable,
      @NonNull LinearLayout searchEmpty, @NonNull TextView searchKey,
      @NonNull CustomEditText searchKeyProduct, @NonNull ImageView searchRemove,
      @NonNull TextView searchResultQuantity) {
    this.rootView = rootView;
    this.recyclerViewMyItem = recyclerViewMyItem;
    this.searchDrawable = searchDrawable;
    this.searchEmpty = searchEmpty;
    this.searchKey = searchKey;
    this.searchKeyProduct = searchKeyProduct;
    this.searchRemove = searchRemove;
    this.searchResultQuantity = searchResultQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching in one place. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView_MyItem;
      RecyclerView recyclerViewMyItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyItem == null) {
        break missingId;
      }

      id = R.id.search_drawable;
      ImageView searchDrawable = ViewBindings.findChildViewById(rootView, id);
      if (searchDrawable == null) {
        break missingId;
      }

      id = R.id.search_empty;
      LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_key;
      TextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.search_key_product;
      // The layout must declare search_key_product with this class, or the assignment throws
      // ClassCastException.
      CustomEditText searchKeyProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyProduct == null) {
        break missingId;
      }

      id = R.id.search_remove;
      ImageView searchRemove = ViewBindings.findChildViewById(rootView, id);
      if (searchRemove == null) {
        break missingId;
      }

      // Last of the seven checks. Reaching the constructor means none of the lookups returned
      // null.
      id = R.id.search_result_quantity;
      TextView searchResultQuantity = ViewBindings.findChildViewById(rootView, id);
      if (searchResultQuantity == null) {
        break missingId;
      }

      return new FragmentSearchListItemBinding((LinearLayout) rootView, recyclerViewMyItem,
          searchDrawable, searchEmpty, searchKey, searchKeyProduct, searchRemove,
          searchResultQuantity);
    }
    // If search_key is the only missing child, the first three lookups succeed, the break leaves
    // id at search_key, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
