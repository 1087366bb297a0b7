// Stand-in for Minecraft's ServerAdvancementManager: working replacement, reads advancement files from the classpath.
package net.minecraft.server;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();
    /**
     * Loads one file lazily on first lookup and keeps only its criterion names, while Minecraft
     * reads every advancement at data reload.
     */
    public Advancement m_136041_(ResourceLocation id) { return loaded.computeIfAbsent(id, ServerAdvancementManager::load); }
    private static Advancement load(ResourceLocation id) {
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json")) {
            if (in == null) return null;
            JsonObject criteria = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("criteria");
            return new Advancement(id, criteria == null ? new LinkedHashSet<>() : new LinkedHashSet<>(criteria.keySet()));
        } catch (Exception e) { throw new IllegalStateException("bad advancement " + id, e); }
    }
}
