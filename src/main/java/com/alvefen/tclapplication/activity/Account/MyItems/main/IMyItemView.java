/*
 * Receives the results of the count and profile requests on the my-items screen. onFailed serves
 * every request, including the profile.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.app.Activity;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;

/**
 * A screen showing the seller's item counts: the stages and pending actions (onSuccess) or the
 * tabs of one group (onTabCountSuccess, with the group's name).
 */
public interface IMyItemView {
    void onSuccess(MyItemDataCount myItemDataCount);

    void onTabCountSuccess(String tabName, MyItemTabDataCount myItemTabDataCount);

    void onFailed(MessageError error);

    /**
     * Takes no argument because the fresh profile is already stored when it is called.
     */
    void onProfileSuccess();

    /**
     * The activity that hosts the loading dialog.
     */
    Activity getActivity();
}
