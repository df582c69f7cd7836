/*
 * Stateless KbaUiStateBase singleton shared through INSTANCE; null is passed to the superclass
 * constructor.
 */
package kba;

import org.jetbrains.annotations.NotNull;

public final class ScanStateC extends KbaUiStateBase {
  @NotNull public static final ScanStateC INSTANCE = new ScanStateC();

  private ScanStateC() {
    super(null);
  }
}
