/*
 * Keeps a local copy of attributes, each stored as its key plus its JSON text in the
 * mce.attributes database, and uses it to trim outgoing payloads. filterAttributesData keeps only
 * attributes that are new or differ from the stored JSON. filterAttributesKeysData keeps only
 * deletion keys that are stored locally. Both return null when nothing is left, and return their
 * input unchanged when it can't be parsed. storeAttributes and deleteAttribute keep the table in
 * step, and all access goes through one lazily created Helper.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation names the database and lists StoredAttribute as its only table. Helper's
 * constructor passes this class to DatabaseHelper.
 */
@Database(name = "mce.attributes", tables = StoredAttributeDatabase.StoredAttribute.class)
public class StoredAttributeDatabase {

    /**
     * Created on the first getHelper call and reused by every static method after that.
     */
    public static Helper instance;
    public final String COPYRIGHT;

    public StoredAttributeDatabase() {
        COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    }

    public static Helper getHelper(Context context) {
        if (instance == null) {
            instance = new Helper(context);
        }
        return instance;
    }

    /**
     * The payload object is edited in place, so any keys beside "attributes" survive. Example: for
     * {"attributes":[a,b]}, where a's JSON matches its stored row and b has no stored row, the
     * result is the same object with "attributes" set to [b].
     */
    public static String filterAttributesData(Context context, String attrToFilter) {
        try {
            Logger.d("StoredAttributeDatabase", "Filtering attributes: " + attrToFilter, "Attr");
            JSONObject attributeDataJson = new JSONObject(attrToFilter);
            List<Attribute> attributes = AttributeJson.fromJSONArray(attributeDataJson.getJSONArray("attributes"));
            List<Attribute> updatedAttributes = new LinkedList<Attribute>();
            Helper helper = getHelper(context);
            for (Attribute attribute : attributes) {
                if (helper.isUpdated(attribute)) {
                    updatedAttributes.add(attribute);
                }
            }
            // If no attribute changed, the method returns null rather than an object with an empty
            // array.
            if (!updatedAttributes.isEmpty()) {
                JSONArray updateAttrsJSONArr = AttributeJson.toJSONArray(updatedAttributes);
                attributeDataJson.put("attributes", updateAttrsJSONArr);
                Logger.d("StoredAttributeDatabase", "After filter: " + attributeDataJson.toString(), "Attr");
                return attributeDataJson.toString();
            }
            return null;
        } catch (JSONException e) {
            Logger.e("StoredAttributeDatabase", "Failed to filter attributes: " + attrToFilter, e, "Attr");
            // On a parse error the unfiltered input is returned, so nothing is dropped because of
            // the filter itself.
            return attrToFilter;
        }
    }

    /**
     * Example: for {"keys":["a","b"]}, where only "a" has a stored row, the result is
     * {"keys":["a"]}. If neither key is stored, the result is null.
     */
    public static String filterAttributesKeysData(Context context, String attrToFilter) {
        try {
            Logger.d("StoredAttributeDatabase", "Filtering attributes keys: " + attrToFilter, "Attr");
            JSONObject keysDataJson = new JSONObject(attrToFilter);
            JSONArray keysJSONArr = keysDataJson.getJSONArray("keys");
            Helper helper = getHelper(context);
            JSONArray updatedKeysJSONArr = new JSONArray();
            for (int i=0; i < keysJSONArr.length(); i++ ) {
                String key = keysJSONArr.getString(i);
                if (helper.hasKey(key)) {
                    updatedKeysJSONArr.put(key);
                }
            }
            if (updatedKeysJSONArr.length() > 0) {
                keysDataJson.put("keys", updatedKeysJSONArr);
                Logger.d("StoredAttributeDatabase", "After keys filter: " + keysDataJson.toString(), "Attr");
                return keysDataJson.toString();
            }
            return null;
        } catch (JSONException e) {
            // As in filterAttributesData, unparseable input is passed back unchanged.
            Logger.e("StoredAttributeDatabase", "Failed to filter attributes: " + attrToFilter, e, "Attr");
            return attrToFilter;
        }
    }

    public static void clear(Context context) {
        StoredAttributeDatabase.Helper dbHelper = getHelper(context);
        dbHelper.delete();
    }

    public static class Helper extends DatabaseHelper {

        /**
         * Only attributeJSON is rewritten on update; the key column identifies the row.
         */
        public final static String[] UPDATE_COLUNMS = {"attributeJSON"};

        public Helper(Context applicationContext) {
            super(applicationContext, StoredAttributeDatabase.class);
        }

        public StoredAttributesAccess getStoredAttributesAccess() {
            return getClassAccess(StoredAttributesAccess.class);
        }

