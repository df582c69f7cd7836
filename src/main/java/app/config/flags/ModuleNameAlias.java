/*
 * Holds one mutable public static module name string, readable and writable anywhere.
 */
package app.config.flags;

public abstract class ModuleNameAlias {
    public static String MODULE_NAME = "zm.i0";
}
