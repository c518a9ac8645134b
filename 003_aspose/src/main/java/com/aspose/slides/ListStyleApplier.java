/*
 * Builds a presentation text frame's paragraphs and frame formatting from parsed OpenDocument
 * paragraph and list elements. applyListElements is the entry point. It first writes margins,
 * anchoring, autofit and wrapping from the named draw and text styles onto the frame. It then
 * walks the elements, appending one Paragraph per paragraph element and recursing into lists with
 * a growing nesting level. Paragraphs are appended in visit order, so later bullet lookups can
 * scan back over what is already in the frame. Frame format setters simply overwrite, so for each
 * property the style applied last wins.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.odf.ContentKind;
import com.aspose.slides.internal.odf.ListLevelStyleNumber;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfList;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.Style;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Stateless helper: every member is static and all style data is read from the SlideStyleCache
 * passed in, so calls share nothing except the fixed name index.
 */
class ListStyleApplier {
    /**
     * Recursive walk over one element sequence; nestingLevel is the list depth of these elements,
     * starting at whatever the caller passes and growing by one per list entered, except that list
     * headers restart at 0.
     */
    public static void applyListElements(TextFrame textFrame, StringTriple styleNames, IGenericList<NamedElement> textElementsList, ListStyle listStyle, int nestingLevel, SlideStyleCache styleCache, OdpCurrentStyleContext styleContext) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (textElementsList == null) {
            throw new ArgumentNullException("textElementsList");
        }

