package com.alvefen.tclapplication.object;

public class UserTelephone {
    private String dialCode;
    private boolean primary;
    private boolean verified;
    private String phone;
    private String id;

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean getPrimary() {
        return primary;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getId() {
        return id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
