/*
 * Holds two attribute ids as non-final public static ints, so any code can reassign them.
 */
package app.resources2;

public abstract class AttrResourceIds
{
    public static int attrFirst = 2130772016;
    public static int attrSecond = 2130772017;
}
