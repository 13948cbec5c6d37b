package io.github.velranex.greatestsoup.fixes.thaumicenergistics;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;

import com.google.common.collect.Lists;

import io.github.velranex.greatestsoup.GreatestSoup;
import io.github.velranex.greatestsoup.mixin.thaumicenergistics.ContainerArcaneTerminalAccessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.capabilities.ThaumcraftCapabilities;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.IArcaneWorkbench;

import thaumicenergistics.container.part.ContainerArcaneTerminal;
import thaumicenergistics.util.AEUtil;
import thaumicenergistics.util.TCUtil;

/**
 * The Arcane Terminal recipe/crafting logic.
 *
 * <p>The terminal has crystal slots next to the crafting grid. Crystals are only taken from those
 * slots (and the network) when the recipe actually needs them, so recipes that need none leave
 * them in place.
 *
 * <p>Arcane recipes are matched against an {@link IArcaneWorkbench} inventory that holds the grid
 * plus the available crystals; everything else is matched against a plain 3x3 grid.
 */
public final class ArcaneTerminalCrafting
{
    /** Crafting grid size, 3x3. */
    private static final int GRID_SIZE = 9;

    /** The first crystal slot, just behind the grid. */
    private static final int FIRST_CRYSTAL_SLOT = GRID_SIZE;

    /** One slot for each of the six primal aspects. */
    private static final int CRYSTAL_SLOTS = 6;

    private ArcaneTerminalCrafting() {}

    /**
     * Logs whether the terminal container is patched, i.e. implements the accessor interface.
     */
    public static void reportPatched()
    {
        boolean patched;
        try
        {
            Class<?> container = Class.forName("thaumicenergistics.container.part.ContainerArcaneTerminal", false,
                    ArcaneTerminalCrafting.class.getClassLoader());
            // The class existing is not enough: the container only implements the accessor
            // interface once the mixin has been applied to it.
            patched = ContainerArcaneTerminalAccessor.class.isAssignableFrom(container);
        }
        catch (ClassNotFoundException | LinkageError e)
        {
            patched = false;
        }
        if (patched)
            GreatestSoup.LOGGER.info("Arcane Terminal: crystal slots patched");
        else
            GreatestSoup.LOGGER.warn("Arcane Terminal: not patched (needs MixinBooter), crystals in its slots can be destroyed when crafting recipes that need none");
    }

    /** Checks if there is a recipe for the grid (and crystals), and displays the result. */
    public static void findRecipe(ContainerArcaneTerminal terminal)
    {
        EntityPlayer player = terminal.getPlayer();
        // Recipes are looked up only on the server; the client gets the result through the
        // container sync.
        if (player.field_70170_p.field_72995_K)
            return;

        ContainerArcaneTerminalAccessor access = (ContainerArcaneTerminalAccessor) terminal;
        IInventory result = access.greatestsoup$getCraftingResult();
        IItemHandler matrix = terminal.getInventory("crafting");

        result.func_70299_a(0, ItemStack.field_190927_a);
        terminal.recipe = null;

        InventoryCrafting arcaneInventory = arcaneInventory(access, matrix);
        // The arcane inventory is tried first because it is a superset of the grid and holds the
        // crystals.
        IRecipe arcane = CraftingManager.func_192413_b(arcaneInventory, player.field_70170_p);

        // An arcane recipe only counts if the player knows its research.
        if (arcane instanceof IArcaneRecipe
                && ThaumcraftCapabilities.knowsResearch(player,
                ((IArcaneRecipe) arcane).getResearch()))
        {
            terminal.recipe = arcane;
            result.func_70299_a(0, arcane.func_77572_b(arcaneInventory));
        }
        else
        {
            // Otherwise look for a plain recipe on the 3x3 grid alone.
            InventoryCrafting grid = gridInventory(matrix);
            IRecipe plain = CraftingManager.func_192413_b(grid, player.field_70170_p);
            if (plain != null)
            {
                terminal.recipe = plain;
                result.func_70299_a(0, plain.func_77572_b(grid));
            }
        }

        terminal.func_75142_b();
    }

