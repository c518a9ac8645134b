package com.aspose.slides;

/**
 * The light rig part of a shape's 3-D settings, from which the 3-D renderers build their lighting:
 * the rig preset (type), the direction it shines from (index 0-7: top left, top, top right, left,
 * right, bottom left, bottom, bottom right), an explicit rotation (latitude, longitude, revolution
 * in degrees; null for none) and the surface variant (the material preset) the rig lights.
 */
abstract class Shape3DBaseSettings {
    private int type = -1;
    private int index = -1;
    private float[] rotation;

    /**
     * The light rig preset; -1 when not defined.
     */
    final int getType() {
        return type;
    }

    /**
     * The direction the light comes from; -1 when not defined.
     */
    final int getIndex() {
        return index;
    }

    /**
     * The explicit rig rotation in degrees, or null.
     */
    final float[] getRotation() {
        return rotation;
    }

    /**
     * Takes the preset, direction and rotation of a light rig; a null rig leaves them undefined.
     */
    final void setLightRig(ILightRig lightRig) {
        if (lightRig == null) {
            return;
        }
        type = lightRig.getLightType();
        index = lightRig.getDirection();
        rotation = lightRig.getRotation();
    }

    /**
     * The material preset of the surface that is lit.
     */
    abstract int getVariant();
}
