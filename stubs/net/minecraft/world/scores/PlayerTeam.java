// Stand-in for Minecraft's PlayerTeam: plain, only what this mod calls.
package net.minecraft.world.scores;
import net.minecraft.ChatFormatting;
public class PlayerTeam {
    private final String name; private ChatFormatting color;
    public PlayerTeam(String name) { this.name = name; }
    public void m_83351_(ChatFormatting c) { color = c; }
    public String name() { return name; }
    public ChatFormatting color() { return color; }
}
