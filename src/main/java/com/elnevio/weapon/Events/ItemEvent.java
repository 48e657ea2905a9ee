/*
 * Links the ChuanSongSiWangDian item to a player's death spot. On a player's death, the first such
 * stack found gets x, y, z and dimension tags. Right-clicking with one in the m_21205_ slot reads
 * those four tags back and moves the player to that level and position. It then strips the tags,
 * shrinks the stack by one and draws three particle rings. The two handlers share only the item's
 * tag data, so a death must come before a use can teleport.
 */
package com.elnevio.weapon.Events;

import com.elnevio.weapon.Item.ChuanSongSiWangDian;
import com.elnevio.weapon.WeaponMod;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WeaponMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemEvent {

    // 当玩家死亡时触发
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Only player deaths are handled; other living deaths pass through untouched.
        if (event.getEntity() instanceof Player player) {
            BlockPos pos = player.m_20183_(); // 获取玩家的位置
            // Kept as the string form of the level id so onItemUse can rebuild it with new
            // ResourceLocation.
            ResourceLocation dimension = player.m_9236_().m_46472_().m_135782_(); // 获取当前维度

            // 遍历玩家的所有物品，寻找传送死亡点
            ItemStack itemStack = getPlayerTeleportStone(player); // 获取玩家的传送死亡点

            // 没有找到传送死亡点时不写入空物品
            if (itemStack.m_41619_()) {
                // Stops tags from being written to the f_41583_ stack that getPlayerTeleportStone
                // returns when it finds no item.
                return;
            }

            // 保存位置到物品的 NBT 数据中
            CompoundTag nbt = itemStack.m_41784_(); // 获取物品的 NBT 数据
            // Stores block coordinates; a death at (10, 64, -3) saves x=10, y=64, z=-3. A later
            // death overwrites all four keys.
            nbt.m_128405_("x", pos.m_123341_());
            nbt.m_128405_("y", pos.m_123342_());
            nbt.m_128405_("z", pos.m_123343_());
            nbt.m_128359_("dimension", dimension.toString());
        }
    }

    // 当玩家使用物品时触发
    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        // Only the stack from m_21205_ is inspected, whichever hand the event reports.
        Player player = event.getEntity();

        ItemStack itemStack = player.m_21205_(); // 获取玩家手中的物品

        if (itemStack.m_41720_() instanceof ChuanSongSiWangDian) {
            CompoundTag nbt = itemStack.m_41783_(); // 获取物品的 NBT 数据

            // 检查物品是否包含有效的死亡点
            if (nbt != null && nbt.m_128441_("x") && nbt.m_128441_("y") && nbt.m_128441_("z") && nbt.m_128441_("dimension")) {
                int x = nbt.m_128451_("x");
                int y = nbt.m_128451_("y");
                int z = nbt.m_128451_("z");
                ResourceLocation dimension = new ResourceLocation(nbt.m_128461_("dimension"));
                // Turns the saved id string back into a key in Registries.f_256858_, the form the
                // server lookup below takes.
                ResourceKey<Level> dimensionKey = ResourceKey.m_135785_(Registries.f_256858_, dimension);

                // 获取目标世界
                MinecraftServer server = player.m_20194_();
                // If either the server or destWorld is null, the handler ends silently, with no
                // teleport, no tag removal and no message.
                if (server != null) {
                    ServerLevel destWorld = server.m_129880_(dimensionKey);

                    if (destWorld != null) {
                        // 传送玩家到死亡点
                        player.m_264318_(destWorld, x, y, z, Set.of(), player.m_146908_(), player.m_146909_());

                        // 清除死亡点数据并消耗物品
                        nbt.m_128473_("x");
                        nbt.m_128473_("y");
                        nbt.m_128473_("z");
                        nbt.m_128473_("dimension");
                        itemStack.m_41774_(1);

                        // 通知玩家
                        player.m_5661_(Component.m_237115_("message.death_point"), true);

                        // 在玩家位置的三个高度生成法阵
                        spawnParticleCircle(destWorld, player.m_20185_(), player.m_20186_(), player.m_20189_());
                        spawnParticleCircle(destWorld, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
                        spawnParticleCircle(destWorld, player.m_20185_(), player.m_20186_() + 1, player.m_20189_());
                    }
                }
            } else {
                player.m_5661_(Component.m_237115_("message.no_death_point"), true);
            }
        }
    }

    /**
     * The search order decides which stack gets the death point: hands in InteractionHand.values()
     * order, then inventory slots from 0 upward. The first match wins, and later copies stay
     * untagged.
     */
    private static ItemStack getPlayerTeleportStone(Player player) {
        // 遍历所有的主手和副手物品，找到传送死亡点
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack itemStack = player.m_21120_(hand);
            if (itemStack.m_41720_() instanceof ChuanSongSiWangDian) {
                return itemStack;
            }
        }
        // 遍历玩家的背包，找到传送死亡点
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack itemStack = player.m_150109_().m_8020_(i);
            if (itemStack.m_41720_() instanceof ChuanSongSiWangDian) {
                return itemStack;
            }
        }
        // 如果没有找到传送死亡点，返回空的物品
        return ItemStack.f_41583_;
    }

    /**
     * Places 30 points evenly on a flat circle of radius 1, 12 degrees apart. For example, i=0
     * gives angle 0 and offset (1, 0), and i=15 gives angle π and offset (-1, 0).
     */
    private static void spawnParticleCircle(ServerLevel world, double centerX, double centerY, double centerZ) {
        int numParticles = 30;
        double radius = 1.0;
        for (int i = 0; i < numParticles; i++) {
            double angle = 2 * Math.PI * i / numParticles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            // Only x and z change around the ring; the trailing 0, 0, 0, 0, 1.0 arguments are the
            // same for every point.
            world.m_8767_(ParticleTypes.f_123744_, centerX + offsetX, centerY, centerZ + offsetZ, 0, 0, 0, 0, 1.0);
        }
    }
}
