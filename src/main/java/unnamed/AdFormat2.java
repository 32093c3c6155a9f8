/*
 * Enumerates four ad formats: unspecified, interstitial, rewarded and banner.
 */
package unnamed;

public enum AdFormat2 {
   UNSPECIFIED,
   INTERSTITIAL,
   REWARDED,
   BANNER;

   private AdFormat2() {
   }
}
