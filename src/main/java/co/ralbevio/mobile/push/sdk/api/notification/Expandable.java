/*
 * Exposes the type and value of the expanded content, its actions, and its custom big text and
 * image overrides.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The expandable part of a notification: big text or an image, with its actions.
 */
public interface Expandable {

    ExpandableType getType();

    String getValue();

    Action[] getActions();

    String getCustomBigText();

    String getCustomImageUrl();
}
