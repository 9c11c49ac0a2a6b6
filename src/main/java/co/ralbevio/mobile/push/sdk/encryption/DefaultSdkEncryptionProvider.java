package co.ralbevio.mobile.push.sdk.encryption;

/**
 * Default encryption provider named in the database configuration. The database is not
 * encrypted by default, so nothing asks it to encrypt.
 */
public class DefaultSdkEncryptionProvider {
}
