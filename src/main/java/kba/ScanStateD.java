/*
 * Stateless KbaUiStateBase singleton shared through INSTANCE; null is passed to the superclass
 * constructor.
 */
package kba;

import org.jetbrains.annotations.NotNull;

public final class ScanStateD extends KbaUiStateBase {
  @NotNull public static final ScanStateD INSTANCE = new ScanStateD();

  private ScanStateD() {
    super(null);
  }
}
