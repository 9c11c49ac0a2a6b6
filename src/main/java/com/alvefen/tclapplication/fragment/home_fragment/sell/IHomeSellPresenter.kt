/*
 * Contract the sell tab uses to load its page; the results come back through IHomeSellView.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

import android.content.Context

interface IHomeSellPresenter {
    fun getSellVoucherData(context: Context, requestCode: Int)
}
