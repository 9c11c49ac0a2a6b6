/*
 * Builds the whole dialog in the constructor from a KnowMore value. It creates a KnowMoreViewModel
 * with the title and this object as its close listener, plus one KnowMoreItemViewModel per point,
 * shown through the private ItemAdapter. show displays the dialog, and onCancelClick, the listener
 * method given to the view model, dismisses it. The same instance can be shown again after it
 * closes, with the same contents.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.ExternalPaymentMethodVo;
import com.alvefen.tclapplication.databinding.DialogKnowMoreBinding;
import com.alvefen.tclapplication.databinding.KnowMoreItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * What a refund method's "know more" explains: its title over its points (title, description,
 * icon), divided but for the last; the close button closes it.
 */
public class KnowMoreDialog implements KnowMoreViewModel.OnKnowMoreDialogListener {

    private final Dialog dialog;

    public KnowMoreDialog(Context context, ExternalPaymentMethodVo.KnowMore knowMore) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogKnowMoreBinding binding = DialogKnowMoreBinding.inflate(LayoutInflater.from(context));
        // A null KnowMore gives an empty title here and no points below, so the dialog still
        // opens.
        binding.setViewModel(new KnowMoreViewModel(knowMore == null ? "" : knowMore.getTitle(), this));
        List<KnowMoreItemViewModel> items = new ArrayList<>();
        if (knowMore != null && knowMore.getList() != null) {
            for (int i = 0; i < knowMore.getList().size(); i++) {
                ExternalPaymentMethodVo.Item item = knowMore.getList().get(i);
                items.add(new KnowMoreItemViewModel(item.getTitle(), item.getDescription(), item.getImage(),
                        i < knowMore.getList().size() - 1));
            }
        }
        binding.rvKnowMore.setLayoutManager(new LinearLayoutManager(context));
        binding.rvKnowMore.setAdapter(new ItemAdapter(items));
        // Pending bindings are applied before the root becomes the dialog's content, so the title
        // is already in place when the dialog first shows.
        binding.executePendingBindings();
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is full width and only as tall as its content, in place of the default
            // dialog size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }

    private static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        private final List<KnowMoreItemViewModel> items;

        ItemAdapter(List<KnowMoreItemViewModel> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(KnowMoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Each row gets its prepared view model, applied at once so a recycled row does not
            // briefly show an earlier point.
            holder.binding.setViewmodel(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final KnowMoreItemBinding binding;

            Holder(KnowMoreItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
