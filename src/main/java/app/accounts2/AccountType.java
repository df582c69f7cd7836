/*
 * Lists account categories in a fixed declaration order, which getEntries mirrors; that
 * EnumEntries list is built once from values() when the class initialises.
 */
package app.accounts2;

import org.jetbrains.annotations.NotNull;

public enum AccountType {
   CURRENT_ACCOUNT,
   CREDIT_CARD,
   LOAN,
   MORTGAGE,
   TELECOMMUNICATION,
   UTILITY,
   OTHER,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries<AccountType> entries;

   static {
      // values() returns a fresh array on each call, so wrapping it once here means getEntries
      // never copies; adding a constant shifts the ordinals of those after it.
      AccountType[] allValues = values();
      entries = kotlin.enums.EnumEntriesKt.enumEntries(allValues);
   }

   @NotNull
   public static kotlin.enums.EnumEntries<AccountType> getEntries() {
      return entries;
   }
}
