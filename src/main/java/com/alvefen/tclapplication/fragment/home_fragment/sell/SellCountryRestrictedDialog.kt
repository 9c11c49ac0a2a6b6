/*
 * Shows the server-given title and message in a plain dialog. The close button dismisses the
 * dialog first and then calls the listener, so the owner reacts only once the dialog is gone.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.alvefen.tclapplication.R

/** Tells a user in a restricted country that selling is closed there; closing it leaves the sell tab. */
class SellCountryRestrictedDialog(
    activity: Activity,
    private val popup: NotAllowToSellPopup,
    private val listener: OnSellFragmentRestrictedListener,
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sell_country_restricted)
        // A null title or message leaves that TextView empty.
        findViewById<TextView>(R.id.tvTitle).text = popup.title
        findViewById<TextView>(R.id.tvMessage).text = popup.message
        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
            listener.onSellFragmentClosed()
        }
    }
}
