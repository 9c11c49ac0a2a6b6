/*
 * Receives the sell page's data or an error, and supplies the activity the sell tab runs in.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

import android.app.Activity
import com.alvefen.tclapplication.HandleError.MessageError

interface IHomeSellView {
    fun getCurrentActivity(): Activity

    fun onSuccess(sellVoucherVo: SellVoucherVo?)

    fun onFailure(error: MessageError)
}
