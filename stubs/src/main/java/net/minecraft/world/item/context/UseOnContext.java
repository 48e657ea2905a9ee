// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player's use of the item in a hand on the block at a position. */
public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    /**
     * Reads the hand on each call, unlike the game's stored stack.
     */
    public ItemStack m_43722_() {
        return player.m_21120_(hand);
    }

    public Player m_43723_() {
        return player;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }

    public BlockPos m_8083_() {
        return pos;
    }
}
