package com.alvefen.tclapplication.activity.Account.MyItems.objects;

/**
 * The body that updates a sell proposal (proposals/{id}); its fields come with the My items screens
 * that send it.
 */
public class ProposalRequestUpdate {
}
