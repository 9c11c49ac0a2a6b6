/*
 * Sell step 5 reuses the sub-category picker and changes only three things: the step number, the
 * title, and which SellStepManager field gets the chosen id.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.localstorage.SellStepManager;

/** Sell step 5: the item's sub-category type. */
public class SelectSubCategoryTypeFragment extends SelectSubCategoryFragment {

    @Override
    protected int getStepId() {
        // This is the same number SubDataPresenter uses for its sub-category type request.
        return 5;
    }

    @Override
    protected int getStepName() {
        return R.string.label_select_item_sub_category_type;
    }

    @Override
    protected void saveChoice(SellStepManager step, SubData choice) {
        step.setItemSubCategoryTypeId(choice.getId());
    }
}
