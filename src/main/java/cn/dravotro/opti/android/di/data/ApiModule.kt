/*
 * Supplies API objects to the Dagger graph: a Retrofit proxy for the main API, a WeChat SDK client
 * built from the context and the configured app id, and two interfaces passed straight through to
 * their implementations. Each provider is @Singleton, so each object is made once per component
 * that installs this module.
 */
package cn.dravotro.opti.android.di.data

import android.content.Context

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.api.UserActionApi
import cn.dravotro.opti.android.data.api.UserActionApiImpl
import cn.dravotro.opti.android.data.api.WeChatApi
import cn.dravotro.opti.android.data.api.WeChatApiImpl
import cn.dravotro.opti.android.ui.common.BuildConfiguration

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    @Singleton
    fun providesBaseApi(retrofit: Retrofit): OptiApi {
        return retrofit.create(OptiApi::class.java)
    }

    @Provides
    @Singleton
    fun providesWeChatOpenSDKApi(contextProvider: Provider<Context>, buildConfiguration: BuildConfiguration): IWXAPI {
        // Since the result is a singleton, the Provider's context is read only when the IWXAPI is
        // first created.
        return WXAPIFactory.createWXAPI(contextProvider.get(), buildConfiguration.weChatAppId())
    }

    @Provides
    @Singleton
    fun providesWeChatApi(weChatApiImpl: WeChatApiImpl): WeChatApi {
        return weChatApiImpl
    }

    @Provides
    @Singleton
    fun providesUserActionApi(userActionApiImpl: UserActionApiImpl): UserActionApi {
        return userActionApiImpl
    }
}
