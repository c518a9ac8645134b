/*
 * Moves format-scheme styles between a FormatSchemeDefinition and an IFormatScheme in both
 * directions: applyFormatDefinition loads the fill, line, effect and background-fill lists into
 * the scheme, and the export methods write the scheme's four style collections back into the
 * definition's lists. Both directions visit the four lists in the same order and copy the name
 * last.
 */
package com.aspose.slides;

import com.aspose.slides.odf.EffectProperties2;
import com.aspose.slides.odf.FormatSchemeDefinition;
import com.aspose.slides.odf.LineProperties;

class FormatSchemeApplier
{
    /**
     * The scheme must be a FormatScheme whose collections are the concrete collection types, since
     * every style collection and the name setter are reached through casts. A null definition
     * leaves the scheme unchanged.
     */
    public static void applyFormatDefinition(IFormatScheme fmt,
                                      FormatSchemeDefinition formatDefinition, BulletOptions bulletOptions)
    {
        if (formatDefinition == null)
            return;

        // Each item gets a fresh entry from addEmpty that the converter then fills, so items are
        // appended after whatever the collections already hold; nothing here clears them first.
        for (com.aspose.slides.odf.StyleAttribute fill : formatDefinition.getFillStyleList().getItems())
            FillFormatConverter.load(((FillFormatCollection)fmt.getFillStyles()).addEmpty(), fill, bulletOptions);
        for (LineProperties line : formatDefinition.getLineStyleList().getItems())
            LineFormatConverter.load(((LineFormatCollection)fmt.getLineStyles()).addEmpty(), line);
        for (EffectProperties2 effect : formatDefinition.getEffectStyleList().getItems())
            EffectStyleConverter.load(((EffectStyleCollection)fmt.getEffectStyles()).addEmpty(), effect, bulletOptions);
        for (com.aspose.slides.odf.StyleAttribute fill : formatDefinition.getBackgroundFillStyleList().getItems())
            FillFormatConverter.load(((FillFormatCollection)fmt.getBackgroundFillStyles()).addEmpty(), fill, bulletOptions);
        ((FormatScheme)fmt).setName(formatDefinition.getName());
    }

    /**
     * Unlike the apply direction there is no null check here, so both the scheme and the
     * definition must be non-null.
     */
    public static void exportFormatDefinition(IFormatScheme fmt,
                                      FormatSchemeDefinition formatDefinition, BulletOptionsBuilder bulletOptionsBuilder)
    {
        for (IFillFormat fillFormat : fmt.getFillStyles())
            FillFormatConverter.save(fillFormat, formatDefinition.getFillStyleList().
                getItemList(), bulletOptionsBuilder);

        for (ILineFormat lineFormat : fmt.getLineStyles())
            LineFormatConverter.save(lineFormat, formatDefinition.getLineStyleList().
                getItemList());

        for (IEffectStyle effectStyle : fmt.getEffectStyles())
            EffectStyleConverter.save(effectStyle, formatDefinition.getEffectStyleList().
                getItemList(), bulletOptionsBuilder);

        for (IFillFormat fillFormat : fmt.getBackgroundFillStyles())
            FillFormatConverter.save(fillFormat, formatDefinition.getBackgroundFillStyleList().
                getItemList(), bulletOptionsBuilder);

        formatDefinition.setName(((FormatScheme)fmt).getName());
    }

    public static void exportFormatDefinitionSection(
        IFormatScheme fmt, FormatSchemeDefinition.Section formatSection, BulletOptionsBuilder bulletOptionsBuilder)
    {
        // A null scheme writes nothing; the section itself is not checked.
        if (fmt == null)
            return;
        exportFormatDefinition(fmt, formatSection.getDefinition(),
            bulletOptionsBuilder);
    }
}
