/*
 * Shows a price-reduction scheduling notice in a dialog and tells the server when the user closes
 * it. onCreate inflates the bound layout, then setDialogData sets the localized title and gives
 * the notice to a list adapter, which calls back into onReadMoreClick to open a page. Closing
 * through the close icon dismisses the dialog first and then sends a status update through
 * Retrofit. The reply can only produce toasts, because the dialog is already gone by then.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.alvefen.tclapplication.HandleError.CommonError
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemShowPRSchedulingNoticeAdapter
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowPRSchedulingNotice
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.databinding.DialogMyItemShowPrItemBinding
import com.alvefen.tclapplication.restapi.Apis
import com.alvefen.tclapplication.utility.RetrofitUtils
import com.alvefen.tclapplication.utility.Utils

import java.util.ArrayList

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyItemShowPRSchedulingNoticeDialog(
    private val context: Activity,
    private val showPRNotice: ShowPRSchedulingNotice
) : Dialog(context), MyItemShowPRSchedulingNoticeAdapter.ViewMore {
    private lateinit var binding: DialogMyItemShowPrItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_my_item_show_pr_item, null, false)
        setContentView(binding.root)

        // This must run after binding is assigned, because setDialogData reads the bound views and
        // would otherwise hit the uninitialized lateinit.
        setDialogData(showPRNotice)

        binding.ivClose.setOnClickListener {
            // The dialog is dismissed before the request is sent, so it closes at once whether or
            // not the server accepts the update.
            dismiss()
            // update dialog open status
            updateDialogOpenStatus()
        }
    }

    /**
     * Posts this popup's notification type with status 1. The language is "ar" only for an RTL
     * layout; LTR or any other direction value sends "en".
     */
    private fun updateDialogOpenStatus() {
        val apiInterface: Apis = RetrofitUtils.retrofitV3().create(Apis::class.java)
        val lang = when (MyApplication.getSessionManager().getLayoutDirection()) {
            View.LAYOUT_DIRECTION_RTL -> "ar"
            else -> "en"
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("notification_type", "optin_price_reduction_scheduling_popup")
        jsonObject.addProperty("status", 1)
        val token = MyApplication.getSessionManager().getToken()
        // The auth value is derived from the serialized body at this moment, so the body must not
        // change after this line or it would no longer match what is sent.
        val auth = Utils.authenticate(jsonObject.toString(), token)
        val getCountryCode = MyApplication.getSessionManager().getSettingsShippingCountry()
        val call: Call<JsonObject> = apiInterface.updateUserPRPopup(lang, getCountryCode, token, auth, jsonObject)
        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // Only a 400 is handled. Its error body is parsed as JSON and its "message"
                    // field is toasted; any other status, success included, is ignored.
                    if (response.code() == CommonError.BAD_REQUEST_400.value) {
                        val messageError = MessageError()
                        messageError.setCode(CommonError.RESULT_ERROR.value)
                        messageError.setMessage(
                            JSONObject(
                                response.errorBody()!!.string()
                            ).getString("message")
                        )
                        Toast.makeText(context, messageError.message, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The English title is used only when the direction is exactly LTR; any other value shows the
     * Arabic title.
     */
    private fun setDialogData(showPRNotice: ShowPRSchedulingNotice) {
        // check language
        val english =
            MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR
        val myItemPrSchedulingNotice = ArrayList<String>()
        //set title
        if (english) binding.tvTitle.text = showPRNotice.title_en else binding.tvTitle.text = showPRNotice.title_ar
        // set item details
        val recyclerView = binding.rvItem
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Passing this dialog as the ViewMore listener routes read-more taps in the list back to
        // onReadMoreClick.
        val adapter = MyItemShowPRSchedulingNoticeAdapter(myItemPrSchedulingNotice, showPRNotice, this)
        recyclerView.adapter = adapter
    }

    fun getActivityContext(): Activity  {
        return context
    }

    /**
     * The adapter's url is treated as a path and appended to a fixed base address. For example,
     * "/help" becomes the base followed by "/help", and the result is passed as the "UrlBrowser"
     * extra.
     */
    override fun onReadMoreClick(url: String) {
        val baseUrl = "https://shop.example"
        val urlBrowser = baseUrl + url
        context.startActivity(Intent(context, HowPriceReductionWorksActivity::class.java).putExtra("UrlBrowser", urlBrowser))
    }

}
