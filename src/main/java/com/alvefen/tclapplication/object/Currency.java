/*
 * Keeps a name, code and rate fixed at construction; only the code can be read back, through
 * getCode.
 */
package com.alvefen.tclapplication.object;

/**
 * One entry of the stored currency list: its display name, code and rate.
 */
public class Currency {
    private String name;
    private String code;
    private double rate;

    public Currency(String name, String code, double rate) {
        this.name = name;
        this.code = code;
        this.rate = rate;
    }

    public String getCode() {
        return code;
    }
}
