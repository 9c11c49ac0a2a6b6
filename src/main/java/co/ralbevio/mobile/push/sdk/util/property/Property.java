package co.ralbevio.mobile.push.sdk.util.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is kept when an object is stored as JSON (the SDK configuration in
 * SdkPreferences, job parameters in MceJobManager).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Property {
}
