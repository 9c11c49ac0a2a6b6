package com.alvefen.tclapplication.fragment.my_account.MyAlert.FollowPriceReduction;

/**
 * A page of followed price reductions (my-accounts/{id}/all-price-reduction-follow); its fields
 * come with the alerts screen.
 */
public class PriceReductionResponse {
}
