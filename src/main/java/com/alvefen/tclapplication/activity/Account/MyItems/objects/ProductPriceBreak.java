package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import java.io.Serializable;

/**
 * The breakdown of an item's price ("product_price_breakup"). Part of ItemNoEvent; its fields come with the
 * My items screens that read them.
 */
public class ProductPriceBreak implements Serializable {
}
