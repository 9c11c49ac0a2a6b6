package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.PaymentMethodBtDetailBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank accounts a return can be refunded to: holder, account number, bank and IBAN. With
 * the default box shown, a tap makes the account the chosen one; without it, a tap opens the
 * account to edit.
 */
public class ReturnPaymentMethodAdapter extends RecyclerView.Adapter<ReturnPaymentMethodAdapter.ViewHolder> {

    public interface OnPaymentMethodClickListener {
        void onEditPaymentInfo(PaymentInfo paymentInfo);

        void onDefaultChangeBoxClicked(PaymentInfo paymentInfo);
    }

    private final Context context;
    private final List<PaymentInfo> paymentInfos;
    private final boolean showDefaultBox;
    private final OnPaymentMethodClickListener listener;

    public ReturnPaymentMethodAdapter(Context context, List<PaymentInfo> paymentInfos, boolean showDefaultBox, OnPaymentMethodClickListener listener) {
        this.context = context;
        this.paymentInfos = new ArrayList<>(paymentInfos);
        this.showDefaultBox = showDefaultBox;
        this.listener = listener;
    }

    public List<PaymentInfo> getPaymentInfos() {
        return paymentInfos;
    }

    public void clear() {
        paymentInfos.clear();
        notifyDataSetChanged();
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        paymentInfos.add(paymentInfo);
        notifyItemInserted(paymentInfos.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PaymentMethodBtDetailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentInfo info = paymentInfos.get(position);
        holder.binding.tvBTAccHolderName.setText(info.getName());
        holder.binding.tvBTAccountNumber.setText(info.getAccountNumber());
        holder.binding.tvBTBankName.setText(info.getBankName());
        holder.binding.tvBTIban.setText(info.getIban());
        holder.itemView.setSelected(info.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (showDefaultBox) {
                for (PaymentInfo other : paymentInfos) {
                    other.setSelected(other == info);
                }
                notifyDataSetChanged();
                listener.onDefaultChangeBoxClicked(info);
            } else {
                listener.onEditPaymentInfo(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PaymentMethodBtDetailBinding binding;

        ViewHolder(PaymentMethodBtDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
