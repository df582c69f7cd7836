/*
 * identity returns its argument unchanged, and null comes back as null.
 */
package preconditions;

public abstract class ObjectWrappers {

 public static Object identity(Object value) {
  return value;
 }
}
