// Stand-in for Minecraft's RandomSource: plain, wraps java.util.Random.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    int nextInt(int bound);
    float nextFloat();
    static RandomSource create() { Random r = new Random(); return new RandomSource() { public int nextInt(int b) { return r.nextInt(b); } public float nextFloat() { return r.nextFloat(); } }; }
}
