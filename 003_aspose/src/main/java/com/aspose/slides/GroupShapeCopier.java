/*
 * Imports ODF styles, looked up by id in a SlideStyleCache, onto the formatting objects of slides,
 * shapes, connectors, paragraphs, portions and picture frames. Each public apply method checks its
 * target and id, wraps the formats it exposes in a ShapeFormats, and passes that to
 * applyStyleById. That method walks the parent chain first, so ancestor styles are applied before
 * the named style itself. findStyle checks the cache's own styles before the style sheet's named
 * styles; some callers ignore an id found in neither, while others throw
 * InvalidOperationException. Outline styling maps a style's parent onto per-depth "outline"
 * styles, one for each bulleted paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ContentKind;
import com.aspose.slides.internal.odf.ImageShape;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.Style;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Class used to import odf styles to ppt
 */
class GroupShapeCopier {

    public static void applyToSlide(final IBaseSlide baseSlide, final String styleId, final SlideStyleCache cache) {
        if (baseSlide == null) {
            throw new ArgumentNullException("slide");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        // Only the background fill is wrapped, so only fill-related parts of the style can reach
        // the slide; line, effect and text slots stay null and are skipped by applyResolvedStyle.
        final ShapeFormats slideFormats =
                new ShapeFormats(null, baseSlide.getBackground().getFillFormat(), null, null, null, null);
        applyStyleById(slideFormats, styleId, cache);
        // The background type is changed only when the style left a defined fill type; if nothing
        // set a fill, the background is left as it was.
        if (baseSlide.getBackground().getFillFormat().getFillType() != FillType.NotDefined) {
            baseSlide.getBackground().setType((byte) 1);
        }
    }

    public static void applyToAutoShape(AutoShape autoShape, String styleId, SlideStyleCache cache) {
        if (autoShape == null) {
            throw new ArgumentNullException("autoShape");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        // Line, fill, effect and text frame formats are all passed, but paragraph and portion
        // slots stay null, so paragraph styling reaches the shape only through the text frame
        // format.
        ShapeFormats shapeFormats = new ShapeFormats(autoShape.getLineFormat(), autoShape.getFillFormat(),
                autoShape.getEffectFormat(), null, null,
                (TextFrameFormat) autoShape.getTextFrame().getTextFrameFormat());

        applyStyleById(shapeFormats, styleId, cache);
    }

    /**
     * Requires the primary style to exist, or it throws InvalidOperationException. A primary style
     * without a parent is a silent no-op. When it has a parent, that parent must exist and its
     * name must have the form "<prefix>outline<digit>". The prefix then selects a per-depth style
     * for each bulleted paragraph.
     */
    public static void applyOutlineStyle(AutoShape autoShape, StringTriple propertiesProviderContext,
                                         SlideStyleCache styleCache) {
        if (autoShape == null) {
            throw new ArgumentNullException("autoShape");
        }

        if (propertiesProviderContext == null) {
            throw new ArgumentNullException("propertiesProviderContext");
        }

        OdfStyle styleSheetStyle = findStyle(propertiesProviderContext.getPrimary(), styleCache);
        if (styleSheetStyle == null) {
            throw new InvalidOperationException(
                    StringExtensions.format("Style with id {0} not found", propertiesProviderContext.getPrimary()));
        }

        if (!com.aspose.slides.CssValues.hasText(styleSheetStyle.getParentStyleName())) {
            return;
        }

        OdfStyle outlineStyle = findStyle(styleSheetStyle.getParentStyleName(), styleCache);
        if (outlineStyle == null) {
            throw new InvalidOperationException(
                    StringExtensions.format("Parent style with id {0} not found", propertiesProviderContext.getPrimary()));
        }

        String outlineStyleId;
        int outlineLevel;
        String[] outlineStyleIdRef = {null};
        int[] outlineLevelRef = {0};
        boolean parsed = parseOutlineStyleId(outlineStyle.getName(), outlineStyleIdRef, outlineLevelRef);
        outlineStyleId = outlineStyleIdRef[0];
        outlineLevel = outlineLevelRef[0];
        // A parent whose name does not fit the outline pattern applies nothing, and no exception
        // is raised.
        if (!parsed) {
            return;
        }

        Iterator iterator = autoShape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph paragraph = (Paragraph) iterator.next();
                byte bulletType;
                byte[] bulletTypeRef = {0};
                boolean resolved = TextFrameElementWriter.tryGetBulletType(paragraph, bulletTypeRef);
                bulletType = bulletTypeRef[0];
                // Only paragraphs for which tryGetBulletType succeeds get outline styling; all
                // others are left untouched.
                if (!resolved) {
                    continue;
                }

                applyOutlineToParagraph(paragraph, outlineStyleId, styleCache);
            }
        } finally {
            // Iterators that implement IDisposable are released here even if styling a paragraph
            // throws; the same pattern guards every loop in this class.
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The style name adds one to the paragraph depth. With prefix "title", depth 0 looks up
     * "titleoutline1" and depth 2 looks up "titleoutline3". If that style is absent, the paragraph
     * is unchanged.
     */
    private static void applyOutlineToParagraph(Paragraph paragraph, String styleId, SlideStyleCache styleCache) {
        OdfStyle styleRef =
                findStyle(StringExtensions.format("{0}outline{1}", styleId, paragraph.getParagraphFormat().getDepth() + 1),
                        styleCache);
        if (styleRef == null) {
            return;
        }

        ParagraphProperties par = com.aspose.slides.CssValues
                .findNamed(ParagraphProperties.class, "paragraph-properties", styleRef.getChildren());
        if (par != null) {
            // A non-empty top margin is written as space before with its sign inverted. Unlike the
            // bottom and left values below, it is applied whatever spacing the paragraph already
            // had.
            if (com.aspose.slides.CssValues.hasText(par.getMarginTop())) {
                double valueParam;
                valueParam = com.aspose.slides.CssValues.parseNumber(par.getMarginTop());
                paragraph.getParagraphFormat().setSpaceBefore((float) valueParam * -1);
            }

            double spaceMarginBottom = com.aspose.slides.CssValues.parseNumber(par.getMarginBottom());
            // The bottom margin replaces space after only when it parses to a non-zero number and
            // the paragraph already has non-zero space after. A NaN parse result is ignored.
            if (!FloatUtil.isNaN(spaceMarginBottom) && spaceMarginBottom != 0 &&
                paragraph.getParagraphFormat().getSpaceAfter() != 0) {
                paragraph.getParagraphFormat().setSpaceAfter((float) spaceMarginBottom * -1);
            }

            double marginLeft = com.aspose.slides.CssValues.parseNumber(par.getMarginLeft());
            // The left margin follows the same non-zero guards but keeps its sign.
            if (!FloatUtil.isNaN(marginLeft) && marginLeft != 0 &&
                paragraph.getParagraphFormat().getMarginLeft() != 0) {
                paragraph.getParagraphFormat().setMarginLeft((float) marginLeft);
            }
        }

        TextProperties2 tp = com.aspose.slides.CssValues
                .findNamed(TextProperties2.class, "text-properties", styleRef.getChildren());
        if (tp != null) {
            // The paragraph defaults are applied first, so the loop below can copy the new default
            // font height into portions whose own height is NaN. Portions with an explicit height
            // keep it.
            ShapeStyleApplier.applyParagraphDefaults(paragraph.getParagraphFormat(), tp, styleCache);

            Iterator iterator = paragraph.getPortions().iterator();
            try {
                while (iterator.hasNext()) {
                    Portion portion = (Portion) iterator.next();
                    if (FloatUtil.isNaN(portion.getPortionFormat().getFontHeight())) {
                        portion.getPortionFormat().setFontHeight(paragraph.getParagraphFormat().getDefaultPortionFormat().getFontHeight());
                    }
                }
            } finally {
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Splits a style name of the form "&lt;prefix&gt;outline&lt;digit&gt;" into its prefix and level.
     */
    private static boolean parseOutlineStyleId(java.lang.String outlineStyleName,
                                               java.lang.String[] outlineStyleId,
                                               int[] outlineLevel) {
        // The outputs are reset first, so every false return leaves a null prefix and level 0.
        outlineStyleId[0] = null;
        outlineLevel[0] = 0;

        java.lang.String outline = "outline";

        int outlineIndex = com.aspose.slides.ms.System.StringExtensions.indexOf(outlineStyleName, outline);
        // Accepts only names where "outline" is followed by exactly one trailing character, e.g.
        // "titleoutline3" passes (index 5, 5 + 7 + 1 = 13 = length) while "titleoutline12" fails.
        // A name with no "outline" gives index -1 and is rejected.
        if (outlineIndex < 0 || outlineIndex + outline.length() + 1 != outlineStyleName.length()) {
            return false;
        }

        int level;
        int[] levelRef = {0};
        // Only the last character is parsed. A non-digit such as "titleoutlineX" makes the parse
        // fail and returns false.
        boolean parsed = com.aspose.slides.ms.System.IntegerParser.tryParse(com.aspose.slides.ms.System.StringExtensions
                .substring(outlineStyleName, outlineStyleName.length() - 1, 1), levelRef);
        level = levelRef[0];
        if (!parsed) {
            return false;
        }

        // indexOf uses the first occurrence of "outline". So "outlineoutline1" yields index 0, and
        // 0 + 7 + 1 = 8 is not 15, so that name is rejected.
        outlineStyleId[0] = com.aspose.slides.ms.System.StringExtensions.substring(outlineStyleName, 0, outlineIndex);
        outlineLevel[0] = level;
        return true;
    }

    public static void applyToConnector(Connector connector, String styleId,
                                        SlideStyleCache cache) {
        if (connector == null) {
            throw new ArgumentNullException("connector");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        // Connectors expose only line and fill, so effect and text parts of the style never apply
        // to them.
        ShapeFormats connectorFormats =
                new ShapeFormats(connector.getLineFormat(), connector.getFillFormat());

        applyStyleById(connectorFormats, styleId, cache);
    }

    public static void applyToParagraph(Paragraph paragraph, String styleId, SlideStyleCache cache) {
        if (paragraph == null) {
            throw new ArgumentNullException("paragraph");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        // Only paragraph-level properties are applied; the paragraph's portions are not touched.
        ShapeFormats paragraphFormats = new ShapeFormats(paragraph.getParagraphFormat());
        applyStyleById(paragraphFormats, styleId, cache);
    }

    public static void applyToTextFrame(TextFrame textFrame, String styleId, SlideStyleCache cache) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        // Only the text frame slot is set, and applyResolvedStyle passes it with a null paragraph
        // format.
        ShapeFormats textFrameFormats =
                new ShapeFormats(textFrame.getTextFrameFormat());
        applyStyleById(textFrameFormats, styleId, cache);
    }

    public static void applyToPictureFrame(PictureFrame pictureFrame, ImageShape imageShapeTemplate,
                                           String styleId, SlideStyleCache cache) {
        if (pictureFrame == null) {
            throw new ArgumentNullException("pictureFrame");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        // Unlike the other apply methods, a missing style throws here instead of being ignored. No
        // parent chain is walked in this method; only the resolved style is passed on together
        // with the image template.
        OdfStyle styleRef = findStyle(styleId, cache);
        if (styleRef == null) {
            throw new InvalidOperationException(
                    StringExtensions.format("Style with id {0} not found", styleId));
        }

        ShapeStyleApplier.applyPictureFrameStyle(pictureFrame, imageShapeTemplate, styleRef, cache);
    }

    public static void applyToPortion(Portion portion, String styleId, SlideStyleCache cache) {
        if (portion == null) {
            throw new ArgumentNullException("portion");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        ShapeFormats portionFormats = new ShapeFormats(portion.getPortionFormat());
        applyStyleById(portionFormats, styleId, cache);
    }

    /**
     * Applies the style to the line and fill of every portion in every paragraph. The style and
     * its parent chain are resolved again for each portion, and an empty collection does nothing.
     */
    public static void applyToParagraphs(IParagraphCollection paragraphCollection, String styleId,
                                         SlideStyleCache cache) {
        if (paragraphCollection == null) {
            throw new ArgumentNullException("portion");
        }

        if (StringExtensions.isNullOrEmpty(styleId)) {
            throw new ArgumentException("styleId");
        }

        Iterator paragraphIterator = paragraphCollection.iterator();
        try {
            while (paragraphIterator.hasNext()) {
                Iterator portionIterator = ((Paragraph) paragraphIterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        Portion portion = (Portion) portionIterator.next();
                        ShapeFormats portionFormats = new ShapeFormats(portion.getPortionFormat().getLineFormat(),
                                portion.getPortionFormat().getFillFormat());
                        applyStyleById(portionFormats, styleId, cache);
                    }
                } finally {
                    if (Operators.isInstanceOf(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
        } finally {
            if (Operators.isInstanceOf(paragraphIterator, IDisposable.class)) {
                ((IDisposable) paragraphIterator).dispose();
            }
        }
    }

    /**
     * Resolves recursively from the root ancestor down. With B whose parent is A, and A having no
     * parent but family X, the order is: X's default (if the style sheet has one), then A, then B.
     * An unknown id ends the recursion silently, so a dangling parent name just drops that part of
     * the chain.
     */
    private static void applyStyleById(ShapeFormats shapeFormats,
                                       String styleId, SlideStyleCache cache) {
        OdfStyle styleRef = findStyle(styleId, cache);
        if (styleRef == null) {
            return;
        }

        if (CssValues.hasText(styleRef.getParentStyleName())) {
            applyStyleById(shapeFormats, styleRef.getParentStyleName(), cache);
        } else {
            // Without a parent, the default style of the style's family is applied first.
            String styleName = com.aspose.slides.ms.System.EnumBase.getName(ContentKind.class,
                    styleRef.getFamily());
            if (cache.getStyleSheet().getStyles().containsKey(styleName)) {
                Style builtInStyleSheetStyle = cache.getStyleSheet().getStyles().get_Item(styleName);
                // The family default is a Style, not an OdfStyle, so its children are gathered
                // into a new OdfStyle to send it through applyResolvedStyle. That wrapper carries
                // no name, family or parent.
                OdfStyle builtInStyle = new OdfStyle();
                Iterator iterator = builtInStyleSheetStyle.getChildren().iterator();
                try {
                    while (iterator.hasNext()) {
                        builtInStyle.addChild((NamedElement) iterator.next());
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                applyResolvedStyle(shapeFormats, builtInStyle, cache);
            }
        }

        applyResolvedStyle(shapeFormats, styleRef, cache);
    }

    /**
     * When both line and fill are present they go through the combined call; otherwise each
     * present one is styled alone. Effect, portion, and paragraph or text frame are then handled
     * independently. The paragraph call runs if either of its two formats is non-null, so one of
     * them may be null.
     */
    private static void applyResolvedStyle(ShapeFormats shapeFormats, OdfStyle style, SlideStyleCache cache) {
        if (shapeFormats.getLineFormat() != null && shapeFormats.getFillFormat() != null) {
            ShapeStyleApplier.applyLineAndFillStyle(shapeFormats.getLineFormat(),
                    shapeFormats.getFillFormat(), style, cache);
        } else {
            if (shapeFormats.getLineFormat() != null) {
                ShapeStyleApplier.applyLineStyle(shapeFormats.getLineFormat(), style, cache);
            }

            if (shapeFormats.getFillFormat() != null) {
                ShapeStyleApplier.applyFillStyle(shapeFormats.getFillFormat(), style, cache);
            }
        }

        if (shapeFormats.getEffectFormat() != null) {
            ShapeStyleApplier.applyEffectStyle(shapeFormats.getEffectFormat(), style, cache);
        }

        if (shapeFormats.getPortionFormat() != null) {
            ShapeStyleApplier.applyPortionStyle(shapeFormats.getPortionFormat(), style, cache);
        }

        if (shapeFormats.getParagraphFormat() != null || shapeFormats.getTextFrameFormat() != null) {
            ShapeStyleApplier.applyParagraphStyle(shapeFormats.getParagraphFormat(),
                    shapeFormats.getTextFrameFormat(), style, cache);
        }
    }

    /**
     * The cache's own styles win over style sheet named styles with the same id; null is returned
     * when neither has it. A null cache throws NullPointerException on the first lookup.
     */
    public static OdfStyle findStyle(java.lang.String styleId, SlideStyleCache cache) {
        if (cache.getStyles().containsKey(styleId)) {
            return cache.getStyles().get_Item(styleId);
        }

        if (cache.getStyleSheet().getNamedStyles().containsKey(styleId)) {
            return cache.getStyleSheet().getNamedStyles().get_Item(styleId);
        }

        return null;
    }
}
