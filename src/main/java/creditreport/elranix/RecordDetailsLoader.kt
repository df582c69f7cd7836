package creditreport.elranix

/**
 * The public records (elraNix) use case under the name the report module builds it by.
 */
typealias RecordDetailsLoader = GetElraNixUseCaseImpl
