/*
 * Reply that lists the allowed delivery methods as strings, with GatewayProperties for cod and
 * tamara. The gateway field has no @SerializedName, so Gson maps it from the key "gateway" itself.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ValidDeliveryMethod implements Serializable {
    @SerializedName("methods")
    private List<String> methods;
    @SerializedName("gateway_properties")
    private GatewayProperties gateway_properties;
    private String gateway;

    public List<String> getMethods() {
        return methods;
    }

    public GatewayProperties getGateway_properties() {
        return gateway_properties;
    }

    public String getGateway() {
        return gateway;
    }
}
