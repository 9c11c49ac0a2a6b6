/*
 * The row's root view is the binding's root, and the binding stays public so an adapter can set
 * row data through it at bind time.
 */
package com.alvefen.tclapplication.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one data-bound row for RecyclerBaseAdapter.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public RecyclerViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
