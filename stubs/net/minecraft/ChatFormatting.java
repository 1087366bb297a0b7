// Stand-in for Minecraft's ChatFormatting: plain, only what this mod calls.
package net.minecraft;
public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;
    public String m_126666_() { return name().toLowerCase(java.util.Locale.ROOT); }
}
