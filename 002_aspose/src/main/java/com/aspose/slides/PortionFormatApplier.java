/*
 * Copies text formatting from a shape property container onto a portion format. It reads line,
 * fill and effect formats first, then font height, spacing, style flags and a Latin font from
 * numbered property records. When castAs yields null for a record, that setting is left as it was,
 * except font height, which falls back to 36.
 */
package com.aspose.slides;

import com.aspose.slides.records.AccessFlags;
import com.aspose.slides.records.FontFamilyProperty;
import com.aspose.slides.records.FontHeightProperty;
import com.aspose.slides.records.RecordCollection;
import com.aspose.slides.records.ShapeContainer3;
import com.aspose.slides.records.SpacingProperty;

class PortionFormatApplier
{
    static void applyTextFormat(IPortionFormat pf, ShapeContainer3 prop3, ShapeContext2 shCtx)
    {
        PptLineFormatConverter.readLineFormat(pf.getLineFormat(), prop3, shCtx, (byte) -1, false);
        PptFillFormatConverter.readFillFormat((FillFormat) pf.getFillFormat(), prop3, shCtx);
        PptEffectFormatConverter.readEffectFormat(pf.getEffectFormat(), prop3, shCtx);
        RecordCollection properties = prop3.getProperties().getRecords();
        FontHeightProperty fontSize = com.aspose.slides.ms.lang.TypeConverter.castAs(properties.getRecord(195), FontHeightProperty.class);
        if (fontSize != null)
        {
            pf.setFontHeight(fontSize.getHeight().floatValue());
        }
        else
        {
            pf.setFontHeight(36f);
        }
        SpacingProperty spcPct = com.aspose.slides.ms.lang.TypeConverter.castAs(properties.getRecord(196), SpacingProperty.class);
        if (spcPct != null)
        {
            // The stored sign is inverted, so a record spacing of 2 becomes -2.
            pf.setSpacing(-spcPct.getSpacing().floatValue());
        }

        AccessFlags efFlags = com.aspose.slides.ms.lang.TypeConverter
            .castAs(properties.getRecord(255), AccessFlags.class);
        if (efFlags != null)
        {
            // Each style is set only when a flag and the flag numbered 16 below it are both set,
            // such as 21 with 5. Otherwise the format keeps its current value; this method never
            // clears a style.
            if (efFlags.isFlag28() && efFlags.isFlag12())
            {
                pf.setKerningMinimalSize(0.1f);
            }

            if (efFlags.isFlag21() && efFlags.isFlag5())
            {
                pf.setFontBold((byte) 1);
            }

            if (efFlags.isFlag20() && efFlags.isFlag4())
            {
                pf.setFontItalic((byte) 1);
            }

            if (efFlags.isFlag19() && efFlags.isFlag3())
            {
                pf.setFontUnderline((byte) 2);
            }

            // No-wrap needs the concrete PortionFormat type and a shape record whose type is 144;
            // any other format implementation skips it.
            if (efFlags.isFlag26() && efFlags.isFlag10() && pf instanceof PortionFormat)
            {
                if (prop3.getShapeRecord().getShapeType() == 144)
                {
                    ((PortionFormat) pf).setNoWrap(true);
                }
            }
        }

        FontFamilyProperty fontFamily = com.aspose.slides.ms.lang.TypeConverter.castAs(properties.getRecord(197), FontFamilyProperty.class);
        if (fontFamily != null)
        {
            FontData ff = new FontData();
            // The name comes from resolving the family's font reference, not from the record
            // directly.
            ff.setFontNameInternal(FontNameResolver.resolve(fontFamily.getFontReference()));
            pf.setLatinFont(ff);
        }
    }
}
