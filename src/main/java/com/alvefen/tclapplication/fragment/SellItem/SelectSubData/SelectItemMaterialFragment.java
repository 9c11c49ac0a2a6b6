/*
 * Step 7 of the sub-data screens; only the step id, the title and the SellStepManager field that
 * is saved are different.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectSubData;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.localstorage.SellStepManager;

/** Sell step 7: the item's material. */
public class SelectItemMaterialFragment extends SelectSubCategoryFragment {

    @Override
    protected int getStepId() {
        // A choice here asks for step 8. Any stepId other than 5 to 7 opens the condition step.
        return 7;
    }

    @Override
    protected int getStepName() {
        return R.string.label_select_item_material;
    }

    @Override
    protected void saveChoice(SellStepManager step, SubData choice) {
        step.setItemMaterialId(choice.getId());
    }
}
