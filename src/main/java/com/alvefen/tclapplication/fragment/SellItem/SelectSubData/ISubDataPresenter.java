/*
 * Two requests that take a token: an auto-quotation rule check, and sub data from a step.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

public interface ISubDataPresenter {
    void checkAutoQuotationRule(String token, String categoryId, String brandId);

    void getSubData(String token, int fromStep);
}
