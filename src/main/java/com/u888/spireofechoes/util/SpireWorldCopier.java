/*
 * Seeds the save folder of the spireofechoes:trials dimension with prebuilt data packed in the mod
 * jar when that dimension loads. onDimensionLoad ignores every other dimension. For each of five
 * fixed region file names, it has copyFromJar fill the region, entities and poi subfolders from
 * the matching template path. Files already in the save are kept, so each is copied at most once
 * per world.
 */
package com.u888.spireofechoes.util;

import com.u888.spireofechoes.SpireOfEchoes;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

public class SpireWorldCopier {

    public static void onDimensionLoad(ServerLevel level) {
        MinecraftServer server = level.m_7654_();
        if (server == null) return;

        Path worldDir = server.m_129843_(LevelResource.f_78182_);
        String namespace = level.m_46472_().m_135782_().m_135827_();
        String path = level.m_46472_().m_135782_().m_135815_();

        if (namespace.equals("spireofechoes") && path.equals("trials")) {
            Path trialsDir = worldDir.resolve("dimensions/spireofechoes/trials");
            String[] trialsRegions = {"r.12.10.mca", "r.12.11.mca", "r.14.11.mca", "r.-1.-1.mca", "r.14.10.mca"};

            for (String r : trialsRegions) {
                copyFromJar("trials", "region", r, trialsDir);
                copyFromJar("trials", "entities", r, trialsDir);
                copyFromJar("trials", "poi", r, trialsDir);
            }
        }
    }

    private static void copyFromJar(String dimName, String folderType, String fileName, Path targetDimDir) {
        Path targetFile = targetDimDir.resolve(folderType).resolve(fileName);

        // An existing file is never overwritten, which keeps whatever the world has already saved.
        if (Files.exists(targetFile)) {
            return;
        }

        // Absolute path inside the jar's assets directory
        String resourcePath = "/assets/spireofechoes/templates/" + dimName + "/" + folderType + "/" + fileName;

        try (InputStream in = SpireOfEchoes.class.getResourceAsStream(resourcePath)) {
            if (in == null) {
                return; // Skip files that are not bundled in the jar
            }

            Files.createDirectories(targetFile.getParent());
            // REPLACE_EXISTING matters only if the file appeared after the exists check.
            Files.copy(in, targetFile, StandardCopyOption.REPLACE_EXISTING);
            System.out.println("[SpireOfEchoes] Kopyalandi: " + resourcePath);

        } catch (Exception e) {
            // Errors are printed and swallowed, so one failed file does not stop the remaining
            // copies or the dimension load.
            e.printStackTrace();
        }
    }
}
