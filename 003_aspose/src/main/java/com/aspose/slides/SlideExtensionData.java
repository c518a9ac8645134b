package com.aspose.slides;

import com.aspose.slides.internal.encryption.Chart3DHelper;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordType11008;
import com.aspose.slides.internal.encryption.RecordType12006;
import com.aspose.slides.internal.encryption.RecordType12007;
import com.aspose.slides.internal.encryption.RecordType12010;
import com.aspose.slides.internal.encryption.RecordType4018;
import com.aspose.slides.internal.encryption.RecordType61764;

/**
 * The binary-format data of a slide that the object model has no place for: the records of the
 * slide's "___PPT10" and "___PPT12" program tags, kept as read so that they can be written back.
 */
final class SlideExtensionData
{
    private RecordType4018[] textMasterStyles;
    private RecordType12006 linkedSlide;
    private RecordType12007[] linkedShapes;
    private RecordType12010 slideFlags;
    private Record slideTime;
    private RecordType11008 hashCode;
    private RecordType61764 extTimeNodes;
    private Chart3DHelper headerFooterDefaults;

    /**
     * The extended text master style atoms of the "___PPT10" tag, or null when none were read.
     */
    final RecordType4018[] getTextMasterStyles()
    {
        return textMasterStyles;
    }

    final void setTextMasterStyles(RecordType4018[] value)
    {
        textMasterStyles = value;
    }

    final void setLinkedSlide(RecordType12006 value)
    {
        linkedSlide = value;
    }

    final void setLinkedShapes(RecordType12007[] value)
    {
        linkedShapes = value;
    }

    final void setSlideFlags(RecordType12010 value)
    {
        slideFlags = value;
    }

    final void setSlideTime(Record value)
    {
        slideTime = value;
    }

    final void setHashCode(RecordType11008 value)
    {
        hashCode = value;
    }

    final void setExtTimeNodes(RecordType61764 value)
    {
        extTimeNodes = value;
    }

    /**
     * The header/footer defaults atom of the "___PPT12" tag, or null when the slide had none.
     */
    final Chart3DHelper getHeaderFooterDefaults()
    {
        return headerFooterDefaults;
    }

    final void setHeaderFooterDefaults(Chart3DHelper value)
    {
        headerFooterDefaults = value;
    }
}
