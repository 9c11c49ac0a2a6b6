/*
 * Shows a localized terms agreement and records the user's acceptance on the server. onCreate
 * binds the layout, and setDialogData fills three texts and wires the read link, the checkbox and
 * the continue button. Ticking the checkbox sets a flag and enables continue. Pressing continue
 * while the box is ticked posts an acceptance status, and only an HTTP 200 reply dismisses the
 * dialog, since nothing else in this class calls dismiss.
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

import com.google.gson.JsonObject
import com.alvefen.tclapplication.HandleError.CommonError
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowUserAgreement
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.databinding.DialogMyItemShowUserTncAgreementBinding
import com.alvefen.tclapplication.restapi.Apis
import com.alvefen.tclapplication.utility.RetrofitUtils
import com.alvefen.tclapplication.utility.Utils

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyItemShowUserTNCAgreement2024Dialog(
    private val context: Activity,
    private val showUserAgreement: ShowUserAgreement

) : Dialog(context) {
    private lateinit var binding: DialogMyItemShowUserTncAgreementBinding

    /**
     * Mirrors the checkbox. It starts false, so continue does nothing until the box has been
     * ticked.
     */
    private var isCheckedTermsAndConditions = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_my_item_show_user_tnc_agreement, null, false)
        setContentView(binding.root)

        // This needs binding to be assigned first, because it reads and wires the bound views.
        setDialogData(showUserAgreement)

    }

    /**
     * Sends status 1 for this dialog's own notification type. The language is "ar" only for RTL
     * and "en" otherwise.
     */
    private fun updateDialogOpenStatus() {
        val apiInterface: Apis = RetrofitUtils.retrofitV3().create(Apis::class.java)
        val lang = when (MyApplication.getSessionManager().getLayoutDirection()) {
            View.LAYOUT_DIRECTION_RTL -> "ar"
            else -> "en"
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("notification_type", "optin_price_reduction_scheduling_popup_2024")
        jsonObject.addProperty("status", 1)
        val token = MyApplication.getSessionManager().getToken()
        // Auth is computed from the body as serialized here, so the body must stay unchanged after
        // this line.
        val auth = Utils.authenticate(jsonObject.toString(), token)
        val getCountryCode = MyApplication.getSessionManager().getSettingsShippingCountry()
        val call: Call<JsonObject> = apiInterface.updateUserPRPopup(lang, getCountryCode, token, auth, jsonObject)
        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // A 400 toasts the server's "message" and a 200 dismisses the dialog. Any
                    // other code leaves the dialog open with no feedback.
                    when (response.code()) {
                        CommonError.BAD_REQUEST_400.value -> {
                            val messageError = MessageError()
                            messageError.setCode(CommonError.RESULT_ERROR.value)
                            messageError.setMessage(
                                JSONObject(
                                    response.errorBody()!!.string()
                                ).getString("message")
                            )
                            Toast.makeText(context, messageError.message, Toast.LENGTH_SHORT).show()

                        }
                        200 -> {
                            // Dismissal happens only after the server accepts, so a rejected or
                            // failed request keeps the dialog up and the user can press continue
                            // again.
                            dismiss()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
                }
            }

            // On a network or conversion failure the dialog stays open and only a toast is shown.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun setDialogData(showUserAgreement: ShowUserAgreement) {

        val direction = MyApplication.getSessionManager().getLayoutDirection()
        // LTR picks the English title, description and checkbox text; every other direction picks
        // the three _ar fields together.
        when (direction) {
            View.LAYOUT_DIRECTION_LTR -> {
                binding.tvTitle.text = showUserAgreement.title
                binding.tvDescription.text = showUserAgreement.description
                binding.cbTermsCondition.text = showUserAgreement.tnc_text
            }
            else -> {
                binding.tvTitle.text = showUserAgreement.title_ar
                binding.tvDescription.text = showUserAgreement.description_ar
                binding.cbTermsCondition.text = showUserAgreement.tnc_text_ar
            }
        }
        // Both the link and its label are hidden when the flag is false. Nothing here makes them
        // visible, so otherwise they keep their layout visibility.
        if (!showUserAgreement.isShow_read_btn){
            binding.tvClickHere.visibility = View.GONE
            binding.tvRead.visibility = View.GONE
        }

        binding.tvClickHere.setOnClickListener {
            // readMoreUrl is appended to a fixed base address and passed as the "UrlBrowser"
            // extra.
            context.startActivity(Intent(context, HowPriceReductionWorksActivity::class.java)
                .putExtra("UrlBrowser", "https://shop.example"+showUserAgreement.readMoreUrl))
        }
        binding.btnContinue.setOnClickListener {
            // The flag check blocks continue even if the button starts enabled, because its
            // enabled state is set only once the checkbox changes.
            if (isCheckedTermsAndConditions){
                updateDialogOpenStatus()
            }
        }

        // Keeps the flag, the enabled state and the background in step. Checked gives an enabled
        // button with the black shape; unchecked gives a disabled button with the gray shape.
        binding.cbTermsCondition.setOnCheckedChangeListener { _, isChecked ->
            isCheckedTermsAndConditions = isChecked
                binding.btnContinue.isEnabled = isChecked
                binding.btnContinue.setBackgroundResource(if (isChecked) R.drawable.shape_rect_round_solid_black else R.drawable.shape_rect_round_solid_gray)
        }

    }

    /**
     * Returns the Activity passed to the constructor.
     */
    fun getActivityContext(): Activity {
        return context
    }

}
