/*
 * Keeps a mutable static registry name string matching the RegistryNameAlias literal.
 */
package app.config.registry;

public abstract class RegistryNameHolder {
    public static String REGISTRY_NAME = "zt.u";
}
