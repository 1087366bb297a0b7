// Stand-in for Minecraft's Entity: plain, holds level, position, rotation, motion, tags and persistent data.
package net.minecraft.world.entity;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
public class Entity {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER }
    private final EntityType<?> type; private Level level; protected UUID uuid = UUID.randomUUID();
    private double x, y, z; private float yRot, xRot, yHeadRot, yBodyRot; private Vec3 motion = new Vec3(0, 0, 0);
    private final Set<String> tags = new LinkedHashSet<>(); private final CompoundTag persistentData = new CompoundTag();
    private boolean glowing, noGravity, customNameVisible; private Component customName; private RemovalReason removalReason;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_, f_19802_;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() {}
    public void tick() { f_19797_++; m_8119_(); }
    public void m_8119_() {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
    public UUID m_20148_() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public String m_6302_() { return m_20149_(); }
    public Component m_5446_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_20219_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Stores any value, while Minecraft ignores a rotation that is not finite.
     */
    public void m_146922_(float v) { yRot = v; }
    public void m_146926_(float v) { xRot = v; }
    public void m_5616_(float v) { yHeadRot = v; }
    public void m_5618_(float v) { yBodyRot = v; }
    public Vec3 m_20154_() { double f = xRot * Math.PI / 180, g = -yRot * Math.PI / 180; return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f)); }
    public float m_20206_() { return type.height(); }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20206_() * 0.85, z); }
    public AABB m_20191_() { double w = type.width() / 2; return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w); }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double mx, double my, double mz) { motion = new Vec3(mx, my, mz); }
    public void m_5997_(double mx, double my, double mz) { m_20334_(motion.f_82479_ + mx, motion.f_82480_ + my, motion.f_82481_ + mz); }
    /**
     * Returns true, while Minecraft's base entity is not pushable.
     */
    public boolean m_6094_() { return true; }
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    /**
     * Has no limit, unlike Minecraft, which refuses a tag once an entity holds 1024.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public boolean m_20137_(String tag) { return tags.remove(tag); }
    public Set<String> m_19880_() { return tags; }
    public CompoundTag getPersistentData() { return persistentData; }
    public void m_146915_(boolean g) { glowing = g; }
    public boolean isGlowing() { return glowing; }
    public void m_6593_(Component name) { customName = name; }
    public Component customName() { return customName; }
    public void m_20340_(boolean v) { customNameVisible = v; }
    public void m_20242_(boolean v) { noGravity = v; }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public boolean m_6084_() { return removalReason == null; }
    public boolean m_213877_() { return removalReason != null; }
    public boolean isRemoved() { return removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) { removalReason = reason; if (level != null) level.removeEntity(this); } }
}
