/*
 * Lets SellCountryRestrictedDialog tell its owner once the user has closed it.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

interface OnSellFragmentRestrictedListener {
    /** The restricted-country dialog was closed. */
    fun onSellFragmentClosed()
}
