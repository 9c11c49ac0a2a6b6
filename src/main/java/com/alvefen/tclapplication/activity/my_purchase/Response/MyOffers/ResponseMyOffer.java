package com.alvefen.tclapplication.activity.my_purchase.Response.MyOffers;

/**
 * The buyer's offers page of the purchases answer (my_offers). No screen reads its content.
 */
public class ResponseMyOffer {
}
