/*
 * Loads the mod in Forge's client-side order and keeps what its listeners hand back. The steps
 * are: find the mod package's classes on the classpath, construct the single @Mod class, register
 * its client event subscribers, then post registry, config, setup and client events on the mod
 * bus. boot() caches the host only after load() returns, and print() reads that host's maps
 * together with global tables such as SpawnPlacements and ItemBlockRenderTypes. load() must finish
 * before print(), because print() dereferences mod and walks the maps that load() fills.
 */
package example;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.betterx.bclib.api.v2.generator.TheEndBiomesHelper;

/** The start: loads the mod as Forge would on a client, in Forge's order, and prints what it registered. Tests boot through {@link #boot()}. */
public final class StygianHost {
    /** The mod's own classes, scanned for @Mod and @Mod.EventBusSubscriber. */
    public static final String MOD_PACKAGE = "fluke.stygian";
    /**
     * Set only after load() returns, so if load() throws it stays null and the next boot() call
     * starts a fresh load.
     */
    private static StygianHost booted;

    public Object mod;
    /**
     * Kept in class-name order, because modClasses() sorts and load() appends in that order.
     */
    public final List<Class<?>> subscribers = new ArrayList<>();
    /**
     * Filled from EntityAttributeCreationEvent and then copied into DefaultAttributes, so later
     * lookups through DefaultAttributes see the same suppliers.
     */
    public final Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
    /**
     * Holds each layer's definition after its supplier has been called once; the renderer context
     * is built from this map.
     */
    public final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
    public EntityRendererProvider.Context rendererContext;
    /**
     * Holds one renderer per entity type, built only after client setup, from the providers
     * collected by RegisterRenderers.
     */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new LinkedHashMap<>();

    /** Loads the mod once per JVM and returns the host that did it. */
    public static synchronized StygianHost boot() throws Exception {
        // The synchronized method and the null check let concurrent callers share a single load
        // instead of posting every event twice.
        if (booted == null) { StygianHost host = new StygianHost(); host.load(); booted = host; }
        return booted;
    }

