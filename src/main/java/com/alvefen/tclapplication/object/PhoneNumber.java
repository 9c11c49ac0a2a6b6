package com.alvefen.tclapplication.object;

public class PhoneNumber {
    private String AE;
    private String hk;
    private String IN;
    private String SA;
    private String REST;

    public String getAE() {
        return AE;
    }

    public String getHk() {
        return hk;
    }

    public String getIN() {
        return IN;
    }

    public String getSA() {
        return SA;
    }

    public String getREST() {
        return REST;
    }

}
