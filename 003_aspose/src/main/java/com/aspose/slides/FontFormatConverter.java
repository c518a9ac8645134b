/*
 * Moves a text portion's font settings in both directions between a portion format and a shape's
 * binary text property bag. readFontFrom reads line, fill and effect formats through the sibling
 * converters. It then reads font height, spacing, style flags and the Latin font name from
 * property ids 195, 196, 255 and 197. writeFontTo does the reverse and adds matching properties to
 * the Container's text properties. Spacing is a multiplier in the bag but an absolute offset on
 * the portion, so each direction converts it using the font height.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.FontHeightProperty;
import com.aspose.slides.internal.encryption.FontNameProperty;
import com.aspose.slides.internal.encryption.FontStyleFlags;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.encryption.SpacingProperty;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.System.FloatChecker;

class FontFormatConverter
{
    /**
     * The shape in ctx must have a text frame, because its 3D format is read without a null check.
     */
    static void readFontFrom(IPortionFormat portionFormat, DrawingWriteContext ctx) {
        ShapeProperties shapeProperties = ctx.getShapeProperties();
        TextFrame textFrame = ctx.getShape().getTextFrame();

        // Line format is read only when the text frame has no 3D format or has one that is not
        // defined.
        if (textFrame.getTextFrameFormat().getThreeDFormat() == null ||
            !((ThreeDFormat) textFrame.getTextFrameFormat().getThreeDFormat()).isDefined(true))
            LineFormatConverter2.readLineFormat(portionFormat.getLineFormat(),(byte) -1, false, ctx);
        FillFormatConverter.readFillFormat((FillFormat) portionFormat.getFillFormat(), ctx);
        EffectFormatConverter.applyEffectList(portionFormat.getEffectFormat(), ctx);

        PropertyBag bullet = shapeProperties.getTextAttributes().getProperties();

        // Height is set before spacing because the spacing conversion below scales by it. Without
        // a height property the portion gets 36.
        FontHeightProperty fontSizeProp = ValueConverter.castTo(bullet.getProperty(195), FontHeightProperty.class);
        if(fontSizeProp != null)
              portionFormat.setFontHeight(fontSizeProp.getValue().toFloat());
        else
            portionFormat.setFontHeight(36);

        SpacingProperty spaceProp = ValueConverter.castTo(bullet.getProperty(196), SpacingProperty.class);
        if(spaceProp != null)
        {
            // A multiplier above 1 becomes a positive offset of height times the excess: height 20
            // and multiplier 1.5 give spacing 10. Below 1 the offset is negative and scales by
            // half the height: height 20 and 0.5 give -(10 × 0.5) = -5. Exactly 1 leaves spacing
            // untouched.
            if (spaceProp.getValue().toFloat() > 1)
                portionFormat.setSpacing(portionFormat.getFontHeight() * (spaceProp.getValue().toFloat() - 1));
            else if (spaceProp.getValue().toFloat() < 1)
                portionFormat.setSpacing(-(portionFormat.getFontHeight() / 2 * (1 - spaceProp.getValue().toFloat())));
        }

        FontStyleFlags fontProps = ValueConverter.castTo(bullet.getProperty(255), FontStyleFlags.class);
        if(fontProps != null)
        {
            // A style is applied only when both its use flag and its value flag are set. A cleared
            // flag never turns a style off, so the portion keeps its earlier values. Kerning maps
            // to a fixed minimal size of 0.1.
            if (fontProps.isUseKerning() && fontProps.isKerning())
                portionFormat.setKerningMinimalSize(0.1f);
            if (fontProps.isUseBold() && fontProps.isBold())
                portionFormat.setFontBold((byte) 1);
            if (fontProps.isUseItalic() && fontProps.isItalic())
                portionFormat.setFontItalic((byte) 1);
            if (fontProps.isUseUnderline() && fontProps.isUnderline())
                portionFormat.setFontUnderline((byte)2);
            // No-wrap is applied only to PortionFormat instances, and only when the shape record's
            // type is 144.
            if (fontProps.isUseNoWrap() && fontProps.isNoWrap() && ValueConverter.isInstanceOf(portionFormat,(PortionFormat.class)))
            {
                if(shapeProperties.getShapeRecord().getShapeType() == 144)
                    ((PortionFormat) portionFormat).setNoWrap(true);
            }
        }

        FontNameProperty latinFontProp = ValueConverter.castTo(bullet.getProperty(197), FontNameProperty.class);
        if (latinFontProp != null)
        {
            String fontName = ShapeExporter.decodeText(latinFontProp.getNameData());
            portionFormat.setLatinFont(new FontData(fontName));
        }       
    }

    /**
     * portionFormat must be a PortionFormat, because the no-wrap check further down casts it.
     */
    static void writeFontTo(IPortionFormat portionFormat, ITextFrameFormat textFrame, Container ctx) {
        if (textFrame.getThreeDFormat() == null ||
            !((ThreeDFormat)textFrame.getThreeDFormat()).isDefined(true))
            LineFormatConverter2.writeLineFormat(portionFormat.getLineFormat(), ctx.getLineTarget(),
                (byte) -1, ctx.getSlideContext().getColorScheme());
        FillFormatConverter.writeFillFormat(portionFormat.getFillFormat(), ctx);
        EffectFormatConverter.writeShapeEffects(ctx);

        ShapeTextProperties textBullet = ctx.getTextProperties();

        // NaN marks an unset height, so no height property is added and readFontFrom would later
        // fall back to 36.
        float fontHeight = portionFormat.getFontHeight();
        if(!FloatChecker.isNaN(fontHeight)) {
            FontHeightProperty fontSizeProp = new FontHeightProperty(BinaryConverter.toF2Dot14(fontHeight));
            textBullet.getProperties().add(fontSizeProp);
        }

        float m_intSpacing = portionFormat.getSpacing();
        if(!FloatChecker.isNaN(m_intSpacing)){
            // Inverts the read conversion: offset 10 with height 20 gives 10/20 + 1 = 1.5, and
            // offset -5 gives 1 - 5/10 = 0.5. Zero spacing stays at 1, and a multiplier of 1 is
            // never written, which matches the read side ignoring 1.
            float intNewSpace = 1f;
            if(portionFormat.getSpacing() > 0)
                intNewSpace = portionFormat.getSpacing() / portionFormat.getFontHeight() + 1;
            else if(portionFormat.getSpacing() < 0)
                intNewSpace = 1 - (-portionFormat.getSpacing() / (portionFormat.getFontHeight() / 2));

            if(intNewSpace != 1)
            {
                SpacingProperty spaceProp = new SpacingProperty(BinaryConverter.toF2Dot14(intNewSpace));
                textBullet.getProperties().add(spaceProp);
            }
        }
        if(portionFormat.getLatinFont() != null) {
            FontNameProperty latinFontProp = new FontNameProperty(197, portionFormat.getLatinFont().getFontName());
            textBullet.getProperties().add(latinFontProp);
        }

        // A style-flag property is always added, with the text-effect flag set even when no other
        // style applies.
        FontStyleFlags fontProps = new FontStyleFlags();
        fontProps.setUseTextEffect(true);
        fontProps.setTextEffect(true);
        if(portionFormat.getFontBold() == 1){
            fontProps.setUseBold(true);
            fontProps.setBold(true);
        }
        if(portionFormat.getFontItalic() == 1) {
            fontProps.setUseItalic(true);
            fontProps.setItalic(true);
        }

        // Any non-NaN minimal size turns kerning on, and the read side restores it as 0.1 rather
        // than the original value.
        float minimalSize = portionFormat.getKerningMinimalSize();
        if(!FloatChecker.isNaN(minimalSize)){
            fontProps.setUseKerning(true);
            fontProps.setKerning(true);
        }

        if(portionFormat.getFontUnderline() == 2){
            fontProps.setUseUnderline(true);
            fontProps.setUnderline(true);
        }

        if(portionFormat.getStrikethroughType() == 1)
        {
            fontProps.setUseStrikethrough(true);
            fontProps.setStrikethrough(true);
        }
        // No-wrap is set either by the portion's own flag or when the frame's wrapText value is 0.
        if (((PortionFormat) portionFormat).isNoWrap() || textFrame.getWrapText() == 0)
        {
            fontProps.setUseNoWrap(true);
            fontProps.setNoWrap(true);
        }

        textBullet.getProperties().add(fontProps);
    }
}
