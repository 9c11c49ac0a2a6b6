package com.alvefen.tclapplication.object.product;

import java.io.Serializable;

public class ProductInformation implements Serializable {
}
