/*
 * Exercises editing a presentation held only in memory. Each test starts from a new Presentation,
 * changes one area of the model through the public interfaces, and asserts what a reader of the
 * model sees, mostly through getEffective() values that resolve inheritance from the slide,
 * layout, master, theme or parent group. A few steps cast to concrete classes for calls the
 * interfaces lack. No test saves or reopens the deck.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.ms.System.DateTime;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import com.aspose.slides.ms.convert.drawing.Point2;
import org.junit.jupiter.api.Test;

/** Editing a presentation in memory: slides, notes, comments, sections, text, pictures, links, effects, transitions, backgrounds. */
class SlideEditingTest {

    @Test
    void slidesAreInsertedRemovedAndRenumbered() {
        Presentation pres = new Presentation();
        ISlideCollection slides = pres.getSlides();
        // A new Presentation starts with one slide; keeping a reference to it lets the test check
        // its removal later.
        ISlide first = slides.get_Item(0);
        ISlide added = slides.addEmptySlide(pres.getLayoutSlides().get_Item(6));
        // Inserting at 1 pushes the appended slide to index 2, which makes it slide number 3.
        ISlide inserted = slides.insertEmptySlide(1, pres.getLayoutSlides().get_Item(5));

        assertEquals(1, slides.indexOf(inserted));
        assertEquals(3, added.getSlideNumber());
        // The layout at index 5 of the default layouts must carry this name.
        assertEquals("Title Only", inserted.getLayoutSlide().getName());
        slides.removeAt(0);
        assertEquals(-1, slides.indexOf(first));
        // Slide numbers follow position: after removing index 0, the appended slide moves from 3
        // to 2.
        assertEquals(2, added.getSlideNumber());
    }

    @Test
    void notesSlideGetsABodyPlaceholderForItsText() {
        Presentation pres = new Presentation();
        INotesSlideManager manager = pres.getSlides().get_Item(0).getNotesSlideManager();
        // A slide has no notes slide until addNotesSlide makes one.
        assertNull(manager.getNotesSlide());

        INotesSlide notes = manager.addNotesSlide();
        notes.getNotesTextFrame().setText("Speaker notes");

        // A second addNotesSlide returns the existing notes slide instead of replacing it, so the
        // text set above stays.
        assertSame(notes, manager.addNotesSlide());
        assertEquals("Speaker notes", manager.getNotesSlide().getNotesTextFrame().getText());
        // the notes master is made on demand, with the default theme's minor font
        IPortion portion = notes.getNotesTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertEquals("Calibri", portion.getPortionFormat().getEffective().getLatinFont().getFontName());
    }

    @Test
    void commentsAreFoundPerSlideAndAuthor() {
        Presentation pres = new Presentation();
        ISlide first = pres.getSlides().get_Item(0);
        ISlide second = pres.getSlides().addEmptySlide(pres.getLayoutSlides().get_Item(6));
        ICommentAuthor jane = pres.getCommentAuthors().addAuthor("Jane Doe", "JD");
        ICommentAuthor bob = pres.getCommentAuthors().addAuthor("Bob", "B");
        // The second argument to addAutoShape-style calls here is a slide; DateTime takes year,
        // month and day. The casts reach the concrete CommentCollection's addComment.
        Comment note = ((CommentCollection) jane.getComments()).addComment("First", (Slide) first, new Point2(10, 20), new DateTime(2026, 1, 2));
        ((CommentCollection) jane.getComments()).addComment("Second", (Slide) second, new Point2(30, 40), new DateTime(2026, 1, 3));
        ((CommentCollection) bob.getComments()).addComment("Bob's", (Slide) first, new Point2(1, 2), new DateTime(2026, 2, 2));

        // The first slide holds the first author's "First" and the second author's comment:
        // filtering by the first author gives 1, and null gives both.
        assertEquals(1, first.getSlideComments(jane).length);
        assertEquals(2, first.getSlideComments(null).length);
        // The second author has no comment on the second slide.
        assertEquals(0, second.getSlideComments(bob).length);
        // Removing the comment detaches it from its slide, so the unfiltered count drops from 2 to
        // 1.
        note.remove();
        assertEquals(1, first.getSlideComments(null).length);
    }

