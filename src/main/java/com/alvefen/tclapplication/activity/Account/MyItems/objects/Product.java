package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import java.io.Serializable;

/**
 * The listed product of an item ("product"). Part of ItemNoEvent; its fields come with the
 * My items screens that read them.
 */
public class Product implements Serializable {
}
