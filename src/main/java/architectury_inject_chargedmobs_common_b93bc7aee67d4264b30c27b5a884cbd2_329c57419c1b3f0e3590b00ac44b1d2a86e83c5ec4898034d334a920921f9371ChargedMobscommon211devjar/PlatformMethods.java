/*
 * Reports the current platform target as the fixed string "fabric", with no runtime detection.
 */
package architectury_inject_chargedmobs_common_b93bc7aee67d4264b30c27b5a884cbd2_329c57419c1b3f0e3590b00ac44b1d2a86e83c5ec4898034d334a920921f9371ChargedMobscommon211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
