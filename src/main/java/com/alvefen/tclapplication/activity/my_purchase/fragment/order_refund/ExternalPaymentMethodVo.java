/*
 * Gson model read from JSON through @SerializedName: Gson fills the fields and the getters only
 * read them. The nested KnowMore and Item types carry the refund explanation that KnowMoreDialog
 * takes. Every type is Serializable so an instance can be put in a Bundle or Intent.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A payment method the user holds outside the saved payout accounts (the profile's
 * external_payment_methods, kept on the user as JSON), such as TLC cash ("tlc_cash"): its id,
 * whether it is active (status 1) and what its refund "know more" explains.
 */
public class ExternalPaymentMethodVo implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * An absent status stays at the int default 0, so a method without a status does not count as
     * active.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("refund_know_more")
    private KnowMore refundKnowMore;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public KnowMore getRefundKnowMore() {
        return refundKnowMore;
    }

    /**
     * A titled list of points, each with a title, a description and an icon's URL.
     */
    public static class KnowMore implements Serializable {
        @SerializedName("title")
        private String title;
        /**
         * A missing list stays null; KnowMoreDialog checks for null and then shows no points.
         */
        @SerializedName("list")
        private List<Item> list;

        public String getTitle() {
            return title;
        }

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("image")
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
