/*
 * Builds a small presentation whose only slide holds a graphic frame that points at four diagram
 * parts. It opens that presentation as SmartArt and checks how nodes are read, edited and cloned.
 * The helper methods assemble the data part's XML. Each node comes with parent and sibling
 * transition points whose ids are built from the node's id, and these are tied to the connection
 * element that names them. open() places the parts, their content types and their relationships
 * into the extras that PptxOpeningTest.pack writes. Each test calls open() for a fresh
 * presentation, so edits in one test never reach the other.
 */
package com.aspose.slides;

import static com.aspose.slides.PptxOpeningTest.CT;
import static com.aspose.slides.PptxOpeningTest.HEAD;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

/** A diagram read from its data, layout, style and colour parts; its nodes edited and the shape cloned. */
class SmartArtTest {

    /**
     * DGM serves both as the graphicData uri that marks the frame as a diagram and as the
     * namespace bound to the dgm prefix.
     */
    private static final String DGM = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
    /**
     * These namespace declarations go inside each part's root tag and bind dgm, a and r, so each
     * part parses on its own.
     */
    private static final String NSD = " xmlns:dgm=\"" + DGM + "\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
            + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";
    /**
     * This is the prefix of the uniqueId values; the data model's loTypeId repeats the layout's
     * uniqueId, layout/default.
     */
    private static final String OFFICE_ART = "urn:microsoft.com/office/officeart/2005/8/";

    private static String text(String text) {
        // With null text the body is an empty paragraph that carries only end-of-paragraph run
        // properties, the form used for the document point and the transition points; otherwise a
        // single run holds the text.
        return "<dgm:t><a:bodyPr/><a:p>" + (text == null ? "<a:endParaRPr lang=\"en-US\"/>" : "<a:r><a:rPr lang=\"en-US\"/><a:t>" + text + "</a:t></a:r>")
                + "</a:p></dgm:t>";
    }

    /**
     * Emits the node point and its parent and sibling transition points, named id+"p" and id+"s".
     * Both transition points carry cxnId id+"c", the modelId that connection() gives the link into
     * this node, which ties the three points together; for {N1} this yields {N1}, {N1}p and {N1}s.
     */
    private static String point(String id, String text) {
        return "<dgm:pt modelId=\"" + id + "\"><dgm:prSet/><dgm:spPr/>" + text(text) + "</dgm:pt>"
                + "<dgm:pt modelId=\"" + id + "p\" type=\"parTrans\" cxnId=\"" + id + "c\"><dgm:prSet/><dgm:spPr/>" + text(null) + "</dgm:pt>"
                + "<dgm:pt modelId=\"" + id + "s\" type=\"sibTrans\" cxnId=\"" + id + "c\"><dgm:prSet/><dgm:spPr/>" + text(null) + "</dgm:pt>";
    }

    /**
     * Links source to the node id as the child at position order among the source's children,
     * naming the transition points that point() made for it; for example, connection("{N1}",
     * "{N4}", 0) makes Sub the first child of One.
     */
    private static String connection(String source, String id, int order) {
        return "<dgm:cxn modelId=\"" + id + "c\" srcId=\"" + source + "\" destId=\"" + id + "\" srcOrd=\"" + order + "\" destOrd=\"0\""
                + " parTransId=\"" + id + "p\" sibTransId=\"" + id + "s\"/>";
    }

