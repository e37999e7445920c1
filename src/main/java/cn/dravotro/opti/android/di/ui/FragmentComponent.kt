/*
 * Declares the fragment-level component that injects the fields of the app's fragments. Its
 * builder takes the ApplicationComponent dependency plus the hosting AppCompatActivity and the
 * Fragment itself as bound instances, so anything in this graph can request those two types. All
 * three setters must be called before build.
 */
package cn.dravotro.opti.android.di.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import cn.dravotro.opti.android.di.ApplicationComponent
import cn.dravotro.opti.android.di.FragmentScope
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

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [ApplicationComponent::class])
interface FragmentComponent {

    fun inject(orderFragment: OrderFragment)

    fun inject(favoritesFragment: FavoritesFragment)

    fun inject(frameColorConfirmFragment: FrameColorConfirmFragment)

    fun inject(lensDetailFragment: LensDetailFragment)

    fun inject(frameListFragment: FrameListFragment)

    fun inject(homeFragment: HomeFragment)

    fun inject(meFragment: MeFragment)

    fun inject(myVisionFragment: MyVisionFragment)

    fun inject(visionProfileFragment: VisionProfileFragment)

    fun inject(extendedVisionProfileFragment: ExtendedVisionProfileFragment)

    /**
     * The aliased import keeps the two FavoritesFragment classes apart; each overload injects only
     * its own type.
     */
    fun inject(favoritesFragment: LegacyFavoritesFragment)

    fun inject(recommendationsFragment: RecommendationsFragment)

    @Component.Builder
    interface Builder {

        fun applicationComponent(applicationComponent: ApplicationComponent): Builder

        // @BindsInstance makes this exact object the AppCompatActivity binding for the component;
        // null is rejected because the parameter is not marked nullable.
        @BindsInstance
        fun activity(activity: AppCompatActivity): Builder

        // Only the Fragment type is bound; a dependency asking for HomeFragment or another
        // subclass does not receive this instance.
        @BindsInstance
        fun fragment(fragment: Fragment): Builder

        fun build(): FragmentComponent
    }

}