    /** Crafts the current recipe up to {@code maxCrafts} times and returns the combined result. */
    public static ItemStack craft(ContainerArcaneTerminal terminal, int maxCrafts)
    {
        EntityPlayer player = terminal.getPlayer();
        World world = player.field_70170_p;
        IRecipe recipe = terminal.recipe;
        // Crafting happens on the server only, and only when a recipe has been found.
        if (world.field_72995_K || recipe == null)
            return ItemStack.field_190927_a;

        ContainerArcaneTerminalAccessor access = (ContainerArcaneTerminalAccessor) terminal;
        IItemHandler matrix = terminal.getInventory("crafting");
        boolean arcane = recipe instanceof IArcaneRecipe;

        ItemStack crafted = ItemStack.field_190927_a;
        InventoryCrafting lastInventory = null;
        int times = 0;

        while (times < maxCrafts)
        {
            // A fresh inventory is built on each pass because the previous craft changed the grid,
            // the crystal slots and the network.
            InventoryCrafting inventory = arcane ? arcaneInventory(access, matrix) : gridInventory(matrix);
            if (!recipe.func_77569_a(inventory, world))
                break;

            ItemStack output = recipe.func_77572_b(inventory);
            // Stops when the output would not merge with what has been crafted so far, or would go
            // past its max stack size. For example, 60 crafted plus an output of 8 with a max of
            // 64 ends the loop after the first 60.
            if (output.func_190926_b() || !crafted.func_190926_b()
                    && (!ItemHandlerHelper.canItemStacksStack(crafted, output)
                    || crafted.func_190916_E() + output.func_190916_E() > crafted.func_77976_d()))
            {
                break;
            }

            // Non-arcane recipes never cost vis, so the vis checks and the drain below are skipped
            // for them.
            float vis = arcane ? access.greatestsoup$getRequiredVis(recipe, player) : 0;
            // Vis is checked before any crystals are taken, so a short vis supply leaves the
            // crystals untouched; crystals are taken before the grid is used, so a failed crystal
            // take leaves the grid as it was.
            if ((vis > 0 && access.greatestsoup$getWorldVis() < vis)
                    || arcane && !takeCrystals(access, matrix, ((IArcaneRecipe) recipe).getCrystals(), player))
            {
                break;
            }

            useGrid(access, matrix, recipe.func_179532_b(inventory), player);
            if (vis > 0)
            {
                TileEntity tile = access.greatestsoup$getPart().getTile();
                TCUtil.drainVis(tile.func_145831_w(), tile.func_174877_v(), vis,
                        terminal.getInventory("upgrades").getStackInSlot(0).func_190926_b() ? 0 : 1);
            }

            if (crafted.func_190926_b())
                crafted = output.func_77946_l();
            else
                crafted.func_190917_f(output.func_190916_E());
            // Kept for the crafting event, which gets the inventory of the last craft only.
            lastInventory = inventory;
            times++;
        }

        // Update the result for whatever is left in the grid.
        terminal.onMatrixChanged();
        terminal.func_75142_b();

        if (times > 0)
        {
            // Called once with the combined count rather than once per craft.
            crafted.func_77980_a(world, player, crafted.func_190916_E());
            // Everything else a crafting table would do after crafting.
            FMLCommonHandler.instance().firePlayerCraftingEvent(player, crafted, lastInventory);
            if (!recipe.func_192399_d())
                player.func_192021_a(Lists.newArrayList(recipe));
        }
        return crafted;
    }

