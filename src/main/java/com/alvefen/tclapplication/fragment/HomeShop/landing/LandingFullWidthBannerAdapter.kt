/*
 * Lays out banners as full-width RecyclerView rows, with each image's height scaled from the
 * banner's own width and height to the screen width. Binding a row logs a promotion-view analytics
 * event the first time a banner is shown and loads the image through the Glide helper. It also
 * shows an optional title and forwards taps to the landing listener with this section's type.
 * addData grows the shared list, and the eventStatus flag on each banner object keeps rebinds from
 * logging the same banner twice.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Main.HomeActivity
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.`object`.HomeLandingBannerVo
import com.alvefen.tclapplication.utility.Helpers

class LandingFullWidthBannerAdapter(
    private val context: Context,
    private val bannerVoList: MutableList<HomeLandingBannerVo>,
    private val listener: HomeLandingAdapter.OnHomeLandingItemClickListener,
    private val type: Int,
    private var parentPos : Int
) : RecyclerView.Adapter<LandingFullWidthBannerAdapter.PosterViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        var view = View.inflate(context, R.layout.item_poster_full_width_rectangle, null)
        return PosterViewHolder(view)
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        try {
            var homeLandingBannerVo = bannerVoList.get(position)

            // Needs a HomeActivity context to read the window metrics; any other context throws
            // inside the try, and the row stays unbound.
            val displayMetrics = DisplayMetrics()
            (context as HomeActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // Height keeps the banner's ratio: a banner 600 wide and 300 high on a 1080-pixel-wide
            // screen gets 300 / 600 * 1080 = 540 pixels.
            val height = (homeLandingBannerVo.height.toDouble() / homeLandingBannerVo.width.toDouble() * width).toInt()
            holder.poster.getLayoutParams().height = height
            holder.poster.requestLayout()
            holder.poster.requestFocus()

            if(!homeLandingBannerVo.eventStatus) {
                FirebaseAnalyticsUtils.viewPromotionEvent(homeLandingBannerVo.id, homeLandingBannerVo.name, parentPos + 1, position + 1)
                homeLandingBannerVo.eventStatus = true
            }

            Helpers.setImageWithGlide(
                context,
                homeLandingBannerVo.image,
                holder.poster,
                R.color.white,
                false
            )
            // Reset to GONE first because a recycled holder may still show an earlier banner's
            // title; only a non-empty title makes it visible again.
            holder.tvTitle.visibility = View.GONE
            if(homeLandingBannerVo.title?.isNotEmpty() == true) {
                holder.tvTitle.visibility = View.VISIBLE
                holder.tvTitle.text = homeLandingBannerVo.title
            }

            holder.poster.setOnClickListener {
                listener.OnHomeLandingItemClicked(
                    homeLandingBannerVo,
                    position,
                    type
                )
            }
        } catch (e: Exception) {
            // Errors are only logged, so a failed row may keep views from the banner it showed
            // before.
            Log.e("WidthBannerAdapter", e.message.toString())
        }
    }

    override fun getItemCount(): Int {
        return bannerVoList.size
    }

    fun addData(item: List<HomeLandingBannerVo>) {
        bannerVoList.addAll(item)
        notifyDataSetChanged()
    }

    inner class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var poster: ImageView
        internal var top_view: ConstraintLayout
        internal var tvTitle : TextView

        init {
            top_view = itemView.findViewById(R.id.top_view)
            poster = itemView.findViewById(R.id.poster)
            tvTitle = itemView.findViewById(R.id.tvTitle)
        }
    }

}
