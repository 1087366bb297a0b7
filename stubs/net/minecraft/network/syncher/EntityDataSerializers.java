// Stand-in for Minecraft's EntityDataSerializers: plain, only what this mod calls.
package net.minecraft.network.syncher;
public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
}
