// Stand-in for Forge's ModList: working replacement, mod roots are folders or jars.
package net.minecraftforge.fml;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraftforge.forgespi.language.IModFileInfo;
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, Path> roots = new HashMap<>();
    public static ModList get() { return INSTANCE; }
    /**
     * Ids come only from addModFile here; Forge fills its list from the mods it loads.
     */
    public IModFileInfo getModFileById(String modId) {
        Path root = roots.get(modId);
        return root == null ? null : () -> path -> { Path p = root; for (String s : path) p = p.resolve(s); return p; };
    }
    public void addModFile(String modId, Path root) {
        try { roots.put(modId, Files.isRegularFile(root) ? FileSystems.newFileSystem(root).getPath("/") : root); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
