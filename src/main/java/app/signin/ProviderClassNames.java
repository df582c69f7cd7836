/*
 * Holds a class-name string in a public static field that any code may reassign.
 */
package app.signin;

public abstract class ProviderClassNames {
   public static String providerClassName = "yk.f1";
}
