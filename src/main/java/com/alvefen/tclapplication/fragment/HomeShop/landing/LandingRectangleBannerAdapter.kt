/*
 * Binds banners into rectangle poster rows of a RecyclerView. Each row logs a promotion-view
 * analytics event the first time its banner is bound and loads the image through the Glide helper
 * with the white color resource. It shows the title only when one exists and forwards taps to the
 * landing listener with the section type. addData appends banners and redraws every row, while the
 * eventStatus flag on each banner keeps rebinds from logging it again.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.`object`.HomeLandingBannerVo
import com.alvefen.tclapplication.utility.Helpers

class LandingRectangleBannerAdapter(
    private val context: Context,
    private val bannerVoList: MutableList<HomeLandingBannerVo>,
    private val listener: HomeLandingAdapter.OnHomeLandingItemClickListener,
    private val type: Int,
    private var parentPos : Int) : RecyclerView.Adapter<LandingRectangleBannerAdapter.PosterViewHolder>(){
    var mChildPos: Int=0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        var view = View.inflate(context, R.layout.item_poster_rectangle, null)
        return PosterViewHolder(view)
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        try {
            // parentPos + 1 and position + 1 report the section and the slot as 1-based numbers.
            if(!bannerVoList[position].eventStatus) {
                FirebaseAnalyticsUtils.viewPromotionEvent(bannerVoList[position].id, bannerVoList[position].name, parentPos + 1, position + 1)
                bannerVoList[position].eventStatus = true
            }
            Helpers.setImageWithGlide(
                context,
                bannerVoList[position].image,
                holder.poster,
                R.color.white,
                false
            )
            holder.tvTitle.text = bannerVoList[position].title
            // Hidden first because a recycled holder may still show a title from an earlier
            // banner.
            holder.tvTitle.visibility = View.GONE
            // A null or empty title keeps the title hidden for this row.
            if(bannerVoList[position].title.isNullOrEmpty().not()) {
                holder.tvTitle.visibility = View.VISIBLE
            }
            // The lambda reads bannerVoList[position] at tap time, so whatever item sits at that
            // index when tapped is the one reported.
            holder.poster.setOnClickListener {
                listener.OnHomeLandingItemClicked(
                    bannerVoList[position],
                    position,
                    type
                )
            }
        } catch (e: Exception) {

        }
    }

    override fun getItemCount(): Int {
        return bannerVoList.size
    }

    /**
     * Rows already bound are redrawn too, because notifyDataSetChanged invalidates the whole list.
     */
    fun addData(item: List<HomeLandingBannerVo>) {
        bannerVoList.addAll(item)
        notifyDataSetChanged()
    }

    inner class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvTitle : TextView
        internal var poster: ImageView

        init {
            poster = itemView.findViewById(R.id.poster)
            tvTitle = itemView.findViewById(R.id.tvTitle)
        }
    }
}
