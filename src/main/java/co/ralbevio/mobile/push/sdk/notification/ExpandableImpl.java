/*
 * Describes a notification's expanded content as a type plus a value, together with its actions.
 * Custom big text or an image URL can be added afterwards through setCustomProperties.
 * convertToRegularTypeFromCustom folds those custom fields into the plain type and value, so it
 * only has an effect after setCustomProperties has run.
 */
package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;

public class ExpandableImpl implements Expandable {
    public ExpandableType type;
    public String value;
    public Action[] actions;
    public String customBigText = null;
    public String customImageUrl = null;

    public ExpandableImpl(ExpandableType type, String value, Action[] actions) {
        this.type = type;
        this.value = value;
        this.actions = actions;
    }

    public void setCustomProperties(String customBigText, String customImageUrl) {
        this.customBigText = customBigText;
        this.customImageUrl = customImageUrl;
    }

    /**
     * Big text wins over the image URL when both are set. With neither set, the content becomes
     * text with an empty value. Example: customBigText null and customImageUrl "x" gives type
     * image with value "x". The custom fields themselves stay unchanged.
     */
    public void convertToRegularTypeFromCustom() {
        if (customBigText != null) {
            type = ExpandableType.text;
            value = customBigText;
        } else
            if (customImageUrl != null) {
                type = ExpandableType.image;
                value = customImageUrl;
            } else {
                type = ExpandableType.text;
                value = "";
            }
    }

    @Override
    public ExpandableType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Action[] getActions() {
        return actions;
    }

    @Override
    public String getCustomBigText() {
        return customBigText;
    }

    @Override
    public String getCustomImageUrl() {
        return customImageUrl;
    }

}
