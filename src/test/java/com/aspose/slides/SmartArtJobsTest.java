package com.aspose.slides;

import static com.aspose.slides.PptxOpeningTest.CT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * A basic-list diagram of three nodes, as a user's deck holds it (data model, layout definition,
 * quick style, colours and drawing part, under src/test/resources/smartart): read, edited, laid
 * out again, saved and read back.
 */
class SmartArtJobsTest {

    private static String resource(String name) throws Exception {
        try (InputStream in = SmartArtJobsTest.class.getResourceAsStream("/smartart/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The deck: one slide whose graphic frame shows the diagram, its five parts related from the slide. */
    static byte[] deck() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        String[][] parts = {{"data1", CT + "drawingml.diagramData+xml", "diagramData"},
            {"layout1", CT + "drawingml.diagramLayout+xml", "diagramLayout"},
            {"quickStyle1", CT + "drawingml.diagramStyle+xml", "diagramQuickStyle"},
            {"colors1", CT + "drawingml.diagramColors+xml", "diagramColors"},
            {"drawing1", "application/vnd.ms-office.drawingml.diagramDrawing+xml",
                "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing"}};
        x.slideRels = new String[parts.length * 2];
        for (int i = 0; i < parts.length; i++) {
            x.overrides += "<Override PartName=\"/ppt/diagrams/" + parts[i][0] + ".xml\" ContentType=\"" + parts[i][1] + "\"/>";
            x.slideRels[2 * i] = parts[i][2];
            x.slideRels[2 * i + 1] = "../diagrams/" + parts[i][0] + ".xml";
            x.parts.add(new String[] {"ppt/diagrams/" + parts[i][0] + ".xml", resource(parts[i][0] + ".xml")});
        }
        String frame = "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"4\" name=\"Diagram 3\"/><p:cNvGraphicFramePr/><p:nvPr/>"
                + "</p:nvGraphicFramePr><p:xfrm><a:off x=\"1524000\" y=\"1397000\"/><a:ext cx=\"6096000\" cy=\"4064000\"/></p:xfrm>"
                + "<a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\">"
                + "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" r:dm=\"rId2\" r:lo=\"rId3\""
                + " r:qs=\"rId4\" r:cs=\"rId5\"/></a:graphicData></a:graphic></p:graphicFrame>";
        return PptxOpeningTest.pack(frame, "", x);
    }

    private static SmartArt diagram(Presentation pres) {
        return (SmartArt) pres.getSlides().get_Item(0).getShapes().get_Item(0);
    }

    private static List<String> texts(ISmartArtNodeCollection nodes) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            texts.add(nodes.get_Item(i).getTextFrame().getText());
        }
        return texts;
    }

    /** The drawing's shapes that show text, as "text@x,y" in points relative to the diagram's frame, in order. */
    private static List<String> drawing(SmartArt diagram) {
        List<String> shapes = new ArrayList<>();
        IGroupShape group = diagram.getParts().getGroupShape();
        for (int i = 0; i < group.getShapes().size(); i++) {
            AutoShape shape = (AutoShape) group.getShapes().get_Item(i);
            if (shape.getTextFrame() != null && !shape.getTextFrame().getText().isEmpty()) {
                ShapeBounds2 t = shape.getTransform();
                shapes.add(shape.getTextFrame().getText() + "@" + Math.round(t.getX()) + "," + Math.round(t.getY()));
            }
        }
        return shapes;
    }

    /** Adds "Test", removes "Plan" and renames "Build" to "Design". */
    private static void edit(SmartArt diagram) {
        diagram.getNodes().addNode().getTextFrame().setText("Test");
        diagram.getNodes().removeNode(diagram.getNodes().get_Item(0));
        diagram.getNodes().get_Item(0).getTextFrame().setText("Design");
    }

    @Test
    void opensWithItsLayoutNodesAndDrawing() throws Exception {
        SmartArt diagram = diagram(new Presentation(new ByteArrayInputStream(deck())));

        assertEquals("urn:microsoft.com/office/officeart/2005/8/layout/default", diagram.getLayoutDefinition().getUniqueId());
        assertEquals(List.of("Plan", "Build", "Ship"), texts(diagram.getNodes()));
        assertEquals(0, diagram.getNodes().get_Item(0).getChildNodes().size());
        // the drawing part as the deck holds it: two nodes in the first row, the third centred below
        assertEquals(List.of("Plan@0,11", "Build@251,11", "Ship@126,171"), drawing(diagram));
    }

    @Test
    void editedNodesAreLaidOutAgainSavedAndReadBack() throws Exception {
        Presentation pres = new Presentation(new ByteArrayInputStream(deck()));
        SmartArt diagram = diagram(pres);
        edit(diagram);
        assertEquals(List.of("Design", "Ship", "Test"), texts(diagram.getNodes()));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        SmartArt again = diagram(new Presentation(new ByteArrayInputStream(out.toByteArray())));

        assertEquals(List.of("Design", "Ship", "Test"), texts(again.getNodes()));
        assertEquals("urn:microsoft.com/office/officeart/2005/8/layout/default", again.getLayoutDefinition().getUniqueId());
        // the saved drawing follows the nodes: the snake takes the grid of the largest nodes
        // that fits the 480 x 320 frame, two plus one (w + 0.1 w + w = 480), as the drawing part had
        assertEquals(List.of("Design@0,11", "Ship@251,11", "Test@126,171"), drawing(again));
    }

