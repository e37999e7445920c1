/*
 * Supplies the app-wide objects behind the component: analytics SDK clients, the HTTP stack, JSON
 * handling, storage, image loading and shared UI helpers. Networking is built as a chain: Gson
 * feeds the converter factory, the cache and interceptor feed the OkHttp client, and the client
 * and converter feed Retrofit. Methods marked @Singleton run once per component, while the others
 * run on every injection.
 */
package cn.dravotro.opti.android.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.data.provider.AnalyticsProvider
import cn.dravotro.opti.android.data.provider.MixpanelAnalyticsProvider
import cn.dravotro.opti.android.data.provider.SensorsDataAnalyticsProvider
import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.model.AppSharedData
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.ar.Ar

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApplicationModule {
    @Provides fun providesResources(context: Context): Resources {
        return context.resources
    }

    @Provides fun providesMixpanel(context: Context, buildConfiguration: BuildConfiguration): MixpanelAPI {
        return MixpanelAPI.getInstance(context, buildConfiguration.mixpanelToken())
    }

    /**
     * Not scoped, so the SDK start call repeats on each injection; it must run before
     * sharedInstance(), which returns the SDK's process-wide instance. Channel callbacks, React
     * Native and visualized auto tracking, its confirm dialog and logging are all switched off.
     */
    @Provides fun providesSensorsData(context: Context, buildConfiguration: BuildConfiguration): SensorsDataAPI {
        val sensorsDataServer = buildConfiguration.sensorsDataServer()
        val sensorsDataConfig = SAConfigOptions(sensorsDataServer)

        sensorsDataConfig.enableAutoAddChannelCallbackEvent(false)
        sensorsDataConfig.enableReactNativeAutoTrack(false)
        sensorsDataConfig.enableVisualizedAutoTrack(false)
        sensorsDataConfig.enableVisualizedAutoTrackConfirmDialog(false)
        sensorsDataConfig.enableLog(false)

        SensorsDataAPI.startWithConfigOptions(context, sensorsDataConfig)

        return SensorsDataAPI.sharedInstance()
    }

    /**
     * The size argument is in bytes, so responses are cached under the app cache directory up to
     * 1024 bytes in total.
     */
    @Provides @Singleton fun providesCache(context: Context): Cache {
        return Cache(context.cacheDir, 1024)
    }

    /**
     * Maps Kotlin field names to snake case in JSON; for example, a field userName reads and
     * writes the key user_name.
     */
    @Provides @Singleton fun providesGson(): Gson {
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    @Provides @Singleton fun providesGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides @Singleton fun providesOptizeInterceptor() = OptizeInterceptor()

    /**
     * Added as an application interceptor, so the rewritten URL and headers are what the cache and
     * network see.
     */
    @Provides @Singleton fun providesOkHttpClient(cache: Cache, optizeInterceptor: OptizeInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(optizeInterceptor)
                .build()
    }

    /**
     * Services created from this instance can return RxJava 2 types, and Retrofit rejects a base
     * URL whose path does not end in a slash.
     */
    @Provides @Singleton fun providesRetrofit(client: OkHttpClient, gsonConverterFactory: GsonConverterFactory, buildConfiguration: BuildConfiguration): Retrofit {
        return Retrofit.Builder()
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(buildConfiguration.baseUrl())
                .build()
    }

    @Provides @Singleton fun providesSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides @Singleton fun providesGlideRequestManager(context: Context): RequestManager {
        return Glide.with(context)
    }

    @Provides @Singleton fun providesAr(context: Context): Ar {
        return Ar(context)
    }

    /**
     * Left unscoped because a layout manager can serve only one RecyclerView; each caller gets a
     * new vertical, non-reversed instance.
     */
    @Provides fun providesLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * One shared holder, starting with an empty list and a LiveData that has no value yet.
     */
    @Provides @Singleton fun providesAppSharedData(): AppSharedData {
        return AppSharedData(mutableListOf(), MutableLiveData<Int>())
    }

    /**
     * Wraps both analytics clients in a fixed order, Mixpanel first, then SensorsData.
     */
    @Provides @Singleton fun providesAnalyticsProvider(mixpanelAnalyticsProvider: MixpanelAnalyticsProvider, sensorsDataAnalyticsProvider: SensorsDataAnalyticsProvider): AnalyticsProvider {
        return AnalyticsProvider(listOf<AnalyticsContract>(mixpanelAnalyticsProvider, sensorsDataAnalyticsProvider))
    }

    companion object {
        private const val SHARED_PREFERENCES = "base_shared_preferences"
    }
}
