/*
 * This item works as a training dummy. Used on a block on the server, it spawns a TestDummyEntity
 * on top of that block, plays a sound at the player and uses up one item unless the player is in
 * creative mode. Used while sneaking, it removes the first dummy found near the player and hands
 * back a dummy item. Both paths depend on EntityRegistry and ItemRegister having their entries
 * registered.
 */
package com.elnevio.weapon.Item;

import com.elnevio.weapon.Entitys.EntityRegistry;
import com.elnevio.weapon.Entitys.TestDummyEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class TestDummyItem extends Item {
    public TestDummyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();
        if (!world.f_46443_ && player != null) {
            // 生成木桩实体
            TestDummyEntity entity = new TestDummyEntity(EntityRegistry.TEST_DUMMY.get(), world);
            // The clicked block's x and z get +0.5 and its y gets +1. A click on block (10, 64,
            // -3) therefore places the dummy at (10.5, 65, -2.5), centred on the block's top face.
            entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
            world.m_7967_(entity);
            // 播放音效
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11675_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // 如果不是创造模式，则消耗物品
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }
        // SUCCESS is returned on both sides, even when nothing was spawned because the player is
        // null.
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // 检查是否潜行且附近有木桩
        if (player.m_6144_()) {
            TestDummyEntity dummy = getNearbyDummy(world, player);
            if (dummy != null) {
                // 移除木桩实体
                dummy.m_142687_(Entity.RemovalReason.DISCARDED);
                // 将木桩返回给玩家
                player.m_36356_(new ItemStack(ItemRegister.TEST_DUMMY_ITEM.get()));

                return InteractionResultHolder.m_19092_(new ItemStack(ItemRegister.TEST_DUMMY_ITEM.get()), world.m_5776_());
            }
        }
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /**
     * The search area is the player's bounding box changed by 2.0. When several dummies fall
     * inside it, only the first in the returned list is picked, and null means none was found.
     */
    private TestDummyEntity getNearbyDummy(Level world, Player player) {
        return world.m_45976_(TestDummyEntity.class, player.m_20191_().m_82400_(2.0)).stream()
                .findFirst()
                .orElse(null);
    }
}
