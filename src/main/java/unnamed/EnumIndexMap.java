/*
 * Lookup table sized to EnumSupport.values(3), with only slot 1 set to 1 and every other slot left
 * at 0.
 */
package unnamed;

public abstract class EnumIndexMap
{
    public static final int[] indexMap;
    
    static {
        indexMap = new int[EnumSupport.values(3).length];
        try {
            EnumIndexMap.indexMap[1] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