        // Runs on every call, including each recursive call for nested lists, so the frame's draw
        // and text styles are reapplied each time a list is entered.
        applyDrawStyles(textFrame, styleNames, styleCache);
        Iterator iterator = textElementsList.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = (NamedElement) iterator.next();
                // Only "p" and "list" elements are handled; elements with any other name are
                // skipped without effect.
                if ("p".equals(element.getName())) {
                    OdfTextContainer textContainer = (OdfTextContainer) element.getValue();
                    if (listStyle == null) {
                        // Without a list style the paragraph gets no list-level formatting, only
                        // what ParagraphOdpLoader loads.
                        Paragraph paragraph = createParagraph(textFrame, textContainer, styleCache, styleContext);
                        // An empty paragraph outside a list style borrows bullet type, numbering
                        // style and bullet height from the nearest earlier bullet paragraph one
                        // level up. For example, at nestingLevel 2 it copies from the last
                        // bulleted paragraph of depth 1.
                        if (StringExtensions.isNullOrEmpty(paragraph.getText())) {
                            Paragraph bulletParagraph = findBulletParagraph(textFrame.getParagraphs(), nestingLevel);
                            if (bulletParagraph != null) {
                                paragraph.getParagraphFormat().getBullet().setType(bulletParagraph.getParagraphFormat().getBullet().getType());
                                paragraph.getParagraphFormat().getBullet().setNumberedBulletStyle(bulletParagraph.getParagraphFormat().getBullet().getNumberedBulletStyle());
                                paragraph.getParagraphFormat().getBullet().setHeight(bulletParagraph.getParagraphFormat().getBullet().getHeight());
                            }
                        }
                    } else {
                        // The default-text flag is true only when this element sequence holds
                        // exactly one element. Callers that wrap a single paragraph, as
                        // applyNestedList does, therefore always get a space placeholder for an
                        // empty single-portion paragraph.
                        applyParagraphs(textFrame, styleNames, new OdfTextContainer[]{textContainer}, textElementsList.size() == 1, listStyle, nestingLevel, styleCache, styleContext);
                    }
                } else if ("list".equals(element.getName())) {
                    OdfList list = (OdfList) element.getValue();

                    ListStyle styleToApply;
                    // A list's own named style takes precedence; if the cache has no style under
                    // that name, the inherited list style is used.
                    if (styleCache.getListStyles().containsKey(list.getStyleName())) {
                        styleToApply = styleCache.getListStyles().get_Item(list.getStyleName());
                    } else {
                        styleToApply = listStyle;
                    }

                    // The level check uses styleToApply, but the nested branch passes the
                    // inherited listStyle on; only the else branch recurses with styleToApply.
                    if (hasLevelText(styleToApply, nestingLevel)) {
                        applyNestedList(textFrame, styleNames, listStyle, nestingLevel + 1, styleCache, styleContext, list);
                    } else {
                        if (list.getListHeader() != null) {
                            // Header content is laid out at nesting level 0, while each item's
                            // children go one level deeper than the current list.
                            applyListElements(textFrame, styleNames, list.getListHeader().getChildren(), styleToApply, 0, styleCache, styleContext);
                        }
                        for (OdfListItem item : list.getListItems()) {
                            applyListElements(textFrame, styleNames, item.getChildren(), styleToApply, nestingLevel + 1, styleCache, styleContext);
                        }
                    }
                }
            }
        } finally {
            // Disposal runs in finally so an iterator that is also IDisposable is released even
            // when a cast or a nested call throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the last paragraph, scanning backwards from the end of the collection, whose bullet
     * is neither None nor NotDefined and whose depth equals level - 1. For level 0 it looks for
     * depth -1. Null means no such paragraph.
     */
    private static Paragraph findBulletParagraph(IParagraphCollection paragraphs, int level) {
        for (int i = paragraphs.getCount() - 1; i >= 0; i--) {
            Paragraph paragraph = (Paragraph) paragraphs.get_Item(i);
            if (paragraph.getParagraphFormat().getBullet().getType() != BulletType.None && paragraph.getParagraphFormat().getBullet().getType() != BulletType.NotDefined) {
                if (paragraph.getParagraphFormat().getDepth() == level - 1) {
                    return paragraph;
                }
            }
        }
        return null;
    }

    /**
     * Flattens one list: header and item paragraphs are each applied singly at nestingLevel. Lists
     * directly inside an item have their items' children applied at nestingLevel + 1, with the
     * same listStyle rather than the inner list's own style.
     */
    static void applyNestedList(TextFrame textFrame, StringTriple styleNames, ListStyle listStyle, int nestingLevel, SlideStyleCache styleCache, OdpCurrentStyleContext styleContext, OdfList list) {
        if (list.getListHeader() != null) {
            Iterator iterator = list.getListHeader().getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    NamedElement textElement = (NamedElement) iterator.next();
                    if ("p".equals(textElement.getName())) {
                        // Wrapping the element in a one-element list makes applyListElements pass
                        // setDefaultText as true for it.
                        applyListElements(textFrame, styleNames, ArrayHelper.asGenericList(new NamedElement[]{textElement}), listStyle, nestingLevel, styleCache, styleContext);
                    }
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        // Header non-paragraph children are ignored above; here item children named "list" are
        // also expanded, and other names are skipped.
        for (OdfListItem item : list.getListItems()) {
            Iterator iterator = item.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    NamedElement textElement2 = (NamedElement) iterator.next();
                    if ("p".equals(textElement2.getName())) {
                        applyListElements(textFrame, styleNames, ArrayHelper.asGenericList(new NamedElement[]{textElement2}), listStyle, nestingLevel, styleCache, styleContext);
                    } else if ("list".equals(textElement2.getName())) {
                        OdfList nestedList = (OdfList) textElement2.getValue();
                        for (OdfListItem innerItem : nestedList.getListItems()) {
                            // Only the items of the inner list are visited; an inner list header
                            // is not read on this path.
                            applyListElements(textFrame, styleNames, innerItem.getChildren(), listStyle, nestingLevel + 1, styleCache, styleContext);
                        }
                    }
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Position in this index selects the level kind in hasLevelText: 0 is the numbered level
     * style. The bullet and image kinds match indexes that fall through the switch and are
     * ignored.
     */
    private static final NameIndex listLevelStyleNames = new NameIndex("list-level-style-number", "list-level-style-bullet", "list-level-style-image");

    // True when no list style is given, or when the numbered level style for the next level has no style name.
    private static boolean hasLevelText(ListStyle listStyle, int nestingLevel) {
        // A missing list style counts as true, which sends the caller down the applyNestedList
        // path.
        if (listStyle == null) {
            return true;
        }
        Iterator iterator = listStyle.getLevels().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = (NamedElement) iterator.next();
                switch (listLevelStyleNames.indexOf(element.getName())) {
                    case 0: {
                        ListLevelStyleNumber levelStyleNumber = (ListLevelStyleNumber) element.getValue();
                        // The level is masked as an unsigned 32-bit value before comparing. The
                        // wanted level is one above the zero-based nesting level, so nestingLevel
                        // 0 matches level 1. The first matching numbered level decides the result.
                        if ((levelStyleNumber.getLevel() & 0xFFFFFFFFL) == nestingLevel + 1) {
                            return StringExtensions.isNullOrEmpty(levelStyleNumber.getStyleName());
                        }
                        break;
                    }
                }
            }
            // Reached when no numbered level style has the wanted level, including when the list
            // style has no levels.
            return false;
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Each container becomes a new paragraph appended to the frame. A null entry throws
     * InvalidOperationException after earlier paragraphs were already added, so the frame may be
     * left partly filled.
     */
    public static void applyParagraphs(TextFrame textFrame, StringTriple styleNames, OdfTextContainer[] paragraphData, boolean setDefaultText, ListStyle listStyle, int nestingLevel, SlideStyleCache cache, OdpCurrentStyleContext styleContext) {
        for (OdfTextContainer textElementData : paragraphData) {
            if (textElementData == null) {
                throw new InvalidOperationException();
            }

            Paragraph paragraph = createListParagraph(textFrame, textElementData, listStyle, cache, styleContext);

            if (CssValues.hasText(styleNames.getPrimary())) {
                // The primary style name is applied before the list level formatting, so anything
                // ListLevelFormatter sets is written last.
                GroupShapeCopier.applyToParagraph(paragraph, styleNames.getPrimary(), cache);
            }

            applyParagraphStyle(paragraph, listStyle, nestingLevel, cache);

            // Only a paragraph with empty raw text, the default-text flag set and exactly one
            // portion gets its portion text replaced by a single space. Paragraphs with zero or
            // several portions stay empty.
            if (StringExtensions.equals(StringExtensions.EMPTY, paragraph.getRawText())) {
                if (setDefaultText) {
                    if (paragraph.getPortions().getCount() == 1) {
                        paragraph.getPortions().get_Item(0).setText(" ");
                    }
                }
            }
        }
    }

    /**
     * Same appending loop as applyParagraphs but with no primary style, list level or placeholder
     * text. A null entry throws InvalidOperationException after earlier entries were added.
     */
    public static void addParagraphs(TextFrame textFrame, OdfTextContainer[] paragraphData, SlideStyleCache cache, OdpCurrentStyleContext styleContext) {
        for (OdfTextContainer textElementData : paragraphData) {
            if (textElementData == null) {
                throw new InvalidOperationException();
            }

            createParagraph(textFrame, textElementData, cache, styleContext);
        }
    }

    /**
     * Formats the paragraph and its portions for the given list style and nesting level through
     * ListLevelFormatter.
     */
    static void applyParagraphStyle(Paragraph paragraph, ListStyle listStyle, int nestingLevel, SlideStyleCache cache) {
        PortionCollection portions = paragraph.getPortions();
        ListLevelFormatter.applyListLevel(paragraph.getParagraphFormat(), portions, listStyle, nestingLevel, cache);
    }

    public static Paragraph createListParagraph(TextFrame textFrame, OdfTextContainer paragraphData, ListStyle listStyle, SlideStyleCache cache, OdpCurrentStyleContext styleContext) {
        // The paragraph is added to the frame before it is loaded, so it stays in the frame even
        // if loadParagraph throws.
        Paragraph paragraph = new Paragraph();
        textFrame.getParagraphs().add(paragraph);
        ParagraphOdpLoader.loadParagraph(paragraph, textFrame, paragraphData, cache, styleContext);
        return paragraph;
    }

    /**
     * Same steps as createListParagraph; the frame receives the paragraph first, then the loader
     * fills it.
     */
    public static Paragraph createParagraph(TextFrame textFrame, OdfTextContainer paragraphData, SlideStyleCache cache, OdpCurrentStyleContext styleContext) {
        Paragraph paragraph = new Paragraph();
        textFrame.getParagraphs().add(paragraph);
        ParagraphOdpLoader.loadParagraph(paragraph, textFrame, paragraphData, cache, styleContext);
        return paragraph;
    }

    /**
     * Puts the frame format into a fixed starting state: anchoring and text alignment get the byte
     * -1, center text gets 1, and all four margins get 0. All paragraphs are removed. The cache
     * argument is not read.
     */
    public static void resetTextFrame(TextFrame textFrame, SlideStyleCache cache) {
        textFrame.getTextFrameFormat().setAnchoringType((byte) -1);
        textFrame.getTextFrameFormat().setCenterText((byte) 1);
        textFrame.getTextFrameFormat().setMarginTop(0);
        textFrame.getTextFrameFormat().setMarginRight(0);
        textFrame.getTextFrameFormat().setMarginBottom(0);
        textFrame.getTextFrameFormat().setMarginLeft(0);
        textFrame.getTextFrameFormat().setTextAlignment((byte) -1);
        textFrame.getParagraphs().clear();
    }

    /**
     * The secondary name is treated as a draw style and the tertiary as a text style. Draw runs
     * first, so any anchoring or margin the text style sets overwrites it. An empty or null name
     * skips that step.
     */
    public static void applyDrawStyles(TextFrame textFrame, StringTriple styleNames, SlideStyleCache cache) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (!StringExtensions.isNullOrEmpty(styleNames.getSecondary())) {
            applyDrawStyle(textFrame, styleNames.getSecondary(), cache);
        }
        if (!StringExtensions.isNullOrEmpty(styleNames.getTertiary())) {
            applyTextStyle(textFrame, styleNames.getTertiary(), cache);
        }
    }

    private static void applyTextStyle(TextFrame textFrame, String textStyleName, SlideStyleCache cache) {
        if (textStyleName == null) {
            throw new ArgumentNullException("textStyleName");
        }

        // Unknown style names and styles whose family is 2 are ignored silently.
        if (!cache.getStyles().containsKey(textStyleName)) {
            return;
        }
        OdfStyle styleElementData = cache.getStyles().get_Item(textStyleName);
        if (styleElementData.getFamily() == 2) {
            return;
        }
        ParagraphProperties paragraphProperties = CssValues.findNamed(ParagraphProperties.class, "paragraph-properties", styleElementData.getChildren());
        if (paragraphProperties == null) {
            return;
        }

        applyParagraphAnchoring(textFrame, paragraphProperties);
        applyParagraphMargins(textFrame, paragraphProperties);

        // Text indent is applied after the margins, so when it parses, the frame's left margin
        // becomes the indent value instead of the paragraph margin-left. A NaN result leaves the
        // left margin as it was.
        double textIndent = CssValues.parseNumber(paragraphProperties.getTextIndent());
        if (!FloatUtil.isNaN(textIndent))
            textFrame.getTextFrameFormat().setMarginLeft((float) textIndent);
    }

    private static void applyDrawStyle(TextFrame textFrame, String drawStyleName, SlideStyleCache cache) {
        if (drawStyleName == null) {
            throw new ArgumentNullException("drawStyleName");
        }

        if (!cache.getStyles().containsKey(drawStyleName)) {
            return;
        }
        OdfStyle styleElementData = cache.getStyles().get_Item(drawStyleName);

        // The lookup key is the name of the ContentKind constant whose value equals the style's
        // family. The style sheet entry under that key supplies only the wrap setting, applied
        // before the style's own properties.
        String parentStyleName = EnumHelper.getName(Operators.typeOf(ContentKind.class), Integer.valueOf(styleElementData.getFamily()));
        if (cache.getStyleSheet().getStyles().containsKey(parentStyleName)) {
            Style parentStyleData = cache.getStyleSheet().getStyles().get_Item(parentStyleName);
            applyWrapText(textFrame, CssValues.findNamed(GraphicStyle.class, "graphic-properties", parentStyleData.getChildren()));
        }

        GraphicStyle graphicProperties = CssValues.findNamed(GraphicStyle.class, "graphic-properties", styleElementData.getChildren());
        ParagraphProperties paragraphProperties = CssValues.findNamed(ParagraphProperties.class, "paragraph-properties", styleElementData.getChildren());
        // Order matters. Own graphic margins come first and are then overridden by own paragraph
        // margins. Anchoring, autofit and wrap follow. The named parent style runs last, so its
        // margins and anchoring overwrite this style's own.
        applyGraphicMargins(textFrame, graphicProperties);
        applyParagraphMargins(textFrame, paragraphProperties);
        applyAnchoring(textFrame, graphicProperties);
        applyAutofit(textFrame, graphicProperties);
        applyWrapText(textFrame, graphicProperties);
        applyParentStyle(textFrame, styleElementData, cache);
    }

    /**
     * Applies graphic margins and anchoring, and then paragraph margins, from the style named as
     * this style's parent. An empty parent name leaves the frame unchanged.
     */
    private static void applyParentStyle(TextFrame textFrame, OdfStyle styleElementData, SlideStyleCache cache) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (styleElementData == null) {
            throw new ArgumentNullException("styleElementData");
        }

        if (!CssValues.hasText(styleElementData.getParentStyleName())) {
            return;
        }

        // Parent names are resolved only against the named styles of the style sheet; a name found elsewhere is ignored.
        if (!cache.getStyleSheet().getNamedStyles().containsKey(styleElementData.getParentStyleName())) {
            return;
        }

        OdfStyle parentStyleElementData = cache.getStyleSheet().getNamedStyles().get_Item(styleElementData.getParentStyleName());

        GraphicStyle graphicProperties = CssValues.findNamed(GraphicStyle.class, "graphic-properties", parentStyleElementData.getChildren());
        if (graphicProperties != null) {
            applyGraphicMargins(textFrame, graphicProperties);
            applyAnchoring(textFrame, graphicProperties);
        }

        ParagraphProperties paragraphProperties = CssValues.findNamed(ParagraphProperties.class, "paragraph-properties", parentStyleElementData.getChildren());
        if (paragraphProperties != null) {
            // A value other than -1 is copied into the frame's text alignment; -1 leaves the
            // alignment as it was.
            if (paragraphProperties.getFontIndependentLineSpacing() != -1) {
                textFrame.getTextFrameFormat().setTextAlignment(paragraphProperties.getFontIndependentLineSpacing());
            }
            applyParagraphMargins(textFrame, paragraphProperties);
        }
    }


    /**
     * Each margin whose text is present is parsed and stored. There is no NaN filter here:
     * whatever parseNumber returns is cast to float and written. An absent margin keeps its
     * earlier value.
     */
    private static void applyGraphicMargins(TextFrame textFrame, GraphicStyle graphicProperties) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (graphicProperties == null) {
            return;
        }

        if (CssValues.hasText(graphicProperties.getMarginBottom())) {
            textFrame.getTextFrameFormat().setMarginBottom((float) CssValues.parseNumber(graphicProperties.getMarginBottom()));
        }
        if (CssValues.hasText(graphicProperties.getMarginTop())) {
            textFrame.getTextFrameFormat().setMarginTop((float) CssValues.parseNumber(graphicProperties.getMarginTop()));
        }
        if (CssValues.hasText(graphicProperties.getMarginLeft())) {
            textFrame.getTextFrameFormat().setMarginLeft((float) CssValues.parseNumber(graphicProperties.getMarginLeft()));
        }
        if (CssValues.hasText(graphicProperties.getMarginRight())) {
            textFrame.getTextFrameFormat().setMarginRight((float) CssValues.parseNumber(graphicProperties.getMarginRight()));
        }
    }

    /**
     * Each side is set only when its text is present and parses to a non-NaN number. Otherwise the
     * frame keeps the value set by earlier steps.
     */
    private static void applyParagraphMargins(TextFrame textFrame, ParagraphProperties paragraphProperties) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (paragraphProperties == null) {
            return;
        }

        if (CssValues.hasText(paragraphProperties.getMarginBottom())) {
            float margin = (float) CssValues.parseNumber(paragraphProperties.getMarginBottom());
            // NaN survives the double-to-float cast, so checking after the cast is still
            // effective.
            if (!FloatUtil.isNaN(margin)) {
                textFrame.getTextFrameFormat().setMarginBottom(margin);
            }
        }
        if (CssValues.hasText(paragraphProperties.getMarginTop())) {
            float margin = (float) CssValues.parseNumber(paragraphProperties.getMarginTop());
            if (!FloatUtil.isNaN(margin)) {
                textFrame.getTextFrameFormat().setMarginTop(margin);
            }
        }
        if (CssValues.hasText(paragraphProperties.getMarginLeft())) {
            float margin = (float) CssValues.parseNumber(paragraphProperties.getMarginLeft());
            if (!FloatUtil.isNaN(margin)) {
                textFrame.getTextFrameFormat().setMarginLeft(margin);
            }
        }
        if (CssValues.hasText(paragraphProperties.getMarginRight())) {
            float margin = (float) CssValues.parseNumber(paragraphProperties.getMarginRight());
            if (!FloatUtil.isNaN(margin)) {
                textFrame.getTextFrameFormat().setMarginRight(margin);
            }
        }
    }

    private static void applyAnchoring(TextFrame textFrame, GraphicStyle graphicProperties) {
        if (graphicProperties == null) {
            return;
        }

        // Maps vertical alignment 0 to 4 onto anchoring values one lower, -1 to 3. For example, 3
        // becomes 2. Any other value throws and aborts the rest of applyDrawStyle or
        // applyParentStyle.
        switch (graphicProperties.getTextareaVerticalAlign()) {
            case 0:
                textFrame.getTextFrameFormat().setAnchoringType((byte) -1);
                break;
            case 1:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 0);
                break;
            case 2:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 1);
                break;
            case 3:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 2);
                break;
            case 4:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    private static void applyAutofit(TextFrame textFrame, GraphicStyle graphicProperties) {
        if (graphicProperties == null) {
            return;
        }

        // Only an auto-grow-height of 1 yields autofit type 2; every other value, including an
        // unset one, forces autofit type 0.
        if (graphicProperties.getAutoGrowHeight() == 1) {
            textFrame.getTextFrameFormat().setAutofitType((byte) 2);
        } else {
            textFrame.getTextFrameFormat().setAutofitType((byte) 0);
        }
    }

    private static void applyWrapText(TextFrame textFrame, GraphicStyle graphicProperties) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (graphicProperties == null) {
            return;
        }

        // Option 0 keeps the current wrap setting. That lets the call on the family style set
        // wrapping, with the style's own call overriding it only for options 1 or 2. Options 1 and
        // 2 map to 0 and 1, and anything else throws.
        switch (graphicProperties.getWrapOption()) {
            case 0:
                break;
            case 1:
                textFrame.getTextFrameFormat().setWrapText((byte) 0);
                break;
            case 2:
                textFrame.getTextFrameFormat().setWrapText((byte) 1);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    private static void applyParagraphAnchoring(TextFrame textFrame, ParagraphProperties paragraphProperties) {
        if (paragraphProperties == null) {
            return;
        }

        // Text alignments 0, 3 and 4 leave anchoring unchanged. The rest map out of order: 1 to 0,
        // 2 to 2, 5 to 1 and 6 to 3. Other values throw ArgumentOutOfRangeException.
        switch (paragraphProperties.getTextAlign()) {
            case 0:
            case 3:
            case 4:
                break;
            case 1:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 0);
                break;
            case 2:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 2);
                break;
            case 5:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 1);
                break;
            case 6:
                textFrame.getTextFrameFormat().setAnchoringType((byte) 3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
