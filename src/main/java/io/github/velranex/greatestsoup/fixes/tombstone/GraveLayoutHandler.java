/*
 * Records each player's item layout at death and keeps up to ten in the player's persisted NBT, so
 * a grave can later return items to their slots. readLayout runs first and parks a snapshot by
 * UUID in dying; keepLayout runs last, removes it and stores it unless the death was canceled.
 * takeMatching greedily picks the stored layouts that best explain a grave's items and deletes the
 * ones it returns.
 */
package io.github.velranex.greatestsoup.fixes.tombstone;

import io.github.velranex.greatestsoup.GreatestSoupConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

//? if tombstone {
public class GraveLayoutHandler {

    private static final String TAG = "greatestsoup:graveLayouts";
    private static final int KEPT = 10;

    private static final boolean BAUBLES = Loader.isModLoaded("baubles");
    private static final boolean BACKPACKS = Loader.isModLoaded("travelersbackpack");

    /**
     * Holds snapshots only between the two death handlers; keepLayout removes the entry whether or
     * not it stores it.
     */
    private final Map<UUID, GraveLayout> dying = new HashMap<>();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void readLayout(LivingDeathEvent event) {
        if (!GreatestSoupConfig.tombstone.restoreLayout || !(event.getEntityLiving() instanceof EntityPlayerMP) || event.getEntityLiving() instanceof FakePlayer) {
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
        // No layout is recorded when keepInventory is on or the player is a spectator.
        if (player.field_70170_p.func_82736_K().func_82766_b("keepInventory") || player.func_175149_v()) {
            return;
        }

        GraveLayout layout = new GraveLayout();
        // Slots 0 to 40 cover main inventory, armor and offhand; copies keep the snapshot apart
        // from later inventory changes.
        for (int slot = 0; slot <= GraveLayout.OFFHAND; slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (!stack.func_190926_b()) {
                layout.slots.put(slot, stack.func_77946_l());
            }
        }

        if (BAUBLES) {
            BaublesSlots.read(player, layout.slots);
        }

        if (BACKPACKS) {
            ItemStack backpack = BackSlot.worn(player);
            if (!backpack.func_190926_b()) {
                layout.slots.put(GraveLayout.BACK, backpack.func_77946_l());
            }
        }

        layout.selected = player.field_71071_by.field_70461_c;
        this.dying.put(player.func_110124_au(), layout);
    }

    /**
     * Lowest priority with receiveCanceled sees the final cancel state, so a death another handler
     * canceled drops the snapshot.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public void keepLayout(LivingDeathEvent event) {
        GraveLayout layout = this.dying.remove(event.getEntityLiving().func_110124_au());
        if (layout == null || event.isCanceled()) {
            return;
        }

        NBTTagCompound persisted = persisted((EntityPlayer) event.getEntityLiving());
        NBTTagList list = persisted.func_150295_c(TAG, 10);
        list.func_74742_a(layout.write());
        // New layouts are appended, so index 0 is the oldest; an eleventh entry evicts the first.
        while (list.func_74745_c() > KEPT) {
            list.func_74744_a(0);
        }

        persisted.func_74782_a(TAG, list);
    }

    /**
     * Returns the chosen layouts newest first, or an empty list when they explain under half the
     * grave's item count; storage changes only on success.
     */
    static List<GraveLayout> takeMatching(EntityPlayer player, List<ItemStack> items) {
        NBTTagCompound persisted = persisted(player);
        NBTTagList list = persisted.func_150295_c(TAG, 10);
        List<ItemStack> pool = copy(items);
        int total = count(pool);

        List<Integer> chosen = new ArrayList<>();
        int accounted = 0;
        while (true) {
            int best = -1;
            int bestScore = 0;
            for (int i = list.func_74745_c() - 1; i >= 0; i--) {
                if (chosen.contains(i)) {
                    continue;
                }

                GraveLayout layout = GraveLayout.read(list.func_150305_b(i));
                // Scores against a copy so the pool is consumed only for the winner; ties go to
                // the newer layout because the scan runs newest first with a strict greater-than.
                int score = sharedItems(layout, copy(pool));
                // after the first pick, a layout only counts if at least half of its items are still in the grave
                boolean enough = chosen.isEmpty() || score * 2 >= count(new ArrayList<>(layout.slots.values()));
                if (score > bestScore && enough) {
                    best = i;
                    bestScore = score;
                }
            }

            if (best < 0) {
                break;
            }

            // Example: a grave of 64 items; the first pick matches 40, then an older layout of 20
            // items still finding 12 passes the half test, giving 52 accounted.
            accounted += sharedItems(GraveLayout.read(list.func_150305_b(best)), pool);
            chosen.add(best);
        }

        List<GraveLayout> layouts = new ArrayList<>();
        // With 64 items, 32 accounted passes and 31 fails.
        boolean complete = !chosen.isEmpty() && accounted * 2 >= total;
        if (!complete) {
            return layouts;
        }

        // Removing the highest index first keeps the pending indices valid, and puts the newest
        // layout first in the result.
        chosen.sort(Collections.reverseOrder());
        for (int index : chosen) {
            layouts.add(GraveLayout.read(list.func_150305_b(index)));
            list.func_74744_a(index);
        }

        persisted.func_74782_a(TAG, list);
        return layouts;
    }

    /**
     * Consumes matching items from the given pool, so callers pass a copy when they only want the
     * score.
     */
    private static int sharedItems(GraveLayout layout, List<ItemStack> pool) {
        int shared = 0;
        for (ItemStack wanted : layout.slots.values()) {
            shared += GraveRestorer.take(pool, wanted, wanted.func_190916_E()).func_190916_E();
        }

        return shared;
    }

    private static List<ItemStack> copy(List<ItemStack> items) {
        List<ItemStack> copy = new ArrayList<>();
        for (ItemStack item : items) {
            copy.add(item.func_77946_l());
        }

        return copy;
    }

    private static int count(List<ItemStack> items) {
        int count = 0;
        for (ItemStack item : items) {
            count += item.func_190916_E();
        }

        return count;
    }

    /**
     * Creates the PlayerPersisted compound when absent; Forge copies this compound to the player
     * after respawn.
     */
    private static NBTTagCompound persisted(EntityPlayer player) {
        NBTTagCompound data = player.getEntityData();
        if (!data.func_150297_b("PlayerPersisted", 10)) {
            data.func_74782_a("PlayerPersisted", new NBTTagCompound());
        }

        return data.func_74775_l("PlayerPersisted");
    }
}
//?}
