/*
 * Runs a two-phase boss mob on the server each tick: it scales itself once, refits missing gear,
 * switches to phase 2 at half health, and reads the playing Epic Fight animation to mark heavy and
 * ultimate attacks. Those attacks get a glow, a scoreboard team colour and a warning to nearby
 * players. The phase flag lives in synched entity data and is saved under "Phase2", so
 * onPhaseChange fires once per entity. rageTicks, set by onPhaseChange, both freezes movement in
 * m_8119_ and makes m_6469_ refuse damage. A boss bar and a music track follow players as they are
 * added or removed as viewers, and successful melee hits on players count toward an execute on the
 * tenth.
 */
package com.u888.spireofechoes.entity.custom;

import com.u888.spireofechoes.SpireOfEchoes;
import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.core.init.SoundInit;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class SamsaraBossEntity extends Monster {
    /**
     * Registered with a false default in m_8097_; being synched entity data rather than a plain
     * field, its value reaches clients as well as the server-side checks.
     */
    private static final EntityDataAccessor<Boolean> IS_PHASE_2 = SynchedEntityData.m_135353_(SamsaraBossEntity.class, EntityDataSerializers.f_135035_);
    
    private int aiCooldown = 0;
    /**
     * Counts down once per server tick in m_8119_; while above zero the boss refuses all damage
     * and skips the rest of its tick logic. onPhaseChange sets 40, giving 40 frozen ticks.
     */
    private int rageTicks = 0;
    /**
     * Successful melee hits on server players since the last execute; reset to 0 when it reaches
     * 10.
     */
    private int hitCounter = 0;
    /**
     * Guards the one-time scale command; it is not written to the save data, so a reloaded boss
     * runs the command again.
     */
    private boolean scaled = false;
    /**
     * Its progress is refreshed in m_8024_ and its viewers follow m_6457_ and m_6452_.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS).m_7003_(true);

    public SamsaraBossEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 5000; // XP
        // Adds the "spire_boss" marker through the same m_20049_ call that updateGlowState uses
        // for its glow markers.
        this.m_20049_("spire_boss");
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The key must get its default here before isPhase2 or setPhase2 can read or write it.
        this.f_19804_.m_135372_(IS_PHASE_2, false);
    }

    public boolean isPhase2() {
        return this.f_19804_.m_135370_(IS_PHASE_2);
    }

    public void setPhase2(boolean phase2) {
        this.f_19804_.m_135381_(IS_PHASE_2, phase2);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Phase2", this.isPhase2());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Round-trips the phase flag, so a boss saved after crossing half health reloads in phase
        // 2 and m_8119_ does not run onPhaseChange again.
        this.setPhase2(tag.m_128471_("Phase2"));
    }

    /**
     * Starts from the Monster base attributes and adds Epic Fight values (impact, stamina, stamina
     * regeneration, armor negation, stun armor) alongside the vanilla ones.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1200.0)
                .m_22268_(Attributes.f_22279_, 0.45)
                .m_22268_(Attributes.f_22281_, 30.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(EpicFightAttributes.IMPACT.get(), 5.0)
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 100.0)
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 5.0)
                .m_22268_(EpicFightAttributes.ARMOR_NEGATION.get(), 20.0)
                .m_22268_(EpicFightAttributes.STUN_ARMOR.get(), 1000.0);
    }

    /**
     * FloatGoal at priority 0 outranks strolling and looking; among targets, retaliation at 1 is
     * preferred over seeking the nearest player at 2.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        super.m_213945_(random, difficulty);
        // Gear is applied after the base call, so these stacks overwrite whatever it placed in the
        // same slots.
        this.equipBossGear();
    }

    /**
     * Also called from m_8119_ whenever any of the six slots is empty; each call puts fresh stacks
     * in all six slots, replacing ones still present.
     */
    private void equipBossGear() {
        // Ana El: Seiran
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ItemInit.SEIRAN.get()));
        
        // Yan El: Hekireki
        ItemStack wakizashi = new ItemStack(ItemInit.HEKIREKI.get());
        // Only the offhand stack gets the "WeaponCategory" = "DAGGER" entry in its tag before
        // being equipped.
        wakizashi.m_41784_().m_128359_("WeaponCategory", "DAGGER");
        this.m_8061_(EquipmentSlot.OFFHAND, wakizashi);
        
        // Zırhlar - Taban oyun yerine modlu zırhlar
        equipArmorSlot(EquipmentSlot.HEAD, "fantasy_armor", "evening_ghost_helmet");
        equipArmorSlot(EquipmentSlot.CHEST, "fantasy_armor", "dragonslayer_chestplate");
        equipArmorSlot(EquipmentSlot.LEGS, "fantasy_armor", "dragonslayer_leggings");
        equipArmorSlot(EquipmentSlot.FEET, "fantasy_armor", "dragonslayer_boots");
    }

    /**
     * A failed lookup leaves the slot untouched and logs an error instead of throwing.
     */
    private void equipArmorSlot(EquipmentSlot slot, String modId, String itemName) {
        ResourceLocation rl = new ResourceLocation(modId, itemName);
        Item item = ForgeRegistries.ITEMS.getValue(rl);
        // The lookup result is compared against both null and Items.f_41852_; either counts as not
        // found.
        if (item != null && item != Items.f_41852_) {
            SpireOfEchoes.LOGGER.info("[SamsaraBoss] Item başarıyla giyildi: {}", rl);
            this.m_8061_(slot, new ItemStack(item));
        } else {
            SpireOfEchoes.LOGGER.error("[SamsaraBoss] Item bulunamadı: {}", rl);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Öfke süresi (rageTicks) boyunca ve etiketli hasar türlerinde hasar almayı iptal et
        if (this.rageTicks > 0 || source.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        }

        // Only damage that passes both the rage check and the tag check reaches super, whose
        // result is returned unchanged.
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        // Düşme hasarını iptal et
        return false;
    }

    /**
     * Counts only hits where super reports success and the target is a ServerPlayer. Hits 1 to 9
     * just increment the counter; hit 10 resets it to 0, roots the player for 60 ticks, plays the
     * execute animation, deals a second hit and sends a translated message.
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        if (result && target instanceof ServerPlayer player) {
            this.hitCounter++;
            if (this.hitCounter >= 10) {
                this.hitCounter = 0;
                // 3 saniye sabitleme (yavaşlık ve kazma yavaşlığı 10)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 10, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 10, false, false));
                
                MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, MobPatch.class);
                if (patch != null) {
                    patch.playAnimationSynchronized(CorruptAnimations.DUAL_DAGGER_EXECUTE, 0.2F);
                }
                
                // The amount scales with the player's current health, not the boss's attack: at 20
                // health the requested amount is 16, before whatever reductions the damage call
                // applies.
                float executeDamage = player.m_21223_() * 0.80f; // 20% HP bırak
                player.f_19802_ = 0; // the hit just dealt must not absorb the execute
                player.m_6469_(this.m_9236_().m_269111_().m_269333_(this), executeDamage);
                
                player.m_5661_(Component.m_237115_("spireofechoes.message.execute"), true);
            }
        }
        // The first hit's result is returned even when the execute runs, so callers see only that
        // outcome.
        return result;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Adds the player to the boss bar and starts the track for that player only; m_6452_
        // undoes both.
        this.bossEvent.m_6543_(player);
        
        // Müziği çal (RECORDS kategorisi)
        player.m_6330_(SoundInit.SAMSARA_MUSIC.get(), net.minecraft.sounds.SoundSource.RECORDS, 1.0F, 1.0F);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // The stop packet matches the sound's location and the same category the track was started
        // in.
        this.bossEvent.m_6539_(player);
        
        // Müziği durdur
        player.f_8906_.m_9829_(new ClientboundStopSoundPacket(SoundInit.SAMSARA_MUSIC.get().m_11660_(), net.minecraft.sounds.SoundSource.RECORDS));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Progress is health over max health, for example 600 of 1200 gives a half-full bar.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        this.bossEvent.m_7706_();
        
        // Boss kaldırılınca tüm oyuncular için müziği durdur
        if (!this.m_9236_().f_46443_) {
            for (ServerPlayer player : this.m_9236_().m_7654_().m_6846_().m_11314_()) {
                player.f_8906_.m_9829_(new ClientboundStopSoundPacket(SoundInit.SAMSARA_MUSIC.get().m_11660_(), net.minecraft.sounds.SoundSource.RECORDS));
            }
        }
    }

    @Override
    public void m_8119_() {
        // Server-side steps run in a fixed order: one-time scaling, the rage freeze (which returns
        // early), gear refit, phase check, cooldown, glow update, then the attack movement lock.
        super.m_8119_();
        if (!this.m_9236_().f_46443_) { // Sadece sunucu tarafında çalışmalı
            
            // Bir kez çalıştır: Komutla boyutu büyüt
            if (!this.scaled) {
                MinecraftServer server = this.m_9236_().m_7654_();
                if (server != null) {
                    // The command text is built from the entity's m_20149_ string and run through
                    // the server's command source at permission level 4.
                    String scaleCommand = "scale set 1.35 " + this.m_20149_();
                    server.m_129892_().m_230957_(
                        server.m_129893_().m_81325_(4).m_81324_(), 
                        scaleCommand
                    );
                }
                // Set even when no server was available, so the command is attempted at most once
                // per loaded instance.
                this.scaled = true;
            }

            // 1. Faz 2 öfke süresi
            if (this.rageTicks > 0) {
                // Vertical velocity is kept so the boss can still fall; returning early skips the
                // gear, phase and glow steps for the whole rage window.
                this.rageTicks--;
                // Hareketsiz kalma şartı (Velocity sıfırlama)
                this.m_20334_(0, this.m_20184_().f_82480_, 0);
                this.f_20900_ = 0;
                this.f_20902_ = 0;
                return; 
            }

            // 2. Eksik ekipman varsa yeniden giydir
            if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() || 
                this.m_6844_(EquipmentSlot.OFFHAND).m_41619_() ||
                this.m_6844_(EquipmentSlot.HEAD).m_41619_() ||
                this.m_6844_(EquipmentSlot.CHEST).m_41619_() ||
                this.m_6844_(EquipmentSlot.LEGS).m_41619_() ||
                this.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                this.equipBossGear();
            }

            // 3. Phase 2 Geçişi (<= %50 HP)
            if (this.m_21223_() <= this.m_21233_() / 2.0F && !this.isPhase2()) {
                // The isPhase2 guard makes this fire once. With a maximum of 1200, for example, it
                // fires on the first tick health is 600 or less.
                this.onPhaseChange();
            }

            // 3. AI bekleme süresini azalt
            if (this.aiCooldown > 0) {
                this.aiCooldown--;
            }
            // 4. Boss Hard - "Glow" Görünürlüğü
            AttackType currentType = getSamsaraAttackType();
            // Runs every tick, including for NORMAL, so tags, team and the glow effect are cleared
            // as soon as the attack animation ends.
            updateGlowState(currentType);

            // Saldırı animasyonu sırasında kaymayı önlemek için hareket kilidi
            LivingEntity target = this.m_5448_();
            // With a target present and the Epic Fight state reporting an attack, horizontal
            // motion is zeroed as in the rage freeze, so the boss does not slide during swings.
            if (target != null && this.aiCooldown == 0) {
                MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, MobPatch.class);
                if (patch != null && patch.getEntityState() != null && patch.getEntityState().attacking()) {
                    this.m_20334_(0, this.m_20184_().f_82480_, 0);
                    this.f_20900_ = 0;
                    this.f_20902_ = 0;
                }
            }
        }
    }

    public void onPhaseChange() {
        // Setting the flag first makes later ticks skip the call that m_8119_ makes at half
        // health.
        this.setPhase2(true);
        // The same count also makes m_6469_ refuse all damage for these ticks.
        this.rageTicks = 40; // 2 saniye hareketsiz kalma
        
        // Şimşek efektleri
        net.minecraft.world.entity.LightningBolt lightning = net.minecraft.world.entity.EntityType.f_20465_.m_20615_(this.m_9236_());
        if (lightning != null) {
            lightning.m_20219_(this.m_20182_());
            lightning.m_20874_(true);
            this.m_9236_().m_7967_(lightning);
        }
        this.m_9236_().m_5594_(null, this.m_20183_(), net.minecraft.sounds.SoundEvents.f_11860_, net.minecraft.sounds.SoundSource.HOSTILE, 1.0F, 0.5F);

        // Güçlendirme sinyali
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 999999, 1, false, true));
        // Both effects use amplifier 1 and a duration of 999999 ticks, so they outlast an ordinary
        // fight.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 999999, 1, false, true));

        // Patch üzerinden EpicFight animasyonu oynat
        MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, MobPatch.class);
        if (patch != null) {
            // Played with no transition time, unlike the 0.2F used for the execute animation.
            patch.playAnimationSynchronized(Animations.ENDERMAN_RAGE_IDLE, 0.0F); // Buff anim
        }

        // Boss'un kendisini yavaşlat
        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 10, false, false)); // 2 saniye donma
    }

    /**
     * Derived each tick from the playing animation's name; NORMAL also covers unknown names and
     * failed lookups.
     */
    public enum AttackType {
        NORMAL,
        HEAVY,
        ULTIMATE
    }

    /**
     * Reaches the playing animation by reflection: getPlayer on the animator, then getAnimation on
     * the result, then substring checks on its lowercased toString. ULTIMATE names are tested
     * first, so a name matching both lists counts as ULTIMATE; "guard_breaker" alone gives HEAVY.
     * A reflection exception, a missing patch or animator, or a null animation yields NORMAL.
     */
    public AttackType getSamsaraAttackType() {
        MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, MobPatch.class);
        if (patch != null && patch.getAnimator() != null) {
            try {
                // Oynayan animasyonu reflection ile alıyoruz
                Object animator = patch.getAnimator();
                java.lang.reflect.Method getPlayer = animator.getClass().getMethod("getPlayer");
                Object player = getPlayer.invoke(animator);
                java.lang.reflect.Method getAnimation = player.getClass().getMethod("getAnimation");
                Object anim = getAnimation.invoke(player);
                
                if (anim != null) {
                    String animName = anim.toString().toLowerCase();
                    
                    if (animName.contains("sakura_dance") || animName.contains("tachi_bloodlust") || animName.contains("dragon_flash")) {
                        return AttackType.ULTIMATE;
                    }
                    if (animName.contains("agony_auto_4") || animName.contains("slash_skill") || 
                        animName.contains("shadow_rush") || animName.contains("guard_breaker") || 
                        animName.contains("unholy_lycanth") || animName.contains("tishnaw") || 
                        animName.contains("exsiliumgladius_dd")) {
                        return AttackType.HEAVY;
                    }
                }
            } catch (Exception ignored) {
                // Reflection hatası olursa NORMAL döndür, oyun asla çökmemeli.
            }
        }
        return AttackType.NORMAL;
    }

    /**
     * For ULTIMATE and HEAVY the warning goes out only while effect f_19619_ is absent. Since it
     * is applied for 30 ticks, a long attack re-warns about every 30 ticks rather than every tick.
     * The two glow markers are kept mutually exclusive, and NORMAL clears the effect, both markers
     * and the scoreboard entry.
     */
    private void updateGlowState(AttackType type) {
        net.minecraft.world.scores.Scoreboard scoreboard = this.m_9236_().m_6188_();
        String name = this.m_6302_();

        if (type == AttackType.ULTIMATE) {
            if (!this.m_21023_(MobEffects.f_19619_)) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 0, false, false));
                // Recipients are players inside the boss's bounding box grown by 30 blocks in each
                // direction.
                for (Player p : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(30.0))) {
                    p.m_5661_(Component.m_237113_("this attack is unblockable or undodable"), true);
                }
            }
            this.m_20049_("glow_red");
            this.m_20137_("glow_white");
            applyTeamColor(scoreboard, name, ChatFormatting.RED);
        } else if (type == AttackType.HEAVY) {
            if (!this.m_21023_(MobEffects.f_19619_)) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 0, false, false));
                for (Player p : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(30.0))) {
                    p.m_5661_(Component.m_237115_("spireofechoes.message.heavy_attack_warning"), true);
                }
            }
            this.m_20049_("glow_white");
            this.m_20137_("glow_red");
            applyTeamColor(scoreboard, name, ChatFormatting.WHITE);
        } else {
            this.m_21195_(MobEffects.f_19619_);
            this.m_20137_("glow_red");
            this.m_20137_("glow_white");
            scoreboard.m_83495_(name);
        }
    }

    /**
     * Teams are named "samsara_" plus the colour name and created on first use, with the colour
     * set only at creation. Membership is rewritten only when the name sits on a different team,
     * so repeated per-tick calls cost just a lookup.
     */
    private void applyTeamColor(net.minecraft.world.scores.Scoreboard scoreboard, String name, ChatFormatting color) {
        String teamName = "samsara_" + color.m_126666_();
        net.minecraft.world.scores.PlayerTeam team = scoreboard.m_83489_(teamName);
        if (team == null) {
            team = scoreboard.m_83492_(teamName);
            team.m_83351_(color);
        }
        if (scoreboard.m_83500_(name) != team) {
            scoreboard.m_6546_(name, team);
        }
    }

    /**
     * Acts only on a ServerPlayer; NORMAL does nothing. ULTIMATE throws copies of both held stacks
     * into the world and empties the originals; HEAVY puts the held item types on a 100-tick
     * cooldown. Messages go out only if at least one hand held something.
     */
    public void applyAttackEffect(Player player, AttackType type) {
        if (player instanceof ServerPlayer serverPlayer) {
            ItemStack mainHand = serverPlayer.m_21205_();
            ItemStack offHand = serverPlayer.m_21206_();

            if (type == AttackType.ULTIMATE) {
                // 1. Patlama sesi
                serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(), net.minecraft.sounds.SoundEvents.f_12018_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 0.5F);
                
                // 2. Envanterden fırlatıp yere düşürme (Drop)
                // Silahları ellerinden al
                boolean dropped = false;
                if (!mainHand.m_41619_()) {
                    // The copy is dropped before the count is zeroed; in the other order an empty
                    // stack would be dropped.
                    serverPlayer.m_36176_(mainHand.m_41777_(), true); // Onları dünyaya fırlat
                    mainHand.m_41764_(0); // Elindeki eşyayı yok et
                    dropped = true;
                }
                if (!offHand.m_41619_()) {
                    serverPlayer.m_36176_(offHand.m_41777_(), true);
                    offHand.m_41764_(0);
                    dropped = true;
                }
                
                if (dropped) {
                    serverPlayer.m_5661_(Component.m_237115_("spireofechoes.message.weapon_shattered"), true);
                }
                
            } else if (type == AttackType.HEAVY) {
                // HEAVY: Puts held items on cooldown for 5 seconds (100 ticks)
                boolean disabled = false;
                if (!mainHand.m_41619_()) {
                    // The cooldown applies to the item type, so every stack of that item is
                    // blocked, not only the held one.
                    serverPlayer.m_36335_().m_41524_(mainHand.m_41720_(), 100);
                    disabled = true;
                }
                if (!offHand.m_41619_()) {
                    serverPlayer.m_36335_().m_41524_(offHand.m_41720_(), 100);
                    disabled = true;
                }
                if (disabled) {
                    serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(), net.minecraft.sounds.SoundEvents.f_12347_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 0.5F);
                    serverPlayer.m_5661_(Component.m_237115_("spireofechoes.message.weapon_disabled"), true);
                }
            }
        }
    }
}
