// Stand-in for Thaumic Energistics' Arcane Terminal part, on the cable bus of a tile entity.
package thaumicenergistics.part;

import appeng.api.networking.security.IActionSource;

import net.minecraft.tileentity.TileEntity;

public class PartArcaneTerminal {

    public final IActionSource source = new IActionSource() {};
    private final TileEntity host;

    public PartArcaneTerminal(TileEntity host) { this.host = host; }
    public TileEntity getTile() { return host; }
}
