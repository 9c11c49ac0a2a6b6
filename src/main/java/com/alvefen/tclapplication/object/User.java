/*
 * Holds one user's account and profile values in plain fields. They are filled either through the
 * seventeen-argument constructor or field by field through setters after the empty constructor.
 * Most values are text, while id, status, shippingCountry and tlcManagePrices are ints and
 * createdAt is a long. The only logic is isOptInManagePrices, which reads tlcManagePrices as a
 * flag.
 */
package com.alvefen.tclapplication.object;

public class User {
    private String firstName;
    private String lastName;
    /**
     * Held as text rather than a date type, so no format is checked here.
     */
    private String dateOfBrith;
    private String brandIds;
    private String nationalityId;
    private String password;
    private String email;
    /**
     * Defaults to 0 when the empty constructor is used and setId is never called.
     */
    private int id;
    private String address;
    private String currentPayment;
    private String paymentDetails;
    private String vatRegister;
    /**
     * Stored and returned as an int, with no checks or named values in this class.
     */
    private int status;
    private String currency;
    private String telephone;
    private String gender;
    private String userType;
    /**
     * showIqma and iqma are independent: one is a boolean, the other the stored text, and setting
     * one leaves the other as it was.
     */
    private boolean showIqma;
    private String iqma;
    private String externalPaymentMethods;
    /**
     * Kept as an int rather than a boolean. getTlcManagePrices returns the raw value, while
     * isOptInManagePrices turns it into yes or no.
     */
    private int tlcManagePrices;
    private boolean userConsent;
    /**
     * A long, so it can hold values beyond int range. It stays 0 until setCreatedAt is called.
     */
    private long createdAt;
    private int shippingCountry;

    public User() {
    }

    /**
     * The parameters come in a different order from the field declarations, and many adjacent ones
     * are Strings, so swapped arguments still compile. Check the order by name. Fields that are
     * not parameters keep their defaults: password, iqma and externalPaymentMethods stay null,
     * showIqma and userConsent stay false, and tlcManagePrices and createdAt stay 0. A User built
     * this way therefore reports isOptInManagePrices false until setTlcManagePrices(1) is called.
     */
    public User(int id, String email, String firstName, String lastName, String dateOfBrith, String brandIds,
                String nationalityId, String address, String telephone, String currentPayment,
                String paymentDetails, String vatRegister, String gender, int status, String currency,
                int shippingCountry, String userType) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBrith = dateOfBrith;
        this.brandIds = brandIds;
        this.nationalityId = nationalityId;
        this.address = address;
        this.telephone = telephone;
        this.currentPayment = currentPayment;
        this.paymentDetails = paymentDetails;
        this.vatRegister = vatRegister;
        this.gender = gender;
        this.status = status;
        this.currency = currency;
        this.shippingCountry = shippingCountry;
        this.userType = userType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBrith(String dateOfBrith) {
        this.dateOfBrith = dateOfBrith;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCurrentPayment(String currentPayment) {
        this.currentPayment = currentPayment;
    }

    public void setPaymentDetails(String paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setVatRegister(String vatRegister) {
        this.vatRegister = vatRegister;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setShowIqma(boolean showIqma) {
        this.showIqma = showIqma;
    }

    public void setIqma(String iqma) {
        this.iqma = iqma;
    }

    public void setExternalPaymentMethods(String externalPaymentMethods) {
        this.externalPaymentMethods = externalPaymentMethods;
    }

    public int getId() {
        return id;
    }

    public void setTlcManagePrices(int tlcManagePrices) {
        this.tlcManagePrices = tlcManagePrices;
    }

    public void setUserConsent(boolean userConsent) {
        this.userConsent = userConsent;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isUserConsent() {
        return userConsent;
    }

    public String getExternalPaymentMethods() {
        return externalPaymentMethods;
    }

    public String getIqma() {
        return iqma;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBrith() {
        return dateOfBrith;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getGender() {
        return gender;
    }

    public int getShippingCountry() {
        return shippingCountry;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public String getVatRegister() {
        return vatRegister;
    }

    public int getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUserType() {
        return userType;
    }

    public int getTlcManagePrices() {
        return tlcManagePrices;
    }

    public boolean isShowIqma() {
        return showIqma;
    }

    public void setShippingCountry(int shippingCountry) {
        this.shippingCountry = shippingCountry;
    }

    /**
     * The user lets the app manage the prices of their items (manage_your_prices is 1).
     */
    public boolean isOptInManagePrices() {
        // Any other value gives false, such as the 0 left by the constructors, 2, or -1. For
        // example, tlcManagePrices 1 gives true and 0 gives false.
        return tlcManagePrices == 1;
    }
}
