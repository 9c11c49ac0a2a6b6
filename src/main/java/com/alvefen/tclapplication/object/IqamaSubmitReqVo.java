/*
 * Request value holding an iqma id and an expiry, both fixed by the constructor, which takes the
 * id first and the expiry second.
 */
package com.alvefen.tclapplication.object;

public class IqamaSubmitReqVo {
    private long expiry;
    private String iqmaId;

    public IqamaSubmitReqVo(String iqmaId, long expiry) {
        this.iqmaId = iqmaId;
        this.expiry = expiry;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getIqmaId() {
        return iqmaId;
    }
}
