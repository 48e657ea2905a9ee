/*
 * Declares the mod's items on a Forge DeferredRegister keyed by WeaponMod.MODID and builds a
 * creative-tab list from them. Each static field registers a name with a supplier, so the item
 * objects are built only when Forge fires item registration, not when the class loads.
 * creativeTabItems resolves every RegistryObject with get(), so it depends on that registration
 * having finished. The weapon fields share the ToolForce.OBSIDIAN tier and differ only in the
 * damage and speed numbers handed to SwordItem-based constructors.
 */
package com.elnevio.weapon.Item;

import com.elnevio.weapon.Block.BlockRegister;
import com.elnevio.weapon.Weapon.CanQueHeiYaoShiJian;
import com.elnevio.weapon.Weapon.DiJiMoFaJian;
import com.elnevio.weapon.Weapon.HeiYaoShiJian;
import com.elnevio.weapon.Weapon.ShenPanWeapon;
import com.elnevio.weapon.Weapon.ShengZhiJian;
import com.elnevio.weapon.Weapon.ShouHuShengJian;
import com.elnevio.weapon.Weapon.ToolForce;
import com.elnevio.weapon.Weapon.XiXueJian;
import com.elnevio.weapon.WeaponMod;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegister {
    /**
     * Declared before every register call for a reason: static fields initialise in textual order,
     * so moving ITEMS below them would make those calls run on null. Its entries take effect only
     * once ITEMS is registered with the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WeaponMod.MODID);

    /**
     * Builds a new list on each call, holding one single-count stack for each of the 18 registered
     * items in the order added below. Every get() throws if called before the item registry event
     * has filled the RegistryObjects.
     */
    public static Collection<ItemStack> creativeTabItems(){
        Collection<ItemStack> items = new ArrayList<>();
        items.add(new ItemStack(LingFengLogo_Item.get()));
        items.add(new ItemStack(LingFengLogo_Block_Item.get()));
        items.add(new ItemStack(Obsidian_Axe.get()));
        items.add(new ItemStack(Obsidian_ingot.get()));
        items.add(new ItemStack(ShenPan_Weapon.get()));
        items.add(new ItemStack(HeiYaoShiJian.get()));
        items.add(new ItemStack(ShouHuShengJian.get()));
        items.add(new ItemStack(ShengZhiJian.get()));
        items.add(new ItemStack(XiXueJian.get()));
        items.add(new ItemStack(DiJiMoFaJian.get()));
        items.add(new ItemStack(HuiChongShengDian.get()));
        items.add(new ItemStack(ZhanLiPinItem.get()));
        items.add(new ItemStack(ZhanLiPinItem1.get()));
        items.add(new ItemStack(ZhanLiPinItem2.get()));
        items.add(new ItemStack(ChuanSongSiWangDian.get()));
        items.add(new ItemStack(CanQueHeiYaoShiJian.get()));
        items.add(new ItemStack(QiangHua.get()));
        items.add(new ItemStack(TEST_DUMMY_ITEM.get()));
        return items;
    }

    /**
     * The block is looked up lazily inside the supplier; this works because Forge fires block
     * registration before item registration, so BlockRegister.LingFengLogo_Block already holds a
     * value when this runs.
     */
    public static final RegistryObject<Item> LingFengLogo_Block_Item = ITEMS.register("lingfenglogo_block",()->
            new BlockItem(BlockRegister.LingFengLogo_Block.get(),new Item.Properties())
    );
    public static final RegistryObject<Item> LingFengLogo_Item = ITEMS.register("lingfenglogo_item",()->
            new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> Obsidian_ingot = ITEMS.register("obsidian_ingot",()->new Item(new Item.Properties()));//黑曜石锭

    /**
     * These custom Item subclasses each get a fresh default Properties; their behaviour lives in
     * their own classes.
     */
    public static final RegistryObject<Item> HuiChongShengDian = ITEMS.register("huichongshengdian", () -> new HuiChongShengDian(new Item.Properties()));

    public static final RegistryObject<Item> ZhanLiPinItem = ITEMS.register("zhanlipin_dijie", () -> new ZhanLiPinItem(new Item.Properties()));

    public static final RegistryObject<Item> ZhanLiPinItem1 = ITEMS.register("zhanlipin_zhongjie", () -> new ZhanLiPinItem1(new Item.Properties()));

    public static final RegistryObject<Item> ZhanLiPinItem2 = ITEMS.register("zhanlipin_gaojie", () -> new ZhanLiPinItem2(new Item.Properties()));

    public static final RegistryObject<Item> ChuanSongSiWangDian = ITEMS.register("chuansongsiwangdian", () -> new ChuanSongSiWangDian(new Item.Properties()));

    /**
     * Constructing QiangHua also subscribes the new instance to MinecraftForge.EVENT_BUS, so its
     * attribute handler starts receiving events only once the item registry runs this supplier.
     */
    public static final RegistryObject<Item> QiangHua = ITEMS.register("qianghua", () -> new QiangHua(new Item.Properties()));

    public static final RegistryObject<Item> TEST_DUMMY_ITEM = ITEMS.register("test_dummy_item",
            () -> new TestDummyItem(new Item.Properties().m_41487_(1)));


    /**
     * The constructor takes a tier, an integer damage modifier and a float speed modifier; the
     * speed value is added to the player's base of 4.0, so -1f here gives 4.0 - 1.0 = 3.0 attacks
     * per second.
     */
    public static final RegistryObject<SwordItem> ShenPan_Weapon = ITEMS.register("shenpan",()->
            new ShenPanWeapon(ToolForce.OBSIDIAN,15,-1f,
                    new Item.Properties()));

    /**
     * Registered as a plain SwordItem rather than an axe type, so QiangHua's isWeapon accepts it
     * through the SwordItem check; -2.4f gives 4.0 - 2.4 = 1.6 attacks per second.
     */
    public static final RegistryObject<SwordItem> Obsidian_Axe = ITEMS.register("obsidian_axe",()->
            new SwordItem(ToolForce.OBSIDIAN,5,-2.4f,
                    new Item.Properties()));//黑曜石斧

    public static final RegistryObject<SwordItem> HeiYaoShiJian = ITEMS.register("heiyaoshijian", () ->
            new HeiYaoShiJian(ToolForce.OBSIDIAN, 7, -2.3f,
                    new Item.Properties())); // 黑曜石剑

    public static final RegistryObject<SwordItem> ShouHuShengJian = ITEMS.register("shouhushengjian", () ->
            new ShouHuShengJian(ToolForce.OBSIDIAN, 8, -2.2f,
                    new Item.Properties()));

    /**
     * Only the tier is passed here; damage, speed and properties come from ShengZhiJian's own
     * constructor.
     */
    public static final RegistryObject<SwordItem> ShengZhiJian = ITEMS.register("shengzhijian", () ->
            new ShengZhiJian(ToolForce.OBSIDIAN));

    public static final RegistryObject<SwordItem> XiXueJian = ITEMS.register("xixuejian", () ->
            new XiXueJian(ToolForce.OBSIDIAN, 7, -1.7f,
                    new Item.Properties()));

    public static final RegistryObject<SwordItem> DiJiMoFaJian = ITEMS.register("dijimofajian", () ->
            new DiJiMoFaJian(ToolForce.OBSIDIAN, 5, -1.7f,
                    new Item.Properties()));

    /**
     * With -2.5f it is the slowest of the weapons given explicit numbers in this class: 4.0 - 2.5
     * = 1.5 attacks per second.
     */
    public static final RegistryObject<SwordItem> CanQueHeiYaoShiJian = ITEMS.register("canqueheiyaoshijian", () ->
            new CanQueHeiYaoShiJian(ToolForce.OBSIDIAN, 5, -2.5f,
                    new Item.Properties()));
}
