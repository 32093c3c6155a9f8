/*
 * Builds a log message for an ad event chosen by kind: 0 formats the whole ad object, 1 to 3 name
 * the shown, expired and destroy events with the ad's name, and any other kind reads as load.
 */
package unnamed;

public final class AdEventMessageSupplier implements CompletionListener {
   public final int kind;
   public final ExpiringAd ad;

   public AdEventMessageSupplier(ExpiringAd ad, int kind) {
      this.kind = kind;
      this.ad = ad;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      ExpiringAd ad = this.ad;
      String message;
      switch(kind) {
      case 0:
         message = String.format("removeFromCaches (%s)", ad);
         break;
      case 1:
         message = "onAdShown (" + ad.name + ")";
         break;
      case 2:
         message = "onExpired (" + ad.name + ")";
         break;
      case 3:
         message = "destroy (" + ad.name + ")";
         break;
      default:
         message = "load (" + ad.name + ")";
      }

      return message;
   }
}
