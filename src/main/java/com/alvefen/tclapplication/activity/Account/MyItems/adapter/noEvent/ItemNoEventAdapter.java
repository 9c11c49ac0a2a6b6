/*
 * Binds the rows of one no-action item list, where the list type is fixed when the adapter is
 * built. Every row is bound the same way through the shared row holder. Only the note under a row
 * depends on the type, and each of three type values reads its reason from a different field of
 * the item.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.noEvent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

/**
 * Items the seller has nothing to do about (unaccepted, pending pickup, in process, returned,
 * withdrawn, to be returned, archived), with the reason the server gives for unaccepted and
 * returned ones. type is the ITEM_NO_EVENT_TYPE of the list.
 */
public class ItemNoEventAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {
    /**
     * Only these three type values give a row a note. The constructor does not check type against
     * them.
     */
    private static final int UNACCEPTED = 0;
    private static final int RETURNED = 3;
    private static final int TO_BE_RETURNED = 8;

    private final int type;

    public ItemNoEventAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public MyItemRowHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyItemRowHolder(parent);
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        // position is used directly as an index into getData(), so it counts data rows only.
        ItemNoEvent item = getData().get(position);
        holder.bindItem(context, item);
        // There is no default branch. For any other type, this adapter sets no note on the row.
        switch (type) {
            case UNACCEPTED:
                holder.setNote(item.getNoQuoteReason());
                break;
            case RETURNED:
                holder.setNote(item.getReturnedNote());
                break;
            case TO_BE_RETURNED:
                holder.setNote(item.getReturnReason());
                break;
        }
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
