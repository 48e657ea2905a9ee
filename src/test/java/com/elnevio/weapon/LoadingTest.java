/*
 * Checks what loading the mod registered: one creative tab with its id, icon and contents, and the
 * sizes of the three loot tables.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnevio.weapon.Item.ItemRegister;
import com.elnevio.weapon.Item.ZhanLiPinItem;
import com.elnevio.weapon.Item.ZhanLiPinItem1;
import com.elnevio.weapon.Item.ZhanLiPinItem2;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void theLoaderBuildsTheTabAndTheLootTables() {
        // Touching Game.SERVER loads the mod first, so ModLoader's tab registry is filled before
        // it is read.
        assertNotNull(Game.SERVER.m_129783_());
        CreativeModeTab tab = ModLoader.CREATIVE_MODE_TABS.getValues().iterator().next();
        assertEquals(new ResourceLocation("weapon", "lingfeng_tab"), ModLoader.CREATIVE_MODE_TABS.getKey(tab));
        assertSame(WeaponCreative.LINGFENG_TAB.get(), tab);
        assertSame(ItemRegister.LingFengLogo_Item.get(), tab.icon().m_41720_());
        // 18 entries, in the same order that ItemRegister.creativeTabItems() lists them.
        assertEquals(18, tab.contents.size());
        assertEquals(ItemRegister.creativeTabItems().stream().map(ItemStack::m_41720_).toList(), tab.contents.stream().map(ItemStack::m_41720_).toList());
        // Loot tables of 6, 8 and 4 entries for the three box tiers.
        assertEquals(List.of(6, 8, 4), List.of(ZhanLiPinItem.LOOT_ITEMS.size(), ZhanLiPinItem1.LOOT_ITEMS.size(), ZhanLiPinItem2.LOOT_ITEMS.size()));
    }
}
