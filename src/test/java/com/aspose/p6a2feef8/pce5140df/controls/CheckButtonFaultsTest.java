/*
 * Loads a check button from a small XML element with a named border, draws it at a point with a
 * vertical offset of 40, and checks that both outputs keep that offset: the shape placed in the
 * open container and the first point of the first polyline in the layout's directive. The block is
 * begun and the container opened before drawing, and the test reads the drawn shape back from that
 * container.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.Shape2;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.graphics.Handler;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import org.junit.jupiter.api.Test;

/** Where a check button draws its mark and border. */
class CheckButtonFaultsTest {

    @Test
    void markAndBorderStayAtTheGivenVerticalPosition() {
        FieldElement field = new FieldElement();
        CheckButton button = new CheckButton();
        button.setParent(field);
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<checkButton><border name=\"border\"/></checkButton>");
        // The button reads its settings from the document's root, the checkButton element with its
        // border child.
        button.load(new XmlNodeReader(null, null, null), doc.getDocumentElement());

        ContentBuilder builder = new ContentBuilder();
        builder.beginBlock(new Dimension2(200, 200));
        Link container = new Link();
        builder.openContainer(container);
        Link layout = new Link();
        // Origin (5, 40) and size 100 by 20; both the mark and the border are expected to start at
        // y = 40.
        button.draw(layout, null, builder, new Point2(5, 40), new Dimension2(100, 20));

        assertEquals(40f, ((Shape2) container.getChild(0)).getLocation().getY());
        // A one-element array lets the anonymous handler store its result; NaN marks that no point
        // has been seen yet.
        float[] top = { Float.NaN };
        ((Directive) layout.getChild(0)).accept(new Handler() {
            @Override
            public void visitPoints(Polyline points) {
                // Only the first polyline's first point is kept; later visits leave it alone.
                if (Float.isNaN(top[0])) {
                    top[0] = points.getPoints().get_Item(0).getY();
                }
            }
        });
        assertEquals(40f, top[0]);
    }
}
