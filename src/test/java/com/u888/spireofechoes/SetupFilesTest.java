/*
 * Checks the files the mod writes when mod setup and level load events fire, all under Game.DIR.
 * Each test deletes or rewrites a target file, then posts common setup, client setup or a level
 * load, often twice. It compares the result with bundled resources or expected text, so the repeat
 * runs show nothing is duplicated or overwritten. Covered are quest chapter files, a title-screen
 * layout entry, the server list, the sdrp config, trials region files and arena placement.
 */
package com.u888.spireofechoes;

import static org.junit.jupiter.api.Assertions.*;

import com.u888.spireofechoes.worldgen.SpireStructureManager;
import example.Host;
import java.io.*;
import java.nio.file.*;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import org.junit.jupiter.api.Test;

class SetupFilesTest {
    static final Path CFG = Game.DIR.resolve("config");
    /**
     * GROUP is a regex, with escaped braces, for the injected chapter group entry; HL is the
     * expected server entry in the name/ip/hidden form that servers produces.
     */
    static final String GROUP = "\\{ id: \"774BE255103D32F2\", title: \"Spire of Echoes\" \\}", HL = "Harborlight (Auto added)/203.0.113.10/false";

    @Test
    void questFilesCopiedWithoutOverwriteAndGroupInjectedOnce() throws Exception {
        Game.fresh();
        Path q = CFG.resolve("ftbquests/quests"), ch = q.resolve("chapters/spire_of_echoes.snbt"), groups = q.resolve("chapter_groups.snbt");
        Files.deleteIfExists(ch);
        Files.deleteIfExists(groups);
        // With both files absent, common setup copies both bundled defaults byte for byte.
        common();
        assertArrayEquals(res("/quests_default/chapters/spire_of_echoes.snbt"), Files.readAllBytes(ch));
        assertArrayEquals(res("/quests_default/chapter_groups.snbt"), Files.readAllBytes(groups));
        Files.writeString(ch, "edited");
        Files.writeString(groups, "{\n\tchapter_groups: [\n\t\t{ id: \"0000000000000001\", title: \"Main\" }\n\t]\n}\n");
        // Across two runs the edited chapter survives, and the group is appended once after the
        // existing Main entry with a comma between.
        common();
        common();
        assertEquals("edited", Files.readString(ch));
        assertTrue(Files.readString(groups).matches("(?s)\\{\\s*chapter_groups: \\[\\s*\\{ id: \"0000000000000001\", title: \"Main\" \\},\\s*" + GROUP + "\\s*\\]\\s*\\}\\s*"), Files.readString(groups));
        Files.writeString(groups, "{\n\tchapter_groups: [ ]\n}\n");
        // An empty list gets the group as its only entry.
        common();
        assertTrue(Files.readString(groups).matches("(?s)\\{\\s*chapter_groups: \\[\\s*" + GROUP + "\\s*\\]\\s*\\}\\s*"), Files.readString(groups));
    }

    @Test
    void fancyMenuButtonAppendedOnceOnlyToExistingLayout() throws Exception {
        Game.fresh();
        Path layout = CFG.resolve("fancymenu/customization/title_screen_layout.txt");
        Files.deleteIfExists(layout);
        // Without an existing layout, nothing is created.
        client();
        assertFalse(Files.exists(layout));
        Files.createDirectories(layout.getParent());
        String base = "type = fancymenu_layout\n\nlayout-meta {\n  identifier = title_screen\n}\n";
        Files.writeString(layout, base);
        client();
        client();
        String s = Files.readString(layout);
        assertTrue(s.startsWith(base));
        // Splitting on the identifier gives two parts, so it appears once even after two runs.
        assertEquals(2, s.split("instance_identifier = nelumbo_custom_discord_button").length);
        assertTrue(s.endsWith("layer_hidden_in_editor = false\n}\n"));
    }

    @Test
    void serversDatGetsHarborlightFirstOnceKeepingOldServers() throws Exception {
        Game.fresh();
        File f = Game.DIR.resolve("servers.dat").toFile();
        assertTrue(f.delete());
        // With no server list, the client writes one holding only HL.
        client();
        assertEquals(List.of(HL), servers(f));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        // Hand-written NBT: a compound root with a list servers (tag 9) of one compound (10)
        // holding string (8) name and ip and byte (1) hidden set to 0, then end tags.
        o.writeByte(10); o.writeUTF(""); o.writeByte(9); o.writeUTF("servers"); o.writeByte(10); o.writeInt(1);
        o.writeByte(8); o.writeUTF("name"); o.writeUTF("Home"); o.writeByte(8); o.writeUTF("ip"); o.writeUTF("home.example.org");
        o.writeByte(1); o.writeUTF("hidden"); o.writeByte(1); o.writeByte(0); o.writeByte(0);
        Files.write(f.toPath(), b.toByteArray());
        client();
        client();
        // Our entry goes first and the old one follows with hidden now true; two runs add no
        // duplicate.
        assertEquals(List.of(HL, "Home/home.example.org/true"), servers(f));
    }

