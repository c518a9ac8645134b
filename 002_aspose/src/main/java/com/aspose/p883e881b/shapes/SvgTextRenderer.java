/*
 * Converts SVG text, tspan and glyph-reference elements into layout output added to a Link.
 * drawText and drawTextSegment parse a TextStyle from the parent and then the element, and shift
 * the pen for text-anchor. They then either draw each character as a glyph path from a loaded font
 * face (drawGlyphs and drawGlyph, which build synthetic path elements for the shape converter) or
 * emit one HtmlElement text run backed by a system or embedded font. The pen position
 * (_currentX/_currentY), the font-face tables, the raw font bytes, the symbol map and useOffsetX
 * are shared across calls. Each draw advances the pen, and updateCurrentPosition or a parent's x/y
 * resets it.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.css.EncodedBytes;
import com.aspose.css.Node2;
import com.aspose.css.RuleNode;
import com.aspose.css.TextToken;
import com.aspose.css.prefix.FontFaceRule;
import com.aspose.css.prefix.FontSourceEntry;
import com.aspose.css.prefix.RuleConverter;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.fonts.ByteArrayFontSource;
import com.aspose.slides.drawing.fonts.FontParser;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.fonts.WoffDecoder;
import com.aspose.slides.drawing.layout.GlyphRun;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.svg.PaintConverter;
import com.aspose.slides.drawing.svg.TransformMatrix;
import com.aspose.slides.drawing.text.FontInstance;
import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.regex.Group;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.svg.dom.SvgElement;
import com.aspose.svg.fonts.CustomArialFontSet;
import com.aspose.svg.fonts.FontFaceData;
import com.aspose.writingmode.FontGlyph;
import com.aspose.writingmode.StandardFontCatalog;
import com.aspose.svg.fonts.StandardFontSet;

// Renders SVG text, tspan and glyph references into layout elements.
class SvgTextRenderer
{
    /**
     * Only stores the collaborators. The font tables and symbol map start empty and the pen starts
     * at zero until later calls fill or move them.
     */
    SvgTextRenderer(SvgShapeConverter shapeRenderer, TextLengthResolver lengthResolver, TransformParser transformResolver, FontLoader fontLoader, ObjectHolder holder)
    {
        this.lengthResolver = lengthResolver;
        _transformResolver = transformResolver;
        _shapeRenderer = shapeRenderer;
        _fontLoader = fontLoader;
        _holder = holder;
    }

    /**
     * Draws one text element at the current pen position, which updateCurrentPosition or earlier
     * draws left behind. It chooses between three paths: built-in glyph outlines when a rotate
     * attribute is present, a loaded font face named in the element's font-family, or a plain text
     * run. Any runtime failure drops the element silently and leaves the pen wherever it had
     * reached.
     */
    void drawText(SvgElement element, Link link, Dimension2 viewBox)
    {
        try
        {
            // The parent is parsed into a fresh style first, and that same object is then passed
            // as the parent for the element. parseTextStyle mutates and returns it, so the
            // element's attributes override the inherited values.
            TextStyle style = this.parseTextStyle(element, this.parseTextStyle(element.parent, null, viewBox.copy()), viewBox.copy());
            // The anchor shift is applied before any start position is captured, so every drawing
            // path below already starts from the adjusted x.
            this.applyTextAnchor(element, style);

                    // A rotate attribute sends standard-font text through per-character glyph
                    // paths, where drawGlyph appends the rotate value to each glyph's transform.
                    boolean usePreRenderedGlyphs = element.attributes.containsKey("rotate");
            if (usePreRenderedGlyphs && StandardFontSet.STANDARD_FONTS.contains(style.fontFamily))
                    {
                    // Each family's glyph table is built only once and cached in _fontFaces for
                    // later elements.
                    if (!_fontFaces.containsKey(style.fontFamily))
                        {
                        FontFaceData fontData = new FontFaceData();
                        StandardFontSet standardFontSet = new StandardFontSet();
                        Hashtable fontGlyphs = new Hashtable();
                    // The family is compared exactly and case-sensitively. A standard family not
                    // matched by any branch returns without drawing anything.
                    if ("Arial".equals(style.fontFamily))
                            fontGlyphs = standardFontSet.getArialGlyphs();
                    else if ("Times".equals(style.fontFamily))
                            fontGlyphs = standardFontSet.getTimesGlyphs();
                    else if ("Curier".equals(style.fontFamily))
                            fontGlyphs = standardFontSet.getCurierGlyphs();
                    else
                            return;

                        fontData.family = style.fontFamily;
                        // unitsPerEm is stored as text because drawGlyphs parses it back to
                        // compute the glyph scale.
                        fontData.unitsPerEm = FloatUtils.toStr(standardFontSet.unitsPerEm);

                        // When a key appears more than once, the first glyph encoding is kept and
                        // later ones are skipped.
                        for (DictionaryEntry entry : (Iterable<DictionaryEntry>) fontGlyphs)
                            {
                        if (!fontData.glyphs.containsKey(entry.getKey().toString()))
                                fontData.glyphs.addItem(entry.getKey().toString(), ((FontGlyph) entry.getValue()).encoding);
                            }

                        _fontFaces.addItem(style.fontFamily, fontData);
                    }

                    // The pen is passed in by value, and drawGlyphs advances _currentX itself as
                    // it draws.
                    drawGlyphs(element, link, viewBox.copy(), style.fontFamily, style, _currentX, _currentY);
                    return;
                }

            // The first cached face whose name appears in the element's own font-family list wins.
            // The list is split on commas without trimming, so a space after a comma becomes part
            // of the following name and must match exactly.
            for (KeyValuePair<String, FontFaceData> fontEntry : _fontFaces)
                {
                String fontFamilyName = fontEntry.getKey().toString();
                if (!element.attributes.containsKey("font-family") || !new List<String>(ArrayBase.asGenericList(StringHelper.split(element.attributes.get_Item("font-family").toString(), new String[] { "," }, 1))).containsItem(fontFamilyName))
                    continue;

                drawGlyphs(element, link, viewBox.copy(), fontFamilyName, style, _currentX, _currentY);
                    return;
                }

            // The start position is captured after anchoring. Small-caps or textLength handling
            // below does not move it.
            String text = StringHelper.asString(element.textContent);
            float startX = _currentX;
            float startY = _currentY;

            if (element.parent.attributes.containsKey("fill"))
                _shapeRenderer.getStyleApplier().getBrush(element.parent.attributes.get_Item("fill").toString()).copyFrom(style.strokeBrush);
            if (element.attributes.containsKey("fill"))
                _shapeRenderer.getStyleApplier().getBrush(element.attributes.get_Item("fill").toString()).copyFrom(style.strokeBrush);

                    // Small-caps is simulated by upper-casing the text and shrinking the size by
                    // SMALL_CAPS_SCALE with rounding. For example, size 13 becomes 13 / 1.3 = 10,
                    // and size 16 becomes about 12.3, which rounds to 12.
                    if (element.parent.attributes.containsKey("font-variant") && StringHelper.equalsIgnoreCase(element.parent.attributes.get_Item("font-variant").toString(), "small-caps"))
                        {
                        text = StringHelper.toUpperCase(text);
                        style.fontSize = MathHelper.roundValue(style.fontSize / SMALL_CAPS_SCALE);
                    }

                    // The requested width is kept only when it is wider than the measured text. It
                    // goes into letterSpacing, which createTextRun treats as a target run width.
                    // For example, textLength 200 against a measured 150 stores 200, while
                    // textLength 100 leaves letterSpacing unchanged.
                    if (element.parent.attributes.containsKey("textLength"))
                        {
                        float requestedWidth = this.lengthResolver.parseLength(element.parent.attributes.get_Item("textLength").toString(), "textLength", element);
                        float measuredWidth = measureText(text, style);
                    if (requestedWidth > measuredWidth)
                            style.letterSpacing = requestedWidth;
                    }

                    // A family equal to a fallback name, ignoring case, is drawn as outline paths
                    // from the built-in glyph set instead of through a font.
                    for (String fallbackFont : this.fallbackFonts)
                        {
                    if (StringHelper.equalsIgnoreCase(style.fontFamily, fallbackFont))
                        {
                        drawTextAsPaths(element, link, text, startX, startY, style, viewBox.copy());
                        return;
                        }
                    }

                    // The run starts with an identity transform, and only an explicit transform
                    // attribute changes it afterwards.
                    HtmlElement textRun = createTextRun(style, text, startX, startY);
                    textRun.setTransform(new PathBuilder(1, 0, 0, 1, 0, 0));

                    if (element.attributes.containsKey("transform"))
                        {
                        // The attribute is first resolved against the view box and then parsed
                        // into a matrix, which is applied to the run's style.
                        PathBuilder transformMatrix = TransformMatrix.parseTransform(this._transformResolver.resolveTransform(element.attributes.get_Item("transform").toString(), viewBox.copy()));
                        textRun.getStyle().applyTransform(transformMatrix, 1);
                    }

                    link.addChild(textRun);
                    // The pen moves by the measured system-font width so the next text element
                    // continues after this one.
                    _currentX += measureText(text, style);
                } catch (RuntimeException ignored)
                {
                    //ignore
                }
    }

    /**
     * Draws text one character at a time from the named font face. Each glyph is placed at the
     * pen, and both a local x and the shared _currentX advance by the character width. After the
     * glyphs, one thin rectangle is drawn when a text-decoration flag is set. The face must
     * already be present in _fontFaces.
     */
    void drawGlyphs(SvgElement element, Link link, Dimension2 viewBox, String fontFamily, TextStyle style, float startX, float startY)
    {
        String text = StringHelper.asString(element.textContent);

        // Only x advances inside the loop, so every glyph sits on the same baseline startY.
        float currentX = 0;
        float currentY = 0;
        currentX = startX;
        currentY = startY;
        // The left edge is kept separately so the decoration rectangle starts where the first
        // glyph started.
        float textAnchorX = currentX;

        FontFaceData fontUsed = this._fontFaces.get_Item(fontFamily);

        for (int i = 0; i < text.length(); i++)
                {
            char ch = text.charAt(i);
            float drawSize = style.fontSize;
            // A space advances half the font size, so size 20 gives 10. Every other character uses
            // the width measured from a rendered bitmap.
            float advanceX = ch != ' ' ? measureGlyphWidth(ch, style) : style.fontSize / 2.0f;
            float scale = 1.0f;

            // scale = fontSize / unitsPerEm, so size 20 with 1000 units per em gives 0.02 and a
            // 1000-unit outline spans 20 units. With no unitsPerEm the outline is drawn at scale
            // 1.
            if (!StringHelper.isNullOrEmpty(fontUsed.unitsPerEm))
                scale = style.fontSize / TypeConverter.convertTo(ValueConverter.stringToDecimalDefault(fontUsed.unitsPerEm), 15);

            // Glyphs are keyed by single-character strings. A character without its own entry
            // draws the outline stored under the "missing-glyph" key, which loadFontFaces fills
            // from a missing-glyph child.
            if (fontUsed.glyphs.containsKey(CharHelper.charToString(ch)))
                drawGlyph(element, fontUsed.glyphs.get_Item(CharHelper.charToString(ch)).toString(), scale, currentX, currentY, link, viewBox.copy(), true);
                else
                drawGlyph(element, fontUsed.glyphs.get_Item("missing-glyph").toString(), scale, currentX, currentY, link, viewBox.copy(), true);

            currentX += advanceX;
            // The shared pen is advanced too, so text drawn after this element starts after the
            // last glyph.
            this._currentX += advanceX;
        }

        if (style.shadow || style.outline || style.kerning)
                {
            // The decoration is a synthetic rect with no parent and no stroke. It reuses the
            // element's fill, or "none" when the element has no fill.
            SvgElement drawingRect = new SvgElement("rect", new Hashtable(), null);
            drawingRect.attributes.addItem("stroke", "none");
            if (element.attributes.containsKey("fill"))
                drawingRect.attributes.addItem("fill", element.attributes.get_Item("fill").toString());
            else
                drawingRect.attributes.addItem("fill", "none");
            drawingRect.attributes.addItem("x", FloatUtils.toStr(textAnchorX));

            // Only the first set flag in this order chooses y. For size 30 the shadow flag puts it
            // at startY + 3, the outline flag at startY − 24 and the kerning flag at startY − 10.
            if (style.shadow)
                drawingRect.attributes.addItem("y", FloatUtils.toStr(startY + style.fontSize / 10));
            else if (style.outline)
                drawingRect.attributes.addItem("y", FloatUtils.toStr(startY -style.fontSize * 0.8f));
            else if (style.kerning)
                drawingRect.attributes.addItem("y", FloatUtils.toStr(startY -style.fontSize / 3));

            // The width is taken from the shared pen. When startX equalled _currentX on entry, as
            // it does in drawText, this equals the sum of the glyph advances. The height is
            // fontSize / 14, so size 28 gives 2.
            drawingRect.attributes.addItem("width", FloatUtils.toStr(_currentX - startX));
            drawingRect.attributes.addItem("height", FloatUtils.toStr(style.fontSize / 14));

            // The rect carries the element's transform so it stays aligned with the transformed
            // glyphs.
            if (element.attributes.containsKey("transform"))
                drawingRect.attributes.addItem("transform", element.attributes.get_Item("transform").toString());

            _shapeRenderer.renderPrimitive(drawingRect, link, viewBox.copy(), true);
        }
    }

    /**
     * Builds a single HtmlElement for the text at (x, y) and chooses its font. When letterSpacing
     * or wordSpacing is set and the text has at least two characters, it replaces the natural
     * glyph advances with an explicit run.
     */
    private HtmlElement createTextRun(TextStyle style, String text, float x, float y)
    {
        // Underline adds bit 2 and strikethrough adds bit 1. The combined flags go to the font
        // constructor, so both together give 3.
        int styleFlags = 0;

        if (style.underline)
            styleFlags |= 2;
        if (style.strikethrough)
            styleFlags |= 1;

        FontInstance font;
        // Font bytes loaded by resolveFontFamily take precedence over a system font. They are
        // parsed again on every call rather than cached as a parsed font.
        if (_fontData.containsKey(style.fontFamily))
        {
            ByteArrayFontSource byteArrayFontSource = new ByteArrayFontSource(TypeConverter.castTo(_fontData.get_Item(style.fontFamily), byte[].class));
            FontParser parser = new FontParser();
            font = new FontInstance(style.fontSize, styleFlags, parser.parse(byteArrayFontSource, style.fontFamily));
        }
        else font = createFont(style, styleFlags);

        // The bounds come from laying out the whole text in the chosen font.
        Dimension2 textBounds = font.layoutText(text).getBounds();

        // The same converted colour is passed for both paint arguments.
        HtmlElement textRun = new HtmlElement(font, PaintConverter.convertPaint(style.strokeBrush.toColor()), PaintConverter.convertPaint(style.strokeBrush.toColor()),
                new Point2(x, y), text, textBounds.copy(), 0);

        // letterSpacing acts as a target total width here. Requiring more than one character keeps
        // the division by (length − 1) below away from zero.
        if (!FloatUtils.areEqual(style.letterSpacing, 0) && text.length() > 1)
        {
            float sourceWidth = font.layoutText(text).getWidth();
            // When the target already equals the natural width, the run keeps its default glyph
            // advances.
            if (!FloatUtils.areEqual(style.letterSpacing, sourceWidth))
            {
                // The gap between the natural width and the target is spread over the length − 1
                // gaps. For example, five characters with a natural width of 150 and a target of
                // 200 give (150 − 200) / 4 = −12.5. Subtracting that from each advance widens
                // every glyph by 12.5.
                float spacingDelta = (sourceWidth - style.letterSpacing) / (text.length() - 1);

                GlyphRun.RunBuilder runBuilder = new GlyphRun.RunBuilder();
                for (int i = 0; i < text.length(); i++)
                {
                    char ch = text.charAt(i);
                    float advance = font.getMetrics().getGlyphAdvance(ch, font.getSizeFactor()) - spacingDelta;
                    // Only the advance matters to the run, so no glyph object is supplied.
                    runBuilder.addGlyph(null, advance, 0, 0);
                }

                textRun.setRun(runBuilder.build());
            }
        }
        else if (!FloatUtils.areEqual(style.wordSpacing, 0) && text.length() > 1)
        {
            // This branch is reached only when letterSpacing is zero. It adds wordSpacing to every
            // character's advance, including the last, so four characters with wordSpacing 2 grow
            // by 8 in total.
            GlyphRun.RunBuilder runBuilder = new GlyphRun.RunBuilder();
            for (int i = 0; i < text.length(); i++)
            {
                char ch = text.charAt(i);
                float advance = font.getMetrics().getGlyphAdvance(ch, font.getSizeFactor()) + style.wordSpacing;
                runBuilder.addGlyph(null, advance, 0, 0);
            }

            textRun.setRun(runBuilder.build());
        }

        return textRun;
    }

    /**
     * Delegates to the shared system font locator. measureText guards against a null result from
     * this call, but createTextRun does not.
     */
    private static FontInstance createFont(TextStyle style, int styleFlags)
    {
        return SystemFontLocator.getInstance().createFont(style.fontFamily, style.fontSize, styleFlags);
    }

    /**
     * Reads text-anchor from the parent element and moves the pen left by the text's system-font
     * width. For a width of 80 at x = 100, "middle" gives 60 and "end" gives 20. Any other value,
     * including "start", leaves the pen unchanged.
     */
    private void applyTextAnchor(SvgElement element, TextStyle style)
    {
        if (element.parent.attributes.containsKey("text-anchor"))
        {
            if ("middle".equals(element.parent.attributes.get_Item("text-anchor").toString()))
            {
                float textWidth = measureText(StringHelper.asString(element.textContent), style);
                _currentX -= textWidth / 2;
            }

        if ("end".equals(element.parent.attributes.get_Item("text-anchor").toString()))
            {
                float textWidth = measureText(StringHelper.asString(element.textContent), style);
                _currentX -= textWidth;
            }
        }
    }

    /**
     * Measures with the system font for the style's family with no style flags, falling back to
     * Arial when the family cannot be created. It returns 0 on any runtime failure, so
     * unmeasurable text does not move the pen.
     */
    private static float measureText(String text, TextStyle style)
    {
        try
        {
            FontInstance font = createFont(style, 0);

            if (font == null)
                font = SystemFontLocator.getInstance().createFont("Arial", style.fontSize, 0);

            return font.layoutText(text).getWidth();
        } catch (RuntimeException exception)
                {
                    return 0;
                }
    }

    /**
     * Draws text with the built-in custom Arial outlines. It overwrites the caller's
     * style.fontFamily with the face name as a side effect. The face is built once from glyph
     * entries keyed by glyph name, and null or non-FontGlyph values are skipped.
     */
    private void drawCustomArialText(SvgElement element, Link link, Dimension2 viewBox, TextStyle style, float startX, float startY)
    {
        String fontFaceName = "CustomArial";
        style.fontFamily = fontFaceName;
        if (!_fontFaces.containsKey(fontFaceName))
                {
            FontFaceData fontData = new FontFaceData();
            CustomArialFontSet customFont = new CustomArialFontSet();

            fontData.family = fontFaceName;
            fontData.unitsPerEm = FloatUtils.toStr(customFont.unitsPerEm);

            for (DictionaryEntry entry : (Iterable<DictionaryEntry>) customFont.glyphEntries)
                    {
                if (entry.getValue() != null && TypeConverter.isInstanceOf(entry.getValue(), FontGlyph.class))
                        {
                    FontGlyph glyph = (FontGlyph)entry.getValue();

                    if (!fontData.glyphs.containsKey(glyph.glyphName))
                        fontData.glyphs.addItem(glyph.glyphName, glyph.encoding);
                }
            }

            _fontFaces.addItem(fontData.family, fontData);
        }

        // The caller's start position is used, so the decoration width in drawGlyphs depends on it
        // matching _currentX.
        drawGlyphs(element, link, viewBox.copy(), fontFaceName, style, startX, startY);
    }

    /**
     * Resets the pen from the element's own attributes. A missing x or y means 0, and dx or dy is
     * added after the absolute value. For example, x = 10 with dx = 5 gives 15, while only dy = 3
     * gives y = 3. Lengths are resolved with the view box as context.
     */
    void updateCurrentPosition(SvgElement element, Dimension2 viewBox)
    {
        if (element.attributes.containsKey("x"))
            _currentX = this.lengthResolver.parseLengthInContext(element.attributes.get_Item("x").toString(), "x", element, viewBox.copy());
        else
            _currentX = 0;

        if (element.attributes.containsKey("dx"))
            _currentX += this.lengthResolver.parseLengthInContext(element.attributes.get_Item("dx").toString(), "dx", element, viewBox.copy());

        if (element.attributes.containsKey("y"))
            _currentY = this.lengthResolver.parseLengthInContext(element.attributes.get_Item("y").toString(), "y", element, viewBox.copy());
        else
            _currentY = 0;

        if (element.attributes.containsKey("dy"))
            _currentY += this.lengthResolver.parseLengthInContext(element.attributes.get_Item("dy").toString(), "dy", element, viewBox.copy());
    }

    // Renders the character into a bitmap and scans from the right for the first non-white pixel column.
    private float measureGlyphWidth(char c, TextStyle style)
    {
        try
        {
            // A space reports the full font size here, unlike drawGlyphs, which uses half the
            // size. drawTextAsPaths relies on this value for its spaces.
            if (c == ' ')
                return style.fontSize;

            // The square canvas is twice the font size while the glyph is drawn at glyphScale
            // (0.8) of the size, which leaves room for most glyph shapes.
            float bitmapSize = style.fontSize * 2;

            Bounds bitmapBounds = new Bounds(0, 0, bitmapSize, bitmapSize);

            Bitmap bitmap = new Bitmap(TypeConverter.convertToInt(Double.valueOf(MathHelper.toWholeNumber(bitmapSize)), 14), TypeConverter.convertToInt(Double.valueOf(MathHelper.toWholeNumber(bitmapSize)), 14), 137224);
            Graphics graphics = Graphics.fromImage(bitmap);
            graphics.fillRectangle(Brushes.getWhite(), bitmapBounds.copy());

            graphics.drawString(CharHelper.charToString(c), new DrawingFont(style.fontFamily, style.fontSize * glyphScale),
                    Brushes.getBlack(), new Point2(0, 0));

            graphics.drawImage(bitmap, 0, 0);

            // Columns are scanned from right to left and each column from bottom to top. The first
            // column holding any pixel that is not pure white gives the width as its x index, so
            // ink reaching column 11 returns 11. A blank canvas returns the full bitmap size, and
            // a failure returns 0.
            for (int x = TypeConverter.convertToInt(MathHelper.toWholeNumber(bitmapSize - 1), 14); x >= 0; x--)
                    {
                for (int y = TypeConverter.convertToInt(MathHelper.toWholeNumber(bitmapSize - 1), 14); y >= 0; y--)
                        {
                    ColorValue pixelColor = ColorValue.fromArgb(bitmap.getPixel(x, y).toArgb());

                    if (TypeConverter.convertToInt(pixelColor.getR(), 6) < 255 || TypeConverter.convertToInt(pixelColor.getG(), 6) < 255
                            || TypeConverter.convertToInt(pixelColor.getB(), 6) < 255)
                            {
                        return TypeConverter.convertTo(x, 9);
                    }
                }
            }

            return bitmapSize;
        } catch (RuntimeException ignored)
                {
                    return 0;
                }
    }

    /**
     * Emits one glyph outline as a synthetic path element and hands it to the shape renderer.
     * Because SVG applies a transform list right to left, the outline is scaled first (and flipped
     * when flipY is set), then rotated, then translated to the pen, and finally given the
     * element's own transform.
     */
    private void drawGlyph(SvgElement element, String pathData, float scale, float translateX, float translateY, Link link, Dimension2 viewBox, boolean flipY)
    {
        Dictionary<String, String> attributes = new Dictionary<String, String>();
        attributes.addItem("d", pathData);

        // The list starts with the element's transform, so its leading entries are applied last to
        // the outline.
        String transform = StringHelper.EMPTY;
        if (element.attributes.containsKey("transform"))
            transform = StringHelper.concatObject(transform, element.attributes.get_Item("transform"));

        // Invariant-culture formatting keeps the decimal separator a dot whatever the default
        // locale, so the transform text parses the same way everywhere.
        transform = StringHelper.concat(transform, StringHelper.concatAll(" translate(", ValueConverter.floatToStringWith(translateX, CultureInfo.getInvariantCulture()), ",", ValueConverter.floatToStringWith(translateY, CultureInfo.getInvariantCulture()), ")"));

        if (element.attributes.containsKey("rotate"))
            transform = StringHelper.concat(transform, StringHelper.concatAll(" rotate(", element.attributes.get_Item("rotate").toString(), ")"));

        // With flipY the result is "scale(s,-s)", for example "scale(0.02,-0.02)". This turns y-up
        // font units into y-down drawing space.
        transform = StringHelper.concat(transform, StringHelper.concatAll(" scale(", ValueConverter.floatToStringWith(scale, CultureInfo.getInvariantCulture()), ","));
        if (flipY)
        {
            transform = StringHelper.concat(transform, "-");
        }

        transform = StringHelper.concat(transform, StringHelper.concatAll(ValueConverter.floatToStringWith(scale, CultureInfo.getInvariantCulture()), ")"));

        if (element.parent.attributes.containsKey("glyph-orientation-horizontal"))
            {
            // The orientation value is read as a length with no attribute name and negated before
            // it is appended as a rotation.
            float degrees = this.lengthResolver.parseLength(element.parent.attributes.get_Item("glyph-orientation-horizontal").toString(), StringHelper.EMPTY, element);
            transform = StringHelper.concat(transform, StringHelper.concatAll(" rotate(", FloatUtils.toStr(degrees * -1), ")"));
        }

        attributes.addItem("transform", transform);

        // The remaining element attributes, such as fill and stroke, are copied onto the path.
        // Keys already set ("d" and "transform") and rotate, which is already folded into the
        // transform, are skipped.
        for (DictionaryEntry entry : (Iterable<DictionaryEntry>) element.attributes)
            {
            if (!attributes.containsKey(entry.getKey().toString()))
                {
            if (!"rotate".equals(entry.getKey().toString()))
                    {
                    attributes.addItem(StringHelper.asString(entry.getKey().toString()), StringHelper.asString(entry.getValue().toString()));
                }
            }
        }

        // The collected pairs are copied into a Hashtable because the SvgElement constructor takes
        // that type.
        Hashtable attributesTable = new Hashtable();
        IGenericEnumerator<KeyValuePair<String, String>> enumerator = attributes.iterator();
        while (enumerator.hasNext())
        {
            KeyValuePair<String, String> entry = enumerator.next();
            attributesTable.addItem(entry.getKey(), entry.getValue());
        }

        // The path is built without a parent, so only the attributes copied above describe it.
        SvgElement glyph = new SvgElement("path", attributesTable, null);
        _shapeRenderer.renderElement(glyph, link, viewBox.copy());
    }

    /**
     * Draws one glyph referenced from a loaded font face. The element needs a font-family naming a
     * face in _fontFaces and an href id, with a leading "#" stripped, that is present in _symbols.
     * Otherwise it returns without drawing. Any runtime failure also skips the element.
     */
    void drawUseElement(SvgElement element, Link link, Dimension2 viewBox)
    {
        try
        {
            String fontFamilyName = StringHelper.EMPTY;

            if (element.attributes.containsKey("font-family"))
                fontFamilyName = element.attributes.get_Item("font-family").toString();

            if (!_fontFaces.containsKey(fontFamilyName))
                    return;

            FontFaceData face =  _fontFaces.get_Item(fontFamilyName);
            String glyphId = element.attributes.get_Item("xlink:href").toString();

            if (StringHelper.startsWith(glyphId, "#"))
                glyphId = glyphId.substring(1);

            if (!_symbols.containsKey(glyphId))
                return;

            // Position and size come from the referenced element, and the size defaults to
            // defaultFontSize (10) when font-size is absent.
            float fontSize = this.defaultFontSize;
            float glyphX = 0;
            float glyphY = 0;
            if (element.getReference().attributes.containsKey("x"))
                glyphX = this.lengthResolver.parseLength(element.getReference().attributes.get_Item("x").toString(), "x", element);

            if (element.getReference().attributes.containsKey("y"))
                glyphY = this.lengthResolver.parseLength(element.getReference().attributes.get_Item("y").toString(), "y", element);

            if (element.getReference().attributes.containsKey("font-size"))
                fontSize = this.lengthResolver.parseLength(element.getReference().attributes.get_Item("font-size").toString(), "font-size", element);

            // The scale is computed as in drawGlyphs. Unlike there, an empty unitsPerEm is not
            // guarded and fails into the catch below.
            float scale = fontSize / TypeConverter.convertTo(ValueConverter.stringToDecimalDefault(face.unitsPerEm), 15);

            // _symbols maps the id to a key in the face's symbolPaths, and useOffsetX shifts each
            // successive glyph to the right.
            drawGlyph(element, face.symbolPaths.get_Item(_symbols.get_Item(glyphId).toString()).toString(), scale, glyphX + useOffsetX, glyphY, link, viewBox.copy(), true);
            // Each drawn glyph advances the offset by 0.7 × size, so size 10 places consecutive
            // glyphs 7 apart. Callers reset it through setUseOffsetX.
            useOffsetX += fontSize * 0.7f;
        } catch (RuntimeException ignored)
                    {
                    }
    }

    /**
     * Draws each character as an outline path from the built-in glyph set, parented to the
     * element. A character missing from the set gets a path with no "d". Every path shares startY,
     * and x advances by the bitmap-measured width of each character, where a space counts as the
     * full font size.
     */
    void drawTextAsPaths(SvgElement element, Link link, String text, float startX, float startY, TextStyle style, Dimension2 viewBox)
    {
        StandardFontCatalog standardFonts = new StandardFontSet();
        ((StandardFontSet) standardFonts).getArialGlyphs();

        float currentOffset = 0;

        for (int i = 0; i < text.length(); i++)
            {
                    char character = text.charAt(i);

                    SvgElement glyph = new SvgElement("path", new Hashtable(), element);

            if (standardFonts.fontsByName.containsKey(CharHelper.charToString(character)))
            {
                glyph.attributes.addItem("d", ((FontGlyph) standardFonts.fontsByName.get_Item(CharHelper.charToString(character))).encoding);
            }

            // The scale, rotate and translate transform is the same for every character except for
            // the x offset.
            String transform = StringHelper.concat(StringHelper.concatAll("scale(", FloatUtils.toStr(PATH_SCALE), ", -1)"), " rotate(180)");
            transform = StringHelper.concat(transform, StringHelper.concatAll(" translate(", FloatUtils.toStr(startX + currentOffset), ",", FloatUtils.toStr(startY), ")"));

            glyph.attributes.addItem("transform", transform);
            _shapeRenderer.renderElement(glyph, link, viewBox.copy());

            currentOffset += measureGlyphWidth(character, style);
        }
    }

    /**
     * Applies the element's presentation attributes to a style. When a parent style is given, that
     * same object is mutated and returned. With no parent a new style is created, and the default
     * serif family is used when no font-family attribute is present. Any runtime failure returns a
     * fresh default style, discarding both the inherited values and partial changes.
     */
    TextStyle parseTextStyle(SvgElement element, TextStyle parent, Dimension2 viewBox)
    {
        try
        {
            TextStyle style = null;
            if (parent == null)
                    style = new TextStyle();
            else
                    style = parent;

            int lineHeight = 0;
            boolean hasFill = false;
            boolean hasStroke = false;

                    if (element.attributes.containsKey("style"))
                        {
                String inlineStyle = normalizeStyle(element.attributes.get_Item("style").toString());

                String[] styleRules = StringHelper.split(inlineStyle, new String[] { ";" }, 1);
            }

                    if (element.attributes.containsKey("baseline-shift"))
                        {
                    if (StringHelper.equalsIgnoreCase(element.attributes.get_Item("baseline-shift").toString(), "sub"))
                        {
                        style.bold = true;
                    }

            if (StringHelper.equalsIgnoreCase(element.attributes.get_Item("baseline-shift").toString(), "super"))
                        {
                        style.italic = true;
                    }
                    }

                    // lineHeight is never changed from 0, so that condition always holds. Without
                    // a font-family attribute the family is set to DEFAULT_SERIF_FONT only when
                    // there is no parent style; otherwise the inherited family is kept.
                    if (element.attributes.containsKey("font-family") && lineHeight == 0)
                    style.fontFamily = resolveFontFamily(element.attributes.get_Item("font-family").toString());
                    else if (lineHeight == 0 && parent == null)
                        style.fontFamily = DEFAULT_SERIF_FONT;

                    // The size is parsed as a length with an empty attribute name.
                    if (element.attributes.containsKey("font-size"))
                        {
                        style.fontSize = this.lengthResolver.parseLength(element.attributes.get_Item("font-size").toString(), StringHelper.EMPTY, element);
                    }

                    if (element.attributes.containsKey("font-style"))
                        {
                    if (StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-style").toString(), "italic"))
                        {
                        style.underline = true;
                    }
                    }

                    if (element.attributes.containsKey("font-weight"))
                        {
                    // Only bold, bolder and 500 through 900 match. Normal, lighter and 100 through
                    // 400 leave the style unchanged.
                    if (StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "bold")
                            || StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "bolder")
                            || StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "500")
                            || StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "600")
                            || StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "700")
                            || StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "800")
                            || StringHelper.equalsIgnoreCase(element.attributes.get_Item("font-weight").toString(), "900"))
                            {
                        style.strikethrough = true;
                    }
                    }

                    // The letter-spacing value feeds the per-character advance increase that
                    // createTextRun applies when letterSpacing is zero.
                    if (element.attributes.containsKey("letter-spacing"))
                        {
                        style.wordSpacing = this.lengthResolver.parseLength(element.attributes.get_Item("letter-spacing").toString(), StringHelper.EMPTY, element);
                    }

                    // A stroke or fill counts only when its value is not "none". The two flags
                    // then decide the paint mode below.
                    if (element.attributes.containsKey("stroke"))
                        {
                    if (!"none".equals(element.attributes.get_Item("stroke").toString()))
                            {
                        hasStroke = true;
                        _shapeRenderer.getStyleApplier().getBrush(element.attributes.get_Item("stroke").toString()).copyFrom(style.fillBrush);
                    }
                    }

            if (element.attributes.containsKey("fill"))
                        {
                    if (!"none".equals(element.attributes.get_Item("fill").toString()))
                            {
                        hasFill = true;
                        _shapeRenderer.getStyleApplier().getBrush(element.attributes.get_Item("fill").toString()).copyFrom(style.strokeBrush);
                    }
                    }

            // fontWeight encodes which paints are present: 0 for fill and stroke, 1 for fill only,
            // and 2 for stroke only. With neither, the inherited or default value is kept.
            if (hasFill && hasStroke)
                style.fontWeight = 0;
                    else if (hasFill && !hasStroke)
                        style.fontWeight = 1;
                    else if (!hasFill && hasStroke)
                        style.fontWeight = 2;

                    // The value must match exactly and case-sensitively. A combined value such as
                    // "underline overline" sets none of the flags that drawGlyphs reads for its
                    // decoration rectangle.
                    if (element.attributes.containsKey("text-decoration"))
                        {
                            if ("underline".equals(element.attributes.get_Item("text-decoration").toString()))
                                style.shadow = true;

                            if ("overline".equals(element.attributes.get_Item("text-decoration").toString()))
                                style.outline = true;

                            if ("line-through".equals(element.attributes.get_Item("text-decoration").toString()))
                                style.kerning = true;
                        }

                    if (element.attributes.containsKey("word-spacing"))
                        style.tolerance = this.lengthResolver.parseLength(element.attributes.get_Item("word-spacing").toString(), StringHelper.EMPTY, element);

                    // The shorthand is processed after the individual attributes, so its size and
                    // family override font-size and font-family set above. If the pattern does not
                    // match, the shorthand has no effect.
                    if (element.attributes.containsKey("font"))
                        {
                        Match fontMatch = this.fontShorthandParser.match((String) element.attributes.get_Item("font"));
                        if (fontMatch.isSuccess())
                        {
                            Group styleGroup = fontMatch.getGroups().get(1);

                            if (styleGroup.isSuccess() && "italic".equals(styleGroup.getValue()))
                                {
                                    style.underline = true;
                                }

                            Group variantGroup = fontMatch.getGroups().get(2);

                            Group weightGroup = fontMatch.getGroups().get(3);

                            if (weightGroup.isSuccess() &&
                                    (StringHelper.equalsIgnoreCase(weightGroup.getValue(), "bold") ||
                                            StringHelper.equalsIgnoreCase(weightGroup.getValue(), "500") ||
                                            StringHelper.equalsIgnoreCase(weightGroup.getValue(), "600") ||
                                            StringHelper.equalsIgnoreCase(weightGroup.getValue(), "700") ||
                                            StringHelper.equalsIgnoreCase(weightGroup.getValue(), "800") ||
                                            StringHelper.equalsIgnoreCase(weightGroup.getValue(), "900")))
                            {
                                style.strikethrough = true;
                            }

                            // Group 4 includes the unit, for example "12px", and is parsed as a
                            // length.
                            Group sizeGroup = fontMatch.getGroups().get(4);

                            if (sizeGroup.isSuccess())
                            {
                                style.fontSize =
                                        this.lengthResolver.parseLength(sizeGroup.getValue(), "", element);
                            }

                            Group lineHeightGroup = fontMatch.getGroups().get(6);

                            Group familyGroup = fontMatch.getGroups().get(8);

                            if (familyGroup.isSuccess())
                            {
                                // Commas in the family group are replaced with semicolons.
                                style.fontFamily = StringHelper.replaceChars(familyGroup.getValue(), ',', ';');
                            }
                        }
                    }

            return style;
        } catch (RuntimeException exception)
        {
            return new TextStyle();
        }
    }

    /**
     * Removes all spaces, CR, LF and tab characters, including those inside values. For example,
     * "font-family: Times New Roman" becomes "font-family:TimesNewRoman".
     */
    static String normalizeStyle(String style)
    {
        style = StringHelper.replace(style, " ", StringHelper.EMPTY);
        style = StringHelper.replace(style, "\r", StringHelper.EMPTY);
        style = StringHelper.replace(style, "\n", StringHelper.EMPTY);
        style = StringHelper.replace(style, "\t", StringHelper.EMPTY);

        return style;
    }

    String resolveFontFamily(String fontFamilyValue)
    {
        try
        {
            // Names are not trimmed, so a space after a comma is part of the next name passed to
            // the matcher.
            for (String fontFamilyName : StringHelper.splitChar(fontFamilyValue, ','))
            {
                for (FontEntry entry : FontEntry.getEntries())
                {
                    if (StringUtils.matchesName(entry.getName(), fontFamilyName, true))
                        return entry.getName();
                }
            }

            // The whole value is used here, not the individual names. A created font whose name
            // contains the value is accepted.
            DrawingFont font = new DrawingFont(fontFamilyValue, this.defaultFontSize);
            if (StringHelper.indexOf(font.getName4(), fontFamilyValue, (short) 1) > -1)
            {
                return font.getName4();
            }

            // Bytes are stored under the exact requested value, so a repeat lookup returns here
            // before any rule is loaded again.
            if (_fontData.containsKey(fontFamilyValue))
                return fontFamilyValue;

            for (Node2 node : _holder.getValue().getNodes())
            {
                if (node.getKind() != 5)
                {
                continue;
                }

                FontFaceRule fontFaceRule = RuleConverter.asFontFaceRule(TypeConverter.cast(node, RuleNode.class));
                // Only rules whose family equals the whole requested value, ignoring case, are
                // considered. Their sources are tried in order until one succeeds.
                if (StringHelper.equalsIgnoreCase(fontFaceRule.getFamily(), fontFamilyValue))
                {
                    for (FontSourceEntry entry : fontFaceRule.getSources())
                    {
                        try
                        {
                            // For a non-local source, the first successful load wins. Its bytes
                            // are stored under the requested value, and that value becomes the
                            // family, which createTextRun later uses to find the bytes.
                            if (!entry.isLocal())
                            {
                                EncodedBytes encodedBytes = _fontLoader.load(this, new TextToken(entry.getUrl()));
                                byte[] data;
                                // && binds tighter than ||, so any one of three tests selects WOFF
                                // decoding: the format ends in "woff", the URL extension is
                                // ".woff", or the URL contains "x-font-woff".
                                if (!StringHelper.isNullOrEmpty(entry.getFormat()) &&
                                        StringHelper.endsWithIgnoreCase(entry.getFormat(), "woff", (short) 5)
                                        || !StringHelper.isNullOrEmpty(entry.getUrl()) &&
                                        StringHelper.endsWithIgnoreCase(PathUtil.getExtension(entry.getUrl()), ".woff", (short) 5)
                                        || !StringHelper.isNullOrEmpty(entry.getUrl()) &&
                                        StringHelper.contains(entry.getUrl(), "x-font-woff"))
                                {
                                    WoffDecoder woffDecoder = new WoffDecoder();
                                    ByteStream stream = new ByteStream(encodedBytes.getData());
                                    ByteStream decoded = new ByteStream();
                                    woffDecoder.decode(stream, decoded);
                                    // The decoded stream holds the unwrapped font bytes that
                                    // FontParser reads in createTextRun.
                                    data = decoded.toByteArray();
                                }
                                else
                                {
                                    data = encodedBytes.getData();
                                }

                                _fontData.addItem(fontFamilyValue, data);
                                return fontFamilyValue;
                            }

                            // For a local source, the URL is used as a font name, and the name the
                            // platform reports is accepted when it contains the requested value.
                            DrawingFont drawingFont = new DrawingFont(entry.getUrl(), this.defaultFontSize);
                            if (StringHelper.indexOf(drawingFont.getName4(), fontFamilyValue, (short) 1) > -1)
                            {
                                return drawingFont.getName4();
                            }
                        }
                        catch (RuntimeException ignoredFontSourceException) { }
                    }

                }
            }

            return defaultFont;
        }
        catch (RuntimeException ignoredFontResolveException)
        {
            return defaultFont;
        }
    }

    /**
     * Builds one font face from the children of an SVG font element. A font-face child sets the
     * family and units per em, and a later font-face child overrides an earlier one. glyph and
     * missing-glyph children add outlines keyed by unicode, with missing-glyph stored under its
     * own key. The face is registered only when a family was found.
     */
    void loadFontFaces(SvgElement fontElement)
    {
        FontFaceData fontData = new FontFaceData();

        for (DictionaryEntry childEntry : (Iterable<DictionaryEntry>) fontElement.children)
        {
            // Children are stored as dictionary entries, and their values are the child elements.
            SvgElement child = (SvgElement) childEntry.getValue();

            if ("font-face".equals(child.tagName))
            {
                if (child.attributes.containsKey("font-family"))
                    fontData.family = child.attributes.get_Item("font-family").toString();

                if (child.attributes.containsKey("units-per-em"))
                    fontData.unitsPerEm = child.attributes.get_Item("units-per-em").toString();
            }

            if ("glyph".equals(child.tagName) || "missing-glyph".equals(child.tagName))
            {
                String unicode = StringHelper.EMPTY;
                String pathData = StringHelper.EMPTY;
                String glyphId = StringHelper.EMPTY;

                if (child.attributes.containsKey("unicode"))
                    unicode = child.attributes.get_Item("unicode").toString();

                if (child.attributes.containsKey("d"))
                    pathData = child.attributes.get_Item("d").toString();

                if (child.attributes.containsKey("id"))
                    glyphId = child.attributes.get_Item("id").toString();

                if ("missing-glyph".equals(child.tagName))
                    unicode = "missing-glyph";

                // A glyph without a unicode value is skipped. The first outline for a given
                // unicode wins. Multi-character keys are stored, but drawGlyphs looks up single
                // characters only, so those entries are never drawn.
                if (!StringHelper.isNullOrEmpty(unicode))
                {
                    if (!fontData.glyphs.containsKey(unicode))
                        fontData.glyphs.addItem(unicode, pathData);
                }
            }
        }

        if (!StringHelper.isNullOrEmpty(fontData.family))
            _fontFaces.addItem(fontData.family, fontData);
    }

    /**
     * Draws one text segment. The pen is taken from the parent's x, dx, y and dy when present and
     * otherwise continues from the previous segment. Then it either draws glyphs from a loaded
     * face or emits a text run, and advances the pen by the measured width. Any runtime failure
     * skips the segment.
     */
    void drawTextSegment(SvgElement segment, Link link, Dimension2 viewBox)
    {
        try
        {
            // The parent style is re-parsed for every segment, so one segment's overrides cannot
            // leak into its siblings.
            TextStyle parentStyle = parseTextStyle(segment.parent, null, viewBox.copy());
            TextStyle style = parseTextStyle(segment, parentStyle, viewBox.copy());

                    String text = StringHelper.asString(segment.textContent);
                    // These lengths are parsed without the view box. The parent's dx is added on
                    // every call, so with only dx = 5 and two segments 20 wide, starting from 0,
                    // the first starts at 5 and the second at 30.
                    if (segment.parent.attributes.containsKey("x"))
                        _currentX = this.lengthResolver.parseLength(segment.parent.attributes.get_Item("x").toString(), "x", segment);
                    if (segment.parent.attributes.containsKey("dx"))
                        _currentX += this.lengthResolver.parseLength(segment.parent.attributes.get_Item("dx").toString(), "dx", segment);
                    if (segment.parent.attributes.containsKey("y"))
                        _currentY = this.lengthResolver.parseLength(segment.parent.attributes.get_Item("y").toString(), "y", segment);
                    if (segment.parent.attributes.containsKey("dy"))
                        _currentY += this.lengthResolver.parseLength(segment.parent.attributes.get_Item("dy").toString(), "dy", segment);

            applyTextAnchor(segment, style);
            // The run position is captured after anchoring, before the pen advances.
            float finalX = _currentX;
            float finalY = _currentY;

            for (KeyValuePair<String, FontFaceData> fontEntry : _fontFaces)
            {
                String fontFamily = fontEntry.getKey().toString();
                if (!segment.attributes.containsKey("font-family") ||
                        !new List<String>(ArrayBase.asGenericList(StringHelper.split(segment.attributes.get_Item("font-family").toString(), new String[]{","}, 1))).containsItem(fontFamily))
                {
                    continue;
                }

                drawGlyphs(segment, link, viewBox.copy(), fontFamily, style, _currentX, _currentY);
                return;
            }

            if (segment.parent.attributes.containsKey("font-variant") && StringHelper.equalsIgnoreCase(segment.parent.attributes.get_Item("font-variant").toString(), "small-caps"))
            {
                text = StringHelper.toUpperCase(text);
                style.fontSize = MathHelper.roundValue(style.fontSize / SMALL_CAPS_SCALE);
            }

            // Unlike drawText, the textLength value is stored unconditionally, so createTextRun
            // stretches or compresses the run to exactly that width.
            if (segment.parent.attributes.containsKey("textLength"))
            {
                style.letterSpacing = this.lengthResolver.parseLength(segment.parent.attributes.get_Item("textLength").toString(), "textLength", segment);
            }

            HtmlElement runElement = createTextRun(style, text, finalX, finalY);

            // A transformed segment is wrapped in its own Link that carries the matrix, rather
            // than having the matrix applied to the run's style as drawText does.
            if (segment.attributes.containsKey("transform"))
            {
                Link transformedLink = new Link();
                transformedLink.addChild(runElement);
                transformedLink.setTransform(TransformMatrix.parseTransform(this._transformResolver.resolveTransform(segment.attributes.get_Item("transform").toString(), viewBox.copy())));
                link.addChild(transformedLink);
            }
            else
            {
                link.addChild(runElement);
            }

            _currentX += measureText(text, style);
        }
        catch (RuntimeException ignoredSegmentException) { }
    }

    /**
     * Horizontal offset accumulated by rendered glyph references.
     *
     * @return the current offset
     */
    public float getUseOffsetX()
    {
        return useOffsetX;
    }

    /**
     * Sets the horizontal offset used for glyph references.
     *
     * @param value the new offset
     */
    public void setUseOffsetX(float value)
    {
        useOffsetX = value;
    }

    /**
     * Maps glyph reference ids to glyph keys of the font face.
     *
     * @return the symbol map
     */
    public Dictionary<String, String> getSymbols()
    {
        return _symbols;
    }

    /**
     * Scale at which measureGlyphWidth draws a character inside its canvas.
     */
    private static float glyphScale = 0.8f;
    /**
     * Family names, compared ignoring case, that drawText renders as built-in outline paths.
     */
    private String[] fallbackFonts = { "ArialCustom" };
    private final static float LINE_HEIGHT_RATIO = 1.55f;
    /**
     * Size used when a glyph reference has no font-size and when fonts are created for name
     * probing.
     */
    private float defaultFontSize = 10;
    /**
     * Family returned by resolveFontFamily when no resolution step succeeds.
     */
    private String defaultFont = "Arial";
    /**
     * Divisor applied to the font size for small-caps text.
     */
    private final static float SMALL_CAPS_SCALE = 1.3f;
    /**
     * Family given to a style with no font-family attribute and no parent style.
     */
    private final static String DEFAULT_SERIF_FONT = "Times-Roman";
    /**
     * Horizontal scale applied to each outline in drawTextAsPaths.
     */
    private final static float PATH_SCALE = 0.01f;
    /**
     * Pattern for the font shorthand. Groups 1 to 4 are style, variant, weight and size, group 6
     * is the line height and group 8 is the family.
     */
    private Regex fontShorthandParser = new Regex("\\s*(normal|italic|oblique)?\\s*(normal|small\\-caps)?\\s*(normal|bold|100|200|300|400|500|600|700|800|900)?\\s*(\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(/+\\d+(px|%|pt|em|mm|in|cm)?)?\\s*([^,]*\\s*,*)*;?", 74);
    private TextLengthResolver lengthResolver;
    private TransformParser _transformResolver;

    private SvgShapeConverter _shapeRenderer;
    /**
     * Running x offset for glyph references, advanced by drawUseElement and reset through
     * setUseOffsetX.
     */
    private float useOffsetX = 0;
    /**
     * Raw font bytes keyed by the family value as requested. resolveFontFamily fills it and
     * createTextRun parses it.
     */
    private final Dictionary<String, byte[]> _fontData = new Dictionary<String, byte[]>();
    private FontLoader _fontLoader;
    /**
     * The pen shared by every drawing method. Anchoring, glyph drawing and text runs all move it.
     */
    private float _currentX = 0;
    private float _currentY = 0;
    /**
     * Glyph tables by family, filled by loadFontFaces and the built-in font sets and read when
     * drawing glyphs.
     */
    private final Dictionary<String, FontFaceData> _fontFaces = new Dictionary<String, FontFaceData>();
    /**
     * Maps glyph reference ids to symbol path keys. It is filled through getSymbols and read by
     * drawUseElement.
     */
    private final Dictionary<String, String> _symbols = new Dictionary<String, String>();
    private ObjectHolder _holder;
}
