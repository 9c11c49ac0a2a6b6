/*
 * Shows a level-2 category's children in a RecyclerView, led by an extra "All" row built from the
 * level-2 category itself, and forwards row taps to ICategoryItemSelect. The init block fills
 * categoryList once at construction; binding then reads the list by position and attaches a click
 * listener to each row.
 */
package com.alvefen.tclapplication.fragment.home_ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.`object`.CategoryLevel1
import com.alvefen.tclapplication.`object`.CategoryLevel2
import com.alvefen.tclapplication.`object`.CategoryLevel3

class CategorySubAdapter(
    private var mContext: Context, var categoryLevel2: CategoryLevel2,
    private val mListener: ICategoryItemSelect
) : RecyclerView.Adapter<CategorySubAdapter.CustomViewHolder>() {
    /**
     * Position 0 is always the "All" row, so child i sits at position i + 1; two children give an
     * item count of 3.
     */
    var categoryList: MutableList<CategoryLevel3> = ArrayList()
    private val inflater: LayoutInflater
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val categoryLevel3 = categoryList[position]
        holder.tvTitle.text = categoryLevel3.name
        // Level 1 is passed as null because this adapter holds only level 2 and level 3.
        holder.onBind(null, categoryLevel2, categoryLevel3, position, mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(inflater.inflate(R.layout.sub_category_item, parent, false))
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainLayout: ConstraintLayout
        var tvTitle: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            mainLayout = itemView.findViewById(R.id.mainLayout)
        }

        fun onBind(
            item: CategoryLevel1?,
            subItem: CategoryLevel2?,
            subItemChild: CategoryLevel3?,
            position: Int,
            listener: ICategoryItemSelect
        ) {
            // The lambda keeps the position as it was when the row was bound.
            mainLayout.setOnClickListener { listener.onCategorySelectListener(item, subItem, subItemChild, position) }
        }
    }

    /**
     * Runs after the property initializers above it, so categoryList already exists; the "All" row
     * reuses the parent's id, and trim drops leading and trailing characters up to space.
     */
    init {
        // First entry selects the whole parent category ("All <name>")
        categoryList.add(
            CategoryLevel3(
                categoryLevel2.id,
                mContext.getString(R.string.label_all) + " " + categoryLevel2.name.trim { it <= ' ' },
                categoryLevel2.name_ar,
                categoryLevel2.parent_id,
                categoryLevel2.sizing,
                categoryLevel2.gender_id,
                categoryLevel2.level,
            )
        )
        categoryList.addAll(categoryLevel2.children)
        // inflater is a val with no initializer, so it must be set here before onCreateViewHolder
        // uses it.
        inflater = LayoutInflater.from(mContext)
    }
}
