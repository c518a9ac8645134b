/*
 * Saves a shape whose 3-D light rig has a direction but no rig type in format 3, reopens the bytes
 * and checks that the direction survives.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.odf.DirectionCodec;
import com.aspose.slides.internal.odf.ShapeCameraPreset;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class LightRigConverterFaultsTest {

    @Test
    void lightDirectionWithoutLightTypeIsSaved() {
        Presentation deck = new Presentation();
        IAutoShape shape = deck.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 200, 100);
        // Only the camera preset and the light direction are set here; the rig type stays as the
        // new shape has it, which is the case under test.
        shape.getThreeDFormat().getCamera().setCameraType(ShapeCameraPreset.parse("orthographicFront"));
        shape.getThreeDFormat().getLightRig().setDirection(DirectionCodec.parse("b"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck.save(out, 3);

        Presentation again = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape read = (IAutoShape) again.getSlides().get_Item(0).getShapes().get_Item(0);
        // DirectionCodec.parse("b") is called on both sides, so the check compares parsed values
        // rather than strings.
        assertEquals(DirectionCodec.parse("b"), read.getThreeDFormat().getLightRig().getDirection());
    }
}
