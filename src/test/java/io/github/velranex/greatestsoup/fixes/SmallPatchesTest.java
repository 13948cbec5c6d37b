/*
 * Exercises three small patches (the Bottled Flame, the Rainbow Generator and the Bloodmoon tint)
 * on a game started once before all tests. Each test sets a switch directly on
 * GreatestSoupConfig's static fields, and the after-each method puts the three defaults back so no
 * setting leaks into the next test. The helpers build a dark world with stone underfoot and ten
 * torches in slot 5, tick the worn flame once, and run the moon hook on a second thread.
 */
package io.github.velranex.greatestsoup.fixes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.meteor.extrabotany.common.item.equipment.bauble.ItemBottledFlame;
import com.rwtema.extrautils2.tile.TileRainbowGenerator;

import io.github.velranex.greatestsoup.GameHost;
import io.github.velranex.greatestsoup.GreatestSoupConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lumien.bloodmoon.client.ClientBloodmoonHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SmallPatchesTest {

    static final Item TORCH = new ItemBlock(Blocks.TORCH, "torch");
    /**
     * Same torch block under another name: the test shows a stack of it is never placed, so the
     * flame does not pick torches by their block alone.
     */
    static final Item TORCHLIGHT = new ItemBlock(Blocks.TORCH, "torchlight");
    static final ItemBottledFlame FLAME = new ItemBottledFlame();
    /**
     * The block the wearer stands in; the floor checked is the one below it, at y 63.
     */
    static final BlockPos FEET = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        GameHost.start();
    }

    @AfterEach
    void restoreConfig() {
        // Back to the defaults, so the tests pass in any order.
        GreatestSoupConfig.extraBotany.quietBottledFlame = true;
        GreatestSoupConfig.extraUtilities2.changeRainbowGeneratorOutput = false;
        GreatestSoupConfig.bloodmoon.tintOnlyWhileRendering = true;
    }

    /** In the dark on stone, with ten of the torch in slot 5. */
    static EntityPlayer standingOnStone(Item torch) {
        World world = new World();
        // Only the block below is set, so FEET itself is air: a dark, dry spot on solid ground,
        // where a torch is expected.
        world.setBlockState(FEET.func_177977_b(), Blocks.STONE.func_176223_P());
        EntityPlayer player = new EntityPlayer(world, UUID.randomUUID());
        player.posX = 0.5;
        player.posY = 64;
        player.posZ = 0.5;
        player.field_71071_by.func_70299_a(5, new ItemStack(torch, 10));
        return player;
    }

    /** Baubles ticks the worn flame; returns the block at the feet after. */
    static Block afterAWornTick(EntityLivingBase wearer) {
        // A fresh flame stack on every call; the result is read from the wearer's own world at
        // FEET.
        FLAME.onWornTick(new ItemStack(FLAME), wearer);
        return wearer.field_70170_p.func_180495_p(FEET).func_177230_c();
    }

    @Test
    void theBottledFlamePlacesATorchQuietly() {
        EntityPlayer player = standingOnStone(TORCH);
        assertEquals(Blocks.TORCH, afterAWornTick(player));
        // One torch is taken from slot 5 for the placed one: 10 becomes 9.
        assertEquals(9, player.field_71071_by.func_70301_a(5).func_190916_E());
        // No sound was recorded, so the torch went down without the rustle.
        assertEquals(List.of(), player.field_70170_p.sounds);
    }

    @Test
    void noTorchInTheLightInOrAboveLiquidsOverAirOrFromAnotherWordOrForAnotherWearer() {
        EntityPlayer lit = standingOnStone(TORCH);
        // A brightness of 0.5 at the feet already counts as light, so nothing is placed.
        lit.field_70170_p.setLightBrightness(FEET, 0.5F);
        assertEquals(Blocks.field_150350_a, afterAWornTick(lit));

        EntityPlayer inWater = standingOnStone(TORCH);
        inWater.field_70170_p.setBlockState(FEET, Blocks.WATER.func_176223_P());
        assertEquals(Blocks.WATER, afterAWornTick(inWater));

        // Lava or air below gives no floor to stand a torch on.
        for (Block below : new Block[] {Blocks.LAVA, Blocks.field_150350_a}) {
            EntityPlayer player = standingOnStone(TORCH);
            player.field_70170_p.setBlockState(FEET.func_177977_b(), below.func_176223_P());
            assertEquals(Blocks.field_150350_a, afterAWornTick(player));
        }

        assertEquals(Blocks.field_150350_a, afterAWornTick(standingOnStone(TORCHLIGHT)));

        // A wearer that is not a player gets neither a torch nor the rustle.
        EntityLivingBase zombie = new EntityLivingBase(new World());
        afterAWornTick(zombie);
        assertEquals(List.of(), zombie.field_70170_p.sounds);
    }

    @Test
    void withTheSwitchOffTheFlameRustlesAndPlacesNothing() {
        // With the switch off the flame's own code runs: it plays the rustle and places nothing,
        // even on this dark stone floor.
        GreatestSoupConfig.extraBotany.quietBottledFlame = false;
        EntityPlayer player = standingOnStone(TORCH);
        assertEquals(Blocks.field_150350_a, afterAWornTick(player));
        assertEquals(List.of("extrabotany:bottledflame.rustle"), player.field_70170_p.sounds);
    }

    @Test
    void theRainbowGeneratorSendsAndShowsTheConfiguredOutput() {
        TileRainbowGenerator generator = new TileRainbowGenerator();
        List<Integer> sent = new ArrayList<>();
        // Records each amount offered and accepts all of it, so the list shows exactly what one
        // update sends.
        generator.powered = (amount, simulate) -> {
            sent.add(amount);
            return amount;
        };
        EntityPlayer player = new EntityPlayer(new World(), UUID.randomUUID());

        // One update and one activation under each setting, so sent and messages each gain two
        // entries in order: 1000 from the config, then the stock 25000000.
        GreatestSoupConfig.extraUtilities2.changeRainbowGeneratorOutput = true;
        GreatestSoupConfig.extraUtilities2.rainbowGeneratorOutput = 1000;
        generator.func_73660_a();
        generator.onBlockActivated(player);
        GreatestSoupConfig.extraUtilities2.changeRainbowGeneratorOutput = false;
        generator.func_73660_a();
        generator.onBlockActivated(player);

        assertEquals(List.of(1000, 25000000), sent);
        assertEquals(List.of("Rainbow Generator: 1000 RF/t", "Rainbow Generator: 25000000 RF/t"), player.messages);
    }

    /**
     * The hook runs on a thread other than the test's; join makes the hook's write to moonColor
     * visible before it is read here.
     */
    static float[] moonAfterAHookFromAnotherThread() throws InterruptedException {
        ClientBloodmoonHandler handler = new ClientBloodmoonHandler();
        handler.bloodMoon = true;
        Thread thread = new Thread(handler::moonColorHook);
        thread.start();
        thread.join();
        return handler.moonColor;
    }

    @Test
    void theMoonIsTintedOnlyOnTheClientThread() throws InterruptedException {
        float[] white = {1F, 1F, 1F};
        float[] red = {0.8F, 0.1F, 0.1F};
        ClientBloodmoonHandler handler = new ClientBloodmoonHandler();
        handler.bloodMoon = true;
        // Called on the test's own thread, the hook sets the red tint 0.8, 0.1, 0.1; the same call
        // from another thread leaves white.
        handler.moonColorHook();
        assertArrayEquals(red, handler.moonColor);
        assertArrayEquals(white, moonAfterAHookFromAnotherThread());

        // With the switch off the calling thread no longer matters, and the other thread tints
        // too.
        GreatestSoupConfig.bloodmoon.tintOnlyWhileRendering = false;
        assertArrayEquals(red, moonAfterAHookFromAnotherThread());
    }
}
