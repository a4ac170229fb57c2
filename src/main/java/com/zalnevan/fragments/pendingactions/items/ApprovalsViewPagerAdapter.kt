/*
 * Wraps a fixed list of fragment and title pairs for a FragmentPagerAdapter. A page position
 * indexes that list for both the fragment and its tab title, and the page count is the list size.
 */
package com.zalnevan.fragments.pendingactions.items

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ApprovalsViewPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Pair<Fragment, String>>) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position].first
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragments[position].second
    }
}
