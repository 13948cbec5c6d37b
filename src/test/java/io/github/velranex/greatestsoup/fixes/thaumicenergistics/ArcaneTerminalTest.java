/*
 * Drives the Arcane Terminal container against an ME network storage, the world's vis and the
 * player's research to check the patched crafting. An arcane result shows and crafts only when
 * vis, crystals and research are all there, and crystals come from the crystal slots before the
 * network. A large craft request repeats until ingredients run out, and a JEI transfer first
 * empties the grid. Grid slots 0 to 8 form the 3 by 3 square and slots from 9 hold crystals.
 * Before each test the cable bus is placed with 50 vis, BASEAUROMANCY is learned and a terminal is
 * opened on a network of capacity 1000.
 */
package io.github.velranex.greatestsoup.fixes.thaumicenergistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.storage.data.IAEItemStack;
import appeng.me.storage.NetworkStorage;
import appeng.util.item.AEItemStack;

import io.github.velranex.greatestsoup.GameHost;
import io.github.velranex.greatestsoup.GreatestSoupConfig;
import io.github.velranex.greatestsoup.mixin.thaumicenergistics.ContainerArcaneTerminalAccessor;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aura.AuraHelper;
import thaumcraft.api.capabilities.ThaumcraftCapabilities;
import thaumcraft.api.crafting.ShapedArcaneRecipe;
import thaumicenergistics.container.part.ContainerArcaneTerminal;
import thaumicenergistics.part.PartArcaneTerminal;

class ArcaneTerminalTest {

    static final Item GREATWOOD = new Item("greatwood");
    static final Item WATER_BUCKET = new Item("water_bucket").setMaxStackSize(1).setContainerItem(new Item("bucket"));
    static final Item PLANKS = new Item("planks");
    /**
     * Single-crystal stacks, used as the pattern for storing, counting and inserting Aer and
     * Ignis.
     */
    static final ItemStack AER = ThaumcraftApiHelper.makeCrystal(Aspect.AIR, 1);
    static final ItemStack IGNIS = ThaumcraftApiHelper.makeCrystal(Aspect.FIRE, 1);

    /**
     * JUnit builds a new instance for each test method, so each test starts with its own world,
     * cable bus and player.
     */
    World world = new World();
    TileEntity cableBus = new TileEntity();
    EntityPlayer player = new EntityPlayer(world, UUID.randomUUID());
    NetworkStorage network;
    ContainerArcaneTerminal terminal;
    IItemHandler grid;

    @BeforeAll
    static void start() throws Exception {
        GameHost.start();
        // Greatwood in the middle makes a rod for 10 vis, one Aer and one Ignis; two side by side a cap, for vis alone.
        CraftingManager.register(new ShapedArcaneRecipe("BASEAUROMANCY", 10, new AspectList().add(Aspect.AIR, 1).add(Aspect.FIRE, 1),
                new ItemStack(new Item("wand_rod")), null, null, null, null, GREATWOOD, null, null, null, null));
        // Greatwood in slots 0 and 1 makes a cap for 10 vis and no crystals, which shows crystal
        // slots are left alone.
        CraftingManager.register(new ShapedArcaneRecipe("BASEAUROMANCY", 10, new AspectList(),
                new ItemStack(new Item("wand_cap")), GREATWOOD, GREATWOOD, null, null, null, null, null, null, null));
        // The water bucket has a container item, so crafting clay leaves an empty bucket in its
        // slot.
        CraftingManager.register(new ShapedRecipes(new ItemStack(new Item("clay")), null, null, null, null, WATER_BUCKET, null, null, null, null));
        // Planks in slot 8 make four sticks per craft.
        CraftingManager.register(new ShapedRecipes(new ItemStack(new Item("stick"), 4), null, null, null, null, null, null, null, null, PLANKS));
    }

    @BeforeEach
    void openTerminal() {
        world.setTileEntity(new BlockPos(0, 64, 0), cableBus);
        // 50 vis: one rod at 10 leaves 40, and draining 45 leaves 5, too little for a rod.
        AuraHelper.addVis(world, cableBus.func_174877_v(), 50F);
        ThaumcraftCapabilities.learn(player, "BASEAUROMANCY");
        open(player, 1000);
    }

