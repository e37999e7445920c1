/*
 * Application entry point that builds the Dagger component, injects its own fields, and then
 * initialises ThreeTen date support and logging. It then registers two observers on the process
 * lifecycle. The component is kept in a companion property so other code can reach it after
 * onCreate.
 */
package cn.dravotro.opti.android.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import cn.dravotro.opti.android.data.api.UserActionApi
import cn.dravotro.opti.android.di.ApplicationComponent
import cn.dravotro.opti.android.di.DaggerApplicationComponent
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject

class OptizeApplication : Application() {

    @Inject
    lateinit var applicationObserver: ApplicationObserver
    @Inject
    lateinit var customisedTimber: CustomisedTimber
    @Inject
    lateinit var userActionApi: UserActionApi

    override fun onCreate() {
        super.onCreate()
        // Dagger must run first because the later steps use the lateinit fields it injects;
        // touching them earlier throws UninitializedPropertyAccessException.
        initDagger2()
        initLocaleDate()
        initTimber()
        initApplicationObserver()
        initUserActionApi()
    }

    private fun initTimber() {
        customisedTimber.initTimber(this)
    }

    private fun initDagger2() {
        applicationComponent = DaggerApplicationComponent
                .builder()
                .context(this@OptizeApplication)
                .build()

        applicationComponent.inject(this@OptizeApplication)
    }

    private fun initLocaleDate() {
        AndroidThreeTen.init(this@OptizeApplication)
    }

    private fun initApplicationObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
    }

    private fun initUserActionApi() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(userActionApi)
    }

    companion object {
        /**
         * Assigned only in initDagger2, so reading it before Application.onCreate throws.
         */
        lateinit var applicationComponent: ApplicationComponent
    }
}
