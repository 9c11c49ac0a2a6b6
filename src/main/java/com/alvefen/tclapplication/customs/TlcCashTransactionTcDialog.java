/*
 * Builds its window in the constructor: the title bar is removed, the background is see-through,
 * the width is full and the height fits the content. It lists the terms through a small private
 * adapter, and the caller shows it. The terms list is held as given, not copied, so it is read at
 * bind time.
 */
package com.alvefen.tclapplication.customs;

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

import com.alvefen.tclapplication.databinding.DialogTlcCashTransactionTcBinding;
import com.alvefen.tclapplication.databinding.TlcCashTcItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The terms of one TLC cash transaction, numbered 1, 2, 3…; the close button closes it.
 */
public class TlcCashTransactionTcDialog extends Dialog {

    public TlcCashTransactionTcDialog(Context context, List<String> tnc) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTlcCashTransactionTcBinding binding = DialogTlcCashTransactionTcBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.rvTc.setLayoutManager(new LinearLayoutManager(context));
        // A null list becomes an empty one, so the dialog opens with no rows instead of failing in
        // getItemCount().
        binding.rvTc.setAdapter(new TcAdapter(tnc != null ? tnc : new ArrayList<>()));
        // The close button dismisses the dialog, and back still works because a Dialog is
        // cancelable by default.
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    private static class TcAdapter extends RecyclerView.Adapter<TcAdapter.Holder> {
        private final List<String> items;

        TcAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated with the parent for its layout params but not attached, since
            // the RecyclerView attaches it.
            return new Holder(TlcCashTcItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Positions start at 0, so the first term is numbered 1: three terms show 1, 2 and 3.
            holder.binding.tvSequence.setText(String.valueOf(position + 1));
            holder.binding.tvTcTitle.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TlcCashTcItemBinding binding;

            Holder(TlcCashTcItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
