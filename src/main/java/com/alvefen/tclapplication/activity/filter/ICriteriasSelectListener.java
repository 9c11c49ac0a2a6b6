/*
 * Each kind of value has its own callback, so colour, price and each category level can be handled
 * apart. Every call carries the positions needed to find the rows again.
 */
package com.alvefen.tclapplication.activity.filter;

/**
 * Told when the user ticks a value of a filter criterion or changes the price range.
 */
public interface ICriteriasSelectListener {
    void OnCriteriasChildClicked(int criteriaPos, CriteriasDO parentItem, int subCriteriaPos, CriteriasChildDO childItem);

    void OnCriteriasPriceChanged(int position);

    void OnCriteriasColorClicked(int position, CriteriasDO parent, int itemPos, CriteriasChildDO childDO);

    void OnCriteriasCategoryLevelOneClicked(int parentPos, CriteriasDO criteriasDO, int categoryPosition, CriteriasChildDO categoryLevelOne);

    void OnCriteriasCategoryLevelTwoClicked(int criteriaPos, int parentPos, CriteriasChildDO criteriasDO, int categoryPosition, CriteriasChildDO categoryLevelTwo);

    /**
     * Level three carries the criterion position, the level-one position and its level-two parent
     * before its own position, so each ancestor row can be found.
     */
    void OnCriteriasCategoryLevelThreeClicked(int criteriaPos, int levelOnePos, int parentPos, CriteriasChildDO criteriasDO, int categoryPosition, CriteriasChildDO categoryLevelThree);

    void OnFocus(int position);
}
