/*
 * Holds one static constant, built once at class load from a string field type, a message field
 * type and a default instance.
 */
package unnamed;

public abstract class TypeMappingHolder {
   public static final ads_mobile_sdk.dn1 DEFAULT_MAPPING;

   static {
      StringFieldType stringType = ads_mobile_sdk.cs3.STRING;
      MessageFieldType messageType = ads_mobile_sdk.cs3.MESSAGE;
      ads_mobile_sdk.pp defaultInstance = ads_mobile_sdk.pp.o();
      ads_mobile_sdk.dn1 mapping = new ads_mobile_sdk.dn1(stringType, messageType, defaultInstance);
      DEFAULT_MAPPING = mapping;
   }
}
