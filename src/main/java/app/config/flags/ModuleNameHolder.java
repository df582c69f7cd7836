/*
 * Keeps a mutable static module name string, equal to the ModuleNameAlias literal.
 */
package app.config.flags;

public abstract class ModuleNameHolder {
    public static String MODULE_NAME = "zm.i0";
}
