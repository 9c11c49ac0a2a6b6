package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import java.io.Serializable;

/**
 * The learn-more popup about a delayed price reduction ("delay_pr_learn_more_popup"). Part of ItemNoEvent; its fields come with the
 * My items screens that read them.
 */
public class DelayPRLearnMorePopup implements Serializable {
}
