/*
 * Gives an existing OrderDetailViewModel its Context: injectMembers reads the held provider on
 * every call and passes the value to BaseViewModel_MembersInjector.injectContext, the same step
 * OrderDetailViewModel_Factory.get already performs after construction, so an instance from that
 * factory needs no second pass.
 */
package cn.dravotro.opti.android.ui.orders.detail;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailViewModel_MembersInjector implements MembersInjector<OrderDetailViewModel> {

    private final Provider<Context> contextProvider;

    public OrderDetailViewModel_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<OrderDetailViewModel> create(
            Provider<Context> contextProvider) {
        return new OrderDetailViewModel_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(OrderDetailViewModel instance) {
        BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    }
}
