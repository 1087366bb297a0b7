package com.u888.spireofechoes.worldgen;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.slf4j.Logger;

/**
 * Katman 3: Mimari Koruyucu (Structure Management)
 * NBT dosyalarını okur ve sunucu dünyasına yerleştirir.
 */
public class SpireStructureManager {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Belirtilen NBT dosyasını dünyaya yerleştirir.
     * @param level Minecraft Sunucu Dünyası (Örn: overworld)
     * @param pos Yerleştirme Blok Pozisyonu
     * @param nbtFileName Yerleştirilecek NBT dosya adı (.nbt uzantısı olmadan)
     */
    public static void placeArena(ServerLevel level, BlockPos pos, String nbtFileName) {
        // Minecraft'ın Yapı Şablonu yöneticisini al
        StructureTemplateManager templateManager = level.m_215082_();

        // "data/spireofechoes/structures/" klasörüne girmesi için ResourceLocation hazırlıyoruz
        ResourceLocation structureLocation = ResourceLocation.fromNamespaceAndPath("spireofechoes", nbtFileName);

        // NBT dosyasını belleğe (hafızaya) çek
        Optional<StructureTemplate> templateOptional = templateManager.m_230407_(structureLocation);

        if (templateOptional.isPresent()) {
            StructureTemplate template = templateOptional.get();

            // Yerleştirme ayarları: döndürme ve aynalama yok
            StructurePlaceSettings placeSettings = new StructurePlaceSettings()
                    .m_74379_(Rotation.NONE)
                    .m_74377_(Mirror.NONE)
                    .m_74392_(false); // Mob şablonlarını da yapıya dahil et!

            // Yapıyı yerleştir!
            template.m_230328_(level, pos, pos, placeSettings, level.f_46441_, 2);

            LOGGER.info("Arena successfully constructed: " + nbtFileName + " @ " + pos.m_123344_());
        } else {
            LOGGER.error("Critical Error: Arena NBT file not found! Expected path: data/spireofechoes/structures/" + nbtFileName + ".nbt");
        }
    }
}
