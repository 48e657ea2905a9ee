/*
 * Defines the dummy mob. createAttributes starts from Mob.m_21552_, sets one attribute to 1e9 and
 * sets Attributes.f_22284_ to 0. setArmor rewrites that same f_22284_ value later. The m_6469_
 * override returns false when its level's m_5776_ check is true and otherwise hands off to Mob.
 */
package com.elnevio.weapon.Entitys;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TestDummyEntity extends Mob {

    public TestDummyEntity(EntityType<? extends Mob> entityType, Level world) {
        super(entityType, world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1e9)
                .m_22268_(Attributes.f_22284_, 0.0D);
    }

    public void setArmor(double armor) {
        // When m_21051_ returns null the method does nothing, with no error and no fallback value.
        AttributeInstance armorAttribute = this.m_21051_(Attributes.f_22284_);
        if (armorAttribute != null) {
            armorAttribute.m_22100_(armor);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning early here means the superclass call below never runs on that side.
        if (this.m_9236_().m_5776_()) {
            return false;
        }

        // 攻击者是玩家时
        if (source.m_7639_() instanceof Player) {
            // 什么都不做
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Always reports MobType.f_21640_, whatever the entity's state.
     */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }
}
