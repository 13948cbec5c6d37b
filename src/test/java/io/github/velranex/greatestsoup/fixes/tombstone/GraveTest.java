/*
 * Runs the Tombstone grave fix on the test game host. Each test gives a fresh player items in
 * main, armour, offhand and Baubles slots plus a worn Traveler's Backpack, and posts a
 * LivingDeathEvent so a layout is saved in the player's persisted NBT. It then builds the
 * respawned copy, puts dirt in slot 3 and opens the grave. Resulting slots are checked under both
 * priorities, with the fix off and around the half-explained threshold, and the shared static
 * config is reset after each test.
 */
package io.github.velranex.greatestsoup.fixes.tombstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;
import baubles.api.IBauble;

import com.tiviacz.travelersbackpack.capability.CapabilityUtils;

import io.github.velranex.greatestsoup.GameHost;
import io.github.velranex.greatestsoup.GreatestSoupConfig;
import io.github.velranex.greatestsoup.GreatestSoupConfig.Tombstone.InventoryPriority;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.server.SPacketHeldItemChange;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ovh.corail.tombstone.tileentity.TileEntityPlayerGrave;

class GraveTest {

    static final Item SWORD = new Item("iron_sword").setMaxStackSize(1);
    static final Item COBBLESTONE = new Item("cobblestone");
    static final Item HELMET = new Item("iron_helmet").setMaxStackSize(1);
    static final Item CHESTPLATE = new Item("iron_chestplate").setMaxStackSize(1);
    static final Item SHIELD = new Item("shield").setMaxStackSize(1);
    static final Item BACKPACK = new Item("travelers_backpack").setMaxStackSize(1);
    static final Item DIRT = new Item("dirt");
    static final Item RING = new Ring();

    /**
     * RING maps to bauble slots 1 and 2 in BaubleType, so putting the ring in slot 2 is a valid
     * fit.
     */
    static final class Ring extends Item implements IBauble {
        Ring() {
            super("ring");
        }

        @Override
        public BaubleType getBaubleType(ItemStack stack) {
            return BaubleType.RING;
        }
    }

    /** Another mod that cancels the death of one player. */
    public static final class Canceler {
        static EntityPlayerMP target;

        /**
         * On the Forge bus HIGH runs before NORMAL and lower handlers of the same event.
         */
        @SubscribeEvent(priority = EventPriority.HIGH)
        public void onDeath(LivingDeathEvent event) {
            event.setCanceled(event.getEntityLiving() == target);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        GameHost.start();
        // Registered once per class; registering in each test would add another listener every
        // time.
        MinecraftForge.EVENT_BUS.register(new Canceler());
    }

    /**
     * Tests change static config fields, so they are set back to the values the other tests
     * assume.
     */
    @AfterEach
    void restoreConfig() {
        GreatestSoupConfig.tombstone.restoreLayout = true;
        GreatestSoupConfig.tombstone.inventoryPriority = InventoryPriority.GRAVE;
    }

    /**
     * The items total 80: sword 1, cobblestone 64 and 10, and one each of chestplate, helmet,
     * shield, ring and backpack.
     */
    static EntityPlayerMP dieWithEverything(ItemStack helmet) {
        EntityPlayerMP player = new EntityPlayerMP(new World(), UUID.randomUUID());
        InventoryPlayer inventory = player.field_71071_by;
        inventory.func_70299_a(3, new ItemStack(SWORD));
        inventory.field_70461_c = 3;
        inventory.func_70299_a(5, new ItemStack(COBBLESTONE, 64));
        inventory.func_70299_a(12, new ItemStack(COBBLESTONE, 10));
        inventory.func_70299_a(38, new ItemStack(CHESTPLATE));
        inventory.func_70299_a(39, helmet);
        inventory.func_70299_a(40, new ItemStack(SHIELD));
        BaublesApi.getBaublesHandler(player).setStackInSlot(2, new ItemStack(RING));
        CapabilityUtils.getCapability(player).setWearable(new ItemStack(BACKPACK));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        return player;
    }

