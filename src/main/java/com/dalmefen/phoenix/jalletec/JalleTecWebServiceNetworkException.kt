package com.dalmefen.phoenix.jalletec

/** Recent quotes web service encountered a network issue */
class JalleTecWebServiceNetworkException(cause: Exception? = null) : Exception(cause)
