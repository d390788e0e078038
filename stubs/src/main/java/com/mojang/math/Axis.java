// Stand-in for Minecraft's Axis rotations.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /**
     * Only ZP here; Minecraft's Axis has six.
     */
    Axis ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
