package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

/** Text frames: body properties, runs, breaks and fields read from a package; text set in memory; HTML in and out. */
class TextFrameTest {

    private static String sp(int id, String bodyPr, String paragraphs) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"" + id + "\" name=\"Text " + id + "\"/><p:cNvSpPr txBox=\"1\"/><p:nvPr/></p:nvSpPr><p:spPr>"
                + "<a:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"3657600\" cy=\"914400\"/></a:xfrm>"
                + "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p:spPr><p:txBody>" + bodyPr + paragraphs + "</p:txBody></p:sp>";
    }

    private static String run(String properties, String text) {
        return "<a:r><a:rPr lang=\"en-US\"" + properties + "/><a:t>" + text + "</a:t></a:r>";
    }

    @Test
    void bodyPropertiesRunsBreaksAndFieldsAreRead() throws Exception {
        String columns = sp(2, "<a:bodyPr wrap=\"none\" lIns=\"182880\" tIns=\"0\" anchor=\"ctr\" numCol=\"2\" spcCol=\"457200\"><a:normAutofit/></a:bodyPr>",
                "<a:p>" + run("", "Alpha") + "</a:p><a:p>" + run("", "Beta ") + run(" b=\"1\"", "bold") + "</a:p>");
        String fields = sp(3, "<a:bodyPr vert=\"vert270\"><a:spAutoFit/></a:bodyPr>", "<a:p>" + run(" sz=\"2400\"", "Line one")
                + "<a:br><a:rPr lang=\"en-US\"/></a:br>" + run("", "line two") + "</a:p><a:p>" + run("", "Slide ")
                + "<a:fld id=\"{B6F15528-21DE-4FAA-801E-634DDDAF4B2B}\" type=\"slidenum\"><a:rPr lang=\"en-US\"/><a:t>1</a:t></a:fld></a:p>");
        Presentation pres = new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(columns + fields, "", new PptxOpeningTest.Extra())));
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();

        ITextFrame first = ((IAutoShape) shapes.get_Item(0)).getTextFrame();
        assertEquals("Alpha\rBeta bold", first.getText());
        assertEquals(2, first.getParagraphs().get_Item(1).getPortions().getCount());
        ITextFrameFormat format = first.getTextFrameFormat();
        assertEquals(0, format.getWrapText());
        assertEquals(1, format.getAnchoringType());
        assertEquals(1, format.getAutofitType());
        assertEquals(2, format.getColumnCount());
        assertEquals(36.0, format.getColumnSpacing(), 1e-9);
        assertEquals(14.4, format.getMarginLeft(), 1e-9);
        assertEquals(0.0, format.getMarginTop(), 1e-9);

        ITextFrame second = ((IAutoShape) shapes.get_Item(1)).getTextFrame();
        assertEquals("Line one\u000Bline two\rSlide 1", second.getText());
        assertEquals(2, second.getTextFrameFormat().getTextVerticalType());
        assertEquals(2, second.getTextFrameFormat().getAutofitType());
        IPortionCollection runs = second.getParagraphs().get_Item(1).getPortions();
        assertNull(runs.get_Item(0).getField());
        assertEquals("slidenum", ((FieldType) runs.get_Item(1).getField().getType()).getInternalString());
        assertEquals(24f, second.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight(), 1e-6);
    }

    @Test
    void setTextSplitsParagraphsOnCarriageReturnOnly() {
        Presentation pres = new Presentation();
        ITextFrame frame = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 200).addTextFrame("one");
        frame.setText("first\rsecond\nthird");
        assertEquals(2, frame.getParagraphs().getCount());
        assertEquals("second\nthird", frame.getParagraphs().get_Item(1).getText());

        IParagraphCollection paragraphs = frame.getParagraphs();
        Paragraph inserted = new Paragraph();
        inserted.getPortions().add(new Portion("ins"));
        paragraphs.insert(0, inserted);
        paragraphs.removeAt(1);
        assertEquals("ins\rsecond\nthird", frame.getText());
    }

    @Test
    void htmlImportKeepsCaseAndListNumberingAndExportWritesRunStyles() {
        Presentation pres = new Presentation();
        ITextFrame frame = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 200).addTextFrame("");
        IParagraphCollection paragraphs = frame.getParagraphs();
        paragraphs.clear();
        paragraphs.addFromHtml("<p>Hello <b>bold</b></p><P>A &amp; B<BR>C<I>D</I></P><ol type=\"A\"><li>x</li></ol>");
        assertEquals("Hello bold\rA & B\u000BCD\rx", frame.getText());
        IBulletFormat bullet = paragraphs.get_Item(2).getParagraphFormat().getBullet();
        assertEquals(2, bullet.getType());
        assertEquals(1, bullet.getNumberedBulletStyle());

        String html = paragraphs.exportToHtml(0, paragraphs.getCount(), null);
        assertTrue(html.contains("font-weight:bold"), html);
        assertTrue(html.contains("<br/>"), html);
    }

    @Test
    void htmlSelfClosingTagWithAQuotedAttributeWrapsNothing() {
        ITextFrame frame = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 200).addTextFrame("");
        frame.getParagraphs().clear();
        frame.getParagraphs().addFromHtml("<p>a<span style=\"font-weight:bold\"/>b</p>");
        IPortionCollection portions = frame.getParagraphs().get_Item(0).getPortions();
        assertEquals("b", portions.get_Item(portions.getCount() - 1).getText());
        assertEquals(-1, portions.get_Item(portions.getCount() - 1).getPortionFormat().getFontBold());
    }

    @Test
    void effectiveTabsCanBeSorted() {
        ITextFrame frame = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 200).addTextFrame("a\tb");
        IParagraphFormat format = frame.getParagraphs().get_Item(0).getParagraphFormat();
        format.getTabs().add(50, 0);
        format.getTabs().add(20, 0);
        ITabEffectiveData[] tabs = format.getEffective().getTabs();
        java.util.Arrays.sort(tabs);
        assertEquals(20.0, tabs[0].getPosition(), 1e-9);
        assertEquals(50.0, tabs[1].getPosition(), 1e-9);
    }

    @Test
    void htmlDoctypeIsSkippedWhole() {
        ITextFrame frame = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 200).addTextFrame("");
        frame.getParagraphs().clear();
        frame.getParagraphs().addFromHtml("<!DOCTYPE html><p>Hi</p>");
        assertEquals("Hi", frame.getText());
    }
}
