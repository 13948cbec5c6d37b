package io.github.velranex.greatestsoup.mixin.extrautils2;

import io.github.velranex.greatestsoup.fixes.extrautils2.RainbowGeneratorOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Pseudo
@Mixin(targets = "com.rwtema.extrautils2.tile.TileRainbowGenerator", remap = false)
public abstract class TileRainbowGeneratorMixin implements RainbowGeneratorOutput.Patched {

    /**
     * Replaces the generator's 25 000 000 per-tick output constant with the
     * configured per-tick output.
     */
    @ModifyConstant(method = {"update", "func_73660_a" /*Forge mapping*/},
            constant = @Constant(intValue = 25000000))
    private int greatestsoup$output(int original) {
        // The original 25000000 is ignored; whatever perTick returns is used as is.
        return RainbowGeneratorOutput.perTick();
    }

    /** Same clamp for the output reported when the block is activated. */
    @ModifyConstant(method = "onBlockActivated",
            constant = @Constant(intValue = 25000000))
    private int greatestsoup$shownOutput(int original) {
        // Keeps the activation readout equal to the value update actually produces.
        return RainbowGeneratorOutput.perTick();
    }
}
