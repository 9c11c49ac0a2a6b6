/*
 * The row layout and binding class are shared with the plain notice adapter, but flag and URL come
 * from ShowPRSchedulingNotice here. Each string becomes a row of text. When showReadMoreLink is
 * true, the row at the final index ends with a bold, underlined, uppercase "read more" link.
 * Tapping it passes readMoreUrl to the ViewMore callback. Other rows, and the final row when the
 * flag is off, get only the raw string.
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
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowPRSchedulingNotice
import com.alvefen.tclapplication.databinding.RowMyItemShowPrNoticeBinding
import java.util.ArrayList

/**
 * The items list sets the row count and the final index. showPRNotice holds the link flag and URL,
 * and viewMore handles the tap.
 */
class MyItemShowPRSchedulingNoticeAdapter(val items: ArrayList<String>, private val showPRNotice: ShowPRSchedulingNotice, private val viewMore: ViewMore):
    RecyclerView.Adapter<MyItemShowPRSchedulingNoticeAdapter.ViewHolder>() {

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
        // Applied on every bind, so whichever holder ends up at the final position can deliver
        // taps to its ClickableSpan.
        holder.binding.tvItem.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.tvItem.linksClickable = true
        holder.binding.tvItem.isClickable = true

        // Only the row at index size - 1 can carry the link; an empty list binds no rows.
        if (position == items.size - 1) {

            if(showPRNotice.showReadMoreLink){
                val readMore = holder.context.getString(R.string.hyperlink_read_more).uppercase()

                val builder = SpannableStringBuilder("$item " + readMore)
                // The span begins after the string and one space. For example, a 10-character item
                // puts the link at offset 11 through the end of the builder.
                val readMoreStart = item.length + 1

                val clickableSpan = object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        // The URL is looked up on showPRNotice at tap time.
                        viewMore.onReadMoreClick(showPRNotice.readMoreUrl)
                    }
                }
                // Underline, bold and click handling all cover the same range, from the link start
                // to the end of the text.
                builder.setSpan(UnderlineSpan(), readMoreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), readMoreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(clickableSpan, readMoreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.tvItem.text = builder
            }else{
                holder.binding.tvItem.text = item
            }
        }else{
            // Setting plain text here clears spans a reused holder may still hold from the final
            // row.
            holder.binding.tvItem.text = item
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Implemented by the host to act on the read-more URL when the link is tapped.
     */
    interface ViewMore{
        fun onReadMoreClick(readMoreUrl: String)
    }
}
