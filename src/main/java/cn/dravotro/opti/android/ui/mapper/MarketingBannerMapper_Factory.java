/*
 * Supplies MarketingBannerMapper instances with no dependencies; create() hands back one shared
 * stateless factory, while every get() call constructs a separate mapper.
 */
package cn.dravotro.opti.android.ui.mapper;

import dagger.internal.Factory;

public final class MarketingBannerMapper_Factory implements Factory<MarketingBannerMapper> {
  private static final MarketingBannerMapper_Factory INSTANCE = new MarketingBannerMapper_Factory();

  @Override
  public MarketingBannerMapper get() {
    return new MarketingBannerMapper();
  }

  public static MarketingBannerMapper_Factory create() {
    return INSTANCE;
  }

  public static MarketingBannerMapper newInstance() {
    return new MarketingBannerMapper();
  }
}
