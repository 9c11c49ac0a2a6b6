/*
 * Told when the user opens or closes a filter criterion, with its positions and the criterion
 * itself.
 */
package com.alvefen.tclapplication.activity.filter;

public interface ICriteriasExpandCollapseListener {
    void OnCriteriasExpandClick(int criteriaPos, int currentPos, CriteriasDO mCriteriasDO);

    void OnCriteriasCollapseClick(int currentPos, CriteriasDO mCriteriasDO);
}
