// Stand-in for Epic Fight's StunType: plain, only what this mod calls.
package yesman.epicfight.world.damagesource;
public enum StunType { SHORT, LONG, HOLD, KNOCKDOWN, NEUTRALIZE, FALL, NONE }
