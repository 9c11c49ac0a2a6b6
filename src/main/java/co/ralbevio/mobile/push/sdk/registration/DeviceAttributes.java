/*
 * Collects the device's OS level, model, SDK version, locale, app version and carrier, wraps each
 * as a named attribute, and caches all but locale in Preferences under the attribute's own name.
 * initAttributes builds the full set and records the baseline. getUpdatedAttributes later compares
 * fresh readings of five of these values against that baseline, rewrites each changed preference
 * and returns only the changed attributes. Both methods rely on the same preference keys, so a key
 * renamed in one must be renamed in the other.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.telephony.TelephonyManager;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.NumberAttribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceAttributes {

	private static final String TAG = "DeviceAttributes";

	/**
	 * Returns the platform API level as an int; it is stored as a decimal string and parsed back
	 * in getUpdatedAttributes.
	 */
	public static int getOSVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Joins the model and the device code with one space, so model "M" and device "d" give "M d";
	 * this combined string is what gets stored and compared later.
	 */
	public static String getDeviceModel() {
		StringBuilder deviceModel = new StringBuilder();
		deviceModel.append(Build.MODEL);
		deviceModel.append(" " + Build.DEVICE);
		return deviceModel.toString();
	}

	public static String getSdkVersion() {
		return MceSdk.getSdkVerNumber();
	}

	/**
	 * Gives the default locale's name written in that same default locale, so the text shifts with
	 * the language setting as well as the region, e.g. "English (United States)".
	 */
	public static String getLocale() {
		return Locale.getDefault().getDisplayName();
	}

	/**
	 * Reads versionName of this app's own package; a NameNotFoundException from the package
	 * manager is passed on to the caller, and initAttributes and getUpdatedAttributes pass it on
	 * in turn.
	 */
	public static String getApplicationVersion(Context context)
		throws NameNotFoundException {
		PackageInfo pInfo = context.getPackageManager().getPackageInfo(
			context.getPackageName(), 0);
		return pInfo.versionName;
	}

	/**
	 * Falls back to "wifi" when the SIM operator name is null or empty, so the stored and compared
	 * carrier value is never null or empty.
	 */
	public static String getCarrier(Context context) {
		TelephonyManager telMngr = (TelephonyManager) context
			.getSystemService(Context.TELEPHONY_SERVICE);
		String carrier = telMngr.getSimOperatorName();

		if (carrier == null || carrier.length() == 0) {
			carrier = "wifi";
		}

		return carrier;
	}

	public static Attribute getOsVersionAttribute() {
		return new NumberAttribute("osVersion", getOSVersion());
	}

	public static Attribute getDeviceModelAttribute() {
		return new StringAttribute("deviceModel", getDeviceModel());
	}

	public static Attribute getSdkVersionAttribute() {
		return new StringAttribute("sdkVersion", getSdkVersion());
	}

	public static Attribute getLocaleAttribute() {
		return new StringAttribute("locale", getLocale());
	}
	
	/**
	 * Unlike getLocaleAttribute, writes the current locale to the "locale" preference before
	 * returning; it is the only method here that stores the locale.
	 */
	public static Attribute updateLocaleAttribute(Context context) {
		Preferences.setString(context, "locale", getLocale());
		return new StringAttribute("locale", getLocale());
	}

	public static Attribute getApplicationVersionAttribute(Context context)
		throws NameNotFoundException {
		return new StringAttribute("applicationVersion",
			getApplicationVersion(context));
	}

	public static Attribute getCarrierAttribute(Context context) {
		return new StringAttribute("carrier", getCarrier(context));
	}

	/**
	 * Builds all six attributes in a fixed order and stores every value except locale; the
	 * capacity of 5 is only a hint, and the list grows to six. A NameNotFoundException at the app
	 * version step leaves the first three preference writes already done.
	 */
	public static List<Attribute> initAttributes(Context context)
		throws NameNotFoundException {
		List<Attribute> attributes = new ArrayList<Attribute>(5);
		// initialize the default attributes for Shared preference
		Attribute osVersionAttribute = getOsVersionAttribute();
		// The int is stored as text, e.g. 30 becomes "30", which is the form the parseInt in
		// getUpdatedAttributes expects.
		Preferences.setString(context, "osVersion", String
			.valueOf(osVersionAttribute.getValue()));
		attributes.add(osVersionAttribute);

		Attribute deviceModelAttribute = getDeviceModelAttribute();
		Preferences.setString(context, "deviceModel", String
			.valueOf(deviceModelAttribute.getValue()));
		attributes.add(deviceModelAttribute);

		Attribute sdkVersionAttribute = getSdkVersionAttribute();
		Preferences.setString(context, "sdkVersion", String.valueOf(sdkVersionAttribute
			.getValue()));
		attributes.add(sdkVersionAttribute);
		
		Attribute localeAttribute = getLocaleAttribute();
		attributes.add(localeAttribute);

		Attribute applicationVersionAttribute = getApplicationVersionAttribute(context);
		Preferences.setString(context, "applicationVersion", String
			.valueOf(applicationVersionAttribute.getValue()));
		attributes.add(applicationVersionAttribute);

		Attribute carrierAttribute = getCarrierAttribute(context);
		Preferences.setString(context, "carrier", String.valueOf(carrierAttribute
			.getValue()));
		attributes.add(carrierAttribute);

		return attributes;
	}

	/**
	 * For app version, OS level, model, SDK version and carrier, reads the current value, compares
	 * it with the stored one, and on a difference stores the new value and adds its attribute. An
	 * empty list means nothing changed. Locale is not checked here.
	 */
	public static List<Attribute> getUpdatedAttributes(Context context)
		throws NameNotFoundException {
		List<Attribute> attributes = new ArrayList<Attribute>(5);

		String currentAppVersion = getApplicationVersion(context);
		// A missing stored value comes back as null, and equals(null) is false, so the first
		// comparison after the baseline is cleared always reports a change.
		String oldAppVersion = Preferences.getString(context, "applicationVersion",
			null);
		Logger.d(TAG, "Comparing app version: old: " + oldAppVersion + " current: " + currentAppVersion);
		if (!currentAppVersion.equals(oldAppVersion)) {
			Preferences.setString(context, "applicationVersion", currentAppVersion);
			attributes.add(getApplicationVersionAttribute(context));
		}

		int currOsVersion = getOSVersion();
		// The default "-1" never matches a real API level, so a missing value always counts as a
		// change; a stored value that is not a number makes parseInt throw NumberFormatException
		// out of this method.
		int oldOsVersion = Integer.parseInt(Preferences.getString(context,
			"osVersion", "-1"));
		Logger.d(TAG, "Comparing os version: old: " + oldOsVersion + " current: " + currOsVersion);
		if (oldOsVersion != currOsVersion) {
			attributes.add(getOsVersionAttribute());
			Preferences.setString(context, "osVersion", String.valueOf(currOsVersion));
		}

		String currDeviceModel = getDeviceModel();
		String oldDeviceModel = Preferences.getString(context, "deviceModel", null);
		Logger.d(TAG, "Comparing device models: old: " + oldDeviceModel + " current: " + currDeviceModel);
		if (!currDeviceModel.equals(oldDeviceModel)) {
			Preferences.setString(context, "deviceModel", currDeviceModel);
			attributes.add(getDeviceModelAttribute());
		}

		String currSdkVersion = getSdkVersion();
		String oldSdkVersion = Preferences
			.getString(context, "sdkVersion", null);
		Logger.d(TAG, "Comparing sdk versions: old: " + oldSdkVersion + " current: " + currSdkVersion);
		if (!currSdkVersion.equals(oldSdkVersion)) {
			Preferences.setString(context, "sdkVersion", currSdkVersion);
			attributes.add(getSdkVersionAttribute());
		}
				
		// Send carrier back to server only if it has changed
		String currCarrier = getCarrier(context);
		String oldCarrier = Preferences.getString(context, "carrier", null);
		Logger.d(TAG, "Comparing carrier: old: " + oldCarrier + " current: " + currCarrier);
		// getCarrier never returns null, so this call always has a receiver; losing the SIM shows
		// up as a change to "wifi".
		if (!currCarrier.equals(oldCarrier)) {
			Preferences.setString(context, "carrier", currCarrier);
			attributes.add(getCarrierAttribute(context));
		}
		
		Logger.d(TAG, "Found " + attributes.size() + " updated device attributes");
		return attributes;
	}

}
