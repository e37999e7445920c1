/*
 * Drives a view pager with exactly one page, which is always the fragment passed in. onDestroy
 * removes that fragment with a commit that still runs after state has been saved.
 */
package cn.dravotro.opti.android.ui.main.framelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FrameListViewPagerAdapter(val fm: FragmentManager, private val fragmentList: FrameListFragment):FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    override fun getItem(position: Int): Fragment = fragmentList

    override fun getCount(): Int =  1

    fun onDestroy(){
        fm.beginTransaction().remove(fragmentList).commitAllowingStateLoss()
    }
}
