/*
 * Owns the single optional master handout slide of a presentation and builds its four standard
 * placeholder shapes. The getter, setter and remover only read or replace one field. The four
 * static factories follow the same sequence: create an auto shape from the root group's
 * collection, give it an id, geometry, name and placeholder, lock grouping, then reset its text
 * frame to the default format with 12 pt level-0 text. The shapes form a two-by-two grid, all 234
 * wide and about 36.125 tall. The header and date sit on the top row, and the footer and slide
 * number sit on the bottom row at y 683.875. Left-column shapes use alignment 0, right-column
 * shapes use alignment 2, and only the bottom-row shapes set anchoring type 2.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DateTime;

final class MasterHandoutSlideHolder extends DomObject<Presentation> implements IMasterHandoutSlideManager
{
    MasterHandoutSlideHolder(Presentation presentation)
    {
        super(presentation);
    }

    /**
     * Null until setDefaultMasterHandoutSlide runs, and null again after removeMasterHandoutSlide.
     */
    MasterHandoutSlide masterHandoutSlide;

    @Override
    public final IMasterHandoutSlide getMasterHandoutSlide()
    {
        return masterHandoutSlide;
    }

    /**
     * Each call builds a fresh slide and discards any previous one, including its shapes.
     */
    @Override
    public final IMasterHandoutSlide setDefaultMasterHandoutSlide()
    {
        masterHandoutSlide = new MasterHandoutSlide(this);
        return masterHandoutSlide;
    }

    @Override
    public final void removeMasterHandoutSlide()
    {
        masterHandoutSlide = null;
    }

    /**
     * Top-left cell of the grid. The height 36.12503937007874 plus the footer's y of
     * 683.8750393700788 and its height of 36.12496062992126 gives a combined extent of 720.
     */
    static AutoShape createHeaderShape(MasterHandoutSlide hslide, String name)
    {
        AutoShape shape = ((ShapeCollection)hslide.rootGroup.getShapes()).createAutoShape();
        shape.allocateShapeId();
        shape.getTransform().setOffset(PointD.Zero.copy());
        shape.setSize(234.00, 36.12503937007874);
        shape.setShapeType(5);
        shape.setAlternativeText("");
        shape.setName(name);
        shape.createPlaceholder((byte)7, (byte)0, (byte)2, 0, false);
        shape.getAutoShapeLock().setGroupingLocked(true);
        // The text frame is created with empty text and its paragraphs are then cleared, so the
        // frame starts with no paragraphs before the default format is applied.
        shape.addTextFrame("");

        shape.getTextFrame().getParagraphs().clear();
        TextFrameFormat format = (TextFrameFormat)shape.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(format);

        IParagraphFormat paramat = format.getTextStyle().getOrCreateLevel(0);
        paramat.setAlignment(0);
        paramat.getDefaultPortionFormat().setFontHeight(12.00F);

        return shape;
    }

    /**
     * Bottom-left cell: 683.8750393700788 + 36.12496062992126 = 720, so the shape ends exactly
     * where the header's vertical layout ends.
     */
    static AutoShape createFooterShape(MasterHandoutSlide hslide, String name)
    {
        AutoShape shape = ((ShapeCollection)hslide.rootGroup.getShapes()).createAutoShape();
        shape.allocateShapeId();
        shape.getTransform().setOffset(new PointD(0.00, 683.8750393700788));
        shape.setSize(234.00, 36.12496062992126);
        shape.setShapeType(5);
        shape.setAlternativeText("");
        shape.setName(name);
        shape.createPlaceholder((byte)6, (byte)0, (byte)2, 2, false);
        shape.getAutoShapeLock().setGroupingLocked(true);
        shape.addTextFrame("");

        shape.getTextFrame().getParagraphs().clear();
        TextFrameFormat format = (TextFrameFormat)shape.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(format);
        // Anchoring type 2 is set only on the two bottom-row shapes.
        format.setAnchoringType((byte)2);

        IParagraphFormat paramat = format.getTextStyle().getOrCreateLevel(0);
        paramat.setAlignment(0);
        paramat.getDefaultPortionFormat().setFontHeight(12.00F);

        return shape;
    }

    /**
     * Top-right cell. The x of 305.87503937007875 plus the width of 234 puts its right edge at
     * about 539.875.
     */
    static AutoShape createDateShape(MasterHandoutSlide hslide, String name)
    {
        AutoShape shape = ((ShapeCollection)hslide.rootGroup.getShapes()).createAutoShape();
        shape.allocateShapeId();
        shape.getTransform().setOffset(new PointD(305.87503937007875, 0.00));
        shape.setSize(234.00, 36.12503937007874);
        shape.setShapeType(5);
        shape.setAlternativeText("");
        shape.setName(name);
        shape.createPlaceholder((byte)4, (byte)0, (byte)2, 1, false);
        shape.getAutoShapeLock().setGroupingLocked(true);
        shape.addTextFrame("");

        shape.getTextFrame().getParagraphs().clear();
        TextFrameFormat format = (TextFrameFormat)shape.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(format);

        IParagraphFormat paramat = format.getTextStyle().getOrCreateLevel(0);
        paramat.setAlignment(2);
        paramat.getDefaultPortionFormat().setFontHeight(12.00F);
        // setText must run before the field is added, because get_Item(0) on paragraphs and
        // portions relies on the text having produced a first paragraph with a first portion. The
        // initial text is the current time's default string form.
        shape.getTextFrame().setText(DateTime.getNow().toString());
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("datetimeFigureOut");

        return shape;
    }

    /**
     * Bottom-right cell, combining the date shape's x with the footer's y and height.
     */
    static AutoShape createSlideNumberShape(MasterHandoutSlide hslide, String name)
    {
        AutoShape shape = ((ShapeCollection)hslide.rootGroup.getShapes()).createAutoShape();
        shape.allocateShapeId();
        shape.getTransform().setOffset(new PointD(305.87503937007875, 683.8750393700788));
        shape.setSize(234.00, 36.12496062992126);
        shape.setShapeType(5);
        shape.setAlternativeText("");
        shape.setName(name);
        shape.createPlaceholder((byte)5, (byte)0, (byte)2, 3, false);
        shape.getAutoShapeLock().setGroupingLocked(true);
        shape.addTextFrame("");

        shape.getTextFrame().getParagraphs().clear();
        TextFrameFormat format = (TextFrameFormat)shape.getTextFrame().getTextFrameFormat();
        NotesMasterSlideManager.applyDefaultTextFrame(format);
        format.setAnchoringType((byte)2);

        IParagraphFormat paramat = format.getTextStyle().getOrCreateLevel(0);
        paramat.setAlignment(2);
        paramat.getDefaultPortionFormat().setFontHeight(12.00F);
        shape.getTextFrame().setText("\u2039#\u203a");
        // SmartTagClean is turned off on the first portion before the slidenum field is attached
        // to it.
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("slidenum");

        return shape;
    }
}
