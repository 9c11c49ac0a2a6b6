/*
 * Checks the attribute JSON conversion and StoredAttributeDatabase in one pass. Attributes are
 * turned into JSON and back, then stored. They are filtered against a payload so that only changed
 * values survive, stored again, and finally deleted and cleared.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.DateAttribute;
import co.ralbevio.mobile.push.sdk.api.attribute.NumberAttribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Attributes round-trip through their JSON form and the local store that filters unchanged ones. */
@RunWith(RobolectricTestRunner.class)
public class StoredAttributeDatabaseTest {

    @Test
    public void storedAttributesAreFilteredUntilTheyChangeAndGoneWhenDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Dropping the cached singleton makes getHelper build a fresh helper for this test's
        // application context.
        StoredAttributeDatabase.instance = null;
        List<Attribute> attributes = Arrays.asList(new StringAttribute("Email", "a@b.c"), new NumberAttribute("osVersion", 35),
                new DateAttribute("birthday", new Date(0)));
        List<Attribute> back = AttributeJson.fromJSONArray(AttributeJson.toJSONArray(attributes));
        assertEquals("a@b.c", back.get(0).getValue());
        assertEquals(35, ((Number) back.get(1).getValue()).intValue());
        assertEquals("date", back.get(2).getType());
        // After the round trip, the Date of epoch zero comes back as its UTC ISO 8601 string with
        // milliseconds, not as a Date object.
        assertEquals("1970-01-01T00:00:00.000Z", back.get(2).getValue());

        StoredAttributeDatabase.Helper helper = StoredAttributeDatabase.getHelper(context);
        helper.storeAttributes(AttributeJson.toJSONArray(attributes));
        String payload = new JSONObject().put("attributes", AttributeJson.toJSONArray(Arrays.<Attribute>asList(
                new StringAttribute("Email", "a@b.c"), new NumberAttribute("osVersion", 36)))).toString();
        // Email matches the stored value, while osVersion went from 35 to 36. So
        // filterAttributesData keeps only osVersion in the payload it returns.
        List<Attribute> changed = AttributeJson.fromJSONArray(new JSONObject(
                StoredAttributeDatabase.filterAttributesData(context, payload)).getJSONArray("attributes"));
        assertEquals(1, changed.size());
        assertEquals("osVersion", changed.get(0).getKey());

        // Storing again updates the row in place.
        helper.storeAttributes(AttributeJson.toJSONArray(changed));
        // With osVersion 36 now stored, nothing in the payload differs, and the filter returns
        // null rather than an empty array.
        assertNull(StoredAttributeDatabase.filterAttributesData(context, payload));
        // There are still three rows (Email, osVersion and birthday), because storing osVersion
        // again replaced its row instead of adding one.
        assertEquals(3, helper.getAllStoredAttributes().size());

        helper.deleteAttribute("Email");
        assertFalse(helper.hasKey("Email"));
        // Once the key is gone, any value for it counts as updated, so the same Email would pass
        // the filter again.
        assertTrue(helper.isUpdated(new StringAttribute("Email", "a@b.c")));
        StoredAttributeDatabase.clear(context);
        assertEquals(0, helper.getAllStoredAttributes().size());
    }
}
