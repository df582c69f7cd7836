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

   private static final sv.a_2 entries;

   static {
      // Built once at class load. getEntries returns this same object on every call.
      AccountType[] allValues = values();
      entries = sv.b_2.a(allValues);
   }

   @NotNull
   public static sv.a_2 getEntries() {
      return entries;
   }
}
