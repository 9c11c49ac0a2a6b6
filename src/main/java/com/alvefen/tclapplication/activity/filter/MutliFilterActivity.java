/*
 * Shows a filter screen for a product query and returns the chosen filters to the caller as an
 * activity result. On creation it reads the current and initial MPPQueryOption from the intent and
 * asks the presenter for criteria. onGetMultiFilterSuccess turns the returned criteria tree into a
 * map of selected items for each criterion and binds them to CriteriasAdapter. Adapter callbacks
 * re-check the apply button, and expanding or collapsing a criterion that has selections writes
 * those selections into mppQueryOption and fetches the criteria again. Applying turns every
 * selection into multifilter groups plus a category filter with comma-joined ids per level, then
 * finishes with the option and a filter count.
 */
package com.alvefen.tclapplication.activity.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.MultipleProduct.object.CategoryObject;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPCategory;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.multifilter.MultifilterListObject;
import com.alvefen.tclapplication.object.multifilter.MultifilterObject;
import com.alvefen.tclapplication.utility.Utils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the presenter's view, as the adapter's selection and expand/collapse listener, and as
 * the handler for the toolbar's right-hand clear-all text; all of these read or write the shared
 * mCriteriaDoList and mppQueryOption.
 */
public class MutliFilterActivity extends BaseActivity implements IMultiFilterView, ICriteriasSelectListener,
        ICriteriasExpandCollapseListener, CustomToolbar.OnToolbarRightTextClickListener {
    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.rvMultifilter)
    RecyclerView rvMultifilter;
    @BindView(R.id.applyFilter)
    Button applyFilter;
    private CriteriasAdapter criteriasAdapter;
    private IMultiFilterPresenter mFilterPresenter;
    /**
     * Criteria currently shown; rebuilt in place on every presenter success and read by
     * getAppliedFilterData and both button-status methods.
     */
    private List<CriteriasDO> mCriteriaDoList;
    /**
     * Working query option: it arrives from the intent, is rewritten by getAppliedFilterData, is
     * sent back as the result, and is passed to every criteria fetch.
     */
    public MPPQueryOption mppQueryOption;
    public MPPQueryOption mppQueryOptionInitial;
    /**
     * Name of the criterion to keep expanded across a refetch; empty means none. It is set on
     * expand and cleared on collapse.
     */
    private String expandName = "";
    /**
     * Never reassigned here, so each fetch passes 0; the value 5 would also be sent as 0.
     */
    private int mCurrentFilterPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multifilter);
        ButterKnife.bind(MutliFilterActivity.this);
        mFilterPresenter = new MultiFilterPresenter(this);

        mCriteriaDoList = new ArrayList<>();
        // Apply starts disabled; only a selection callback, through updateApplyFilterButtonStatus,
        // can enable it.
        applyFilter.setEnabled(false);
        applyFilter.setBackground(getDrawable(R.drawable.button_disable));

        // Both options stay null if the extras are absent; later uses of mppQueryOption assume the
        // caller supplied it.
        if (getIntent() != null) {
            mppQueryOption = (MPPQueryOption) getIntent().getSerializableExtra("INTENT_MPP_QUERY_OPTION");
            mppQueryOptionInitial = (MPPQueryOption) getIntent().getSerializableExtra("INTENT_MPP_QUERY_OPTION_INITIAL");
        }

        // The left toolbar action hides the keyboard and goes back, so the activity finishes
        // without this class setting a result.
        customToolbar.setOnActionLeftClickListener(() -> {
            try {
                Utils.hideKeyBoard(MutliFilterActivity.this);
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The presenter answers through onGetMultiFilterSuccess or onFailed, so the list and
        // adapter stay empty until a response arrives.
        mFilterPresenter.getCriterias(this, MyApplication.getSessionManager().getToken(), mppQueryOptionInitial,
                mppQueryOption, mCurrentFilterPosition == 5 ? 0 : mCurrentFilterPosition);
    }

    /**
     * Replaces the working option; later applies and fetches use the new instance.
     */
    public void setMppQueryOption(MPPQueryOption mppQueryOption) {
        this.mppQueryOption = mppQueryOption;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rebuilds the filter groups from the current selections, then finishes with result code 111
     * and marker 222 in INTENT_MPP_FILTER, which sets it apart from clear-all's 333. Any exception
     * is printed and the activity stays open.
     */
    @OnClick(R.id.applyFilter)
    public void applyFilter() {
        try {
            int filterCount = getAppliedFilterData();
            Utils.hideKeyBoard(MutliFilterActivity.this);
            Intent intent = new Intent();
            // The flag is also set at the end of getAppliedFilterData's normal path; setting it
            // here covers the case where that method caught an exception.
            mppQueryOption.setApplyFilter(true);
            intent.putExtra("INTENT_MPP_FILTER", 222);
            intent.putExtra("INTENT_MPP_QUERY_OPTION", mppQueryOption);
            intent.putExtra("INTENT_FILTER_COUNT", filterCount);
            setResult(111, intent);
            finish();
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every criterion's selections into mppQueryOption and returns how many filters are
     * applied. Category criteria become one group of chosen items plus comma-joined ancestor ids
     * per level; other criteria become one group per key. Exceptions are caught, and the count
     * reached so far is returned.
     */
    private int getAppliedFilterData() {
        // Empties the option's existing group list before it is rebuilt from the selections below.
        if (mppQueryOption.getMultifilterList() != null && !mppQueryOption.getMultifilterList().isEmpty()) {
            mppQueryOption.getMultifilterList().clear();
        }
        int filterCount = 0;
        try {
            for (CriteriasDO criteriasDO : mCriteriaDoList) {
                if (criteriasDO.getSelectedCriteriaDoList() != null && !criteriasDO.getSelectedCriteriaDoList().isEmpty()) {
                    List<MultifilterObject> multifilterList = new ArrayList<>();
                    // Category selections are resolved through the criterion's tree, so a deep
                    // pick also records its parents.
                    if (criteriasDO.getFilterType().equalsIgnoreCase("category_filter")) {
                        StringBuilder levelOneIds = new StringBuilder();
                        StringBuilder levelTwoIds = new StringBuilder();
                        StringBuilder levelThreeIds = new StringBuilder();
                        // Category groups are looked up by the criterion's name, while other
                        // criteria use their key.
                        MultifilterListObject sizesObject = getSizesExistingObject(criteriasDO.getName());
                        for (SelectedCriteriaDo selectedItem : criteriasDO.getSelectedCriteriaDoList().values()) {

                            multifilterList.add(new MultifilterObject(selectedItem.getName(),
                                    selectedItem.getCriteriaId(), selectedItem.getKey()));
                            // Each selected item's key is the key of its parent node (set in
                            // onGetMultiFilterSuccess), so the key gives the depth of the pick and
                            // therefore which lookup to run.
                            if (selectedItem.getKey().equalsIgnoreCase("category_level_three_ids")) {
                                // Example: picking level-three id c, which sits under b and a,
                                // yields {1=a, 2=b, 3=c}, so a, b and c go to levelOneIds,
                                // levelTwoIds and levelThreeIds.
                                LinkedHashMap<Integer, String> mapLevelThree = getLevelThreeIds(
                                        selectedItem.getCriteriaId(), criteriasDO);
                                for (int type : mapLevelThree.keySet()) {
                                    String criteriaId = mapLevelThree.get(type);
                                    if (type == 1) {
                                        // The first id of a level is appended bare. Later ones are
                                        // prefixed with a comma and appended only when
                                        // Utils.isNotExisted returns true for them against the ids
                                        // so far.
                                        if (!levelOneIds.toString().isEmpty()) {
                                            if (Utils.isNotExisted(criteriaId, levelOneIds.toString())) {
                                                levelOneIds.append(",");
                                                levelOneIds.append(criteriaId);
                                            }
                                        } else {
                                            levelOneIds.append(criteriaId);
                                        }
                                    } else if (type == 2) {
                                        if (!levelTwoIds.toString().isEmpty()) {
                                            if (Utils.isNotExisted(criteriaId, levelTwoIds.toString())) {
                                                levelTwoIds.append(",");
                                                levelTwoIds.append(criteriaId);
                                            }
                                        } else {
                                            levelTwoIds.append(criteriaId);
                                        }
                                    } else if (type == 3) {
                                        if (!levelThreeIds.toString().isEmpty()) {
                                            if (Utils.isNotExisted(criteriaId, levelThreeIds.toString())) {
                                                levelThreeIds.append(",");
                                                levelThreeIds.append(criteriaId);
                                            }
                                        } else {
                                            levelThreeIds.append(criteriaId);
                                        }
                                    }
                                }

                            } else if (selectedItem.getKey().equalsIgnoreCase("category_level_two_ids")) {
                                // A level-two pick records only its level-one parent and itself;
                                // the map never holds key 3 here.
                                LinkedHashMap<Integer, String> mapLevelTwo = getLevelTwoIds(
                                        selectedItem.getCriteriaId(), criteriasDO);
                                for (int type : mapLevelTwo.keySet()) {
                                    String criteriaId = mapLevelTwo.get(type);
                                    if (type == 1) {
                                        if (!levelOneIds.toString().isEmpty()) {
                                            if (Utils.isNotExisted(criteriaId, levelOneIds.toString())) {
                                                levelOneIds.append(",");
                                                levelOneIds.append(criteriaId);
                                            }
                                        } else {
                                            levelOneIds.append(criteriaId);
                                        }
                                    } else if (type == 2) {
                                        if (!levelTwoIds.toString().isEmpty()) {
                                            if (Utils.isNotExisted(criteriaId, levelTwoIds.toString())) {
                                                levelTwoIds.append(",");
                                                levelTwoIds.append(criteriaId);
                                            }
                                        } else {
                                            levelTwoIds.append(criteriaId);
                                        }
                                    }
                                }

                            } else {
                                // Any other key is treated as a level-one pick and adds only its
                                // own id.
                                LinkedHashMap<Integer, String> mapLevelOne = getLevelOneIds(
                                        selectedItem.getCriteriaId(), criteriasDO);
                                for (int type : mapLevelOne.keySet()) {
                                    String criteriaId = mapLevelOne.get(type);
                                    if (type == 1) {
                                        if (!levelOneIds.toString().isEmpty()) {
                                            if (Utils.isNotExisted(criteriaId, levelOneIds.toString())) {
                                                levelOneIds.append(",");
                                                levelOneIds.append(criteriaId);
                                            }
                                        } else {
                                            levelOneIds.append(criteriaId);
                                        }
                                    }
                                }
                            }
                        }
                        // The group holds every selected item of this criterion, whatever its
                        // depth.
                        sizesObject.setObjects(multifilterList);
                        mppQueryOption.addMultifilterObject(sizesObject);

                        List<CategoryObject> filterCategory = new ArrayList<>();
                        CategoryObject levelOne = new CategoryObject();
                        CategoryObject levelTwo = new CategoryObject();
                        CategoryObject levelThree = new CategoryObject();
                        MPPCategory mppCategoryFilter = new MPPCategory();

                        // Each later non-empty level overwrites the filter's level, so it ends at
                        // the deepest level present. For example, ids at levels 1 and 2 only give
                        // level 2 with two CategoryObjects.
                        if (!levelOneIds.toString().isEmpty()) {
                            mppCategoryFilter.setLevel(1);
                            levelOne.setLevel(1);
                            levelOne.setId_lv_1(levelOneIds.toString());
                            filterCategory.add(levelOne);
                        }

                        if (!levelTwoIds.toString().isEmpty()) {
                            mppCategoryFilter.setLevel(2);
                            levelTwo.setLevel(2);
                            levelTwo.setId_lv_2(levelTwoIds.toString());
                            filterCategory.add(levelTwo);
                        }

                        if (!levelThreeIds.toString().isEmpty()) {
                            mppCategoryFilter.setLevel(3);
                            levelThree.setLevel(3);
                            levelThree.setId_lv_3(levelThreeIds.toString());
                            filterCategory.add(levelThree);
                        }

                        // The current filter and category filter are set for each category
                        // criterion with selections, so a later such criterion replaces an earlier
                        // one's category filter.
                        mppQueryOption.setCurrentFilter(1);
                        mppCategoryFilter.setMppCategories(filterCategory);
                        mppQueryOption.setFilterCategory(mppCategoryFilter);

                    } else {
                        // For each selected item, the group's existing objects are appended before
                        // the item itself.
                        MultifilterListObject sizesObject = getSizesExistingObject(criteriasDO.getKey());
                        for (SelectedCriteriaDo selectedItem : criteriasDO.getSelectedCriteriaDoList().values()) {
                            if (sizesObject.getObjects() != null && !sizesObject.getObjects().isEmpty()) {
                                multifilterList.addAll(sizesObject.getObjects());
                            }
                            multifilterList.add(new MultifilterObject(selectedItem.getName(),
                                    selectedItem.getCriteriaId(), selectedItem.getKey()));

                        }
                        sizesObject.setObjects(multifilterList);
                        mppQueryOption.addMultifilterObject(sizesObject);
                    }
                }
            }

            // Counting covers every group in the rebuilt list. For example, a sizes group with 3
            // items plus a color group with 2 gives 1 + 2 = 3.
            if (mppQueryOption.getMultifilterList() != null) {
                for (MultifilterListObject multifilterListObject : mppQueryOption.getMultifilterList()) {
                    // a non-empty sizes group counts as a single filter
                    if (multifilterListObject.getKey().equalsIgnoreCase("sizes")
                            && !multifilterListObject.getObjects().isEmpty()) {
                        filterCount++;
                    } else {
                        filterCount += multifilterListObject.getObjects().size();
                    }
                }
            }
            mppQueryOption.setApplyFilter(true);
            return filterCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterCount;
    }

    /**
     * Walks the three-level tree for a level-three node whose id matches, ignoring case. Returns
     * its level-one, level-two and own ids, keyed 1, 2 and 3 in that order, or an empty map if
     * there is no match, in which case the caller appends nothing. Each level-one and level-two
     * node needs a non-null child list.
     */
    private LinkedHashMap<Integer, String> getLevelThreeIds(String levelCriteriaId, CriteriasDO criteriasDO) {
        LinkedHashMap<Integer, String> mapLevelIds = new LinkedHashMap<>();
        for (CriteriasChildDO mLevelOne : criteriasDO.getFilterValues()) {
            for (CriteriasChildDO mLevelTwo : mLevelOne.getFilterValues()) {
                for (CriteriasChildDO mLevelThree : mLevelTwo.getFilterValues()) {
                    if (levelCriteriaId.equalsIgnoreCase(mLevelThree.getId())) {
                        mapLevelIds.put(1, mLevelOne.getId());
                        mapLevelIds.put(2, mLevelTwo.getId());
                        mapLevelIds.put(3, mLevelThree.getId());
                        return mapLevelIds;
                    }
                }
            }
        }
        return mapLevelIds;
    }

    /**
     * Same search one level shallower, returning keys 1 and 2 for the first match.
     */
    private LinkedHashMap<Integer, String> getLevelTwoIds(String levelCriteriaId, CriteriasDO criteriasDO) {
        LinkedHashMap<Integer, String> mapLevelIds = new LinkedHashMap<>();
        for (CriteriasChildDO mLevelOne : criteriasDO.getFilterValues()) {
            for (CriteriasChildDO mLevelTwo : mLevelOne.getFilterValues()) {
                if (levelCriteriaId.equalsIgnoreCase(mLevelTwo.getId())) {
                    mapLevelIds.put(1, mLevelOne.getId());
                    mapLevelIds.put(2, mLevelTwo.getId());
                    return mapLevelIds;
                }
            }
        }
        return mapLevelIds;
    }

    /**
     * Matches only top-level nodes and returns key 1 with the node's own id.
     */
    private LinkedHashMap<Integer, String> getLevelOneIds(String levelCriteriaId, CriteriasDO criteriasDO) {
        LinkedHashMap<Integer, String> mapLevelIds = new LinkedHashMap<>();
        for (CriteriasChildDO mLevelOne : criteriasDO.getFilterValues()) {
            if (levelCriteriaId.equalsIgnoreCase(mLevelOne.getId())) {
                mapLevelIds.put(1, mLevelOne.getId());
                return mapLevelIds;
            }
        }
        return mapLevelIds;
    }

    /**
     * Returns the first group in the option whose key matches, ignoring case, or else a new group
     * carrying the key that is not yet in the option; callers add it with addMultifilterObject
     * either way.
     */
    private MultifilterListObject getSizesExistingObject(String key) {
        if (mppQueryOption.getMultifilterList() != null) {
            for (MultifilterListObject multifilterObject : mppQueryOption.getMultifilterList()) {
                if (multifilterObject.getKey().equalsIgnoreCase(key)) {
                    return multifilterObject;
                }
            }
        }
        MultifilterListObject multifilterListObject = new MultifilterListObject();
        multifilterListObject.setKey(key);
        return multifilterListObject;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Failures are ignored, so the list stays as it was and nothing is shown.
     */
    @Override
    public void onFailed(MessageError error) {

    }

    /**
     * Rebuilds the screen from a fresh criteria list. It drops empty criteria, derives each
     * criterion's map of selected items from the isSelected flags in its tree, restores the
     * expanded criterion, and creates a new adapter.
     */
    @Override
    public void onGetMultiFilterSuccess(List<CriteriasDO> mCriteriaDos, String message) {
        try {
            mCriteriaDoList.clear();

            for (CriteriasDO dos : mCriteriaDos) {
                // These keys are kept even without filter values; any other criterion is dropped
                // when it has no values.
                if (dos.getKey().equalsIgnoreCase("price")
                        || dos.getKey().equalsIgnoreCase("height")
                        || dos.getKey().equalsIgnoreCase("width")
                        || dos.getKey().equalsIgnoreCase("only_available")
                        || dos.getKey().equalsIgnoreCase("available_in_store")) {
                    mCriteriaDoList.add(dos);
                } else if (dos.getFilterValues() != null && !dos.getFilterValues().isEmpty()) {
                    mCriteriaDoList.add(dos);
                }
            }
            for (CriteriasDO cdos : mCriteriaDoList) {
                // Keyed by child id, or by the criterion key for a price range, so repeated ids
                // collapse to one entry and insertion order follows the tree.
                LinkedHashMap<String, SelectedCriteriaDo> mSelectedCriteriaList = new LinkedHashMap<>();
                if (cdos.getFilterValues() != null) {
                    // For a category tree, the stored key is the parent node's key, which
                    // getAppliedFilterData later uses to tell the depth.
                    if (cdos.getFilterType().equalsIgnoreCase("category_filter")) {
                        Iterator<CriteriasChildDO> mLevelOne = cdos.getFilterValues().iterator();
                        while (mLevelOne.hasNext()) {
                            CriteriasChildDO categoryLevelOne = mLevelOne.next();
                            if (categoryLevelOne.getFilterValues() != null && !categoryLevelOne.getFilterValues().isEmpty()) {
                                Iterator<CriteriasChildDO> mLevelTwo = categoryLevelOne.getFilterValues().iterator();
                                while (mLevelTwo.hasNext()) {
                                    CriteriasChildDO categoryLevelTwo = mLevelTwo.next();
                                    if (categoryLevelTwo.getFilterValues() != null && !categoryLevelTwo.getFilterValues().isEmpty()) {
                                        Iterator<CriteriasChildDO> mLevelThree = categoryLevelTwo.getFilterValues().iterator();
                                        while (mLevelThree.hasNext()) {
                                            CriteriasChildDO categoryLevelThree = mLevelThree.next();
                                            // Any unselected level-three child clears the selected
                                            // flag of its level-two and level-one parents, so a
                                            // parent keeps its flag only if every child below it
                                            // is selected.
                                            if (categoryLevelThree.isSelected()) {
                                                mSelectedCriteriaList.put(categoryLevelThree.getId(), new SelectedCriteriaDo(categoryLevelThree.getName(),
                                                        categoryLevelThree.getId(), categoryLevelTwo.getKey()));
                                            } else {
                                                categoryLevelTwo.setSelected(false);
                                                categoryLevelOne.setSelected(false);
                                            }
                                        }
                                    } else if (categoryLevelTwo.isSelected()) {
                                        // A level-two node without children is a leaf and is
                                        // recorded itself when selected; otherwise it clears its
                                        // level-one parent's flag.
                                        mSelectedCriteriaList.put(categoryLevelTwo.getId(), new SelectedCriteriaDo(categoryLevelTwo.getName(),
                                                categoryLevelTwo.getId(), categoryLevelOne.getKey()));
                                    } else {
                                        categoryLevelOne.setSelected(false);
                                    }
                                }
                            } else if (categoryLevelOne.isSelected()) {
                                // A level-one node without children is recorded itself when
                                // selected.
                                mSelectedCriteriaList.put(categoryLevelOne.getId(), new SelectedCriteriaDo(categoryLevelOne.getName(),
                                        categoryLevelOne.getId(), cdos.getKey()));
                            }
                        }
                    } else {
                        // Selected children are listed for any non-price criterion, and for a
                        // price criterion that lacks an applied minimum or maximum.
                        if (!cdos.getFilterType().equalsIgnoreCase("price_filter")
                                || cdos.getAppliedMin() == null
                                || cdos.getAppliedMax() == null) {
                            Iterator<CriteriasChildDO> mLevelOne = cdos.getFilterValues().iterator();
                            while (mLevelOne.hasNext()) {
                                CriteriasChildDO categoryLevelOne = mLevelOne.next();
                                if (categoryLevelOne.isSelected()) {
                                    mSelectedCriteriaList.put(categoryLevelOne.getId(), new SelectedCriteriaDo(categoryLevelOne.getName(),
                                            categoryLevelOne.getId(), cdos.getKey()));
                                }
                            }
                        } else {
                            // A price range with both bounds becomes one entry keyed by the
                            // criterion key. Its name is the two bounds formatted with
                            // currencyCodeFormatRoundOff and joined by "-", and its id is the two
                            // bounds converted with currencyConvertToUSDRoundOff and joined by
                            // "-". Both bounds must parse as doubles, or the exception ends the
                            // rebuild.
                            mSelectedCriteriaList.put(cdos.getKey(), new SelectedCriteriaDo(
                                    AppSettings.currencyCodeFormatRoundOff(MutliFilterActivity.this,
                                            Double.parseDouble(cdos.getAppliedMin())) + "-" + AppSettings.currencyCodeFormatRoundOff(MutliFilterActivity.this,
                                            Double.parseDouble(cdos.getAppliedMax())),
                                    AppSettings.currencyConvertToUSDRoundOff(Double.parseDouble(cdos.getAppliedMin()))
                                            + "-"
                                            + AppSettings.currencyConvertToUSDRoundOff(Double.parseDouble(cdos.getAppliedMax())),
                                    cdos.getKey()));
                        }
                    }
                    // An empty map is not stored, so the criterion keeps whatever selection map it
                    // arrived with.
                    if (!mSelectedCriteriaList.isEmpty()) {
                        cdos.setSelectedCriteriaDoList(mSelectedCriteriaList);
                    }
                }
                // Re-expands the criterion that was expanded before the refetch, matched by name
                // ignoring case.
                if (!expandName.isEmpty() && expandName.equalsIgnoreCase(cdos.getName())) {
                    cdos.setExpand(true);
                }
            }


            // A new adapter is created on every response instead of updating the old one; the item
            // animator is removed before binding.
            criteriasAdapter = new CriteriasAdapter(MutliFilterActivity.this, mCriteriaDoList,
                    MutliFilterActivity.this, MutliFilterActivity.this);
            rvMultifilter.setItemAnimator(null);
            rvMultifilter.setLayoutManager(new GridLayoutManager(MutliFilterActivity.this, 1));
            rvMultifilter.setAdapter(criteriasAdapter);
            // Only the clear-all text is refreshed here; the apply button keeps its state until a
            // selection callback.
            updateClearAllButtonStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnCriteriasChildClicked(int criteriaPos, CriteriasDO parentItem, int subCriteriaPos, CriteriasChildDO childItem) {
        updateApplyFilterButtonStatus();
    }

    @Override
    public void OnCriteriasPriceChanged(int position) {
        updateApplyFilterButtonStatus();
    }

    /**
     * Disables apply, then enables it as soon as any criterion has a non-empty selection map; each
     * criterion must have a non-null map here.
     */
    private void updateApplyFilterButtonStatus() {
        applyFilter.setEnabled(false);
        applyFilter.setBackground(getDrawable(R.drawable.button_disable));
        for (CriteriasDO mCriteriaDos : mCriteriaDoList) {
            if (!mCriteriaDos.getSelectedCriteriaDoList().isEmpty()) {
                applyFilter.setEnabled(true);
                applyFilter.setBackground(getDrawable(R.drawable.button_ripple_black));
                break;
            }
        }
    }

    /**
     * Shows the clear-all text when any criterion has a selection; nothing here removes it when
     * none has.
     */
    private void updateClearAllButtonStatus() {
        for (CriteriasDO mCriteriaDos : mCriteriaDoList) {
            if (!mCriteriaDos.getSelectedCriteriaDoList().isEmpty()) {
                customToolbar.setupRightText(getString(R.string.clear_all), this);
                break;
            }
        }
    }

    @Override
    public void OnCriteriasColorClicked(int position, CriteriasDO parent, int itemPos, CriteriasChildDO childDO) {
        updateApplyFilterButtonStatus();
    }

    @Override
    public void OnCriteriasCategoryLevelOneClicked(int parentPos, CriteriasDO criteriasDO, int categoryPosition,
                                                   CriteriasChildDO categoryLevelOne) {
        // The adapter updates the level-one selection first, so the status check sees the new
        // state.
        criteriasAdapter.addRemoveCategoryLevelOneSelectedItem(parentPos, criteriasDO, categoryPosition,
                categoryLevelOne);
        updateApplyFilterButtonStatus();
    }

    @Override
    public void OnCriteriasCategoryLevelTwoClicked(int criteriaPos, int parentPos, CriteriasChildDO criteriasDO, int categoryPosition,
                                                   CriteriasChildDO categoryLevelTwo) {
        criteriasAdapter.addRemoveCategoryLevelTwoSelectedItem(criteriaPos, parentPos, criteriasDO, categoryPosition,
                categoryLevelTwo);
        updateApplyFilterButtonStatus();
    }

    @Override
    public void OnCriteriasCategoryLevelThreeClicked(int criteriaPos, int levelOnePos, int parentPos, CriteriasChildDO criteriasDO,
                                                     int categoryPosition, CriteriasChildDO categoryLevelThree) {
        criteriasAdapter.addRemoveCategoryLevelThreeSelectedItem(criteriaPos, levelOnePos, parentPos, criteriasDO,
                categoryPosition, categoryLevelThree);
        updateApplyFilterButtonStatus();
    }

    /**
     * Acts only when the criterion at currentPos already has selections. It remembers the name,
     * writes all selections into mppQueryOption and refetches, so the rebuilt list reflects them
     * and reopens that criterion.
     */
    @Override
    public void OnCriteriasExpandClick(int criteriaPos, int currentPos, CriteriasDO mCriteriasDO) {
        Utils.hideKeyBoard(MutliFilterActivity.this);
        if (currentPos >= 0 && mCriteriaDoList != null && !mCriteriaDoList.isEmpty()) {
            AbstractMap<String, SelectedCriteriaDo> mSelectedCriteriaDoList = mCriteriaDoList.get(currentPos).getSelectedCriteriaDoList();
            if (mSelectedCriteriaDoList != null && !mSelectedCriteriaDoList.isEmpty()) {
                expandName = mCriteriasDO.getName();
                getAppliedFilterData();
                mFilterPresenter.getCriterias(this, MyApplication.getSessionManager().getToken(), mppQueryOptionInitial,
                        mppQueryOption, mCurrentFilterPosition == 5 ? 0 : mCurrentFilterPosition);
            }
        }
    }

    /**
     * Like expand, but clears the remembered name so no criterion is reopened after the refetch;
     * currentPos must be a valid index into the list.
     */
    @Override
    public void OnCriteriasCollapseClick(int currentPos, CriteriasDO mCriteriasDO) {
        Utils.hideKeyBoard(MutliFilterActivity.this);
        if (currentPos >= 0) {
            AbstractMap<String, SelectedCriteriaDo> mSelectedCriteriaDoList = mCriteriaDoList.get(currentPos).getSelectedCriteriaDoList();
            if (mSelectedCriteriaDoList != null && mSelectedCriteriaDoList.size() > 0) {
                expandName = "";
                getAppliedFilterData();
                mFilterPresenter.getCriterias(this, MyApplication.getSessionManager().getToken(), mppQueryOptionInitial,
                        mppQueryOption, mCurrentFilterPosition == 5 ? 0 : mCurrentFilterPosition);
            }
        }
    }

    @Override
    public void OnFocus(int position) {
    }

    @Override
    public Activity getActivity() {
        // Returns this activity to callers of the view interface.
        return MutliFilterActivity.this;
    }

    /**
     * Clear-all returns the same result code 111, with marker 333 and a filter count of 0, without
     * rebuilding groups from the current selections.
     */
    @Override
    public void onToolbarRightTextClicked() {
        Utils.hideKeyBoard(MutliFilterActivity.this);
        Intent intent = new Intent();
        mppQueryOption.setApplyFilter(true);
        intent.putExtra("INTENT_MPP_FILTER", 333);
        intent.putExtra("INTENT_MPP_QUERY_OPTION", mppQueryOption);
        intent.putExtra("INTENT_FILTER_COUNT", 0);
        setResult(111, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }
}
