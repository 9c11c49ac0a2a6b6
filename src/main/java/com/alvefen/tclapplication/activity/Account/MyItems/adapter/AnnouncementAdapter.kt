/*
 * Each announcement string becomes a row, followed by a bold, underlined, clickable
 * terms-and-conditions label whose tap is forwarded to the host through ViewTaC. Announcements
 * longer than 150 characters go to ReadMoreOption, which collapses the text to four lines with red
 * more/less labels. Shorter ones are set on the TextView directly. The divider is hidden on the
 * row at the last position.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter

import android.content.Context
import android.graphics.Color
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
import com.devs.readmoreoption.ReadMoreOption
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.databinding.RowAnnounceBinding
import java.util.ArrayList

/**
 * The list is read by index on every bind, and its size drives both getItemCount and the last-row
 * check. viewTaC receives every tap on the label, whichever row it is in.
 */
class AnnouncementAdapter(private val announcement: ArrayList<String>,
                          val viewTaC: ViewTaC
): RecyclerView.Adapter<AnnouncementAdapter.ViewHolder>() {

    /**
     * The parent's context is kept so the bind step can resolve string resources and build
     * ReadMoreOption.
     */
    class ViewHolder(val binding: RowAnnounceBinding, val context: Context): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementAdapter.ViewHolder {
        val binding: RowAnnounceBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_announce, parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: AnnouncementAdapter.ViewHolder, position: Int) {
        val item = announcement[position]

        // LinkMovementMethod is what routes touches to the ClickableSpan below; without it the
        // label would render but not respond.
        holder.binding.tvItemAnnounce.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.tvItemAnnounce.linksClickable = true
        holder.binding.tvItemAnnounce.isClickable = true

        val viewTn = holder.context.getString(R.string.view_tnc)
        val build = SpannableStringBuilder("$item $viewTn")
        // The offset skips the announcement and its separating space. For example, "Sale" (4
        // chars) gives start 5, so the spans cover only the label text.
        val tncStart = item.length + 1
        build.setSpan(StyleSpan(Typeface.BOLD), tncStart, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan = object : ClickableSpan(){
            // No row data is passed, so every row triggers the same host action.
            override fun onClick(widget: View) {

                viewTaC.viewTermsAndCondition()

            }

        }
        build.setSpan(UnderlineSpan(), tncStart, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        build.setSpan(clickableSpan, tncStart, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The text collapses at four lines (TYPE_LINE), not at a character count. Each label gets
        // a leading space so it does not touch the last word.
        val ammount = ReadMoreOption.Builder(holder.context)
            .textLength(4, ReadMoreOption.TYPE_LINE)
            .moreLabel(" " + holder.context.getString(R.string.read_more_elipse))
            .lessLabel(" " + holder.context.getString(R.string.read_less_elipse))
            .moreLabelColor(Color.RED)
            .lessLabelColor(Color.RED)
            .labelUnderLine(false)
            .expandAnimation(false)
            .build();

        // Only the announcement's own length is compared, not the appended label. A 150-character
        // item is therefore shown in full without a read-more toggle.
        if(item.length > 150){
            ammount.addReadMoreTo(holder.binding.tvItemAnnounce, build)
        }else{
            holder.binding.tvItemAnnounce.text = build
        }

        // Compared against the current list size, so only the final row loses its divider line.
        if (position == announcement.size - 1) {
            holder.binding.viewLine.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return announcement.size
    }

    /**
     * Implemented by the host to react when the user taps the terms-and-conditions label.
     */
    interface ViewTaC {
        fun viewTermsAndCondition()
    }

}
