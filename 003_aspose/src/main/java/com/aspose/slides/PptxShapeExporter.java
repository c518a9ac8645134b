/*
 * Writes a single shape as XML into a package part, and opens a reader-backed shape writer chosen
 * by the part's content type. exportShape handles auto shapes, tables and SmartArt. For auto
 * shapes it saves text, portion, paragraph, fill, line and style state, flattens them to effective
 * values with optionally masked text, writes the shape, and then restores everything in a finally
 * block. Before writing, it gives each master, layout and slide that has no name yet a part path
 * in the load context. beginWrite and endWrite bracket each write, while beginRead stays open when
 * createShapeWriter returns a writer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.GroupShape4;
import com.aspose.slides.internal.odf.GroupShapeBase;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ShapeGroup;
import com.aspose.slides.internal.odf.ShapeTree;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

class PptxShapeExporter extends ChartElementBase
{
    public PptxShapeExporter(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    public PptxShapeExporter(Part part, ChartLoadContext context)
    {
        super(part, context);
    }

    final GroupShapeBase createShapeWriter(ControlContext2 controlContext)
    {
        // The read stays open for the returned writer; only the unmatched content type ends it
        // here.
        beginRead();

        // Index into drawingContentTypes: entries 0, 3 and 4 share GroupShape4, 1 gives a
        // ShapeTree and also records the part as the slide entity, 2 gives a ShapeGroup, and
        // anything else yields null.
        switch (drawingContentTypes.indexOf(getPart().getContentType().getValue()))
        {
            case 0:
                return new GroupShape4(getReader());
            case 1:
                {
                    controlContext.setSlideEntity(getPart());
                    return new ShapeTree(getReader());
                }
            case 2:
                return new ShapeGroup(getReader());
            case 3:
            case 4:
                return new GroupShape4(getReader());
            default:
                {
                    endRead();
                    return null;
                }
        }
    }

    final boolean exportShape(IShape shape, SlideRenderContext2 renderContext)
    {
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, AutoShape.class))
        {
            // The finally block below undoes every change by walking paragraphs and portions in
            // the same order and reading the saved lists by position, so the paragraph and portion
            // counts must not change in between.
            final AutoShape autoShape = (AutoShape)((shape instanceof AutoShape) ? shape : null);
            {
                // Text and formatting are replaced for writing and restored afterwards.
                List<String> portionsText = new List<String>();
                List portionsFormat = new List();
                List pfEffData = new List();
                List fieldPfEffData = new List();

                if (autoShape.getTextFrame() != null)
                {
                    // With autofit type 1, the frame's layout is refreshed before any formats are
                    // flattened.
                    if (autoShape.getTextFrame().getTextFrameFormat().getAutofitType() == 1)
                        ShapeRefresher.refresh(((TextFrame) autoShape.getTextFrame()).layout);

                    boolean isAllTextReplaced = autoShape.getShapeDefinition().getTextSettings().getMode() != 1;

                    Iterator paragraphs = autoShape.getTextFrame().getParagraphs().iterator();
                    try
                    {
                        while (paragraphs.hasNext())
                        {
                            Paragraph paragraph = (Paragraph)paragraphs.next();
                            Iterator portions = paragraph.getPortions().iterator();
                            try
                            {
                                while (portions.hasNext())
                                {
                                    Portion portion = (Portion)portions.next();
                                    // The raw text is saved for every portion, masked or not, so
                                    // the restore at index z works in both modes.
                                    portionsText.addItem(portion.getRawText());
                                    if (isAllTextReplaced)
                                    {
                                        final TextBuilder replacementStrBuilder = new TextBuilder();

                                        final String oldStrText = portion.getRawText();
                                        // Characters left unchanged by upper-casing become spaces, all others underscores.
                                        for (int i = 0; i < oldStrText.length(); i++)
                                        {
                                            // For example, "Ab1" becomes " _ ", because
                                            // upper-casing changes only 'b'.
                                            if (StringHelper.areEqual(StringHelper.toUpper(CharHelper.charToString(oldStrText.charAt(i))), CharHelper.charToString(oldStrText.charAt(i))))
                                                replacementStrBuilder.append(' ');
                                            else
                                                replacementStrBuilder.append('_');
                                        }

                                        portion.setText(replacementStrBuilder.toString());
                                    }

                                    // The saved copy sits in portionsFormat at the same index as
                                    // the text; the portion's own format is then overwritten with
                                    // its effective values, so what it would inherit is set on it
                                    // directly.
                                    portionsFormat.addItem(portion.getFormatImpl().createCopy());

                                    portion.getFormatImpl().applyValues(portion.getFormatImpl().createEffective());

                                    if (portion.hasField())
                                    {
                                        final Field field = (Field)portion.getField();
                                        final ParagraphFormat fPaf = (ParagraphFormat)field.getOwner().getFormatImpl();
                                        // Field paragraph formats are queued in visit order and
                                        // restored first-in first-out, since the restore always
                                        // takes item 0 and removes it.
                                        fieldPfEffData.addItem(fPaf.createCopy());
                                        fPaf.applyValues(fPaf.createEffective());
                                        fPaf.getDefaultPortionFormatImpl().reset();
                                    }
                                }
                            }
                            finally
                            {
                                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portions, IDisposable.class))
                                    ((IDisposable)portions).dispose();
                            }
                            // The paragraph copy is taken before flattening and before the
                            // font-height edit further down, so reassigning it on restore also
                            // undoes that edit.
                            pfEffData.addItem(paragraph.getFormatImpl().createCopy());
                            paragraph.getFormatImpl().applyValues(paragraph.getFormatImpl().createEffective());
                            paragraph.getFormatImpl().getDefaultPortionFormatImpl().reset();
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(paragraphs, IDisposable.class))
                            ((IDisposable)paragraphs).dispose();
                    }

                    // Called both after flattening and after restoring, so the text frame is
                    // invalidated in each state.
                    autoShape.invalidateText();
                }

                // Copies of the original fill and line formats, restored in the finally block
                // whether or not they were replaced.
                FillFormat fillFmt = ((FillFormat)autoShape.getFillFormat()).createCopy();
                LineFormat lineFmt = ((LineFormat)autoShape.getLineFormat()).createCopy();

                IFillFormatEffectiveData fillEff = autoShape.createFillFormatEffective();

                // && binds tighter than ||, so the fill is replaced when a style exists without
                // background fill, when there is no style and the fill type is -1, or when the
                // fill type exceeds 2.
                if (autoShape.getShapeStyle() != null && !autoShape.getUseBackgroundFill() || autoShape.getShapeStyle() == null && autoShape.getFillFormat().getFillType() == -1 || autoShape.getFillFormat().getFillType() > 2)
                {
                    FillFormat eff = new FillFormat(autoShape);
                    // The replacement is built from the effective fill and assigned into the
                    // existing format object rather than swapped in.
                    eff.loadFromEffective(fillEff);
                    ((FillFormat)autoShape.getFillFormat()).assignFrom(eff);
                }

                ILineFormatEffectiveData lineEff = autoShape.createLineFormatEffective();

                // The line is replaced whenever a style exists, or when its fill type is -1 or
                // greater than 2.
                if (autoShape.getShapeStyle() != null || autoShape.getLineFormat().getFillFormat().getFillType() == -1 || autoShape.getLineFormat().getFillFormat().getFillType() > 2)
                {
                    LineFormat eff = new LineFormat(autoShape);
                    eff.updateFromEffective(lineEff);
                    ((LineFormat)autoShape.getLineFormat()).copyValuesFrom(eff);
                }

                ShapeStyle styleCopy = null;
                if (autoShape.getShapeStyle() != null)
                {
                    styleCopy = ((ShapeStyle)autoShape.getShapeStyle()).copy();
                    // The style is absent during the write and is recreated from this copy
                    // afterwards.
                    autoShape.removeShapeStyle();
                }

                try
                {
                    beginWrite();

                    ShapeElement2 sw = new ShapeElement2();

                    if (autoShape.getTextFrame() != null)
                        if (autoShape.getTextFrame().getParagraphs().getCount() > 0)
                            if (autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight() == 11)
                                autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setFontHeight(Float.NaN);

                    // Part names are added to the load context before the shape is written with
                    // the same render context.
                    registerSlidePaths(renderContext.getLoadContext());

                    AutoShapeWriter.write(autoShape, sw, renderContext, null);
                    sw.writeElement("p", getWriter(), "sp");
                    endWrite();

                    // Returning inside try still runs the finally block, so restoration happens
                    // before true is returned; an exception during the write also restores and
                    // then propagates.
                    return true;
                }
                finally
                {
                    if (autoShape.getTextFrame() != null)
                    {
                        int i = 0;
                        int z = 0;
                        Iterator paragraphs = autoShape.getTextFrame().getParagraphs().iterator();
                        try
                        {
                            while (paragraphs.hasNext())
                            {
                                Paragraph paragraph = (Paragraph)paragraphs.next();
                                Iterator portions = paragraph.getPortions().iterator();
                                try
                                {
                                    while (portions.hasNext())
                                    {
                                        Portion portion = (Portion)portions.next();
                                        // z counts portions across all paragraphs, matching the
                                        // order in which text and formats were saved; i counts
                                        // paragraphs.
                                        portion.setText(portionsText.get_Item(z));

                                        portion.getFormatImpl().clear();
                                        portion.getFormatImpl().assign((BasePortionFormat)portionsFormat.get_Item(z));

                                        if (portion.hasField())
                                        {
                                            final Field field = (Field)portion.getField();
                                            final ParagraphFormat fPaf = (ParagraphFormat)field.getOwner().getFormatImpl();
                                            fPaf.reset();
                                            fPaf.assign((IParagraphFormat)fieldPfEffData.get_Item(0));
                                            fieldPfEffData.removeAt(0);
                                        }
                                        z++;
                                    }
                                }
                                finally
                                {
                                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portions, IDisposable.class))
                                        ((IDisposable)portions).dispose();
                                }
                                paragraph.getFormatImpl().reset();
                                paragraph.getFormatImpl().assign((IParagraphFormat)pfEffData.get_Item(i));
                                i++;
                            }
                        }
                        finally
                        {
                            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(paragraphs, IDisposable.class))
                                ((IDisposable)paragraphs).dispose();
                        }

                        autoShape.invalidateText();
                    }

                    ((FillFormat)autoShape.getFillFormat()).assignFrom(fillFmt);
                    ((LineFormat)autoShape.getLineFormat()).copyValuesFrom(lineFmt);

                    if (styleCopy != null)
                    {
                        // The style is recreated and filled from the copy only when one existed;
                        // shapes without a style stay without one.
                        autoShape.createShapeStyle();
                        ((ShapeStyle)autoShape.getShapeStyle()).copyFrom(styleCopy);
                    }
                }
            }
        }

        // Reached only for shapes that aren't auto shapes, since the auto-shape branch returns or
        // throws.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, Table.class) || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, SmartArt.class))
        {
            beginWrite();

            GraphicFrame2 sw = new GraphicFrame2();

            registerSlidePaths(renderContext.getLoadContext());

            // The Table and SmartArt checks run separately; each sets the graphic data URI for its
            // kind before its writer fills the frame.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, Table.class))
            {
                sw.getGraphicData().getValueAttribute().setValue("http://schemas.openxmlformats.org/drawingml/2006/table");
                TableWriter.write((Table)shape, sw, renderContext.getLoadContext());
            }

            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, SmartArt.class))
            {
                sw.getGraphicData().getValueAttribute().setValue("http://schemas.openxmlformats.org/drawingml/2006/diagram");
                SmartArtLoader.saveSmartArt((SmartArt)shape, sw, renderContext);
                sw.getIdentifier().getValueAttribute().setValue(shape.getUniqueId());
            }

            sw.writeElement("p", getWriter(), "E2oFrame");
            endWrite();

            return true;
        }

        // Any other shape type writes nothing and returns false.
        return false;
    }

    private void registerSlidePaths(ChartLoadContext context)
    {
        Iterator masters = context.getPresentation().getMasters().iterator();
        try
        {
            while (masters.hasNext())
            {
                MasterSlide slide = (MasterSlide)masters.next();
                // Slides already in the name map keep their path; new ones take the next index
                // from the context, e.g. an index of 2 gives /ppt/slideMasters/slideMaster2.xml.
                if (!context.getSlideNames().containsKey(slide))
                    context.getSlideNames().addItem(slide, StringHelper.concat("/ppt/slideMasters/slideMaster", IntegerParser.toString(context.getNextMasterIndex()), ".xml"));
            }
        }
        finally
        {
            // An iterator is disposed only when it implements IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(masters, IDisposable.class))
                ((IDisposable)masters).dispose();
        }

        // Layouts and slides follow the same rule, each kind with its own counter.
        Iterator layouts = context.getPresentation().getLayoutSlides().iterator();
        try
        {
            while (layouts.hasNext())
            {
                LayoutSlide slide = (LayoutSlide)layouts.next();
                if (!context.getSlideNames().containsKey(slide))
                    context.getSlideNames().addItem(slide, StringHelper.concat("/ppt/slideLayouts/slideLayout", IntegerParser.toString(context.getNextLayoutIndex()), ".xml"));
            }
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(layouts, IDisposable.class))
                ((IDisposable)layouts).dispose();
        }

        Iterator slides = context.getPresentation().getSlides().iterator();
        try
        {
            while (slides.hasNext())
            {
                Slide slide = (Slide)slides.next();
                if (!context.getSlideNames().containsKey(slide))
                    context.getSlideNames().addItem(slide, StringHelper.concat("/ppt/slides/slide", IntegerParser.toString(context.getNextSlideIndex()), ".xml"));
            }
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(slides, IDisposable.class))
                ((IDisposable)slides).dispose();
        }
    }

    /**
     * createShapeWriter switches on a content type's position in this list, so the order matters.
     */
    private static final NameIndex drawingContentTypes = new NameIndex("application/vnd.ms-office.DrsShape+xml", "application/vnd.ms-office.DrsE2oDoc+xml", "application/vnd.ms-office.DrsConnector+xml", "application/vnd.ms-office.DrsPicture+xml", "application/vnd.ms-office.DrsInk+xml");
}
