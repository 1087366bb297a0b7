// Stand-in for Minecraft's DamageSource: plain, only what this mod calls.
package net.minecraft.world.damagesource;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final String msgId; private final Entity attacker, direct; private final Set<TagKey<DamageType>> tags = new HashSet<>();
    public DamageSource(String msgId, Entity attacker, Entity direct) { this.msgId = msgId; this.attacker = attacker; this.direct = direct; }
    public Entity m_7639_() { return attacker; }
    public Entity m_7640_() { return direct; }
    public String m_19385_() { return msgId; }
    /**
     * Sees only tags added through tag(), none from a damage type.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return tags.contains(tag); }
    public DamageSource tag(TagKey<DamageType> tag) { tags.add(tag); return this; }
    public String toString() { return msgId; }
}
