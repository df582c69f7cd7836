/*
 * Holds one layout id as a non-final public static int that any code can reassign.
 */
package app.resources2;

public abstract class LayoutResourceIds
{
    public static int layoutMain = 2130903046;
}
