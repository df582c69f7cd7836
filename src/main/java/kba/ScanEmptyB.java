/*
 * Stateless KbaUiState singleton shared through INSTANCE; null is passed to the superclass
 * constructor.
 */
package kba;

import org.jetbrains.annotations.NotNull;

public final class ScanEmptyB extends KbaUiState {
  @NotNull public static final ScanEmptyB INSTANCE = new ScanEmptyB();

  private ScanEmptyB() {
    super(null);
  }
}
