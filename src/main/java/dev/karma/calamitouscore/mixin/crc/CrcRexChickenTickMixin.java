/*
 * Rewrites the local canSummon flag each time the tick method stores it. The computed value is
 * kept on a physical client and forced to false elsewhere.
 */
package dev.karma.calamitouscore.mixin.crc;

import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(targets = "com.TBK.crc.server.entity.RexChicken", remap = false)
public abstract class CrcRexChickenTickMixin {

    @ModifyVariable(
            method = "m_8119_",
            at = @At("STORE"),
            name = "canSummon",
            remap = false
    )
    private boolean calamitouscore$suppressServerStompParticles(boolean canSummon) {
        // dist is the physical side, so an integrated singleplayer server also keeps the original
        // value.
        if (FMLEnvironment.dist.isClient()) {
            return canSummon;
        }
        return false;
    }
}
