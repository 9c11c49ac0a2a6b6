/*
 * Binds each transaction of one day into a row of FragmentTlcCashTransactionItemBinding. Rows are
 * recycled, so every optional view is set both ways on each bind. A tap on the terms link goes to
 * the listener, which in the detail fragment opens the terms dialog.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashTransactionHistoryVo;
import com.alvefen.tclapplication.databinding.FragmentTlcCashTransactionItemBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

/**
 * The transactions of one day: title, detail, signed amount, the expiry of credited cash and, when
 * the transaction has terms, a link that opens them.
 */
public class TlcCashHistroyItemAdapter extends RecyclerView.Adapter<TlcCashHistroyItemAdapter.ViewHolder> {

    /**
     * Told which transaction's terms link was tapped.
     */
    public interface OnTlcCashTransactionClickListener {
        void onItemTcClick(TlcCashTransactionHistoryVo item);
    }

    private final List<TlcCashTransactionHistoryVo> items;
    private final OnTlcCashTransactionClickListener listener;
    /**
     * Used for the strings and for the currency formatting of amounts.
     */
    private final Context context;

    public TlcCashHistroyItemAdapter(List<TlcCashTransactionHistoryVo> items, OnTlcCashTransactionClickListener listener,
                                     Context context) {
        // The list is kept as given, not copied, so it must not change unless its owner notifies
        // this adapter.
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentTlcCashTransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TlcCashTransactionHistoryVo item = items.get(position);
        holder.binding.tvTransactionTitle.setText(item.getTitle());
        holder.binding.tvTransactionDetail.setText(item.getDetail());
        // The amount text must parse as a number, and the sign is shown apart from the formatted
        // absolute value. "-12.5" gives "- " followed by the format of 12.5; "0" gives "+ "
        // followed by the format of 0.
        double amount = Double.parseDouble(item.getAmount());
        holder.binding.tvTransactionAmount.setText((amount < 0 ? "- " : "+ ")
                + AppSettings.currencyFormat(context, Math.abs(amount)));
        // A null or empty expiry hides the line; without the else branch a recycled row would keep
        // the previous transaction's expiry.
        if (item.getExpiryDate() != null && !item.getExpiryDate().isEmpty()) {
            holder.binding.tvTransactionExpire.setVisibility(View.VISIBLE);
            holder.binding.tvTransactionExpire.setText(context.getString(R.string.label_expire_on) + " "
                    + Utils.getFormattedDate(item.getExpiryDate(), "dd MMMM yyyy"));
        } else {
            holder.binding.tvTransactionExpire.setVisibility(View.GONE);
        }
        // The terms link shows only for a non-empty list. Otherwise the click listener is removed
        // as well, so a recycled row can't open another transaction's terms.
        if (item.getTnc() != null && !item.getTnc().isEmpty()) {
            holder.binding.tvTc.setVisibility(View.VISIBLE);
            holder.binding.tvTc.setOnClickListener(v -> listener.onItemTcClick(item));
        } else {
            holder.binding.tvTc.setVisibility(View.GONE);
            holder.binding.tvTc.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentTlcCashTransactionItemBinding binding;

        ViewHolder(FragmentTlcCashTransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
