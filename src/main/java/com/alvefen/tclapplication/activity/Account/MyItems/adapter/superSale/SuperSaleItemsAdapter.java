/*
 * Drives the item rows of a super sale tab. Each row gets a new SSProductsAdapter for its options
 * and, when the tab is selectable, a check box. Selection lives on the data objects: the item's
 * approveSelected flag, and each option's userSelected flag and status. choose keeps these in step
 * and marks at most one option per item. Subclasses call bindOptions from their bind with a
 * callback that runs after the check box changes, and the public update methods change the data
 * and then redraw the whole list.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProductReduction;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one super sale tab over the screen's own list: each row shows the item's super sale
 * options, and the seller chooses one option per item, or one reduction for all items at once.
 * An item counts as selected ("approve selected") while one of its options is chosen.
 */
abstract class SuperSaleItemsAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {
    /**
     * These status strings are written by choose; APPROVED is also what chosenProduct and
     * SSProductsAdapter read as chosen.
     */
    private static final String APPROVED = "approved";
    private static final String NOT_APPROVED = "not approved";

    /**
     * One listener is shared by every nested options adapter, so taps on any item's options reach
     * the same place.
     */
    private final SSProductsAdapter.OnProductClickListener productListener;

    SuperSaleItemsAdapter(Context context, List<ItemNoEvent> items, SSProductsAdapter.OnProductClickListener productListener) {
        super(context);
        this.productListener = productListener;
        setData(items);
    }

    @Override
    public MyItemRowHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyItemRowHolder(parent);
    }

    /** The item, its super sale options and, for a selectable tab, its check box. */
    void bindOptions(MyItemRowHolder holder, int position, boolean selectable, Runnable onSelected) {
        ItemNoEvent item = getData().get(position);
        holder.bindItem(context, item);
        List<MyItemsSaleProducts> products = item.getSaleProducts();
        if (products != null && !products.isEmpty()) {
            holder.rvOptions.setVisibility(View.VISIBLE);
            holder.rvOptions.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is built on each bind, since the item position it reports is
            // fixed when it is constructed.
            holder.rvOptions.setAdapter(new SSProductsAdapter(context, position, products, productListener));
        }
        if (selectable) {
            holder.cbSelectItem.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked, so restoring the state of a recycled row
            // does not fire the handler set for the previous item.
            holder.cbSelectItem.setOnCheckedChangeListener(null);
            holder.cbSelectItem.setChecked(item.isApproveSelected());
            holder.cbSelectItem.setOnCheckedChangeListener((button, checked) -> {
                item.setApproveSelected(checked);
                // Unchecking an item also clears its chosen option through choose with -1, while
                // checking it leaves its options as they are.
                if (!checked) {
                    choose(item, -1);
                }
                onSelected.run();
            });
        }
    }

    /** The chosen option of the item, or its first one when none is chosen. */
    MyItemsSaleProducts chosenProduct(ItemNoEvent item) {
        // With no options this returns null. Example: for options A (not approved) and B
        // (approved) it returns B; when neither is marked it returns A even though nothing was
        // chosen.
        if (item.getSaleProducts() == null || item.getSaleProducts().isEmpty()) {
            return null;
        }
        for (MyItemsSaleProducts product : item.getSaleProducts()) {
            if (product.isUserSelected() || APPROVED.equalsIgnoreCase(product.getStatus())) {
                return product;
            }
        }
        return item.getSaleProducts().get(0);
    }

    /**
     * A position of -1, or any position outside the list, unmarks every option and sets them all
     * to not approved; selectedOptionPosition stores the given position unchanged.
     */
    private static void choose(ItemNoEvent item, int productPosition) {
        List<MyItemsSaleProducts> products = item.getSaleProducts();
        for (int i = 0; products != null && i < products.size(); i++) {
            products.get(i).setUserSelected(i == productPosition);
            products.get(i).setStatus(i == productPosition ? APPROVED : NOT_APPROVED);
        }
        item.setSelectedOptionPosition(productPosition);
    }

    /** The product ids of the selected items. */
    public List<String> getSelectedDataList() {
        // Only the item ids are collected; each item's chosen option has to be read separately,
        // for example with chosenProduct.
        List<String> ids = new ArrayList<>();
        for (ItemNoEvent item : getData()) {
            if (item.isApproveSelected()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    public void clearSelectedDataList() {
        for (ItemNoEvent item : getData()) {
            item.setApproveSelected(false);
            // Every option is reset as well, so afterwards no item and no option is marked.
            choose(item, -1);
        }
        notifyDataSetChanged();
    }

    /** Chooses one option of one item, which selects the item. */
    public void updateItemProduct(int itemPosition, int productPosition) {
        ItemNoEvent item = getData().get(itemPosition);
        choose(item, productPosition);
        // The item is marked selected whatever productPosition was, and any option chosen earlier
        // in it is replaced.
        item.setApproveSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Chooses the given reduction in every item that offers it (only among the selected items
     * when onlySelected is set); the other items are left unselected.
     */
    void applyReduction(MyItemsSaleProductReduction reduction, boolean onlySelected) {
        for (ItemNoEvent item : getData()) {
            if (onlySelected && !item.isApproveSelected()) {
                continue;
            }
            // When several options share the reduction text, the last one wins, because the loop
            // keeps overwriting match.
            int match = -1;
            List<MyItemsSaleProducts> products = item.getSaleProducts();
            for (int i = 0; products != null && i < products.size(); i++) {
                if (products.get(i).getReduction() != null && products.get(i).getReduction().equalsIgnoreCase(reduction.getReduction())) {
                    match = i;
                }
            }
            // An item without the reduction gets -1, which clears any earlier choice and unselects
            // it. Example: two items offering 10 and 20 and a third offering only 30; applying 20
            // selects the first two and unselects the third.
            choose(item, match);
            item.setApproveSelected(match != -1);
        }
        notifyDataSetChanged();
    }

    /**
     * The header and footer need no work when they become visible.
     */
    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
