/*
 * Holds one applied filter as the product list's chips show it. The id, type, name and key are
 * fixed at construction. Only sizeName can change; when it is set and not empty, the chip shows it
 * in front of the name.
 */
package com.alvefen.tclapplication.activity.MultipleProduct;

/**
 * A filter applied to the product list, shown as a chip that takes it off: its value id, its
 * kind (2 category, 3 brand, 4 colour, 5 price, 6 condition, 7 size, 8 in stock, 9 clear all, 1 a
 * filter of the multi-filter screen), the name shown and the filter key it belongs to.
 */
public class FilterCreteria {
    private final String id;
    private final int type;
    private final String name;
    private final String key;
    /**
     * Optional text put before the chip's name: sizeName "EU" with name "42" shows as "EU 42".
     */
    private String sizeName;

    public FilterCreteria(String id, int type, String name, String key) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }
}
