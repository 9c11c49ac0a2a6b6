/*
 * IqamaPresenter reports a submit through onIqamaSubmitSuccess with the server's message, or an
 * empty string, and the object sent. Any failure goes through onApiFailure with the caller's
 * requestCode.
 */
package com.alvefen.tclapplication.activity.checkout.iqama;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.object.IqamaSubmitReqVo;

/**
 * A screen that sends the buyer's iqama (Saudi residence id) details: the server's answer to the
 * details sent, or the failure of the request made with requestCode.
 */
public interface IIqamaView {
    Activity getActivity();

    void onIqamaSubmitSuccess(String message, IqamaSubmitReqVo iqamaSubmitReqVo);

    void onGetIqamaDetailsSuccess();

    void onApiFailure(MessageError error, int requestCode);
}
