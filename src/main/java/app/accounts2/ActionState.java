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

   private static final sv.a_2 entries;

   static {
      // entries is built once from values(), so it follows declaration order and changes if the
      // constants are reordered.
      ActionState[] allValues = values();
      entries = sv.b_2.a(allValues);
   }

   @NotNull
   public static sv.a_2 getEntries() {
      return entries;
   }
}
