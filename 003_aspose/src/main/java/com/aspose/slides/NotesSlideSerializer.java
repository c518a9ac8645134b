package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideXml;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads a notes slide part ("notes" element) into a notes slide and writes a notes slide back
 * into its part: the common slide data, the colour map override and the override theme.
 */
class NotesSlideSerializer extends SlideElementBase2
{
    public NotesSlideSerializer(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    public NotesSlideSerializer(Part part, ChartLoadContext context, IBaseSlide slide)
    {
        super(part, context, slide);
    }

    /**
     * Reads every notes element of the part into the notes slide; the colour map override and the
     * override theme are read before the shapes, so the shapes read colours through them.
     */
    final void readNotesSlide(INotesSlide notesSlide)
    {
        beginRead();
        while (getReader().read())
        {
            if (getReader().getNodeType() == XmlNodeType.Element && "notes".equals(getReader().getLocalName()))
            {
                SlideXml notes = new SlideXml(getReader());
                ColorMappingHelper.readThemeClrMap(notesSlide.getThemeManager(), notes.getClrMapOvr());
                ThemeOverrideHelper.loadOverrideTheme(notesSlide.getThemeManager(), getReadContext());
                SlideBackgroundLoader.readCommonSlideData(notesSlide, notes.getCSld(), getReadContext());
            }
        }
        endRead();
    }

    /**
     * Writes the notes slide as the notes element of the part. The slide is mapped to its part
     * before the shapes are written.
     */
    final void writeNotes(INotesSlide notesSlide)
    {
        beginWrite();
        SlideXml notes = new SlideXml();
        getSaveContext().getSlideParts().addItem(notesSlide, getPart());
        writeShapes(notesSlide.getShapes(), getWriteContext());
        SlideBackgroundLoader.writeCommonSlideData(notesSlide, notes.getCSld(), getWriteContext());
        ColorMappingHelper.readOverride(((BaseThemeManager) notesSlide.getThemeManager()).getColorMapping(), notes.createClrMapOvr());
        ThemeOverrideHelper.applyOverrideTheme(notesSlide.getThemeManager(), getPart().getRelationships(), getSaveContext());
        notes.writeTo(null, getWriter(), "notes");
        endWrite();
    }
}
