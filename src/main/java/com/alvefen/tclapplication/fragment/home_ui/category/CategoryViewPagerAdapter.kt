/*
 * Feeds a view pager with fragments and tab titles kept in two parallel lists that addFragment
 * fills.
 */
package com.alvefen.tclapplication.fragment.home_ui.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CategoryViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): String {
        return mFragmentTitleList[position]
    }

    /**
     * Appending to both lists together keeps title i paired with fragment i, which getPageTitle
     * and getCount rely on.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }
}
