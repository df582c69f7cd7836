/*
 * Key-value store with typed getters and setters. Getters for int, long and boolean return boxed
 * values, so a caller may receive null. putString takes a flag for encrypting the value, and the
 * static bridge fills that flag in when it is marked as defaulted.
 */
package app.signin;

public interface SecureStorage {
   void clear();

   String getString(String key);

   void putInt(String key, int value);

   byte[] getBytes(String key);

   void putBoolean(String key, boolean value);

   void putString(String key, String value, boolean encrypt);

   void putLong(String key, long value);

   void putBytes(String key, byte[] value);

   Boolean getBoolean(String key);

   void remove(String key);

   Integer getInt(String key);

   Long getLong(String key);

   // Default-argument bridge: bit 4 of the mask means encrypt falls back to false.
   static void putStringWithDefaults(SecureStorage storage, String key, String value, boolean encrypt, int defaultsMask, Object superMarker) {
      // Any non-null marker throws UnsupportedOperationException before the store is touched.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setString");
      } else {
         // Example: a mask of 6 gives 6 & 4 = 4, so encrypt becomes false whatever was passed. A
         // mask of 3 gives 0, so the caller's value stays.
         if ((defaultsMask & 4) != 0) {
            encrypt = false;
         }

         storage.putString(key, value, encrypt);
      }
   }
}
