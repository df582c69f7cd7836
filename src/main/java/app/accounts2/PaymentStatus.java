package app.accounts2;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {
   SETTLED,
   SATISFIED,
   DEFAULT,
   UP_TO_DATE,
   LATE_PAYMENT,
   UNKNOWN;

   private static final sv.a_2 entries;

   static {
      // Built once in declaration order, so UNKNOWN stays last unless constants are added after
      // it.
      PaymentStatus[] allValues = values();
      entries = sv.b_2.a(allValues);
   }

   @NotNull
   public static sv.a_2 getEntries() {
      return entries;
   }
}
