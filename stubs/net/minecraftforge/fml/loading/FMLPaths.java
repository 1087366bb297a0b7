// Stand-in for Forge's FMLPaths: working replacement, paths inside the game folder.
package net.minecraftforge.fml.loading;
import java.nio.file.*;
public enum FMLPaths {
    GAMEDIR, CONFIGDIR;
    private static Path gameDir = Paths.get("run");
    public static void setGameDir(Path dir) { gameDir = dir; }
    public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("config"); }
}
