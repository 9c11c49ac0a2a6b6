/*
 * Adapter whose rows each show one payment map. onBindViewHolder casts the list element to a Map,
 * builds a date-and-method label, formats the amount with the order's exchange rates, and attaches
 * the shared click listener. An element that is not a Map throws ClassCastException when its row
 * is bound.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.databinding.ItemPaymentHistoryBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;
import java.util.Map;

/**
 * The payments made on an installment order, as the order gives them (payment_history: each a
 * "created" time in Unix seconds, a "payment_method" and an "amount" in USD): the date and method,
 * and the amount at the order's exchange rates. A row is tappable when a click listener is given.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {

    private final Context context;
    private final List<Object> payments;
    private final View.OnClickListener onItemClick;
    private final CompletedOrder order;

    public PaymentHistoryAdapter(Context context, List<Object> payments, View.OnClickListener onItemClick, CompletedOrder order) {
        this.context = context;
        this.payments = payments;
        this.onItemClick = onItemClick;
        this.order = order;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPaymentHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<?, ?> payment = (Map<?, ?>) payments.get(position);
        // The label starts empty, so a missing created time leaves only the method, with no
        // leading separator.
        String label = "";
        Object created = payment.get("created");
        if (created != null) {
            // created is read through its string form so that a number held as a Double also
            // parses. The cast to long truncates the seconds before multiplying: 12.9 becomes 12
            // and then 12000 ms.
            label = Helpers.convertMillisecondToDate((long) Double.parseDouble(String.valueOf(created)) * 1000L);
        }
        Object method = payment.get("payment_method");
        if (method != null) {
            // The separator goes in only between two parts: with both present the label is "<date>
            // - <method>", and with only the method it is the method alone.
            label += (label.isEmpty() ? "" : " - ") + method;
        }
        holder.binding.tvPaymentHistory.setText(label);
        Object amount = payment.get("amount");
        holder.binding.tvPaymentHistoryValue.setText(amount == null ? ""
                : AppSettings.currencyFormatExchangeRate(context, Double.parseDouble(String.valueOf(amount)), order.getExchangeRates()));
        // Set on every bind, even when null, so a recycled row never keeps a listener from an
        // earlier position; all rows share the one listener, which receives the row's view.
        holder.itemView.setOnClickListener(onItemClick);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPaymentHistoryBinding binding;

        ViewHolder(ItemPaymentHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
