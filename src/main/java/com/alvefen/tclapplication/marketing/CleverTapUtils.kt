/*
 * Sends user identity, profile fields and app events to the CleverTap instance that MyApplication
 * holds. Events go through push, which copies only the non-null properties into a fresh map. A
 * caller may therefore pass nullable values freely, and a missing one is simply not sent. Login
 * and sign-up first identify the user and then log the event; profile updates send only the fields
 * given.
 */
package com.alvefen.tclapplication.marketing

import com.alvefen.tclapplication.application.MyApplication

/**
 * CleverTap events and profile updates, handed to the CleverTap instance MyApplication keeps.
 */
class CleverTapUtils {
    companion object {

        /**
         * CleverTap takes a map of non-null values, so nulls are dropped here rather than sent; an
         * empty map still logs the event with no properties.
         */
        private fun push(event: String, properties: Map<String, Any?>) {
            MyApplication.getCleverTapInstance().pushEvent(event, HashMap<String, Any>().apply {
                properties.forEach { (key, value) -> if (value != null) put(key, value) }
            })
        }

        /** Logs the user in CleverTap and records whether it was a login or a sign-up. */
        fun loginSignUp(isLogin: Boolean, platform: String?, country: String?, userConsent: Boolean) {
            val user = MyApplication.getUserStorage().getLoggedUser()
            // onUserLogin runs before the login or sign-up event is pushed, so that event is
            // counted under this user's profile. The user id becomes the identity as text, and the
            // consent flag is always sent, true or false.
            MyApplication.getCleverTapInstance().onUserLogin(HashMap<String, Any>().apply {
                put("Identity", user.id.toString())
                user.email?.let { put("Email", it) }
                country?.let { put("Country", it) }
                put("MSG-email", userConsent)
            })
            push(if (isLogin) "login" else "signUp", mapOf("platform" to platform, "country" to country))
        }

        fun updateProfile(name: String?, gender: String?, countryId: String?, phone: String?) {
            // Only non-null fields are put in the map, so a null argument sends nothing for that
            // field.
            MyApplication.getCleverTapInstance().pushProfile(HashMap<String, Any>().apply {
                name?.let { put("Name", it) }
                gender?.let { put("Gender", it) }
                countryId?.let { put("Country", it) }
                phone?.let { put("Phone", it) }
            })
        }

        fun getProductDataById(event: String, productId: Int) {
            push(event, mapOf("id" to productId))
        }

        fun viewMPP(options: Map<String, String>?) {
            push("viewMPP", options ?: emptyMap())
        }

        fun applyFilter(options: Map<String, String>?) {
            push("applyFilter", options ?: emptyMap())
        }

        fun sortFilter(url: String?, sortBy: String?) {
            push("sortFilter", mapOf("url" to url, "sortBy" to sortBy))
        }

        fun search(url: String?, searchKey: String?) {
            push("search", mapOf("url" to url, "searchKey" to searchKey))
        }

        fun searchProducts(pageValue: String?, searchKey: String?, productIds: String?) {
            // The page value goes under the "url" key, as in search and sortFilter.
            push("searchProducts", mapOf("url" to pageValue, "searchKey" to searchKey, "productIds" to productIds))
        }

        fun viewWidget(widget: String?, productIds: String?) {
            push("viewWidget", mapOf("widget" to widget, "productIds" to productIds))
        }

        fun viewSelectPromotion(image: String?, promotionId: Any?, promotionName: String?, position: Int) {
            // The promotion id is sent as its text form; a null id is left out by push.
            push("selectPromotion", mapOf("image" to image, "id" to promotionId?.toString(),
                    "name" to promotionName, "position" to position))
        }

        fun makeAnOffer(isSubmitted: Boolean, price: Double, brand: String?, category: String?, quantity: Int, productId: String?) {
            push(if (isSubmitted) "makeAnOfferSubmit" else "makeAnOffer", mapOf("price" to price, "brand" to brand,
                    "category" to category, "quantity" to quantity, "id" to productId))
        }

        fun paymentFailure(tmpOrderId: String?, transactionId: String?, status: String?) {
            push("paymentFailure", mapOf("tmpOrderId" to tmpOrderId, "transactionId" to transactionId, "status" to status))
        }

        fun sellSubmission(url: String?, step: String?, value: String?) {
            push("sellSubmission", mapOf("url" to url, "step" to step, "value" to value))
        }

        fun sellSubmissionSubmit(url: String?, step: String?, submitted: String?, voucher: String?, phone: String?) {
            // Uses the same event name as sellSubmission; the submitted, voucher and phone
            // properties tell the final step apart.
            push("sellSubmission", mapOf("url" to url, "step" to step, "submitted" to submitted,
                    "voucher" to voucher, "phone" to phone))
        }
    }
}
