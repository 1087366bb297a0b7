/*
 * During common setup, copies quest files bundled in the mod into the FTB Quests config folder
 * without overwriting files already there. onCommonSetup locates the bundled folder and passes it
 * to copyAndInjectQuests, which mirrors the directory tree. An existing top-level
 * chapter_groups.snbt is instead edited in place by injectChapterGroup, which appends this mod's
 * group entry to its list. Failures are logged rather than thrown.
 */
package com.u888.spireofechoes.core.init;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forgespi.locating.IModFile;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "spireofechoes", bus = Mod.EventBusSubscriber.Bus.MOD)

public class QuestFileInstaller {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * This value is both the id of the injected group and the marker showing the injection already
     * happened.
     */
    private static final String SPIRE_GROUP_ID = "774BE255103D32F2";

    

    @SubscribeEvent

    public static void onCommonSetup(FMLCommonSetupEvent event) {

        

        // Enqueued work runs on the main thread after parallel mod setup finishes.
        event.enqueueWork(() -> {

            try {

                Path configDir = FMLPaths.CONFIGDIR.get().resolve("ftbquests/quests");

                

                // 1. Klasörü oluştur (Eğer yoksa)
                Files.createDirectories(configDir);

                

                IModFile modFile = ModList.get().getModFileById("spireofechoes").getFile();

                // This path points inside the mod file, which may live on a zip file system rather
                // than the default one.
                Path source = modFile.findResource("quests_default");

                

                if (Files.exists(source)) {
                    // 2. Dosyaları dolaş ve YOKSA kopyala. Varsa KESİNLİKLE üzerine yazma!

                    copyAndInjectQuests(source, configDir);

                    // This message is logged even if single entries failed, because those errors
                    // are caught inside the walk.
                    LOGGER.info("Spire of Echoes DLC Quests successfully synchronized!");

                } else {

                    LOGGER.warn("quests_default folder NOT found inside mod resources!");

                }

            } catch (Exception e) {

                LOGGER.error("Failed to install quests", e);

            }

        });

    }

    

    private static void copyAndInjectQuests(Path src, Path dst) throws IOException {

        // Files.walk visits each directory before its contents, so target folders exist before
        // files are copied into them. Closing the stream releases the walk's directory handles.
        try (Stream<Path> stream = Files.walk(src)) {

            stream.forEach(source -> {

                try {

                    Path relative = src.relativize(source);

                    // Resolving the relative path's string instead of the Path itself lets a path
                    // from the jar's file system join a config path on the default file system.
                    // Path.resolve would reject that with a provider mismatch.
                    Path target = dst.resolve(relative.toString());

                    

                    if (Files.isDirectory(source)) {

                        Files.createDirectories(target);

                    } else {

                        // KRİTİK GÖREV 1: chapter_groups.snbt dosyasını GÜVENLİ ENJEKSİYON olarak ele al.

                        if (Files.exists(target) && (relative.toString().equals("chapter_groups.snbt") || relative.toString().equals("chapter_groups.snbt".replace('/', '\\')))) {

                            // This branch is reached only when the target already exists. A fresh
                            // install therefore gets a plain copy of the bundled
                            // chapter_groups.snbt, and later runs merge into that copy.
                            injectChapterGroup(target);

                        } else {

                            // KRİTİK GÖREV 2: SNBT dosyalarını KESİNLİKLE sadece yoksa kopyala. Üzerine ASLA yazma!

                            if (!Files.exists(target)) {

                                // Files.copy without options throws if the target appeared in the
                                // meantime, and the catch below logs it.
                                Files.copy(source, target);

                            }

                        }

                    }

                } catch (IOException e) {

                    // An error on one entry is logged, and the walk continues with the next entry.
                    LOGGER.error("Copy failed: " + source, e);

                }

            });

        }

    }

    

    private static void injectChapterGroup(Path targetFile) {

        if (!Files.exists(targetFile)) return; 

        

        try {

            String content = Files.readString(targetFile);

            

            // Zaten enjekte edilmişse işlem yapma

            if (content.contains(SPIRE_GROUP_ID) || content.contains("Spire Of Echoes")) return;

            

            // The last ] is taken as the end of the group list. A file with no ] is left
            // unchanged.
            int insertIndex = content.lastIndexOf("]");

            if (insertIndex != -1) {

                String groupToInject = "{ id: \"" + SPIRE_GROUP_ID + "\", title: \"Spire of Echoes\" }";

                

                // Eğer listede zaten başka elemanlar varsa virgül koy, yoksa "[" hemen ardından koy

                String before = content.substring(0, insertIndex).trim();

                // If before ends in [, the list is empty and gets no comma. If it ends in }, an
                // earlier group exists, so a comma comes first.
                String separator = before.endsWith("[") ? "\n\t\t" : ",\n\t\t";

                

                // Everything after the last ] is dropped and rebuilt from fixed text, so the list
                // always closes with a tab and ].
                String newContent = before + separator + groupToInject + "\n\t]";

                // Dosya sonundaki } veya root index'i korumak için geri kalanı ekleyelim (büyük parantezin dışındaki kısım)
                int finalBraceIndex = content.lastIndexOf("}");

                // A } after the list is restored as a single closing brace on its own line. Other
                // trailing text is not kept.
                if (finalBraceIndex > insertIndex) {

                    newContent += "\n}";

                }

                

                Files.writeString(targetFile, newContent);

                LOGGER.info("Successfully injected 'Spire of Echoes' chapter group into existing modpack via Text API!");

            }

        } catch (Exception e) {

            LOGGER.error("Failed to inject chapter group into SNBT file!", e);

        }

    }

}
