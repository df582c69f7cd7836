/*
 * Singleton factory whose create method returns a new UuidGenerator, typed as
 * UuidGeneratorService, on every call.
 */
package app.di2;

import app.platform.UuidGenerator;
import app.platform.UuidGeneratorService;

public final class DefaultSettingsHolder {
   public static final DefaultSettingsHolder INSTANCE = new DefaultSettingsHolder();

   private DefaultSettingsHolder() {
   }

   public final UuidGeneratorService create() {
      return new UuidGenerator();
   }
}
