/*
 * Asks for the page's sections. Each call starts one asynchronous load, whose result comes back
 * through IHomeShopView with the same pos.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

public interface IHomeShopModel {
    void getPromoBars(String pageMenuId, int pos);

    void getMainBanner(String pageMenuId, int pos);

    void getCollectionList(String pageMenuId, int pos);

    void getEditorPick(String pageMenuId, int pos);

    /** The value propositions ("count on us"). */
    void getCountOnUs(int pos);
}
