/*
 * Holds one public, non-final static tag string that any code can reassign at runtime.
 */
package carinsurance;

public abstract class TagHolder {
    public static String tag = "xp.t";
}
