/*
 * Holds one public, non-final static module name string that any code can reassign at runtime.
 */
package app.creditreport.linkedaddress;

public abstract class ModuleTag {
    public static String moduleName = "xn.l";
}
