// Stand-in for Minecraft's InteractionResultHolder: plain, only what this mod calls.
package net.minecraft.world;
public class InteractionResultHolder<T> {
    private final InteractionResult result; private final T object;
    public InteractionResultHolder(InteractionResult result, T object) { this.result = result; this.object = object; }
    public static <T> InteractionResultHolder<T> m_19100_(T obj) { return new InteractionResultHolder<>(InteractionResult.FAIL, obj); }
    public static <T> InteractionResultHolder<T> m_19092_(T obj, boolean isClient) { return new InteractionResultHolder<>(isClient ? InteractionResult.SUCCESS : InteractionResult.CONSUME, obj); }
    public String toString() { return result + " " + object; }
}
