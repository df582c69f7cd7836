/*
 * Writes the given service straight into a CloseButtonFragment's uuidGeneratorService field.
 */
package app.hilt;

import app.platform.UuidGeneratorService;

public abstract class ComponentBinder {
   public static void bindUseCase(CloseButtonFragment fragment, UuidGeneratorService useCase) {
      fragment.uuidGeneratorService = useCase;
   }
}
