/*
 * Feeds a ViewPager with one fragment per supported order tab, built by
 * OrderSelectorFragmentFactory. setData rebuilds two parallel lists of tabs and fragments, and
 * page, count and title lookups read those lists by position.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

class PagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFactory = OrderSelectorFragmentFactory()
    private val mTabs = ArrayList<OrderTabType>()
    private val mFragments = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getPageTitle(position: Int) = tabTitle(position)

    override fun getCount() = mFragments.size

    /**
     * Reporting every page as gone makes the pager drop and re-request all pages whenever
     * notifyDataSetChanged is called, so fragments replaced by setData are not reused.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun setData(tabs: List<OrderTabType>) {
        // An equal tab list keeps the current fragments; any difference rebuilds all of them.
        if (mTabs == tabs) return
        mTabs.clear()
        mFragments.clear()

        tabs.withIndex().forEach {
            // Tabs with no creator are skipped in both lists, so mTabs and mFragments keep
            // matching indices; for example, INSTANT followed by a tab without a creator yields
            // one page.
            mFactory.create(it.value)?.let { fragment ->
                mTabs.add(tabs[it.index])
                mFragments.add(fragment)
            }
        }
    }

    fun tabTitle(position: Int): String = mTabs[position].title
}
