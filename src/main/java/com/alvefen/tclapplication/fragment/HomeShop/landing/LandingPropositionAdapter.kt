/*
 * Renders value-proposition rows, each with a title, a description and an optional icon, inside a
 * header/footer-capable RecyclerView adapter whose base class holds the data. The base class calls
 * onCreateDataItemViewHolder and onBindDataItemViewHolder for data rows. The holder's bind fills
 * the views, logs a promotion-view analytics event the first time each item is seen and forwards
 * row taps to OnPropositionClick. The header and footer visibility hooks do nothing here.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.`object`.HomeLandingBannerVo
import com.alvefen.tclapplication.utility.Helpers

class LandingPropositionAdapter(
    private val mContext: Context,
    private val listener: OnPropositionClick,
    private val parentPos: Int
) : HFRecyclerViewAdapter<HomeLandingBannerVo, LandingPropositionAdapter.PropositionViewHolder>(
    mContext
) {

    override fun onCreateDataItemViewHolder(parent: ViewGroup, viewType: Int): PropositionViewHolder {
        val view: View = View.inflate(mContext, R.layout.item_proposition, null)
        return PropositionViewHolder(view)
    }
    override fun onBindDataItemViewHolder(holder: PropositionViewHolder, position: Int) {
        // The position serves as the data index and, plus one, as the analytics slot number.
        val homeLandingBannerVo = data[position]
        holder.bind(homeLandingBannerVo, listener, position)
    }

    override fun headerOnVisibleItem(header: View) {}
    override fun footerOnVisibleItem(footer: View) {}
    inner class PropositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPropoTitle: TextView
        var tvPropoDescription: TextView
        var imgPropoIcon: ImageView
        fun bind(homeLandingBannerVo: HomeLandingBannerVo, listener: OnPropositionClick, pos: Int) {
            try {
                // The flag is set on the stored item so later rebinds skip the analytics call;
                // parentPos + 1 and pos + 1 turn zero-based indexes into 1-based slots.
                if(!homeLandingBannerVo.eventStatus) {
                    FirebaseAnalyticsUtils.viewPromotionEvent(homeLandingBannerVo.id, homeLandingBannerVo.name, parentPos + 1, pos + 1)
                    (getData()[pos] as HomeLandingBannerVo).eventStatus = true
                }
                // A null title or description is shown as empty text. Trimming drops whitespace
                // and control characters up to the space character.
                tvPropoTitle.setText(homeLandingBannerVo.title.orEmpty().trim { it <= ' ' })
                tvPropoDescription.setText(homeLandingBannerVo.description.orEmpty().trim { it <= ' ' })
                // The whole row is clickable and reports the item itself, not its position.
                itemView.setOnClickListener { listener.OnPropositionItemClicked(homeLandingBannerVo) }
                // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
                // image.
                if (homeLandingBannerVo.image == null || homeLandingBannerVo.image!!.length == 0) {
                    imgPropoIcon.visibility = View.INVISIBLE
                } else {
                    imgPropoIcon.visibility = View.VISIBLE
                    // The URL is trimmed the same way as the texts before loading.
                    Helpers.setImageWithGlide(
                            mContext,
                            homeLandingBannerVo.image!!.trim { it <= ' ' },
                            imgPropoIcon,
                            0,
                            false
                    )
                }
            } catch (e: Exception) {
                // A failure part-way through leaves the remaining views as the recycled holder had
                // them.
                e.printStackTrace()
            }
        }

        init {
            tvPropoTitle = itemView.findViewById(R.id.tvPropoTitle)
            tvPropoDescription = itemView.findViewById(R.id.tvPropoDescription)
            imgPropoIcon = itemView.findViewById(R.id.imgPropoIcon)
        }
    }


    interface OnPropositionClick {
        fun OnPropositionItemClicked(banner: HomeLandingBannerVo)
    }
}
