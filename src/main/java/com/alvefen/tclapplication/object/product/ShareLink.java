/*
 * A Serializable type with no fields, so an instance carries no data of its own.
 */
package com.alvefen.tclapplication.object.product;

import java.io.Serializable;

public class ShareLink implements Serializable {
}
