/*
 * Lists ten CPU architecture kinds and, in byAbi, maps four Android ABI names to them; looking up
 * any other ABI string yields null.
 */
package unnamed;

import java.util.HashMap;

public enum CpuArchitecture {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;
    
    public static final HashMap byAbi;

    static {
        HashMap hashMap = new HashMap(4);
        byAbi = hashMap;
        hashMap.put("armeabi-v7a", ARMV7);
        hashMap.put("armeabi", ARMV6);
        hashMap.put("arm64-v8a", ARM64);
        hashMap.put("x86", X86_32);
    }
}