        /**
         * Returns true when no row exists for the key, when the stored JSON differs, or when the
         * comparison fails to parse, so doubtful attributes are still sent.
         */
        public boolean isUpdated(Attribute attribute) {
            StoredAttribute storedAttribute = getStoredAttributesAccess().getInstance(attribute.getKey());
            if (storedAttribute == null) {
                return true;
            } else {
                boolean areAttributesEqual;
                try {
                    // The attribute's current serialized form is the first argument, so only its
                    // fields are checked against the stored text.
                    areAttributesEqual = compareJSON(AttributeJson.toJSON(attribute).toString(), storedAttribute.getAttributeJSON());
                } catch (JSONException e) {
                    //in case of an error, return true (attribute is considered new) to set it on server as well
                    return true;
                }
                return !areAttributesEqual;
            }
        }

        public boolean hasKey(String key) {
            StoredAttribute attribute = getStoredAttributesAccess().getInstance(key);
            return attribute != null;
        }

        /**
         * Every element must be a JSON object with a key field. A failing element throws, and rows
         * already written by earlier iterations stay in place.
         */
        public void storeAttributes(JSONArray attrToFilterArray) throws JSONException {
            final StoredAttributesAccess storedAttributesAccess = getStoredAttributesAccess();
            // add attributes missing from the local table, update the ones already stored

            for (int i = 0; i < attrToFilterArray.length(); i++) {
                JSONObject oAttr = attrToFilterArray.getJSONObject(i);
                String attrKey = oAttr.getString(AttributeJson.Key.key.name());
                // The whole attribute object is stored as text under its key. The same object
                // either creates the row or replaces its JSON.
                StoredAttribute attributeDB = new StoredAttribute(attrKey, oAttr.toString());
                if (!hasKey(attrKey)) {
                    storedAttributesAccess.add(attributeDB);
                } else {
                    storedAttributesAccess.update(attributeDB, UPDATE_COLUNMS);
                }
            }
        }

        /**
         * Each array element is read as a string key and deleted one at a time.
         */
        public void deleteAttribute(JSONArray deleteAttrArray) throws JSONException {
            for (int i = 0; i < deleteAttrArray.length(); i++) {
                String key = deleteAttrArray.getString(i);
                deleteAttribute(key);
            }
        }

        public void deleteAttribute(String key) {
            // Only the key is filled in; the JSON field is left null.
            getStoredAttributesAccess().delete(new StoredAttribute(key, null));
        }

        public List<StoredAttribute> getAllStoredAttributes() {
            return getStoredAttributesAccess().getAll("");
        }

        /**
         * The check runs one way: every key of JSON1 must have an equal value in JSON2, and keys
         * that appear only in JSON2 are ignored. Example: {"key":"a","value":1} against
         * {"key":"a","value":1,"x":2} gives true. A key missing from JSON2 yields null from opt
         * and therefore a mismatch.
         */
        public final boolean compareJSON(String JSON1, String JSON2) throws JSONException {

            Logger.d("StoredAttributeDatabase", "Comparing JSON: " + JSON1 + " , " + JSON2, "Attr");
            if (JSON1 != null) {
                JSONObject json1 = new JSONObject(JSON1);
                if (JSON2 != null) {
                    JSONObject json2 = new JSONObject(JSON2);
                    for (Iterator iter = json1.keys(); iter.hasNext(); ) {
                        String key = (String) iter.next();
                        if (!json1.get(key).equals(json2.opt(key))) {
                            Logger.d("StoredAttributeDatabase", "Missmatch on key " + key + ". Returning false", "Attr");
                            return false;
                        }
                    }
                    Logger.d("StoredAttributeDatabase", "All keys match. Return true", "Attr");
                    return true;
                } else { //JSON1 not null, JSON2 null
                    Logger.d("StoredAttributeDatabase", "JSON2 is null. Return false", "Attr");
                    return false;
                }
            } else {
                // Two null strings count as equal; exactly one null counts as different.
                if (JSON2 == null) {
                    //Both null
                    Logger.d("StoredAttributeDatabase", "Both JSON! & JSON2 are null. Return true", "Attr");
                    return true;
                } else {
                    //JSON1 Null, JSON2 not null
                    Logger.d("StoredAttributeDatabase", "JSON1 is null. Return false", "Attr");
                    return false;
                }
            }
        }


    }

    /**
     * Typed access to the stored_attributes rows, used through Helper.getStoredAttributesAccess.
     * It adds nothing to ClassAccess.
     */
    public static class StoredAttributesAccess extends DatabaseHelper.ClassAccess<StoredAttribute> {

    }

    /**
     * Each row holds one attribute: key is the id column, and attributeJSON holds the full
     * serialized attribute.
     */
    @Database.Table(name = "stored_attributes")
    public static class StoredAttribute {

        @Database.Column(name =  "key", id = true)
        public String key;

        @Database.Column(name =  "attributeJSON")
        public String attributeJSON;

        public StoredAttribute(String key, String attributeJSON) {
            this.key = key;
            this.attributeJSON = attributeJSON;
        }

        public StoredAttribute() {
        }

        public String getAttributeJSON() {
            return attributeJSON;
        }

        @Override
        public String toString() {
            return "StoredAttributeDatabase{" +
                    "key='" + key + '\'' +
                    ", attributeJSON='" + attributeJSON + '\'' +
                    '}';
        }
    }
}
