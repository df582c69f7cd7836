package preconditions;

import java.util.Objects;

public abstract class Preconditions {

 /**
  * Throws a NullPointerException if {@code value} is null, otherwise returns it.
  */
 public static Object requireObject(Object value) {
  return Objects.requireNonNull(value);
 }

 /**
  * The message is built with String.format only when the check fails, so passing checks cost no
  * formatting.
  */
 public static void checkState(boolean expression,
         String errorMessageTemplate,
         Object... errorMessageArgs) {
  if (!expression) {
   throw new IllegalStateException(String.format(
           errorMessageTemplate, errorMessageArgs));
  }
 }

 /**
  * Ensures that an object reference passed as a parameter to the calling method is not null.
  *
  * @param reference an object reference
  * @return the non-null reference that was validated
  * @throws NullPointerException if {@code reference} is null
  */
 public static Object checkNotNull(Object reference, String errorMessageTemplate) {
  if (reference == null) {
   // The template is used as is; unlike checkState, it is never formatted.
   throw new NullPointerException(errorMessageTemplate);
  }
  return reference;
 }
}
