// Stand-in for the Checkout.com card tokenisation client's environment setting (the SDK the app
// carries under tlc_checkout): which Checkout.com service tokens are asked from.
package com.alvefen.tclapplication.tlc_checkout.Utils;

public enum Environment {
    SANDBOX,
    LIVE
}
