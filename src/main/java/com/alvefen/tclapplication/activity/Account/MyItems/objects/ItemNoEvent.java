/*
 * Holds one item record read from server JSON through Gson field annotations, together with a few
 * client-side state flags such as focus, detail expansion, selected option position, approval
 * choice, donation flag and cash-buy status. Many server amounts arrive as strings. The numeric
 * getters parse them on every call: checkEmptyNumber turns null or empty into "0", and a parse
 * failure prints the stack trace and returns a fallback, which is -1 for the product payout and
 * old payout and 0 for the rest. getSuperSaleOptions changes the list it returns, and
 * isShouldShowReductionPrice reads the logged-in user from application storage on each call.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleResult;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomSuperSaleOption;
import com.alvefen.tclapplication.object.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemNoEvent implements Serializable {

  /**
   * Key strings, each equal to its own constant name, so changing the text changes the key.
   */
  public static final String ITEM_PAGER_NUMBER = "ITEM_PAGER_NUMBER";
  public static final String ITEM_NO_EVENT_TYPE = "ITEM_NO_EVENT_TYPE";
  public static final String ITEM_NO_EVENT_COUNT = "ITEM_NO_EVENT_COUNT";

  /**
   * The two cash-buy status labels; OPTIN_FOR_CB is also the starting value of cashBuyStatus.
   */
  public static final String OPTIN_FOR_CB = "Opted for Cash Buy";
  public static final String DID_NOT_OPT = "Did not Opt";
  /**
   * Item state codes, distinct ints from UNKNOWN = -1 up to SUPER_SALE_REJECTED = 11; nothing in
   * this class reads them, so a new code only needs to stay distinct.
   */
  public static final int UNKNOWN = -1;
  public static final int UNACCEPTED_ITEM = 0;
  public static final int PENDING_PICKUP_ITEM = 1;
  public static final int IN_PROCESS_ITEM = 2;
  public static final int RETURNED_ITEM = 3;
  public static final int WITHDRAWN_ITEM = 4;
  public static final int ARCHIVED_ITEM = 5;
  public static final int PAYMENT_READY = 6;
  public static final int PAYMENT_NOT_READY = 7;
  public static final int TO_BE_RETURNED = 8;
  public static final int SUPER_SALE_PENDING_ACTION = 9;
  public static final int SUPER_SALE_APPROVED = 10;
  public static final int SUPER_SALE_REJECTED = 11;

  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("images")
  @Expose
  private List<Image> images = null;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("proposal_id")
  @Expose
  private String proposalId;
  @SerializedName("published_date")
  @Expose
  private String publishedDate;
  /**
   * Amounts such as this are kept as the raw server text and parsed each time their getter runs,
   * so a bad value fails quietly on every read instead of once at parse time.
   */
  @SerializedName("product_payout")
  @Expose
  private String productPayout;
  @SerializedName("payout_low")
  @Expose
  private String payoutLow;
  @SerializedName("payout_high")
  @Expose
  private String payoutHigh;
  /**
   * The same text is read two ways: getPaymentRequested parses it as a long and isPaymentRequested
   * as a boolean, so "true" gives 0 from the first and true from the second.
   */
  @Expose
  @SerializedName("payment_requested")
  private String paymentRequested;
  @Expose
  @SerializedName("payment_requested_time")
  private long paymentRequestedTime;

  @Expose
  @SerializedName("product_payout_percent")
  private String productPayoutPercent;
  @Expose
  @SerializedName("currency_paid")
  private String currency_paid;
  @Expose
  @SerializedName("paid_amount")
  private String paid_amount;

  @Expose
  @SerializedName("product_current_payout")
  private String productCurrentPayout;
  @Expose
  @SerializedName("payment_made")
  private String paymentMade;
  @Expose
  @SerializedName("requested_payout")
  private String requestedPayout;
  @Expose
  @SerializedName("requested_payout_id")
  private String requestedPayoutId;
  /**
   * Only the first quote is consulted, by getStatus.
   */
  @Expose
  @SerializedName("quotes")
  private List<ItemQuote> quotes;
  @Expose
  @SerializedName("product_selling_price")
  private String productSellingPrice;
  @Expose
  @SerializedName("charity_percent")
  private String charityPercent;
  @Expose
  @SerializedName("returned_note")
  private String returnedNote;
  @Expose
  @SerializedName("no_quote_reason")
  private String noQuoteReason;
  @Expose
  @SerializedName("return_reason")
  private String returnReason;
  @Expose
  @SerializedName("request_remain_days")
  private int requestRemainDays;
  @Expose
  @SerializedName("buyer_remain_hours")
  private int buyerRemainHours;
  @Expose
  @SerializedName("purchase_invoice")
  private String purchaseInvoice;
  @Expose
  @SerializedName("valid_till")
  private long validTill;
  @Expose
  @SerializedName("show_return_my_item")
  private boolean showReturnMyItem;
  /**
   * Has no Gson annotations, so with an Expose-only Gson it is set only through setFocused; it is
   * not transient, so Java serialization still carries it.
   */
  private boolean isFocused;
  @Expose
  @SerializedName("old_payout_low")
  private String oldPayoutLow;
  @Expose
  @SerializedName("old_payout_high")
  private String oldPayoutHigh;
  @Expose
  @SerializedName("promo_quote")
  private int promoQuote;
  @Expose
  @SerializedName("product_old_payout")
  private String productOldPayout;

  @Expose
  @SerializedName("saleProduct")
  private SaleProduct saleProduct;

  @Expose
  @SerializedName("saleProducts")
  private List<MyItemsSaleProducts> saleProducts;

  /**
   * Filled from the "more_super_sales" key; getSuperSaleOptions prunes this list in place.
   */
  @Expose
  @SerializedName("more_super_sales")
  private ArrayList<SuperSaleResult> superSaleResults;

  /**
   * Super-sale payouts come as JSON numbers and are stored as doubles, left at 0.0 when the key is
   * absent.
   */
  @Expose
  @SerializedName("product_payout_super_sale")
  private double productPayoutSuperSale;

  @Expose
  @SerializedName("product_payout_super_sale_low")
  private double productPayoutSuperSaleLow;

  @Expose
  @SerializedName("product_payout_super_sale_high")
  private double productPayoutSuperSaleHigh;

  @Expose
  @SerializedName("product")
  private Product product;

  @Expose
  @SerializedName("cashbuy_quote_id")
  private int cashbuyQuoteId;

  /**
   * Parsed to a double by getCashbuyPrice rather than stored as a number.
   */
  @Expose
  @SerializedName("cashbuy_price")
  private String cashbuyPrice;

  @SerializedName("reduction_type")
  @Expose
  private String reductionType;

  @SerializedName("product_code")
  @Expose
  private String productCode;

  @SerializedName("submitted_from")
  @Expose
  private String submittedFrom;

  @SerializedName("initial_listing_price")
  @Expose
  private String initialListingPrice;

  @SerializedName("new_discount_percentage")
  @Expose
  private int newDiscountPercentage;

  @SerializedName("new_product_payout")
  @Expose
  private String newProductPayout;

  @SerializedName("new_discount_note")
  @Expose
  private String newDiscountNote;

  @SerializedName("published_for_days")
  @Expose
  private String published_for_days;

  @SerializedName("label_for_older_items_image")
  @Expose
  private String label_for_older_items_image;

  @SerializedName("product_price_breakup")
  @Expose
  private ProductPriceBreak product_price_breakup;

  @SerializedName("delay_pr_learn_more_popup")
  @Expose
  private DelayPRLearnMorePopup delayPRLearnMorePopup;

  @SerializedName("next_pr_details")
  @Expose
  private NextPRDetail nextPRDetail;

  @SerializedName("pe_payout_low")
  @Expose
  private double pePayoutLow;

  @SerializedName("pe_payout_high")
  @Expose
  private double pePayoutHigh;

  @SerializedName("product_price_details")
  @Expose
  private ProductPriceDetails product_price_details;

  @SerializedName("lapse_timer_msg")
  @Expose
  private String lapse_timer_msg;

  @SerializedName("offer_status")
  @Expose
  private String offer_status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Client-side flag with no JSON mapping; it starts false.
   */
  private boolean isOpenDonation;

  /**
   * Starts as OPTIN_FOR_CB on every construction, so an item reads as opted in until
   * setCashBuyStatus stores DID_NOT_OPT or another label.
   */
  private String cashBuyStatus = OPTIN_FOR_CB;

  public String getCashBuyStatus() {
    return cashBuyStatus;
  }

  public void setCashBuyStatus(String cashBuyStatus) {
    this.cashBuyStatus = cashBuyStatus;
  }

  private List<CustomSuperSaleOption> saleOptions = null;

  /**
   * Holds -1 until setSelectedOptionPosition stores a position, and -1 is outside any list index.
   */
  private int preSelectedOptionPosition = -1;

  private boolean approveSelected = false;

  public int getCashbuyQuoteId() {
    return cashbuyQuoteId;
  }

  public void setCashbuyQuoteId(int cashbuyQuoteId) {
    this.cashbuyQuoteId = cashbuyQuoteId;
  }

  /**
   * Example: "12.5" gives 12.5, null or "" gives 0.0 through checkEmptyNumber, and "abc" throws
   * NumberFormatException, which is caught here and gives 0.
   */
  public double getCashbuyPrice() {
    try {
      return Double.parseDouble(checkEmptyNumber(cashbuyPrice));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public void setCashbuyPrice(String cashbuyPrice) {
    this.cashbuyPrice = cashbuyPrice;
  }


  /**
   * Only a cache of the last result: isShouldShowReductionPrice overwrites it on every call.
   */
  private boolean shouldShowReductionPrice;

  public boolean isShouldShowReductionPrice() {
    // Inverts the logged-in user's opt-in flag, so a user who opted in to managing prices gets
    // false and one who did not gets true.
    shouldShowReductionPrice = !MyApplication.getUserStorage().getLoggedUser().isOptInManagePrices();
    return shouldShowReductionPrice;
  }

  public String getPublishedDate() {
    return publishedDate;
  }

  public void setPublishedDate(String publishedDate) {
    this.publishedDate = publishedDate;
  }

  /**
   * Returns the unparsed text, which lets a caller tell a missing value (null) from a real "0".
   */
  public String getProductOldPayoutString() {
    return productOldPayout;
  }

  /**
   * Falls back to -1 only for malformed text; null or "" still parses as 0.0, so -1 separates bad
   * input from absent input.
   */
  public double getProductOldPayout() {
    try {
      return Double.parseDouble(checkEmptyNumber(productOldPayout));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return -1;
  }

  public String getProductPayoutPercent() {
    return productPayoutPercent;
  }

  public String getCurrency_paid() {
    return currency_paid;
  }

  public String getPaid_amount() {
    return paid_amount;
  }

  public SaleProduct getSaleProduct() {
    return saleProduct;
  }

  public Product getProduct() {
    return product;
  }

  public boolean isOpenDonation() {
    return isOpenDonation;
  }

  public void setOpenDonation(boolean openDonation) {
    isOpenDonation = openDonation;
  }

  public long getValidTill() {
    return validTill;
  }

  public String getPurchaseInvoice() {
    return purchaseInvoice;
  }

  public String getId() {
    return id;
  }

  public boolean isFocused() {
    return isFocused;
  }

  public String getName() {
    return name;
  }

  public List<Image> getImages() {
    return images;
  }

  public String getProposalId() {
    return proposalId;
  }

  /**
   * Maps null or "" to "0" so the parsers return zero for missing fields instead of throwing;
   * whitespace such as " " is not empty and still fails to parse.
   */
  private String checkEmptyNumber(String value) {
    return value == null || value.isEmpty() ? "0":value;
  }

  /**
   * Same fallbacks as getProductOldPayout: "" gives 0.0, "abc" gives -1, "40" gives 40.0.
   */
  public double getProductPayout() {
    try {
      return Double.parseDouble(checkEmptyNumber(productPayout));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return -1;
  }

  /**
   * Low and high payouts both fall back to 0 on malformed text, so a bad value and a missing value
   * look the same to callers.
   */
  public double getPayoutLow() {
    try {
      return Double.parseDouble(checkEmptyNumber(payoutLow));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public double getPayoutHigh() {
    try {
      return Double.parseDouble(checkEmptyNumber(payoutHigh));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  /**
   * Long.parseLong rejects decimals and words, so "1.5" or "true" end in the catch and return 0.
   */
  public long getPaymentRequested() {
    try {
      return Long.parseLong(checkEmptyNumber(paymentRequested));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  /**
   * Null and empty are checked first and give false; otherwise Boolean.parseBoolean gives true
   * only for "true" in any letter case, so "1" or "yes" give false.
   */
  public boolean isPaymentRequested() {
    if(paymentRequested == null || paymentRequested.isEmpty()) return false;
    try {
      return Boolean.parseBoolean(paymentRequested);
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Parsed as a long, so a decimal such as "12.5" returns 0.
   */
  public long getPaymentMade() {
    try {
      return Long.parseLong(checkEmptyNumber(paymentMade));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  /**
   * Requested, current and selling amounts all parse as doubles and fall back to 0.
   */
  public double getRequestedPayout() {
    try {
      return Double.parseDouble(checkEmptyNumber(requestedPayout));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public double getCurrentPayout() {
    try {
      return Double.parseDouble(checkEmptyNumber(productCurrentPayout));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public double getProductSellingPrice() {
    try {
      return Double.parseDouble(checkEmptyNumber(productSellingPrice));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  /**
   * Returns "" when quotes is null or empty, otherwise the status of the first quote only.
   */
  public String getStatus() {
    if (quotes == null || quotes.size() <= 0) return "";

    return quotes.get(0).getStatus();
  }

  /**
   * Integer.parseInt rejects decimals, so "10.5" returns 0 while "10" returns 10.
   */
  public int getCharityPercent() {
    try {
      return Integer.parseInt(checkEmptyNumber(charityPercent));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public String getReturnedNote() {
    return returnedNote;
  }

  public int getRequestRemainDays() {
    return requestRemainDays;
  }

  public int getBuyerRemainHours() {
    return buyerRemainHours;
  }

  public String getRequestedPayoutId() {
    return requestedPayoutId;
  }

  public boolean isShowReturnMyItem() {
    return showReturnMyItem;
  }

  public String getReturnReason() {
    return returnReason;
  }

  public String getNoQuoteReason() {
    return noQuoteReason;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setImages(List<Image> images) {
    this.images = images;
  }

  public void setProposalId(String proposalId) {
    this.proposalId = proposalId;
  }

  public void setProductPayout(String productPayout) {
    this.productPayout = productPayout;
  }

  public void setPaymentRequested(String paymentRequested) {
    this.paymentRequested = paymentRequested;
  }

  public void setProductSellingPrice(String productSellingPrice) {
    this.productSellingPrice = productSellingPrice;
  }

  public void setRequestedPayoutId(String requestedPayoutId) {
    this.requestedPayoutId = requestedPayoutId;
  }

  public void setShowReturnMyItem(boolean showReturnMyItem) {
    this.showReturnMyItem = showReturnMyItem;
  }

  public void setFocused(boolean focused) {
    isFocused = focused;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setValidTill(long validTill) {
    this.validTill = validTill;
  }

  public void setCharityPercent(String charityPercent) {
    this.charityPercent = charityPercent;
  }

  public double getProductPayoutSuperSale() {
    return productPayoutSuperSale;
  }

  public void setProductPayoutSuperSale(double productPayoutSuperSale) {
    this.productPayoutSuperSale = productPayoutSuperSale;
  }

  public long getPaymentRequestedTime() {
    return paymentRequestedTime;
  }

  public void setPaymentRequestedTime(long paymentRequestedTime) {
    this.paymentRequestedTime = paymentRequestedTime;
  }

  /**
   * Old payout bounds fall back to 0, unlike getProductOldPayout, which gives -1.
   */
  public double getOldPayoutLow() {
    try {
      return Double.parseDouble(checkEmptyNumber(oldPayoutLow));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public double getOldPayoutHigh() {
    try {
      return Double.parseDouble(checkEmptyNumber(oldPayoutHigh));
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return 0;
  }

  public int getPromoQuote() {
    return promoQuote;
  }

  /**
   * Removes from the stored list the first result whose id equals the sale product's sale id, then
   * returns that same list, which may be null. Example: ids [A, B, C] with sale id B leave [A, C]
   * stored; a second call removes nothing more unless B appeared twice. saleProduct and its sale
   * id must be set whenever the list is non-empty, because both are dereferenced for each entry
   * checked.
   */
  public ArrayList<SuperSaleResult> getSuperSaleOptions() {
    if(superSaleResults != null && superSaleResults.size() > 0){
      for (int i=0;i<superSaleResults.size();i++) {
        if(getSaleProduct().getSaleId().equals(superSaleResults.get(i).getId())){
          // Stopping right after the removal avoids the index shift that would skip the next
          // entry.
          superSaleResults.remove(i);
          break;
        }
      }
    }
    return superSaleResults;
  }

  public int getSelectedOptionPosition() {
    return preSelectedOptionPosition;
  }

  public void setSelectedOptionPosition(int preSelectedOptionPosition) {
    this.preSelectedOptionPosition = preSelectedOptionPosition;
  }

  /**
   * Client-side expand flag with no JSON mapping; it starts collapsed (false).
   */
  private boolean isDetailExpand = false;

  public boolean isDetailExpand() {
    return isDetailExpand;
  }

  public void setDetailExpand(boolean detailExpand) {
    isDetailExpand = detailExpand;
  }

  public boolean isApproveSelected() {
    return approveSelected;
  }

  public void setApproveSelected(boolean approveSelected) {
    this.approveSelected = approveSelected;
  }

  public double getProductPayoutSuperSaleLow() {
    return productPayoutSuperSaleLow;
  }

  public double getProductPayoutSuperSaleHigh() {
    return productPayoutSuperSaleHigh;
  }

  public String getReductionType() {
    return reductionType;
  }

  public void setReductionType(String reductionType) {
    this.reductionType = reductionType;
  }

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  public List<MyItemsSaleProducts> getSaleProducts() {
    return saleProducts;
  }

  public void setSaleProducts(List<MyItemsSaleProducts> saleProducts) {
    this.saleProducts = saleProducts;
  }

  public String getSubmittedFrom() {
    return submittedFrom;
  }

  public void setSubmittedFrom(String submittedFrom) {
    this.submittedFrom = submittedFrom;
  }

  public String getInitialListingPrice() {
    return initialListingPrice;
  }

  public void setInitialListingPrice(String initialListingPrice) {
    this.initialListingPrice = initialListingPrice;
  }

  public int getNewDiscountPercentage() {
    return newDiscountPercentage;
  }

  public void setNewDiscountPercentage(int newDiscountPercentage) {
    this.newDiscountPercentage = newDiscountPercentage;
  }

  public String getNewProductPayout() {
    return newProductPayout;
  }

  public void setNewProductPayout(String newProductPayout) {
    this.newProductPayout = newProductPayout;
  }

  public String getNewDiscountNote() {
    return newDiscountNote;
  }

  public void setNewDiscountNote(String newDiscountNote) {
    this.newDiscountNote = newDiscountNote;
  }

  public String getLabel_for_older_items_image() {
    return label_for_older_items_image;
  }

  public void setLabel_for_older_items_image(String label_for_older_items_image) {
    this.label_for_older_items_image = label_for_older_items_image;
  }

  public ProductPriceBreak getProduct_price_breakup() {
    return product_price_breakup;
  }

  public void setProduct_price_breakup(ProductPriceBreak product_price_breakup) {
    this.product_price_breakup = product_price_breakup;
  }

  public String getPublished_for_days() {
    return published_for_days;
  }

  public void setPublished_for_days(String published_for_days) {
    this.published_for_days = published_for_days;
  }

  public DelayPRLearnMorePopup getDelayPRLearnMorePopup() {
    return delayPRLearnMorePopup;
  }

  public void setDelayPRLearnMorePopup(DelayPRLearnMorePopup delayPRLearnMorePopup) {
    this.delayPRLearnMorePopup = delayPRLearnMorePopup;
  }

  public NextPRDetail getNextPRDetail() {
    return nextPRDetail;
  }

  public void setNextPRDetail(NextPRDetail nextPRDetail) {
    this.nextPRDetail = nextPRDetail;
  }

  public double getPePayoutLow() {
    return pePayoutLow;
  }

  public void setPePayoutLow(double pePayoutLow) {
    this.pePayoutLow = pePayoutLow;
  }

  public double getPePayoutHigh() {
    return pePayoutHigh;
  }

  public void setPePayoutHigh(double pePayoutHigh) {
    this.pePayoutHigh = pePayoutHigh;
  }

  public ProductPriceDetails getProduct_price_details() {
    return product_price_details;
  }

  public void setProduct_price_details(ProductPriceDetails product_price_details) {
    this.product_price_details = product_price_details;
  }

  public String getLapse_timer_msg() {
    return lapse_timer_msg;
  }

  public void setLapse_timer_msg(String lapse_timer_msg) {
    this.lapse_timer_msg = lapse_timer_msg;
  }

  public String getOffer_status() {
    return offer_status;
  }

  public void setOffer_status(String offer_status) {
    this.offer_status = offer_status;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
