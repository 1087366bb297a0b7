package com.u888.spireofechoes;

import static com.u888.spireofechoes.RulesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.u888.spireofechoes.entity.patch.SamsaraPatch;
import modpack.StandInBoss;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.damagesource.*;

class HostRoutesTest {
    static final String FROST = "torchesbecomesunlight:frost_nova";

    @Test void naturalSpawnRefusedInTrials() {
        Game.fresh();
        assertFalse(T.addFreshEntity(of(FROST, T), MobSpawnType.NATURAL));
        assertTrue(O.addFreshEntity(of(FROST, O), MobSpawnType.NATURAL) && T.addFreshEntity(of(FROST, T), MobSpawnType.COMMAND));
    }

    @Test void suffocatingBossReturnsToSpawn() {
        LivingEntity b = run(Game.fresh(), 1);
        b.m_6034_(6354.5, 150, 5420);
        assertFalse(b.m_6469_(D.inWall(), 5));
        assertTrue(b.m_21223_() == 800 && b.m_20186_() == 102 && b.m_20189_() == 5390.5);
    }

    @Test void bossAnimationWarnsPlayersWithin30() {
        var b = (StandInBoss) run(Game.fresh(), 1);
        var near = at(Game.join(), T, 6354, 5400); var far = at(Game.join(), T, 6354, 5450);
        b.animationprocedure = "LEAP_ANIMATION"; Game.tick(1);
        assertTrue(b.isGlowing() && "boss_white".equals(team(b)) && Game.got(near, "Heavy attack incoming!") && Game.got(near, "bypass_guard_warning"));
        assertFalse(Game.got(far, "Heavy") || Game.got(far, "particle"));
        b.animationprocedure = "SAKURA_DANCE"; Game.tick(1);
        assertEquals("boss_red", team(b));
    }

    @Test void stunningHitPlaysPatchHitAnimation() {
        var p = Game.fresh(); LivingEntity s = mob("spireofechoes:samsara", O);
        var player = EpicFightCapabilities.getEntityPatch(s, SamsaraPatch.class).getAnimator().getPlayer();
        var hit = D.playerAttack(p); var idle = player.getAnimation();
        s.m_6469_(hit, 10);
        assertSame(idle, player.getAnimation());
        s.m_6469_(new EpicFightDamageSource(hit, StunType.LONG), 10);
        assertSame(Animations.BIPED_HIT_LONG, player.getAnimation());
        s.m_6469_(new EpicFightDamageSource(hit, StunType.KNOCKDOWN), 10);
        assertSame(Animations.BIPED_KNOCKDOWN, player.getAnimation());
    }
}
