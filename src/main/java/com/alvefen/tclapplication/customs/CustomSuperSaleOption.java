package com.alvefen.tclapplication.customs;

/**
 * A super sale option of an item on the super sale screens. ItemNoEvent only names it as the type
 * of its (unused) option list; its members come with those screens.
 */
public class CustomSuperSaleOption {
}
