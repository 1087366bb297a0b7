// Stand-in for Epic Fight's Factions: plain, only what this mod calls.
package yesman.epicfight.world.capabilities.entitypatch;
public enum Factions { NEUTRAL }