    /**
     * The tree is D0 with children One, Two and Three at orders 0 to 2, and Sub under One; each
     * row of parts holds a file name, a content-type suffix and the XML.
     */
    private static SmartArt open() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        String[][] parts = {{"data1", "Data", "<dgm:dataModel" + NSD + "><dgm:ptLst><dgm:pt modelId=\"{D0}\" type=\"doc\"><dgm:prSet loTypeId=\""
                + OFFICE_ART + "layout/default\"/><dgm:spPr/>" + text(null) + "</dgm:pt>" + point("{N1}", "One") + point("{N2}", "Two")
                + point("{N3}", "Three") + point("{N4}", "Sub") + "</dgm:ptLst><dgm:cxnLst>" + connection("{D0}", "{N1}", 0)
                + connection("{D0}", "{N2}", 1) + connection("{D0}", "{N3}", 2) + connection("{N1}", "{N4}", 0)
                + "</dgm:cxnLst><dgm:bg/><dgm:whole/></dgm:dataModel>"},
            {"layout1", "Layout", "<dgm:layoutDef" + NSD + " uniqueId=\"" + OFFICE_ART + "layout/default\"><dgm:layoutNode name=\"diagram\">"
                + "<dgm:alg type=\"snake\"/><dgm:shape r:blip=\"\"><dgm:adjLst/></dgm:shape></dgm:layoutNode></dgm:layoutDef>"},
            {"quickStyle1", "Style", "<dgm:styleDef" + NSD + " uniqueId=\"" + OFFICE_ART + "quickstyle/simple1\"/>"},
            {"colors1", "Colors", "<dgm:colorsDef" + NSD + " uniqueId=\"" + OFFICE_ART + "colors/accent1_2\"/>"}};
        // Pairs of relationship type and target, two entries for each of the four parts.
        String[] rels = new String[8];
        for (int i = 0; i < parts.length; i++) {
            // The content type is CT plus drawingml.diagram plus the suffix, for example
            // drawingml.diagramData+xml for data1.
            x.overrides += "<Override PartName=\"/ppt/diagrams/" + parts[i][0] + ".xml\" ContentType=\"" + CT + "drawingml.diagram" + parts[i][1] + "+xml\"/>";
            // The style part's content-type suffix is Style but its relationship type is
            // diagramQuickStyle, hence the special case for index 2.
            rels[2 * i] = "diagram" + (i == 2 ? "QuickStyle" : parts[i][1]);
            rels[2 * i + 1] = "../diagrams/" + parts[i][0] + ".xml";
            x.parts.add(new String[] {"ppt/diagrams/" + parts[i][0] + ".xml", HEAD + parts[i][2]});
        }
        x.slideRels = rels;
        // The relIds element names rId2 to rId5 for data, layout, quick style and colours, the
        // same order in which slideRels lists the parts.
        String frame = "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"4\" name=\"Diagram 3\"/><p:cNvGraphicFramePr/><p:nvPr/>"
                + "</p:nvGraphicFramePr><p:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"6096000\" cy=\"4064000\"/></p:xfrm><a:graphic>"
                + "<a:graphicData uri=\"" + DGM + "\"><dgm:relIds xmlns:dgm=\"" + DGM + "\" r:dm=\"rId2\" r:lo=\"rId3\" r:qs=\"rId4\" r:cs=\"rId5\"/>"
                + "</a:graphicData></a:graphic></p:graphicFrame>";
        // The frame is the slide's only shape, so item 0 is the diagram.
        return (SmartArt) new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(frame, "", x))).getSlides().get_Item(0).getShapes().get_Item(0);
    }

    @Test
    void nodesAndDefinitionsAreReadFromTheDiagramParts() throws Exception {
        SmartArt diagram = open();
        // The top-level nodes are the document point's three children; getAllNodes also counts
        // Sub, giving 4, and the document point itself is counted in neither.
        assertEquals(3, diagram.getNodes().size());
        assertEquals(4, diagram.getAllNodes().size());
        ISmartArtNode first = diagram.getNodes().get_Item(0);
        assertEquals("One", first.getTextFrame().getText());
        assertEquals("Sub", first.getChildNodes().get_Item(0).getTextFrame().getText());
        assertEquals(OFFICE_ART + "layout/default", diagram.getParts().getStyleInfo().getUniqueId());
        assertEquals(OFFICE_ART + "colors/accent1_2", diagram.getParts().getLayoutInfo().getUniqueId());
    }

    @Test
    void editedNodesSurviveCloningTheShape() throws Exception {
        SmartArt diagram = open();
        // After the three edits, the four original nodes plus Four and One.a, minus the childless
        // Two, leave 5.
        diagram.getNodes().addNode().getTextFrame().setText("Four");
        diagram.getNodes().get_Item(0).getChildNodes().addNode().getTextFrame().setText("One.a");
        diagram.getNodes().removeNode(diagram.getNodes().get_Item(1));
        assertEquals(5, diagram.getAllNodes().size());

        // The copy goes onto the same slide and must carry the edited tree: One, Three and Four at
        // the top level, with Sub and One.a under One.
        SmartArt copy = (SmartArt) diagram.getSlide().getShapes().addClone(diagram);
        assertEquals(3, copy.getNodes().size());
        assertEquals("Four", copy.getNodes().get_Item(2).getTextFrame().getText());
        assertEquals(2, copy.getNodes().get_Item(0).getChildNodes().size());
        // Adding a node to the copy leaves the original at 3, so the clone holds its own node tree
        // and does not share the source's.
        copy.getNodes().addNode();
        assertEquals(3, diagram.getNodes().size());
    }
}
