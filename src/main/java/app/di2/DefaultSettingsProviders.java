package app.di2;

import uuid.UuidGeneratorService;

public abstract class DefaultSettingsProviders implements kv.e_2 {
   /**
    * Goes through create() each time, so every call yields a new generator.
    */
   public static UuidGeneratorService provideUuidGeneratorService() {
      return (UuidGeneratorService)kv.d_2.c(DefaultSettingsHolder.INSTANCE.create());
   }
}
