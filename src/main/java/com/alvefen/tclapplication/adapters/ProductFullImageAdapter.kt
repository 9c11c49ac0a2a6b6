/*
 * Shows each ProductImage full screen in a zoomable TouchImageView inside a ViewPager, decoding
 * its bytes into a Bitmap when the page is built. Decode failures arrive as
 * IllegalArgumentException from getBitmap and are caught and logged, leaving the page without a
 * bitmap instead of crashing. Pages are added to the container on instantiate and removed on
 * destroy, and the page view itself is the key object the pager tracks.
 */
package com.alvefen.tclapplication.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.customs.TouchImageView
import com.alvefen.tclapplication.`object`.product.ProductImage

class ProductFullImageAdapter(
        private val context: Context,
        private val productImages: List<ProductImage>
) : PagerAdapter() {

    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return productImages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = layoutInflater!!.inflate(R.layout.item_product_full_image, container, false)
        val ivFull = itemView.findViewById<View>(R.id.ivFull) as TouchImageView

        try {
            var bytes = productImages.get(position).getBitmaps()
            ivFull.setImageBitmap(getBitmap(bytes))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Each newly built page starts at default zoom.
        ivFull.resetZoom()
        var imgObj = productImages.get(position)
        if (imgObj != null) {
            var bytes = imgObj.getBitmaps()
            try {
                ivFull.setImageBitmap(getBitmap(bytes))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        ivFull.setOnDoneZomeImageListener(object : TouchImageView.OnDoneZoomImageListener {
            override fun OnFinishedZoom() {
            }

            override fun OnResetImageSize() {
            }
        })


        container.addView(itemView)
        return itemView
    }

    /**
     * decodeByteArray returns null for bytes it cannot decode; that null is turned into an
     * exception so callers handle a single failure path.
     */
    private fun getBitmap(bytes: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalArgumentException("Image data could not be decoded")
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are destroyed and rebuilt.
        return  POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
