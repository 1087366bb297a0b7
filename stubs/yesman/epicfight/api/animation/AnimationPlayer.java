// Stand-in for Epic Fight's AnimationPlayer: working replacement, the current animation, its elapsed time and play speed.
package yesman.epicfight.api.animation;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class AnimationPlayer {
    private StaticAnimation animation;
    private float elapsedTime;
    public float playSpeed = 1.0F;
    public StaticAnimation getAnimation() { return animation; }
    public float getElapsedTime() { return elapsedTime; }
    public void setPlaySpeed(float speed) { playSpeed = speed; }
    public float getPlaySpeed() { return playSpeed; }
    public void play(StaticAnimation a) { animation = a; elapsedTime = 0.0F; playSpeed = 1.0F; }
    public boolean tick() { if (animation == null) return false; elapsedTime += 0.05F * playSpeed; return !animation.loop && elapsedTime >= animation.totalTime; }
}
