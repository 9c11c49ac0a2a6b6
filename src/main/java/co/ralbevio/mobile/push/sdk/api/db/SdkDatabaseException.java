/*
 * Unchecked database failure carrying only a message; callers need not declare it.
 */
package co.ralbevio.mobile.push.sdk.api.db;

public class SdkDatabaseException extends RuntimeException {

    public SdkDatabaseException(String exception) {
        super(exception);
    }

}
