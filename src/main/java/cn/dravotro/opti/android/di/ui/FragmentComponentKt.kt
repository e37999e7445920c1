/*
 * Builds a Dagger FragmentComponent for a fragment and injects the fragment's fields, with one
 * bindComponent extension per fragment type. The JvmName makes Java callers see these functions on
 * FragmentComponentKt. Every extension goes through the private build, which wires in the
 * application component, the fragment and its host activity. The fragment must therefore already
 * be attached to an AppCompatActivity, and OptizeApplication.applicationComponent must already be
 * set. A new component is built on every call, so instances scoped to it are not shared between
 * two calls.
 */
@file:JvmName("FragmentComponentKt")

package cn.dravotro.opti.android.di.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.ui.checkout.OrderFragment
import cn.dravotro.opti.android.ui.favorites.FavoritesFragment
import cn.dravotro.opti.android.ui.framedetails.FrameColorConfirmFragment
import cn.dravotro.opti.android.ui.lens.detail.LensDetailFragment
import cn.dravotro.opti.android.ui.main.favorite.FavoritesFragment as LegacyFavoritesFragment
import cn.dravotro.opti.android.ui.main.framelist.FrameListFragment
import cn.dravotro.opti.android.ui.main.home.HomeFragment
import cn.dravotro.opti.android.ui.main.me.MeFragment
import cn.dravotro.opti.android.ui.main.myvision.MyVisionFragment
import cn.dravotro.opti.android.ui.main.profile.VisionProfileFragment
import cn.dravotro.opti.android.ui.main.profile.extended.ExtendedVisionProfileFragment
import cn.dravotro.opti.android.ui.main.recommendations.RecommendationsFragment

/**
 * The receiver's static type picks which inject overload of FragmentComponent runs, so each
 * fragment type needs its own extension here.
 */
fun HomeFragment.bindComponent() {
    build(this).inject(this)
}

fun FavoritesFragment.bindComponent() {
    build(this).inject(this)
}

/**
 * A caller may pass a different MeFragment than the receiver; the component is then built from
 * that argument and injects it, and the receiver is unused.
 */
fun MeFragment.bindComponent(fragment: MeFragment = this) {
    build(fragment).inject(fragment)
}

fun MyVisionFragment.bindComponent() {
    build(this).inject(this)
}

fun FrameColorConfirmFragment.bindComponent() {
    build(this).inject(this)
}

fun LensDetailFragment.bindComponent() {
    build(this).inject(this)
}

fun FrameListFragment.bindComponent() {
    build(this).inject(this)
}

fun OrderFragment.bindComponent() {
    build(this).inject(this)
}

fun VisionProfileFragment.bindComponent(fragment: VisionProfileFragment = this) {
    build(fragment).inject(fragment)
}

fun ExtendedVisionProfileFragment.bindComponent(fragment: ExtendedVisionProfileFragment = this) {
    build(fragment).inject(fragment)
}

/**
 * This is the main.favorite FavoritesFragment under an import alias, a separate type from the
 * ui.favorites one, so it has its own extension.
 */
fun LegacyFavoritesFragment.bindComponent(fragment: LegacyFavoritesFragment = this) {
    build(fragment).inject(fragment)
}

fun RecommendationsFragment.bindComponent(fragment: RecommendationsFragment = this) {
    build(fragment).inject(fragment)
}

/**
 * If the fragment is not attached, activity is null and the cast throws; the cast also throws if
 * the host activity is not an AppCompatActivity.
 */
private fun build(fragment: Fragment): FragmentComponent = DaggerFragmentComponent.builder()
    .applicationComponent(OptizeApplication.applicationComponent)
    .fragment(fragment).activity(fragment.activity as AppCompatActivity).build()
