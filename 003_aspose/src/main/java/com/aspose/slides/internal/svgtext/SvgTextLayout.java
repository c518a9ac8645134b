/*
 * Lays out one SVG text node as positioned glyphs and, when the text is decorated, adds a
 * rectangle for underline, overline or line-through. render collects the node's group, span and
 * svg ancestors outermost first into a LayoutContext and resolves a font through findFont.
 * positionGlyphs then walks the characters, moving the shared cursorX, cursorY and rotation fields
 * by anchor, absolute x/y, dx/dy, kerning, textLength and letter spacing. render starts from the
 * cursor that readTextAttributes leaves behind, and applyTextAnchor shifts text only while chunk
 * text stored by readTextAttributes is still present. Subclasses supply glyph output and
 * decoration drawing.
 */
package com.aspose.slides.internal.svgtext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontcache2.ElementReader;
import com.aspose.slides.internal.fontcache2.FontDataSource;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.imaging3.PartContext;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.parsing.ParserOptions;
import com.aspose.slides.internal.svgshapes.RectangleElement;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.ResourceResolver;
import com.aspose.slides.internal.svg.StyleSink;
import com.aspose.slides.internal.svgstructure.SvgElement;
import com.aspose.slides.internal.svgnodes.SvgGroupElement;
import com.aspose.slides.internal.svgtypes.FloatFormatter;
import com.aspose.slides.internal.svgtypes.LengthList;
import com.aspose.slides.internal.svgtypes.NumberList;
import com.aspose.slides.internal.textnodes.TextChunk;
import com.aspose.slides.internal.textnodes.TextElement;
import com.aspose.slides.internal.textnodes.TextNode;
import com.aspose.slides.internal.textnodes.TextSpan;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.xmldom.ElementFactory;
import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgdom.XmlNodeList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Provides base implementation of SVG text layout.
 */
public abstract class SvgTextLayout {
    /**
     * Pen position along x in user units; readTextAttributes sets it and each glyph advances it,
     * so after positionGlyphs it holds the right end of the laid-out text.
     */
    protected float cursorX = 0.0f;

    /**
     * Baseline y of the pen; absolute y values replace it and dy moves it, and decoration
     * placement is measured from it.
     */
    protected float cursorY = 0.0f;

    /**
     * Rotation passed to each glyph; it starts from the first rotate value and later values
     * replace it, so once the rotate list runs out the last value keeps applying.
     */
    protected float rotation = 0.0f;

    /**
     * Left edge of the text after the anchor shift and the first dx, recorded by positionGlyphs
     * and read back by render as the decoration's x.
     */
    private float glyphsLeft = 0.0f;

    /**
     * Text of each chunk collected by readTextAttributes, in document order; a new entry starts at
     * each child that has its own x.
     */
    protected List<String> textChunks = new List<String>();
    protected final DefinitionCollector styles;
    protected final LengthParser unitConverter;
    protected final StyleSink fontFilter;
    protected final ResourceResolver fontContext;

    protected SvgTextLayout(DefinitionCollector styles, LengthParser unitConverter, StyleSink fontFilter,
                            ResourceResolver fontContext) {
        this.unitConverter = unitConverter;
        this.styles = styles;
        this.fontContext = fontContext;
        this.fontFilter = fontFilter;
    }

    /**
     * Builds the font from the first compatible rule found in the style definitions for a family
     * name.
     */
    protected abstract ChunkFont layoutChunk(LayoutContext layout, FontRule rule);

    /**
     * Wraps a measurer for a cached, embedded or fallback face into the font used for glyph
     * output.
     */
    protected abstract FontFace buildFace(LayoutContext layout, TextMeasurer font);

    /**
     * Receives the finished decoration rectangle, already scaled and carrying the text's stroke,
     * fill and transform.
     */
    protected abstract void addDecoration(RectangleElement rect, ShapeContext ctx);

