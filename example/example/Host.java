// The host's part of the example: loads the mod as Forge does and starts a server with its levels.
package example;

import com.u888.spireofechoes.SpireOfEchoes;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import modpack.OtherMods;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.main.EpicFightMod;

/**
 * Host keeps the loaded mod and its buses as static state, so load must run once before start or
 * level; start looks up the mod file that load registers.
 */
public final class Host {
    /**
     * Mod-lifecycle bus, kept apart from MinecraftForge.EVENT_BUS; subscribers marked with Bus.MOD
     * and all registration and setup events go through it.
     */
    public static final IEventBus MOD_BUS = new EventBus();
    public static SpireOfEchoes mod;
    public static FMLJavaModLoadingContext context;
    /**
     * Where the SpireOfEchoes class was loaded from, either a class directory or a jar; set by
     * load and read by modClasses.
     */
    private static Path modRoot;

    private Host() {}

    /**
     * The steps run in a fixed order: game dir and mod file, bootstrap and the other mods, the
     * mod's constructor, the annotated subscribers, and only then the events, so every listener is
     * on its bus before anything is posted.
     */
    public static void load(Path gameDir) throws Exception {
        FMLPaths.setGameDir(gameDir);
        modRoot = Paths.get(SpireOfEchoes.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        ModList.get().addModFile(SpireOfEchoes.MODID, modRoot);
        Bootstrap.bootStrap();
        OtherMods.install();
        EpicFightMod.install(MOD_BUS);
        // The same context object is kept in the static field, where tests read the configs it
        // collected.
        mod = new SpireOfEchoes(context = new FMLJavaModLoadingContext(MOD_BUS));
        for (Class<?> c : modClasses()) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber whose bus is MOD goes on MOD_BUS; any other bus value puts it on
            // MinecraftForge.EVENT_BUS.
            if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
        }
        // Registration is posted first so the attribute, patch, setup and renderer events after it
        // can refer to registered entries.
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent());
        MOD_BUS.post(new EntityPatchRegistryEvent());
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        // This local shadows the static field context; from here the name means the renderer
        // context that both renderer events share.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers(context));
        MOD_BUS.post(new PatchedRenderersEvent.Add(context));
    }

    /**
     * Adds levels in order: the overworld, one per JSON file under data/spireofechoes/dimension in
     * the mod file, then tcrcore:sanctum; a file trials.json there becomes spireofechoes:trials.
     * Each level gets LevelEvent.Load as soon as it is added.
     */
    public static MinecraftServer start(Path gameDir) throws Exception {
        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
        List<ResourceLocation> dims = new ArrayList<>(List.of(new ResourceLocation("minecraft", "overworld")));
        try (Stream<Path> files = Files.list(ModList.get().getModFileById(SpireOfEchoes.MODID).getFile().findResource("data", SpireOfEchoes.MODID, "dimension"))) {
            files.forEach(f -> dims.add(new ResourceLocation(SpireOfEchoes.MODID, f.getFileName().toString().replace(".json", ""))));
        }
        dims.add(new ResourceLocation("tcrcore", "sanctum"));
        for (ResourceLocation dim : dims) {
            ServerLevel level = server.addLevel(ResourceKey.m_135785_(Registries.f_256858_, dim));
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        }
        // Commands are registered only after every level is loaded.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().getDispatcher()));
        return server;
    }

    /**
     * The id is in namespace:path form, such as tcrcore:sanctum.
     */
    public static ServerLevel level(MinecraftServer server, String id) {
        return server.m_129880_(ResourceKey.<Level>m_135785_(Registries.f_256858_, new ResourceLocation(id)));
    }

    /**
     * Class.forName with one argument also initializes each class, so static initializers of every
     * mod class run here.
     */
    private static List<Class<?>> modClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        // A directory is walked in place and a jar is opened as a zip file system; jar stays null
        // for a directory, and try-with-resources skips closing a null resource.
        FileSystem jar = Files.isDirectory(modRoot) ? null : FileSystems.newFileSystem(URI.create("jar:" + modRoot.toUri()), Map.of());
        Path root = jar == null ? modRoot : jar.getPath("/");
        try (jar; Stream<Path> walk = Files.walk(root.resolve("com/u888/spireofechoes"))) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                // Uses the walked file system's own separator, so
                // com/u888/spireofechoes/Config.class becomes com.u888.spireofechoes.Config.class
                // before the six characters of .class are cut off.
                String name = root.relativize(p).toString().replace(root.getFileSystem().getSeparator(), ".");
                if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6)));
            }
        }
        return classes;
    }
}
