// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** The nearest entity in the box, other than the shooter, whose box the segment crosses within the squared distance; or null. */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistanceSquared) {
        EntityHitResult nearest = null;
        double nearestDistance = maxDistanceSquared;
        for (Entity entity : shooter.m_9236_().m_45933_(shooter, box)) {
            Optional<Vec3> hit = filter.test(entity) ? entity.m_20191_().m_82371_(from, to) : Optional.empty();
            if (hit.isPresent() && from.m_82557_(hit.get()) < nearestDistance) {
                nearestDistance = from.m_82557_(hit.get());
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        return nearest;
    }
}
