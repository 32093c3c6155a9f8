/*
 * Converts Locale to and from a JSON string, and maps JSON null to a null Locale in both
 * directions. Reading splits the string on underscores into up to three tokens for language,
 * country and variant. Writing uses Locale.toString.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         // Tokens after the third are ignored. For example, "en_US_POSIX" gives language en,
         // country US and variant POSIX, and "en" gives a language-only Locale. StringTokenizer
         // skips empty tokens, so "_US" gives language US.
         StringTokenizer tokenizer = new StringTokenizer(reader.nextString(), "_");
         String language;
         if (tokenizer.hasMoreElements()) {
            language = tokenizer.nextToken();
         } else {
            language = null;
         }

         String country;
         if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
         } else {
            country = null;
         }

         String variant;
         if (tokenizer.hasMoreElements()) {
            variant = tokenizer.nextToken();
         } else {
            variant = null;
         }

         if (country == null && variant == null) {
            return new Locale(language);
         } else {
            return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Locale locale = (Locale)value;
      String text;
      if (locale == null) {
         text = null;
      } else {
         text = locale.toString();
      }

      // A null locale is written as JSON null through writer.value(String).
      writer.value(text);
   }
}
