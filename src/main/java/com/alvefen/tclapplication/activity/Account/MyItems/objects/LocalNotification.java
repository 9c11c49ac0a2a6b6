package com.alvefen.tclapplication.activity.Account.MyItems.objects;

/**
 * One notice of the seller service (is-in-promo-quote); its fields come with the screens that show it.
 */
public class LocalNotification {
}