    /** Comes back with dirt picked up into slot 3 and opens the grave. */
    static EntityPlayerMP comeBackAndOpenGrave(EntityPlayerMP dead) {
        // Same world and UUID as the dead player, like a respawn; copyFrom with false copies as
        // after a death, carrying the saved layouts across.
        EntityPlayerMP player = new EntityPlayerMP(dead.field_70170_p, dead.func_110124_au());
        player.copyFrom(dead, false);
        // Dirt takes the sword's recorded slot, so each priority has a clash to settle.
        player.field_71071_by.func_70299_a(3, new ItemStack(DIRT));
        grave(dead).giveInventory(player);
        return player;
    }

    static TileEntityPlayerGrave grave(EntityPlayerMP dead) {
        // The grave is the tile entity at the player's block position; none there gives null,
        // another type throws ClassCastException.
        return (TileEntityPlayerGrave) dead.field_70170_p.getTileEntity(dead.func_180425_c());
    }

    /** Slot to item and count; bauble slot n is 100 + n and the worn backpack 200. */
    static Map<Integer, String> contents(EntityPlayerMP player) {
        // The backpack sits under 200 from the start; Map equality in the asserts ignores order.
        Map<Integer, ItemStack> stacks = new TreeMap<>(Map.of(200, CapabilityUtils.getCapability(player).getWearable()));
        // Slots 0 to 40 are the 36 main slots, four armour slots and the offhand; Baubles has
        // seven.
        for (int slot = 0; slot < 41; slot++) stacks.put(slot, player.field_71071_by.func_70301_a(slot));
        for (int slot = 0; slot < 7; slot++) stacks.put(100 + slot, BaublesApi.getBaublesHandler(player).getStackInSlot(slot));
        Map<Integer, String> contents = new TreeMap<>();
        stacks.forEach((slot, stack) -> {
            // Empty stacks are left out, so an empty slot reads as an absent key.
            if (!stack.func_190926_b()) contents.put(slot, stack.func_77973_b().getRegistryName() + " " + stack.func_190916_E());
        });
        return contents;
    }

    static NBTTagList layouts(EntityPlayerMP player) {
        // Type 10 asks for a list of compounds; a missing key yields an empty list, so a player
        // with no layouts reads 0.
        return player.getEntityData().func_74775_l("PlayerPersisted").func_150295_c("greatestsoup:graveLayouts", 10);
    }

    @Test
    void theGraveGivesEveryItemBackToItsSlot() {
        EntityPlayerMP player = comeBackAndOpenGrave(dieWithEverything(new ItemStack(HELMET)));

        // Dirt ends in slot 0 while every recorded item is back in its own slot, the ring in
        // bauble slot 2 and the backpack worn again.
        assertEquals(Map.of(0, "dirt 1", 3, "iron_sword 1", 5, "cobblestone 64", 12, "cobblestone 10",
                38, "iron_chestplate 1", 39, "iron_helmet 1", 40, "shield 1", 102, "ring 1", 200, "travelers_backpack 1"), contents(player));
        assertEquals(3, player.field_71071_by.field_70461_c);
        // Setting the held-slot field sends nothing, so a packet is needed for the client to see
        // slot 3.
        assertTrue(player.field_71135_a.sent.contains(new SPacketHeldItemChange(3)));
    }

    @Test
    void theInventoryKeepsItsSlotsWithTheOtherPriority() {
        GreatestSoupConfig.tombstone.inventoryPriority = InventoryPriority.INVENTORY;
        EntityPlayerMP player = comeBackAndOpenGrave(dieWithEverything(new ItemStack(HELMET)));

        // Under INVENTORY the respawned inventory wins the clash: dirt keeps slot 3 and the sword
        // moves to 0.
        assertEquals("dirt 1", contents(player).get(3));
        assertEquals("iron_sword 1", contents(player).get(0));
        // The held slot is 0, where the sword went, rather than the recorded 3.
        assertEquals(0, player.field_71071_by.field_70461_c);
    }

