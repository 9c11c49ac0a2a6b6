/*
 * Wraps a single enum that pairs each list with its server key. Callers send the constant's
 * toString(), not name(), which would give the upper-case Java name.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

/**
 * The lists of the seller's items, one for each tab of the my-items pager and the archive. Each
 * constant's toString() is the "item_type" the server knows the list by.
 */
public class MyItemType {

  public enum MyItem {
    AWAITING_QUOTATION("awaiting_quotation"),
    QUOTATION_READY("quotation_ready"),
    UNACCEPTED_ITEMS("unaccepted_items"),
    PENDING_PICKUP("pending_pickup"),
    IN_PROCESS("in_process"),
    TO_BE_RETURNED("to_be_returned"),
    ON_SALE("on_sale"),
    UNDER_PRICE_REDUCTION("under_price_reduction"),
    BUYER_OFFER("buyer_offer"),
    PAYMENT_NOT_READY("payment_not_ready"),
    PAYMENT_READY("payment_ready"),
    PAID("paid"),
    RETURNED("returned"),
    WITHDRAWN("withdrawn"),
    ARCHIVED("archived"),
    SS_PENDING_ACTION("ss_pending_action"),
    SS_APPROVAL("ss_approval"),
    SS_REJECT("ss_reject");

    /**
     * Set once in the constructor; every constant has a different key.
     */
    private final String key;

    MyItem(String key) {
      this.key = key;
    }

    /**
     * Overridden so that string concatenation and String.valueOf give the key; for example ON_SALE
     * becomes "on_sale".
     */
    @Override
    public String toString() {
      return key;
    }
  }
}
