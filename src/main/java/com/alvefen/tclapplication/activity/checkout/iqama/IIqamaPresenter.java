/*
 * One request that sends the details; failures come back with the requestCode given here.
 */
package com.alvefen.tclapplication.activity.checkout.iqama;

import com.alvefen.tclapplication.object.IqamaSubmitReqVo;

public interface IIqamaPresenter {
    void submitIqamaDetails(IqamaSubmitReqVo iqamaSubmitReqVo, int requestCode, String token);
}
