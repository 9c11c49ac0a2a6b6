/*
 * Notice strings are bound as plain-text rows, except the row at the last position. When
 * ShowPRNotice.showReadMoreLink is true, that row gets an uppercase, bold, underlined "read more"
 * link. Tapping the link hands ShowPRNotice.readMoreUrl to the ViewMore callback. Every other row,
 * and the last row when the flag is false, shows only its string.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowPRNotice
import com.alvefen.tclapplication.databinding.RowMyItemShowPrNoticeBinding
import java.util.ArrayList

/**
 * The items list drives getItemCount and the last-position test. showPRNotice supplies both the
 * link flag and the URL, and viewMore receives the tap.
 */
class MyItemShowPRNoticeAdapter(val items: ArrayList<String>, private val showPRNotice: ShowPRNotice, private val viewMore: ViewMore):
    RecyclerView.Adapter<MyItemShowPRNoticeAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: RowMyItemShowPrNoticeBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowMyItemShowPrNoticeBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_my_item_show_pr_notice, parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // LinkMovementMethod is set on every row, not only the last one, so a holder reused for
        // the final position already routes touches to its span.
        holder.binding.tvItem.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.tvItem.linksClickable = true
        holder.binding.tvItem.isClickable = true

        // The link is attached only at index size - 1, so it trails the whole notice rather than
        // each line.
        if (position == items.size - 1) {

            if(showPRNotice.showReadMoreLink){

                val readMore = holder.context.getString(R.string.hyperlink_read_more).uppercase()

                val builder = SpannableStringBuilder("$item " + readMore)
                // Skips the item text plus the joining space. For example, "Note" (4 chars) yields
                // start 5, so styling covers just the link word.
                val readMoreStart = item.length + 1

                val clickableSpan = object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        // readMoreUrl is read from showPRNotice when the tap happens, not when the
                        // row is bound.
                        viewMore.onReadMoreClick(showPRNotice.readMoreUrl)

                    }

                }
                // All three spans share one exclusive range, so text typed at either edge would
                // not inherit them.
                builder.setSpan(UnderlineSpan(), readMoreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), readMoreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(clickableSpan, readMoreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.tvItem.text = builder
            }else{
                // Assigning a plain string replaces any spanned text a recycled holder carried
                // from the last position.
                holder.binding.tvItem.text = item
            }
        }else{
            holder.binding.tvItem.text = item
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Implemented by the host to open the given read-more URL.
     */
    interface ViewMore{
        fun onReadMoreClick(readMoreUrl: String)
    }
}
