/*
 * Defines an unchecked exception with no message or cause.
 */
package com.dalmefen.phoenix.auth

class PersistentStoreException : RuntimeException()
