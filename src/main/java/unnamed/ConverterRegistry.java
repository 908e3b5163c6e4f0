/*
 * Builds, once at class load, a default registry and a fixed, read-only list of adapter factories.
 * The static block first creates the shared empty configuration and the shared cache. It then
 * creates the registry with empty collections. Last, it puts the factories in a set order: JSON
 * element, object and excluder, then the type and hierarchy lists, the standard scalar and library
 * types, optional support when it loads, extras, arrays, class, two container factories, the
 * cache, enums and a final configuration adapter. Each object is filled in before it is stored in
 * a static field, with a store-store fence between the two steps.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class ConverterRegistry {
    /**
     * Shared configuration holding the empty map and list. The cache, both container factories and
     * the configuration adapter all point to this same instance.
     */
    public static final EmptyConfig emptyConfig;
    /**
     * Cache backed by a ConcurrentHashMap. The same object is also added to defaultFactories, near
     * the end of the list.
     */
    public static final SharedCache sharedCache;
    /**
     * Registry with stage 1, the default exclusion rules, the identity naming policy and empty
     * factory collections.
     */
    public static final ConverterRegistry defaultRegistry;
    /**
     * Unmodifiable and trimmed to size. The static block alone fixes the order of its entries.
     */
    public static final List defaultFactories;
    public ExclusionRules excluder;
    public HashMap methods;
    public ArrayList typeFactories;
    public ArrayList hierarchyFactories;
    public boolean standardModules;
    public NamingPolicy runtimeDirectives;
    public ArrayDeque foundationalApis;
    public int stage;

    static {
        NamingPolicy identity = NamingPolicy.IDENTITY;
        Map map = Collections.EMPTY_MAP;
        List list = Collections.EMPTY_LIST;
        EmptyConfig config = new EmptyConfig(4);
        config.emptyMap = map;
        config.emptyList = list;
        // The fence keeps the field writes above from being reordered after the store that
        // publishes the object. A thread that reads emptyConfig therefore also sees its map and
        // list.
        VarHandle.storeStoreFence();
        emptyConfig = config;
        SharedCache cache = new SharedCache();
        cache.config = emptyConfig;
        cache.map = new ConcurrentHashMap<>();
        VarHandle.storeStoreFence();
        sharedCache = cache;
        ConverterRegistry registry = new ConverterRegistry();
        ExclusionRules excluder = ExclusionRules.DEFAULT;
        registry.excluder = excluder;
        // The static block later reads this stage back and copies it into the configuration
        // adapter's version.
        registry.stage = 1;
        registry.methods = new HashMap<>();
        ArrayList typeFactories = new ArrayList<>();
        registry.typeFactories = typeFactories;
        ArrayList hierarchyFactories = new ArrayList<>();
        registry.hierarchyFactories = hierarchyFactories;
        registry.standardModules = true;
        registry.runtimeDirectives = identity;
        registry.foundationalApis = new ArrayDeque<>();
        VarHandle.storeStoreFence();
        defaultRegistry = registry;
        ArrayList factories = new ArrayList<>();
        factories.add(StandardFactories.JSON_ELEMENT);
        factories.add(ObjectFactories.FACTORY);
        factories.add(excluder);
        // Both lists were created empty just above, so at class load neither branch adds anything.
        // When a list is not empty, the copy is reversed so its last-added factory comes first.
        if (!typeFactories.isEmpty()) {
            ArrayList reversed = new ArrayList<>(typeFactories);
            Collections.reverse(reversed);
            factories.addAll(reversed);
        }
        if (!hierarchyFactories.isEmpty()) {
            ArrayList reversed = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversed);
            factories.addAll(reversed);
        }
        List extraFactories = ExtraFactories.LIST;
        factories.add(StandardFactories.STRING);
        factories.add(StandardFactories.INTEGER);
        factories.add(StandardFactories.BOOLEAN);
        factories.add(StandardFactories.BYTE);
        factories.add(StandardFactories.SHORT);
        LongFactory longFactory = StandardFactories.LONG;
        // Each of long, double and float is wrapped once, with both its primitive and its boxed
        // class.
        factories.add(StandardFactories.forPrimitive(long.class, Long.class, longFactory));
        DecimalFactory doubleFactory = StandardFactories.DOUBLE;
        factories.add(StandardFactories.forPrimitive(double.class, Double.class, doubleFactory));
        DecimalFactory floatFactory = StandardFactories.FLOAT;
        factories.add(StandardFactories.forPrimitive(float.class, Float.class, floatFactory));
        factories.add(NumberFactories.FACTORY);
        factories.add(StandardFactories.ATOMIC_INTEGER);
        factories.add(StandardFactories.ATOMIC_BOOLEAN);
        // Throws NullPointerException here if LONG is null, before either builder takes it.
        Objects.requireNonNull(longFactory);
        // Two builders, with arguments 1 and 0, wrap the same long factory. Their results are
        // registered for AtomicLong and AtomicLongArray respectively.
        LongAdapterBuilder longAdapterBuilder = new LongAdapterBuilder(1);
        longAdapterBuilder.longAdapter = longFactory;
        VarHandle.storeStoreFence();
        factories.add(StandardFactories.forType(AtomicLong.class, longAdapterBuilder.build()));
        LongAdapterBuilder longAdapterBuilder2 = new LongAdapterBuilder(0);
        longAdapterBuilder2.longAdapter = longFactory;
        VarHandle.storeStoreFence();
        factories.add(StandardFactories.forType(AtomicLongArray.class, longAdapterBuilder2.build()));
        factories.add(StandardFactories.ATOMIC_INTEGER_ARRAY);
        factories.add(StandardFactories.CHARACTER);
        factories.add(StandardFactories.STRING_BUILDER);
        factories.add(StandardFactories.STRING_BUFFER);
        factories.add(StandardFactories.BIG_DECIMAL);
        factories.add(StandardFactories.BIG_INTEGER);
        factories.add(StandardFactories.LAZY_NUMBER);
        factories.add(StandardFactories.URL);
        factories.add(StandardFactories.URI);
        factories.add(StandardFactories.UUID);
        factories.add(StandardFactories.CURRENCY);
        factories.add(StandardFactories.LOCALE);
        factories.add(StandardFactories.INET_ADDRESS);
        factories.add(StandardFactories.BIT_SET);
        factories.add(DateFactories.FACTORY);
        factories.add(StandardFactories.CALENDAR);
        // The optional factory is only registered when its class can be instantiated
        AdapterFactory optionalFactory = null;
        // Touching SUPPORT or constructing the class reflectively may throw a
        // ReflectiveOperationException or a LinkageError. Either one is caught, so optionalFactory
        // stays null and class initialisation goes on without it.
        try {
            OptionalSupport support = OptionalFactories.SUPPORT;
            ((OptionalFactories) (AdapterProvider) OptionalFactories.class.getDeclaredConstructor(null).newInstance(null)).getClass();
            optionalFactory = OptionalFactories.FACTORY;
        } catch (ReflectiveOperationException | LinkageError ignored) {}
        if (optionalFactory != null) {
            factories.add(optionalFactory);
        }
        // Every entry of ExtraFactories.LIST is added here as a block, after the optional factory
        // and before the array factory.
        factories.addAll(ExtraFactories.LIST);
        factories.add(ArrayFactories.FACTORY);
        factories.add(StandardFactories.CLASS);
        // Two container factories, built with 0 and 1, share the same empty configuration.
        ContainerFactory containerFactory = new ContainerFactory(0);
        containerFactory.config = emptyConfig;
        VarHandle.storeStoreFence();
        factories.add(containerFactory);
        ContainerFactory containerFactory2 = new ContainerFactory(1);
        containerFactory2.config = emptyConfig;
        VarHandle.storeStoreFence();
        factories.add(containerFactory2);
        factories.add(sharedCache);
        factories.add(StandardFactories.ENUM);
        // Both values are read back from the registry just published. foundationalApis is still
        // empty, so reflectionFilters becomes the shared empty list.
        int stage = defaultRegistry.stage;
        List reflectionFilters = unmodifiableCopy(defaultRegistry.foundationalApis);
        ConfigAdapter configAdapter = new ConfigAdapter();
        configAdapter.config = emptyConfig;
        configAdapter.version = stage;
        configAdapter.excluder = excluder;
        configAdapter.cache = sharedCache;
        configAdapter.reflectionFilters = reflectionFilters;
        VarHandle.storeStoreFence();
        factories.add(configAdapter);
        // Trimming drops unused capacity before the list is wrapped and can no longer change.
        factories.trimToSize();
        defaultFactories = Collections.unmodifiableList(factories);
    }

    /**
     * The result depends on size. An empty collection gives the shared empty list. One element
     * gives a singleton list, read with get(0) for a List and with the iterator otherwise.
     * Anything larger is copied through toArray and wrapped unmodifiable, so later changes to the
     * source are not seen. For example, a three-element deque becomes a fixed list of those three
     * elements.
     */
    public static List unmodifiableCopy(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection instanceof List ? ((List) collection).get(0)
                    : collection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
    }
}