    @Test
    void tombstoneHandsOutItsOwnWayWithTheFixOffOrTooLittleExplained() {
        GreatestSoupConfig.tombstone.restoreLayout = false;
        EntityPlayerMP off = comeBackAndOpenGrave(dieWithEverything(new ItemStack(HELMET)));
        // Tombstone's own order fills free slots around the dirt: backpack, ring, shield, helmet,
        // chestplate, both cobblestone stacks, then the sword.
        assertEquals(Map.of(0, "travelers_backpack 1", 1, "ring 1", 2, "shield 1", 3, "dirt 1", 4, "iron_helmet 1",
                5, "iron_chestplate 1", 6, "cobblestone 64", 7, "cobblestone 10", 8, "iron_sword 1"), contents(off));
        GreatestSoupConfig.tombstone.restoreLayout = true;

        // 80 items were recorded; 81 more in the grave leave the layout explaining less than half.
        EntityPlayerMP dead = dieWithEverything(new ItemStack(HELMET));
        grave(dead).addItem(new ItemStack(DIRT, 64));
        grave(dead).addItem(new ItemStack(DIRT, 17));
        // The backpack in slot 0 shows the grave fell back to Tombstone's own order.
        assertEquals("travelers_backpack 1", contents(comeBackAndOpenGrave(dead)).get(0));

        // With 80 more, exactly half is explained, which is enough.
        dead = dieWithEverything(new ItemStack(HELMET));
        grave(dead).addItem(new ItemStack(DIRT, 64));
        grave(dead).addItem(new ItemStack(DIRT, 16));
        // The sword back in slot 3 shows the layout was used.
        assertEquals("iron_sword 1", contents(comeBackAndOpenGrave(dead)).get(3));
    }

    @Test
    void aHelmetWithCurseOfBindingComesBackLoose() {
        ItemStack helmet = new ItemStack(HELMET);
        NBTTagCompound curse = new NBTTagCompound();
        // Stacks keep enchantments as compounds with an id in an "ench" list inside their tag.
        curse.func_74768_a("id", 10);
        NBTTagList enchantments = new NBTTagList();
        enchantments.func_74742_a(curse);
        helmet.func_77982_d(new NBTTagCompound());
        helmet.func_77978_p().func_74782_a("ench", enchantments);

        Map<Integer, String> contents = contents(comeBackAndOpenGrave(dieWithEverything(helmet)));
        // The helmet leaves the head slot yet still comes back somewhere.
        assertFalse(contents.containsKey(39));
        assertTrue(contents.containsValue("iron_helmet 1"));
    }

    @Test
    void deathsThatFillNoGraveRecordNothing() {
        // Four deaths that should leave no grave: keepInventory on, a spectator, a FakePlayer and
        // a death the Canceler cancels.
        World keepInventory = new World();
        keepInventory.func_82736_K().setOrCreateGameRule("keepInventory", "true");
        EntityPlayerMP spectator = new EntityPlayerMP(new World(), UUID.randomUUID());
        spectator.setSpectator(true);
        Canceler.target = new EntityPlayerMP(new World(), UUID.randomUUID());

        for (EntityPlayerMP player : new EntityPlayerMP[] {new EntityPlayerMP(keepInventory, UUID.randomUUID()),
                spectator, new FakePlayer(new World()), Canceler.target}) {
            player.field_71071_by.func_70299_a(0, new ItemStack(SWORD));
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
            assertEquals(0, layouts(player).func_74745_c());
        }
    }

    @Test
    void onlyTheNewestTenLayoutsAreKept() {
        EntityPlayerMP player = new EntityPlayerMP(new World(), UUID.randomUUID());
        // One player dies eleven times without respawning; the cobblestone count equals the death
        // number, tagging each layout.
        for (int death = 1; death <= 11; death++) {
            player.field_71071_by.func_70299_a(0, new ItemStack(COBBLESTONE, death));
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        }

        assertEquals(10, layouts(player).func_74745_c());
        // Index 0 is the oldest layout kept, and its first slot record holds the cobblestone.
        NBTTagCompound oldest = layouts(player).func_150305_b(0).func_150295_c("Slots", 10).func_150305_b(0);
        // A count of 2 means death 1's layout was dropped, leaving deaths 2 to 11.
        assertEquals(2, oldest.func_74775_l("Item").func_74762_e("Count"));
    }
}
