/*
 * Logs a level-2 warning through sendWarning2 when a backdrop scene has a non-zero normal or up
 * vector.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.ShapeTextProperties;

class Backdrop3DSceneWriter
{
    static void writeScene(IBackdrop3DScene scene, ShapeTextProperties rPr, IndexTable fontIndex) {
    }

    static void reportUnsupported(IBackdrop3DScene scene, ShapeTextProperties rPr, IndexTable fontIndex, ConversionLog log) {
        scene.getAnchorPoint();
        float[] vectorNormal = scene.getNormalVector();
        float[] vectorUp = scene.getUpVector();
        // This is the same test as Backdrop3DSceneMapper.writeScene: when both vectors are all
        // zero there is no backdrop, so nothing is logged.
        if (vectorNormal[0] != 0 || vectorNormal[1] != 0 || vectorNormal[2] != 0 || vectorUp[0] != 0 || vectorUp[1] != 0 || vectorUp[2] != 0)
            log.sendWarning2("Serialization of the Backdrop3DScene is not imlemented yet.", 2);
    }
}
