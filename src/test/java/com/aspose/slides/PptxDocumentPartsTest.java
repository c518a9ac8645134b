/*
 * Builds small PresentationML packages in memory with PptxOpeningTest.pack and checks what the
 * reader makes of document-level parts. Each test fills a PptxOpeningTest.Extra with content-type
 * overrides, relationships as type and target pairs at package, presentation or slide level, and
 * extra parts as name and content pairs, then opens the result and asserts on the public model.
 * The last test also saves in format 3 and opens the result again.
 */
package com.aspose.slides;

import static com.aspose.slides.PptxOpeningTest.CT;
import static com.aspose.slides.PptxOpeningTest.HEAD;
import static com.aspose.slides.PptxOpeningTest.NS;
import static com.aspose.slides.PptxOpeningTest.SP_TEXT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

/** Opening the document-level parts of an XML presentation package: properties, comments, notes, slide show, links, sections. */
class PptxDocumentPartsTest {

    /**
     * Packs the given shape XML, an empty second argument and the extras into package bytes and
     * opens them from memory.
     */
    private static Presentation open(String shapes, PptxOpeningTest.Extra extra) throws Exception {
        return new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(shapes, "", extra)));
    }

    @Test
    void corePropertiesAndCustomPropertiesAreRead() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // Each added part gets a content-type override here and a package-level relationship
        // below.
        x.overrides = "<Override PartName=\"/docProps/core.xml\" ContentType=\"application/vnd.openxmlformats-package.core-properties+xml\"/>"
                + "<Override PartName=\"/docProps/custom.xml\" ContentType=\"" + CT + "custom-properties+xml\"/>";
        // Relationships are listed as type, target pairs; the core properties use the full
        // relationship URI, the custom ones a short type name.
        x.rootRels = new String[] {"http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml",
                "custom-properties", "docProps/custom.xml"};
        x.parts.add(new String[] {"docProps/core.xml", HEAD + "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/"
                + "metadata/core-properties\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Quarterly review</dc:title>"
                + "<dc:creator>Jane Roe</dc:creator></cp:coreProperties>"});
        // Template for one custom property, filled with its pid, its name and its typed value
        // markup.
        String property = "<property fmtid=\"{D5CDD505-2E9C-101B-9397-08002B2CF9AE}\" pid=\"%d\" name=\"%s\">%s</property>";
        x.parts.add(new String[] {"docProps/custom.xml", HEAD + "<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/"
                + "custom-properties\" xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">"
                + String.format(property, 2, "Project", "<vt:lpwstr>Apollo</vt:lpwstr>")
                + String.format(property, 3, "Revision", "<vt:i4>42</vt:i4>") + "</Properties>"});

        // dc:title becomes the title and dc:creator the author.
        DocumentProperties properties = (DocumentProperties) open(SP_TEXT, x).getDocumentProperties();
        assertEquals("Quarterly review", properties.getTitle());
        assertEquals("Jane Roe", properties.getAuthor());
        assertEquals(2, properties.getCountOfCustomProperties());
        // The vt:i4 value comes back as the integer 42 rather than the text 42.
        assertEquals(42, properties.getCustomPropertyObject("Revision"));
    }

    @Test
    void commentsBelongToTheirAuthorsAndSlide() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.overrides = "<Override PartName=\"/ppt/commentAuthors.xml\" ContentType=\"" + CT + "presentationml.commentAuthors+xml\"/>"
                + "<Override PartName=\"/ppt/comments/comment1.xml\" ContentType=\"" + CT + "presentationml.comments+xml\"/>";
        x.presRels = new String[] {"commentAuthors", "commentAuthors.xml"};
        x.slideRels = new String[] {"comments", "../comments/comment1.xml"};
        // Two authors with ids 0 and 1, which the comments refer to by authorId.
        x.parts.add(new String[] {"ppt/commentAuthors.xml", HEAD + "<p:cmAuthorLst" + NS + "><p:cmAuthor id=\"0\" name=\"Jane Roe\""
                + " initials=\"JR\" lastIdx=\"2\" clrIdx=\"0\"/><p:cmAuthor id=\"1\" name=\"John Doe\" initials=\"JD\" lastIdx=\"1\""
                + " clrIdx=\"1\"/></p:cmAuthorLst>"});
        String comment = "<p:cm authorId=\"%d\" dt=\"2024-03-0%dT10:20:30.000\" idx=\"1\"><p:pos x=\"12700\" y=\"25400\"/><p:text>%s</p:text></p:cm>";
        // Three comments in this order: two by author 0 around one by author 1.
        x.parts.add(new String[] {"ppt/comments/comment1.xml", HEAD + "<p:cmLst" + NS + ">" + String.format(comment, 0, 5, "Check the numbers")
                + String.format(comment, 1, 6, "Looks good") + String.format(comment, 0, 7, "Fixed") + "</p:cmLst>"});

        Presentation pres = open(SP_TEXT, x);
        ISlide slide = pres.getSlides().get_Item(0);
        // findByName returns an array; its first entry is the author with id 0.
        ICommentAuthor jane = pres.getCommentAuthors().findByName("Jane Roe")[0];
        IComment[] byJane = slide.getSlideComments(jane);
        // Only author 0's two comments, in part order, so the first one is the first comment of
        // the part.
        assertEquals(2, byJane.length);
        assertEquals("Check the numbers", byJane[0].getText());
        // A null author asks for every comment on the slide, three here.
        assertEquals(3, slide.getSlideComments(null).length);
    }

    @Test
    void notesSlideIsReadWithItsMaster() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.overrides = "<Override PartName=\"/ppt/notesMasters/notesMaster1.xml\" ContentType=\"" + CT + "presentationml.notesMaster+xml\"/>"
                + "<Override PartName=\"/ppt/notesSlides/notesSlide1.xml\" ContentType=\"" + CT + "presentationml.notesSlide+xml\"/>"
                + "<Override PartName=\"/ppt/theme/theme2.xml\" ContentType=\"" + CT + "theme+xml\"/>";
        // The notes master is linked from the presentation and listed in notesMasterIdLst, and the
        // slide links its notes slide.
        x.presRels = new String[] {"notesMaster", "notesMasters/notesMaster1.xml"};
        x.presNotesMaster = "<p:notesMasterIdLst><p:notesMasterId r:id=\"rId4\"/></p:notesMasterIdLst>";
        x.slideRels = new String[] {"notesSlide", "../notesSlides/notesSlide1.xml"};
        // The notes master has an empty shape tree, a colour map and its own theme part.
        x.parts.add(new String[] {"ppt/notesMasters/notesMaster1.xml", HEAD + "<p:notesMaster" + NS + ">" + PptxOpeningTest.tree("")
                + "<p:clrMap bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\" accent2=\"accent2\" accent3=\"accent3\""
                + " accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\" hlink=\"hlink\" folHlink=\"folHlink\"/></p:notesMaster>"});
        x.parts.add(new String[] {"ppt/notesMasters/_rels/notesMaster1.xml.rels", PptxOpeningTest.rels("theme", "../theme/theme2.xml")});
        x.parts.add(new String[] {"ppt/theme/theme2.xml", PptxOpeningTest.theme()});
        // The notes slide reuses the slide's shape XML with its text replaced, so its shape 0
        // carries the new text.
        x.parts.add(new String[] {"ppt/notesSlides/notesSlide1.xml", HEAD + "<p:notes" + NS + ">"
                + PptxOpeningTest.tree(SP_TEXT.replace("Quarterly review", "Speak about growth")) + "</p:notes>"});
        // The notes slide's relationships point to the notes master and back to the slide.
        x.parts.add(new String[] {"ppt/notesSlides/_rels/notesSlide1.xml.rels", PptxOpeningTest.rels("notesMaster",
                "../notesMasters/notesMaster1.xml", "slide", "../slides/slide1.xml")});

        Presentation pres = open(SP_TEXT, x);
        INotesSlide notes = pres.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide();
        assertEquals("Speak about growth", ((IAutoShape) notes.getShapes().get_Item(0)).getTextFrame().getText());
        assertNotNull(pres.getMasterNotesSlideManager().getMasterNotesSlide());
    }

    @Test
    void transitionAndEntranceEffectAreRead() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        String target = "<p:tgtEl><p:spTgt spid=\"2\"/></p:tgtEl>";
        // A slow fade that advances after 3000 ms, and a timing tree whose main sequence holds one
        // click entrance effect: a 500 ms fade on shape id 2.
        x.slideTail = "<p:transition spd=\"slow\" advTm=\"3000\"><p:fade/></p:transition><p:timing><p:tnLst><p:par><p:cTn id=\"1\""
                + " dur=\"indefinite\" nodeType=\"tmRoot\"><p:childTnLst><p:seq><p:cTn id=\"2\" dur=\"indefinite\" nodeType=\"mainSeq\">"
                + "<p:childTnLst><p:par><p:cTn id=\"3\"><p:stCondLst><p:cond delay=\"indefinite\"/></p:stCondLst><p:childTnLst><p:par>"
                + "<p:cTn id=\"4\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst><p:childTnLst><p:par><p:cTn id=\"5\" presetID=\"10\""
                + " presetClass=\"entr\" nodeType=\"clickEffect\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst><p:childTnLst>"
                + "<p:animEffect transition=\"in\" filter=\"fade\"><p:cBhvr><p:cTn id=\"6\" dur=\"500\"/>" + target + "</p:cBhvr>"
                + "</p:animEffect></p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:par>"
                + "</p:childTnLst></p:cTn></p:seq></p:childTnLst></p:cTn></p:par></p:tnLst></p:timing>";

        ISlide slide = open(SP_TEXT, x).getSlides().get_Item(0);
        ISlideShowTransition transition = slide.getSlideShowTransition();
        // The fade element must map to type 9, and advTm to an advance-after time of 3000 ms.
        assertEquals(9, transition.getType());
        assertEquals(3000, transition.getAdvanceAfterTime());
        ISequence main = slide.getTimeline().getMainSequence();
        assertEquals(1, main.getCount());
        // spid 2 must resolve to the very shape object at index 0 of the slide.
        assertSame(slide.getShapes().get_Item(0), main.get_Item(0).getTargetShape());
        // The behaviour's dur of 500 ms is read as 0.5 seconds.
        assertEquals(0.5f, main.get_Item(0).getBehaviors().get_Item(0).getTiming().getDuration());
    }

    @Test
    void runAndShapeLinksPointAtExternalTargets() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // Two external hyperlink relationships; the replacements below use rId2 for the run and
        // rId3 for the shape, and the asserts expect rId2 to resolve to the first pair and rId3 to
        // the second.
        x.slideRels = new String[] {"ext:hyperlink", "https://www.example.com/report", "ext:hyperlink", "https://www.example.org/"};
        // The shape's cNvPr gets a click link, and the single run is split into a plain run and a
        // linked run.
        IAutoShape shape = (IAutoShape) open(SP_TEXT.replace("name=\"Rectangle 1\"/>", "name=\"Rectangle 1\"><a:hlinkClick r:id=\"rId3\"/>"
                + "</p:cNvPr>").replace("<a:r><a:rPr lang=\"en-US\"/><a:t>Quarterly review</a:t></a:r>", "<a:r><a:rPr lang=\"en-US\"/>"
                + "<a:t>See </a:t></a:r><a:r><a:rPr lang=\"en-US\"><a:hlinkClick r:id=\"rId2\"/></a:rPr><a:t>the report</a:t></a:r>"), x)
                .getSlides().get_Item(0).getShapes().get_Item(0);

        IPortionCollection portions = shape.getTextFrame().getParagraphs().get_Item(0).getPortions();
        // The plain run has no link; only the second run and the shape itself carry one.
        assertNull(portions.get_Item(0).getPortionFormat().getHyperlinkClick());
        assertEquals("https://www.example.com/report", portions.get_Item(1).getPortionFormat().getHyperlinkClick().getExternalUrl());
        assertEquals("https://www.example.org/", shape.getHyperlinkClick().getExternalUrl());
    }

    @Test
    void sectionsListTheirSlides() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // Two empty extra slides make three in all; the asserts below take slide ids 256, 257 and
        // 258 as the first, second and third slides.
        x.moreSlides = new String[] {"", ""};
        // Template filled with the section name, the last digit of its id and its slide id list.
        String section = "<p14:section name=\"%s\" id=\"{6E5A1F3C-5D4B-4E2A-9C1D-0A1B2C3D4E5%d}\"><p14:sldIdLst>%s</p14:sldIdLst></p14:section>";
        x.presExt = "<p:extLst><p:ext uri=\"{521415D9-36F7-43E2-AB2F-B90AF26B5E84}\"><p14:sectionLst"
                + " xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\">" + String.format(section, "Intro", 1, "<p14:sldId id=\"256\"/>")
                + String.format(section, "Details", 2, "<p14:sldId id=\"257\"/><p14:sldId id=\"258\"/>") + String.format(section, "Empty", 3, "")
                + "</p14:sectionLst></p:ext></p:extLst>";

        // Intro holds the first slide, Details the second and third, Empty none.
        Presentation pres = open(SP_TEXT, x);
        ISectionCollection sections = pres.getSections();
        assertEquals(3, sections.size());
        // A section starts at its first listed slide, so Details starts at the deck's second
        // slide.
        assertSame(pres.getSlides().get_Item(1), sections.get_Item(1).getStartedFromSlide());
        assertEquals(2, sections.get_Item(1).getSlidesListOfSection().size());
        // With no slides listed, the section has no start slide and getStartedFromSlide returns
        // null.
        assertNull(sections.get_Item(2).getStartedFromSlide());
    }

    @Test
    void sectionWithoutItsSlideListOpensAndSaves() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        // The one section has no sldIdLst child at all, not even an empty one.
        x.presExt = "<p:extLst><p:ext uri=\"{521415D9-36F7-43E2-AB2F-B90AF26B5E84}\"><p14:sectionLst"
                + " xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\"><p14:section name=\"Empty\""
                + " id=\"{6E5A1F3C-5D4B-4E2A-9C1D-0A1B2C3D4E51}\"/></p14:sectionLst></p:ext></p:extLst>";

        Presentation pres = open(SP_TEXT, x);
        assertEquals(1, pres.getSections().size());
        assertNull(pres.getSections().get_Item(0).getStartedFromSlide());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Saved in format 3 and reopened, the deck must still have its one section.
        pres.save(out, 3);
        assertEquals(1, new Presentation(new ByteArrayInputStream(out.toByteArray())).getSections().size());
    }
}
