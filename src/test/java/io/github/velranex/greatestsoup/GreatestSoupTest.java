/*
 * Starts the game once through GameHost and compares the first seven lines the mod logged with the
 * reports postInit makes, in the same order. It then checks that each patched class implements the
 * interface its mixin adds, which holds only if every mixin config was applied at class load.
 */
package io.github.velranex.greatestsoup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meteor.extrabotany.common.item.equipment.bauble.ItemBottledFlame;
import com.rwtema.extrautils2.tile.TileRainbowGenerator;

import io.github.velranex.greatestsoup.fixes.bloodmoon.BloodmoonMoonColor;
import io.github.velranex.greatestsoup.fixes.extrabotany.BottledFlameTorches;
import io.github.velranex.greatestsoup.fixes.extrautils2.RainbowGeneratorOutput;
import io.github.velranex.greatestsoup.fixes.tombstone.GraveRestorer;
import io.github.velranex.greatestsoup.mixin.thaumicenergistics.ContainerArcaneTerminalAccessor;

import java.util.List;

import lumien.bloodmoon.client.ClientBloodmoonHandler;

import org.junit.jupiter.api.Test;

import ovh.corail.tombstone.tileentity.TileEntityPlayerGrave;
import thaumicenergistics.container.part.ContainerArcaneTerminal;

class GreatestSoupTest {

    @Test
    void theStartAppliesEveryMixinConfigAndReportsEachFix() throws Exception {
        // The comparison is exact, so a missing, extra or reordered report fails. 25000000 is the
        // stock output that is reported while changeRainbowGeneratorOutput keeps its default of
        // false.
        assertEquals(List.of(
                "Arcane Terminal: crystal slots patched",
                "Tombstone: graves give items back to their slots",
                "ExtraBotany: Bottled Flame places torches quietly",
                "Extra Utilities 2: Rainbow Generator sends 25000000 RF per tick",
                "Bloodmoon: the red moon is tinted only while rendering",
                "Replaced the arrow layer on 3 entity renderers",
                "Wrapped the assembly machine renderer"), GameHost.start());

        // isAssignableFrom on the target class is true only if the mixin added the accessor or
        // Patched interface when that class was loaded.
        assertTrue(ContainerArcaneTerminalAccessor.class.isAssignableFrom(ContainerArcaneTerminal.class));
        assertTrue(GraveRestorer.Patched.class.isAssignableFrom(TileEntityPlayerGrave.class));
        assertTrue(BottledFlameTorches.Patched.class.isAssignableFrom(ItemBottledFlame.class));
        assertTrue(RainbowGeneratorOutput.Patched.class.isAssignableFrom(TileRainbowGenerator.class));
        assertTrue(BloodmoonMoonColor.Patched.class.isAssignableFrom(ClientBloodmoonHandler.class));
    }
}
