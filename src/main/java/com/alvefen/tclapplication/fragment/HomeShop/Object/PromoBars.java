package com.alvefen.tclapplication.fragment.HomeShop.Object;

import java.util.ArrayList;
import java.util.List;

public class PromoBars {
    private List topBarTitle;
    private List promotionalBanner;

    // NESTED PromoGenericObject
    // NESTED List
    public List getTopBarTitle() {
        return topBarTitle;
    }

    public List getPromotionalBanner() {
        return promotionalBanner;
    }

}