    @Test
    void sectionsFollowSlideRemovalAndReorder() {
        Presentation pres = new Presentation();
        ISlideCollection slides = pres.getSlides();
        ILayoutSlide blank = pres.getLayoutSlides().get_Item(6);
        ISlide s0 = slides.get_Item(0);
        ISlide s1 = slides.addEmptySlide(blank), s2 = slides.addEmptySlide(blank), s3 = slides.addEmptySlide(blank);
        SectionCollection sections = pres.getSections();
        // s0 lies before A's start, section A begins at s1 and section B at s3.
        ISection a = sections.addSection("A", s1);
        ISection b = sections.addSection("B", s3);

        // removing the first slide of a section moves the section's start to the next slide
        slides.remove(s1);
        assertSame(s2, a.getStartedFromSlide());
        // After the removal A covers only s2, because s3 already starts B.
        assertEquals(1, sections.get_Item(0).getSlidesListOfSection().size());

        // Moving B to position 0 carries its slide s3 with it, giving the order s3, s0, s2.
        sections.reorderSectionWithSlides(b, 0);
        assertSame(s3, slides.get_Item(0));
        assertSame(s0, slides.get_Item(1));
        assertSame(s2, slides.get_Item(2));
    }

    @Test
    void portionAndParagraphFormatsResolveAgainstTheMaster() {
        Presentation pres = new Presentation();
        ITextFrame frame = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 200).addTextFrame("");
        IParagraph first = frame.getParagraphs().get_Item(0);
        IPortion big = new Portion("Bold big ");
        big.getPortionFormat().setFontHeight(32);
        big.getPortionFormat().setFontBold(NullableBool.True);
        big.getPortionFormat().setLatinFont(new FontData("Arial"));
        // The paragraph from addTextFrame("") starts empty, so these portions follow an empty one
        // and the text below begins with "Bold big".
        first.getPortions().add(big);
        IPortion plain = new Portion("plain");
        first.getPortions().add(plain);
        Paragraph second = new Paragraph();
        second.getPortions().add(new Portion("second level"));
        second.getParagraphFormat().setDepth((short) 1);
        frame.getParagraphs().add(second);

