/*
 * Version number held as an array of long components and ordered component by component, with a
 * shorter array ranking lower when all shared components tie. equals uses the same comparison,
 * hashCode mixes the components, and toString joins them with dots, printing 0 for an empty array.
 */
package unnamed;

public final class VersionNumber implements Comparable {
   public final long[] components;

   public VersionNumber(long[] components) {
      super();
      this.components = components;
   }

   /**
    * Compares up to the shorter length and the first differing component decides; 1.2 vs 1.10
    * compares 2 with 10 and returns -1, while 1.2 vs 1.2.0 ties on both shared components and
    * returns -1 because it is shorter.
    */
   public final int compareComponents(VersionNumber other) {
      byte result = 0;
      long[] otherComponents = other.components;
      int index = 0;

      while(true) {
         if (index < this.components.length && index < otherComponents.length) {
            long own = this.components[index];
            long theirs = otherComponents[index];
            byte comparison;
            if (own < theirs) {
               comparison = -1;
            } else if (own > theirs) {
               comparison = 1;
            } else {
               comparison = 0;
            }

            if (comparison != 0) {
               return comparison;
            }

            ++index;
            continue;
         }

         long ownLength = (long)this.components.length;
         int otherLength = otherComponents.length;
         if (ownLength < (long)otherLength) {
            return -1;
         }

         byte lengthResult = result;
         if (ownLength > (long)otherLength) {
            lengthResult = 1;
         }

         return lengthResult;
      }
   }

   @Override
   public final int compareTo(Object other) {
      // Throws ClassCastException when other is not a VersionNumber.
      return this.compareComponents(((VersionNumber)other));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // 1.2 and 1.2.0 differ in length, so they are not equal here, which keeps equals in line
         // with compareTo.
         return other != null && other instanceof VersionNumber
            ? this.compareComponents(((VersionNumber)other)) == 0
            : false;
      }
   }

   @Override
   public final int hashCode() {
      long[] components = this.components;
      int length = components.length;
      int i = 0;

      int hash;
      for(hash = 0; i < length; ++i) {
         // Each component is truncated to int and mixed with multiplier 92821, with int overflow
         // wrapping; equal objects have identical components and so equal hashes.
         hash = hash * 92821 + (int)components[i];
      }

      return hash;
   }

   @Override
   public final String toString() {
      long[] components = this.components;
      String result;
      if (components.length == 0) {
         result = "0";
      } else {
         StringBuilder sb = new StringBuilder();
         sb.append(this.components[0]);
         int i = 1;

         for(int length = this.components.length; i < length; ++i) {
            sb.append('.');
            sb.append(this.components[i]);
         }

         result = sb.toString();
      }

      return result;
   }
}
