package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import com.alvefen.tclapplication.HandleError.MessageError;

import java.util.List;

public interface ISubDataView {
    /** The choices of the next sell step that has any (4 to 7), or stepId 0 when none is left. */
    void onGetSubDataSuccess(List<SubData> mSubData, int stepId);

    void onGetSubDataFailed(MessageError error);
}
