/*
 * Holds a class-name string in a public static field that any code may reassign.
 */
package app.signin;

public abstract class ActivityClassNames {
   public static String activityClassName = "yk.j2";
}
