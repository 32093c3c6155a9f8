/*
 * Pair of strings whose key is normalized as a language code at construction; two pairs match only
 * when both the stored key and the value match.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {
   public final String key;
   public final String value;

   static {
      RangeUtil.intToStringMaxRadix(0);
      RangeUtil.intToStringMaxRadix(1);
   }

   public StringPair(String key, String value) {
      super();
      this.key = RangeUtil.normalizeLanguageCode(key);
      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && StringPair.class == o.getClass()) {
         StringPair that = (StringPair)o;
         // Objects.equals lets two null keys, or two null values, compare as equal.
         return !Objects.equals(this.key, that.key) ? false : Objects.equals(this.value, that.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int valueHash = this.value.hashCode();
      String key = this.key;
      int keyHash;
      if (key != null) {
         keyHash = key.hashCode();
      } else {
         keyHash = 0;
      }

      // Value hash times 31 plus key hash, with a null key counting as 0; for example value "a"
      // (97) and stored key "b" (98) give 97 * 31 + 98 = 3105.
      return valueHash * 31 + keyHash;
   }
}
