/*
 * Builds everything in the constructor from a SppHalfBackKnowMore and a voucher code passed
 * separately. The two taps are reported to the caller's listener instead of being acted on here.
 * The step list is shown through a private RecyclerView adapter over a fixed list, and the dialog
 * closes itself from its close button.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.DialogSppHalfbackKnowmoreBinding;
import com.alvefen.tclapplication.databinding.SppHalfbackKnowmoreItemBinding;
import com.alvefen.tclapplication.object.product.SppHalfBackKnowMore;
import com.alvefen.tclapplication.object.product.SppHalfBackKnowMoreItem;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * "Know more" about the product's halfback offer: its title, the list of steps with their icons,
 * the voucher code (a tap copies it) and the terms link (a tap opens its path).
 */
public class SppHalfbackKnowMoreDialog extends Dialog {

    /**
     * The dialog only reports what was tapped; copying the code and opening the terms are left to
     * the implementer.
     */
    public interface OnSppHalfbackKnowMoreClickListener {
        void onClickToCopyCodeListener(String code);

        void onClickTermsAndConditions(String path);
    }

    public SppHalfbackKnowMoreDialog(Context context, SppHalfBackKnowMore knowMore, OnSppHalfbackKnowMoreClickListener listener, String code) {
        super(context);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSppHalfbackKnowmoreBinding binding = DialogSppHalfbackKnowmoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background show. The width is
            // set after setContentView so the dialog spans the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.tvKnowMoreTitle.setText(knowMore.getTitle());
        binding.tvHalfbackVoucherCode.setText(code);
        // The listener gets the same code that is displayed, not one read from knowMore.
        binding.tvClickToCopyCode.setOnClickListener(v -> listener.onClickToCopyCodeListener(code));

        // The terms row shows only for non-empty text. Its link is passed on as stored.
        if (knowMore.getTncText() != null && !knowMore.getTncText().isEmpty()) {
            binding.tvKnowMoreTnc.setVisibility(View.VISIBLE);
            binding.tvKnowMoreTnc.setText(knowMore.getTncText());
            binding.tvKnowMoreTnc.setOnClickListener(v -> listener.onClickTermsAndConditions(knowMore.getTncLink()));
        } else {
            binding.tvKnowMoreTnc.setVisibility(View.GONE);
        }

        binding.rvKnowmoreList.setLayoutManager(new LinearLayoutManager(context));
        // A null step list becomes an empty one, so getItemCount never reads null.
        binding.rvKnowmoreList.setAdapter(new StepAdapter(knowMore.getList() != null ? knowMore.getList() : new ArrayList<>()));
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Holds the list it was built with. Nothing changes that list later, so no change
     * notifications are needed.
     */
    private static class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {
        private final List<SppHalfBackKnowMoreItem> items;

        StepAdapter(List<SppHalfBackKnowMoreItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StepViewHolder(SppHalfbackKnowmoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
            SppHalfBackKnowMoreItem item = items.get(position);
            holder.binding.tvTitle.setText(item.getMessage());
            // An icon is only loaded when its URL is non-empty.
            if (item.getIcon() != null && !item.getIcon().isEmpty()) {
                Helpers.setImageWithGlide(holder.itemView.getContext(), item.getIcon(), holder.binding.ivItem, 0, false);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class StepViewHolder extends RecyclerView.ViewHolder {
            /**
             * Keeping the binding spares a view lookup on every bind.
             */
            final SppHalfbackKnowmoreItemBinding binding;

            StepViewHolder(SppHalfbackKnowmoreItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
