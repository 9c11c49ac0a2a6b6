package co.ralbevio.mobile.push.sdk.util;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

/**
 * Static helpers that look up this application's own manifest entries through the PackageManager.
 * Each lookup answers false or null instead of throwing when the entry is absent.
 */
public class AndroidManifestHelper {
	
	/**
	 *  From API level 11, this method returns true if a given service is defined in the manifest
	 * @param context
	 * @param serviceClass
	 * @return true if a given service is defined
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isServiceDefinedInManifest(Context context, Class serviceClass) {
		return isServiceDefinedInManifest(context, serviceClass.getName());
	}
	
	/**
	 *  From API level 11, this method returns true if a given service is defined in the manifest
	 * @param context
	 * @param serviceClassName
	 * @return true if a given service is defined
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isServiceDefinedInManifest(Context context, String serviceClassName) {
		// A missing PackageManager, an unknown component or a null info all fall through to false.
		// A component that is declared but disabled also gives false, because the result is
		// isEnabled() rather than mere presence.
		PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			try {
				// The component is always looked up under the calling context's own package name,
				// so services declared by other packages are never found here.
				ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context.getPackageName(), serviceClassName), PackageManager.GET_SERVICES);
				if (serviceInfo != null) {
					return serviceInfo.isEnabled();
				}
			} catch (PackageManager.NameNotFoundException e) {
				// not found, return false
			}
		}
		return false;
	}

	/**
	 *  From API level 11, this method returns true if a given permission is granted to the application
	 * @param context
	 * @param permission
	 * @return true if a given permission is granted
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isPermissionGranted(Context context, String permission) {
		// Only the calling package is checked. A null PackageManager counts as not granted.
		PackageManager packageManager = context.getPackageManager();

		if (packageManager != null) {
			// Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, maps to
			// false.
			return packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		}

		return false;
	}

	/**
	 * From API level 11, this method returns true if a given receiver class is defined in the manifest
	 * @param context
	 * @param receiverClass
	 * @return true if given receiver is defined in the manifest
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isReceiverDefinedInManifest(Context context, Class receiverClass) {
		// Receivers are looked up in this package by the class's fully qualified name. Absent,
		// unresolved or disabled receivers all give false.
		PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			try {
				ActivityInfo activityInfo = packageManager.getReceiverInfo(new ComponentName(context.getPackageName(), receiverClass.getName()), PackageManager.GET_RECEIVERS);
				if (activityInfo != null) {
					return activityInfo.isEnabled();
				}
			} catch (PackageManager.NameNotFoundException e) {
				// not found, return false
			}
		}
		return false;
	}

	/**
	 * From API level 11, this method returns true if a given content provider class is defined in the manifest
	 * @param context
	 * @param contentProviderClass
	 * @return true if given content provider is defined in the manifest
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isContentProviderDefinedInManifest(Context context, Class contentProviderClass) {
		// Providers follow the same rule as receivers: the lookup is by class name in this
		// package, and a provider must be enabled to count.
		PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			try {
				ProviderInfo providerInfo = packageManager.getProviderInfo(new ComponentName(context.getPackageName(), contentProviderClass.getName()), PackageManager.GET_PROVIDERS);
				if (providerInfo != null) {
					return providerInfo.isEnabled();
				}
			} catch (PackageManager.NameNotFoundException e) {
				// not found, return false
			}
		}
		return false;
	}

	/**
	 * This method retrieves the application's metadata value as a string from the manifest using a given key
	 * @param context
	 * @param key
	 * @return the value string
	 */
	public static String getApplicationMetaDataFromManifest(Context context, String key) {
		// Gives null when the PackageManager, the application info, the metadata bundle or the key
		// is missing.
		PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			try {
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					Bundle bundle = applicationInfo.metaData;
					if (bundle != null) {
						Object value = bundle.get(key);
						if (value != null) {
							// Non-string metadata is turned into text with String.valueOf, so an
							// integer entry of 5 comes back as "5" and a boolean entry comes back
							// as "true".
							return String.valueOf(value);
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				// not found, return null
			}
		}
		return null;
	}
}
