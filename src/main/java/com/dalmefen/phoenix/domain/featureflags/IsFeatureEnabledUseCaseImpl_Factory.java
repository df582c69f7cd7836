/*
 * Builds IsFeatureEnabledUseCaseImpl objects for Dagger. create wraps a repository provider, and
 * each get call pulls a FeatureFlagRepository from that provider and passes it to newInstance.
 * newInstance also serves callers that already hold a repository, and it returns a new use case on
 * every call.
 */
package com.dalmefen.phoenix.domain.featureflags;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsFeatureEnabledUseCaseImpl_Factory implements Factory {
  private final Factory featureFlagRepositoryProvider;

  private IsFeatureEnabledUseCaseImpl_Factory(
      Factory featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public IsFeatureEnabledUseCaseImpl get() {
    // The provider is raw, so its result is cast here and any other type fails with
    // ClassCastException.
    return newInstance((FeatureFlagRepository) featureFlagRepositoryProvider.get());
  }

  public static IsFeatureEnabledUseCaseImpl_Factory create(
      Factory featureFlagRepositoryProvider) {
    return new IsFeatureEnabledUseCaseImpl_Factory(featureFlagRepositoryProvider);
  }

  public static IsFeatureEnabledUseCaseImpl newInstance(
      FeatureFlagRepository featureFlagRepository) {
    return new IsFeatureEnabledUseCaseImpl(featureFlagRepository);
  }
}
