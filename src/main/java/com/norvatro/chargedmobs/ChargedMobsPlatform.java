package com.norvatro.chargedmobs;

import architectury_inject_chargedmobs_common_b93bc7aee67d4264b30c27b5a884cbd2_329c57419c1b3f0e3590b00ac44b1d2a86e83c5ec4898034d334a920921f9371ChargedMobscommon211devjar.PlatformMethods;

import java.nio.file.Path;

/**
 * Calls that each loader answers for itself. As with Architectury's @ExpectPlatform, a method
 * here runs the same method of com.norvatro.chargedmobs.&lt;target&gt;.ChargedMobsPlatformImpl,
 * where the target is the one PlatformMethods reports.
 */
public final class ChargedMobsPlatform {

    public static Path getConfigDirectory() {
        try {
            return (Path) Class.forName("com.norvatro.chargedmobs." + PlatformMethods.getCurrentTarget() + ".ChargedMobsPlatformImpl")
                    .getMethod("getConfigDirectory").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
