/*
 * Stateless KbaUiStateBase singleton shared through INSTANCE; null is passed to the superclass
 * constructor.
 */
package kba;

import org.jetbrains.annotations.NotNull;

public final class ScanStateF extends KbaUiStateBase {
  @NotNull public static final ScanStateF INSTANCE = new ScanStateF();

  private ScanStateF() {
    super(null);
  }
}
