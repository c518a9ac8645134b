package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.ThemeRelType;

/**
 * Base of the serializers of the slide parts of a package (slides, layouts, masters, notes and
 * handout masters). Made with the load-side registry it reads its part; made with the save-side
 * context and the slide it writes the slide into its part. Besides the part reader and writer of
 * ChartElementBase it gives the per-slide contexts: the read context (components by name,
 * placeholders, connectors of the slide being read) and the write context (shape ids and
 * component numbers of the slide being written).
 */
abstract class SlideElementBase2 extends ChartElementBase
{
    private final IBaseSlide slide;
    private ControlContext2 readContext;
    private SlideRenderContext2 writeContext;

    /**
     * A serializer that reads the slide part while a presentation is loaded.
     */
    protected SlideElementBase2(Part part, ResourceRegistry registry)
    {
        super(part, registry);
        this.slide = null;
    }

    /**
     * A serializer that writes the given slide into the part while a presentation is saved.
     */
    protected SlideElementBase2(Part part, ChartLoadContext saveContext, IBaseSlide slide)
    {
        super(part, saveContext);
        this.slide = slide;
    }

    /**
     * The load-side registry; null in a serializer made for saving.
     */
    protected final ResourceRegistry getLoadContext()
    {
        return getRegistry();
    }

    /**
     * The read context of the slide of this part, made on first use.
     */
    protected final ControlContext2 getReadContext()
    {
        if (readContext == null)
        {
            readContext = new ControlContext2(getRegistry(), getPart());
        }
        return readContext;
    }

    /**
     * The write context of the slide written into this part, made on first use.
     */
    protected final SlideRenderContext2 getWriteContext()
    {
        if (writeContext == null)
        {
            writeContext = new SlideRenderContext2(slide, getSaveContext(), getPart());
        }
        return writeContext;
    }

    /**
     * Registers every shape of the collection, the shapes inside groups included, in the write
     * context under the id it is written with, so that the timeline and the media references
     * written later find the ids of their target shapes.
     */
    protected final void writeShapes(IShapeCollection shapes, SlideRenderContext2 context)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            IShape shape = shapes.get_Item(i);
            context.registerShapeId(shape, ((Shape) shape).getShapeIdRaw());
            if (shape instanceof IGroupShape)
            {
                writeShapes(((IGroupShape) shape).getShapes(), context);
            }
        }
    }

    /**
     * Loads the theme that the part refers to (its first theme relationship) into the theme
     * manager of the master; a theme part already loaded for another master is shared. Nothing is
     * loaded when the part refers to no theme.
     */
    protected final void readTheme(IMasterThemeManager themeManager)
    {
        Relationship[] themes = getPart().getRelationships().getByType(ThemeRelType.THEME);
        if (themes.length > 0)
        {
            new MasterThemeSerializer(themes[0].getTargetPart(), getRegistry()).loadOverrideTheme(themeManager);
        }
    }
}
