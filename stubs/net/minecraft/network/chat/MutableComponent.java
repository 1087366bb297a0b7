// Stand-in for Minecraft's MutableComponent: working replacement, resolves keys from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.network.chat;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.ChatFormatting;
import java.io.*;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.Stream;
public class MutableComponent implements Component {
    /**
     * This stub also fills %d; Minecraft's translatable text accepts only %s and %%, and shows the
     * raw template for any other code.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String text, key; private final Object[] args; private ChatFormatting color;
    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
    /**
     * Only the last formatting given is kept; Minecraft's withStyle adds each one, so a colour and
     * bold can both apply.
     */
    public MutableComponent m_130940_(ChatFormatting c) { color = c; return this; }
    public ChatFormatting color() { return color; }
    public String getString() { return key == null ? text : format(Lang.MAP.getOrDefault(key, key), args); }
    public String toString() { return getString(); }
    private static String format(String f, Object[] a) {
        Matcher m = ARG.matcher(f); StringBuilder sb = new StringBuilder(); int i = 0;
        while (m.find()) {
            String r = "%";
            if (!m.group(2).equals("%")) { int n = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : i++; r = n >= 0 && n < a.length ? (a[n] instanceof Component c ? c.getString() : String.valueOf(a[n])) : m.group(); }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        return m.appendTail(sb).toString();
    }
    private static final class Lang {
        static final Map<String, String> MAP = load();
        static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            try { for (URL u : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) try { String s = u.toString();
                scan(s.startsWith("jar:file:") ? Paths.get(URI.create(s.substring(4, s.indexOf("!/")))) : Paths.get(u.toURI()).getParent(), map); } catch (Exception ignored) { } } catch (IOException ignored) { }
            return map;
        }
        static void scan(Path p, Map<String, String> map) throws IOException {
            if (Files.isDirectory(p.resolve("assets"))) { try (Stream<Path> s = Files.list(p.resolve("assets"))) { for (Path ns : (Iterable<Path>) s::iterator) { Path f = ns.resolve("lang/en_us.json");
                if (Files.isRegularFile(f)) try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) { read(r, map); } } } }
            else if (Files.isRegularFile(p)) try (JarFile j = new JarFile(p.toFile())) { for (JarEntry e : Collections.list(j.entries())) if (e.getName().matches("assets/[^/]+/lang/en_us\\.json"))
                try (Reader r = new InputStreamReader(j.getInputStream(e), StandardCharsets.UTF_8)) { read(r, map); } }
        }
        static void read(Reader r, Map<String, String> map) { for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) if (e.getValue().isJsonPrimitive()) map.putIfAbsent(e.getKey(), e.getValue().getAsString()); }
    }
}
