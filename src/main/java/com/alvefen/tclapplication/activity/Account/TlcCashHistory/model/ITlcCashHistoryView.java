/*
 * Implemented by TlcCashHistoryDetailFragment. TlcCashHistoryPresenter calls exactly one of these
 * per request, from the Retrofit callback.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory.model;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashHistoryVo;

/** Answers to a history page request; dataType is the caller's own tag for the request. */
public interface ITlcCashHistoryView {
    void onTlcCashHistorySuccess(TlcCashHistoryVo tlcCashHistoryVo, int dataType);

    void onTlcCashHistoryFailure(MessageError msg, int dataType);
}
