/*
 * Declares the app-wide Dagger graph: it combines the six listed modules, takes the Context from
 * outside through its builder, and exposes selected objects to callers that cannot use constructor
 * injection. Bindings marked @Singleton are created once per component instance and shared by
 * every consumer. Unscoped bindings are rebuilt on each request. The component must therefore be
 * built once and kept for those objects to be shared.
 */
package cn.dravotro.opti.android.di

import android.content.Context
import android.content.res.Resources

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.app.BaseViewModelFactory
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.OptizeApplication
import cn.dravotro.opti.android.di.data.ApiModule
import cn.dravotro.opti.android.di.data.ProviderModule
import cn.dravotro.opti.android.di.data.UtilModule
import cn.dravotro.opti.android.di.ui.ViewModelModule
import cn.dravotro.opti.android.domain.model.AppSharedData
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.util.Editor
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import cn.dravotro.opti.android.util.SpannableBuilder
import cn.dravotro.opti.android.util.UriDispatcherContract
import cn.dravotro.opti.ar.Ar

import com.bumptech.glide.RequestManager

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import javax.inject.Singleton

@Singleton
@Component(modules = [
    ApplicationModule::class,
    SchedulerModule::class,
    ApiModule::class,
    ProviderModule::class,
    ViewModelModule::class,
    UtilModule::class])
interface ApplicationComponent {
    /**
     * The Context given here satisfies every Context parameter in the modules; build() throws if
     * context() was not called first.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance fun context(context: Context): Builder
        fun build(): ApplicationComponent
    }

    fun inject(baseApplication: OptizeApplication)

    /**
     * The qualifiers pick between the Scheduler bindings in SchedulerModule: the io pool for
     * background work and the main thread for foreground work.
     */
    @ForBackground fun uiBackgroundScheduler(): Scheduler
    @ForForeground fun uiForegroundScheduler(): Scheduler
    fun getGlideRequestManager(): RequestManager
    fun getMultiprocessSharedPreferences(): MultiprocessSharedPreferences
    fun getBaseViewModelFactory(): BaseViewModelFactory
    fun getLinearLayoutManager(): LinearLayoutManager
    fun getAppSharedData(): AppSharedData
    fun getSpannableBuilder(): SpannableBuilder
    fun getResources(): Resources
    fun getLocaleUtil(): LocaleUtil
    fun getEditor(): Editor
    fun getAr(): Ar
    fun getUriDispatcher(): UriDispatcherContract
    fun getUseCases(): UseCases

    // Access to contexts
    fun getContext(): Context
}
