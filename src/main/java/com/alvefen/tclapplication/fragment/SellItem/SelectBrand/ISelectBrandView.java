/*
 * Gives BrandAdapter the full brand list and a final pass over each search result.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectBrand;

import com.alvefen.tclapplication.object.Brand;

import java.util.ArrayList;

public interface ISelectBrandView {
    ArrayList<Brand> recheckTopBrands(ArrayList<Brand> brands);

    ArrayList<Brand> getDefaultBrands();
}
