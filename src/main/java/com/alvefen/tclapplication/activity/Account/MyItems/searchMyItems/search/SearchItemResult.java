/*
 * Gson model of a search hit that adds the list name and a 75-day flag to ItemNoEvent.
 * getTargetType maps the list name to the page number that ItemResultAdapter switches on. That
 * mapping is the only link between the server's text and the adapter's branches.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemType;

/**
 * An item found by a my-items search: the item with the list it is in ("item_type") and whether
 * it has been listed for 75 days or more.
 */
public class SearchItemResult extends ItemNoEvent {
    @SerializedName("item_type")
    @Expose
    private String itemType;
    @SerializedName("is_75d")
    @Expose
    private boolean is75D;

    public boolean isIs75D() {
        return is75D;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * The page of My items the item is on, numbered as the MY_ITEM_TYPE of the pager (0 awaiting
     * quotation ... 13 withdrawn), 14 for the archive and 15 to 17 for the super sale tabs.
     */
    public TargetType getTargetType(Context context) {
        // The index in this array is the page number, so its order must match MY_ITEM_TYPE and
        // ItemResultAdapter's constants. For example, an itemType equal to PAYMENT_READY's text
        // gives 10.
        MyItemType.MyItem[] order = {
                MyItemType.MyItem.AWAITING_QUOTATION, MyItemType.MyItem.QUOTATION_READY,
                MyItemType.MyItem.UNACCEPTED_ITEMS, MyItemType.MyItem.PENDING_PICKUP,
                MyItemType.MyItem.IN_PROCESS, MyItemType.MyItem.TO_BE_RETURNED,
                MyItemType.MyItem.ON_SALE, MyItemType.MyItem.UNDER_PRICE_REDUCTION,
                MyItemType.MyItem.BUYER_OFFER, MyItemType.MyItem.PAYMENT_NOT_READY,
                MyItemType.MyItem.PAYMENT_READY, MyItemType.MyItem.PAID,
                MyItemType.MyItem.RETURNED, MyItemType.MyItem.WITHDRAWN,
                MyItemType.MyItem.ARCHIVED, MyItemType.MyItem.SS_PENDING_ACTION,
                MyItemType.MyItem.SS_APPROVAL, MyItemType.MyItem.SS_REJECT};
        for (int i = 0; i < order.length; i++) {
            // Compares against each value's toString, so the server text must match exactly, case
            // included. A null itemType matches nothing.
            if (order[i].toString().equals(itemType)) {
                return new TargetType(i);
            }
        }
        // No match gives -1, which matches no case in ItemResultAdapter's switch, so the row gets
        // no actions.
        return new TargetType(-1);
    }

    /**
     * Wraps the page number; it can only be created from this package.
     */
    public static class TargetType {
        private final int type;

        TargetType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
