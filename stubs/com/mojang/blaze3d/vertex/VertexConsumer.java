// Stand-in for Minecraft's VertexConsumer: plain, only what this mod calls.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {
    VertexConsumer NONE = new VertexConsumer() {};
}