    /**
     * Fills the grid from the NBT data sent by a JEI recipe transfer.
     *
     * <p>The grid is first emptied into the network and the player inventory. Then, for each slot,
     * the listed alternatives are tried in order until the slot is filled, taking from the network
     * first and the player inventory for whatever is still missing.</p>
     */
    public static void fillGridFromJei(ContainerArcaneTerminal terminal, NBTTagCompound tag)
    {
        EntityPlayer player = terminal.getPlayer();
        if (player.field_70170_p.field_72995_K)
            return;

        ContainerArcaneTerminalAccessor access = (ContainerArcaneTerminalAccessor) terminal;
        IItemHandler matrix = terminal.getInventory("crafting");
        IItemHandler playerInventory = terminal.getInventory("player");

        if (!clearGrid(access, matrix, playerInventory))
        {
            // Nowhere to put the old grid contents, so nothing gets filled.
            terminal.onMatrixChanged();
            return;
        }

        // The network is asked first, the player inventory only for what is still missing.
        NBTTagList normal = tag.func_150295_c("normal", 9);
        // Only the first nine entries are read, so extra entries in the tag can never reach the
        // crystal slots.
        for (int slot = 0; slot < Math.min(GRID_SIZE, normal.func_74745_c()); slot++)
        {
            NBTBase options = normal.func_179238_g(slot);
            if (!(options instanceof NBTTagList))
                continue;

            NBTTagList alternatives = (NBTTagList) options;
            // Alternatives are tried only while the slot is still empty, so a later alternative
            // never mixes into a partly filled slot.
            for (int i = 0; i < alternatives.func_74745_c()
                    && matrix.getStackInSlot(slot).func_190926_b(); i++)
            {
                ItemStack wanted = new ItemStack(alternatives.func_150305_b(i));
                if (wanted.func_190926_b())
                    continue;

                IAEItemStack fromNetwork = extract(access, wanted, wanted.func_190916_E());
                if (fromNetwork != null)
                    matrix.insertItem(slot, fromNetwork.createItemStack(), false);

                // Make up the difference from the player inventory.
                int missing = wanted.func_190916_E() - matrix.getStackInSlot(slot).func_190916_E();
                if (missing > 0)
                {
                    ItemStack fromPlayer = extractFromPlayer(playerInventory, wanted, missing);
                    if (!fromPlayer.func_190926_b())
                        matrix.insertItem(slot, fromPlayer, false);
                }
            }
        }

        terminal.onMatrixChanged();
    }

    /**
     * Takes the crystals of a recipe, from the crystal slots first, the network after.
     *
     * <p>Nothing is removed from the slots before the network is known to cover the rest; crystals
     * already taken from the network are given back if it falls short.
     */
    private static boolean takeCrystals(ContainerArcaneTerminalAccessor access, IItemHandler matrix,
                                        AspectList cost, EntityPlayer player)
    {
        // A recipe that costs no crystals always succeeds and leaves the crystal slots alone.
        if (cost == null || cost.size() == 0)
            return true;

        Map<Aspect, Integer> fromSlots = new LinkedHashMap<Aspect, Integer>();
        Map<Aspect, Integer> fromNetwork = new LinkedHashMap<Aspect, Integer>();
        for (Aspect aspect : cost.getAspects())
        {
            int amount = cost.getAmount(aspect);
            // Example: a cost of 5 with 3 crystals in the slots gives 3 from the slots and 2 from
            // the network.
            int own = Math.min(amount, slotCrystals(matrix, aspect));
            fromSlots.put(aspect, own);
            if (amount > own)
                fromNetwork.put(aspect, amount - own);
        }

        // Check the network has enough of every aspect before taking anything.
        for (Map.Entry<Aspect, Integer> entry : fromNetwork.entrySet())
            if (networkCrystals(access, entry.getKey()) < entry.getValue())
                return false;

        // If an extraction falls short, give back everything taken so far.
        List<IAEItemStack> taken = new ArrayList<IAEItemStack>();
        for (Map.Entry<Aspect, Integer> entry : fromNetwork.entrySet())
        {
            IAEItemStack got = extract(access, ThaumcraftApiHelper.makeCrystal(entry.getKey(), 1), entry.getValue());
            if (got != null)
                taken.add(got);
            // A partial extraction is added to the taken list first, so it is given back as well.
            if (got == null || got.getStackSize() < entry.getValue())
            {
                for (IAEItemStack stack : taken)
                    giveBack(access, stack.createItemStack(), player);
                return false;
            }
        }

        // The slots are emptied last, once the network part is sure to have succeeded, so a
        // failure never destroys slot crystals.
        for (Map.Entry<Aspect, Integer> entry : fromSlots.entrySet())
            removeSlotCrystals(matrix, entry.getKey(), entry.getValue());
        return true;
    }

