/*
 * Key-value storage contract for strings, ints, longs, booleans and byte arrays. Every getter
 * returns a nullable value, and remove and clear delete entries.
 */
package app.signin

interface SecureStorage {
   fun clear()

   fun getString(key: String): String?

   fun putInt(key: String, value: Int)

   fun getBytes(key: String): ByteArray?

   fun putBoolean(key: String, value: Boolean)

   /**
    * [wait] true writes synchronously; it defaults to false.
    */
   fun putString(key: String, value: String, wait: Boolean = false)

   fun putLong(key: String, value: Long)

   fun putBytes(key: String, value: ByteArray)

   fun getBoolean(key: String): Boolean?

   fun remove(key: String)

   fun getInt(key: String): Int?

   fun getLong(key: String): Long?
}
