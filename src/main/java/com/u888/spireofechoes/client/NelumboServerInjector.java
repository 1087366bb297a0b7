/*
 * Adds a fixed server entry to the client's servers.dat during client setup and places it first.
 * It reads the file as NBT if present and scans the servers list for an entry whose ip equals
 * SERVER_IP. Only when none matches does it write back a new list, with the new entry followed by
 * all old entries.
 */
package com.u888.spireofechoes.client;

import com.mojang.logging.LogUtils;
import com.u888.spireofechoes.SpireOfEchoes;

import java.io.File;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = SpireOfEchoes.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NelumboServerInjector {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Used both as the stored ip and as the duplicate key; entries are matched by ip only, so a
     * renamed entry still counts as present.
     */
    private static final String SERVER_IP = "203.0.113.10";
    private static final String SERVER_NAME = "Harborlight (Auto added)";

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            try {
                File serversFile = FMLPaths.GAMEDIR.get().resolve("servers.dat").toFile();
                CompoundTag rootTag = new CompoundTag();
                ListTag serversList = new ListTag();

                if (serversFile.exists()) {
                    rootTag = NbtIo.m_128953_(serversFile);
                    // In NBT, tag id 9 is a list and 10 a compound, so the list is used only when
                    // "servers" holds a list of compounds; otherwise the empty list stays.
                    if (rootTag != null && rootTag.m_128425_("servers", 9)) {
                        serversList = rootTag.m_128437_("servers", 10);
                    }
                } else {
                    if (rootTag == null) rootTag = new CompoundTag();
                }

                boolean exists = false;
                // Uses exact string equality, so the same host written differently is treated as a
                // new server.
                for (int i = 0; i < serversList.size(); i++) {
                    CompoundTag serverTag = serversList.m_128728_(i);
                    if (serverTag.m_128461_("ip").equals(SERVER_IP)) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    CompoundTag newServer = new CompoundTag();
                    newServer.m_128359_("name", SERVER_NAME);
                    newServer.m_128359_("ip", SERVER_IP);
                    newServer.m_128379_("hidden", false);

                    ListTag newList = new ListTag();
                    newList.add(newServer); // Yeni sunucu en üste!
                    newList.addAll(serversList); // Eski liste aşağı

                    // Replaces the old list under the same key; other entries in the root tag read
                    // from the file are written back as they were.
                    rootTag.m_128365_("servers", newList);
                    NbtIo.m_128955_(rootTag, serversFile);

                    LOGGER.info("Harborlight successfully injected at the TOP of servers.dat!");
                }

            } catch (Exception e) {
                LOGGER.error("Failed to inject Harborlight into servers.dat", e);
            }
        });
    }
}
