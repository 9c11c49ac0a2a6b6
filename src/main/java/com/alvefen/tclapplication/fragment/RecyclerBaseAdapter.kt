/*
 * Base for data-bound RecyclerView adapters: a subclass supplies a layout id and a view model per
 * position. The layout id doubles as the view type, so onCreateViewHolder inflates that layout
 * directly, and onBindViewHolder hands the view model to the row's binding.
 */
package com.alvefen.tclapplication.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerBaseAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val viewModel = getViewModel(position)
        // A null view model leaves the binding unchanged; a layout without that variable makes
        // setVariable return false and fails immediately.
        if (viewModel != null) {
            // 10 is the data binding id of the 'viewModel' variable
            if (!holder.binding.setVariable(10, viewModel)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

    abstract fun getLayoutIdForPosition(position: Int): Int

    abstract fun getViewModel(position: Int): Any?
}
