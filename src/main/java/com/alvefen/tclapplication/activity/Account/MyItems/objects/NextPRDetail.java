package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import java.io.Serializable;

/**
 * The item's next scheduled price reduction ("next_pr_details"). Part of ItemNoEvent; its fields come with the
 * My items screens that read them.
 */
public class NextPRDetail implements Serializable {
}
