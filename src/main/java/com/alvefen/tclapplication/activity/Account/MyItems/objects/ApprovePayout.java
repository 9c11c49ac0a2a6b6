/*
 * Holds the details of a quotation approval, all fixed at construction, plus a cashBuy flag that
 * is set afterwards.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

/**
 * A quotation the seller is approving, kept while the payment details it needs are checked: the
 * proposal, its currency, the chosen quote and its status (cash buy only), the charity percent
 * and the payout.
 */
public class ApprovePayout {
  private final String proposalId;
  private final String currency;
  private final int quoteId;
  private final String status;
  /**
   * Kept as text, exactly as it was passed in; nothing here parses it as a number.
   */
  private final String charityPercent;
  /**
   * A double, so sums of payouts can carry floating-point rounding.
   */
  private final double payout;
  /**
   * The constructor does not set it, so it stays false until setCashBuy is called.
   */
  private boolean cashBuy;

  public ApprovePayout(String proposalId, String currency, int quoteId, String status, String charityPercent, double payout) {
    this.proposalId = proposalId;
    this.currency = currency;
    this.quoteId = quoteId;
    this.status = status;
    this.charityPercent = charityPercent;
    this.payout = payout;
  }

  public String getProposalId() {
    return proposalId;
  }

  public String getCurrency() {
    return currency;
  }

  public int getQuoteId() {
    return quoteId;
  }

  public String getStatus() {
    return status;
  }

  public String getCharityPercent() {
    return charityPercent;
  }

  public double getPayout() {
    return payout;
  }

  public boolean isCashBuy() {
    return cashBuy;
  }

  public void setCashBuy(boolean cashBuy) {
    this.cashBuy = cashBuy;
  }
}
