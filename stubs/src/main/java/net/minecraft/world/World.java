// Stand-in for Minecraft's World: blocks, light, tile entities, entities and sounds by position.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class World {

    public boolean field_72995_K;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Float> light = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    public GameRules func_82736_K() { return gameRules; }
    public IBlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
    public void setBlockState(BlockPos pos, IBlockState state) { blocks.put(pos, state); }
    public float func_175724_o(BlockPos pos) { return light.getOrDefault(pos, 0F); }
    public void setLightBrightness(BlockPos pos, float brightness) { light.put(pos, brightness); }

    /**
     * skipCollisionCheck and placer are ignored and entity collisions are never tested, unlike
     * Minecraft's mayPlace.
     */
    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, Entity placer) {
        return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, sidePlacedOn);
    }

    public TileEntity getTileEntity(BlockPos pos) { return tileEntities.get(pos); }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        tileEntity.setWorld(this);
        tileEntity.setPos(pos);
        tileEntities.put(pos, tileEntity);
    }

    public void spawnEntity(Entity entity) { loadedEntityList.add(entity); }
    /**
     * The position is dropped; only the sound name is logged.
     */
    public void playSound(BlockPos pos, String sound) { sounds.add(sound); }
}
