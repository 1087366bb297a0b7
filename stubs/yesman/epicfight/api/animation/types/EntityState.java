// Stand-in for Epic Fight's EntityState: plain, only what this mod calls.
package yesman.epicfight.api.animation.types;
public class EntityState {
    private boolean attacking, guarding;
    public boolean attacking() { return attacking; }
    public boolean guarding() { return guarding; }
    public void setAttacking(boolean attacking) { this.attacking = attacking; }
    public void setGuarding(boolean guarding) { this.guarding = guarding; }
}
