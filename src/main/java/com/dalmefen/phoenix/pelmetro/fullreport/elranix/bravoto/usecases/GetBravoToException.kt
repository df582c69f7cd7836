/*
 * Exception with neither a message nor a cause; only its type carries meaning.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.bravoto.usecases

class GetBravoToException : Exception()
