/*
 * Holds screen-level state for the voucher list and turns it into values that bindings read: a
 * colour for the status area and View visibility flags for the list and the empty message. Each
 * update method changes fields and then calls notifyChange, so every bound getter is re-read.
 */
package com.alvefen.tclapplication.activity.voucher

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import com.alvefen.tclapplication.R

class VoucherViewModel(val context: Context) : BaseObservable() {

    var _isValid = false
    var _showVoucherListData = false
    var _showNoVoucherAvailableMsg = false
    var _noVouhcerMsg = context.getString(R.string.msg_no_voucher_available)


    fun updateStatus(valid: Boolean) {
        _isValid = valid
        notifyChange()
    }

    /**
     * Exactly one of list and message is shown, and the message reverts to the default text,
     * undoing any custom text from updateNoVoucherMsg.
     */
    fun updateVoucherDataStatus(hasVouchers: Boolean) {
        _showNoVoucherAvailableMsg = !hasVouchers
        _showVoucherListData = hasVouchers
        _noVouhcerMsg = context.getString(R.string.msg_no_voucher_available)
        notifyChange()

    }

    /**
     * Shows the message without touching the list flag, so the list may stay visible alongside it.
     */
    fun updateNoVoucherMsg(msg: String) {
        _showNoVoucherAvailableMsg = true
        _noVouhcerMsg = msg
        notifyChange()
    }

    fun getStatusBackground(): Int {
        val disableColor = context.resources.getColor(R.color.disable_grey)
        return if (_isValid) context.resources.getColor(R.color.black) else disableColor

    }

    fun getShowNoVoucherMsg(): Int {
        return if (_showNoVoucherAvailableMsg) View.VISIBLE else View.GONE
    }

    fun getNoVoucherAvailableMsg(): String {
        return _noVouhcerMsg
    }

    fun getShowVoucherData(): Int {
        return if (_showVoucherListData) View.VISIBLE else View.GONE
    }
}
