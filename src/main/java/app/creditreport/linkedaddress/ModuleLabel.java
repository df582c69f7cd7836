/*
 * Holds one public, non-final static label string that any code can reassign at runtime.
 */
package app.creditreport.linkedaddress;

public abstract class ModuleLabel {
    public static String moduleLabel = "xn.l";
}
