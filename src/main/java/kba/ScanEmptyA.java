/*
 * Stateless KbaUiState singleton shared through INSTANCE; null is passed to the superclass
 * constructor.
 */
package kba;

import org.jetbrains.annotations.NotNull;

public final class ScanEmptyA extends KbaUiState {
  @NotNull public static final ScanEmptyA INSTANCE = new ScanEmptyA();

  private ScanEmptyA() {
    super(null);
  }
}