    /**
     * Replaces the network, terminal and grid together, so tests can reopen with another player or
     * a network of another capacity.
     */
    void open(EntityPlayer player, long capacity) {
        network = new NetworkStorage(capacity);
        terminal = new ContainerArcaneTerminal(player, new PartArcaneTerminal(cableBus), network);
        grid = terminal.getInventory("crafting");
    }

    @AfterEach
    void switchOn() {
        GreatestSoupConfig.thaumicEnergistics.arcaneTerminalCrystals = true;
    }

    void store(ItemStack stack, int count) {
        network.injectItems(new AEItemStack(stack).setStackSize(count), null);
    }

    long stored(ItemStack like) {
        IAEItemStack stack = network.getStorageList().findPrecise(new AEItemStack(like));
        // findPrecise gives null when none is stored, which counts as 0.
        return stack == null ? 0 : stack.getStackSize();
    }

    static String describe(ItemStack stack) {
        return stack.func_190926_b() ? "empty" : stack.func_77973_b().getRegistryName() + " " + stack.func_190916_E();
    }

    String result() {
        return describe(((ContainerArcaneTerminalAccessor) terminal).greatestsoup$getCraftingResult().func_70301_a(0));
    }

    String craft(int count) {
        // A count of 1 crafts once; 64 keeps crafting until the grid can no longer supply the
        // recipe.
        return describe(terminal.onCraft(new ItemStack(PLANKS, count)));
    }

    /** Greatwood in the grid with three Aer in the crystal slots and five Ignis in the network. */
    void readyARod() {
        grid.insertItem(4, new ItemStack(GREATWOOD), false);
        grid.insertItem(9, ThaumcraftApiHelper.makeCrystal(Aspect.AIR, 3), false);
        store(IGNIS, 5);
        // The result is computed on onMatrixChanged, so it must follow any change to the grid or
        // the network.
        terminal.onMatrixChanged();
    }

    @Test
    void theResultShowsForAKnownArcaneRecipeAndAPlainOneOnTheServerOnly() {
        readyARod();
        assertEquals("wand_rod 1", result());

        grid.extractItem(4, 1, false);
        grid.insertItem(4, new ItemStack(WATER_BUCKET), false);
        terminal.onMatrixChanged();
        assertEquals("clay 1", result());

        // With the world marked remote the result is not recomputed, so removing the bucket still
        // shows clay.
        world.field_72995_K = true;
        grid.extractItem(4, 1, false);
        terminal.onMatrixChanged();
        assertEquals("clay 1", result());
    }

    @Test
    void craftingAnArcaneRecipeTakesItsCrystalsFromTheSlotsFirstAndItsVis() {
        readyARod();
        store(AER, 4);
        store(new ItemStack(GREATWOOD), 1);

        // One rod: slot 9's Aer goes from 3 to 2 and the network's 4 Aer stay, the network's Ignis
        // goes from 5 to 4, vis goes from 50 to 40, and the greatwood slot is refilled from the
        // network's one.
        assertEquals("wand_rod 1", craft(1));
        assertEquals("crystal_essence 2", describe(grid.getStackInSlot(9)));
        assertEquals(4, stored(AER));
        assertEquals(4, stored(IGNIS));
        assertEquals(40F, AuraHelper.getVis(world, null));
        assertEquals("greatwood 1", describe(grid.getStackInSlot(4)), "refilled from the network");
        assertTrue(player.recipeBook.contains(terminal.recipe));

        // Greatwood in slots 0 and 1 makes the cap; the Ignis put in slot 10 must still be there
        // after crafting.
        grid.insertItem(0, grid.extractItem(4, 1, false), false);
        grid.insertItem(1, new ItemStack(GREATWOOD), false);
        grid.insertItem(10, IGNIS, false);
        terminal.onMatrixChanged();
        assertEquals("wand_cap 1", craft(1));
        assertEquals("crystal_essence 1", describe(grid.getStackInSlot(10)), "a recipe without crystals leaves them");
    }

