// Stand-in for Epic Fight's LivingMotions: plain, only what this mod calls.
package yesman.epicfight.api.animation;
public enum LivingMotions { IDLE, WALK, RUN, CHASE, DEATH }
