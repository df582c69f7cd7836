/*
 * Holds a public static serviceTag string that is not final, so any code may reassign it.
 */
package app.auth.mfaphoneinput;

public abstract class ServiceConfig {
    public static String serviceTag = "jl.w";
}
