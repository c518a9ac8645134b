package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Hyperlink2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.odf.TextSpaceCount;
import com.aspose.slides.internal.odf.DateVariable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SpanConverter {
    public static final String HYPERLINK_TAG = StringExtensions.concat("text:", "a");
    private static final String SPACE_TAG = StringExtensions.concat("text:", "s");
    public static final String TAB_TAG = StringExtensions.concat("text:", "tab");
    public static final String LINE_BREAK_TAG = StringExtensions.concat("text:", "line-break");
    public static final String PAGE_NUMBER_TAG = StringExtensions.concat("text:", "page-number");
    public static final String DATE_TAG = StringExtensions.concat("text:", "date");


    public static void appendSpan(Portion portion, SpanElement spanElementData, SlideStyleCache styleCache, OdpCurrentStyleContext styleContext) {

        if (portion == null)
            throw new ArgumentNullException("portion");

        if (spanElementData == null)
            throw new ArgumentNullException("spanElementData");

        if (spanElementData.getChildren() == null || spanElementData.getChildren().size() == 0) {
            portion.setRawText("");
            appendText(portion, spanElementData.getStyleName(), styleCache, styleContext);
        } else
            appendChildren(portion, spanElementData, styleCache, styleContext);
    }


    private static void appendChildren(
            Portion portion,
            SpanElement spanElementData,
            SlideStyleCache styleCache,
            OdpCurrentStyleContext styleContext) {
        StringAccumulator sb = new StringAccumulator();
        Iterator iterator = spanElementData.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement el = (NamedElement) iterator.next();
                String s = null;
                if (HYPERLINK_TAG.equals(el.getName())) {
                    Hyperlink2 aElement = (Hyperlink2) el.getValue();
                    Iterator childIterator = aElement.getChildren().iterator();
                    try {
                        while (childIterator.hasNext()) {
                            NamedElement alementChild = (NamedElement) childIterator.next();
                            if ("_TEXT".equals(alementChild.getName())) {
                                s = (String) alementChild.getElement();
                            }
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(childIterator, IDisposable.class)) {
                            ((IDisposable) childIterator).dispose();
                        }
                    }
                    applyHyperlink(portion.getPortionFormat(), aElement, styleCache);
                } else if (LINE_BREAK_TAG.equals(el.getName())) {
                    sb.append("\u000b");
                } else if (SPACE_TAG.equals(el.getName())) {
                    int count = (int) ((TextSpaceCount)el.getValue()).getSpaceCount();
                    if (count > 0) {
                        sb.appendRepeated(' ', count);
                    } else if (sb.getLength() == 0) {
                        sb.appendChar(' ');
                    }
                } else if (TAB_TAG.equals(el.getName())) {
                    sb.append("\t");
                } else if (PAGE_NUMBER_TAG.equals(el.getName())) {
                    portion.addField("slidenum");
                    Field field = portion.getField();
                    field.setFieldId(new com.aspose.slides.ms.System.Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
                    sb.append(StringExtensions.concat("\u2039", "#", "\u203a"));
                } else if (DATE_TAG.equals(el.getName())) {
                    DateVariable dateElementData = (DateVariable) el.getValue();
                    if (dateElementData.getFixed() != 1) {
                        portion.addField(FieldType.getDateTime());
                        Field field = portion.getField();
                        field.setFieldId(new com.aspose.slides.ms.System.Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
                    } else {
                        if (!StringExtensions.isNullOrEmpty(dateElementData.getText())) {
                            sb.append(dateElementData.getText());
                        }
                    }
                } else {
                    s = CssValues.readString(el);
                }
                if (s != null) {
                    sb.append(s);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        portion.setRawText(sb.toString());

        appendText(portion, spanElementData.getStyleName(), styleCache, styleContext);
    }

    public static void appendText(Portion portion, String text, SlideStyleCache styleCache, OdpCurrentStyleContext styleContext) {
        if (CssValues.isSet(styleContext)) {
            GroupShapeCopier.applyToPortion(portion, styleContext.getStyleId(), styleCache);
        }
        if (CssValues.hasText(text)) {
            GroupShapeCopier.applyToPortion(portion, text, styleCache);
        }
    }

    public static void applyHyperlink(IPortionFormat portionFormat, Hyperlink2 aElement, SlideStyleCache styleCache) {
        if (aElement == null)
            throw new ArgumentNullException("aElement");

        portionFormat.getHyperlinkManager().setExternalHyperlinkClick(null);
        String href = aElement.getHref();

        if (!StringExtensions.isNullOrEmpty(href)) {
            if (StringExtensions.startsWith(href, "#")) {
                portionFormat.setHyperlinkClick(new Hyperlink(false, href, 8));
                styleCache.getHost().getHyperlinks().addItem((Hyperlink)portionFormat.getHyperlinkClick());
            } else {
                ((Hyperlink)portionFormat.getHyperlinkClick()).setAddress(href);
            }
        }
    }
}
