/*
 * Copies shapes and a master into a second presentation through addClone and checks that the
 * copies keep their content and belong to the target. The first test clones an auto shape with
 * text and a solid colour, a two-by-two table and a picture frame. The second clones a master
 * holding two named shapes joined by a connector, then checks the copy's connector ends, its site
 * index and its layouts' link back to the copied master.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Shapes, masters and layouts cloned within a presentation and into another one. */
class ShapeCloningTest {

    @Test
    void shapesKeepTextFillTableAndImageInAnotherPresentation() throws Exception {
        Presentation source = new Presentation();
        IShapeCollection shapes = source.getSlides().get_Item(0).getShapes();
        IAutoShape rectangle = shapes.addAutoShape(ShapeType.Rectangle, 10, 20, 200, 50);
        rectangle.addTextFrame("Hello clone");
        rectangle.getFillFormat().setFillType((byte) 1);
        rectangle.getFillFormat().getSolidFillColor().setColor(new java.awt.Color(0x11, 0x22, 0x33));
        // The column widths are 100 and 150 and the row heights are 30 and 40; the width 150 is
        // checked on the copy.
        ITable table = shapes.addTable(50, 60, new double[] {100, 150}, new double[] {30, 40});
        // Index (1, 1) is the last cell of the 2 x 2 table.
        table.get_Item(1, 1).getTextFrame().setText("cell B2");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 x 3 PNG is written once; these exact bytes are compared with the cloned
        // picture.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        IPictureFrame picture = shapes.addPictureFrame(ShapeType.Rectangle, 0, 0, 40, 30, source.getImages().addImage(png.toByteArray()));

        Presentation target = new Presentation();
        IShapeCollection targetShapes = target.getSlides().get_Item(0).getShapes();
        IAutoShape copy = (IAutoShape) targetShapes.addClone(rectangle);
        assertEquals("Hello clone", copy.getTextFrame().getText());
        // getRGB includes the alpha byte, so the opaque colour 0x112233 reads as 0xFF112233.
        assertEquals(0xFF112233, copy.getFillFormat().getSolidFillColor().getColor().getRGB());
        // The clone reports the target, not the source, as its presentation.
        assertSame(target, copy.getPresentation());
        ITable tableCopy = (ITable) targetShapes.addClone(table);
        assertEquals(150, tableCopy.getColumns().get_Item(1).getWidth(), 1e-9);
        assertEquals("cell B2", tableCopy.get_Item(1, 1).getTextFrame().getText());
        IPictureFrame pictureCopy = (IPictureFrame) targetShapes.addClone(picture);
        // The cloned picture's image is held in the target's image collection, one entry, and its
        // bytes match the PNG exactly.
        assertEquals(1, target.getImages().size());
        assertArrayEquals(png.toByteArray(), pictureCopy.getPictureFormat().getPicture().getImage().getBinaryData());
    }

    @Test
    void clonedMasterKeepsItsShapesConnectionsAndLayouts() {
        Presentation source = new Presentation();
        IMasterSlide master = source.getMasters().get_Item(0);
        IShapeCollection shapes = master.getShapes();
        IAutoShape start = shapes.addAutoShape(ShapeType.Rectangle, 72, 72, 144, 72);
        start.setName("Start");
        IAutoShape end = shapes.addAutoShape(ShapeType.Ellipse, 432, 72, 144, 72);
        end.setName("End");
        // The cast to ShapeCollection reaches addConnector; the starting frame is a placeholder,
        // since both ends are attached afterwards.
        Connector connector = (Connector) ((ShapeCollection) shapes).addConnector(com.aspose.slides.presetgeometry.AutoShapeType.BentConnector3, 0, 0, 10, 10);
        connector.setStartShapeConnectedTo(start);
        connector.setEndShapeConnectedTo(end);
        connector.setEndShapeConnectionSiteIndex(1);

        Presentation target = new Presentation();
        IMasterSlide copy = target.getMasters().addClone(master);
        // The target's own master plus the clone.
        assertEquals(2, target.getMasters().size());
        assertEquals(master.getLayoutSlides().size(), copy.getLayoutSlides().size());
        // The connector was added last, so the test expects the copy to keep shape order and put
        // it last too.
        IConnector connectorCopy = (IConnector) copy.getShapes().get_Item(copy.getShapes().size() - 1);
        // The ends are checked by the names set above.
        assertEquals("Start", connectorCopy.getStartShapeConnectedTo().getName());
        assertEquals("End", connectorCopy.getEndShapeConnectedTo().getName());
        assertEquals(1, connectorCopy.getEndShapeConnectionSiteIndex());
        // The copied layouts refer to the copied master, not to the source one.
        assertSame(copy, copy.getLayoutSlides().get_Item(0).getMasterSlide());
    }
}
