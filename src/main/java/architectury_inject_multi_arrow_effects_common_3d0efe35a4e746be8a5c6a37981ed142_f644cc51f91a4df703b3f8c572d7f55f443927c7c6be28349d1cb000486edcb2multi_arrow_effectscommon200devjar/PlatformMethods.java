/*
 * Reports the loader target as the fixed string "forge" whenever asked.
 */
package architectury_inject_multi_arrow_effects_common_3d0efe35a4e746be8a5c6a37981ed142_f644cc51f91a4df703b3f8c572d7f55f443927c7c6be28349d1cb000486edcb2multi_arrow_effectscommon200devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
