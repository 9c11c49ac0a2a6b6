/*
 * Receives the outcome of a tracking request: the parsed tracking answer with its event list, or a
 * MessageError.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import com.alvefen.tclapplication.DeliveryTrackingResponse;
import com.alvefen.tclapplication.DeliveryTrackingVo;
import com.alvefen.tclapplication.HandleError.MessageError;

import java.util.List;

public interface IOrderDetailsView {
    /**
     * The list is null when the answer has no events array, since Gson returns null for a null
     * element.
     */
    void onGetTrackingDetailsSuccess(DeliveryTrackingResponse deliveryTrackingResponse, List<DeliveryTrackingVo> deliveryTrackingVoList);

    void onFailure(MessageError messageError);
}
