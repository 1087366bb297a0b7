// Stand-in for Minecraft's ServerLevel: plain, adds entities (posting the join and spawn events), holds blocks and forced chunks.
package net.minecraft.server.level;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
public class ServerLevel extends Level implements LevelAccessor, ServerLevelAccessor {
    private final MinecraftServer server; private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ServerChunkCache chunks = new ServerChunkCache(); private final StructureTemplateManager structures;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> key) { super(key); this.server = server; structures = new StructureTemplateManager(server.m_129843_(new LevelResource("generated"))); }
    public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_6018_() { return this; }
    public List<ServerPlayer> m_6907_() { return players(); }
    public ServerChunkCache m_7726_() { return chunks; }
    public StructureTemplateManager m_215082_() { return structures; }
    /**
     * Always reports success and ignores the flags, while Minecraft returns false when the block
     * is not changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { if (state.block() == Blocks.f_50016_) blocks.remove(pos); else blocks.put(pos, state); return true; }
    public BlockState getBlock(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * Sends to the player at any distance and ignores count and spread; Minecraft skips a player
     * who is too far away.
     */
    public boolean m_8624_(ServerPlayer player, ParticleOptions particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { player.receive("particle", particle.toString()); return true; }
    public boolean m_7967_(Entity e) { return addFreshEntity(e, MobSpawnType.MOB_SUMMONED); }
    public boolean addFreshEntity(Entity e, MobSpawnType spawnType) {
        e.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return refuse(e);
        // Posting the finalize-spawn event and equipping the mob here goes beyond Minecraft's
        // addFreshEntity, which posts only the join event.
        if (e instanceof Mob mob) {
            MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, this, spawnType);
            MinecraftForge.EVENT_BUS.post(event);
            if (event.isSpawnCancelled()) return refuse(e);
            mob.populateEquipment(f_46441_, new DifficultyInstance());
        }
        entities().add(e); startSeen(e);
        if (!(e instanceof Player)) System.out.println("[join] " + e.m_6095_() + " " + e.m_20149_() + " in " + m_46472_().m_135782_());
        return true;
    }
    private boolean refuse(Entity e) { System.out.println("[refused] " + e.m_6095_()); return false; }
}
