// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** A stack of poses, each a translation (x, y, z) and a scale (x, y, z). */
public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>(List.of(new double[] {0, 0, 0, 1, 1, 1}));

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85837_(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[0] += x * pose[3];
        pose[1] += y * pose[4];
        pose[2] += z * pose[5];
    }

    public void m_85841_(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    public void m_85849_() {
        poses.pop();
    }
}
