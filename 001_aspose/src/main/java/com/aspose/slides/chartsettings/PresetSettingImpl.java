package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.GeoLocation;

/**
 * Rotation factory of a 3D scene element: creates the scene's rot child through
 * Scene3D.addRotation, which also stores it, so only one can be created.
 */
class PresetSettingImpl extends GeoLocation.GeoValueCallback {
    private final Scene3D owner;

    PresetSettingImpl(Scene3D owner) {
        this.owner = owner;
    }

    @Override
    public GeoLocation compute() {
        return owner.addRotation();
    }
}
