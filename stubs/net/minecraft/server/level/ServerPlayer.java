// Stand-in for Minecraft's ServerPlayer: plain, what the player receives is recorded and printed; teleport and tick post Forge's events; sneaking and a jump last one tick.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final List<String> received = new ArrayList<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int permissionLevel; private GameType gameMode = GameType.SURVIVAL;
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.f_8924_ = server; }
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, UUID id) { this(server, level, name); this.uuid = id; }
    private String lastBar;
    public void receive(String kind, String text) {
        received.add(kind + ": " + text);
        if (kind.equals("actionbar") && text.equals(lastBar)) return;
        if (kind.equals("actionbar")) lastBar = text;
        System.out.println("[" + m_6302_() + "] " + kind + ": " + text);
    }
    public void m_213846_(Component c) { receive("chat", c.getString()); }
    /**
     * The flag is ignored and the text always goes to the action bar; Minecraft sends it to chat
     * when the flag is false.
     */
    public void m_5661_(Component c, boolean actionBar) { receive("actionbar", c.getString()); }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { receive("sound", sound.m_11660_().toString()); }
    /**
     * Spawns no item entity and always returns null, unlike Minecraft.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) { receive("drop", stack.m_41720_() + " x" + stack.getCount()); return null; }
    protected void onTotem() { receive("chat", "totem used"); }
    public int permissionLevel() { return permissionLevel; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
    /**
     * Compares a level kept on the player, not the server's operator settings as Minecraft does.
     */
    public boolean m_20310_(int level) { return permissionLevel >= level; }
    public GameType gameMode() { return gameMode; }
    public boolean m_143403_(GameType mode) { boolean changed = mode != gameMode; gameMode = mode; return changed; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public MinecraftServer m_20194_() { return f_8924_; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public PlayerAdvancements m_8960_() { return f_8924_.m_6846_().advancements(this); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        cooldowns.tick(); super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
        // Clearing sneaking and any upward motion after each tick is not something Minecraft does.
        setSneaking(false); if (m_20184_().f_82480_ > 0) m_20334_(m_20184_().f_82479_, 0, m_20184_().f_82481_);
    }
    public void restore(ServerPlayer saved) {
        m_6034_(saved.m_20185_(), saved.m_20186_(), saved.m_20189_()); m_146922_(saved.m_146908_()); m_146926_(saved.m_146909_());
        getPersistentData().merge(saved.getPersistentData()); Collections.copy(m_150109_().f_35974_, saved.m_150109_().f_35974_);
        permissionLevel = saved.permissionLevel; gameMode = saved.gameMode;
    }
    public void m_8999_(ServerLevel to, double x, double y, double z, float yaw, float pitch) {
        ServerLevel from = m_284548_();
        if (to != from) { from.removeEntity(this); setLevel(to); to.entities().add(this); to.startSeen(this); }
        m_6021_(x, y, z); m_146922_(yaw); m_146926_(pitch);
        receive("tp", String.format(Locale.ROOT, "%s %.1f %.1f %.1f", to, x, y, z));
        if (to != from) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), to.m_46472_()));
    }
}
