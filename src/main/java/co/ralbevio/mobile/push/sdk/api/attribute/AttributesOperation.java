package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * Describes attributes operation
 */
public interface AttributesOperation {
    /**
     * Kinds of attributes operation; getType reports which one an operation performs.
     */
    enum Type {
        /**
         * Operation to update the attributes
         */
        updateAttributes,

        /**
         * Operation to delete the attributes
         */
        deleteAttributes
    }

    /**
     * Get type of the operation
     */
    Type getType();
}
