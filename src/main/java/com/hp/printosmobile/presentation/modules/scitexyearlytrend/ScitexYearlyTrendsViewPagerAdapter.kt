/*
 * Supplies ViewPager2 with one ScitexYearlyTrendsFragment per entry in the tabs array, in array
 * order. The page count is the array length, and each fragment is built from the tab at its
 * position.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScitexYearlyTrendsViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val list: Array<ScitexYearlyTrendDataModel.YearlyTrendsTabs>
) : FragmentStateAdapter(fragmentActivity) {

    var fragmentActivity: FragmentActivity = fragmentActivity

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return ScitexYearlyTrendsFragment.newInstance(list[position])
    }
}