    @Test
    void aShiftClickCraftsUntilTheIngredientsRunOutAndARemainderStaysInItsSlot() {
        grid.insertItem(8, new ItemStack(PLANKS), false);
        store(new ItemStack(PLANKS), 2);
        terminal.onMatrixChanged();
        // One plank in the grid and two in the network make three crafts of 4 sticks each: 12.
        assertEquals("stick 12", craft(64));

        grid.insertItem(4, new ItemStack(WATER_BUCKET), false);
        terminal.onMatrixChanged();
        assertEquals("clay 1", craft(64));
        // The empty bucket stays in slot 4 and no longer matches the recipe, so only one clay is
        // made.
        assertEquals("bucket 1", describe(grid.getStackInSlot(4)));
    }

    @Test
    void tooLittleVisTooFewCrystalsOrUnknownResearchCraftNothing() {
        readyARod();
        // 5 vis is below the rod's 10, so nothing is crafted and the crystals, Ignis and greatwood
        // are all left.
        AuraHelper.drainVis(world, null, 45F, false);
        assertEquals("empty", craft(1));
        assertEquals("crystal_essence 3", describe(grid.getStackInSlot(9)));
        assertEquals(5, stored(IGNIS));
        assertEquals("greatwood 1", describe(grid.getStackInSlot(4)));

        AuraHelper.addVis(world, null, 45F);
        // With the network's Ignis gone, the rod neither shows nor crafts even though the vis is
        // back.
        network.extractItems(new AEItemStack(IGNIS).setStackSize(5), null);
        terminal.onMatrixChanged();
        assertEquals("empty", result());
        assertEquals("empty", craft(1));
        assertEquals("crystal_essence 3", describe(grid.getStackInSlot(9)));

        // A new player lacks BASEAUROMANCY, so no result shows.
        open(new EntityPlayer(world, UUID.randomUUID()), 1000);
        readyARod();
        assertEquals("empty", result());
    }

    static NBTTagList alternatives(ItemStack... stacks) {
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : stacks) list.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
        return list;
    }

    @Test
    void aJeiTransferEmptiesTheGridThenFillsEachSlotFromItsFirstAlternativeThatCanBeHad() {
        grid.insertItem(0, new ItemStack(GREATWOOD, 3), false);
        store(new ItemStack(PLANKS), 1);
        player.field_71071_by.func_70299_a(20, new ItemStack(PLANKS, 5));
        player.field_71071_by.func_70299_a(21, ThaumcraftApiHelper.makeCrystal(Aspect.AIR, 64));
        NBTTagList normal = new NBTTagList();
        normal.func_74742_a(alternatives(new ItemStack(WATER_BUCKET), new ItemStack(PLANKS, 3)));
        // Entry 0 lists a water bucket, which cannot be had, then 3 planks; entries 1 to 9 ask for
        // Aer. The 3 planks are taken as the network's one plus two from inventory slot 20, which
        // drops from 5 to 3.
        for (int slot = 1; slot < 10; slot++) normal.func_74742_a(alternatives(AER));
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("normal", normal);

        terminal.handleJEITransfer(player, tag);
        assertEquals(3, stored(new ItemStack(GREATWOOD)));
        assertEquals("planks 3", describe(grid.getStackInSlot(0)));
        assertEquals("planks 3", describe(player.field_71071_by.func_70301_a(20)));
        assertEquals("crystal_essence 1", describe(grid.getStackInSlot(8)));
        assertEquals("empty", describe(grid.getStackInSlot(9)));

        // A network of capacity 0 cannot take the grid's greatwood, so emptying the grid hands it
        // to the player's inventory instead.
        open(player, 0);
        grid.insertItem(0, new ItemStack(GREATWOOD, 3), false);
        terminal.handleJEITransfer(player, new NBTTagCompound());
        assertEquals("greatwood 3", describe(player.field_71071_by.func_70301_a(0)), "a full network leaves it to the player");
    }

    @Test
    void withTheSwitchOffTheTerminalsOwnMethodsRun() {
        // With the switch off the terminal's own methods ignore the crystal slots and show no rod.
        GreatestSoupConfig.thaumicEnergistics.arcaneTerminalCrystals = false;
        readyARod();
        assertEquals("empty", result());
        assertEquals("empty", craft(1));
        assertEquals("crystal_essence 3", describe(grid.getStackInSlot(9)));
    }
}
