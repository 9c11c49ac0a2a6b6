/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.alvefen.tclapplication.object;

public class Survey {
}
