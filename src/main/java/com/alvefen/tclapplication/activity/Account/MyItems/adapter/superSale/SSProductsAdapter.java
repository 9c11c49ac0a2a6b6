/*
 * Lists the super sale options of one item, one row per MyItemsSaleProducts. A tap on a row goes
 * to the listener along with the parent item's position, so the listener can tell both which item
 * and which option were chosen. The adapter holds the list it was given rather than a copy, so
 * changes made to those product objects show on the next bind.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.databinding.ItemSuperSaleAvailableReductionBinding;

import java.util.List;

/**
 * The super sale options of one item (its "saleProducts"): each reduction with the payout it
 * leaves the seller. The chosen one is marked; tapping one reports it with the item's position.
 */
public class SSProductsAdapter extends RecyclerView.Adapter<SSProductsAdapter.Holder> {

    /**
     * itemPosition is the value passed to the constructor, and productPosition is the row's
     * adapter position at the moment of the tap.
     */
    public interface OnProductClickListener {
        void onProductSelect(int itemPosition, int productPosition, MyItemsSaleProducts product);
    }

    private final Context context;
    /**
     * The owning item's position in the outer list is fixed for this adapter's life, so the outer
     * adapter must build a new one whenever that position can change.
     */
    private final int itemPosition;
    private final List<MyItemsSaleProducts> products;
    private final OnProductClickListener listener;

    public SSProductsAdapter(Context context, int itemPosition, List<MyItemsSaleProducts> products, OnProductClickListener listener) {
        this.context = context;
        this.itemPosition = itemPosition;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSuperSaleAvailableReductionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyItemsSaleProducts product = products.get(position);
        // The row text is the title, then the reduction percent in parentheses, then the seller
        // payout as formatted by MyItemRowHolder.money, as in "Gold (20%) " followed by the
        // payout.
        holder.binding.tvSaleDiscount.setText(product.getTitle() + " (" + product.getReduction() + "%) "
                + MyItemRowHolder.money(product.getSellerPayout()));
        // A row shows as selected when the user chose it locally or when the status reads
        // approved, compared without regard to case.
        holder.binding.cbStatus.setSelected(product.isUserSelected() || "approved".equalsIgnoreCase(product.getStatus()));
        // The position is read at tap time rather than at bind time, so it follows rows that moved
        // since binding, while the product passed on is the one bound here.
        holder.binding.getRoot().setOnClickListener(v -> listener.onProductSelect(itemPosition, holder.getAdapterPosition(), product));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSuperSaleAvailableReductionBinding binding;

        Holder(ItemSuperSaleAvailableReductionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
