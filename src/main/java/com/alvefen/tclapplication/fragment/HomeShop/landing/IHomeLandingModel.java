/*
 * The network side of the landing page; results go to the view the implementation holds.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

public interface IHomeLandingModel {
    void getHomeLandingItems(String targetValue, String token, int requestCode);

    void getEditorPick(String token, String productIds, int requestCode);
}
