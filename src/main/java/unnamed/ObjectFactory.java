/*
 * Provider whose get returns a value chosen by the integer type fixed at construction. The value
 * can be a small constant, a string, a new instance of a class, a static field, a Build field or a
 * prebuilt immutable list. Cases that use new build a fresh object on each call, while constants
 * and static fields come back the same each time. Any type outside 0 to 28 falls back to
 * DefaultInstances.getDefault().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class ObjectFactory implements Provider {
   /**
    * Read on every get call; because it is final, one factory always yields the same kind of
    * value.
    */
   public final int type;

   public ObjectFactory(int type) {
      this.type = type;
   }


   @Override
   public final Object get() {
      switch (this.type) {
         case 0:
            // Boxed to Integer because get returns Object; cases 0 and 24 both yield 1.
            return 1;
         case 1:
            return new ads_mobile_sdk.y61();
         case 2:
            return InstanceFactory.create(0, 7, (Object)null);
         case 3:
            return new EventRegistry();
         case 4:
            return new FlagSet((byte) 0, 11);
         case 5:
            return new RequestTracker();
         case 6:
            return new ads_mobile_sdk.cu2();
         case 7:
            return new ads_mobile_sdk.da3();
         case 8:
            return new ads_mobile_sdk.dr2();
         case 9:
            return new SessionCache();
         case 10:
            return new SignalStore();
         case 11: {
            // Each entry takes two strings followed by zero to three Class arguments; the strings
            // are passed through unchanged.
            ads_mobile_sdk.f63 entry1 = new ads_mobile_sdk.f63("/iMqhEhGXqRFUB6tlaqkbw8fgrzL02gzpuaKYB0YqinLbD7/pI7KNSPLwe1kV575",
                    "oI2WdFU6aSQ0jAdezU/3uobYZiLYjSeOo3ACPhWOoc0=", Context.class);
            ads_mobile_sdk.f63 entry2 = new ads_mobile_sdk.f63("sc8Bez6OR+wtQU/l20HkcfvStLzmjjrfDJM83BLx85VppsAnAcuz0C3l6+Ld18N+",
                    "vHXW/dSNdGkprR7WWryIiCJGgCJC5eTyWz74hmOfCus=");
            ads_mobile_sdk.f63 entry3 = new ads_mobile_sdk.f63("AoI/Z1AdRTmkZhHgQdCx9xdvfkDUOPi26yIXcx1xOv9TG/TmYyTMAoSdqyjbZzHB",
                    "byYQXHis65N3i8ZY05dRF/B0kaQP/zoN28E2U3JVMEQ=", NetworkCapabilities.class, Long.class,
                    Long.class);
            ads_mobile_sdk.f63 entry4 = new ads_mobile_sdk.f63("flYKralSDFqrRQO7iCseLUSngIfrMPrE07Auw8bg/ih5aJ5YheovFgLv1WzZw31d",
                    "vaggVj55BLTKAuDNTTgMoC8yC5OGqMdr68hF5XvBUbY=", String.class);
            ads_mobile_sdk.f63 entry5 = new ads_mobile_sdk.f63("6ospyh+s/Rzj7FVk9THHK45V9fv0794aNJLqV+xJi38vgWKpr1ZoKQVLakg37QSX",
                    "1ExyR2oTF6Ux+udrYUlSWEz3JeelMdHmBTiSNdbn51Q=", View.class, Activity.class);
            ads_mobile_sdk.f63 entry6 = new ads_mobile_sdk.f63("v/irW0JOyXD/mgFkMr68MElV0JpFxnoDMa9ohg95Q1JFQvzlC8wSHXLkBGDSaXL/",
                    "tRM5lgPNXwmAtAF1ahatYBi/sel0tUco4QGeNc9xm+g=", DisplayMetrics.class, View.class);
            // ImmutableItems.of takes six leading entries plus this array, so the list holds
            // sixteen entries: six named ones and ten in the array.
            ads_mobile_sdk.f63[] others = new ads_mobile_sdk.f63[10];
            others[0] = new ads_mobile_sdk.f63("TlDc8nGtV5i5HLtPSTRJviuqBPbfp6YFJtKasN+vglL4IkmXAW00ftijBOYzNaJ9",
                    "OrOtbczTm0jp216XUC1bCWnJ0fFhOYiqucfFtvMIiTI=", Long[].class, Integer.class);
            others[1] = new ads_mobile_sdk.f63("G6Es0C77g6rlx90GgPV25hU/jS3WgavngEbxtM18ivLw+X7boN/DJqXCKHQG44x4",
                    "BgoyTVd7WzR8QYmovcWsLtEUDZPnIv4UXk4pKz+qedY=");
            others[2] = new ads_mobile_sdk.f63("HFc9BfkGwwCxSl17z8Xf3cf2TUnMHgP5eSASCpydW9nFzd4arlfxcAo0sAT36UxF",
                    "H0PKak+hIwStb/HAK6S7HUT5lpxKWax30+Bi4se5kNl=", Context.class, Integer.class);
            others[3] = new ads_mobile_sdk.f63("ee1jc+8NBSVAl9OExJcVRTwv+plL0Iy69FCE6Yx8F+GjR+v4lDH+ocizPm8vmx4v",
                    "FZSVTnku4RuPrCRfw5BEpEB9NajIzKnpSVrmD7jH22A=", Integer.class, Context.class, Boolean.class);
            ads_mobile_sdk.f63 entry7 = new ads_mobile_sdk.f63("LXAGrDyq8uBR9lvZJYWAysh5P0qouDBaMfI0xZ70q2YxRm2wvGpCcvFr+c6FaGMk",
                    "eGJT9CdMpeNLCsYGnC6x8Hz6Uym+8x0ExZW22Gs8DPI=", Context.class);
            ads_mobile_sdk.f63 entry8 = new ads_mobile_sdk.f63("qCo/Wqxl7L9zwjc0iM9amQg7zL9u8rjs8rcGhazq0fnwv1K9VuI+/bqLo++GPZQs",
                    "m1l/Ed/czZ2L6IAC8XfOYpXQABjunb65PtxULj01E/Y=", Context.class);
            ads_mobile_sdk.f63 entry9 = new ads_mobile_sdk.f63("IXorfg+Nbx0hDwqbWRiYwLgrt4YXfpamKgZy1XpkECay8DfCcoGadxEJireDy0DN",
                    "Xwuf3PUSNKlxF2v17wyqCRsfRPS4OX+Ly1fwvUUAmiw=", MotionEvent.class, DisplayMetrics.class);
            // The array is filled out of declaration order; the final order is slots 0 to 3 as
            // built above, then entry7 in slot 4 and entry8 to entry12 in slots 5 to 9.
            others[4] = entry7;
            ads_mobile_sdk.f63 entry10 = new ads_mobile_sdk.f63("VdziiBjAZXOVT0kD+N4+c4vQx7ti0Laa7nbvPHN+ohyV2LUCcHCx4QQavv/ahO4h",
                    "t14stIcIGMDoWrbZ8CjaBf4GZLucaYzz/xYRv6GCoW8=", MotionEvent.class, DisplayMetrics.class);
            ads_mobile_sdk.f63 entry11 = new ads_mobile_sdk.f63("hAPW52eA+Q+21GuTwHXaFupeb4PnI7icl5OS1y3Pn06Lz9BKFIk5ds7+iDRHGOxl",
                    "duR+H1wgA0YWLJgdOGYRSayhDFzswd/BKm9o2SVq6DM=", List.class);
            ads_mobile_sdk.f63 entry12 = new ads_mobile_sdk.f63("mle2s8YAwMmQf4ngMkrNv0n99qiagpWzxikCcE7aaWHYwRVzM54GnfvPzkiigYyj",
                    "Ug1NA4QrRZAF3GQfFl+pbhBu4qPKOT6uv37whxHsnbt=", InputEvent.class, Context.class);
            others[5] = entry8;
            others[6] = entry9;
            others[7] = entry10;
            others[8] = entry11;
            others[9] = entry12;
            ImmutableItems items = ImmutableItems.of(entry1, entry2, entry3, entry4, entry5, entry6, others);
            // Fails fast if the built list is null, before it is handed out.
            ProvidesChecks.checkNotNull(items);
            return items;
         }
         case 12:
            return new ads_mobile_sdk.gp3();
         case 13:
            // Returned as a boxed Integer, not a Long; the value fits in an int.
            return 300000000;
         case 14:
            return new ads_mobile_sdk.i41();
         case 15:
            return new DefaultScheduler();
         case 16:
            return "1.3.0";
         case 17:
            return new ads_mobile_sdk.k13();
         case 18:
            return new ads_mobile_sdk.g9();
         case 19:
            return new ads_mobile_sdk.kv2();
         case 20:
            return new ConfigHolder();
         case 21: {
            // Build.FINGERPRINT and Build.HOST are static platform fields; the check makes get
            // fail rather than return null if either is missing.
            String fingerprint = Build.FINGERPRINT;
            ProvidesChecks.checkNotNull(fingerprint);
            return fingerprint;
         }
         case 22:
            return ads_mobile_sdk.io0.a$1;
         case 23: {
            String host = Build.HOST;
            ProvidesChecks.checkNotNull(host);
            return host;
         }
         case 24:
            return 1;
         case 25:
            return new InfoCollector();
         case 26:
            return ads_mobile_sdk.io0.a$2;
         case 27:
            return ads_mobile_sdk.io0.a;
         case 28:
            return new ads_mobile_sdk.ql2();
         // Any type not matched above, including negative values, lands here.
         default:
            return DefaultInstances.getDefault();
      }
   }
}