    @Test
    void sdrpConfigWrittenWhenAbsentOrForeignAndKeptWhenOurs() throws Exception {
        Game.fresh();
        Path p = CFG.resolve("sdrp-common.json");
        Files.deleteIfExists(p);
        client();
        String ours = Files.readString(p);
        assertTrue(ours.contains("\"clientId\": 0000000000000000000,"), ours);
        // A file with a different clientId is treated as foreign and replaced by ours.
        Files.writeString(p, "{\"clientId\": 1234, \"enabled\": false}");
        client();
        assertEquals(ours, Files.readString(p));
        String edited = ours.replace("\"logState\": false", "\"logState\": true");
        Files.writeString(p, edited);
        // Our own file with another field changed is kept as is.
        client();
        assertEquals(edited, Files.readString(p));
    }

    @Test
    void trialsLoadCopiesMissingRegionFilesOnly() throws Exception {
        Game.fresh();
        Path dims = Game.DIR.resolve("world/dimensions"), dim = dims.resolve("spireofechoes/trials"), region = dim.resolve("region");
        // Deleting the dimensions folder first means any file found there later was written by the
        // load handler.
        delete(dims);
        load(Game.level("minecraft:overworld"));
        load(new ServerLevel(Game.SERVER, key("other:trials")));
        load(new ServerLevel(Game.SERVER, key("spireofechoes:lobby")));
        // Loading the overworld, a trials path under another namespace, or the lobby writes
        // nothing.
        assertFalse(Files.exists(dims));
        Files.createDirectories(region);
        Files.writeString(region.resolve("r.12.10.mca"), "mine");
        // The existing region file is kept, and the four missing ones are copied from the bundled
        // template.
        load(Game.level("spireofechoes:trials"));
        assertEquals("mine", Files.readString(region.resolve("r.12.10.mca")));
        for (String r : List.of("r.12.11.mca", "r.14.11.mca", "r.-1.-1.mca", "r.14.10.mca"))
            assertArrayEquals(res("/assets/spireofechoes/templates/trials/region/" + r), Files.readAllBytes(region.resolve(r)), r);
        // Afterwards the trials folder holds only region.
        try (Stream<Path> s = Files.list(dim)) { assertEquals(List.of(region), s.toList()); }
    }

    @Test
    void placeArenaPlacesExistingStructureAndLogsMissingOne() {
        Game.fresh();
        ServerLevel level = Game.level("spireofechoes:trials");
        BlockPos pos = new BlockPos(100, 64, -20);
        StructureTemplate t = level.m_215082_().m_230407_(ResourceLocation.fromNamespaceAndPath("spireofechoes", "setup_files_arena")).orElseThrow();
        SpireStructureManager.placeArena(level, pos, "setup_files_arena");
        // placements records each position the template was placed at.
        assertEquals(List.of(pos), t.placements);
        PrintStream err = System.err;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setErr(new PrintStream(b, true));
        // stderr is captured and then restored in finally, even if placeArena throws.
        try { SpireStructureManager.placeArena(level, pos, "no_such_arena"); } finally { System.setErr(err); }
        // A missing arena logs an ERROR naming the structure path and places nothing more.
        assertTrue(b.toString().contains("ERROR") && b.toString().contains("data/spireofechoes/structures/no_such_arena.nbt"), b.toString());
        assertEquals(List.of(pos), t.placements);
    }

    static void common() { Host.MOD_BUS.post(new FMLCommonSetupEvent()); }
    static void client() { Host.MOD_BUS.post(new FMLClientSetupEvent()); }
    static void load(ServerLevel l) { MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(l)); }
    static ResourceKey<net.minecraft.world.level.Level> key(String id) { return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)); }
    static byte[] res(String path) throws IOException { try (InputStream in = SetupFilesTest.class.getResourceAsStream(path)) { return in.readAllBytes(); } }
    static List<String> servers(File f) throws IOException {
        // Each compound (tag 10) of the servers list is turned into name/ip/hidden.
        return NbtIo.m_128953_(f).m_128437_("servers", 10).stream().map(t -> (CompoundTag) t).map(c -> c.m_128461_("name") + "/" + c.m_128461_("ip") + "/" + c.m_128471_("hidden")).toList();
    }
    static void delete(Path p) throws IOException {
        // Reverse path order deletes children before their parent directories.
        if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
    }
}
