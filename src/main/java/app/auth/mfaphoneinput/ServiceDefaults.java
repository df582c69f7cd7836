/*
 * Holds a public static serviceTag string that is not final, so any code may reassign it.
 */
package app.auth.mfaphoneinput;

public abstract class ServiceDefaults {
    public static String serviceTag = "jl.w";
}
