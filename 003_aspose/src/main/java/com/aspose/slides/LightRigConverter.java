/*
 * Copies light-rig settings between an ILightRig and the internal odf LightRig. applyFrom reads
 * direction, rig type and any rotation into the ILightRig. copyTo writes them back and replaces an
 * unset (-1) direction with 1 and an unset rig type with 26.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GeoPosition;

/**
 * Converter for LightRig.
 */
class LightRigConverter {
    // Applies the specified light rig element to the ILightRig.
    public static void applyFrom(ILightRig lightRig, com.aspose.slides.internal.odf.LightRig odfLightRig) {
        if (odfLightRig == null)
            return;

        lightRig.setDirection(odfLightRig.getDirection());
        lightRig.setLightType(odfLightRig.getRig());

        // Without a rotation element, the ILightRig keeps whatever rotation it already had.
        if (odfLightRig.getRotation() != null)
            lightRig.setRotation(
                    odfLightRig.getRotation().getLat(),
                    odfLightRig.getRotation().getLon(),
                    odfLightRig.getRotation().getRev());
    }

    public static void copyTo(ILightRig lightRig, com.aspose.slides.internal.odf.LightRig odfLightRig) {
        // default values
        odfLightRig.setDirection(lightRig.getDirection() == -1 ? 1 : lightRig.getDirection());
        odfLightRig.setRig(lightRig.getLightType() == -1 ? 26 : lightRig.getLightType());
        float[] rotation = lightRig.getRotation();

        // An all-zero rotation is treated like no rotation, so no rotation element is created for
        // it.
        if (rotation != null && (rotation[0] != 0 || rotation[1] != 0 || rotation[2] != 0)) {
            GeoPosition geoPosition = odfLightRig.createRotation();
            geoPosition.setLat(rotation[0]);
            geoPosition.setLon(rotation[1]);
            geoPosition.setRev(rotation[2]);
        }
    }
}
