/*
 * Binds each CriteriasDO to one of three row layouts, chosen by its filter type or key. Selection
 * state is kept directly on the model: each CriteriasChildDO's selected flag, plus each
 * criterion's selected-values map. That map is keyed by value id, or by the criterion's key for
 * toggles and price. List rows host a nested ValuesAdapter that flattens the values into rows,
 * each with a path of positions. Category clicks are only reported to the select listener, and the
 * public addRemoveCategoryLevel methods apply them; other values are ticked in place. Every change
 * redraws the whole criterion row with notifyItemChanged.
 */
package com.alvefen.tclapplication.activity.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemCriteriasBrandBinding;
import com.alvefen.tclapplication.databinding.ItemCriteriasChildBinding;
import com.alvefen.tclapplication.databinding.ItemCriteriasPriceBinding;
import com.alvefen.tclapplication.databinding.ItemCriteriasStoreBinding;
import com.alvefen.tclapplication.object.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The criteria of the filter screen, one row each: a list criterion opens on its values (a
 * category on its levels, indented), a price criterion on its from/to fields, a toggle
 * (only_available, available_in_store) is one tick. Ticks are kept in each criterion's selected
 * values and reported to the select listener; opening and closing go to the expand listener.
 */
public class CriteriasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types are matched ignoring case: price_filter rows, the two toggle keys, and every other
     * criterion as an expandable list.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_PRICE = 1;
    private static final int TYPE_TOGGLE = 2;

    private final Context mContext;
    /**
     * The caller's list is kept as given. Its criteria are changed in place as rows are ticked and
     * opened, so the caller sees the selections directly.
     */
    private final List<CriteriasDO> mData;
    private final ICriteriasSelectListener mSelectListener;
    private final ICriteriasExpandCollapseListener mExpandListener;

    public CriteriasAdapter(Context context, List<CriteriasDO> data, ICriteriasSelectListener selectListener,
                            ICriteriasExpandCollapseListener expandListener) {
        mContext = context;
        mData = data;
        mSelectListener = selectListener;
        mExpandListener = expandListener;
    }

    @Override
    public int getItemViewType(int position) {
        CriteriasDO criteria = mData.get(position);
        // The filter type is checked first, so a price_filter criterion whose key is a toggle key
        // still shows as a price row.
        if ("price_filter".equalsIgnoreCase(criteria.getFilterType())) {
            return TYPE_PRICE;
        }
        if ("only_available".equalsIgnoreCase(criteria.getKey()) || "available_in_store".equalsIgnoreCase(criteria.getKey())) {
            return TYPE_TOGGLE;
        }
        return TYPE_LIST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_PRICE) {
            return new Holder<>(ItemCriteriasPriceBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_TOGGLE) {
            return new Holder<>(ItemCriteriasStoreBinding.inflate(inflater, parent, false));
        }
        return new Holder<>(ItemCriteriasBrandBinding.inflate(inflater, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CriteriasDO criteria = mData.get(position);
        // The binding class, not the view type, chooses the bind method; it always matches what
        // onCreateViewHolder inflated.
        Object binding = ((Holder<?>) holder).binding;
        if (binding instanceof ItemCriteriasPriceBinding) {
            bindPrice((ItemCriteriasPriceBinding) binding, criteria, position);
        } else if (binding instanceof ItemCriteriasStoreBinding) {
            ItemCriteriasStoreBinding toggle = (ItemCriteriasStoreBinding) binding;
            toggle.tvTitle.setText(criteria.getName());
            // The old listener is removed before setChecked. Otherwise rebinding a recycled row
            // would fire the previous criterion's listener and change its selection.
            toggle.cbSelect.setOnCheckedChangeListener(null);
            // The tick shows whether the criterion has any selected value at all.
            toggle.cbSelect.setChecked(!criteria.getSelectedCriteriaDoList().isEmpty());
            toggle.cbSelect.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    // A toggle stores one value under its own key with value 1; ticking again just
                    // replaces it.
                    criteria.getSelectedCriteriaDoList().put(criteria.getKey(), new SelectedCriteriaDo(criteria.getName(), "1", criteria.getKey()));
                } else {
                    criteria.getSelectedCriteriaDoList().remove(criteria.getKey());
                }
                // Toggles report child position 0 and a null child, unlike list values.
                mSelectListener.OnCriteriasChildClicked(position, criteria, 0, null);
            });
        } else {
            bindList((ItemCriteriasBrandBinding) binding, criteria, position);
        }
    }

    private void bindList(ItemCriteriasBrandBinding binding, CriteriasDO criteria, int position) {
        binding.tvTitle.setText(criteria.getName());
        binding.tvSelectedItems.setText(selectedNames(criteria));
        binding.searchBrandLayout.setVisibility(View.GONE);
        binding.tvNoResultFound.setVisibility(View.GONE);
        // The open state lives on the criterion, so it survives recycling; the arrow is turned
        // upside down while the row is open.
        binding.rvCriteriaOption.setVisibility(criteria.isExpand() ? View.VISIBLE : View.GONE);
        binding.ivExpandCollapse.setRotation(criteria.isExpand() ? 180 : 0);
        // Title and arrow share this listener. It flips the state, redraws the row and then tells
        // the expand listener, passing the row position as both of the first two arguments on
        // expand.
        View.OnClickListener toggle = v -> {
            criteria.setExpand(!criteria.isExpand());
            notifyItemChanged(position);
            if (criteria.isExpand()) {
                mExpandListener.OnCriteriasExpandClick(position, position, criteria);
            } else {
                mExpandListener.OnCriteriasCollapseClick(position, criteria);
            }
        };
        binding.tvTitle.setOnClickListener(toggle);
        binding.ivExpandCollapse.setOnClickListener(toggle);
        // A new ValuesAdapter is built on every bind of an open row, so its flattened rows always
        // match the current values and ticks.
        if (criteria.isExpand()) {
            binding.rvCriteriaOption.setLayoutManager(new LinearLayoutManager(mContext));
            binding.rvCriteriaOption.setAdapter(new ValuesAdapter(position, criteria));
        }
    }

    private void bindPrice(ItemCriteriasPriceBinding binding, CriteriasDO criteria, int position) {
        binding.tvTitle.setText(criteria.getName());
        binding.tvSelectedItems.setText(selectedNames(criteria));
        binding.priceLayout.setVisibility(criteria.isExpand() ? View.VISIBLE : View.GONE);
        // Only the arrow opens a price row, and unlike list rows this does not notify the expand
        // listener.
        binding.ivExpandCollapse.setOnClickListener(v -> {
            criteria.setExpand(!criteria.isExpand());
            notifyItemChanged(position);
        });
        // The previous bind's watcher is kept in the from field's tag and removed from both
        // fields. This way a recycled row never writes into the previous criterion, and setText
        // below does not fire it.
        Object oldWatcher = binding.etFromValue.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.etFromValue.removeTextChangedListener((TextWatcher) oldWatcher);
            binding.etToValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Both fields are filled before the new watcher is added, so restoring the saved values
        // does not count as an edit.
        binding.etFromValue.setText(criteria.getAppliedMin());
        binding.etToValue.setText(criteria.getAppliedMax());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on every change, whichever one was edited, so the criterion
                // always holds the pair as shown.
                String min = binding.etFromValue.getText().toString().trim();
                String max = binding.etToValue.getText().toString().trim();
                // Blank fields are stored as null.
                criteria.setAppliedMin(min.isEmpty() ? null : min);
                criteria.setAppliedMax(max.isEmpty() ? null : max);
                // A range is selected only when both ends are filled and numeric. For example,
                // from 100 to 500 is shown as 100-500, with each end converted by
                // AppSettings.currencyConvertToUSDRoundOff in the stored value. From 100 with an
                // empty to field removes the selection.
                if (min.isEmpty() || max.isEmpty()) {
                    criteria.getSelectedCriteriaDoList().remove(criteria.getKey());
                } else {
                    try {
                        criteria.getSelectedCriteriaDoList().put(criteria.getKey(), new SelectedCriteriaDo(min + "-" + max,
                                AppSettings.currencyConvertToUSDRoundOff(Double.parseDouble(min)) + "-"
                                        + AppSettings.currencyConvertToUSDRoundOff(Double.parseDouble(max)), criteria.getKey()));
                    } catch (NumberFormatException e) {
                        // A non-numeric end, such as a lone decimal point, drops the selection
                        // instead of failing.
                        criteria.getSelectedCriteriaDoList().remove(criteria.getKey());
                    }
                }
                // The listener hears about every edit, including ones that leave no range
                // selected.
                mSelectListener.OnCriteriasPriceChanged(position);
            }
        };
        binding.etFromValue.addTextChangedListener(watcher);
        binding.etToValue.addTextChangedListener(watcher);
        // The tag must stay in step with the watcher added to both fields, since the removal above
        // relies on it.
        binding.etFromValue.setTag(watcher);
        // Only focus on the from field is reported.
        binding.etFromValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mSelectListener.OnFocus(position);
            }
        });
    }

    private static String selectedNames(CriteriasDO criteria) {
        // Joins the selected names with a comma and a space, in the order the map yields them; the
        // result is empty when nothing is selected.
        StringBuilder names = new StringBuilder();
        for (SelectedCriteriaDo selected : criteria.getSelectedCriteriaDoList().values()) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(selected.getName());
        }
        return names.toString();
    }

    /** Ticks or unticks a first-level category with every level under it. */
    public void addRemoveCategoryLevelOneSelectedItem(int parentPos, CriteriasDO criteriasDO, int categoryPosition,
                                                      CriteriasChildDO categoryLevelOne) {
        // The new state is the opposite of this level's current flag. A level with no children is
        // stored under the criterion's key; otherwise its leaves are stored under their parents'
        // keys.
        setSelected(criteriasDO, categoryLevelOne, criteriasDO.getKey(), !categoryLevelOne.isSelected());
        notifyItemChanged(parentPos);
    }

    /** Ticks or unticks a second-level category (with the levels under it) of levelOne. */
    public void addRemoveCategoryLevelTwoSelectedItem(int criteriaPos, int parentPos, CriteriasChildDO levelOne, int categoryPosition,
                                                      CriteriasChildDO categoryLevelTwo) {
        CriteriasDO criteriasDO = mData.get(criteriaPos);
        // The level's leaves are stored under the first level's key when it has none of its own
        // below it.
        setSelected(criteriasDO, categoryLevelTwo, levelOne.getKey(), !categoryLevelTwo.isSelected());
        // Unticking a second level also clears its first level's flag. Ticking it never sets the
        // first level back, even when all its siblings are ticked.
        if (!categoryLevelTwo.isSelected()) {
            levelOne.setSelected(false);
        }
        notifyItemChanged(criteriaPos);
    }

    /** Ticks or unticks a third-level category of levelTwo. */
    public void addRemoveCategoryLevelThreeSelectedItem(int criteriaPos, int levelOnePos, int parentPos, CriteriasChildDO levelTwo,
                                                        int categoryPosition, CriteriasChildDO categoryLevelThree) {
        CriteriasDO criteriasDO = mData.get(criteriaPos);
        setSelected(criteriasDO, categoryLevelThree, levelTwo.getKey(), !categoryLevelThree.isSelected());
        // Unticking a third level clears only the flags of both levels above it; their other
        // leaves keep their selected entries.
        if (!categoryLevelThree.isSelected()) {
            levelTwo.setSelected(false);
            // levelOnePos must be the position in the criterion's values that the clicked row was
            // built from.
            CriteriasChildDO levelOne = criteriasDO.getFilterValues().get(levelOnePos);
            levelOne.setSelected(false);
        }
        notifyItemChanged(criteriaPos);
    }

    /**
     * Sets a category and everything under it; the leaves go into the selected values under the
     * key of their parent level, as the screen reads them back from the server.
     */
    private void setSelected(CriteriasDO criteriasDO, CriteriasChildDO node, String key, boolean selected) {
        // Leaves are keyed by id, so ticking the same leaf twice keeps one entry, and inner levels
        // get only the flag. For example, ticking a first level whose two children each hold one
        // leaf adds two entries, each under its own second level's key.
        node.setSelected(selected);
        // A null or empty child list makes the node a leaf.
        if (node.getFilterValues() == null || node.getFilterValues().isEmpty()) {
            if (selected) {
                criteriasDO.getSelectedCriteriaDoList().put(node.getId(), new SelectedCriteriaDo(node.getName(), node.getId(), key));
            } else {
                criteriasDO.getSelectedCriteriaDoList().remove(node.getId());
            }
            return;
        }
        for (CriteriasChildDO child : node.getFilterValues()) {
            setSelected(criteriasDO, child, node.getKey(), selected);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * One holder type serves every row layout; the binding it carries tells onBindViewHolder which
     * layout the row has.
     */
    static class Holder<B extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The values of one open criterion; a category's levels come one under the other. */
    private class ValuesAdapter extends RecyclerView.Adapter<Holder<ItemCriteriasChildBinding>> {
        private final int criteriaPos;
        private final CriteriasDO criteria;
        /** Each row: the value and the path of positions to it (level one, two, three). */
        private final List<CriteriasChildDO> rows = new ArrayList<>();
        private final List<int[]> paths = new ArrayList<>();

        /**
         * Rows are flattened once when the adapter is built, so later changes to the values show
         * only after the parent row is bound again.
         */
        ValuesAdapter(int criteriaPos, CriteriasDO criteria) {
            this.criteriaPos = criteriaPos;
            this.criteria = criteria;
            // An empty path marks the root, so first-level rows get paths of length one.
            add(criteria.getFilterValues(), new int[0]);
        }

        private void add(List<CriteriasChildDO> values, int[] path) {
            if (values == null) {
                return;
            }
            for (int i = 0; i < values.size(); i++) {
                // Each row gets its own copy of the path, extended by its index. For example, the
                // second child of the first value gets the path 0, 1.
                int[] at = java.util.Arrays.copyOf(path, path.length + 1);
                at[path.length] = i;
                rows.add(values.get(i));
                paths.add(at);
                // Only category criteria descend into children, depth first, so each category is
                // followed directly by its own sub-levels.
                if ("category_filter".equalsIgnoreCase(criteria.getFilterType())) {
                    add(values.get(i).getFilterValues(), at);
                }
            }
        }

        @NonNull
        @Override
        public Holder<ItemCriteriasChildBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder<>(ItemCriteriasChildBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<ItemCriteriasChildBinding> holder, int position) {
            CriteriasChildDO value = rows.get(position);
            int[] path = paths.get(position);
            // The indent is 16 dp for each level below the first. For example, a third-level row
            // at density 2 gets 32 px per level, 64 px in all.
            int indent = (int) (16 * mContext.getResources().getDisplayMetrics().density) * (path.length - 1);
            holder.binding.criteriaItemLayout.setPaddingRelative(indent, 0, 0, 0);
            holder.binding.tvName.setText(value.getName());
            holder.binding.cbSelect.setChecked(value.isSelected());
            holder.binding.criteriaItemLayout.setOnClickListener(v -> onValueClicked(value, path));
            holder.binding.cbSelect.setOnClickListener(v -> onValueClicked(value, path));
        }

        private void onValueClicked(CriteriasChildDO value, int[] path) {
            List<CriteriasChildDO> levelOne = criteria.getFilterValues();
            if ("category_filter".equalsIgnoreCase(criteria.getFilterType())) {
                // The path length gives the level; any path longer than two is handled as the
                // third level.
                if (path.length == 1) {
                    mSelectListener.OnCriteriasCategoryLevelOneClicked(criteriaPos, criteria, path[0], value);
                } else if (path.length == 2) {
                    // Parent levels are fetched again from the criterion by position, so the
                    // listener gets the same objects the rows were built from.
                    mSelectListener.OnCriteriasCategoryLevelTwoClicked(criteriaPos, path[0], levelOne.get(path[0]), path[1], value);
                } else {
                    mSelectListener.OnCriteriasCategoryLevelThreeClicked(criteriaPos, path[0], path[1],
                            levelOne.get(path[0]).getFilterValues().get(path[1]), path[2], value);
                }
                return;
            }
            // Values that are not categories are ticked here directly, stored under their id with
            // the criterion's key, before the listener is told.
            value.setSelected(!value.isSelected());
            if (value.isSelected()) {
                criteria.getSelectedCriteriaDoList().put(value.getId(), new SelectedCriteriaDo(value.getName(), value.getId(), criteria.getKey()));
            } else {
                criteria.getSelectedCriteriaDoList().remove(value.getId());
            }
            // Redrawing the criterion row runs bindList again, which builds a new ValuesAdapter
            // with the new ticks.
            CriteriasAdapter.this.notifyItemChanged(criteriaPos);
            // Colour values go to their own listener method. Both methods get the value's
            // first-level index, which for a flat list is simply its index.
            if ("color_filter".equalsIgnoreCase(criteria.getFilterType())) {
                mSelectListener.OnCriteriasColorClicked(criteriaPos, criteria, path[0], value);
            } else {
                mSelectListener.OnCriteriasChildClicked(criteriaPos, criteria, path[0], value);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
