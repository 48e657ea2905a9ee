/*
 * Serves as the mod entry point: Forge constructs it once for MODID, and the constructor attaches
 * five deferred registers (enchantments, items, blocks, tabs, entities) and the setup listeners to
 * the mod bus, then hooks gameplay handlers onto the game bus. Listeners run later in lifecycle
 * order: registries fill first, then common setup seeds the three loot tables in setUp, while the
 * attribute, layer and renderer events configure the training dummy.
 */
package com.elnevio.weapon;

import com.elnevio.weapon.Block.BlockRegister;
import com.elnevio.weapon.Entitys.EntityRegistry;
import com.elnevio.weapon.Entitys.TestDummyEntity;
import com.elnevio.weapon.Entitys.TestDummyModel;
import com.elnevio.weapon.Entitys.TestDummyRenderer;
import com.elnevio.weapon.Events.ItemEvent;
import com.elnevio.weapon.Events.WeaponEnhancementHandler;
import com.elnevio.weapon.Events.WeaponEvent;
import com.elnevio.weapon.Item.ItemRegister;
import com.elnevio.weapon.Item.ZhanLiPinItem;
import com.elnevio.weapon.Item.ZhanLiPinItem1;
import com.elnevio.weapon.Item.ZhanLiPinItem2;
import com.elnevio.weapon.Weapon.ShenPanWeapon;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(WeaponMod.MODID)
@Mod.EventBusSubscriber(modid = WeaponMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeaponMod {
    /**
     * All wiring must happen during construction, since the mod bus dispatches registry and setup
     * events only after mod constructors finish; a register attached later would miss its registry
     * event.
     */
    public WeaponMod() {
        // Get the mod event bus for registry and setup events
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Register common setup
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::setUp);


        modEventBus.addListener(this::registerEntityAttributes);
        // Checking the real running dist keeps dedicated servers from adding listeners for the
        // client-only render events.
        if (FMLEnvironment.dist.isClient()) { // 渲染事件只在客户端存在
            modEventBus.addListener(this::registerEntityLayers);
            modEventBus.addListener(this::registerEntityRenderers);
        }

        modEventBus.register(this);
        // The static ENCHANTMENTS field and its soulbound entry are initialized before this
        // constructor body runs, so attaching the register here is enough for the enchantment to
        // be created.
        ENCHANTMENTS.register(modEventBus);
        if (Dist.CLIENT.isClient()) {
            modEventBus.addListener(this::doClientStuff);
        }
        ItemRegister.ITEMS.register(modEventBus);
        BlockRegister.BLOCKS.register(modEventBus);
        WeaponCreative.CREATIVE_MODE_TABS.register(modEventBus);

        EntityRegistry.ENTITIES.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
        // Passing a Class subscribes its static handler methods, while passing an object
        // subscribes its instance methods; WeaponEnhancementHandler is the only handler registered
        // as an object.
        MinecraftForge.EVENT_BUS.register(WeaponEvent.class);
        MinecraftForge.EVENT_BUS.register(ItemEvent.class);
        MinecraftForge.EVENT_BUS.register(ShenPanWeapon.class);
        MinecraftForge.EVENT_BUS.register(new WeaponEnhancementHandler());

        SoulBoundEnchantment.addCuriosDropListener();

        // Registers Config.SPEC as a COMMON config, so one file applies to both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

    }

    public static final String MODID = "weapon";


    // DeferredRegister for enchantments
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, MODID);

    // Soulbound enchantment
    public static final RegistryObject<Enchantment> SOUL_BOUND_ENCHANTMENT = ENCHANTMENTS.register("soulbound", SoulBoundEnchantment::new);

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup
    }


    private void clientSetup(final FMLClientSetupEvent event) {
        // Client setup
    }

    /**
     * Subscribed to every tab-contents event but adds nothing; the mod's tab gets its items from
     * WeaponCreative.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }


    /**
     * A second FMLCommonSetupEvent listener alongside commonSetup. It runs after registries are
     * populated, which is why the RegistryObject.get() calls below do not throw. Weight sums: the
     * base table is 9+7+6+5+5+5 = 37, the first advanced table adds 3+3 for 43, and the second
     * advanced table totals 7+6+4+2 = 19.
     */
    private void setUp(final FMLCommonSetupEvent event) {
        // 设置战利品的物品及其权重
        // 初始物品
        ZhanLiPinItem.addLootItem(Items.f_41999_, 9);
        ZhanLiPinItem.addLootItem(Items.f_42415_, 7);
        ZhanLiPinItem.addLootItem(ItemRegister.HuiChongShengDian.get(), 6);
        ZhanLiPinItem.addLootItem(ItemRegister.Obsidian_ingot.get(), 5);
        ZhanLiPinItem.addLootItem(ItemRegister.Obsidian_Axe.get(), 5);
        ZhanLiPinItem.addLootItem(ItemRegister.DiJiMoFaJian.get(), 5);

        // 高级物品1
        ZhanLiPinItem1.addLootItem(Items.f_41999_, 9);
        ZhanLiPinItem1.addLootItem(Items.f_42415_, 7);
        ZhanLiPinItem1.addLootItem(ItemRegister.HuiChongShengDian.get(), 6);
        ZhanLiPinItem1.addLootItem(ItemRegister.Obsidian_ingot.get(), 5);
        ZhanLiPinItem1.addLootItem(ItemRegister.Obsidian_Axe.get(), 5);
        ZhanLiPinItem1.addLootItem(ItemRegister.DiJiMoFaJian.get(), 5);
        ZhanLiPinItem1.addLootItem(ItemRegister.ShengZhiJian.get(), 3); // 降低权重
        ZhanLiPinItem1.addLootItem(ItemRegister.CanQueHeiYaoShiJian.get(), 3); // 降低权重

        // 高级物品2
        ZhanLiPinItem2.addLootItem(Items.f_42686_, 7);
        ZhanLiPinItem2.addLootItem(ItemRegister.CanQueHeiYaoShiJian.get(), 6);
        ZhanLiPinItem2.addLootItem(ItemRegister.HeiYaoShiJian.get(), 4);
        ZhanLiPinItem2.addLootItem(ItemRegister.XiXueJian.get(), 2); // 降低权重
    }

    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // TEST_DUMMY gets its attributes through this mod-bus event; the value from
        // createAttributes() is passed through m_22265_ before being stored.
        event.put(EntityRegistry.TEST_DUMMY.get(), TestDummyEntity.createAttributes().m_22265_());
    }

    private void doClientStuff(final FMLClientSetupEvent event) {
        // Client-side setup for rendering, etc.
    }

    /**
     * The pair weapon:test_dummy with layer name main is the key under which
     * TestDummyModel.createBodyLayer is stored, and any lookup of this model must use the same
     * pair.
     */
    private void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Register the layer with its model
        event.registerLayerDefinition(
                new ModelLayerLocation(new ResourceLocation(MODID, "test_dummy"), "main"), TestDummyModel::createBodyLayer);
    }

    /**
     * Binds TEST_DUMMY to a renderer factory; TestDummyRenderer::new is called with a renderer
     * context when renderers are created.
     */
    private void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Register the renderer of the training dummy
        event.registerEntityRenderer(EntityRegistry.TEST_DUMMY.get(), TestDummyRenderer::new);
    }


}