    @Test
    void regeneratedDiagramTakesTheLargestGridThatFits() throws Exception {
        SmartArt diagram = diagram(new Presentation(new ByteArrayInputStream(deck())));
        diagram.regenerate();
        // unchanged, the diagram is laid out again as its drawing part holds it
        assertEquals(List.of("Plan@0,11", "Build@251,11", "Ship@126,171"), drawing(diagram));
        assertEquals(List.of("229x137", "229x137", "229x137"), sizes(diagram));

        diagram.getNodes().addNode().getTextFrame().setText("Four");
        diagram.regenerate();
        assertEquals(List.of("Plan@0,11", "Build@251,11", "Ship@0,171", "Four@251,171"), drawing(diagram));

        diagram.getNodes().removeNode(diagram.getNodes().get_Item(3));
        diagram.getNodes().removeNode(diagram.getNodes().get_Item(2));
        diagram.regenerate();
        // two nodes: one column (0.6 w + 0.1 w + 0.6 w = 320) gives 246.2 x 147.7, larger than
        // one row (w + 0.1 w + w = 480 gives 228.6 x 137.1); the column centred in the frame
        assertEquals(List.of("246x148", "246x148"), sizes(diagram));
        assertEquals(List.of("Plan@117,0", "Build@117,172"), drawing(diagram));
    }

    /** The sizes of the drawing's node rectangles, as "wxh" in whole points, in order. */
    private static List<String> sizes(SmartArt diagram) {
        IGroupShape group = diagram.getParts().getGroupShape();
        List<String> sizes = new ArrayList<>();
        for (int i = 0; i < group.getShapes().size(); i++) {
            AutoShape shape = (AutoShape) group.getShapes().get_Item(i);
            if (shape.getShapeType() == ShapeType.Rectangle) {
                sizes.add(Math.round(shape.getTransform().getWidth()) + "x" + Math.round(shape.getTransform().getHeight()));
            }
        }
        return sizes;
    }

    @Test
    void nodeTextsAreFittedToOneSizeInsideTheirShapes() throws Exception {
        SmartArt diagram = diagram(new Presentation(new ByteArrayInputStream(deck())));
        diagram.getNodes().get_Item(0).getTextFrame().setText("Design");
        diagram.getNodes().addNode().getTextFrame().setText("Test");
        diagram.regenerate();

        // the rule on primFontSz lowers the text from 65 pt until each text fits its shape whole
        // (no word broken, not taller than the shape), at one size for all nodes
        Set<Float> sizes = new HashSet<>();
        IGroupShape group = diagram.getParts().getGroupShape();
        for (int i = 0; i < group.getShapes().size(); i++) {
            AutoShape shape = (AutoShape) group.getShapes().get_Item(i);
            TextFrame frame = (TextFrame) shape.getTextFrame();
            if (frame != null && !frame.getText().isEmpty()) {
                sizes.add(frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight());
                double height = frame.layout.getTextSize().y + frame.getTextFrameFormat().getMarginTop() + frame.getTextFrameFormat().getMarginBottom();
                assertTrue(!frame.hasOverflow() && height <= shape.getHeight(), frame.getText() + " " + height);
            }
        }
        assertEquals(1, sizes.size(), sizes.toString());
        assertTrue(sizes.iterator().next() < 65, sizes.toString());
    }

    @Test
    void renderedPageShowsTheNodesShapesAndTexts() throws Exception {
        Presentation pres = new Presentation(new ByteArrayInputStream(deck()));
        edit(diagram(pres));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pres.save(pdf, 1);
        String content = String.join("", PdfText.streams(pdf.toByteArray()));

        // each node a rectangle filled with accent 1 (4F81BD), placed in the diagram's frame at
        // (120, 110) points on the slide
        for (String corner : List.of("120 121.4286 m", "371.4286 121.4286 m", "245.7143 281.4286 m")) {
            assertTrue(content.contains("0.3098 0.5059 0.7412 rg\r\n" + corner), corner);
        }
        // each text drawn whole, one line each
        String shown = PdfText.shown(pdf.toByteArray());
        assertTrue(shown.contains("Design\nShip\nTest\n") && !shown.contains("Plan"), shown);
    }

    @Test
    void renamedNodeIsDrawnAndSavedWithItsNewText() throws Exception {
        Presentation pres = new Presentation(new ByteArrayInputStream(deck()));
        diagram(pres).getNodes().get_Item(0).getTextFrame().setText("Design");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pres.save(pdf, 1);
        // each text drawn whole, one line each (a text too large for its box breaks inside words)
        String shown = PdfText.shown(pdf.toByteArray());
        assertTrue(shown.contains("Design\nBuild\nShip\n") && !shown.contains("Plan"), shown);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 3);
        SmartArt again = diagram(new Presentation(new ByteArrayInputStream(out.toByteArray())));
        assertEquals(List.of("Design", "Build", "Ship"), texts(again.getNodes()));
        assertEquals(List.of("Design", "Build", "Ship"), drawing(again).stream().map(s -> s.substring(0, s.indexOf('@'))).toList());
    }
}
