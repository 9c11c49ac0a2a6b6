/*
 * Receives one answer per submit from SubmitProposalPresenter: onSuccess with an item id, or
 * onFailure with the error.
 */
package com.alvefen.tclapplication.activity.SellItem.SubmitProposals;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface ISubmitProposalView {
    /** The proposal was taken: the id of the item it became. */
    void onSuccess(String itemId);

    void onFailure(MessageError error);
}
