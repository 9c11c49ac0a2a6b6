/*
 * Sends a list of proposals to the server along with a token; SubmitProposalPresenter implements
 * it.
 */
package com.alvefen.tclapplication.activity.SellItem.SubmitProposals;

import android.content.Context;

import com.google.gson.JsonArray;

public interface ISubmitProposalPresenter {
    void submitProposal(Context context, String token, JsonArray proposals);
}
