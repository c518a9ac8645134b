/*
 * Static helpers that prepare a parsed SVG element tree for rendering and that size and place its
 * viewport. Definitions are gathered into a DefinitionCollector in one pass, and references are
 * swapped for their resolved nodes in a later pass that reads the same collector. Attribute
 * inheritance works top-down: each call pushes listed attributes one level to its direct children
 * and then recurses, so values travel to any depth. A shared dictionary carries attributes from
 * href-bearing containers to the elements whose ids they name. Style sheets from style and link
 * elements go to a StyleSink. The remaining helpers classify elements, parse small attribute
 * values and fit a view box into a viewport.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.resources.DocumentContainer;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.dom.DefaultSize;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgtypes.PreserveAspectRatio;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.internal.fonts.SvgFont;
import com.aspose.slides.internal.fonts.SvgFontContainer;
import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.references.ReferenceNode;
import com.aspose.slides.internal.css.CssBuilder;
import com.aspose.slides.internal.css.ResolverContext;
import com.aspose.slides.internal.svgparse.SvgParser;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class SvgProcessor {
    /**
     * Returns false for null, for text that is blank after trimming, and for text whose trimmed
     * form matches the keyword "none" under matchesKeyword; so " red " gives true and " none "
     * gives false.
     */
    public static boolean hasValue(String value) {
        if (value == null) {
            return false;
        }
        if (StringExtensions.isNullOrEmpty(StringExtensions.trim(value))) {
            return false;
        }
        return !StringExtensions.matchesKeyword("none", StringExtensions.trim(value), (short) 3);
    }

    /**
     * Removes every space, carriage return, line feed and tab anywhere in the text, not only at
     * the ends; for example " 1 2\n3\t" becomes "123". Other whitespace characters are kept.
     */
    public static String stripWhitespace(String value) {
        return StringExtensions.replace(
                StringExtensions.replace(
                        StringExtensions.replace(StringExtensions.replace(value, " ", StringExtensions.EMPTY_STRING),
                                "\r", StringExtensions.EMPTY_STRING),
                        "\n", StringExtensions.EMPTY_STRING),
                "\t", StringExtensions.EMPTY_STRING);
    }

    public static void applyStyles(XmlElement root, boolean clearStyle) {
        if ("style".equals(root.tagName)) {
            // The text of every child of a style element is appended in child order into one CSS
            // string, and each child is cast to TextNode.
            String css = StringExtensions.EMPTY_STRING;
            Iterator styleIterator = root.getChildren().iterator();
            try {
                while (styleIterator.hasNext()) {
                    css = StringExtensions.append(css,
                            ((TextNode) ((KeyValuePair) styleIterator.next()).getValue()).text);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(styleIterator, IDisposable.class)) {
                    ((IDisposable) styleIterator).dispose();
                }
            }
            // The combined CSS is parsed by a fresh StyleNode through applyCss.
            StyleNode newStyle = new StyleNode();
            newStyle.applyCss(css);
        }
        // Every child is visited, including those of a style element, so style elements nested at
        // any depth are reached; clearStyle is only handed down.
        Iterator iterator = root.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                applyStyles((XmlElement) ((KeyValuePair) iterator.next()).getValue(), clearStyle);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public static void collectDefinitions(XmlElement root, DefinitionCollector collector, ResourceResolver ml) {
        // A font container is handed to collectFontFaces and its subtree is not walked, so ids
        // inside it are not registered by this method.
        if (ValueConverter.isInstanceOf(root, SvgFontContainer.class)) {
            collectFontFaces((SvgFontContainer) root, collector, ml);
            return;
        }
        // An SvgFont is passed to collector.addFont, and its children are skipped as well.
        if (ValueConverter.isInstanceOf(root, SvgFont.class)) {
            collector.addFont((SvgFont) root);
            return;
        }
        Iterator iterator = root.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                XmlElement node = (XmlElement) ((KeyValuePair) iterator.next()).getValue();
                // The child's subtree is registered before the child itself, and containsKey keeps
                // the first entry for an id. So a descendant that shares an id with its ancestor
                // wins, and the root of the first call is never registered.
                collectDefinitions(node, collector, ml);
                if (!StringExtensions.isNullOrEmpty(node.getId())
                        && !collector.getDefinitions().containsKey(node.getId())) {
                    collector.getDefinitions().addItem(node.getId(), node);
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public static void applyDefinitions(XmlElement root, DefinitionCollector collector) {
        // An index loop is used instead of an iterator because matching slots are overwritten in
        // place with set. The child's subtree is resolved first; a ReferenceNode child is then
        // replaced by what resolve returns, and that returned node is not walked again. This
        // method never adds to the collector, so definitions must be gathered into it beforehand,
        // as collectDefinitions does.
        for (int i = 0; i < root.getChildren().getCount(); i++) {
            XmlElement node = root.getChildren().get(i);
            applyDefinitions(node, collector);
            ReferenceNode reference = ValueConverter.castTo(node, ReferenceNode.class);
            if (reference != null) {
                root.getChildren().set(i, reference.resolve(collector));
            }
        }
    }

    public static void propagateAttributes(XmlElement root, boolean clearStyle,
                                           Dictionary<String, IGenericDictionary<String, String>> refAttributes) {
        // A defs subtree gets no inherited values, no color defaults and no href bookkeeping,
        // because nothing below it is visited.
        if ("defs".equals(root.tagName)) {
            return;
        }
        // Attributes that are passed down to child elements
        String attrs = ",x,y,width,height,fill,fill-rule,fill-opacity,stroke,stroke-width,stroke-opacity"
                + ",font-size,font-family,font-weight,font-variant,opacity,cap-height,rotate,text-anchor,x,y,"
                + "glyph-orientation-horizontal,glyph-orientation-vertical,bounding-box-width,bounding-box-height"
                + ",view-clip-id,clip-path,color,visibility,display,transform,";
        String inlineStyles = StringExtensions.EMPTY_STRING;
        String classStyle = StringExtensions.EMPTY_STRING;
        // Only svg, g and use elements record href targets and copy their width and height into
        // bounding-box attributes.
        List<String> containerTypes = new List<String>(ArrayBase.asGenericList(new String[]{"svg", "g", "use"}));
        // A container whose xlink:href starts with "#" stores its attribute map under the target
        // id without the "#"; for example "#logo" is stored under "logo". set_Item replaces an
        // earlier entry, so the last such container visited for an id wins.
        if (root.attributes.hasAttribute("xlink:href")) {
            String link = root.attributes.getAttribute("xlink:href").toString();
            if (containerTypes.containsItem(root.tagName) && StringExtensions.startsWith(link, "#")) {
                refAttributes.set_Item(StringExtensions.substring(link, 1), root.attributes);
            }
        }
        // An element whose id was recorded earlier copies only the attributes it lacks, so its own
        // values win. Targets are matched only if the referring container is visited first in this
        // depth-first walk.
        if (root.attributes.hasAttribute("id")) {
            String hashcode = root.attributes.getAttribute("id").toString();
            if (refAttributes.containsKey(hashcode)) {
                Iterator mapIter = refAttributes.get_Item(hashcode).iterator();
                try {
                    while (mapIter.hasNext()) {
                        KeyValuePair attr = (KeyValuePair) mapIter.next();
                        if (!root.attributes.hasAttribute((String) attr.getKey())) {
                            root.attributes.setAttribute((String) attr.getKey(), (String) attr.getValue());
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(mapIter, IDisposable.class)) {
                        ((IDisposable) mapIter).dispose();
                    }
                }
            }
        }
        // Copying width and height into bounding-box-width and bounding-box-height lets both names
        // be pushed down through attrs, which lists them.
        if (root.attributes.hasAttribute("width") && containerTypes.containsItem(root.tagName)) {
            root.attributes.setAttribute("bounding-box-width",
                    root.attributes.getAttribute("width").toString());
        }
        if (root.attributes.hasAttribute("height") && containerTypes.containsItem(root.tagName)) {
            root.attributes.setAttribute("bounding-box-height",
                    root.attributes.getAttribute("height").toString());
        }
        // An "inherit" color takes the parent's color attribute when present and otherwise
        // "black"; it is done before the currentColor step, so that step never sees "inherit".
        if (root.attributes.hasAttribute("color") && StringExtensions.isEqual("inherit", root.attributes.getAttribute("color"))) {
            root.attributes.setAttribute("color",
                    root.getParent().attributes.hasAttribute("color")
                            ? root.getParent().attributes.getAttribute("color")
                            : "black");
        }
        // A text element with neither fill nor stroke gets a black fill, which is then pushed to
        // its children like any other fill.
        if ("text".equals(root.tagName) && !root.attributes.hasAttribute("fill")
                && !root.attributes.hasAttribute("stroke")) {
            root.attributes.addAttribute("fill", "#000000");
        }
        // Each listed paint property set to "currentColor" takes this element's color, or "black"
        // when there is none. Color may itself have been pushed here by an ancestor's earlier
        // pass.
        for (String propName : new String[]{"fill", "stroke", "stop-color", "flood-color", "lighting-color"}) {
            if (root.attributes.hasAttribute(propName)
                    && "currentColor".equals(root.attributes.getAttribute(propName))) {
                root.attributes.setAttribute(propName,
                        root.attributes.hasAttribute("color")
                                ? root.attributes.getAttribute("color")
                                : "black");
            }
        }
        // Each attribute of this element is turned into pushes to its direct children;
        // setAttributeRecursive changes only the children's maps, so this element's map is not
        // altered while it is being iterated.
        Iterator mapIter2 = root.attributes.iterator();
        try {
            while (mapIter2.hasNext()) {
                KeyValuePair attr = (KeyValuePair) mapIter2.next();
                String key = attr.getKey().toString();
                String value = attr.getValue().toString();
                if ("style".equals(attr.getKey().toString()) || "class".equals(attr.getKey().toString())) {
                    String inlineStyle = StringExtensions.EMPTY_STRING;
                    if ("style".equals(attr.getKey().toString())) {
                        inlineStyle = attr.getValue().toString();
                    } else if ("class".equals(attr.getKey().toString())) {
                        inlineStyle = new StyleNode().classToStyle(attr.getValue().toString());
                    }
                    // A style or class value is read as declarations split at ";" and then at ":";
                    // for example "fill: red; stroke-width:2" pushes fill=red and stroke-width=2,
                    // and a declaration without ":" is skipped by the length check.
                    for (String style : StringExtensions.split(inlineStyle, new String[]{";"}, 1)) {
                        String[] css = StringExtensions.split(style, new String[]{":"}, 1);
                        if (css.length >= 2) {
                            String name = StringExtensions.trim(css[0]);
                            String val = StringExtensions.trim(css[1]);
                            // The name is wrapped in commas to line up with the comma-separated
                            // entries of attrs, for example ",opacity,".
                            if (BinaryUtils.isNotLessThan(attrs, StringExtensions.concat(",", name, ","), true)) {
                                // Declarations from style or class are pushed only to the
                                // children; this element's own attribute map keeps its values.
                                setAttributeRecursive(root, name, val, clearStyle);
                            }
                        }
                    }
                } else if (BinaryUtils.isNotLessThan(attrs,
                        StringExtensions.concat(",", attr.getKey().toString(), ","), true)) {
                    // A plain attribute named in attrs is pushed with its value unchanged.
                    setAttributeRecursive(root, key, value, clearStyle);
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(mapIter2, IDisposable.class)) {
                ((IDisposable) mapIter2).dispose();
            }
        }
        // Children are processed only after this element has pushed its values to them, so each
        // child passes the received values on to its own children in turn.
        Iterator iterator = root.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                propagateAttributes((XmlElement) ((KeyValuePair) iterator.next()).getValue(), clearStyle,
                        refAttributes);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Changes only the direct children of root; values reach deeper levels because
     * propagateAttributes recurses after calling this.
     */
    public static void setAttributeRecursive(XmlElement root, String key, String value, boolean clearStyle) {
        Iterator iterator = root.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair child = (KeyValuePair) iterator.next();
                XmlElement node = (XmlElement) child.getValue();
                // A transform is prepended to the child's own, so the parent's transform is
                // applied outside it; for example parent "translate(10,0)" and child "scale(2)"
                // give "translate(10,0) scale(2)".
                if ("transform".equals(key)) {
                    if (node.attributes.hasAttribute("transform")) {
                        String cur = node.attributes.getAttribute("transform").toString();
                        node.attributes.setAttribute(key, StringExtensions.concat(value, " ", cur));
                    } else {
                        node.attributes.setAttribute(key, value);
                    }
                } else if ("x".equals(key) || "y".equals(key)) {
                    // x and y are copied only from g, svg, symbol or image parents, and only to
                    // children that lack them; clearStyle does not override this.
                    if (("g".equals(root.tagName) || "svg".equals(root.tagName)
                            || "symbol".equals(root.tagName) || "image".equals(root.tagName))
                            && !((XmlElement) child.getValue()).attributes.hasAttribute(key)) {
                        ((XmlElement) child.getValue()).attributes.addAttribute(key, value);
                    }
                } else if (!"clip-path".equals(key) && (!((XmlElement) child.getValue()).attributes.hasAttribute(key)
                        || clearStyle)) {
                    // clip-path is never pushed here. Any other key is added when the child lacks
                    // it; when clearStyle is true, the child's existing value is removed first and
                    // then replaced.
                    if (clearStyle && ((XmlElement) child.getValue()).attributes.hasAttribute(key)) {
                        ((XmlElement) child.getValue()).attributes.removeAttribute(key);
                    }
                    ((XmlElement) child.getValue()).attributes.addAttribute(key, value);
                }
                // Bounding-box sizes are written with setAttribute even when the child already has
                // them and clearStyle is false, so the nearest container's size always wins; for
                // example a g with width 300 sets bounding-box-width 300 on every child.
                if ("bounding-box-width".equals(key)) {
                    ((XmlElement) child.getValue()).attributes.setAttribute("bounding-box-width", value);
                }
                if ("bounding-box-height".equals(key)) {
                    ((XmlElement) child.getValue()).attributes.setAttribute("bounding-box-height", value);
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Walks the tree depth-first and turns each style element and each qualifying link element
     * into a style sheet built by CssBuilder, handing it to the sink in document order.
     */
    public static void collectStyleSheets(XmlElement root, ResourceResolver resolver, StyleSink sink) {
        if ("style".equals(root.tagName)) {
            StringAccumulator css = new StringAccumulator();

            Iterator styleIterator2 = root.getChildren().iterator();
            try {
                while (styleIterator2.hasNext()) {
                    css.append(((TextNode) ((KeyValuePair) styleIterator2.next()).getValue()).text);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(styleIterator2, IDisposable.class)) {
                    ((IDisposable) styleIterator2).dispose();
                }
            }
            // The child text is joined and built into one sheet, and the style element's children
            // are not walked further.
            sink.addStyle(new CssBuilder().init(null, new ResolverContext(resolver)).build(css.toString()));
            return;
        }
        if ("link".equals(root.tagName)) {
            // All five conditions must hold, and the type and rel values are compared by exact,
            // case-sensitive equality; a link that fails them adds nothing.
            if (root.attributes.hasAttribute("type")
                    && "text/css".equals(root.attributes.getAttribute("type"))
                    && root.attributes.hasAttribute("rel")
                    && "stylesheet".equals(root.attributes.getAttribute("rel"))
                    && root.attributes.hasAttribute("href")) {
                DocumentContainer ssx = resolver.resolve(root,
                        new ResourceUri(root.attributes.getAttribute("href")));
                // A sheet that the resolver cannot load (it answers null) adds no rules.
                if (ssx == null) {
                    return;
                }
                // The loaded bytes are decoded with the default encoding, not with the container's
                // own encoding as collectFontFaces does.
                String css2 = Encodings.getDefault().decode(ssx.getData());
                sink.addStyle(new CssBuilder().init(null, new ResolverContext(resolver)).build(css2));
            }
            // A link element's children are never visited, whether or not it produced a sheet.
            return;
        }
        Iterator iterator = root.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                XmlElement node = (XmlElement) ((KeyValuePair) iterator.next()).getValue();
                // Null children are skipped rather than passed to the recursive call.
                if (node != null) {
                    collectStyleSheets(node, resolver, sink);
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The first slot of root holds the size being resolved, and only that slot is read or written.
     * Width and height are each resolved separately. A size only grows from the attribute; when it
     * is still zero or below, a default is used.
     */
    public static void resolveSize(XmlElement svg, LengthParser lp, ShapeContext[] root, ViewBox viewportResolver) {
        // For example, a current width of 300 and width="400" give 400, while a current width of
        // 600 stays 600. A width that is not larger and a current width of 0 fall through to the
        // default branch.
        if (svg.attributes.hasAttribute("width")
                && lp.toPixels(svg.attributes.getAttribute("width"), "width", svg) > root[0].getWidth()) {
            root[0].setWidth(lp.toPixels(svg.attributes.getAttribute("width"), "width", svg));
        } else if (root[0].getWidth() <= 0) {
            // A DEFAULT_WIDTH of -1 selects the view box width in pixels, or 500 when there is no
            // view box; any other value is used directly.
            if ((DefaultSize.DEFAULT_WIDTH == -1)) {
                root[0].setWidth(viewportResolver != null ? viewportResolver.toRectangle(lp).getWidth() : 500);
            } else {
                root[0].setWidth(DefaultSize.DEFAULT_WIDTH);
            }
        }
        // Height follows the same rules as width, using DEFAULT_HEIGHT and the view box height.
        if (svg.attributes.hasAttribute("height") && lp.toPixels(svg.attributes.getAttribute("height"),
                "height",
                svg) > root[0].getHeight()) {
            root[0].setHeight(lp.toPixels(svg.attributes.getAttribute("height"), "height", svg));
        } else if (root[0].getHeight() <= 0) {
            if ((DefaultSize.DEFAULT_HEIGHT == -1)) {
                root[0].setHeight(viewportResolver != null ? viewportResolver.toRectangle(lp).getHeight() : 500);
            } else {
                root[0].setHeight(DefaultSize.DEFAULT_HEIGHT);
            }
        }
    }

    /**
     * Looks through font-face-src children for font-face-uri entries whose xlink:href names an
     * external document and a font id. It loads and parses that document and adds the font found
     * under that id to the collector.
     */
    private static void collectFontFaces(SvgFontContainer node, DefinitionCollector collector, ResourceResolver resolver) {
        Iterator iterator = node.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair child = (KeyValuePair) iterator.next();
                XmlElement child3 = (XmlElement) child.getValue();
                if ("font-face-src".equals(child3.tagName)) {
                    Iterator iterator2 = child3.getChildren().iterator();
                    try {
                        while (iterator2.hasNext()) {
                            KeyValuePair child2 = (KeyValuePair) iterator2.next();
                            XmlElement child4 = (XmlElement) child2.getValue();
                            if ("font-face-uri".equals(child4.tagName)
                                    && child4.attributes.hasAttribute("xlink:href")) {
                                // The href is split at "#", so "fonts.svg#Sans" resolves
                                // "fonts.svg" and looks for the font with id "Sans"; only the
                                // first two parts are used.
                                String[] url = StringExtensions.split(child4.attributes
                                        .getAttribute("xlink:href"), '#');
                                // An href with no "#" part, or no resolver, is skipped silently,
                                // as is a document the resolver cannot load or one holding no
                                // matching font.
                                if (resolver != null && url.length > 1) {
                                    DocumentContainer ssx = resolver.resolve(child4, new ResourceUri(url[0]));
                                    if (ssx != null) {
                                        // The loaded bytes are decoded with the container's own
                                        // encoding before being parsed into a fresh tree, which is
                                        // searched from its root.
                                        String content = ssx.getEncoding().decode(ssx.getData());
                                        SvgFont font = findFontById(SvgParser.parse(content).root, url[1]);
                                        if (font != null) {
                                            collector.addFont(font);
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        if (ValueConverter.isDisposableIterator(iterator2, IDisposable.class)) {
                            ((IDisposable) iterator2).dispose();
                        }
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Searches depth-first, checking a node before its children, and returns the first element
     * tagged "font" whose id equals the given id, or null. A match is cast to SvgFont.
     */
    private static SvgFont findFontById(XmlElement node, String id) {
        if ("font".equals(node.tagName) && StringExtensions.isEqual(node.attributes.getAttribute("id"), id)) {
            return (SvgFont) node;
        }
        if (node.hasChildren()) {
            Iterator iterator = node.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair child = (KeyValuePair) iterator.next();
                    SvgFont font = findFontById((XmlElement) child.getValue(), id);
                    if (font != null) {
                        return font;
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return null;
    }

    /**
     * Returns false for style, defs, tref, altGlyph, pattern, symbol, marker, clipPath and mask,
     * and true for any other tag; tag names are compared case-sensitively.
     */
    public static boolean isRenderableElement(XmlElement node) {
        if ("style".equals(node.tagName) || "defs".equals(node.tagName)) {
            return false;
        }
        if ("tref".equals(node.tagName) || "altGlyph".equals(node.tagName)) {
            return false;
        }
        if ("pattern".equals(node.tagName) || "symbol".equals(node.tagName)
                || "marker".equals(node.tagName)) {
            return false;
        }
        return !"clipPath".equals(node.tagName) && !"mask".equals(node.tagName);
    }

    /**
     * Without a style attribute an element always applies. Otherwise each "media" declaration in
     * the style must name all, print or screen, as tested by isMediaType, or the element is
     * rejected.
     */
    public static boolean isMediaApplicable(XmlElement root) {
        if (!root.attributes.hasAttribute("style")) {
            return true;
        }
        String[] styles = StringExtensions.split(root.attributes.getAttribute("style").toString(),
                new String[]{";"}, 1);
        for (String style : styles) {
            String[] css = StringExtensions.split(style, new String[]{":"}, 1);
            String name = StringExtensions.trim(css[0]);
            // A declaration without ":" gets an empty value, so its name is still checked.
            String value = StringExtensions.EMPTY_STRING;
            if (css.length > 1) {
                value = StringExtensions.trim(css[1]);
            }
            // One media declaration that fails the check is enough to return false, even if others
            // pass.
            if ("media".equals(name) && !StringExtensions.isMediaType(value, "all") && !StringExtensions.isMediaType(value, "print") && !StringExtensions.isMediaType(value, "screen")) {
                return false;
            }
        }
        return true;
    }

    public static String extractUrlReference(String value) {
        String candidate = StringExtensions.EMPTY_STRING;
        // The "url(" prefix and a leading "#" are removed and the text is cut at the first ")".
        // A ")" at index 0 leaves the text uncut.
        String uri = StringExtensions.replace(value, "url(", StringExtensions.EMPTY_STRING);
        // The value must be non-empty after "url(" is removed, because charAt(0) throws on an
        // empty string.
        if (uri.charAt(0) == '#') {
            uri = StringExtensions.substring(uri, 1);
        }
        // For example "url(#clip1)" becomes "#clip1)", then "clip1)", then "clip1"; "#grad" gives
        // "grad". "url(" is removed wherever it occurs, not just at the start.
        int idx = StringExtensions.indexOf(uri, ')');
        if (idx > 0) {
            uri = StringExtensions.substringRange(uri, 0, idx);
        }
        return uri;
    }

    // Fits the view box into the viewport; alignment 0 scales each axis independently
    public static RectangleF alignViewBox(PreserveAspectRatio align, RectangleF root, RectangleF vpl) {
        // Offsets start at the viewport origin, and the scales start at 1; these stay as they are
        // when the view box is empty or the alignment is 0.
        float offX = vpl.getX();
        float offY = vpl.getY();
        float scaleX = 1;
        float scaleY = 1;
        int alignTemp = align.getAlign();
        // An empty view box keeps scale 1, so the result is the view box shifted by the viewport
        // origin.
        if (!root.isEmpty()) {
            scaleX = vpl.getWidth() / root.getWidth();
            scaleY = vpl.getHeight() / root.getHeight();
            if (alignTemp != 0) {
                // Non-slice uses the smaller ratio, so the whole view box fits inside the
                // viewport; slice uses the larger ratio, so the view box covers the viewport, and
                // both axes then share it.
                scaleX = !align.isSlice() ? IndexMath.min(scaleX, scaleY) : IndexMath.max(scaleX, scaleY);
                scaleY = scaleX;
                // Example: viewport (0,0,200,100) and view box (0,0,100,100) give ratios 2 and 1,
                // and the non-slice scale is 1. Alignments 8, 5 and 2 centre horizontally, giving
                // 0 + 100 - 1 * (0 + 50) = 50. Alignments with no branch keep the viewport x.
                if (alignTemp == 8 || alignTemp == 5 || alignTemp == 2) {
                    offX = vpl.getX() + vpl.getWidth() / 2 - scaleX * (root.getX() + root.getWidth() / 2);
                } else if (alignTemp == 9 || alignTemp == 6 || alignTemp == 3) {
                    // Alignments 9, 6 and 3 push the content to the right edge, giving 200 - 100 *
                    // 1 = 100 in the same example. This value also adds the viewport x.
                    offX = vpl.getX() + vpl.getWidth() - root.getWidth() * scaleX;
                }
                // Vertically, alignments 6, 5 and 4 centre the content, 9, 8 and 7 push it to the
                // bottom edge, and the others keep the viewport y.
                if (alignTemp == 6 || alignTemp == 5 || alignTemp == 4) {
                    offY = vpl.getY() + vpl.getHeight() / 2 - scaleY * (root.getY() + root.getHeight() / 2);
                } else if (alignTemp == 9 || alignTemp == 8 || alignTemp == 7) {
                    offY = vpl.getY() + vpl.getHeight() - root.getHeight() * scaleY;
                }
            }
        }
        // The offset is added to the view box origin and the size is scaled; in the centred
        // example this gives x = 0 + 50 = 50 with width 100 * 1 = 100 and height 100 * 1 = 100.
        return new RectangleF(root.getX() + offX, root.getY() + offY, root.getWidth() * scaleX,
                root.getHeight() * scaleY);
    }
}
