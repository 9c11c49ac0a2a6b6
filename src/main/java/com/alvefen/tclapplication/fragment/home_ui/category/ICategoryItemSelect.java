/*
 * Callback the category list uses to report a tap. Implementations receive the whole chain from
 * level one to level three, plus the tapped row's position.
 */
package com.alvefen.tclapplication.fragment.home_ui.category;

import com.alvefen.tclapplication.object.CategoryLevel1;
import com.alvefen.tclapplication.object.CategoryLevel2;
import com.alvefen.tclapplication.object.CategoryLevel3;

/**
 * Told which category row was chosen: the level-two parent and the level-three row (the first
 * row stands for all of the parent), with the row's position.
 */
public interface ICategoryItemSelect {
    void onCategorySelectListener(CategoryLevel1 item, CategoryLevel2 subItem, CategoryLevel3 subItemChild, int position);
}
