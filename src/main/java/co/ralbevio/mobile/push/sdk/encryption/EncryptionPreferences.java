/*
 * Keeps encryption settings in a private shared-preferences file named WCA_ENCRYPTION: a
 * database-encrypted flag, two class names and a key rotation time. Each setter saves through
 * commit(), which writes synchronously before returning.
 */
package co.ralbevio.mobile.push.sdk.encryption;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper class for shared preferences for this package.
 */
public class EncryptionPreferences {

    public static SharedPreferences getSharedPref(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file is looked up by name on each call, and no
        // instance is cached here.
        return context.getSharedPreferences("WCA_ENCRYPTION", 0);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPref(context).edit();
    }

    public static void setDatabaseEncrypted(Context context, boolean encrypted) {
        getEditor(context).putBoolean("encrypted", encrypted).commit();
    }

    public static boolean isDatabaseEncrypted(Context context) {
        // Returns false when the flag has never been written.
        return getSharedPref(context).getBoolean("encrypted", false);
    }

    public static void setEncryptionImpl(Context context, String className) {
        getEditor(context).putString("encryptionIMpl", className).commit();
    }

    public static String getEncryptionImpl(Context context) {
        // Returns null until setEncryptionImpl has stored a name. The getter and setter must use
        // the same key spelling, "encryptionIMpl".
        return getSharedPref(context).getString("encryptionIMpl", null);
    }

    public static void setKeyGeneratorImpl(Context context, String className) {
        getEditor(context).putString("keyGeneratorImpl", className).commit();
    }

    public static String getKeyGeneratorImpl(Context context) {
        return getSharedPref(context).getString("keyGeneratorImpl", null);
    }

    public static void setKeyRotationInterval(Context context, long nextKeyRotationTime) {
        // The value is stored as a long under the key "nextKeyRotationTime".
        getEditor(context).putLong("nextKeyRotationTime", nextKeyRotationTime).commit();
    }
}
