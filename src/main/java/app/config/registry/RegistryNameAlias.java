/*
 * Holds one mutable public static registry name string, writable by any caller.
 */
package app.config.registry;

public abstract class RegistryNameAlias {
    public static String REGISTRY_NAME = "zt.u";
}
