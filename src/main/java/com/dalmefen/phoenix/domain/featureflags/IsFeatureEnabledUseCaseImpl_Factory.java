package com.dalmefen.phoenix.domain.featureflags;

import kv.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsFeatureEnabledUseCaseImpl_Factory implements e_2 {
  private final e_2 featureFlagRepositoryProvider;

  private IsFeatureEnabledUseCaseImpl_Factory(
      e_2 featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public IsFeatureEnabledUseCaseImpl get() {
    // The provider's value is cast to FeatureFlagRepository. A provider of another type fails here
    // with ClassCastException.
    return newInstance((FeatureFlagRepository) featureFlagRepositoryProvider.get());
  }

  public static IsFeatureEnabledUseCaseImpl_Factory create(
      e_2 featureFlagRepositoryProvider) {
    return new IsFeatureEnabledUseCaseImpl_Factory(featureFlagRepositoryProvider);
  }

  public static IsFeatureEnabledUseCaseImpl newInstance(
      FeatureFlagRepository featureFlagRepository) {
    return new IsFeatureEnabledUseCaseImpl(featureFlagRepository);
  }
}
