/*
 * Plain holder with no JSON mapping; which fields are filled decides the row kind, since the
 * adapter shows the list whenever iqamaVoList is non-null and otherwise title and msg.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import java.util.List;

/**
 * A row of the iqama history: a title with its message, or the list of the user's iqamas.
 */
public class IqamaHistoryVo {
    private String title;
    private String msg;
    private List<IqamaVo> iqamaVoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<IqamaVo> getIqamaVoList() {
        return iqamaVoList;
    }

    public void setIqamaVoList(List<IqamaVo> iqamaVoList) {
        this.iqamaVoList = iqamaVoList;
    }
}
