package co.ralbevio.mobile.push.sdk.db;

/**
 * Default key generator named in the database configuration. The database is not encrypted by
 * default, so nothing asks it for a key.
 */
public class DefaultSdkDatabaseSecretKeyGenerator {
}