    /** Uses one of every grid slot, dealing with the item remainders like vanilla would. */
    private static void useGrid(ContainerArcaneTerminalAccessor access, IItemHandler matrix,
                                NonNullList<ItemStack> remaining, EntityPlayer player)
    {
        for (int slot = 0; slot < GRID_SIZE; slot++)
        {
            ItemStack before = matrix.getStackInSlot(slot);
            if (before.func_190926_b())
                continue;

            // One of the used item, kept to refill the slot from the network.
            ItemStack used = ItemHandlerHelper.copyStackWithSize(before, 1);
            // The slot is taken down by one before the remainder is placed, so an emptied slot can
            // take the remainder.
            matrix.extractItem(slot, 1, false);

            ItemStack leftover = slot < remaining.size() ? remaining.get(slot) : ItemStack.field_190927_a;
            if (!leftover.func_190926_b())
            {
                // If the slot still holds items, the remainder cannot go there and is given back
                // in full.
                ItemStack rest = matrix.getStackInSlot(slot).func_190926_b()
                        ? matrix.insertItem(slot, leftover, false) // the emptied slot takes the remainder
                        : leftover;
                giveBack(access, rest, player);
            }
            else if (matrix.getStackInSlot(slot).func_190926_b())
            {
                // Refill the emptied slot with the same item from the network.
                IAEItemStack refill = extract(access, used, 1);
                if (refill != null)
                    giveBack(access, matrix.insertItem(slot, refill.createItemStack(), false), player);
            }
        }
    }

    /**
     * Moves the grid into the network, then the player inventory; returns false as soon as a
     * slot's contents do not fit.
     */
    private static boolean clearGrid(ContainerArcaneTerminalAccessor access, IItemHandler matrix,
                                     IItemHandler playerInventory)
    {
        for (int slot = 0; slot < GRID_SIZE; slot++)
        {
            ItemStack stack = matrix.getStackInSlot(slot);
            if (stack.func_190926_b())
                continue;

            // A copy is offered so the slot is changed only through the extract below.
            ItemStack rest = insert(access, stack.func_77946_l());
            rest = ItemHandlerHelper.insertItemStacked(playerInventory, rest, false);
            // Only the part that found room is removed, so what did not fit stays in the grid.
            matrix.extractItem(slot, stack.func_190916_E() - rest.func_190916_E(), false);
            // Stops at the first slot that does not fit; the slots already cleared stay cleared.
            if (!rest.func_190926_b())
                return false;
        }
        return true;
    }

    private static InventoryCrafting arcaneInventory(ContainerArcaneTerminalAccessor access,
                                                     IItemHandler matrix)
    {
        InventoryCrafting inventory = new ArcaneInventory();
        for (int slot = 0; slot < GRID_SIZE; slot++)
            inventory.func_70299_a(slot, matrix.getStackInSlot(slot).func_77946_l());

        // The slots after the grid hold one crystal stack per primal aspect, counting both the
        // crystal slots and the network.
        int crystalSlot = GRID_SIZE;
        for (Aspect aspect : Aspect.getPrimalAspects())
        {
            // Guards against more primal aspects than the six crystal slots in the 5x3 inventory.
            if (crystalSlot >= GRID_SIZE + CRYSTAL_SLOTS)
                break;
            // Summed as a long because the network count can go past the int range; the stack size
            // is then capped at Integer.MAX_VALUE.
            long total = slotCrystals(matrix, aspect) + networkCrystals(access, aspect);
            // An aspect with no crystals leaves its slot empty but still uses up its position, so
            // each aspect keeps a fixed slot.
            if (total > 0)
                inventory.func_70299_a(crystalSlot, ThaumcraftApiHelper.makeCrystal(aspect, (int) Math.min(total, Integer.MAX_VALUE)));
            // Advanced even when the slot is left empty, so the slot for an aspect does not depend
            // on which others are present.
            crystalSlot++;
        }
        return inventory;
    }

    private static InventoryCrafting gridInventory(IItemHandler matrix)
    {
        InventoryCrafting inventory = new InventoryCrafting(new NoopContainer(), 3, 3);
        for (int slot = 0; slot < GRID_SIZE; slot++)
            inventory.func_70299_a(slot, matrix.getStackInSlot(slot).func_77946_l());
        return inventory;
    }

    private static int slotCrystals(IItemHandler matrix, Aspect aspect)
    {
        int count = 0;
        for (int slot = FIRST_CRYSTAL_SLOT; slot < FIRST_CRYSTAL_SLOT + CRYSTAL_SLOTS; slot++)
        {
            ItemStack stack = matrix.getStackInSlot(slot);
            if (!stack.func_190926_b() && aspect == TCUtil.getCrystalAspect(stack))
                count += stack.func_190916_E();
        }
        return count;
    }

