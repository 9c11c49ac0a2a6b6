/*
 * NotifyMePresenter calls exactly one of these three per request; 422 maps to the duplicate case.
 */
package com.alvefen.tclapplication.fragment.notify_me;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface INotifyMeView {
    void onNotifyMeSuccess(String message);

    /** The user already asked to be told about this product. */
    void onNotifyMeDuplicate(String message);

    void onNotifyMeFailed(MessageError messageError);
}
