/*
 * Connects the payout-method screens to PaymentInfoModel. Every request method first shows the
 * loading dialog and then passes its arguments on to the model, giving itself as the listener. The
 * model reports back through one of three callbacks. Each callback closes the dialog before it
 * tells the view, so the dialog stays up until the model answers. The presenter keeps no state
 * about a request: only the requestCode passed through lets the view tell the answers apart.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;

/**
 * The payout method screens' requests, made by PaymentInfoModel; the loading dialog shows while
 * one runs.
 */
public class PaymentInfoPresenter implements IPaymentInfoPresenter, IPaymentInfoModel.OnPaymentInfoFinishListener {

    /**
     * The screen that hears every outcome. It is set once, in the constructor.
     */
    private final IPaymentInfoView mView;
    /**
     * Each presenter builds its own model, so two presenters never share one.
     */
    private final IPaymentInfoModel mModel = new PaymentInfoModel();

    public PaymentInfoPresenter(IPaymentInfoView view) {
        this.mView = view;
    }

    @Override
    public void iBanValidation(Context context, int requestCode, String token, String userId, String paymentId, PaymentInfo paymentInfo, boolean isEdit) {
        // The dialog is shown before the model is called, so it is already up even if the answer
        // comes at once.
        JsDialogLoading.show(context);
        // isEdit and paymentId go to the model unchanged, and the presenter is passed as the
        // finish listener for this call.
        mModel.iBanAndSwiftValidate(context, requestCode, token, userId, paymentId, paymentInfo, isEdit, this);
    }

    @Override
    public void ppEmailValidate(Context context, int requestCode, String token, String userId, String paymentId, PaymentInfo paymentInfo, boolean isEdit) {
        JsDialogLoading.show(context);
        mModel.ppEmailValidate(context, requestCode, token, userId, paymentId, paymentInfo, isEdit, this);
    }

    @Override
    public void addPaymentInfo(Context context, int requestCode, String token, String userId, PaymentInfo paymentInfo) {
        JsDialogLoading.show(context);
        // There is no paymentId here, unlike the edit and delete calls, because the payout method
        // does not exist yet.
        mModel.addPaymentInfo(context, requestCode, token, userId, paymentInfo, this);
    }

    @Override
    public void updatePaymentInfo(Context context, int requestCode, String token, String userId, String paymentId, PaymentInfo paymentInfo) {
        JsDialogLoading.show(context);
        mModel.updatePaymentInfo(context, requestCode, token, userId, paymentId, paymentInfo, this);
    }

    @Override
    public void deletePaymentInfo(Context context, int requestCode, String token, String userId, String paymentId) {
        JsDialogLoading.show(context);
        mModel.deletePaymentInfo(context, requestCode, token, userId, paymentId, this);
    }

    @Override
    public void resendCodePaymentMethod(Context context, int requestCode, String token, String paymentId) {
        JsDialogLoading.show(context);
        mModel.resendCodePaymentMethod(context, requestCode, token, paymentId, this);
    }

    @Override
    public void verifyPaymentMethod(Context context, int requestCode, String token, String paymentId, String code, PaymentInfo paymentInfo) {
        JsDialogLoading.show(context);
        mModel.verifyPaymentMethod(context, requestCode, token, code, paymentId, paymentInfo, this);
    }

    @Override
    public void getProfile(Context context, int requestCode, String token) {
        JsDialogLoading.show(context);
        // The user id is not a parameter. It is read from the logged user in MyApplication's user
        // storage and turned into a string, so this call needs a logged-in user.
        mModel.getProfile(context, requestCode, token,
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), this);
    }

    @Override
    public void onNonVerifyPaymentSuccess(int requestCode) {
        // The view gets only the request code here, with no message.
        JsDialogLoading.cancel();
        mView.onAddNonVerifyPaymentSuccess(requestCode);
    }

    @Override
    public void onSuccess(String message, int code) {
        JsDialogLoading.cancel();
        // The message and code from the model reach the view unchanged.
        mView.onChangePaymentSuccess(message, code);
    }

    @Override
    public void onApiFailure(MessageError error, int requestCode) {
        // A failure closes the dialog too, so the view never has to close it.
        JsDialogLoading.cancel();
        mView.onChangePaymentInfoFailed(error, requestCode);
    }
}
