/*
 * Holds a class-name string in a public static field that any code may reassign.
 */
package app.signin;

public abstract class ServiceClassNamesAlt {
   public static String serviceClassNameAlt = "yk.j0";
}
