// Stand-in for Minecraft's EntitySelector: plain, holds the typed player name.
package net.minecraft.commands.arguments.selector;
public class EntitySelector {
    private final String name;
    public EntitySelector(String name) { this.name = name; }
    public String getName() { return name; }
}
