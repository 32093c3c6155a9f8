/*
 * Describes an inclusive range of the quantizer's color list, from lowerIndex to upperIndex, by
 * the minimum and maximum of each 5-bit channel and by the summed histogram count of its colors.
 * The constructor fits these bounds at once. Because upperIndex can change, fitBox must run again
 * afterwards to keep the bounds and population in step.
 */
package unnamed;

public final class ColorBox {
   public int minRed;
   public int maxRed;
   public int minGreen;
   public int maxGreen;
   public int minBlue;
   public int maxBlue;
   public int population;
   public final PaletteQuantizer quantizer;
   public final int lowerIndex;
   public int upperIndex;

   public ColorBox(PaletteQuantizer quantizer, int lowerIndex, int upperIndex) {
      this.quantizer = quantizer;
      this.lowerIndex = lowerIndex;
      this.upperIndex = upperIndex;
      this.fitBox();
   }

   // Shrinks the box to the bounds of its 5-bit RGB colors and sums their counts.
   public final void fitBox() {
      PaletteQuantizer quantizer = this.quantizer;
      int[] colors = (int[])quantizer.colors;
      int[] histogram = (int[])quantizer.histogram;
      int minRed = Integer.MAX_VALUE;
      int minGreen = Integer.MAX_VALUE;
      int minBlue = Integer.MAX_VALUE;
      int maxGreen = Integer.MIN_VALUE;
      int maxRed = Integer.MIN_VALUE;
      int maxBlue = Integer.MIN_VALUE;
      int count = 0;

      // If lowerIndex exceeds upperIndex, the loop does not run, so each minimum stays at
      // Integer.MAX_VALUE and population stays at 0.
      for(int index = this.lowerIndex; index <= this.upperIndex; ++index) {
         int color = colors[index];
         count += histogram[color];
         // Red sits in bits 10 to 14, green in bits 5 to 9 and blue in bits 0 to 4; for example,
         // 0x7FFF gives 31 in each channel.
         int red = color >> 10 & 31;
         int green = color >> 5 & 31;
         int blue = color & 31;
         if (red > maxRed) {
            maxRed = red;
         }

         if (red < minRed) {
            minRed = red;
         }

         if (green > maxGreen) {
            maxGreen = green;
         }

         if (green < minGreen) {
            minGreen = green;
         }

         if (blue > maxBlue) {
            maxBlue = blue;
         }

         if (blue < minBlue) {
            minBlue = blue;
         }
      }

      this.minRed = minRed;
      this.maxRed = maxRed;
      this.minGreen = minGreen;
      this.maxGreen = maxGreen;
      this.minBlue = minBlue;
      this.maxBlue = maxBlue;
      this.population = count;
   }

   public final int getVolume() {
      // Counts inclusive grid cells; for example, red 2 to 5, green 0 to 0 and blue 1 to 3 give 4
      // × 1 × 3 = 12.
      return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
   }
}
