package com.alvefen.tclapplication.object.product;

public class ShareLink {
}
