/*
 * Holds a class-name string in a public static field that any code may reassign.
 */
package app.signin;

public abstract class ActivityClassNamesAlt {
   public static String activityClassNameAlt = "yk.j2";
}
