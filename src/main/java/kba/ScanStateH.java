/*
 * Stateless KbaUiStateBase singleton shared through INSTANCE; null is passed to the superclass
 * constructor.
 */
package kba;

import org.jetbrains.annotations.NotNull;

public final class ScanStateH extends KbaUiStateBase {
  @NotNull public static final ScanStateH INSTANCE = new ScanStateH();

  private ScanStateH() {
    super(null);
  }
}
