/*
 * Binds sold, paid rows with the shared row holder and adds one action: tapping the photo passes
 * the item's id to the listener's openSPP. No button or note is set here, and the header and
 * footer hooks do nothing.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.sold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

/**
 * Sold items the seller has been paid for; tapping a photo opens the product.
 */
public class ItemPaidAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {

    public interface OnItemPaidClickListener {
        void openSPP(String productId);
    }

    private final OnItemPaidClickListener listener;

    public ItemPaidAdapter(Context context, OnItemPaidClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public MyItemRowHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyItemRowHolder(parent);
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        ItemNoEvent item = getData().get(position);
        holder.bindItem(context, item);
        // The listener is set on every bind, so a reused holder's photo opens the item it
        // currently shows.
        holder.itemImage.setOnClickListener(v -> listener.openSPP(item.getId()));
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
