/*
 * Lookup key built from a namespace, a name and a set of scopes; equality and hash both use
 * exactly these three fields, so equal keys hash alike. Null fields are allowed because
 * Objects.equals and Objects.hash accept them, and scopes compare by Set.equals, so element order
 * does not matter.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class CacheKey2 {
   public final String namespace;
   public final String name;
   public final Set scopes;

   public CacheKey2(String namespace, String name, Set scopes) {
      this.namespace = namespace;
      this.name = name;
      this.scopes = scopes;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CacheKey2)) {
         return false;
      } else {
         CacheKey2 key = (CacheKey2)other;
         return Objects.equals(this.namespace, key.namespace) && Objects.equals(this.name, key.name) && Objects.equals(this.scopes, key.scopes);
      }
   }

   @Override
   public final int hashCode() {
      Set scopes = this.scopes;
      String name = this.name;
      return Objects.hash(new Object[]{this.namespace, name, scopes});
   }
}
