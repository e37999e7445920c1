/*
 * Binds UriDispatcher as the singleton implementation of UriDispatcherContract, so callers depend
 * only on the contract type.
 */
package cn.dravotro.opti.android.di.data

import cn.dravotro.opti.android.util.UriDispatcher
import cn.dravotro.opti.android.util.UriDispatcherContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class UtilModule {

    @Binds
    @Singleton
    abstract fun providesUrlDispatcher(util: UriDispatcher): UriDispatcherContract
}
