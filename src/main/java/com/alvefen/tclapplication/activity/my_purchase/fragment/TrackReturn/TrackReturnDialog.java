/*
 * Shows a one-off dialog listing the order's other products, each row with a toggle wired through
 * OthersAdapter to a shared list of checked ids. The rows add and remove product ids in that list
 * as the user toggles them. The Yes handler then walks the given products in order and passes the
 * ones whose ids are in the list to onYes, and No hands control to onNo. Each call builds a fresh
 * dialog and a fresh list, so nothing carries over between calls, and either button dismisses the
 * dialog before calling the listener.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.Product;
import com.alvefen.tclapplication.databinding.DialogAskingForSubmittingTrackidForAnotherItemBinding;
import com.alvefen.tclapplication.databinding.ItemTrackingOtherReturnItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks whether the tracking id just entered also covers other products of the order: the order's
 * other products are listed with a check box each. Yes hands back the ids of the checked ones, No
 * hands back nothing.
 */
public class TrackReturnDialog {

    /**
     * Only the two buttons call this listener; closing the dialog any other way, such as with
     * back, calls neither method.
     */
    public interface onTrackReturnDialogListener {
        void onYes(List<String> productId);

        void onNo();
    }

    private final Activity activity;
    private final onTrackReturnDialogListener listener;

    public TrackReturnDialog(Activity activity, onTrackReturnDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showAskingForSubmittingTrackIDForAnotherItem(List<OrderProduct> others) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogAskingForSubmittingTrackidForAnotherItemBinding binding =
                DialogAskingForSubmittingTrackidForAnotherItemBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The adapter changes this list on every toggle and the Yes handler reads it, so both must
        // hold this same instance.
        List<String> checked = new ArrayList<>();
        binding.rcOthers.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcOthers.setAdapter(new OthersAdapter(others, checked));

        binding.buttonYes.setOnClickListener(v -> {
            dialog.dismiss();
            // Listed in the order's order, whatever order they were checked in.
            List<String> productIds = new ArrayList<>();
            for (OrderProduct other : others) {
                // An id in the list that matches none of others never reaches the result, and two
                // products sharing an id each add it.
                if (checked.contains(other.getProduct().getId())) {
                    productIds.add(other.getProduct().getId());
                }
            }
            listener.onYes(productIds);
        });
        binding.buttonNo.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNo();
        });
        dialog.show();
    }

    private static class OthersAdapter extends RecyclerView.Adapter<OthersAdapter.Holder> {
        private final List<OrderProduct> items;
        private final List<String> checked;

        OthersAdapter(List<OrderProduct> items, List<String> checked) {
            this.items = items;
            this.checked = checked;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTrackingOtherReturnItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Product product = items.get(position).getProduct();
            holder.binding.itemName.setText(product.getName());
            holder.binding.tvOrderId.setText(product.getOrderProductId());
            // Only the first image is loaded, and only when one exists; with no images no load is
            // started and the image view is left as it was.
            if (product.getImages() != null && !product.getImages().isEmpty()) {
                Glide.with(holder.binding.itemImage.getContext()).load(product.getImages().get(0).getUrl())
                        .into(holder.binding.itemImage);
            }
            // The old listener is removed first so that setChecked on a recycled row does not fire
            // it and change the list for the previous product.
            holder.binding.rbSameTrackingIdSelection.setOnCheckedChangeListener(null);
            holder.binding.rbSameTrackingIdSelection.setChecked(checked.contains(product.getId()));
            holder.binding.rbSameTrackingIdSelection.setOnCheckedChangeListener((button, isChecked) -> {
                // Removing and then re-adding keeps at most one copy of each id however often the
                // box is toggled: checking adds the id, unchecking only removes it.
                checked.remove(product.getId());
                if (isChecked) {
                    checked.add(product.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemTrackingOtherReturnItemBinding binding;

            Holder(ItemTrackingOtherReturnItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
