/*
 * Turns SVG markup into a drawing tree: the text is parsed, and the result is a Frame whose root
 * Link holds every rendered shape, image, text and clip. convert runs the steps in a fixed order.
 * First it gathers CSS rules from style elements. Then it pushes presentation attributes down to
 * child elements, loads stylesheets, and walks the element tree to render each visible element
 * into nested Links while growing the output size. Shared state builds up during the walk: CSS
 * rules, attribute tables keyed by referenced id, the shape renderer's id registry and clip paths,
 * and named filter results. Later steps read what earlier steps stored.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.css.EncodedBytes;
import com.aspose.css.TextToken;
import com.aspose.pf4dd765c.css.DeclarationWrapper;
import com.aspose.pf4dd765c.css.StyleContext;
import com.aspose.pf4dd765c.css.StyleValueFactory;
import com.aspose.svg.export.SvgParser;
import com.aspose.svg.dom.SvgDocument;
import com.aspose.svg.dom.SvgElement;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.drawing.model.BoundsCalculator;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.svgimport.TransformConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * The collaborators are built once in the constructor and share the length parser, so a viewport
 * set while handling a viewBox affects every later length parse. No method in this class clears
 * the dictionaries, so state from one convert call is still present in the next.
 */
public class SvgConverter {

    public static float defaultFontSize = 10;
    // Comma-delimited names of the attributes that are passed down to child elements.
    private static String presentationAttributes = ",x,y,width,height,fill,stroke,stroke-width,font-size,font-family,font-weight,transform,opacity," + "fill-opacity,stroke-opacity,cap-height,rotate,text-anchor,"
            + "x,y,glyph-orientation-horizontal,glyph-orientation-vertical," + "bounding-box-width,bounding-box-height,view-clip-id,clip-path,";
    /**
     * Maps a filter primitive's "result" name to its element. processFilterPrimitives fills it
     * with set_Item, so when two primitives share a name the later one wins. resolveFilterInputs
     * reads it when rendering blend inputs.
     */
    private Dictionary<String, SvgElement> filterResults = new Dictionary<String, SvgElement>();
    /**
     * Holds the rules parsed from style element text by applyStyles. inheritAttributes looks up
     * class attributes here, so applyStyles must run first.
     */
    private RuleMap cssParser = new RuleMap();
    /**
     * Counts the filter inputs rendered so far. An in2 input records the value before its own
     * increment in its resultIndex.
     */
    private int filterCounter = 0;
    /**
     * Shared with the transform parser and both renderers. setViewportWidth and setViewportHeight
     * in renderChildren change how later lengths resolve for all of them.
     */
    private TextLengthResolver lengthParser;
    private TransformParser transformParser;
    private SvgShapeConverter shapeRenderer;
    private SvgTextRenderer textRenderer;
    /**
     * Shared with the text renderer. loadStyleSheets replaces the held evaluator for each
     * stylesheet it meets, so the last one found in tree order is the one kept.
     */
    private ObjectHolder styleSheets;
    /**
     * Key is an element id. Value is the attribute table of an svg, g or use element whose
     * xlink:href points at "#id". The table object itself is stored, not a copy, so later edits to
     * that element's attributes show through.
     */
    private Dictionary<String, Hashtable> referencedAttributes = new Dictionary<String, Hashtable>();
    private ResourceLoader resourceLoader = new DataUrlLoader();
    private List<String> horizontalAttributes = new List<String>(ArrayBase.asGenericList(new String[]{"x", "width"}));
    private List<String> verticalAttributes = new List<String>(ArrayBase.asGenericList(new String[]{"y", "height"}));
    private List<String> positionAttributes = new List<String>(ArrayBase.asGenericList(new String[]{"xy"}));

    /**
     * The build order is required: each collaborator takes the ones created before it. The
     * transform parser needs the length parser, the shape converter needs both plus this
     * converter, and the text renderer needs the shape converter.
     */
    public SvgConverter() {
        styleSheets = new ObjectHolder();
        lengthParser = new TextLengthResolver();
        transformParser = new TransformParser(lengthParser);
        shapeRenderer = new SvgShapeConverter(this, lengthParser, transformParser);
        textRenderer = new SvgTextRenderer(shapeRenderer, lengthParser, transformParser, resourceLoader, styleSheets);
    }

    /**
     * The loader given here is used afterwards by loadStyleSheets, renderImage and the
     * DeclarationWrapper instances built for stylesheets.
     */
    public SvgConverter(ResourceLoader resourceLoader) {
        this();
        this.resourceLoader = resourceLoader;
    }

