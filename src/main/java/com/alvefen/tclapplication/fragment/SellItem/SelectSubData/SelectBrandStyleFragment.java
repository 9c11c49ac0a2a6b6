/*
 * Reuses the sub-category screen for step 6; only the step id, the title and the SellStepManager
 * field that the choice fills are different.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.localstorage.SellStepManager;

/** Sell step 6: the item's brand style. */
public class SelectBrandStyleFragment extends SelectSubCategoryFragment {

    @Override
    protected int getStepId() {
        // A choice here asks the presenter for step 7 next.
        return 6;
    }

    @Override
    protected int getStepName() {
        return R.string.label_select_item_style;
    }

    @Override
    protected void saveChoice(SellStepManager step, SubData choice) {
        step.setItemBrandStyleId(choice.getId());
    }
}
