package com.alvefen.tclapplication.fragment.home_fragment.sell

/**
 * The variable of a sell voucher terms row (rv_item_voucher_tnc); the layout reads nothing from
 * it.
 */
class VoucherTnCItemViewModel
