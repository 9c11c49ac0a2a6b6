/*
 * Supplies ViewPager pages for a promo banner carousel, one page per banner, and the page count
 * equals the list size. The pager creates each page on demand, and creating it logs a
 * promotion-view analytics event once per banner. The page then loads the banner's image and
 * forwards taps to the landing listener with this section's type.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.`object`.HomeLandingBannerVo
import com.alvefen.tclapplication.utility.Helpers

class LandingPromoBannerImageAdapter(
    private val context: Context,
    private val banners: List<HomeLandingBannerVo>,
    private val listener: HomeLandingAdapter.OnHomeLandingItemClickListener,
    val type: Int,
    val parentPos: Int
) : PagerAdapter() {
    /**
     * Same value as getCount here, since no extra pages are added around the banners.
     */
    val realCount: Int
        get() = banners.size

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are matched by identity because instantiateItem returns the inflated view itself
        // as the page key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if(!banners[position].eventStatus) {
            FirebaseAnalyticsUtils.viewPromotionEvent(banners[position].id,banners[position].name,parentPos + 1, position + 1)
            banners[position].eventStatus = true
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(
            R.layout.item_promo_banner_image,
            container,
            false
        ) as ViewGroup
        val imageView = itemView.findViewById<ImageView>(R.id.id)
        Helpers.setImageWithGlide(context, banners[position].image, imageView, 0, false)
        // The lambda captures this position, so a tap reports the banner this page was created
        // for.
        imageView.setOnClickListener { listener.OnHomeLandingItemClicked(banners[position], position, type) }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }

    /**
     * This is a trick to notify this adapter
     */
    override fun getItemPosition(`object`: Any): Int {
        // With POSITION_NONE, the ViewPager destroys and recreates every page on
        // notifyDataSetChanged instead of keeping existing ones.
        return POSITION_NONE
    }

    interface OnBannerClickListener {
        fun OnBannerClick(banner: HomeLandingBannerVo?)
    }
}
