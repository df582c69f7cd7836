/*
 * Lists action states, ending with NONE and UNKNOWN; getEntries returns one EnumEntries list built
 * from values() at class initialisation.
 */
package app.accounts2;

import org.jetbrains.annotations.NotNull;

public enum ActionState {
   ACTION_RECOMMENDED,
   ACTION_REQUIRED,
   NO_ACTION,
   INFORMATION,
   ARCHIVED,
   NONE,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries<ActionState> entries;

   static {
      // Built once because values() copies its array on every call; the list keeps declaration
      // order, so reordering constants changes iteration order.
      ActionState[] allValues = values();
      entries = kotlin.enums.EnumEntriesKt.enumEntries(allValues);
   }

   @NotNull
   public static kotlin.enums.EnumEntries<ActionState> getEntries() {
      return entries;
   }
}
