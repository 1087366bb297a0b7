// Stand-in for Forge's IModFileInfo: plain, only what this mod calls.
package net.minecraftforge.forgespi.language;
import net.minecraftforge.forgespi.locating.IModFile;
public interface IModFileInfo { IModFile getFile(); }