    private static void removeSlotCrystals(IItemHandler matrix, Aspect aspect, int amount)
    {
        // Stops as soon as the amount is covered, so later slots keep their crystals.
        for (int slot = FIRST_CRYSTAL_SLOT; slot < FIRST_CRYSTAL_SLOT + CRYSTAL_SLOTS && amount > 0; slot++)
        {
            ItemStack stack = matrix.getStackInSlot(slot);
            if (!stack.func_190926_b() && aspect == TCUtil.getCrystalAspect(stack))
                amount -= matrix.extractItem(slot, Math.min(amount, stack.func_190916_E()), false).func_190916_E();
        }
    }

    private static long networkCrystals(ContainerArcaneTerminalAccessor access, Aspect aspect)
    {
        IMEMonitor<IAEItemStack> monitor = access.greatestsoup$getMonitor();
        // With no network monitor, the network counts as holding no crystals.
        if (monitor == null)
            return 0;

        IAEItemStack probe = access.greatestsoup$getChannel()
                .createStack(ThaumcraftApiHelper.makeCrystal(aspect, 1));
        IAEItemStack stored = probe == null ? null : monitor.getStorageList().findPrecise(probe);
        return stored == null ? 0 : stored.getStackSize();
    }

    private static IAEItemStack extract(ContainerArcaneTerminalAccessor access, ItemStack template, long amount)
    {
        IMEMonitor<IAEItemStack> monitor = access.greatestsoup$getMonitor();
        // A null result means nothing was extracted, either for a missing monitor, a request of
        // zero or less, or a stack the channel cannot represent.
        if (monitor == null || amount <= 0)
            return null;

        IAEItemStack request = access.greatestsoup$getChannel().createStack(template);
        if (request == null)
            return null;
        request.setStackSize(amount);

        return AEUtil.inventoryExtract(request, monitor, access.greatestsoup$getPart().source);
    }

    /** Puts a stack into the AE network, returning whatever did not fit. */
    private static ItemStack insert(ContainerArcaneTerminalAccessor access, ItemStack stack)
    {
        IMEMonitor<IAEItemStack> monitor = access.greatestsoup$getMonitor();
        if (stack.func_190926_b() || monitor == null)
            return stack;

        IAEItemStack offer = access.greatestsoup$getChannel().createStack(stack);
        if (offer == null)
            return stack;

        IAEItemStack rest = AEUtil.inventoryInsert(offer, monitor, access.greatestsoup$getPart().source);
        // A null rest from the network means everything was inserted.
        return rest == null ? ItemStack.field_190927_a : rest.createItemStack();
    }

    /** The network first, then the player inventory, dropping whatever still has no room. */
    private static void giveBack(ContainerArcaneTerminalAccessor access, ItemStack stack, EntityPlayer player)
    {
        ItemStack rest = insert(access, stack);
        // Whatever fits in neither the network nor the player inventory is dropped, so it is never
        // lost.
        if (!rest.func_190926_b() && !player.field_71071_by.func_70441_a(rest))
        {
            GreatestSoup.LOGGER.info("Arcane Terminal: no room for {}, dropping it at the player", rest);
            player.func_71019_a(rest, false);
        }
    }

    private static ItemStack extractFromPlayer(IItemHandler playerInventory, ItemStack wanted, int amount)
    {
        ItemStack found = ItemStack.field_190927_a;
        for (int slot = 0; slot < playerInventory.getSlots() && amount > 0; slot++)
        {
            ItemStack stack = playerInventory.getStackInSlot(slot);
            if (!stack.func_190926_b() && ItemHandlerHelper.canItemStacksStack(stack, wanted))
            {
                // The amount asked for can be more than the slot holds; the loop carries on
                // through later slots until the amount is covered.
                ItemStack taken = playerInventory.extractItem(slot, amount, false);
                amount -= taken.func_190916_E();
                if (found.func_190926_b())
                    found = taken;
                else
                    found.func_190917_f(taken.func_190916_E());
            }
        }
        return found;
    }

    /**
     * A 5x3 crafting inventory marked as an arcane workbench, holding the grid and the crystals.
     */
    private static final class ArcaneInventory extends InventoryCrafting implements IArcaneWorkbench
    {

        ArcaneInventory()
        {
            super(new NoopContainer(), 5, 3);
        }
    }

    /** A container that does nothing, for the detached crafting inventories. */
    private static final class NoopContainer extends Container
    {
        @Override
        public boolean func_75145_c(EntityPlayer player)
        {
            // Returns false because this container is never opened by a player; it only backs the
            // detached crafting inventories.
            return false;
        }

        @Override
        public void func_75130_a(IInventory inventory) {}
    }
}
