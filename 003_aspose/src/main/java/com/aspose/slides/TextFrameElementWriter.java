/*
 * Writes a text frame into ODF elements, in two parts. Frame layout goes into the
 * graphic-properties child of a style: vertical alignment, padding, wrap and vertical writing
 * mode. Paragraphs are created through an XmlElementFactory. writeTextFrame looks up an existing
 * style by name. writeTextBox creates a new style, plus a paragraph style when line spacing isn't
 * the default. writeParagraphs tracks nested bullet lists in a map from each open OdfList to its
 * depth, and ParagraphExporter can replace the current list through a one-element array.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextFrameElementWriter {
    /**
     * The font argument is the key into the style collection; the overload below passes the
     * frame's style name there. Graphic properties are applied before the paragraphs are written.
     */
    public static void writeTextFrame(TextFrame textFrame, com.aspose.slides.internal.odf.NamedElement.XmlElementFactory addTextElements, String font, ImportOptions styleRepository) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }
        if (addTextElements == null) {
            throw new ArgumentNullException("addTextElements");
        }

        com.aspose.slides.internal.odf.OdfStyle id = styleRepository.getStyles().get_Item(font);
        applyGraphicProperties(textFrame, id);
        writeParagraphs(textFrame, addTextElements, styleRepository);
    }

    /**
     * Writes the text into the text box of a frame: the paragraphs become children of the text
     * box, and the frame-level layout goes to the style of the frame.
     */
    public static void writeTextFrame(TextFrame textFrame, final com.aspose.slides.internal.odf.MixedContentElement textBox,
            com.aspose.slides.internal.odf.DrawShape frame, ImportOptions styleRepository) {
        // The factory forwards each element creation to the text box. Its delegate id pairs the
        // box's identity hash with a fixed label.
        writeTextFrame(textFrame, new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(textBox) + "TextBox.addTextElements(String)";
            }

            @Override
            public com.aspose.slides.internal.odf.NamedElement createElement(String name) {
                return textBox.createElement(name);
            }
        }, frame.getStyleName(), styleRepository);
    }

    /**
     * Writes the bullet type into bulletType[0] and returns true when it is positive. A type
     * defined directly on the paragraph's bullet wins if it is above 0. Otherwise the effective
     * bullet type is used, so a defined type of 0 falls through to the effective one. The slot is
     * written even when the method returns false.
     */
    public static boolean tryGetBulletType(Paragraph paragraph, byte[] bulletType) {
        if (paragraph.getParagraphFormat().getBulletInternal().isTypeDefined() &&
                paragraph.getParagraphFormat().getBulletInternal().getType() > 0) {
            bulletType[0] = paragraph.getParagraphFormat().getBulletInternal().getType();
            return true;
        }

        bulletType[0] = paragraph.getParagraphFormat().getEffective().getBullet().getType();
        if (bulletType[0] > 0) {
            return true;
        }

        return false;
    }

    /**
     * frameElement must be non-null, but target is not checked. The new "pr" style becomes the
     * frame's presentation style, and the graphic properties are written into it.
     */
    public static void writeTextBox(TextFrame textFrame, com.aspose.slides.internal.odf.MixedContentElement target, com.aspose.slides.internal.odf.DrawShape frameElement, ImportOptions styleRepository) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }
        if (frameElement == null) {
            throw new ArgumentNullException("frameElement");
        }

        com.aspose.slides.internal.odf.OdfStyle frameStyle = styleRepository.createStyleElement("pr", 10);
        frameElement.setPresentationStyleName(frameStyle.getName());
        // Only for non-default line spacing does the frame get a "P" paragraph style, with
        // font-independent line spacing set to 1.
        if (!textFrame.getTextFrameFormat().getEffectiveData().hasDefaultLineSpacing()) {
            com.aspose.slides.internal.odf.OdfStyle paragraphSt = styleRepository.createStyleElement("P", 2);
            frameElement.setTextStyleName(paragraphSt.getName());
            com.aspose.slides.internal.odf.ParagraphProperties paragraphProps = (com.aspose.slides.internal.odf.ParagraphProperties) paragraphSt.newChild("paragraph-properties").getValue();
            paragraphProps.setFontIndependentLineSpacing((byte) 1);
        }

        applyGraphicProperties(textFrame, frameStyle);
        // The paragraphs become children of target, created through this forwarding factory.
        writeParagraphs(textFrame, new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(target) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_TextBoxElementData.AddContentElements(System.String)";
            }

            @Override
            public com.aspose.slides.internal.odf.NamedElement createElement(String s) {
                return target.createElement(s);
            }
        }, styleRepository);
    }

    /**
     * Maps 0..3 to 1..4, so 2 becomes 3. Any other value gives 0, which applyGraphicProperties
     * treats as "write no vertical alignment".
     */
    static int convertAnchoringType(byte anchoringType) {
        switch (anchoringType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    private static void writeParagraphs(TextFrame textFrame, com.aspose.slides.internal.odf.NamedElement.XmlElementFactory frameElement, ImportOptions styleRepository) {
        // A frame with no paragraphs writes nothing and creates no list.
        if (textFrame.getParagraphs().getCount() == 0) {
            return;
        }

        // levels holds the depth recorded for each open list. lastOdfListTyp is -1 before the
        // first paragraph, so the type comparison below is skipped for it.
        Dictionary levels = new Dictionary();
        com.aspose.slides.internal.odf.OdfList lastUsedList = null;
        byte lastOdfListTyp = -1;
        // Cell frames are flagged so ParagraphExporter can treat table text differently.
        boolean isCellFrame = com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(textFrame.getParent_Immediate(), Cell.class);

        Iterator iterator = textFrame.getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph paragraph = (Paragraph) iterator.next();

                short listLevel = 0;
                byte[] bulletType = new byte[]{0};
                boolean hasBullet = tryGetBulletType(paragraph, bulletType);

                // A bulleted paragraph starts a new top-level list in three cases: no list is
                // open, the current list has no items, or its bullet type differs from the
                // previous paragraph's. Clearing levels forgets every list from the previous
                // block.
                if (hasBullet && (lastUsedList == null || lastUsedList.getListItems().length == 0 || lastOdfListTyp != -1 && bulletType[0] != lastOdfListTyp)) {
                    // create new list
                    lastUsedList = (com.aspose.slides.internal.odf.OdfList) frameElement.createElement("list").getValue();
                    levels.clear();

                    levels.set_Item(lastUsedList, paragraph.getParagraphFormat().getDepth());
                } else if (hasBullet) {
                    // A deeper paragraph opens a sublist under the last item of the current list.
                    // The branch above guarantees that the list has at least one item here.
                    if (((Short) levels.get_Item(lastUsedList)).shortValue() < paragraph.getParagraphFormat().getDepth()) {
                        // create sublist
                        com.aspose.slides.internal.odf.OdfList subList = (com.aspose.slides.internal.odf.OdfList) lastUsedList.getListItems()[lastUsedList.getListItems().length - 1].addChild("list").getValue();
                        lastUsedList = subList;
                        levels.set_Item(subList, paragraph.getParagraphFormat().getDepth());
                    } else if (((Short) levels.get_Item(lastUsedList)).shortValue() > paragraph.getParagraphFormat().getDepth()) {
                        // A shallower paragraph returns to the list recorded at exactly that
                        // depth, or to null if none matches. In that case listLevel stays 0.
                        lastUsedList = removeDeeperLevels(paragraph.getParagraphFormat().getDepth(), levels);
                    }

                    // listLevel is the recorded depth and is passed on plus one; for example,
                    // depth 0 is written as level 1.
                    listLevel = lastUsedList == null ? (short) 0 : ((Short) levels.get_Item(lastUsedList)).shortValue();
                } else {
                    // A paragraph without a bullet closes the list, so the next bulleted paragraph
                    // starts a fresh one.
                    lastUsedList = null;
                }

                // The one-element array lets writeParagraph hand back a different current list.
                com.aspose.slides.internal.odf.OdfList[] odfListRef = new com.aspose.slides.internal.odf.OdfList[]{lastUsedList};
                ParagraphExporter.writeParagraph(paragraph, textFrame, isCellFrame, odfListRef, listLevel + 1, frameElement, styleRepository);
                lastUsedList = odfListRef[0];

                if (lastUsedList != null) {
                    // The returned list is re-recorded at this paragraph's depth, so the next
                    // paragraph compares against it.
                    levels.set_Item(lastUsedList, paragraph.getParagraphFormat().getDepth());
                }

                lastOdfListTyp = bulletType[0];
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, whether or not the
            // loop throws.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the list whose depth equals level and drops every list deeper than it. For example,
     * with {A:0, B:1, C:2} and level 1 it returns B, removes C and keeps A. If several lists share
     * that depth, the one iterated last is returned. Keys are collected first and removed in a
     * second pass, so the dictionary is not changed while it is being iterated.
     */
    private static com.aspose.slides.internal.odf.OdfList removeDeeperLevels(short level, Dictionary<com.aspose.slides.internal.odf.OdfList, Short> lastUsedLists) {
        com.aspose.slides.internal.odf.OdfList registered = null;

        List listToRemove = new List();
        Iterator iterator = lastUsedLists.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) iterator.next();
                if (((Short) keyValuePair.getValue()).shortValue() == level) {
                    registered = (com.aspose.slides.internal.odf.OdfList) keyValuePair.getKey();
                } else if (((Short) keyValuePair.getValue()).shortValue() > level) {
                    listToRemove.addItem(keyValuePair.getKey());
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator removeIterator = listToRemove.iterator();
        try {
            while (removeIterator.hasNext()) {
                com.aspose.slides.internal.odf.OdfList list = (com.aspose.slides.internal.odf.OdfList) removeIterator.next();
                lastUsedLists.removeItemByKey(list);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(removeIterator, IDisposable.class)) {
                ((IDisposable) removeIterator).dispose();
            }
        }

        return registered;
    }

    /**
     * Reuses the style's existing graphic-properties child or builds a new one, and attaches a new
     * one only at the end. Both wrap branches set changed, so the method returns true and the
     * style then always has a graphic-properties child.
     */
    private static boolean applyGraphicProperties(TextFrame textFrame, com.aspose.slides.internal.odf.OdfStyle style) {
        boolean changed = false;
        com.aspose.slides.internal.odf.GraphicStyle graphicStyle = CssValues.findNamed(com.aspose.slides.internal.odf.GraphicStyle.class, "graphic-properties", style.getChildren());
        if (graphicStyle == null) {
            graphicStyle = new com.aspose.slides.internal.odf.GraphicStyle();
        }
        EffectiveTextFrameFormat textFrameFormat = textFrame.getTextFrameFormat().getEffectiveData();

        // A result of 0 (an anchoring type outside 0..3) leaves the vertical alignment unset.
        int anchering = convertAnchoringType(textFrameFormat.getAnchoringType());
        if (anchering != 0) {
            changed = true;
            graphicStyle.setTextareaVerticalAlign(anchering);
        }

        // NaN margins are skipped; every other margin is written as an inch value through
        // CssValues.formatInches.
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(textFrameFormat.getMarginLeft())) {
            changed = true;
            graphicStyle.setPaddingLeft(CssValues.formatInches(textFrameFormat.getMarginLeft()));
        }
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(textFrameFormat.getMarginRight())) {
            changed = true;
            graphicStyle.setPaddingRight(CssValues.formatInches(textFrameFormat.getMarginRight()));
        }
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(textFrameFormat.getMarginTop())) {
            changed = true;
            graphicStyle.setPaddingTop(CssValues.formatInches(textFrameFormat.getMarginTop()));
        }
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(textFrameFormat.getMarginBottom())) {
            changed = true;
            graphicStyle.setPaddingBottom(CssValues.formatInches(textFrameFormat.getMarginBottom()));
        }


        // Wrapping enabled writes wrap option 2, and disabled writes 1.
        if (textFrameFormat.getWrapText()) {
            graphicStyle.setWrapOption(2);
            changed = true;
        } else {
            graphicStyle.setWrapOption(1);
            changed = true;
        }

        // Only frames outside table cells with vertical type 1 get writing mode 3. The
        // paragraph-properties child is found or, if missing, created through style.newChild.
        if (!com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(textFrame.getParent_Immediate(), Cell.class) && textFrameFormat.getTextVerticalType() == 1) {
            com.aspose.slides.internal.odf.ParagraphProperties paragraphProperties = CssValues.findNamedOrCreate(com.aspose.slides.internal.odf.ParagraphProperties.class, "paragraph-properties", style.getChildren(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(style) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
                }

                @Override
                public com.aspose.slides.internal.odf.NamedElement createElement(String s) {
                    return style.newChild(s);
                }
            });

            paragraphProperties.setWritingMode(3);
            changed = true;
        }

        // The second lookup stops a graphic-properties child from being added twice when one was
        // already found at the start.
        if (changed && CssValues.findNamed(com.aspose.slides.internal.odf.GraphicStyle.class, "graphic-properties", style.getChildren()) == null) {
            style.addChild(new com.aspose.slides.internal.odf.NamedElement("graphic-properties", graphicStyle));
        }

        return changed;
    }
}
