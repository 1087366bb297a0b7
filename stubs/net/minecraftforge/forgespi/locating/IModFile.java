// Stand-in for Forge's IModFile: plain, only what this mod calls.
package net.minecraftforge.forgespi.locating;
import java.nio.file.Path;
public interface IModFile { Path findResource(String... path); }
