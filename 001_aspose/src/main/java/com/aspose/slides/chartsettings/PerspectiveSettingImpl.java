package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.GeoLocation;

/**
 * Rotation setter of a 3D scene element: replaces the scene's rot child through
 * Scene3D.setRotation; null drops it from the output.
 */
class PerspectiveSettingImpl extends GeoLocation.GeoApplyCallback {
    private final Scene3D owner;

    PerspectiveSettingImpl(Scene3D owner) {
        this.owner = owner;
    }

    @Override
    public void apply(GeoLocation geo) {
        owner.setRotation(geo);
    }
}
