// Stand-in for Minecraft's EntityDataAccessor: plain, a key into an entity's synced data.
package net.minecraft.network.syncher;
public class EntityDataAccessor<T> {}
