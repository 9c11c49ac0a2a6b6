package com.alvefen.tclapplication.fragment.home_fragment.sell

/**
 * The variable of the sell voucher terms dialog (voucher_tnc_dialog); the layout reads nothing
 * from it.
 */
class VoucherTnCViewModel