        // Values set on the portion itself come back unchanged from the effective format.
        assertEquals(32f, big.getPortionFormat().getEffective().getFontHeight());
        assertEquals("Arial", big.getPortionFormat().getEffective().getLatinFont().getFontName());
        // The plain portion sets nothing of its own, so it takes 18 pt and non-bold by inheritance
        // rather than from the bold portion beside it.
        assertEquals(18f, plain.getPortionFormat().getEffective().getFontHeight());
        assertEquals(false, plain.getPortionFormat().getEffective().getFontBold());
        // Depth 1 resolves to a left margin of 36.
        assertEquals(36f, second.getParagraphFormat().getEffective().getMarginLeft());
        // Paragraphs are joined with "\r" in getText.
        assertEquals("Bold big plain\rsecond level", frame.getText());
    }

    @Test
    void customPropertySetTwiceKeepsOneEntry() {
        IDocumentProperties properties = new Presentation().getDocumentProperties();
        properties.setCustomPropertyValue("Client", "ACME");
        properties.setCustomPropertyValue("Rev", 3);
        // Setting an existing name overwrites its value instead of adding an entry.
        properties.setCustomPropertyValue("Rev", 4);

        assertEquals(2, properties.getCountOfCustomProperties());
        // Index 1 is the second name added, so entries keep insertion order.
        assertEquals("Rev", properties.getCustomPropertyName(1));
        // The stored value must be an Integer 4 for equality with the boxed literal.
        assertEquals(4, ((DocumentProperties) properties).getCustomPropertyObject("Rev"));
    }

    @Test
    void imagesAreSharedByContentAndFramesKeepTheirCrop() throws Exception {
        Presentation pres = new Presentation();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        IPPImage image = pres.getImages().addImage(png.toByteArray());

        // Adding identical bytes returns the image already stored, so the collection keeps a
        // single entry.
        assertSame(image, pres.getImages().addImage(png.toByteArray()));
        assertEquals(1, pres.getImages().size());
        IPictureFrame frame = pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 10, 20, 128, 96, image);
        frame.getPictureFormat().setCropRight(25);
        assertSame(image, frame.getPictureFormat().getPicture().getImage());
        // The crop belongs to the frame's picture format; the shared image itself is not altered.
        assertEquals(25f, frame.getPictureFormat().getCropRight());
    }

    @Test
    void externalLinkOfAPortionIsSetAndRemoved() {
        IAutoShape shape = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 200, 50);
        shape.addTextFrame("Visit us");
        IPortionFormat format = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.getHyperlinkManager().setExternalHyperlinkClick("https://example.com/");

        assertEquals("https://example.com/", format.getHyperlinkClick().getExternalUrl());
        format.getHyperlinkManager().removeHyperlinkClick();
        // After removal the click hyperlink is null, not an empty link.
        assertNull(format.getHyperlinkClick());
    }

    @Test
    void effectsAreFoundAndRemovedByTheirShape() {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape a = slide.getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        IAutoShape b = slide.getShapes().addAutoShape(ShapeType.Ellipse, 200, 10, 100, 50);
        ISequence main = slide.getTimeline().getMainSequence();
        // The effect type, subtype and trigger are passed as raw numbers. Two effects target shape
        // a and one targets shape b.
        main.addEffect(a, 39, 0, 1);
        IEffect second = main.addEffect(b, 47, 3, 2);
        main.addEffect(a, 0, 0, 0);

        assertEquals(2, main.getEffectsByShape(a).length);
        // Every effect of shape a goes, leaving b's effect as the only one, at index 0.
        main.removeByShape(a);
        assertEquals(1, main.getCount());
        assertSame(second, main.get_Item(0));
        ISequence onClick = slide.getTimeline().getInteractiveSequences().add(a);
        assertSame(a, onClick.getTriggerShape());
    }

    @Test
    void transitionTypeChoosesItsOptions() {
        ISlideShowTransition transition = new Presentation().getSlides().get_Item(0).getSlideShowTransition();
        // Each type installs its own value object. Casting to an interface the current type lacks
        // would throw ClassCastException.
        transition.setType(9);
        ((IOptionalBlackTransition) transition.getValue()).setFromBlack(true);
        assertEquals(true, ((IOptionalBlackTransition) transition.getValue()).getFromBlack());
        transition.setType(1);
        // Type 1 starts with direction 0.
        assertEquals(0, ((IOrientationTransition) transition.getValue()).getDirection());
        transition.setType(0);
        // Type 0 has no options object.
        assertNull(transition.getValue());
    }

    @Test
    void slideWithoutOwnBackgroundShowsTheMasters() {
        Presentation pres = new Presentation();
        ISlide own = pres.getSlides().get_Item(0);
        // The slide's own background is switched on with a solid colour, so it does not inherit.
        own.getBackground().setType((byte) 1);
        own.getBackground().getFillFormat().setFillType((byte) 1);
        own.getBackground().getFillFormat().getSolidFillColor().setColor(new Color(0x11, 0x22, 0x33));
        IBackground master = pres.getMasters().get_Item(0).getBackground();
        master.setType((byte) 1);
        master.getFillFormat().setFillType((byte) 2);
        // A stop at position 1 with scheme colour 4 is added to the master's gradient.
        master.getFillFormat().getGradientFormat().getGradientStops().addSchemeColor(1f, 4);
        ISlide inheriting = pres.getSlides().addEmptySlide(pres.getLayoutSlides().get_Item(6));

        // The colour set without alpha reads back fully opaque, as 0xFF112233.
        assertEquals(0xFF112233, own.getBackground().getEffective().getFillFormat().getSolidFillColor().getRGB());
        IFillFormatEffectiveData fill = inheriting.getBackground().getEffective().getFillFormat();
        // The new slide sets no background of its own, so its effective fill is the master's
        // gradient, fill type 2.
        assertEquals(2, fill.getFillType());
        // scheme colour 4 is accent1 of the default theme
        assertEquals(0xFF4F81BD, fill.getGradientFormat().getGradientStops().get_Item(0).getColor().getRGB());
    }

    @Test
    void slideSizeScalesContentByItsOption() {
        for (int option = 0; option < 3; option++) {
            Presentation pres = new Presentation();
            IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 100, 50, 200, 100);
            // Only the option varies; 16 sets a 960-point-wide slide in each pass.
            pres.getSlideSize().setSize(16, option);

            assertEquals(960f, pres.getSlideSize().getSize().getWidth());
            // 0 keeps shapes, 1 fits the old slide into the new one (factor 1, centred), 2 fills it (factor 4/3)
            assertEquals(new float[] {100f, 220f, 133.333f}[option], shape.getX(), 0.001);
            assertEquals(new float[] {200f, 200f, 266.667f}[option], shape.getWidth(), 0.001);
        }
    }

    @Test
    void replacedFontIsUsedByThePortionsThatHadTheOldOne() {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 200, 50);
        shape.getTextFrame().setText("Hello");
        IPortionFormat format = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setLatinFont(new FontData("Times New Roman"));
        // Setting Times adds a second entry to the deck's font list, at index 1.
        assertEquals(2, pres.getFontsManager().getFonts().length);

        // replaceFont reports true when the old font was present, and it rewrites the portion's
        // own font as well as the list entry.
        assertTrue(pres.getFontsManager().getFontTable().replaceFont(new FontData("Times New Roman"), new FontData("Courier New")));
        assertEquals("Courier New", format.getLatinFont().getFontName());
        assertEquals("Courier New", pres.getFontsManager().getFonts()[1].getFontName());
    }

    @Test
    void rerouteFitsTheConnectorBetweenItsSites() {
        ShapeCollection shapes = (ShapeCollection) new Presentation().getSlides().get_Item(0).getShapes();
        IAutoShape start = shapes.addAutoShape(ShapeType.Rectangle, 100, 100, 100, 50);
        IAutoShape end = shapes.addAutoShape(ShapeType.Ellipse, 400, 300, 100, 50);
        // The bounds given at creation are replaced by reroute, so the asserted box depends only
        // on the two shapes and their site indices.
        Connector connector = (Connector) shapes.addConnector(com.aspose.slides.presetgeometry.AutoShapeType.BentConnector3, 0, 0, 10, 10);
        connector.setStartShapeConnectedTo(start);
        connector.setStartShapeConnectionSiteIndex(3);
        connector.setEndShapeConnectedTo(end);
        connector.setEndShapeConnectionSiteIndex(1);
        connector.reroute();

        // from the right middle of the rectangle (200, 125) to the top middle of the ellipse (450, 300)... through site 1
        assertEquals(200f, connector.getX());
        assertEquals(125f, connector.getY());
        assertEquals(200f, connector.getWidth());
        assertEquals(200f, connector.getHeight());
    }

    @Test
    void themeChangesReachTheEffectiveFormatsOfShapes() {
        Presentation pres = new Presentation();
        IMasterTheme theme = ((MasterSlide) pres.getMasters().get_Item(0)).getMasterTheme();
        // The theme is changed before the shape is added; the shape sets no fill or font, so both
        // resolve from the theme when queried.
        theme.getColorScheme().getAccent1().setColor(new Color(0x12, 0x34, 0x56));
        theme.getFontScheme().getMinor().setLatinFont(new FontData("Georgia"));
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        shape.getTextFrame().setText("Hello");

        assertEquals(0xFF123456, shape.getFillFormat().getEffective().getSolidFillColor().getRGB());
        IPortion portion = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertEquals("Georgia", portion.getPortionFormat().getEffective().getLatinFont().getFontName());
    }

    @Test
    void enabledEffectsShowInTheEffectiveData() {
        IAutoShape shape = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        IEffectFormat effects = shape.getEffectFormat();
        effects.enableOuterShadowEffect();
        // Each effect must be enabled before its getter returns an object to change.
        effects.getOuterShadowEffect().setBlurRadius(4);
        effects.getOuterShadowEffect().getShadowColor().setColor(new Color(0x11, 0x22, 0x33));
        effects.enableGlowEffect();
        effects.getGlowEffect().setRadius(5);
        effects.enableReflectionEffect();
        effects.getReflectionEffect().setDistance(1.5);

        IEffectFormatEffectiveData effective = effects.getEffective();
        assertEquals(4.0, effective.getOuterShadowEffect().getBlurRadius(), 1e-6);
        assertEquals(0xFF112233, effective.getOuterShadowEffect().getShadowColor().getRGB());
        assertEquals(5.0, effective.getGlowEffect().getRadius(), 1e-6);
        // what is not set takes the values of a reflection element without attributes
        assertEquals(1.5, effective.getReflectionEffect().getDistance(), 1e-6);
        // The fade direction was never set, so it shows the default of 90.
        assertEquals(90.0, effective.getReflectionEffect().getFadeDirection(), 1e-6);
        effects.disableGlowEffect();
        // Disabling removes the glow from the effective data entirely, rather than zeroing its
        // radius.
        assertNull(effects.getEffective().getGlowEffect());
    }

    @Test
    void groupEffectsChangedLaterReachItsChildren() {
        IGroupShape group = new Presentation().getSlides().get_Item(0).getShapes().addGroupShape();
        IAutoShape child = group.getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        IEffectFormat groupEffects = group.getEffectFormat();
        groupEffects.enableOuterShadowEffect();
        groupEffects.getOuterShadowEffect().setBlurRadius(5);
        // The child has no effects of its own, so its effective shadow comes from the group.
        assertEquals(5.0, child.getEffectFormat().getEffective().getOuterShadowEffect().getBlurRadius(), 1e-6);

        groupEffects.getOuterShadowEffect().setBlurRadius(9);
        // Reading again after the change gives 9, so the child's effective data follows the
        // group's current values.
        assertEquals(9.0, child.getEffectFormat().getEffective().getOuterShadowEffect().getBlurRadius(), 1e-6);
    }

    @Test
    void blurIsSetOnAShapeThatHasNone() {
        IAutoShape shape = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        // setBlurEffect is the one call that gives a shape a blur
        shape.getEffectFormat().setBlurEffect(5, true);

        IEffectFormatEffectiveData effective = shape.getEffectFormat().getEffective();
        assertEquals(5.0, effective.getBlurEffect().getRadius(), 1e-6);
        assertTrue(effective.getBlurEffect().getGrow());
    }

    @Test
    void groupFillChangedLaterReachesItsChildren() {
        IGroupShape group = new Presentation().getSlides().get_Item(0).getShapes().addGroupShape();
        IAutoShape child = group.getShapes().addAutoShape(ShapeType.Rectangle, 10, 10, 100, 50);
        IFillFormat groupFill = group.getFillFormat();
        groupFill.setFillType(FillType.Solid);
        groupFill.getSolidFillColor().setColor(Color.RED);
        // FillType.Group makes the child take its fill from the group.
        child.getFillFormat().setFillType(FillType.Group);
        assertEquals(Color.RED, child.getFillFormat().getEffective().getSolidFillColor());

        groupFill.getSolidFillColor().setColor(Color.BLUE);
        assertEquals(Color.BLUE, child.getFillFormat().getEffective().getSolidFillColor());
        groupFill.setFillType(FillType.NoFill);
        // The fill type is inherited too, not only the colour.
        assertEquals(FillType.NoFill, child.getFillFormat().getEffective().getFillType());
    }
}
