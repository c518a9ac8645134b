package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.PartSerializer;

/**
 * Base of the serializers that read or write one XML part of a presentation package (chart parts,
 * themes, comment authors, tags, view properties, drawings ...). An instance is made with the
 * load-side registry to read its part (beginRead, getReader, endRead) or with the save-side
 * context to write it (beginWrite, getWriter, endWrite); it handles its part once.
 */
abstract class ChartElementBase extends PartSerializer
{
    private final ResourceRegistry registry;
    private final ChartLoadContext saveContext;

    /**
     * A serializer that reads the part while a presentation is loaded.
     */
    protected ChartElementBase(Part part, ResourceRegistry registry)
    {
        super(part, registry);
        this.registry = registry;
        this.saveContext = null;
    }

    /**
     * A serializer that writes the part while a presentation is saved.
     */
    protected ChartElementBase(Part part, ChartLoadContext saveContext)
    {
        super(part, saveContext);
        this.registry = null;
        this.saveContext = saveContext;
    }

    /**
     * The load-side registry; null in a serializer made for saving.
     */
    protected final ResourceRegistry getRegistry()
    {
        return registry;
    }

    /**
     * The save-side context; null in a serializer made for loading.
     */
    protected final ChartLoadContext getSaveContext()
    {
        return saveContext;
    }

    /**
     * Opens the part for reading; getReader then walks its XML.
     */
    protected final void beginRead()
    {
        emit();
    }

    /**
     * Marks the part as loaded.
     */
    protected final void endRead()
    {
        finish();
    }

    /**
     * Starts writing the part; getWriter then takes its XML.
     */
    protected final void beginWrite()
    {
        beginSave();
    }

    /**
     * Flushes the written XML into the part.
     */
    protected final void endWrite()
    {
        endSave();
    }
}
