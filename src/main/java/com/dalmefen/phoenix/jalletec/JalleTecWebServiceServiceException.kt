package com.dalmefen.phoenix.jalletec

/** Recent quotes web service encountered a service issue */
class JalleTecWebServiceServiceException(cause: Exception? = null) : Exception(cause)
