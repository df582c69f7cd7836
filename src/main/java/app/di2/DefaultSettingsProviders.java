/*
 * Supplies UuidGeneratorService through DefaultSettingsHolder.create, so each call yields a fresh
 * UuidGenerator after a null check.
 */
package app.di2;

import app.platform.UuidGeneratorService;

public abstract class DefaultSettingsProviders implements dagger.internal.Factory {
   public static UuidGeneratorService provideUuidGeneratorService() {
      return (UuidGeneratorService)dagger.internal.Preconditions.checkNotNullFromProvides(DefaultSettingsHolder.INSTANCE.create());
   }
}