    /**
     * Any runtime failure, including one thrown during layout, is swallowed when
     * ParserOptions.ignoreErrors is set and rethrown otherwise.
     */
    public void render(TextNode textNode, ShapeContext ctx) {
        try {
            String text = normalizeWhitespace(textNode);

            // Text that normalizes to nothing produces no glyphs and no decoration.
            if (StringExtensions.isNullOrEmpty(text)) {
                return;
            }

            // The direct parent is always kept; above it only group, span and svg elements are
            // inserted at the front, so LayoutContext receives the ancestors outermost first.
            List<XmlElement> nodes = new List<XmlElement>();
            XmlElement current = textNode.getParent();
            nodes.insertItem(0, current);
            while (current.getParent() != null) {
                current = current.getParent();
                if (TypeHelper.isInstanceOf(current, SvgGroupElement.class) ||
                        TypeHelper.isInstanceOf(current, TextSpan.class) ||
                        TypeHelper.isInstanceOf(current, SvgElement.class)) {
                    nodes.insertItem(0, current);
                }
            }

            LayoutContext layout = new LayoutContext(unitConverter, fontFilter, fontContext, styles);
            Iterator<XmlElement> iterator = nodes.iterator();
            try {
                while (iterator.hasNext()) {
                    XmlElement node = iterator.next();
                    try {
                        // When errors are ignored, a node that fails to apply is skipped and later
                        // nodes still contribute.
                        layout.addNode(node);
                    } catch (RuntimeException ex) {
                        if (!ParserOptions.ignoreErrors) {
                            throw ex;
                        }
                    }
                }
            } finally {
                if (TypeHelper.implementsInterface(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            layout.text = text;
            // The cursor after the anchor shift and first offset marks the decoration's left edge;
            // after positionGlyphs, cursorX is its right edge.
            glyphsLeft = cursorX;

            // The font is resolved only after every ancestor has been added, because it reads the
            // family, size and flags gathered in layout.
            Font font = findFont((TextElement)textNode.owner, layout);
            positionGlyphs(textNode, layout.text, ctx.getViewport(), layout, font);
            // positionGlyphs overwrote glyphsLeft with the start after the anchor shift, so
            // previousLeft and the final cursorX bound the decorated span.
            float previousLeft = glyphsLeft;

            // Only one rectangle is drawn even if several decorations are set: underline wins over
            // overline, which wins over line-through.
            if (layout.underline || layout.overline || layout.lineThrough) {
                // Coordinates are computed in layout units and multiplied by this scale when
                // written.
                float k = LengthParser.getScale();
                RectangleElement rect =
                        (RectangleElement)ElementFactory.createElement("rect");
                // Decoration thickness scales with the font: a 14-unit font gives h = 1.
                float h = layout.fontSize / 14f;

                // Paint is copied from the source element so the line matches the glyphs;
                // attributes it lacks stay unset on the rectangle.
                if (layout.sourceElement.attributes.hasKey("stroke")) {
                    rect.attributes.add("stroke", layout.sourceElement.attributes.getValue("stroke"));
                }
                if (layout.sourceElement.attributes.hasKey("stroke-width")) {
                    rect.attributes.add("stroke-width", layout.sourceElement.attributes.getValue("stroke-width"));
                }
                if (layout.sourceElement.attributes.hasKey("fill")) {
                    rect.attributes.add("fill", layout.sourceElement.attributes.getValue("fill"));
                }

                rect.attributes.add("x", FloatFormatter.format(previousLeft * k));
                rect.attributes.add("width", FloatFormatter.format((cursorX - previousLeft) * k));
                rect.attributes.add("height", FloatFormatter.format(h * k));

                if (layout.underline) {
                    // Underline sits below the baseline: with font size 14, h = 1, so y = cursorY
                    // + 1.2 and the height grows to 1.2.
                    rect.attributes.add("y", FloatFormatter.format((cursorY + (h * 1.2f)) * k));
                    rect.attributes.setValue("height", FloatFormatter.format(h * 1.2f * k));
                } else if (layout.overline) {
                    // Overline is placed 0.8 of the font size above the baseline, e.g. cursorY −
                    // 11.2 for size 14, and keeps height h.
                    rect.attributes.add("y", FloatFormatter.format((cursorY - (layout.fontSize * 0.8f)) * k));
                } else if (layout.lineThrough) {
                    // For size 14 the line-through lands at cursorY − 4.67 + 1 = cursorY − 3.67.
                    rect.attributes.add("y",
                            FloatFormatter.format((cursorY - (layout.fontSize / 3) + h) * k));
                }

                // The text node's own transform is copied so the rectangle moves with the glyphs.
                if (textNode.attributes.hasKey("transform")) {
                    rect.attributes.add("transform", textNode.attributes.getValue("transform").toString());
                }

                addDecoration(rect, ctx.getViewport());
            }
        } catch (RuntimeException ex) {
            if (!ParserOptions.ignoreErrors) {
                throw ex;
            }
        }
    }

    /**
     * Order matters: findFont's switch maps index 0, 1 and 2 to the serif, sans-serif and
     * monospace defaults.
     */
    private static final NameIndex genericFamilies = new NameIndex("serif", "sans-serif", "monospace");

    /**
     * Tries each listed family in turn and returns the first that resolves, checking embedded
     * fonts, then the font cache, then style definitions; if none resolves, Times-Roman is used.
     */
    private Font findFont(TextElement element, LayoutContext layout) {
        String familyList = layout.fontFamily != null
                ? layout.fontFamily
                : "";
        List<String> families = new List<String>(ArrayBase.asGenericList(StringExtensions.split(familyList,
                new String[]{",", "\r", "\n", "\t"}, 1)));
        int flags = layout.getFlags();
        // The measurer is built from the font size, which this variable holds despite its name.
        float width = layout.fontSize;
        Iterator<String> iterator = families.iterator();
        try {
            while (iterator.hasNext()) {
                // Whitespace is trimmed before quotes, so ' "My Font" ' becomes My Font.
                String font = StringExtensions.trimChars(StringExtensions.trim(iterator.next()), '"', '\'');
                // An embedded face takes precedence over a cached face of the same name.
                if (layout.getEmbeddedFonts().containsKey(font)) {
                    FontDataSource type = new FontDataSource(layout.getEmbeddedFonts().get_Item(font));
                    ElementReader reader = new ElementReader();
                    return buildFace(layout, new TextMeasurer(width, flags, reader.readFace(type, font)));
                }
                switch (genericFamilies.indexOf(font)) {
                    case 0:
                        font = PartContext.getSerif().getName();
                        break;
                    case 1:
                        font = PartContext.getSansSerif().getName();
                        break;
                    case 2:
                        font = PartContext.getMonospace().getName();
                        break;
                }

                // Generic names reach the cache as the concrete default names mapped above.
                com.aspose.slides.internal.fontcache2.FontFace info = FontCache.getDefault().findFont(font, flags);
                if (info != null) {
                    // The resolved name is written back so later steps see the actual family
                    // rather than a generic one.
                    layout.fontFamily = font;
                    return buildFace(layout, new TextMeasurer(width, flags, info));
                } else if (styles.getDefinitions().containsKey(font)) {
                    List<FontRule> compatible = FontRule.applyFontFilter(
                            FontRule.filterByFamilies(
                                    FontRule.filterByUnits(styles.getDefinitions().get_Item(font),
                                            layout.unitConverter), layout.families), layout.fontFilter);
                    if (compatible.size() > 0) {
                        return layoutChunk(layout, compatible.get_Item(0));
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Fallback when no listed family resolves, including when the list is empty.
        return buildFace(layout, FontCache.getInstance().getTextMeasurer("Times-Roman", width, flags));
    }

    /**
     * Places each character of text starting from the cursor left by readTextAttributes, and
     * leaves cursorX at the end of the run.
     */
    protected void positionGlyphs(XmlElement node, String text, ShapeContext ctx,
                                  LayoutContext layout, Font font) {
        // Positioning lists come from the text node's parent element; a missing list is replaced
        // by an empty one, so the index checks below simply fail.
        TextElement element = (TextElement)node.getParent();
        LengthList offsetX = element.getX();
        if (offsetX == null) {
            offsetX = new LengthList();
        }
        LengthList dx = element.getDx();
        if (dx == null) {
            dx = new LengthList();
        }
        LengthList offsetY = element.getY();
        if (offsetY == null) {
            offsetY = new LengthList();
        }
        LengthList dy = element.getDy();
        if (dy == null) {
            dy = new LengthList();
        }
        NumberList rotates = element.getRotate();
        if (rotates == null) {
            rotates = new NumberList();
        }

        // With textLength set, each advance is reduced so the run fits it: a measured width of
        // 110, a textLength of 100 and 6 characters give (110 − 100) / 5 = 2 per glyph.
        float textAdvance = 0.0f;
        if (!FloatChecker.areEqual(layout.textLength, 0f) && text.length() > 1) {
            textAdvance = (font.measureString(text) - layout.textLength) / (text.length() - 1);
        }

        // Letter spacing is ignored for single-character text.
        float letterSpacing = 0.0f;
        if (!FloatChecker.areEqual(layout.letterSpacing, 0f) && text.length() > 1) {
            letterSpacing = layout.letterSpacing;
        }

        // The anchor shift and the first dx/dy are applied before the first glyph; x[0] and y[0]
        // are not read here because readTextAttributes already placed the cursor from them.
        applyTextAnchor(node, font);
        applyOffsets(0, node, dx, dy, ctx.getViewport());
        glyphsLeft = cursorX;

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);

            if (i > 0) {
                // An absolute x for this character replaces the pen position, and kerning against
                // the previous character is then skipped.
                if (i < offsetX.size()) {
                    cursorX = unitConverter.parseLength(offsetX.get_Item(i).toString(), "x", node, ctx.getViewport());
                } else {
                    cursorX -= font.getKerning(text.charAt(i - 1), ch);
                }
                // Absolute y values likewise replace the baseline; dx/dy are added after either
                // case.
                if (i < offsetY.size()) {
                    cursorY = unitConverter.parseLength(offsetY.get_Item(i).toString(), "y", node, ctx.getViewport());
                }
                applyOffsets(i, node, dx, dy, ctx.getViewport());
            }

            float sw = font.advanceGlyph(node, ch, cursorX, cursorY, rotation,
                    ctx.getViewport());
            // The rotation for the next glyph is loaded after this one is drawn, so glyph i uses
            // rotate[i] and glyph 0 uses the value set by readTextAttributes.
            if (i + 1 < rotates.size()) {
                rotation = rotates.get_Item(i + 1);
            }
            // The advance is the glyph width minus the textLength correction plus the letter
            // spacing.
            cursorX += sw - textAdvance + letterSpacing;
        }
    }

    /**
     * Seeds the cursor and rotation from the element's first x, y and rotate values; a span
     * restarts from zero first, while other elements keep the current values for any attribute
     * they lack.
     */
    public final void readTextAttributes(TextElement element, ShapeContext ctx) {
        StringDictionary attributes = element.attributes;

        if (TypeHelper.isInstanceOf(element, TextSpan.class)) {
            rotation = 0f;
            cursorX = cursorY = 0f;
        }

        if (attributes.hasKey("x")) {
            cursorX = unitConverter.parseLength(element.getX().get_Item(0).toString(), "x", element, ctx.getViewport());
        }

        if (attributes.hasKey("y")) {
            cursorY = unitConverter.parseLength(element.getY().get_Item(0).toString(), "y", element,
                    ctx.getViewport());
        }

        if (attributes.hasKey("rotate")) {
            rotation = element.getRotate().get_Item(0);
        }

        // For spans, gathers descendant text into chunks and stores each chunk's text on the
        // element that starts it, where applyTextAnchor later measures it.
        if (TypeHelper.isInstanceOf(element, TextSpan.class)) {
            int i = 0;

            if (attributes.hasKey("text-anchor")) {
                element.setAnchor(AnchorParser.parse(attributes.getValue("text-anchor")));
            }

            // One-element arrays act as mutable slots shared through the recursion in collectText,
            // holding the text accumulated so far and the element that owns it.
            String[] text = new String[]{StringExtensions.EMPTY};
            TextElement[] last = new TextElement[]{element};

            textChunks.clear();
            collectText(element, text, last);
            // The last open chunk is flushed here, since collectText flushes only when a new x
            // starts another chunk.
            textChunks.addItem(text[0]);
            last[0].setText(text[0]);
        }
    }

    /**
     * Walks children depth-first, appending normalized text from text nodes and recursing into
     * chunks; other child kinds are ignored.
     */
    protected final void collectText(TextElement element, String[] text, TextElement[] last) {
        for (int i = 0; i < element.getChildren().size(); i++) {
            XmlElement item = element.getChildren().get(i);

            if (TypeHelper.isInstanceOf(item, TextNode.class)) {
                text[0] = StringExtensions.concat(text[0],
                        normalizeWhitespace((TextNode)item));
            } else if (TypeHelper.isInstanceOf(item, TextChunk.class)) {
                TextChunk value = TypeHelper.castTo(item, TextChunk.class);

                // A child with its own x starts a new chunk: the text so far is stored on the
                // previous chunk's element and the accumulator restarts.
                if (item.attributes.hasKey("x")) {
                    textChunks.addItem(text[0]);
                    last[0].setText(text[0]);
                    text[0] = StringExtensions.EMPTY;
                    last[0] = TypeHelper.castTo(item, TextElement.class);
                }

                // A child without its own text-anchor inherits the nearest ancestor's; if no
                // ancestor has one, its anchor is left unchanged.
                if (!item.attributes.hasKey("text-anchor")) {
                    XmlElement parent = item.getParent();
                    while (parent != null) {
                        if (parent.attributes.hasKey("text-anchor")) {
                            value.setAnchor(AnchorParser.parse(parent.attributes.getValue("text-anchor")));
                            break;
                        }
                        parent = parent.getParent();
                    }
                } else {
                    value.setAnchor(AnchorParser.parse(item.attributes.getValue("text-anchor")));
                }

                collectText((TextElement)element.getChildren().get(i), text, last);
            }
        }
    }

    protected final String normalizeWhitespace(TextNode textNode) {
        String value = textNode.text;

        // With preserve, every tab, CR, LF and CR LF pair becomes one space and nothing is trimmed
        // or collapsed, e.g. "a\r\nb" gives "a b".
        if ("preserve".equals(textNode.getParent().attributes.getValue("xml:space"))) {
            return StringExtensions.replaceChar(
                    StringExtensions.replaceChar(
                            StringExtensions.replaceString(
                                    StringExtensions.replaceChar(value, '\t', ' '), "\r\n", " "), '\r',
                            ' '), '\n', ' ');
        } else {
            // Leading spaces are dropped only on the owner's first child and trailing spaces only
            // on its last, so spaces between adjacent spans survive.
            XmlNodeList siblings = textNode.owner.getChildren();
            boolean isFirst = siblings.get(0) == textNode,
                    isLast = siblings.get(siblings.size() - 1) == textNode;

            StringAccumulator sb = new StringAccumulator();
            // Trailing CR/LF are removed first, then every tab, CR and LF becomes a space;
            // "\ta\r\nb\n" as the only child turns into " a  b", then "a  b" after trimming, then
            // "a b" after collapsing.
            value = StringExtensions.replaceString(
                    StringExtensions.replaceString(
                            StringExtensions.replaceChar(
                                    StringExtensions.trimEnd(value, '\r', '\n'), '\t', ' '), "\r", " "),
                    "\n", " ");

            // Starting from NUL lets a single leading space through on children that are not
            // first.
            char prev = '\0';
            if (isFirst) {
                value = StringExtensions.trimStart(value, ' ');
            }
            if (isLast) {
                value = StringExtensions.trimEnd(value, ' ');
            }
            // Collapse runs of spaces into a single space.
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                if (prev != ' ' || ch != ' ') {
                    sb.append(ch);
                }
                prev = ch;
            }
            return sb.toString();
        }
    }

    /**
     * Adds the i-th dx and dy, when present, to the cursor; an index past the end of a list leaves
     * that axis unchanged.
     */
    protected final void applyOffsets(int i, XmlElement node, LengthList dx,
                                      LengthList dy, ShapeContext ctx) {
        if (i < dx.size()) {
            cursorX += unitConverter.parseLength(dx.get_Item(i).toString(), "dx", node, ctx.getViewport());
        }
        if (i < dy.size()) {
            cursorY += unitConverter.parseLength(dy.get_Item(i).toString(), "dy", node, ctx.getViewport());
        }
    }

    /**
     * Finds the nearest ancestor still holding chunk text, shifts the cursor by that text's
     * measured width, and clears the text so later nodes of the same chunk are not shifted again.
     */
    protected final void applyTextAnchor(XmlElement node, Font font) {
        XmlElement parent = node.getParent();

        while (parent != null) {
            TextElement counter = TypeHelper.castTo(parent, TextElement.class);
            if (counter != null && counter.getText() != null) {
                float pos = font.measureString(counter.getText());
                // Shift the start left by half or all of the text width, depending on the anchor.
                switch (counter.getAnchor()) {
                    // Text 60 units wide moves left 30 for anchor 1 and 60 for anchor 2; any other
                    // value leaves the start in place.
                    case 1:
                        cursorX -= pos / 2;
                        break;
                    case 2:
                        cursorX -= pos;
                        break;
                }
                counter.setText(null);
                break;
            }
            parent = parent.getParent();
        }
    }
}
