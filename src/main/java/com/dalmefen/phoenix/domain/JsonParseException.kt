/*
 * Unchecked exception whose message is the class name that failed to parse.
 */
package com.dalmefen.phoenix.domain

class JsonParseException(val className: String) : RuntimeException(className) {

    companion object {
        private const val serialVersionUID: Long = 3624181900661702815
    }
}