    /**
     * Walks the whole tree depth first. For each style element, the text content of its children
     * is joined and parsed into cssParser. Rules from several style elements accumulate rather
     * than replace each other.
     */
    private void applyStyles(SvgElement element, boolean fromUse) {
        if ("style".equals(element.tagName)) {
            String style = "";
            for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
                style = StringHelper.concat(style, ((SvgElement) item.getValue()).textContent);
            }
            cssParser.parseRules(style);
        }
        for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
            applyStyles((SvgElement) item.getValue(), fromUse);
        }
    }

    /**
     * Searches depth first for style and link elements. When it finds one it does not descend into
     * that element's children, but it recurses into every other non-null child.
     */
    private void loadStyleSheets(SvgElement element) {
        if ("style".equals(element.tagName)) {
            StringBuilder content = new StringBuilder();
            for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
                content.append(((SvgElement) item.getValue()).textContent);
            }
            // Each stylesheet gets a fresh StyleContext whose DeclarationWrapper uses the current
            // resource loader, for example to resolve resources the CSS refers to.
            StyleContext ctx = new StyleValueFactory().create(null, new DeclarationWrapper(resourceLoader));
            styleSheets.setValue(ctx.createEvaluator(content.toString()));
        } else if ("link".equals(element.tagName)) {
            // A link is used only when type is exactly "text/css", rel is exactly "stylesheet" and
            // href is present. Any other link is ignored, and so are its children.
            if (element.attributes.containsKey("type") && "text/css".equals(((String) (element.attributes.get_Item("type"))))) {
                if (element.attributes.containsKey("rel") && "stylesheet".equals(((String) (element.attributes.get_Item("rel"))))) {
                    if (element.attributes.containsKey("href")) {
                        // The href is fetched through the resource loader. The bytes are decoded
                        // with the platform default encoding before being parsed as CSS.
                        EncodedBytes src = resourceLoader.load(this, new TextToken(((String) (element.attributes.get_Item("href")))));

                        String content = EncodingHolder.getDefaultEncoding().decode(src.getData());
                        StyleContext ctx = new StyleValueFactory().create(null, new DeclarationWrapper(resourceLoader));
                        styleSheets.setValue(ctx.createEvaluator(content));
                    }
                }
            }
        } else {
            for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
                SvgElement child = ((SvgElement) (item.getValue()));
                if (child != null) {
                    loadStyleSheets(child);
                }
            }
        }
    }

    /**
     * Copies presentation attributes from an element onto its direct children, then recurses. A
     * value inherited by a child is now in the child's own table, so it is passed one level
     * further when the child is visited; values therefore flow down the whole subtree. A defs
     * subtree is skipped entirely, so definitions are left as they are.
     */
    private void inheritAttributes(SvgElement element, Dimension2 offset, boolean fromUse) {
        if ("defs".equals(element.tagName)) {
            return;
        }
        String oldValue = "";
        String newValue = "";
        List<String> enums = new List<String>();
        enums.addRange(new String[]{"svg", "g", "use"});
        // Only svg, g and use elements with a "#id" href record their attributes. Other href
        // forms, and other tags, are ignored here.
        if (element.attributes.containsKey("xlink:href")) {
            String key = element.attributes.get_Item("xlink:href").toString();
            if (enums.containsItem(element.tagName)) {
                if (StringHelper.startsWith(key, "#")) {
                    key = key.substring(1);
                    referencedAttributes.set_Item(key, element.attributes);
                }
            }
        }
        // An element whose id was recorded earlier takes every referring attribute it does not
        // already have, so its own values win. This works only if the referring element came
        // earlier in tree order.
        if (element.attributes.containsKey("id")) {
            String key = element.attributes.get_Item("id").toString();
            if (referencedAttributes.containsKey(key)) {
                for (DictionaryEntry item : (Iterable<DictionaryEntry>) referencedAttributes.get_Item(key)) {
                    if (!element.attributes.containsKey(item.getKey())) {
                        element.attributes.set_Item(item.getKey(), item.getValue());
                    }
                }
            }
        }
        // For svg, g and use, width and height are also stored as bounding-box-width and
        // bounding-box-height. Those names are presentation attributes, so the box size reaches
        // the descendants.
        if (element.attributes.containsKey("width")) {
            if (enums.containsItem(element.tagName)) {
                element.attributes.set_Item("bounding-box-width", element.attributes.get_Item("width").toString());
            }
        }
        if (element.attributes.containsKey("height")) {
            if (enums.containsItem(element.tagName)) {
                element.attributes.set_Item("bounding-box-height", element.attributes.get_Item("height").toString());
            }
        }
        // Text with no id, no fill and no stroke gets a black fill. That fill is then propagated
        // to its children by the loop below.
        if ("text".equals(element.tagName)) {
            if (!element.attributes.containsKey("id")) {
                if (!element.attributes.containsKey("fill") && !element.attributes.containsKey("stroke")) {
                    element.attributes.addItem("fill", "#000000");
                }
            }
        }
        // Ordinary attributes are propagated when their name is listed. The style and class
        // attributes are expanded into name:value declarations first, and each declaration is then
        // checked the same way.
        for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.attributes) {
            String attrName = item.getKey().toString();
            String attrValue = item.getValue().toString();
            if (!"style".equals(item.getKey().toString()) && !"class".equals(item.getKey().toString())) {
                // The name is wrapped in commas before the lookup, so "fill" matches ",fill," but
                // cannot match inside ",fill-opacity,".
                if (StringUtils.containsWord(presentationAttributes, StringHelper.concat(",", item.getKey().toString(), ","), true)) {
                    propagateAttribute(element, attrName, attrValue, offset.copy(), fromUse);
                }
            } else {
                oldValue = "";
                if ("style".equals(item.getKey().toString())) {
                    oldValue = item.getValue().toString();
                } else if ("class".equals(item.getKey().toString())) {
                    // A class value is replaced by the declaration text the CSS rules give for it.
                    // This relies on applyStyles having already filled cssParser.
                    oldValue = cssParser.lookupRule(item.getValue().toString());
                }
                // The text is split on semicolons, then each part on a colon, and parts without a
                // colon are skipped. For example, "fill: red; stroke-width:2" gives fill=red and
                // stroke-width=2, and both are propagated.
                String[] styles = StringHelper.split(oldValue, new String[]{";"}, 1);
                for (String style : styles) {
                    String[] split = StringHelper.split(style, new String[]{":"}, 1);
                    if (ArrayBase.wrap(split).getLength() >= 2) {
                        attrName = StringHelper.trim(split[0]);
                        attrValue = StringHelper.trim(split[1]);


                        if (StringUtils.containsWord(presentationAttributes, StringHelper.concat(",", attrName, ","), true)) {
                            propagateAttribute(element, attrName, attrValue, offset.copy(), fromUse);
                        }
                    }
                }
            }
        }
        // Recursion comes after propagation so each child already holds the inherited values when
        // its own attributes are processed.
        for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
            inheritAttributes((SvgElement) item.getValue(), offset.copy(), fromUse);
        }
    }

    /**
     * Applies one attribute to every direct child of the parent. A transform is put in front of
     * the child's own, so the parent "translate(5 0)" over the child "scale(2)" becomes
     * "translate(5 0) scale(2)". x and y pass only from g, svg, symbol or image parents, and only
     * to children that lack them. clip-path is never copied. Any other name fills a gap, or
     * replaces the child's value when fromUse is set.
     */
    private static void propagateAttribute(SvgElement parent, String name, String value, Dimension2 offset, boolean fromUse) {
        for (DictionaryEntry entry : (Iterable<DictionaryEntry>) parent.children) {
            SvgElement child = ((SvgElement) (entry.getValue()));
            if ("transform".equals(name)) {
                if (child.attributes.containsKey("transform")) {
                    String oldValue = child.attributes.get_Item("transform").toString();

                    child.attributes.set_Item(name, StringHelper.concat(value, " ", oldValue));
                } else {
                    child.attributes.set_Item(name, (value));
                }
            } else if ("x".equals(name) || "y".equals(name)) {
                // This if has no braces; its body is the nested containsKey check that follows, so
                // both conditions must hold.
                if ("g".equals(parent.tagName) || "svg".equals(parent.tagName) || "symbol".equals(parent.tagName) || "image".equals(parent.tagName))
                    if (!((SvgElement) (entry.getValue())).attributes.containsKey(name)) {
                        ((SvgElement) (entry.getValue())).attributes.addItem(name, (value));
                    }
            } else if (!"clip-path".equals(name)) {
                // During use expansion the parent's value must win. The existing entry is removed
                // first, then added again with the parent's value.
                if (!((SvgElement) (entry.getValue())).attributes.containsKey(name) || fromUse) {
                    if (fromUse) {
                        if (((SvgElement) (entry.getValue())).attributes.containsKey(name)) {
                            ((SvgElement) (entry.getValue())).attributes.removeItem(name);
                        }
                    }
                    ((SvgElement) (entry.getValue())).attributes.addItem(name, (value));
                }
            }
            // The bounding-box values always overwrite the child's values, even though the general
            // branch above only filled gaps.
            if ("bounding-box-width".equals(name)) {
                ((SvgElement) (entry.getValue())).attributes.set_Item("bounding-box-width", (value));
            }
            if ("bounding-box-height".equals(name)) {
                ((SvgElement) (entry.getValue())).attributes.set_Item("bounding-box-height", (value));
            }
        }
    }

    /**
     * Reads the direct children of a defs element. Fonts go to the text renderer. Each altGlyphDef
     * id maps to the target of its glyphRef, with the leading "#" removed, so "#g1" becomes "g1".
     * clipPath elements with an id go to the clip paths, and any other element with an id goes
     * into the registry used by use, tref and renderReference. A SystemException ends the scan and
     * is ignored, so the remaining children are not registered.
     */
    private void collectDefinitions(SvgElement element) {
        try {
            for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
                SvgElement child = ((SvgElement) (item.getValue()));
                if ("font".equals(child.tagName)) {
                    textRenderer.loadFontFaces(child);
                } else if (child.attributes.containsKey("id") && "altGlyphDef".equals(child.tagName)) {
                    for (DictionaryEntry grandChild : (Iterable<DictionaryEntry>) child.children) {
                        SvgElement gc = ((SvgElement) (grandChild.getValue()));
                        if ("glyphRef".equals(gc.tagName)) {
                            String glyphRef = gc.attributes.get_Item("xlink:href").toString();
                            if (StringHelper.startsWith(glyphRef, "#")) {
                                glyphRef = glyphRef.substring(1);
                            }
                            // An id that is already present is not overwritten, so only the first
                            // glyphRef of each altGlyphDef id is kept.
                            if (gc.attributes.containsKey("xlink:href") && !textRenderer.getSymbols().containsKey(child.attributes.get_Item("id").toString())) {
                                textRenderer.getSymbols().addItem(child.attributes.get_Item("id").toString(), glyphRef);

                            }
                        }
                    }
                } else if (child.attributes.containsKey("id")) {
                    if ("clipPath".equals(child.tagName)) {
                        shapeRenderer.getClipPaths().addItem(child.attributes.get_Item("id").toString(), (SvgElement) item.getValue());

                    } else {
                        shapeRenderer.getStyleApplier().getElements().addItem(child.attributes.get_Item("id").toString(), (SvgElement) (item.getValue()));

                    }
                }
            }
        } catch (SystemException ex) {

        }
    }

    /**
     * The steps must stay in this order. CSS rules must exist before class attributes are
     * expanded, and inherited attributes must be in place before rendering reads them. The size
     * starts at 0 by 0 and is grown only by svg elements during rendering.
     */
    public Frame convert(String source) {
        SvgDocument document = SvgParser.parse(source);
        applyStyles(document.root, false);
        Link current = new Link();
        Dimension2 size = new Dimension2(0f, 0f);
        inheritAttributes(document.root, size.copy(), false);
        loadStyleSheets(document.root);

        // The one-element array lets renderChildren and its recursive calls update one shared
        // size. copyTo then writes the result back into size.
        Dimension2[] dims = new Dimension2[]{size};
        renderChildren(document.root, current, dims);
        dims[0].copyTo(size);

        // When a dimension is still zero, for example because the root is not an svg element, it
        // is taken from the bounds of the rendered tree. A 0 by 0 size with content spanning 120
        // by 80 gives a 120 by 80 frame.
        if (size.getWidth() == 0 || size.getHeight() == 0) {
            BoundsCalculator bc = new BoundsCalculator();

            Bounds b = bc.calculate(current).getBounds();
            if (size.getWidth() == 0) {
                size.setWidth(b.getWidth());
            }
            if (size.getHeight() == 0) {
                size.setHeight(b.getHeight());
            }
        }
        Frame ret = new Frame(size.getWidth(), size.getHeight());
        // The root Link is given an empty path when nothing set one, so the returned frame always
        // has a path at its root.
        if (current.getPath() == null) {
            current.setPath(new PathBuilder());
        }
        ret.setRoot(current);
        return ret;
    }

    /**
     * For an svg element, this first updates the shared size, applies any viewBox transform to the
     * current Link and parses the inline style. It then handles each child: pattern, hidden and
     * clipPath children are set aside; use is expanded; defs and style are not rendered as shapes;
     * every other child is rendered and then recursed into. A SystemException anywhere ends the
     * remaining walk at this level and is ignored.
     */
    private void renderChildren(SvgElement element, Link current, Dimension2[] dim) {
        try {
            if ("svg".equals(element.tagName)) {
                // The size only grows: a parsed width is taken only when it is larger than the
                // current one. For example, an outer width of 200 with a nested svg width of 100
                // stays 200. The default is used only while the current width is still 0 or less.
                if (element.attributes.containsKey("width") && lengthParser.parseLength(element.attributes.get_Item("width").toString(), "width", element) > dim[0].getWidth()) {
                    dim[0].setWidth(lengthParser.parseLength(element.attributes.get_Item("width").toString(), "width", element));
                } else if (dim[0].getWidth() <= 0) {
                    dim[0].setWidth(SvgDocument.DEFAULT_WIDTH);
                }
                if (element.attributes.containsKey("height") && lengthParser.parseLength(element.attributes.get_Item("height").toString(), "height", element) > dim[0].getHeight()) {
                    dim[0].setHeight(lengthParser.parseLength(element.attributes.get_Item("height").toString(), "height", element));
                } else if (dim[0].getHeight() <= 0) {
                    dim[0].setHeight(SvgDocument.DEFAULT_HEIGHT);
                }
                // A viewBox is used only if it splits into exactly four values on spaces or
                // commas. The int cast truncates x and y toward zero, so 10.7 becomes 10. The last
                // two values become the viewport size for later length parsing.
                if (element.attributes.containsKey("viewBox")) {
                    String aspectRatio = "xMidYMid";
                    if (element.attributes.containsKey("preserveAspectRatio")) {
                        aspectRatio = (String) element.attributes.get_Item("preserveAspectRatio");
                    }
                    String[] vb = StringHelper.split(element.attributes.get_Item("viewBox").toString(), new String[]{" ", ","}, 1);
                    if (ArrayBase.wrap(vb).getLength() == 4) {
                        float x = (int) lengthParser.parseLength(vb[0], "", element);
                        float y = (int) lengthParser.parseLength(vb[1], "", element);
                        lengthParser.setViewportWidth(lengthParser.parseLength(vb[2], "viewBox", element));
                        lengthParser.setViewportHeight(lengthParser.parseLength(vb[3], "viewBox", element));
                        float[] viewBox = new float[]{x, y, lengthParser.getViewportWidth(), lengthParser.getViewportHeight()};
                        // The transform maps the viewBox onto the current output size using the
                        // aspect-ratio keyword, which defaults to "xMidYMid". It is appended to
                        // the current Link's path, and a path is created first if there is none.
                        PathBuilder transform = transformParser.viewBoxTransform(viewBox, dim[0].getWidth(), dim[0].getHeight(), aspectRatio);

                        if (current.getPath() == null) {
                            current.setPath(new PathBuilder());
                        }
                        Object retTemp = current.getPath();
                        ((PathBuilder) retTemp).append(transform, 1);
                    }
                }
                if (element.attributes.containsKey("style")) {
                    // The inline style is parsed only while inlineStyles is empty, so this runs
                    // once per element. When a property repeats, the first declaration is kept.
                    if (element.inlineStyles.size() == 0) {
                        String style = SvgTextRenderer.normalizeStyle(element.attributes.get_Item("style").toString());
                        String[] styles = StringHelper.split(style, new String[]{";"}, 1);
                        for (String svgStyle : styles) {
                            String[] values = StringHelper.split(svgStyle, ':');
                            if (values.length >= 2 && !element.inlineStyles.containsKey(StringHelper.trim(values[0]))) {
                                element.inlineStyles.addItem(StringHelper.trim(values[0]), StringHelper.trim(values[1]));
                            }
                        }
                        if (element.inlineStyles.containsKey("position")) {
                            if ("absolute".equals(element.inlineStyles.get_Item("position").toString())) {
                                if (element.inlineStyles.containsKey("left")) {
                                    lengthParser.parseLength(element.inlineStyles.get_Item("left").toString(), "left", element);
                                }
                                if (element.inlineStyles.containsKey("top")) {
                                    lengthParser.parseLength(element.inlineStyles.get_Item("top").toString(), "top", element);
                                }
                            }
                        }
                    }
                }
            }
            // Children are read by index. A use child gains its referenced copy in its own
            // children list, not in this element's, so the loop bound is unaffected.
            for (int i = 0; i < element.children.size(); i++) {
                boolean fromUse = false;
                SvgElement child = ((SvgElement) (element.children.get_Item(i)));
                // A pattern and its whole subtree are skipped here and never rendered by this
                // walk.
                if ("pattern".equals(child.tagName)) {
                    continue;
                }
                // A child is handled unless its visibility attribute is exactly "hidden" or
                // "collapse". Visibility set in a style attribute is not checked here.
                if (!child.attributes.containsKey("visibility") || !"hidden".equals(ValueConverter.toStringDefault(child.attributes.get_Item("visibility"))) && !"collapse".equals(ValueConverter.toStringDefault(child.attributes.get_Item("visibility")))) {
                    // A use element is expanded only if its target is already in the registry,
                    // either from a defs scan or from an earlier render. Every "#" is removed from
                    // the href to form the id.
                    if ("use".equals(child.tagName)) {
                        if (child.attributes.containsKey("xlink:href")) {
                            if (shapeRenderer.getStyleApplier().getElements().containsKey(StringHelper.replace(child.attributes.get_Item("xlink:href").toString(), "#", ""))) {
                                String id = StringHelper.replace(child.attributes.get_Item("xlink:href").toString(), "#", "");
                                // The registered element is copied, so the attributes added next
                                // change only this expansion, not the shared definition.
                                SvgElement reference = (SvgElement) ((SvgElement) (shapeRenderer.getStyleApplier().getElements().get_Item(id))).copy();
                                if ("rect".equals(reference.tagName)) {
                                    if (!reference.attributes.containsKey("x")) {
                                        reference.attributes.addItem("x", ("0"));
                                    }
                                }
                                if ("rect".equals(reference.tagName)) {
                                    if (!reference.attributes.containsKey("y")) {
                                        reference.attributes.addItem("y", ("0"));
                                    }
                                }
                                // The copy is appended to the use element's children. The child
                                // variable is switched to the copy below, so the copy is what gets
                                // rendered and recursed into.
                                child.children.addItem(child.children.size(), (reference));
                                if (child.attributes.containsKey("width") && !child.attributes.containsKey("bounding-box-width")) {
                                    child.attributes.addItem("bounding-box-width", child.attributes.get_Item("width").toString());

                                }
                                if (child.attributes.containsKey("height") && !child.attributes.containsKey("bounding-box-height")) {
                                    child.attributes.addItem("bounding-box-height", child.attributes.get_Item("height").toString());

                                }
                                float x = 0f, y = 0f;
                                if (child.attributes.containsKey("x")) {
                                    x = lengthParser.parseLength(child.attributes.get_Item("x").toString(), "", element);
                                }
                                if (child.attributes.containsKey("y")) {
                                    y = lengthParser.parseLength(child.attributes.get_Item("y").toString(), "", element);
                                }
                                // x and y on the use become a translate appended after any
                                // existing transform. For example, x=10 and y=0 adds "
                                // translate(10 0)". The invariant culture keeps a '.' decimal
                                // point whatever the locale, and the leading space separates it
                                // from the earlier text.
                                if (x != 0 || y != 0) {
                                    String transform = StringHelper.concat(" translate(", FloatUtils.formatWithCulture(x, CultureInfo.getInvariantCulture()), " ", FloatUtils.formatWithCulture(y, CultureInfo.getInvariantCulture()), ")");
                                    if (child.attributes.containsKey("transform")) {
                                        child.attributes.set_Item("transform", child.attributes.get_Item("transform") + transform);
                                    } else {
                                        child.attributes.addItem("transform", transform);
                                    }
                                }


                                // All use attributes except x and y are copied onto the copy. fill
                                // and stroke are removed from the copy first so the use's values
                                // replace them; other attributes only fill gaps.
                                for (DictionaryEntry attrib : (Iterable<DictionaryEntry>) child.attributes) {
                                    if (!("x".equals(attrib.getKey().toString()) || "y".equals(attrib.getKey().toString()))) {
                                        if ("fill".equals(attrib.getKey().toString())) {
                                            if (reference.attributes.containsKey(attrib.getKey().toString())) {
                                                reference.attributes.removeItem(attrib.getKey().toString());
                                            }
                                        }
                                        if ("stroke".equals(attrib.getKey().toString())) {
                                            if (reference.attributes.containsKey(attrib.getKey().toString())) {
                                                reference.attributes.removeItem(attrib.getKey().toString());
                                            }
                                        }
                                        if (!reference.attributes.containsKey(attrib.getKey().toString())) {
                                            reference.attributes.addItem(attrib.getKey().toString(), attrib.getValue().toString());

                                        }
                                    }
                                }
                                child = reference;
                                fromUse = true;
                                // A fresh inheritance pass with fromUse set pushes the copy's
                                // attributes onto its children, replacing theirs.
                                inheritAttributes(child, dim[0].copy(), true);
                            }
                        }
                    }
                    if ("tref".equals(child.tagName)) {
                        if (child.attributes.containsKey("xlink:href")) {
                            String id = StringHelper.replace(child.attributes.get_Item("xlink:href").toString(), "#", "");
                            if (shapeRenderer.getStyleApplier().getElements().containsKey(id)) {
                                return;
                            }
                        }
                    }
                    // Clip paths found in the rendered tree are registered under their id and not
                    // rendered. Their subtree is skipped too, because the loop continues.
                    if ("clipPath".equals(child.tagName) || StringHelper.matchesBytes(child.tagName, StringHelper.getBytes("clipPath"))) {
                        shapeRenderer.getClipPaths().addItem(((String) (child.attributes.get_Item("id"))), child);
                        continue;
                    }
                    // A defs child is only scanned for definitions. A style child is skipped,
                    // because stylesheets were already handled before rendering.
                    if (!"defs".equals(child.tagName)) {
                        if (!"style".equals(child.tagName)) {
                            Link prev = current;
                            // A g with clip-path gets its own child Link holding the clip. The g
                            // and its descendants render into that Link, and prev restores the
                            // original Link so following siblings attach where they did before.
                            if (child.attributes.containsKey("clip-path") && "g".equals(child.tagName)) {
                                Link ch = new Link();
                                ch.setClipPath(shapeRenderer.buildClipPath(dim[0].copy(), child));
                                current.addChild(ch);
                                // The group's transform is set only when the new Link already has
                                // a transform object.
                                if (ch.getTransform() != null) {
                                    if (child.attributes.containsKey("transform")) {
                                        ch.getTransform().setMatrix(TransformConverter.toMatrix(transformParser.parseTransform(child.attributes.get_Item("transform").toString(), dim[0].copy())));
                                    }
                                }
                                current = ch;
                            }
                            // The element is drawn first and then its children. The same size
                            // array is passed down, so nested svg elements can grow the overall
                            // size.
                            renderElement(child, current, dim[0].copy(), fromUse, true);
                            renderChildren(child, current, dim);
                            current = prev;
                        } else {
                            continue;
                        }
                    } else {
                        collectDefinitions(child);
                    }
                }
            }
        } catch (SystemException ex) {
        }
    }

    /**
     * Returns false only when the inline style has a "media" declaration whose value contains none
     * of "all", "print" or "screen". The test is a substring one, so "screen and (color)" passes
     * and "speech" fails. An element with no style always passes.
     */
    private boolean isMediaApplicable(SvgElement element) {
        if (!element.attributes.containsKey("style")) {
            return true;
        }
        String[] styles = StringHelper.split(element.attributes.get_Item("style").toString(), new String[]{";"}, 1);

        for (String style : styles) {
            String[] splitted = StringHelper.split(style, new String[]{":"}, 1);
            String key = StringHelper.trim(splitted[0]);
            String value = "";
            if (ArrayBase.wrap(splitted).getLength() > 1) {
                value = StringHelper.trim(splitted[1]);
            }
            if ("media".equals(key)) {
                if (!(StringHelper.contains(value, "all") || StringHelper.contains(value, "print") ||
                        StringHelper.contains(value, "screen"))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Registers the element under its id, with "#" removed; the first element registered for an id
     * keeps it. It then checks the media rule and dispatches on the tag's position in
     * elementNames. Tags with no matching case, such as g, draw nothing here, but renderChildren
     * still visits their children.
     */
    public void renderElement(SvgElement element, Link current, Dimension2 dim, boolean fromUse, boolean fromReference) {

        try {

            if (element.attributes.containsKey("id")) {
                String id = StringHelper.replace(element.attributes.get_Item("id").toString(), "#", "");
                if (!shapeRenderer.getStyleApplier().getElements().containsKey(id)) {
                    shapeRenderer.getStyleApplier().getElements().addItem(id, (element));

                }
            }
            if (!isMediaApplicable(element)) {
                return;
            }

            // The case labels are positions in elementNames, so reordering or inserting names
            // there changes which renderer each tag reaches.
            switch (elementNames.indexOf(element.tagName)) {
                case 0:
                    shapeRenderer.renderGroup(element, current, dim.copy(), fromUse);
                    break;
                case 1:
                    shapeRenderer.renderPolyline(element, current, dim.copy());
                    break;
                case 2:
                    shapeRenderer.renderElement(element, current, dim.copy());
                    break;
                case 3:
                    shapeRenderer.renderEllipse(element, current, dim.copy(), true);
                    break;
                case 4:
                    shapeRenderer.renderEllipse(element, current, dim.copy(), false);
                    break;
                case 5:
                    // A stroke-width of exactly "-1" in the inline styles is replaced by "1"
                    // before the primitive is drawn.
                    Hashtable props = element.inlineStyles;
                    if (props.containsKey("stroke-width")) {
                        String strWidth = ((String) (props.get_Item("stroke-width")));
                        if ("-1".equals(strWidth)) {
                            props.removeItem("stroke-width");
                            props.addItem("stroke-width", "1");
                        }
                    }
                    shapeRenderer.renderPrimitive(element, current, dim.copy(), fromReference);
                    break;
                case 6:
                    renderUnsupported(element);
                    break;
                case 7:
                    renderImage(element, current, dim.copy());
                    break;
                case 8:
                    shapeRenderer.renderLine(element, current, dim.copy());
                    break;
                case 9:
                    checkRequiredExtensions(element);
                    break;
                case 10:

                    // Raw text is drawn as whole text under a text or altGlyph parent and as a
                    // segment under a tspan parent. Under any other parent it is not drawn.
                    if ("text".equals(element.parent.tagName) || "altGlyph".equals(element.parent.tagName)) {

                        textRenderer.drawText(element, current, dim.copy());
                    }
                    if ("tspan".equals(element.parent.tagName)) {
                        textRenderer.drawTextSegment(element, current, dim.copy());
                    }
                    break;
                case 11:
                    // A text element itself draws nothing here. It resets the use offset and sets
                    // the current text position, which its raw text children then use when
                    // renderChildren reaches them.
                    textRenderer.setUseOffsetX(0);
                    textRenderer.updateCurrentPosition(element, dim.copy());
                    break;
                case 12:
                    textRenderer.drawUseElement(element, current, dim.copy());
                    break;
                case 13:
                    renderReference(element, current, dim.copy(), true);
                    break;
                case 14:
                    // Each child of a symbol is rendered directly with the same flags. No
                    // svg-style size or viewBox handling is applied.
                    for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.children) {
                        renderElement((SvgElement) item.getValue(), current, dim.copy(), fromUse, fromReference);
                    }
                    break;
                default:
                    break;
            }
        } catch (SystemException ex) {

        }
    }

    /**
     * Copies only the listed attributes that the destination lacks. Existing destination values
     * are never overwritten.
     */
    private void copyAttributes(SvgElement src, SvgElement dst, String[] attributes) {
        for (String name : attributes) {
            if (src.attributes.containsKey(name) && !dst.attributes.containsKey(name)) {
                dst.attributes.addItem(name, src.attributes.get_Item(name));
            }
        }
    }

    /**
     * Two passes are needed. The first records every child that has a result name, so that in the
     * second pass a blend can refer to a result defined after it. An feImage also receives the
     * filter's x, y, width and height where it lacks them.
     */
    private void processFilterPrimitives(SvgElement element, Link current, Dimension2 dim) {
        for (int i = 0; i < element.children.size(); i++) {
            SvgElement child = (SvgElement) element.children.get_Item(i);

            if (child.attributes.containsKey("result")) {
                if ("feImage".equals(child.tagName)) {
                    copyAttributes(element, child, new String[]{"x", "y", "width", "height"});
                    filterResults.set_Item(((String) (child.attributes.get_Item("result"))), child);
                    continue;
                }
                filterResults.set_Item((String) (child.attributes.get_Item("result")), child);
            }
        }
        for (int i = 0; i < element.children.size(); i++) {
            SvgElement p = (SvgElement) element.children.get_Item(i);
            // Only children at the feBlend position in elementNames are resolved. Other primitives
            // are only recorded as results.
            switch (elementNames.indexOf(p.tagName)) {
                case 15:
                    resolveFilterInputs(p, current, dim.copy());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each of in and in2 that names a recorded result is rendered as an image, with the blend's
     * mode copied onto it. Starting from a counter of 0, the in input leaves the counter at 1,
     * then the in2 input gets resultIndex 1 and the counter becomes 2.
     */
    private void resolveFilterInputs(SvgElement child, Link current, Dimension2 dim) {
        if (child.attributes.containsKey("in")) {
            if (filterResults.containsKey(((String) (child.attributes.get_Item("in"))))) {

                SvgElement fe = filterResults.get_Item(child.attributes.get_Item("in").toString());
                if (child.attributes.containsKey("mode")) {
                    fe.attributes.addItem("mode", child.attributes.get_Item("mode").toString());
                }
                this.filterCounter += 1;
                renderImage(fe, current, dim.copy());
            }
        }
        if (child.attributes.containsKey("in2")) {
            if (filterResults.containsKey(((String) (child.attributes.get_Item("in2"))))) {
                SvgElement fe = filterResults.get_Item(child.attributes.get_Item("in2").toString());
                if (child.attributes.containsKey("mode")) {
                    fe.attributes.addItem("mode", (child.attributes.get_Item("mode").toString()));
                }
                fe.resultIndex = this.filterCounter;
                this.filterCounter += 1;
                renderImage(fe, current, dim.copy());
            }
        }
    }

    /**
     * Renders the registered element that the href names, with fromUse false and fromReference
     * true. It then applies any filter attribute by processing the referenced filter's primitives.
     * Any exception is ignored, so a missing filter or target silently draws nothing further.
     */
    public void renderReference(SvgElement element, Link current, Dimension2 dim, boolean withChildren) {
        String key = "";
        try {
            if (element.attributes.containsKey("xlink:href")) {
                key = StringHelper.replace(element.attributes.get_Item("xlink:href").toString(), "#", "");
            }
            if (shapeRenderer.getStyleApplier().getElements().containsKey(key)) {
                this.renderElement((SvgElement) shapeRenderer.getStyleApplier().getElements().get_Item(key), current, dim.copy(), false, true);
            }
            if (element.attributes.containsKey("filter")) {
                String filterId = shapeRenderer.extractId(element.attributes.get_Item("filter").toString());
                SvgElement filter = (SvgElement) shapeRenderer.getStyleApplier().getElements().get_Item(filterId);
                processFilterPrimitives(filter, current, dim.copy());
            }

        } catch (Exception ex) {
        }
    }

    public void renderUnsupported(SvgElement element) {
    }

    /**
     * Image attributes are matched by their positions in elementNames, 24 to 28 for x, y, width,
     * height and xlink:href. Nothing is added when the href is missing or loads no bytes.
     */
    public void renderImage(SvgElement element, Link current, Dimension2 dim) {
        // <image x="10" y="10" width="1834" height="2081" xlink:href="data.jpg" />
        try {
            float x = 0, y = 0, width = 0, height = 0;
            byte[] data = new byte[]{};
            for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.attributes) {
                switch (elementNames.indexOf(item.getKey().toString())) {
                    case 24:

                        x = lengthParser.parseLength(element.attributes.get_Item("x").toString(), "x", element);
                        break;
                    case 25:

                        y = lengthParser.parseLength(element.attributes.get_Item("y").toString(), "y", element);
                        break;
                    case 26:

                        width = lengthParser.parseLength(element.attributes.get_Item("width").toString(), "width", element);
                        break;
                    case 27:
                        height = lengthParser.parseLength(element.attributes.get_Item("height").toString(), "height", element);
                        break;
                    case 28:
                        data = resourceLoader.load(this, new StringContent(element.attributes.get_Item("xlink:href").toString())).getData();
                        break;
                    default:
                        break;
                }
            }

            // The image goes into its own child Link with an empty path, which is then attached to
            // the current Link.
            if (ArrayBase.wrap(data).getLength() > 0) {
                Link ch = new Link();
                ch.setPath(new PathBuilder());

                float imgWidth = 0f, imgHeight = 0f;
                float[] imgWidthTemp1 = new float[]{imgWidth};
                float[] imgHeightTemp2 = new float[]{imgHeight};
                // The intrinsic pixel size is read by decoding the bytes, and it becomes the
                // source rectangle for the aspect-ratio transform.
                readImageSize(data, imgWidthTemp1, imgHeightTemp2);
                imgWidth = imgWidthTemp1[0];
                imgHeight = imgHeightTemp2[0];
                Dimension2 sz = new Dimension2(imgWidth, imgHeight);
                float[] rect = new float[]{0f, 0f, imgWidth, imgHeight};
                width = MathHelper.orDefault(width, dim.getWidth());
                height = MathHelper.orDefault(height, dim.getHeight());
                String aspectRatio = "xMidYMid";
                if (element.attributes.containsKey("preserveAspectRatio")) {
                    aspectRatio = (String) element.attributes.get_Item("preserveAspectRatio");
                }
                // The transform maps the intrinsic rectangle onto the requested width and height
                // using the aspect-ratio keyword. The resulting bounds give the image size and,
                // offset by x and y, its position.
                PathBuilder transform = transformParser.viewBoxTransform(rect, width, height, aspectRatio);

                Bounds s = new Bounds(0, 0, sz.getWidth(), sz.getHeight());

                transform.transform(s.toRectangle()).fitTo(s);

                ImageElement el = new ImageElement(new Point2(x + s.getX(), y + s.getY()), s.getSize().copy(), data);

                ch.addChild(el);
                current.addChild(ch);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The bitmap is decoded only to read its size. It is disposed in finally even when reading
     * fails, and the one-element arrays act as output parameters.
     */
    private static void readImageSize(byte[] data, float[] width, float[] height) {
        Bitmap imageInfo = new Bitmap(new ByteStream(data));
        try {
            width[0] = imageInfo.getWidth();
            height[0] = imageInfo.getHeight();
        } finally {
            if (imageInfo != null)
                imageInfo.dispose();
        }
    }

    /**
     * A single lookup list shared by tag, attribute and keyword dispatch. Tag cases use positions
     * 0 to 15 and image attributes use 24 to 28, so adding or removing a name before those
     * positions shifts every case that depends on them.
     */
    private static final NameIndex elementNames = new NameIndex("circle", "ellipse", "path", "polygon", "polyline", "rect", "a",
            "image", "line", "foreignObject", "rawText", "text", "altGlyph", "use", "symbol", "feBlend", "xMinYMin", "xMinYMid",
            "xMinYMax", "xMidYMin", "xMidYMid", "xMidYMax", "xMaxYMin", "xMaxYMid", "x", "y", "width", "height", "xlink:href",
            "rotate", "translate", "scale", "shear", "skew", "M", "m", "Z", "z", "L", "l", "H", "h", "V", "v", "C", "c", "S", "s",
            "Q", "q", "T", "t", "A", "x1", "y1", "x2", "y2", "butt", "round", "square", "miter", "bevel", "fill", "fill-opacity",
            "fill-rule", "opacity", "stroke", "stroke-dasharray", "stroke-dashoffset", "stroke-linecap", "stroke-linejoin", "stroke-opacity",
            "stroke-width", "cx", "cy", "r", "rx", "ry", "", "pt", "em", "ex", "%", "px", "in", "cm", "mm", "pc");

    public void checkRequiredExtensions(SvgElement element) {
        try {
            String ext = "";
            if (element.attributes.containsKey("requiredExtensions")) {
                ext = element.attributes.get_Item("requiredExtensions").toString();
            }
            switch (elementNames.indexOf(ext)) {
                default:
                    break;
            }
        } catch (SystemException ex) {

        }
    }
}