    private void load() throws Exception {
        // Each lifecycle event below goes through this one bus, so listeners the mod adds in its
        // constructor receive all of them.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = modClasses();
        List<Class<?>> mods = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).toList();
        // Zero @Mod classes, or two or more, stop the load before any constructor runs; the
        // message lists what was found, for example [] when the package is empty.
        if (mods.size() != 1) throw new IllegalStateException("Expected one @Mod class in " + MOD_PACKAGE + ", found " + mods);
        String modId = mods.get(0).getAnnotation(Mod.class).value();
        // The constructor runs before any subscriber is registered and before any event is posted,
        // so registrations it makes are in place for every event below.
        mod = mods.get(0).getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A class is skipped when it has no subscriber annotation, when its value omits
            // Dist.CLIENT, or when its modid names a different mod; an empty modid counts as this
            // mod.
            if (s == null || !Arrays.asList(s.value()).contains(Dist.CLIENT) || !(s.modid().isEmpty() || s.modid().equals(modId))) continue;
            // s.bus() names the bus and its bus() returns it; registering the Class rather than an
            // instance hooks the class's static listener methods.
            s.bus().bus().register(c);
            subscribers.add(c);
        }
        // One RegisterEvent per registry, in registries() order: blocks fire before items, so
        // block items can resolve their blocks, while entity types fire after items, so spawn eggs
        // must hold on to suppliers.
        for (IForgeRegistry<?> r : registries().values()) modBus.post(new RegisterEvent(r.getRegistryKey()));
        // Configs are read from config/<fileName> under the working directory after registration
        // and before common setup, so common-setup code sees the file's values.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) config.spec().load(Path.of("config", config.fileName()));

        EntityAttributeCreationEvent attributeEvent = new EntityAttributeCreationEvent();
        modBus.post(attributeEvent);
        // Copied out of the event first, so the map survives and keeps the event's iteration order
        // for print().
        attributes.putAll(attributeEvent.getAttributes());
        attributes.forEach(DefaultAttributes::put);
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        // Queued work runs only after every listener has seen the event, matching the order in
        // which listeners enqueue it.
        common.runQueuedWork();

        var layerEvent = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layerEvent);
        // Each layer supplier is called exactly once here; the renderers built below reuse these
        // baked definitions.
        layerEvent.getLayerDefinitions().forEach((loc, def) -> layers.put(loc, def.get()));
        var rendererEvent = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(rendererEvent);
        var particleEvent = new RegisterParticleProvidersEvent();
        modBus.post(particleEvent);
        particleProviders.putAll(particleEvent.getProviders());
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runQueuedWork();
        // Built only after client setup and after every layer definition is in, because the
        // providers called next take their layers from this context.
        rendererContext = new EntityRendererProvider.Context(layers);
        // Each provider's m_174009_ is called with the shared context; a provider that throws
        // stops the whole load.
        rendererEvent.getRenderers().forEach((type, provider) -> renderers.put(type, provider.m_174009_(rendererContext)));
        // Every creative tab's m_269498_ is called with fresh parameters, so print() later has tab
        // contents to list.
        for (CreativeModeTab tab : ForgeRegistry.of(Registries.f_279569_).getValues()) tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
    }

    /** The classes of the mod's package, from every classpath entry that holds it (directory or jar), sorted by name. */
    private static List<Class<?>> modClasses() throws Exception {
        // Turns the package name into a resource path, for example "fluke.stygian" into
        // "fluke/stygian".
        String dir = MOD_PACKAGE.replace('.', '/');
        ClassLoader loader = StygianHost.class.getClassLoader();
        List<String> names = new ArrayList<>();
        // getResources returns one URL per classpath entry that holds the package, so a directory
        // and a jar can both contribute classes.
        for (URL url : Collections.list(loader.getResources(dir))) {
            URI uri = url.toURI();
            // A jar URI needs an open zip file system before Path.of can read it; if one is
            // already open, it is reused and never closed.
            if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
            Path root = Path.of(uri);
            try (Stream<Path> files = Files.walk(root)) {
                // A relative path such as block/ModItems.class loses its six-character ".class"
                // suffix, and the file system's separator becomes a dot, giving
                // fluke.stygian.block.ModItems.
                files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                     .forEach(n -> names.add(MOD_PACKAGE + "." + n.substring(0, n.length() - 6).replace(root.getFileSystem().getSeparator(), ".")));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        // distinct() drops a class that two entries both hold; loading with initialize=false
        // leaves static initialisers, such as the item registrations, to run on first use.
        for (String n : names.stream().distinct().sorted().toList()) classes.add(Class.forName(n, false, loader));
        return classes;
    }

    /** The registries, in the order Forge fills them. */
    public static Map<String, IForgeRegistry<?>> registries() {
        // A LinkedHashMap keeps insertion order, which is the order load() posts registry events
        // in and print() prints in.
        Map<String, IForgeRegistry<?>> registries = new LinkedHashMap<>();
        registries.put("fluid types", ForgeRegistry.of(ForgeRegistries.Keys.FLUID_TYPES));
        registries.put("fluids", ForgeRegistries.FLUIDS);
        registries.put("blocks", ForgeRegistries.BLOCKS);
        registries.put("items", ForgeRegistries.ITEMS);
        registries.put("entity types", ForgeRegistries.ENTITY_TYPES);
        registries.put("features", ForgeRegistries.FEATURES);
        registries.put("sounds", ForgeRegistries.SOUND_EVENTS);
        registries.put("particle types", ForgeRegistries.PARTICLE_TYPES);
        registries.put("creative tabs", ForgeRegistry.of(Registries.f_279569_));
        return registries;
    }

    @SuppressWarnings("unchecked")
    private static <T> String id(IForgeRegistry<T> registry, Object value) { return String.valueOf(registry.getKey((T) value)); }

    public void print() {
        // Prints the simple names of the subscribers, in the order they were registered.
        System.out.println("Mod " + mod.getClass().getName() + ", subscribers " + subscribers.stream().map(Class::getSimpleName).toList());
        // One count line per registry, in the same order load() filled them.
        registries().forEach((name, r) -> System.out.println(name + ": " + r.getValues().size()));
        // For each creative tab, prints its id, its number of entries and the item id behind each
        // entry.
        for (CreativeModeTab tab : ForgeRegistry.of(Registries.f_279569_).getValues())
            System.out.println("creative tab " + id(ForgeRegistry.of(Registries.f_279569_), tab) + ": " + tab.m_261235_().size() + " entries: "
                    + tab.m_261235_().stream().map(s -> id(ForgeRegistries.ITEMS, s.m_41720_())).collect(Collectors.joining(", ")));
        // The highlands map of the BCLib helper, keyed by biome, with the weight each biome was
        // added with.
        System.out.println("End biomes: " + TheEndBiomesHelper.highlandsBiomes().size());
        TheEndBiomesHelper.highlandsBiomes().forEach((k, w) -> System.out.println("  " + k.m_135782_() + " weight " + w));
        System.out.println("spawn placements: " + SpawnPlacements.all().size());
        SpawnPlacements.all().forEach((t, d) -> System.out.println("  " + id(ForgeRegistries.ENTITY_TYPES, t) + " " + d.type() + " " + d.heightmap()));
        System.out.println("render layers: " + ItemBlockRenderTypes.layers().size());
        // An entry that is not a Block is looked up as a fluid, so any other key type prints
        // "null".
        ItemBlockRenderTypes.layers().forEach((o, l) -> System.out.println("  " + (o instanceof Block ? id(ForgeRegistries.BLOCKS, o) : id(ForgeRegistries.FLUIDS, o)) + " " + l));
        System.out.println("particle providers: " + particleProviders.size());
        particleProviders.forEach((t, p) -> System.out.println("  " + id(ForgeRegistries.PARTICLE_TYPES, t) + " " + p.getClass().getName()));
        System.out.println("attribute sets: " + attributes.size() + " " + attributes.keySet().stream().map(t -> id(ForgeRegistries.ENTITY_TYPES, t)).toList());
        // The two counts can differ, since one renderer may use several layers and a layer may
        // have no renderer.
        System.out.println("layer definitions: " + layers.size() + ", renderers built: " + renderers.size());
        renderers.forEach((t, r) -> System.out.println("  " + id(ForgeRegistries.ENTITY_TYPES, t) + " " + r.getClass().getSimpleName()));
    }

    /**
     * Any Throwable, including errors from static initialisers, prints its stack trace and exits
     * with status 1.
     */
    public static void main(String[] args) {
        try {
            boot().print();
        } catch (Throwable t) {
            System.err.println("FAILED to load the mod:");
            t.printStackTrace();
            System.exit(1);
        }
    }
}
