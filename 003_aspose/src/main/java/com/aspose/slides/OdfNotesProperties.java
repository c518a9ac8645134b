package com.aspose.slides;

import com.aspose.slides.internal.odf.OdfNotesStyle;

/**
 * What a notes master keeps for ODF presentations: the notes page style and which of the
 * header, footer, date-time and page number the notes pages display.
 */
final class OdfNotesProperties
{
    private OdfNotesStyle notesStyle;

    /**
     * Created once with no setter, so callers change this same object.
     */
    private final HeaderFooterSettings displaySettings = new HeaderFooterSettings();

    final void setNotesStyle(OdfNotesStyle value)
    {
        notesStyle = value;
    }

    final HeaderFooterSettings getDisplaySettings()
    {
        return displaySettings;
    }
}
