/*
 * A plain JUnit test of the ids that a product listing sends to the server. It builds two category
 * levels into an MPPCategory and checks the per-level id strings, the filter name and the filter
 * chips. It then adds one brand filter group twice to an MPPQueryOption and checks how the groups
 * merge and how their ids are joined.
 */
package com.alvefen.tclapplication.activity.MultipleProduct.object;

import static org.junit.Assert.assertEquals;

import com.alvefen.tclapplication.fragment.Filter.FilterObject;
import com.alvefen.tclapplication.object.multifilter.MultifilterListObject;
import com.alvefen.tclapplication.object.multifilter.MultifilterObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** What a listing asks the server for: category ids per level and filter ids. */
public class ListingQueryTest {

    @Test
    public void categoryLevelsAndFilterGroupsGiveTheQueryIds() {
        // Each level sets only the id field for its own level. That is why asking for level 3,
        // which no object fills, gives an empty string rather than null.
        CategoryObject levelOne = new CategoryObject();
        levelOne.setLevel(1);
        levelOne.setId_lv_1("3");
        levelOne.setName("Women");
        CategoryObject levelTwo = new CategoryObject();
        levelTwo.setLevel(2);
        levelTwo.setId_lv_2("12,14");
        levelTwo.setName("Bags");
        MPPCategory category = new MPPCategory();
        category.setMppCategories(Arrays.asList(levelOne, levelTwo));

        assertEquals("3", category.getCategoryLevel(1));
        assertEquals("12,14", category.getCategoryLevel(2));
        assertEquals("", category.getCategoryLevel(3));
        assertEquals("Women", category.getFilterName());
        // The chip at index 1 belongs to the level-two category: it carries that level's id string
        // "12,14" and has type 2.
        List<FilterObject> chips = category.getFilterListObject().getObjects();
        assertEquals("12,14", chips.get(1).getId());
        assertEquals(2, chips.get(1).getType());

        MultifilterListObject brands = new MultifilterListObject();
        brands.setKey("brands");
        brands.setObjects(Arrays.asList(new MultifilterObject("Gucci", "7", "brands"),
                new MultifilterObject("Prada", "9", "brands")));
        MPPQueryOption option = new MPPQueryOption();
        // The same group is added twice under the key "brands". The option keeps a single group
        // for it (size 1), and that group's ids are its objects' ids joined by commas: "7" and "9"
        // give "7,9".
        option.addMultifilterObject(brands);
        option.addMultifilterObject(brands);

        assertEquals(1, option.getMultifilterList().size());
        assertEquals("7,9", option.getMultifilterList().get(0).getIds());
        // No size filter was added, so the size ids come out as an empty string.
        assertEquals("", option.getListSizeIds());
    }
}
