package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * Allowed types of expanded view, that is displayed to user after pulling notification drawer.
 */
public enum ExpandableType {
    /**
     * Constant names are used as-is, so renaming them changes the values they match.
     */
    text,
    image,
    none,
    custom
}
