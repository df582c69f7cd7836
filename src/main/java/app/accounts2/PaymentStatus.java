/*
 * Lists payment statuses with an UNKNOWN member last; getEntries exposes a single EnumEntries list
 * built from values() at class load.
 */
package app.accounts2;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {
   SETTLED,
   SATISFIED,
   DEFAULT,
   UP_TO_DATE,
   LATE_PAYMENT,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries<PaymentStatus> entries;

   static {
      // Wrapping the values() array once spares a copy per getEntries call; entry order follows
      // declaration order.
      PaymentStatus[] allValues = values();
      entries = kotlin.enums.EnumEntriesKt.enumEntries(allValues);
   }

   @NotNull
   public static kotlin.enums.EnumEntries<PaymentStatus> getEntries() {
      return entries;
   }
}
