/*
 * Declares the mod's own creative tab through a deferred register that WeaponMod attaches to the
 * mod event bus. The tab is built from a supplier, placed after a vanilla tab, and filled only
 * from ItemRegister.creativeTabItems().
 */
package com.elnevio.weapon;

import com.elnevio.weapon.Item.ItemRegister;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class WeaponCreative {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, WeaponMod.MODID);

    /**
     * The builder lambda and the icon lambda only run when the register fires, after items exist,
     * so LingFengLogo_Item.get() can resolve there.
     */
    public static final RegistryObject<CreativeModeTab> LINGFENG_TAB = CREATIVE_MODE_TABS.register("lingfeng_tab",
            () -> CreativeModeTab.builder() .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257941_(Component.m_237115_("itemGroup.lingfeng_tab"))
                    .m_257737_(() -> ItemRegister.LingFengLogo_Item.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // The whole collection is added in one call, so the tab shows items in the
                        // order creativeTabItems() returns them.
                        output.m_246601_(ItemRegister.creativeTabItems());
                    }).m_257652_());
}
