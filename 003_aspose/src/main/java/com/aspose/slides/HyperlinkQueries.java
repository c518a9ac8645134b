/*
 * Walks the shape trees in two modes, chosen by the constructor: one slide, or every master,
 * layout, slide and notes slide of the presentation. The walk collects each shape that holds a
 * wanted hyperlink, then goes into group shapes recursively and into the portion formats of auto
 * shapes that have a text frame. The two public queries differ only in whether mouse-over links
 * count.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Finds the hyperlink containers (shapes and the formats of text portions) of one slide, or of
 * every master, layout, slide and notes slide of a presentation, in the order they are held.
 */
final class HyperlinkQueries
{
    /**
     * Exactly one of these two fields is non-null; collect tests the slide to pick the mode.
     */
    private final Presentation presentation;
    private final IBaseSlide slide;

    /**
     * Queries over all slides of the presentation.
     */
    HyperlinkQueries(Presentation presentation)
    {
        this.presentation = presentation;
        this.slide = null;
    }

    /**
     * Queries over one slide.
     */
    HyperlinkQueries(IBaseSlide slide)
    {
        this.presentation = null;
        this.slide = slide;
    }

    /**
     * The containers that have a click hyperlink.
     */
    List<IHyperlinkContainer> getHyperlinkClicks()
    {
        // Mouse-over links are not counted here, so a container with only a mouse-over link is
        // left out.
        return collect(true, false);
    }

    /**
     * The containers that have a click or a mouse-over hyperlink.
     */
    List<IHyperlinkContainer> getAnyHyperlinks()
    {
        return collect(true, true);
    }

    private List<IHyperlinkContainer> collect(boolean click, boolean mouseOver)
    {
        List<IHyperlinkContainer> result = new List<IHyperlinkContainer>();
        // In slide mode, the presentation field is null and is never read.
        if (slide != null)
        {
            addShapes(slide.getShapes(), click, mouseOver, result);
            return result;
        }
        // Results come in this order: masters, then layouts, then each slide followed at once by
        // its notes slide.
        for (int i = 0; i < presentation.getMasters().size(); i++)
            addShapes(presentation.getMasters().get_Item(i).getShapes(), click, mouseOver, result);
        for (int i = 0; i < presentation.getLayoutSlides().size(); i++)
            addShapes(presentation.getLayoutSlides().get_Item(i).getShapes(), click, mouseOver, result);
        for (int i = 0; i < presentation.getSlides().size(); i++)
        {
            ISlide current = presentation.getSlides().get_Item(i);
            addShapes(current.getShapes(), click, mouseOver, result);
            INotesSlideManager notes = current.getNotesSlideManager();
            // A slide without a notes slide is skipped; none is created here.
            if (notes != null && notes.getNotesSlide() != null)
                addShapes(notes.getNotesSlide().getShapes(), click, mouseOver, result);
        }
        return result;
    }

    private static void addShapes(IShapeCollection shapes, boolean click, boolean mouseOver, List<IHyperlinkContainer> result)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            IShape shape = shapes.get_Item(i);
            // A group is tested itself before its members, so a linked group comes before the
            // linked shapes inside it.
            add(shape, click, mouseOver, result);
            // Only auto shapes with a text frame have their portions searched; the members of a
            // group are reached by this recursion.
            if (shape instanceof GroupShape)
                addShapes(((GroupShape) shape).getShapes(), click, mouseOver, result);
            else if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null)
                addText(((IAutoShape) shape).getTextFrame(), click, mouseOver, result);
        }
    }

    private static void addText(ITextFrame textFrame, boolean click, boolean mouseOver, List<IHyperlinkContainer> result)
    {
        IParagraphCollection paragraphs = textFrame.getParagraphs();
        for (int i = 0; i < paragraphs.getCount(); i++)
        {
            IPortionCollection portions = paragraphs.get_Item(i).getPortions();
            for (int j = 0; j < portions.getCount(); j++)
            {
                IPortionFormat format = portions.get_Item(j).getPortionFormat();
                // Portion formats that are not hyperlink containers are skipped.
                if (format instanceof IHyperlinkContainer)
                    add((IHyperlinkContainer) format, click, mouseOver, result);
            }
        }
    }

    private static void add(IHyperlinkContainer container, boolean click, boolean mouseOver, List<IHyperlinkContainer> result)
    {
        // Each container is added at most once, even when it has both a click and a mouse-over
        // link.
        if ((click && container.getHyperlinkClick() != null) || (mouseOver && container.getHyperlinkMouseOver() != null))
            result.addItem(container);
    }
}
