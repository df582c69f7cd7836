/*
 * Property keyed destination, holding the given destination string as its value.
 */
package analytics

class Destination(destination: String) : Property("destination", destination)
