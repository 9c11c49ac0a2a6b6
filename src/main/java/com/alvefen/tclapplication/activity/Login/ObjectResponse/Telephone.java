package com.alvefen.tclapplication.activity.Login.ObjectResponse;

public class Telephone {
    private boolean primary;
    private String dialCode;
    private String phone;

    public boolean isPrimary() {
        return primary;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getPhone() {
        return phone;
    }

}
