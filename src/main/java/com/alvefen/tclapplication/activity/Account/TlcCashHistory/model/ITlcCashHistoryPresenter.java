/*
 * Asks for one history page; dataType comes back unchanged with the answer.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory.model;

import android.content.Context;

public interface ITlcCashHistoryPresenter {
    void getTlcCashHistory(Context context, int dataType, int page);
}
