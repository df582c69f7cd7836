/*
 * A Component keyed "dateField"; the key leaves out the "Button" of its name.
 */
package analytics

object DateFieldButton : Component("dateField")
