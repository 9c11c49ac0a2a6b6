package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund

import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo

/**
 * One refund option of a return or cancellation: the payment id it is refunded under, the name
 * shown and the method sent to the server, an optional title (a saved account's bank), the
 * refund details and note, and whether it offers "know more", is verified and can be verified.
 * A saved bank account keeps its payment info.
 */
data class OrderRefundMethodVo(
    val paymentId: String,
    val paymentMethod: String,
    val actualPaymentMethod: String,
    val title: String?,
    val details: String?,
    val note: String?,
    val showKnowMore: Boolean,
    val isVerified: Boolean,
    val showVerifyOption: Boolean,
    val mPaymentInfo: PaymentInfo?,
    var isSelected: Boolean
)
