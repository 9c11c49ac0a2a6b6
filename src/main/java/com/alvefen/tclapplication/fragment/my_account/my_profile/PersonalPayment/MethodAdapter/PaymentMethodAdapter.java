/*
 * Binds a list of payout methods to rows, keyed on each PaymentInfo's method string. After a tap
 * on a box, or on a row in select mode, only the tapped item stays selected. The list is the
 * caller's own object, so clear and setPaymentInfo change it in place, and the count helpers read
 * it to count methods by kind.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.MethodAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;

import java.util.List;

/**
 * The user's payout methods (item_payment_method): the method with its account, PayPal e-mail
 * or cheque name, a box for the default one, and verify (shown while unverified), edit and
 * delete. In the choosing list (isSelectMode) a tap on a row chooses it.
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.Holder> {

    /**
     * Only callbacks: each row action is forwarded with its PaymentInfo, and the adapter sends no
     * request itself.
     */
    public interface OnPaymentMethodClickListener {
        void onMethodSelectClick(PaymentInfo paymentInfo);

        void onEditPaymentInfo(PaymentInfo paymentInfo);

        void onMethodVerifyClick(PaymentInfo paymentInfo);

        void onDeletePaymentMethod(PaymentInfo paymentInfo);

        void onDefaultChangeBoxClicked(PaymentInfo paymentInfo);
    }

    private final Context context;
    /**
     * Stored without copying, so the caller's list and this adapter share every change.
     */
    private final List<PaymentInfo> paymentInfos;
    private final boolean isSelectMode;
    private final OnPaymentMethodClickListener listener;

    public PaymentMethodAdapter(Context context, List<PaymentInfo> paymentInfos, boolean isSelectMode,
                                OnPaymentMethodClickListener listener) {
        this.context = context;
        this.paymentInfos = paymentInfos;
        this.isSelectMode = isSelectMode;
        this.listener = listener;
    }

    /**
     * Also empties the caller's list, then redraws every row.
     */
    public void clear() {
        paymentInfos.clear();
        notifyDataSetChanged();
    }

    /** Adds a method to the end of the list. */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        paymentInfos.add(paymentInfo);
        // The new item sits at index size - 1 after the add; for example, a fourth method goes in
        // at 3.
        notifyItemInserted(paymentInfos.size() - 1);
    }

    public int getPaypalCount() {
        return count("Paypal");
    }

    public int getBTCount() {
        return count("Bank Transfer");
    }

    public int getChequeCount() {
        return count("Cheque");
    }

    /**
     * Matches with equals on the method field, not paymentMethod, so spelling and case must match
     * exactly; a null method never counts.
     */
    private int count(String method) {
        int count = 0;
        for (PaymentInfo paymentInfo : paymentInfos) {
            if (method.equals(paymentInfo.getMethod())) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PaymentInfo paymentInfo = paymentInfos.get(position);
        // name maps the three known methods to localized labels and shows any other method string
        // as it is.
        holder.name.setText(name(paymentInfo.getMethod()));
        holder.detail.setText(detail(paymentInfo));
        // Verify shows for any value other than "1", including a missing is_verified.
        holder.verify.setVisibility(paymentInfo.isVerified() ? View.GONE : View.VISIBLE);
        // The listener is removed before setChecked so that rebinding a recycled box fires no
        // change listener left on it.
        holder.isDefault.setOnCheckedChangeListener(null);
        holder.isDefault.setChecked(paymentInfo.isSelected());
        // A click listener, not a checked-change listener, drives the change: every item's
        // selected becomes whether it is the tapped one, the whole list rebinds to uncheck the
        // others, and then the listener hears of the new default.
        holder.isDefault.setOnClickListener(v -> {
            for (PaymentInfo other : paymentInfos) {
                other.setSelected(other == paymentInfo);
            }
            notifyDataSetChanged();
            listener.onDefaultChangeBoxClicked(paymentInfo);
        });
        holder.verify.setOnClickListener(v -> listener.onMethodVerifyClick(paymentInfo));
        holder.edit.setOnClickListener(v -> listener.onEditPaymentInfo(paymentInfo));
        holder.delete.setOnClickListener(v -> listener.onDeletePaymentMethod(paymentInfo));
        // Outside select mode the row click is null, so tapping a row does nothing.
        holder.itemView.setOnClickListener(isSelectMode ? v -> {
            for (PaymentInfo other : paymentInfos) {
                other.setSelected(other == paymentInfo);
            }
            notifyDataSetChanged();
            listener.onMethodSelectClick(paymentInfo);
        } : null);
    }

    private String name(String method) {
        if ("Paypal".equals(method)) {
            return context.getString(R.string.payment_paypal);
        } else if ("Bank Transfer".equals(method)) {
            return context.getString(R.string.payment_bank_transfer);
        } else if ("Cheque".equals(method)) {
            return context.getString(R.string.payment_bank_cheque);
        }
        return method;
    }

    /**
     * Bank transfers show the bank name and the IBAN, or the account number when the IBAN is null
     * or empty. For example, bank "B", iban "" and account "123" give "B 123", and with all three
     * null the text is empty. Cheques and unknown methods show name.
     */
    private String detail(PaymentInfo paymentInfo) {
        if ("Paypal".equals(paymentInfo.getMethod())) {
            return paymentInfo.getPaypalId();
        } else if ("Bank Transfer".equals(paymentInfo.getMethod())) {
            String account = paymentInfo.getIban() != null && !paymentInfo.getIban().isEmpty()
                    ? paymentInfo.getIban() : paymentInfo.getAccountNumber();
            return (paymentInfo.getBankName() != null ? paymentInfo.getBankName() + " " : "") + (account != null ? account : "");
        }
        return paymentInfo.getName();
    }

    @Override
    public int getItemCount() {
        return paymentInfos.size();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox isDefault;
        final TextView name;
        final TextView detail;
        final TextView verify;
        final TextView edit;
        final TextView delete;

        Holder(View view) {
            super(view);
            isDefault = view.findViewById(R.id.cbPaymentDefault);
            name = view.findViewById(R.id.tvPaymentMethodName);
            detail = view.findViewById(R.id.tvPaymentMethodDetail);
            verify = view.findViewById(R.id.tvPaymentVerify);
            edit = view.findViewById(R.id.tvPaymentEdit);
            delete = view.findViewById(R.id.tvPaymentDelete);
        }
    }
}
