package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;

import java.util.List;

/**
 * Responsible for managing user attributes.
 */
public interface AttributesClient {
    /**
     * Update user attributes.
     * <p/>
     * Operation result will be reported to the provided callback.
     *
     * @param context
     *        SDK context
     * @param attributes
     *        List of attributes to send
     * @param callback
     *        Called when request processing is complete.
     * @deprecated
     */
    @Deprecated
    void updateUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);
}
