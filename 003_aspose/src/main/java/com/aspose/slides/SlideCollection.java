package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The slides of a presentation, in show order.
 */
public final class SlideCollection implements ISlideCollection, ParentComponent
{
    private final Presentation presentation;
    private final List<ISlide> slides = new List<ISlide>();

    SlideCollection(Presentation presentation)
    {
        this.presentation = presentation;
    }

    public ParentComponent getParent_Immediate()
    {
        return presentation;
    }

    public int size()
    {
        return slides.size();
    }

    public ISlide get_Item(int index)
    {
        return slides.get_Item(index);
    }

    public IGenericEnumerator<ISlide> iterator()
    {
        return slides.iterator();
    }

    /**
     * The position of the slide, or -1 when it is not in the collection.
     */
    public int indexOf(ISlide slide)
    {
        return slides.indexOf(slide);
    }

    public ISlide[] toArray()
    {
        return slides.toArray(new ISlide[0]);
    }

    /**
     * Appends a new empty slide laid out on the given layout.
     */
    public ISlide addEmptySlide(ILayoutSlide layout)
    {
        return insertEmptySlide(slides.size(), layout);
    }

    /**
     * Inserts a new empty slide laid out on the given layout at the position; it gets the layout's
     * placeholders (header and footer ones only while their flags are on).
     */
    public ISlide insertEmptySlide(int index, ILayoutSlide layout)
    {
        if (layout == null)
        {
            throw new ArgumentNullException("layout");
        }
        Slide slide = new Slide(this);
        slide.setLayoutSlide(layout);
        slide.setSlideId(presentation.getIdManager().nextSlideId());
        slides.insertItem(index, slide);
        ((HeaderFooterManager) presentation.getHeaderFooterManager()).copyPlaceholders(slide, (BaseSlide) layout);
        return slide;
    }

    /**
     * Appends a copy of the slide. A slide of another presentation is laid out on the copy of its
     * layout in this presentation's copy of its master, which is made when this presentation has
     * none.
     */
    public ISlide addClone(ISlide sourceSlide)
    {
        ILayoutSlide layout = sourceSlide.getLayoutSlide();
        if (layout != null && layout.getMasterSlide() != null)
        {
            MasterSlide sourceMaster = (MasterSlide) layout.getMasterSlide();
            MasterSlide master = (MasterSlide) ((MasterSlideCollection) presentation.getMasters()).getOrCloneMaster(sourceMaster, true);
            if (master != sourceMaster)
            {
                // The copied master holds copies of the source layouts in the same order.
                for (int i = 0; i < sourceMaster.getLayoutSlides().size(); i++)
                {
                    if (sourceMaster.getLayoutSlides().get_Item(i) == layout)
                    {
                        layout = master.getLayoutSlides().get_Item(i);
                        break;
                    }
                }
            }
        }
        return SlideCopyUtil.copySlide(presentation, layout, sourceSlide);
    }

    /**
     * Inserts a copy of the slide at the position, made as addClone makes it.
     */
    public ISlide insertClone(int index, ISlide sourceSlide)
    {
        ISlide clone = addClone(sourceSlide);
        reorderInternal(index, clone);
        return clone;
    }

    /**
     * Appends a new slide with no layout yet, for a reader to fill.
     */
    final Slide addSlide()
    {
        Slide slide = new Slide(this);
        slides.addItem(slide);
        return slide;
    }

    /**
     * Appends a slide made for this collection; a slide without an id gets a new one.
     */
    final void addSlide(Slide slide)
    {
        if (slide.getSlideId() == 0)
        {
            slide.setSlideId(presentation.getIdManager().nextSlideId());
        }
        else
        {
            presentation.getIdManager().reserveSlideId(slide.getSlideId());
        }
        slides.addItem(slide);
    }

    /**
     * Takes a slide of this collection that a reader or a copy has just filled into the
     * presentation: its shapes get their presentation-wide unique ids.
     */
    final void attach(Slide slide)
    {
        registerShapes(slide.getShapes());
    }

    /**
     * Gives every shape of the collection, group members included, its presentation-wide unique
     * id, so that ids handed out later do not repeat them.
     */
    final void registerShapes(IShapeCollection shapes)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            IShape shape = shapes.get_Item(i);
            shape.getUniqueId();
            if (shape instanceof IGroupShape)
            {
                registerShapes(((IGroupShape) shape).getShapes());
            }
        }
    }

    /**
     * Moves a slide of this collection to the given position.
     */
    final void reorderInternal(int index, ISlide slide)
    {
        if (slides.removeItem(slide))
        {
            slides.insertItem(index, slide);
        }
    }

    /**
     * Removes the slide; a section that starts at it starts at its next slide afterwards.
     */
    public void remove(ISlide slide)
    {
        int index = slides.indexOf(slide);
        if (index >= 0)
        {
            removeAt(index);
        }
    }

    public void removeAt(int index)
    {
        presentation.getSections().removeSectionStartingAt(slides.get_Item(index));
        slides.removeAt(index);
    }

    /**
     * Adds the pages of a PDF document at the end, one slide a page, with the texts of each page
     * in text boxes at their places; the slide size becomes the size of the first page.
     *
     * @param pdfStream The PDF document.
     * @return The added slides.
     */
    public ISlide[] addFromPdf(java.io.InputStream pdfStream)
    {
        return SlideImporter.importSlides(presentation, new com.aspose.slides.internal.pages.PageDocument(
                com.aspose.slides.internal.io.SeekableStream.fromJava(pdfStream)));
    }
}
