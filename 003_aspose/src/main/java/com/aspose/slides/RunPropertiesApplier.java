/*
 * Writes a TextRunProperties into an ODF run properties element, emitting only what differs from a
 * new TextRunProperties, so default values add no settings. The element comes from the supplied
 * delegate, which is invoked once after both arguments pass the null checks.
 */
package com.aspose.slides;

class RunPropertiesApplier
{
    public static void applyRunProperties(TextRunProperties runProperties, com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.RunProperties3> addDelegate, ChartLoadContext context)
    {
        if (runProperties == null)
        {
            // Both arguments are checked before the delegate runs, so a null argument means no
            // element is created.
            throw new com.aspose.slides.exceptions.ArgumentNullException("runProperties");
        }
        else if (addDelegate == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("addDelegate");
        }

        // Defaults come from a fresh instance: false for the flags, underline type 1 and spacing
        // 3, as set by its constructor.
        TextRunProperties defaultProperties = new com.aspose.slides.TextRunProperties();
        com.aspose.slides.internal.odf.RunProperties3 properties = addDelegate.invoke();

        if (runProperties.isStrike() != defaultProperties.isStrike())
        {
            properties.setAlignment(OnOffConverter.toOnOff(runProperties.isStrike()));
        }

        // The byte list is written whenever it has a value, without comparing it to the default.
        if (runProperties.getData().hasValue())
        {
            com.aspose.slides.internal.odf.MathBreakValue breakSettings = new com.aspose.slides.internal.odf.MathBreakValue();
            breakSettings.setAlignment(runProperties.getData().get());
            properties.setBreakSetting(breakSettings);
        }

        if (runProperties.isBold() != defaultProperties.isBold())
        {
            properties.setLiteral(OnOffConverter.toOnOff(runProperties.isBold()));
        }

        if (runProperties.isItalic() != defaultProperties.isItalic())
        {
            properties.setNoProof(new com.aspose.slides.internal.odf.NamedElement("", OnOffConverter.toOnOff(runProperties.isItalic())));
        }

        if (runProperties.getUnderlineType() != defaultProperties.getUnderlineType())
        {
            com.aspose.slides.internal.odf.ScriptElement scriptAlignment = new com.aspose.slides.internal.odf.ScriptElement();
            // Underline type and spacing go through UnitConverter before being stored; for
            // example, a spacing of 3 equals the default and is skipped.
            scriptAlignment.setValue(UnitConverter.toScript(runProperties.getUnderlineType()));
            properties.setScript(scriptAlignment);
        }

        if (runProperties.getSpacing() != defaultProperties.getSpacing())
        {
            com.aspose.slides.internal.odf.StyleValue spacing = new com.aspose.slides.internal.odf.StyleValue();
            spacing.setValue(UnitConverter.toStyle(runProperties.getSpacing()));
            properties.setStyle(spacing);
        }
    }
}
