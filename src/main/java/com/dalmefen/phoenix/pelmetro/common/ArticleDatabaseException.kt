/*
 * Declares an exception type with no message, cause or extra fields.
 */
package com.dalmefen.phoenix.pelmetro.common

class ArticleDatabaseException : Exception()
