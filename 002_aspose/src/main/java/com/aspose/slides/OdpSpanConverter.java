package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.odf.LinkElement;
import com.aspose.slides.odf.SpaceElement;
import com.aspose.slides.odf.SpanElement;
import com.aspose.slides.odf.StyleAttribute;

class OdpSpanConverter
{
    public static final String textSpan = com.aspose.slides.ms.convert.StringHelper.concat("text:", "a");

    private static final String textSpace = com.aspose.slides.ms.convert.StringHelper.concat("text:", "s");

    public static final String lineBreak = com.aspose.slides.ms.convert.StringHelper.concat("text:", "line-break");

    private static final String lineBreakChar = "\u000b";

    public static void convertSpan(Portion portion, SpanElement spanElementData, OdpSlideContext context, OdpStyle style)
    {
        if (portion == null)
        {
            throw new ArgumentNullException("portion");
        }
        if (spanElementData == null)
        {
            throw new ArgumentNullException("spanElementData");
        }

        if (spanElementData.getChildElements() == null || spanElementData.getChildElements().length == 0)
        {
            portion.setRawText("");
            appendText(portion, spanElementData.getStyleName(), context, style);
        }
        else
        {
            convertSpanChildren(portion, spanElementData, context, style);
        }
    }

    private static void convertSpanChildren(Portion portion, SpanElement spanElementData, OdpSlideContext context, OdpStyle style)
    {
        com.aspose.slides.ms.convert.text.StringBuilder builder = new com.aspose.slides.ms.convert.text.StringBuilder();
        appendText(portion, spanElementData.getStyleName(), context, style);

        for (StyleAttribute elementChild : spanElementData.getChildElements())
        {
            String str = null;
            if (textSpan.equals(elementChild.getName()))
            {
                LinkElement aElement = (LinkElement) elementChild.getElement();

                for (StyleAttribute child : aElement.getChildren())
                {
                    if ("_TEXT".equals(child.getName()))
                    {
                        str = com.aspose.slides.ms.lang.TypeConverter.castAs(child.getValue().getContent(), String.class);
                    }
                }

                applyHyperlink(portion.getPortionFormat(), aElement, context);
            }
            else if (lineBreak.equals(elementChild.getName()))
            {
                builder.append(lineBreakChar);
            }
            else if (textSpace.equals(elementChild.getName()))
            {
                SpaceElement textSpaceData = (SpaceElement) elementChild.getElement();
                int spaceCount = com.aspose.slides.ms.lang.TypeConverter.toInt(textSpaceData.getCount(), 10);
                if (spaceCount > 0)
                {
                    builder.appendRepeated(' ', spaceCount);
                }
            }
            else
            {
                str = OdpHelpers.getElementText(elementChild);
            }

            if (str != null)
            {
                builder.append(str);
            }
        }

        portion.setRawText(builder.toString());
    }

    public static void appendText(Portion portion, String text, OdpSlideContext context, OdpStyle style)
    {
        if (OdpHelpers.hasStyleName(style))
        {
            OdpStyleApplier.applyStyle(portion, style.getName(), context);
        }

        if (OdpHelpers.isNotEmpty(text))
        {
            OdpStyleApplier.applyStyle(portion, text, context);
        }
    }

    public static void applyHyperlink(IHyperlinkContainer hyperlinkContainer, LinkElement aElement, OdpSlideContext context)
    {
        if (aElement == null)
        {
            throw new ArgumentNullException("aElement");
        }
        hyperlinkContainer.getHyperlinkManager().setExternalHyperlinkClick(null);
        applyHyperlinkClick(hyperlinkContainer.getHyperlinkClick(), aElement, context);
    }

    private static void applyHyperlinkClick(IHyperlink hyperlink, LinkElement aElement, OdpSlideContext context)
    {
        ((Hyperlink) hyperlink).setAddress(aElement.getHref());
    }

}
