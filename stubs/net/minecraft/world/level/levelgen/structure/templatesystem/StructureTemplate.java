// Stand-in for Minecraft's StructureTemplate: plain, records where it was placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
/**
 * Placing writes no blocks in this stub, only logs the position and returns true, unlike
 * Minecraft.
 */
public class StructureTemplate {
    private final ResourceLocation id;
    public final List<BlockPos> placements = new ArrayList<>();
    public StructureTemplate(ResourceLocation id) { this.id = id; }
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        placements.add(pos);
        System.out.println("[structure] placed " + id + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
        return true;
    }
}
