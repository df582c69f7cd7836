/*
 * Calls provideLoyaltyService on the shared LoyaltyModule.INSTANCE, so no module parameter is
 * needed, and returns the SavingsAppService, rejecting null via checkNotNullFromProvides.
 */
package app.di3;

import app.resources2.ApiServices;
import app.savings.SavingsAppService;

public abstract class ImageLoaderFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link LoyaltyModule#provideLoyaltyService(ApiServices)}.
   */
  public static SavingsAppService provideImageLoader(ApiServices webServiceProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideLoyaltyService(webServiceProvider));
  }
}
