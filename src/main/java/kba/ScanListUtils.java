/*
 * Scans a list in order, and at an element the predicate accepts returns the element after it,
 * when one exists. The public method only delegates to the private loop.
 */
package kba;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ScanListUtils {

  // Returns the element that follows the first match of the predicate, or null.
  @Nullable
  public static final Object findNextMatch(@NotNull List $this$findNextMatch, @NotNull Function1 predicate) {
    return findNextMatchInternal($this$findNextMatch, predicate);
  }

  private static final Object findNextMatchInternal(List $this$findNextMatchInternal, Function1 predicate) {
    int size = $this$findNextMatchInternal.size();
    // Example with [a, b, c]: if only c matches, index 2 gives nextIndex 3, which is not below 3,
    // so the result is null. If both b and c match, b's successor c is returned.
    for (int index = 0; index < size; index++) {
      // The cast unboxes the predicate's result, so a null result throws NullPointerException.
      if ((Boolean) predicate.invoke($this$findNextMatchInternal.get(index))) {
        int nextIndex = index + 1;
        if (nextIndex < $this$findNextMatchInternal.size()) {
          return $this$findNextMatchInternal.get(nextIndex);
        }
      }
    }

    return null;
  }
}
