/*
 * Binds every Voucher to a new VoucherItemViewModel and gives each row the same appliedVoucherCode
 * and listener.
 */
package com.alvefen.tclapplication.activity.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvefen.tclapplication.databinding.VoucherItemBinding

/**
 * The voucher list (voucher_item rows): each voucher bound through its VoucherItemViewModel, taps
 * going to the listener. itemList is the list shown, which the screen changes in place.
 */
class VoucherAdapter(private val context: Context,
                     val itemList: MutableList<Voucher>,
                     private val appliedVoucherCode: String,
                     private val listener: VoucherItemViewModel.OnItemClickListener
) : RecyclerView.Adapter<VoucherAdapter.ViewHolder>() {

    class ViewHolder(val binding: VoucherItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with the adapter's context and without attaching, leaving RecyclerView to
         * attach the row itself.
         */
        return ViewHolder(VoucherItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new model is made on every bind, so nothing from a recycled row's earlier voucher
        // carries over. Changes to itemList appear only after the screen calls a notify method.
        holder.binding.viewmodel = VoucherItemViewModel(context, itemList[position], appliedVoucherCode, listener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // Reads the live list size, so the count always matches the list at the time of asking.
        return itemList.size
    }
}
