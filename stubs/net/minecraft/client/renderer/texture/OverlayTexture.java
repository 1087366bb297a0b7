// Stand-in for Minecraft's OverlayTexture: plain, only what this mod calls.
package net.minecraft.client.renderer.texture;
public class OverlayTexture {
    public static final int f_118083_ = 655360;
}
