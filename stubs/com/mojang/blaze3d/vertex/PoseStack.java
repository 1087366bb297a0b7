// Stand-in for Minecraft's PoseStack: plain, only what this mod calls.
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import java.util.Deque;
/**
 * Tracks only scale, not Minecraft's full pose matrices.
 */
public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>(java.util.List.of(new float[]{1, 1, 1}));
    public void m_85836_() { stack.push(scale().clone()); }
    public void m_85841_(float x, float y, float z) { float[] s = scale(); s[0] *= x; s[1] *= y; s[2] *= z; }
    public void m_85849_() { if (stack.size() > 1) stack.pop(); }
    public float[] scale() { return stack.peek(); }
}
