package com.alvefen.tclapplication.activity.SPPSearch;

/**
 * A block of the search screen's home (IAutoSearchModel.getSearchHome). Nothing in the app reads
 * its fields, so it declares none.
 */
public class AutoSearchItemDo {
}
