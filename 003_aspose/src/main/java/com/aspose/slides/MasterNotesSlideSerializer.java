package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DefaultTextStyle;
import com.aspose.slides.internal.odf.SlideMaster3;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads the notes master part ("notesMaster" element) into the notes master slide and writes the
 * notes master back into its part: the common slide data, the colour map, the notes text style
 * and the theme.
 */
class MasterNotesSlideSerializer extends SlideElementBase2
{
    public MasterNotesSlideSerializer(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    public MasterNotesSlideSerializer(Part part, ChartLoadContext context, IBaseSlide slide)
    {
        super(part, context, slide);
    }

    /**
     * Reads the part as the presentation's notes master: a fresh notes master replaces any
     * previous one, and is registered under the part name so that notes slides can find it.
     */
    final void read(IPresentation presentation)
    {
        IMasterNotesSlide masterNotesSlide = presentation.getMasterNotesSlideManager().setDefaultMasterNotesSlide();
        readNotesMaster(masterNotesSlide);
        getLoadContext().getSlidesByName().addItem(getPart().getPartName(), masterNotesSlide);
    }

    /**
     * Reads every notesMaster element of the part into the notes master; its theme is loaded
     * last.
     */
    final void readNotesMaster(IMasterNotesSlide masterNotesSlide)
    {
        beginRead();
        while (getReader().read())
        {
            if (getReader().getNodeType() == XmlNodeType.Element && "notesMaster".equals(getReader().getLocalName()))
            {
                SlideMaster3 notesMaster = new SlideMaster3(getReader());
                SlideBackgroundLoader.readCommonSlideData(masterNotesSlide, notesMaster.getCommonSlideData(), getReadContext());
                ColorMappingHelper.readColorMap(masterNotesSlide.getThemeManager(), notesMaster.getColorMap());
                TextListStyleApplier.applyTextListStyle(((MasterNotesSlide) masterNotesSlide).getNotesStyle(), notesMaster.getNotesStyle(), getLoadContext());
                ((MasterNotesSlide) masterNotesSlide).getHeaderFooterHolder().setHeaderFooter(notesMaster.getHeaderFooter());
                readTheme(masterNotesSlide.getThemeManager());
            }
        }
        endRead();
    }

    /**
     * Writes the notes master as the notesMaster element of the part. The notes style element is
     * created only when the style has something to write.
     */
    final void writeNotesMaster(IMasterNotesSlide masterNotesSlide)
    {
        beginWrite();
        final SlideMaster3 notesMaster = new SlideMaster3();
        getSaveContext().getSlideParts().addItem(masterNotesSlide, getPart());
        writeShapes(masterNotesSlide.getShapes(), getWriteContext());
        SlideBackgroundLoader.writeCommonSlideData(masterNotesSlide, notesMaster.getCommonSlideData(), getWriteContext());
        ColorMappingHelper.writeColorMap(masterNotesSlide.getThemeManager(), notesMaster.getColorMap());
        notesMaster.setHeaderFooter(((MasterNotesSlide) masterNotesSlide).getHeaderFooterHolder().getHeaderFooter());
        TextListStyleApplier.applyLazyTextListStyle(((MasterNotesSlide) masterNotesSlide).getNotesStyle(), new Func<DefaultTextStyle>()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(notesMaster) + "SlideMaster3.createNotesStyle()";
            }

            @Override
            public DefaultTextStyle invoke()
            {
                return notesMaster.createNotesStyle();
            }
        }, getSaveContext());
        notesMaster.writeTo(null, getWriter(), "notesMaster");
        endWrite();
    }
}
