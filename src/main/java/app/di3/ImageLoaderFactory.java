package app.di3;

import app.resources2.ApiServices;
import app.savings.SavingsAppService;

public abstract class ImageLoaderFactory implements kv.e_2 {
  /**
   * Proxies {@link LoyaltyModule#provideLoyaltyService(ApiServices)}.
   */
  public static SavingsAppService provideImageLoader(ApiServices webServiceProvider) {
    // Needs no module parameter because it calls the LoyaltyModule.INSTANCE singleton directly.
    return kv.d_2.c(LoyaltyModule.INSTANCE.provideLoyaltyService(webServiceProvider));
  }
}
