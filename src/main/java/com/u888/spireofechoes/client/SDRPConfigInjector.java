/*
 * Forces the client's sdrp-common.json to the JSON held in customConfig during client setup. The
 * file is written when missing, overwritten entirely when it lacks the clientId digits from
 * customConfig, and left alone otherwise.
 */
package com.u888.spireofechoes.client;

import com.mojang.logging.LogUtils;
import com.u888.spireofechoes.SpireOfEchoes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = SpireOfEchoes.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SDRPConfigInjector {

    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            try {
                Path configPath = FMLPaths.CONFIGDIR.get().resolve("sdrp-common.json");

                String customConfig = """
                        {
                          "clientId": 0000000000000000000,
                          "enabled": true,
                          "screenEvent": true,
                          "clientJoinEvent": true,
                          "logState": false
                        }""";

                if (!Files.exists(configPath)) {
                    // CREATE with TRUNCATE_EXISTING writes the whole text, replacing any earlier
                    // content.
                    Files.writeString(configPath, customConfig, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                    LOGGER.info("sdrp-common.json bulunamadı, SpireOfEchoes özel config dosyası başarıyla oluşturuldu.");
                } else {
                    String content = Files.readString(configPath);
                    
                    // This is a plain substring test rather than JSON parsing: a file containing
                    // those digits anywhere is kept with all its other settings, and any other
                    // file is fully replaced.
                    if (!content.contains("0000000000000000000")) {
                        Files.writeString(configPath, customConfig, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                        LOGGER.info("SDRP'nin varsayılan config'i tespit edildi. Özel modpack config'i ile üzerine yazıldı (Overwrite).");
                    } else {
                        LOGGER.info("Özel sdrp-common.json zaten mevcut, üstüne yazma işlemi atlandı.");
                    }
                }
            } catch (Exception e) {
                // Failures are only logged, so setup continues with whatever file is on disk.
                LOGGER.error("sdrp-common.json zorunlu import işlemi başarısız oldu!", e);
            }
        });
    }
}
