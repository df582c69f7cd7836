/*
 * Abstract card content component named by the type string its subclasses pass.
 */
package analytics

abstract class TypedValue2(type: String) : CardContentComponent(type)
