package com.aspose.drawing.nodes.style;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.aspose.slides.ms.convert.drawing.Bounds;
import org.junit.jupiter.api.Test;

/** Linear gradients of a border background built from their CSS-like spec. */
class GradientStopTest {

    @Test
    void aStopGivenAsANamedColourStillMakesABrush() {
        CommonBordersAndPadding.LinearGradient gradient =
                new CommonBordersAndPadding.LinearGradient("45, #FF0000FF 0, red 1");
        assertNotNull(gradient.createBrush(new Bounds(0, 0, 10, 10)));
    }
}
