/*
 * Holds the state shared while one slide is written: the write and export contexts, the slide's
 * element, a shape id counter with the ids given to shapes, ids for slide components, the part
 * being written and a list of output lines. registerShapeId keeps the counter above each
 * registered id, so later nextShapeId calls move past it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.RelationshipCollection;

class SlideRenderContext2
{
    private ChartLoadContext writeContext;
    private Part exportContext;

    private SlideElementBase slideElement;

    /**
     * Starts at 1, so the first generated id is 1 unless a registered id has already moved the
     * counter.
     */
    private long nextId = 1;
    private final Dictionary<IShape, Long> shapeIds;

    private Part activeContext;


    private Dictionary<ISlideComponent, Integer> componentIds;


    private List<String> outputLines = new List<String>();


    SlideRenderContext2(IBaseSlide slide, ChartLoadContext writeContext, Part exportContext)
    {
        this.writeContext = writeContext;
        this.exportContext = exportContext;
        this.slideElement = ((BaseSlide)slide).getSlideElement();

        shapeIds = new Dictionary<IShape, Long>();
        componentIds = new Dictionary<ISlideComponent, Integer>();
    }

    /**
     * The render context that the text of autofit shapes is laid out in while the slide is
     * written; null when their text is written as it stands.
     */
    private SlideRenderContext autofitContext;

    final SlideRenderContext getAutofitContext()
    {
        return autofitContext;
    }

    public final ChartLoadContext getWriteContext()
    {
        return writeContext;
    }


    public final Part getExportContext()
    {
        return exportContext;
    }


    public final RelationshipCollection getPresentationModel()
    {
        return exportContext.getRelationships();
    }


    final long nextShapeId()
    {
        return nextId++;
    }


    final void registerShapeId(IShape shape, long id)
    {
        shapeIds.addItem(shape, id);
        // ids are compared as unsigned 32-bit values
        if ((nextId & 0xffffffffL) <= (id & 0xffffffffL))
        {
            // For example, with nextId 5, registering 9 sets nextId to 10, while registering 3
            // leaves it at 5; registering 0xFFFFFFFF wraps it to 0.
            nextId = (id & 0xffffffffL) + 1 & 0xffffffffL;
        }
    }



    final Dictionary<IShape, Long> getShapeIds()
    {
        return shapeIds;
    }


    final Dictionary<ISlideComponent, Integer> getComponentIds()
    {
        return componentIds;
    }


    final int registerComponent(ISlideComponent component)
    {
        // Numbers come from the write context, not from a counter kept in this class.
        int id = getWriteContext().nextAnnotationNumber();
        componentIds.addItem(component, id);
        return id;
    }


    final Part getActiveContext()
    {
        return activeContext;
    }


    final void setActiveContext(Part newContext)
    {
        activeContext = newContext;
    }


    /**
     * Returns the live list, so callers append to it directly.
     */
    final List<String> getOutputLines()
    {
        return outputLines;
    }
}
