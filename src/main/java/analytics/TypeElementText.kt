/*
 * Abstract elementText property whose value is a type string given by subclasses.
 */
package analytics

abstract class TypeElementText(type: String): ElementText(type) {

}
