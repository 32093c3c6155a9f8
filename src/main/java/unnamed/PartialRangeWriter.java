/*
 * Token that writes length bytes of text, starting at startIndex, as 8 bits each, preceded by
 * 5-bit header fields holding 31 and the run length.
 */
package unnamed;

public final class PartialRangeWriter extends Token {
   public final short startIndex;
   public final short length;

   /**
    * Both values are narrowed to short, so they must fit the signed 16-bit range.
    */
   public PartialRangeWriter(Token previous, int startIndex, int length) {
      super(previous);
      this.startIndex = (short)startIndex;
      this.length = (short)length;
   }

   @Override
   public final void writeBody(BitArray bits, byte[] text) {
      int i = 0;

      while(true) {
         int length = this.length;
         if(i >= length) {
            return;
         }

         // A length up to 31 gets one header with the length in 5 bits. A length from 32 to 62
         // gets two: 40 writes 31 and 31, then 31 bytes, then 31 and 9, then the last 9 bytes. A
         // longer run gets one header with the length minus 31 in 16 bits.
         if(i == 0 || i == 31 && length <= 62) {
            bits.appendBits(31, 5);
            if(length > 62) {
               bits.appendBits(length - 31, 16);
            } else if(i == 0) {
               bits.appendBits(Math.min(length, 31), 5);
            } else {
               bits.appendBits(length - 31, 5);
            }
         }

         bits.appendBits(text[this.startIndex + i], 8);
         ++i;
      }
   }

   @Override
   public final String toString() {
      // Prints the inclusive index range; start 5 and length 3 give "<5::7>".
      StringBuilder builder = new StringBuilder("<");
      int start = this.startIndex;
      builder.append(start);
      builder.append("::");
      builder.append(start + this.length - 1);
      builder.append(">");
      return builder.toString();
   }
}
