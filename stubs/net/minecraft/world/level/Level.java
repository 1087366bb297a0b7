// Stand-in for Minecraft's Level: plain, holds its entities, scoreboard and damage sources; its players see what joins it.
package net.minecraft.world.level;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
/**
 * Entities sit in one flat list. Unlike Minecraft, area queries test only an entity's position,
 * not its bounding box, and every player sees every entity in the level at any distance. Each
 * level keeps its own scoreboard instead of sharing the server's. Sounds reach every player but
 * the source, whatever the range.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    public boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    private final ResourceKey<Level> key; private final List<Entity> entities = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard(); private final DamageSources damageSources = new DamageSources();
    protected Level(ResourceKey<Level> key) { this.key = key; }
    public abstract MinecraftServer m_7654_();
    public abstract boolean m_7967_(Entity e);
    public ResourceKey<Level> m_46472_() { return key; }
    public boolean m_5776_() { return f_46443_; }
    public List<Entity> entities() { return entities; }
    public Scoreboard m_6188_() { return scoreboard; }
    public DamageSources m_269111_() { return damageSources; }
    public List<ServerPlayer> players() { List<ServerPlayer> l = new ArrayList<>(); for (Entity e : entities) if (e instanceof ServerPlayer p) l.add(p); return l; }
    public Player m_46003_(UUID id) { for (ServerPlayer p : players()) if (p.m_20148_().equals(id)) return p; return null; }
    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB box) {
        List<T> l = new ArrayList<>();
        for (Entity e : entities) if (c.isInstance(e) && !e.isRemoved() && !(e instanceof ServerPlayer p && p.gameMode() == GameType.SPECTATOR) && box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())) l.add(c.cast(e));
        return l;
    }
    public void m_5594_(Player source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) { for (ServerPlayer p : players()) if (p != source) p.receive("sound", sound.m_11660_().toString()); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void startSeen(Entity e) {
        for (ServerPlayer p : players()) if (p != e) e.m_6457_(p);
        if (e instanceof ServerPlayer sp) for (Entity o : new ArrayList<>(entities)) if (o != e) o.m_6457_(sp);
    }
    public void stopSeen(Entity e) {
        for (ServerPlayer p : players()) if (p != e) e.m_6452_(p);
        if (e instanceof ServerPlayer sp) for (Entity o : new ArrayList<>(entities)) if (o != e) o.m_6452_(sp);
    }
    public void removeEntity(Entity e) { if (entities.remove(e)) stopSeen(e); }
    public String toString() { return key.m_135782_().toString(); }
}
