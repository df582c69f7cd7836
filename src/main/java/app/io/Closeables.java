package app.io;

import androidx.activity.i0_2;

import bindings.IncludedSectionBinding;

public abstract class Closeables {
   // Closes the resource; if a cause is pending, a failure while closing is attached to it as suppressed.
   public static final void closeWithSuppressed(AutoCloseable closeable, Throwable cause) {
      // A null resource is ignored, and nothing is thrown.
      if (closeable != null) {
         // With no pending cause, a failure from the close call reaches the caller.
         if (cause == null) {
            i0_2.a(closeable);
         } else {
            try {
               i0_2.a(closeable);
            } catch (Throwable closeFailure) {
               IncludedSectionBinding.addSuppressed(cause, closeFailure);
            }

         }
      }
   }
}
