/*
 * Builder over iu0 whose one setter stores a status as its wire number on the cc2 message held in
 * b, then ORs 4 into the value from cc2.c and writes it back with cc2.d.
 */
package unnamed;

public final class SdkStatusBuilder extends ads_mobile_sdk.iu0 {
    public SdkStatusBuilder(ads_mobile_sdk.ku0 inputBuffer) {
        super(inputBuffer);
    }

    public final void setStatus(int i) {
        this.b$1();
        ads_mobile_sdk.cc2 message = (ads_mobile_sdk.cc2) this.b;
        // maps the enum ordinal to its wire number
        int number = 0;
        // Ordinals 1 to 5 map to 0 to 4, e.g. 3 becomes 2; 6 is reported through
        // ArgumentErrors.raise, and any other ordinal throws a NullPointerException because null
        // is thrown.
        if (i != 6) {
            switch (i) {
                case 1:
                    break;
                case 2:
                    number = 1;
                    break;
                case 3:
                    number = 2;
                    break;
                case 4:
                    number = 3;
                    break;
                case 5:
                    number = 4;
                    break;
                case 6:
                    number = -1;
                    break;
                default:
                    throw null;
            }
        } else {
            byte[] emptyBytes = ads_mobile_sdk.yb1.a;
            ArgumentErrors.raise("Can't get the number of an unknown enum value.");
        }
        ads_mobile_sdk.cc2.g(message, number);
        ads_mobile_sdk.cc2.d(message, ads_mobile_sdk.cc2.c(message) | 4);
    }
}
