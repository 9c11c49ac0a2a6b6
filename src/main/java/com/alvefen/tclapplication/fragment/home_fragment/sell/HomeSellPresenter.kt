/*
 * Asks the server for the sell page's data once per call. It then hands the view either the parsed
 * "data" object or an error whose code tells the cases apart. Language, country and token come
 * from the session at call time, so they follow whatever the user last chose.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alvefen.tclapplication.HandleError.CommonError
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.restapi.Apis
import com.alvefen.tclapplication.utility.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException

/** Loads the sell page's data (voucher promo, its terms, the restricted countries) for the sell tab. */
class HomeSellPresenter(private val view: IHomeSellView, private val context: Context) : IHomeSellPresenter {

    override fun getSellVoucherData(context: Context, requestCode: Int) {
        val session = MyApplication.getSessionManager()
        RetrofitUtils.retrofitV3().create(Apis::class.java)
            .getSellPageVoucherData(if (session.getLayoutDirection() == 1) "ar" else "en", session.currentUserCountryCode, session.token)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val body = response.body()
                    if (response.code() == CommonError.OK.value && body != null) {
                        // Gson maps only the "data" element. If it is absent, Gson gives null,
                        // which onSuccess accepts as SellVoucherVo?.
                        view.onSuccess(Gson().fromJson(body.get("data"), SellVoucherVo::class.java))
                    } else {
                        // Only the session-expired status keeps its own code. Every other non-OK
                        // status, and OK with no body, becomes RESULT_ERROR.
                        view.onFailure(error(if (response.code() == CommonError.SESSION_EXPIRED.value) CommonError.SESSION_EXPIRED else CommonError.RESULT_ERROR))
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A failed host lookup counts as a network error; any other transport failure
                    // counts as a server error.
                    view.onFailure(error(if (t is UnknownHostException) CommonError.NETWORK_ERROR else CommonError.SERVER_ERROR))
                }
            })
    }

    /**
     * The message is always empty, so the code alone tells the view what went wrong.
     */
    private fun error(type: CommonError): MessageError {
        val error = MessageError()
        error.code = type.value
        error.message = ""
        return error
    }
}
