/*
 * Saves a PPTX in which a shape has a light-rig type but no camera set, then opens it again from
 * the saved bytes. The test expects the light type to be kept and the camera to read back as the
 * orthographicFront preset.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.odf.ShapeCameraPreset;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class CameraSerializerFaultsTest {

    @Test
    void lightTypeWithoutCameraIsSaved() {
        Presentation deck = new Presentation();
        IAutoShape shape = deck.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 200, 100);
        shape.getThreeDFormat().getLightRig().setLightType(5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Format 3 writes into memory, and the deck is rebuilt from those bytes, so the assertions
        // see only what the writer put in the file.
        deck.save(out, 3);

        Presentation again = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape read = (IAutoShape) again.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(5, read.getThreeDFormat().getLightRig().getLightType());
        assertEquals(ShapeCameraPreset.parse("orthographicFront"), read.getThreeDFormat().getCamera().getCameraType());
    }
}
