/*
 * Wraps one Voucher for a data-bound list row. The constructor computes the display text once:
 * code, title plus formatted value, and HTML details with a bold expiry date. Selection is held
 * both in the Voucher and in an ObservableField that the layout observes. A tap in onItemClick or
 * onCheckedChange calls the listener before flipping selection, so the listener sees the voucher
 * in its pre-toggle state.
 */
package com.alvefen.tclapplication.activity.voucher

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.`object`.AppSettings
import com.alvefen.tclapplication.utility.Utils

class VoucherItemViewModel(
        mContext: Context,
        voucherVo: Voucher,
        appliedVoucherCode: String,
        listener: OnItemClickListener) : BaseObservable() {

    var mVoucherVo: Voucher
    val mListener: OnItemClickListener

    /**
     * Typed as Any, so getItemSelected casts it back to Boolean?; it is seeded from
     * voucherVo.isSelected and kept in step by onCheckedChange.
     */
    val _isSelected = ObservableField<Any>()

    val voucherCode: String?
    var voucherValue: String = ""
    var showVoucherValue: Boolean = false
    val voucherExpiry: String
    var voucherDetails: Spanned?


    init {
        mVoucherVo = voucherVo
        mListener = listener
        _isSelected.set(voucherVo.isSelected)

        voucherCode = mVoucherVo.code

        // A title equal to the text "null" in any case becomes empty, so title "null" with value
        // 5.0 yields a leading space and then the currencyFormat output.
        voucherValue = "${if (!mVoucherVo.title.equals("null", true)) mVoucherVo.title else ""} ${AppSettings.currencyFormat(mContext, mVoucherVo.value)}"


        // Hidden for invalid vouchers and for any value of 0.0 or less.
        showVoucherValue = mVoucherVo.isValid && (mVoucherVo.value > 0.0)

        // expiry is multiplied by 1000, so it is read as seconds and passed on as milliseconds;
        // the bold tags are rendered by Html.fromHtml below.
        voucherExpiry = "<b>${Utils.getVoucherExipryFormattedDate(mVoucherVo.expiry * 1000)}</b>"

        // The description is dropped when null or the text "null"; otherwise a period and spaces
        // separate it from the expiry label.
        voucherDetails = Html.fromHtml("${if (mVoucherVo.description != null && !mVoucherVo.description.equals("null", true)) "${mVoucherVo.description}.   " else ""}${mContext.getString(R.string.label_expire_on)} $voucherExpiry")

    }


    /**
     * Invalid vouchers are ignored; otherwise the listener runs first, then the voucher and field
     * get the flipped value and notifyChange re-reads every binding.
     */
    fun onCheckedChange() {
        if (mVoucherVo.isValid) {
            mListener.onItemCheckedChangeListener(mVoucherVo)
            mVoucherVo.isSelected = !mVoucherVo.isSelected
            _isSelected.set(mVoucherVo.isSelected)
            notifyChange()
        }

    }

    fun onItemClick() {
        onCheckedChange()
    }

    fun getItemSelected(): Boolean? {
        return _isSelected.get() as Boolean?
    }

    fun setItemSelected(b: Boolean?) {
        return _isSelected.set(b)
    }

    fun isValidItem(): Boolean {
        return mVoucherVo.isValid
    }

    fun getShowVoucherHeader(): Boolean {
        // True only when headerTitle is neither null nor empty.
        return mVoucherVo.headerTitle.isNullOrEmpty() == false
    }

    fun getVoucherHeaderTitle(): String? {
        return mVoucherVo.headerTitle
    }

    fun getShowVoucherHeaderDetail(): Boolean {
        return mVoucherVo.headerDescription.isNullOrEmpty() == false

    }

    fun getVoucherHeaderDetail(): String? {
        return mVoucherVo.headerDescription
    }

    interface OnItemClickListener {
        fun onItemClickListener(voucher: Voucher)

        fun onItemCheckedChangeListener(voucher: Voucher)
    }


}
