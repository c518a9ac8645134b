/*
 * Reads Office theme color hints from the CSS class names of an SVG, checks which fill and stroke
 * values its visible shapes share, and rewrites the SVG so the collected values take effect.
 * resolveImage drives the work. collectMsStyles parses the content, decodes class keys such as
 * ".MsftOfcThm_..._Fill" into the fill and stroke style objects, then checkNodes merges stroke
 * width, opacities, plain colors and dash pattern across the shape elements. A value the shapes
 * disagree on becomes a mixed marker: NaN, type -1 or dash -1. buildImage then reparses the
 * content, strips attributes that descendants repeat, replaces the top-level style element with
 * generated CSS, writes the merged values onto visible renderable elements and serializes a new
 * SvgImage.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.stylesheets.StyleEntry;
import com.aspose.slides.internal.svgparse.SvgParser;
import com.aspose.slides.internal.svgio.SvgSerializer;
import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.SvgDocument;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.svgmodel.XmlNode;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.StyleNode;
import com.aspose.slides.internal.svg.StyleSink;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Each parseSvg call replaces the four parse fields below, while fillStyle and strokeStyle keep
 * their state from collection into building.
 */
class SvgMsStyleConverter {
    /**
     * The content of this image is parsed twice, once to collect and once to build; its render
     * options, resolver and base URI are reused.
     */
    private SvgImage svgImage;
    /**
     * Stylesheet nodes of the current parse are merged here; its property keys are the class names
     * scanned for theme hints.
     */
    private StyleNode cssStyles;
    private DefinitionCollector elementsByName;
    /**
     * Attribute overrides per definition name, filled by propagateAttributes; only names also
     * found in elementsByName are applied.
     */
    private Dictionary<String, IGenericDictionary<String, String>> attributeOverrides;
    private StyleSink styleMap;

    /**
     * The fill starts from the picture frame, is refined by parseMsStyle and checkNodes, and is
     * read by buildCssText and applyMsStyle.
     */
    private MsStyleFill fillStyle;

    final MsStyleFill getFillStyle() {
        return fillStyle;
    }

    private void setFillStyle(MsStyleFill value) {
        fillStyle = value;
    }

    /**
     * The stroke follows the same path as the fill but also carries width and dash type;
     * parseMsStyle receives it as an MsStyleFill.
     */
    private MsStyleStroke strokeStyle;

    final MsStyleStroke getStrokeStyle() {
        return strokeStyle;
    }

    private void setStrokeStyle(MsStyleStroke value) {
        strokeStyle = value;
    }

    /**
     * The position of each name fixes the case index tested in checkNode, so a reorder here must
     * be matched there.
     */
    private static final NameIndex SHAPE_TAGS = new NameIndex("text", "tspan", "rect", "circle", "ellipse", "line", "polyline", "polygon", "path");

    /**
     * The image must be an SvgImage, because the cast fails for any other ISvgImage
     * implementation.
     */
    public SvgMsStyleConverter(IPictureFrame pictureFrame, ISvgImage svgImage) {
        this.svgImage = (SvgImage) svgImage;
        setFillStyle(new MsStyleFill(pictureFrame));
        setStrokeStyle(new MsStyleStroke(pictureFrame));

    }

    /**
     * Returns the given instance unchanged when both styles report none after collection;
     * otherwise it returns a newly built image.
     */
    final ISvgImage resolveImage() {
        collectMsStyles();
        if (getStrokeStyle().isNone() && getFillStyle().isNone())
            return svgImage;
        return buildImage();
    }

    private void collectMsStyles() {
        // Parsing also resets cssStyles and the other parse fields, so the sheet merge below
        // starts from empty.
        SvgDocument doc = parseSvg(svgImage.getSvgContent());
        XmlElement node = doc.root;
        if (styleMap.getSheets() != null) {
            Iterator iterator = styleMap.getSheets().getEntries().iterator();
            try {
                while (iterator.hasNext()) {
                    StyleEntry sheet = (StyleEntry) iterator.next();
                    cssStyles.addNode(sheet.getNode());
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        Iterator iterator = cssStyles.getProperties().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, String> cssStyle = (KeyValuePair<String, String>) iterator.next();

                // A key must contain both ".MsftOfcThm" and "Fill" to feed the fill style, and the
                // position of "Fill" marks where its key/value part ends. A key that holds both
                // "Fill" and "Stroke" feeds both styles.
                int fillPos = StringExtensions.indexOf(cssStyle.getKey(), "Fill");
                int pos = StringExtensions.indexOf(cssStyle.getKey(), ".MsftOfcThm");
                if (pos >= 0 && fillPos >= 0) {
                    parseMsStyle(getFillStyle(), cssStyle.getKey(), fillPos);
                }

                int strokePos = StringExtensions.indexOf(cssStyle.getKey(), "Stroke");
                if (pos >= 0 && strokePos >= 0) {
                    parseMsStyle(getStrokeStyle(), cssStyle.getKey(), strokePos);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Shape attributes are merged only after the class hints, so a scheme color found above
        // stops the plain-color merge.
        checkNodes(node);
    }

    private void parseMsStyle(MsStyleFill style, String clsName, int pos) {
        {
            int index = 0;
            // The class name holds '_'-separated key/value pairs before the Fill/Stroke suffix
            String[] splts = StringExtensions.split(StringExtensions.substring(clsName, 0, pos - 1), new char[]{'_'}, (short) 0);
            // An odd token count means a key without its value, and the whole class name is
            // rejected with an XmlException.
            if (splts.length % 2 > 0) {
                throw new XmlException(StringExtensions.concat("Invalid SvgMsStyle: ", clsName));
            }

            // This out-parameter is shared by the number parses below; a failed parse leaves the
            // style's earlier value untouched.
            float[] value = {0};
            for (index = 0; index < splts.length; index += 2) {
                if (".MsftOfcThm".equals(splts[index])) {
                    // The "Main" fragment is stripped before the enum lookup, and a token that
                    // ends up empty is looked up as "NotDefined".
                    String svgColor = StringExtensions.replace(splts[index + 1], "Main", "");
                    if (StringExtensions.isNullOrEmpty(svgColor))
                        svgColor = "NotDefined";
                    style.setSchemeColor((int) EnumHelper.parse(ValueConverter.getTypeInfo(SchemeColor.class), svgColor));
                } else if ("lumMod".equals(splts[index])) {
                    if (FloatChecker.tryParse(splts[index + 1], value)) {
                        // The percent becomes a fraction, so "75" gives 0.75; buildCssText
                        // multiplies it back by 100.
                        style.setLumMod(value[0] / 100);
                    }
                } else if ("lumOff".equals(splts[index])) {
                    if (FloatChecker.tryParse(splts[index + 1], value)) {
                        style.setLumOff(value[0] / 100);
                    }
                }
            }
            // Type 1 is the value that buildCssText and applyStyleValues require; token names
            // other than the three tested above are skipped without error.
            style.setType((byte) 1);
        }
    }

    /**
     * Removes from every descendant of elem each attribute that repeats one of elem's own values.
     */
    private void removeChildProps(XmlElement elem) {
        removeMatchingProps(elem, elem.attributes);
    }

    private void removeMatchingProps(XmlElement elem, IGenericDictionary<String, String> allProps) {
        // Each child is compared against the ancestor's properties, then recursion pushes the same
        // properties down, so grandchildren are cleaned as well.
        for (int idx = 0; idx < elem.getChildren().size(); idx++) {
            XmlElement curNode = elem.getChildren().get(idx);
            Iterator iterator = allProps.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, String> prop = (KeyValuePair<String, String>) iterator.next();
                    if (curNode.attributes.hasKey(prop.getKey())) {
                        //b) value same -> remove
                        if (StringExtensions.areEqual(curNode.attributes.getValue(prop.getKey()), prop.getValue())) {
                            curNode.attributes.removeKey(prop.getKey());
                        } else if ("transform".equals(prop.getKey()) &&
                                StringExtensions.startsWith(curNode.attributes.getValue("transform"), allProps.get_Item("transform"))) {
                            // When the values differ but the child's transform starts with the
                            // ancestor's, the shared prefix is cut. For example, ancestor
                            // "translate(5,5)" and child "translate(5,5) scale(2)" leave
                            // "scale(2)", and an empty remainder drops the attribute.
                            String leftVal = StringExtensions.trim(StringExtensions.removeRange(curNode.attributes.getValue("transform"), 0, allProps.get_Item("transform").length()));
                            if (StringExtensions.isNullOrEmpty(leftVal)) {
                                curNode.attributes.removeKey("transform");
                                --idx;
                            } else {
                                curNode.attributes.setValue("transform", leftVal);
                            }
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // Recursion passes allProps rather than curNode's attributes, so the ancestor's values
            // are what get compared at every depth.
            removeMatchingProps(curNode, allProps);
        }
    }

    /**
     * The source is parsed again rather than reusing the collection tree, so edits start from the
     * original content; only fillStyle and strokeStyle carry over.
     */
    public final ISvgImage buildImage() {
        String css = buildCssText();
        SvgDocument doc = parseSvg(svgImage.getSvgContent());
        XmlElement root = doc.root;
        // In the first pass, each visible renderable element strips the attributes its descendants
        // repeat, parents before children, because forEachNode visits in pre-order.
        forEachNode(root, new NodeCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.RemoveAllPropsFromChildren(Aspose.Svg.Model.SvgNode)";
            }

            @Override
            public void visit(XmlElement node) {
                removeChildProps(node);
            }
        });

        // The generated CSS goes in before the styles are written; an empty CSS string only
        // removes the old style element.
        insertStyleElement(doc, css);

        // This is always true when reached from resolveImage, and it matters only when buildImage
        // is called directly.
        if (!getStrokeStyle().isNone() || !getFillStyle().isNone()) {
            forEachNode(root, new NodeCallback() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.ApplyNewMsStyle(Aspose.Svg.Model.SvgNode)";
                }

                @Override
                public void visit(XmlElement node) {
                    applyMsStyle(node);
                }
            });
        }

        // The new image keeps the source's resource resolver and base URI, so relative references
        // resolve as before.
        return new SvgImage(SvgSerializer.serialize(doc), svgImage.getExternalResourceResolver(), svgImage.getBaseUri());
    }

    /**
     * Rebuilds the class key format that parseMsStyle reads, followed by a rule that sets the
     * resolved color. For example, lumMod 0.75 with a NaN lumOff gives
     * ".MsftOfcThm_Accent1_lumMod_75_Fill {\n fill:<hex>;\n}\n".
     */
    private String buildCssText() {
        StringAccumulator strBuilder = new StringAccumulator();
        // Only a style still at type 1 that has a scheme color gets a rule; a mixed style (type
        // -1) or one without a scheme color (-1) adds nothing.
        if (getFillStyle().getType() == 1 && getFillStyle().getSchemeColor() != -1) {
            strBuilder.append(StringExtensions.concat(".MsftOfcThm", "_", EnumBase.getName(SchemeColor.class, getFillStyle().getSchemeColor()), "_"));

            if (!FloatChecker.isNaN(getFillStyle().getLumMod())) {
                // The fraction goes back to a percent with round-half-to-even, so 0.75 becomes 75.
                int lumMod = ValueConverter.toInt32(MathExtensions.roundToEven(getFillStyle().getLumMod() * 100), 14);
                strBuilder.append(StringExtensions.concat("lumMod", "_", IntegerParser.toString(lumMod), "_"));
            }
            if (!FloatChecker.isNaN(getFillStyle().getLumOff())) {
                int lumMod = ValueConverter.toInt32(MathExtensions.roundToEven(getFillStyle().getLumOff() * 100), 14);
                strBuilder.append(StringExtensions.concat("lumOff", "_", IntegerParser.toString(lumMod), "_"));
            }

            strBuilder.append(StringExtensions.concat("Fill", " {\n fill:", getFillStyle().getColorHex(), ";\n}\n"));
        }

        if (getStrokeStyle().getType() == 1 && getStrokeStyle().getSchemeColor() != -1) {
            strBuilder.append(StringExtensions.concat(".MsftOfcThm", "_", EnumBase.getName(SchemeColor.class, getStrokeStyle().getSchemeColor()), "_"));
            if (!FloatChecker.isNaN(getStrokeStyle().getLumMod())) {
                int lumMod = ValueConverter.toInt32(MathExtensions.roundToEven(getStrokeStyle().getLumMod() * 100), 14);
                strBuilder.append(StringExtensions.concat("lumMod", "_", IntegerParser.toString(lumMod), "_"));
            }
            if (!FloatChecker.isNaN(getStrokeStyle().getLumOff())) {
                int lumMod = ValueConverter.toInt32(MathExtensions.roundToEven(getStrokeStyle().getLumOff() * 100), 14);
                strBuilder.append(StringExtensions.concat("lumOff", "_", IntegerParser.toString(lumMod), "_"));
            }

            strBuilder.append(StringExtensions.concat("Stroke", " {\n stroke:", getStrokeStyle().getColorHex(), ";\n}\n"));
        }

        // The result is empty when neither style qualifies, and then insertStyleElement adds no
        // element.
        return strBuilder.toString();
    }

    /**
     * Only the first child of the document node named "style" that has no attributes is removed;
     * any later ones stay.
     */
    private void insertStyleElement(SvgDocument doc, String styleText) {
        XmlNode parent = doc.getDocumentNode();
        int i = 0;
        for (i = 0; i < parent.getChildNodes().size(); i++) {
            XmlElement eNode = parent.getChildNodes().get(i);
            if ("style".equals(eNode.name) && eNode.attributes.size() == 0) {
                parent.getChildNodes().removeAt(i);
                break;
            }
        }

        if (!StringExtensions.isNullOrEmpty(styleText)) {
            XmlElement nodeStyle = new XmlElement("style", new StringDictionary(), doc.root);
            nodeStyle.setContent(new TextNode(styleText));
            // Index 0 places the generated rules ahead of the rest of the document content.
            parent.getChildNodes().insert(0, nodeStyle);
        }
    }

    /**
     * Visits only the descendants of node, never node itself, in pre-order.
     */
    private void forEachNode(XmlElement node, NodeCallback callback) {
        for (int i = 0; i < node.getChildren().size(); i++) {
            XmlElement curNode = node.getChildren().get(i);
            // A non-renderable element is skipped together with its whole subtree.
            if (!SvgProcessor.isRenderableElement(curNode))
                continue;
            String vis = curNode.attributes.getValue("visibility");
            // A hidden, collapsed or display-none element is neither visited nor descended into,
            // so its children are skipped too.
            if (!StringExtensions.equalsWithComparison("hidden", vis, (short) 3) &&
                    !StringExtensions.equalsWithComparison("collapse", vis, (short) 3) &&
                    !StringExtensions.equalsWithComparison("none", curNode.attributes.getValue("display"), (short) 3)) {
                callback.visit(curNode);
                forEachNode(curNode, callback);
            }
        }
    }

    /**
     * Writes the merged style into one element's presentation attributes and overwrites any
     * existing values.
     */
    private void applyMsStyle(XmlElement node) {
        if (node == null)
            return;
        // Nested svg elements get no attributes, but forEachNode still reaches and styles their
        // children.
        if ("svg".equals(node.name))
            return;

        if (!getFillStyle().isNone()) {
            node.attributes.setValue("fill", getFillStyle().getColorHex());
            if (!FloatChecker.isNaN(getFillStyle().getOpacity())) {
                // Opacity is formatted with the invariant culture, so the decimal separator is a
                // dot.
                node.attributes.setValue("fill-opacity", FloatChecker.format(getFillStyle().getOpacity(), CultureInfo.getInvariantCulture()));
            }
        }

        if (!getStrokeStyle().isNone()) {
            node.attributes.setValue("stroke", getStrokeStyle().getColorHex());
            if (!FloatChecker.isNaN(getStrokeStyle().getOpacity())) {
                node.attributes.setValue("stroke-opacity", FloatChecker.format(getStrokeStyle().getOpacity(), CultureInfo.getInvariantCulture()));
            }
            // NaN means the shapes disagreed on the width or had none, so no width is written.
            if (!FloatUtil.isNaN(getStrokeStyle().getWidth())) {
                node.attributes.setValue("stroke-width", FloatUtil.format(getStrokeStyle().getWidth(), CultureInfo.getInvariantCulture()));
            }

            // Dash type -1 means mixed or no dash array, and 0 means nothing was recorded; only
            // other values produce a dash array.
            if (getStrokeStyle().getDashType() != -1) {
                if (getStrokeStyle().getDashType() != 0) {
                    node.attributes.removeKey("stroke-linecap");
                    // Any existing linecap is dropped first and then set only for types 1 and 2;
                    // the dash lengths come from the table scaled by the stroke width.
                    node.attributes.setValue("stroke-dasharray", SegmentCountTable.formatScaledValues(getStrokeStyle().getDashType(), getStrokeStyle().getWidth()));
                    if (getStrokeStyle().getDashType() == 1) {
                        node.attributes.setValue("stroke-linecap", "round");
                    }
                    if (getStrokeStyle().getDashType() == 2) {
                        node.attributes.setValue("stroke-linecap", "square");
                    }
                }
            }
        }
    }//ApplyNewMsStyle


    private SvgDocument parseSvg(String svgString) {
        // Replacing these fields before parsing keeps state from an earlier parse out of this one.
        cssStyles = new StyleNode();
        elementsByName = new DefinitionCollector();
        attributeOverrides = new Dictionary<String, IGenericDictionary<String, String>>();
        styleMap = new StyleSink();
        SvgDocument doc = SvgParser.parse(svgString);
        XmlElement svgRoot = doc.root;
        // The processing runs in this order on the root: apply styles, collect definitions,
        // propagate attributes into attributeOverrides, then collect stylesheets into styleMap.
        SvgProcessor.applyStyles(svgRoot, false);
        SvgProcessor.collectDefinitions(svgRoot, elementsByName, svgImage.getRenderOptions());
        SvgProcessor.propagateAttributes(svgRoot, false, attributeOverrides);
        SvgProcessor.collectStyleSheets(svgRoot, svgImage.getRenderOptions(), styleMap);
        return doc;
    }


    // Returns NaN as soon as two nodes disagree on the value
    private float mergeOpacity(float prev, String opVal) {
        // -Float.MAX_VALUE is the nothing-merged-yet marker set by checkNodes, so the first value
        // is adopted. For example, 0.5 then 0.5 keeps 0.5, and a later 0.8 gives NaN; a missing
        // attribute parses to NaN and also ends the merge. Stroke width is merged through this
        // method too.
        float opacity = parseFloat(opVal);
        if (prev == -Float.MAX_VALUE) {
            prev = opacity;
        } else if (prev != opacity) {
            prev = Float.NaN;
        }
        return prev;
    }

    private float parseFloat(String floatStr) {
        if (!StringExtensions.isNullOrEmpty(floatStr)) {
            float[] value = {0};
            // Commas become dots, so "0,5" parses as 0.5 under the invariant culture; null, empty
            // or unparsable text gives NaN.
            String number = StringExtensions.replaceChars(floatStr, ',', '.');
            if (FloatChecker.tryParseWithStyle(number, 32, CultureInfo.getInvariantCulture(), value))
                return value[0];
        }

        return Float.NaN;
    }

    private Nullable<CaseOption> parseColor(String colorStr) {
        if (!StringExtensions.isNullOrEmpty(colorStr)) {
            int[] color = {0};
            int alpha = 0xff;

            // The first character is dropped before the rest is parsed as an integer, and the
            // result is combined with alpha 0xff.
            if (IntegerParser.tryParse(com.aspose.slides.ms.System.StringExtensions.substringFrom(colorStr, 1), 515, CultureInfo.getInvariantCulture(), color)) {
                return new Nullable<CaseOption>(CaseOption.fromArgb(alpha, CaseOption.fromArgb(color[0]).cloneValue()).cloneValue());
            }
        }

        // An empty Nullable means no usable color; applyStyleValues adopts DEFAULT for it or
        // treats it as different from a held color.
        return new Nullable<CaseOption>();

    }

    private void checkNodes(XmlElement doc) {

        // Overrides are applied and non-renderable use elements removed before any shape is
        // inspected.
        applyOverrides(doc);

        //find styles
        getStrokeStyle().setWidth(-Float.MAX_VALUE);
        // The opacities, like the width above, start at the no-value marker read by mergeOpacity;
        // the types restart at 1 and the dash type at 0, meaning no dash seen yet.
        getFillStyle().setOpacity(-Float.MAX_VALUE);
        getStrokeStyle().setOpacity(-Float.MAX_VALUE);
        getFillStyle().setType((byte) 1);
        getStrokeStyle().setType((byte) 1);
        getStrokeStyle().setDashType((byte) 0);

        forEachNode(doc, new NodeCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.CheckNode(Aspose.Svg.Model.SvgNode)";
            }

            @Override
            public void visit(XmlElement node) {
                checkNode(node);
            }
        });

    }//checkNodes

    /**
     * Copies each definition's override attributes into the defining element, adding keys it
     * lacks, then removes from its descendants the attributes that now repeat those values.
     */
    private void applyOverrides(XmlElement doc) {
        Iterator iterator = elementsByName.getDefinitions().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, XmlElement> definition = (KeyValuePair<String, XmlElement>) iterator.next();
                if (attributeOverrides.containsKey(definition.getKey())) {
                    IGenericDictionary<String, String> overrideNode = attributeOverrides.get_Item(definition.getKey());
                    Iterator pairs = overrideNode.iterator();
                    try {
                        while (pairs.hasNext()) {
                            KeyValuePair<String, String> pair = (KeyValuePair<String, String>) pairs.next();
                            if (definition.getValue().attributes.hasKey(pair.getKey())) {
                                definition.getValue().attributes.setValue(pair.getKey(), pair.getValue());
                            } else {
                                definition.getValue().attributes.add(pair.getKey(), pair.getValue());
                            }
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(pairs, IDisposable.class)) {
                            ((IDisposable) pairs).dispose();
                        }
                    }

                    removeMatchingProps(definition.getValue(), overrideNode);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        removeUseElements(doc);
    }

    // Removes non-renderable "use" elements from the tree
    private void removeUseElements(XmlElement node) {
        // After a removal, i is decremented so the child that shifts into the freed slot is not
        // skipped; recursion reaches every level of the tree.
        for (int i = 0; i < node.getChildren().size(); i++) {
            XmlElement curNode = node.getChildren().get(i);
            if (!SvgProcessor.isRenderableElement(curNode)) {
                if ("use".equals(curNode.name)) {
                    node.getChildren().removeAt(i--);
                }
            }
            removeUseElements(curNode);
        }
    }

    private void checkNode(XmlElement node) {
        if (node == null)
            return;
        // Only the nine shape names reach applyStyleValues, so containers and other elements add
        // nothing to the merged style.
        switch (SHAPE_TAGS.indexOf(node.name)) {
            case 0: // text
            case 1: // tspan
            case 2: // rect
            case 3: // circle
            case 4: // ellipse
            case 5: // line
            case 6: // polyline
            case 7: // polygon
            case 8: // path
                applyStyleValues(node);
                break;
            default:
                break;
        }
    }

    /**
     * Folds one shape's attributes into the merged styles; once a value is marked mixed it is no
     * longer compared.
     */
    private void applyStyleValues(XmlElement node) {
        StringDictionary attributes = node.attributes;

        // The width is merged before getDashType runs below, because that method divides the dash
        // lengths by the merged width.
        if (!FloatUtil.isNaN(getStrokeStyle().getWidth())) {
            getStrokeStyle().setWidth(mergeOpacity(getStrokeStyle().getWidth(), attributes.getValue("stroke-width")));
        }

        if (!FloatChecker.isNaN(getStrokeStyle().getOpacity())) {
            getStrokeStyle().setOpacity(mergeOpacity(getStrokeStyle().getOpacity(), attributes.getValue("stroke-opacity")));
        }
        if (!FloatChecker.isNaN(getFillStyle().getOpacity())) {
            getFillStyle().setOpacity(mergeOpacity(getFillStyle().getOpacity(), attributes.getValue("fill-opacity")));
        }

        // Plain colors are merged only while the style is at type 1 without a scheme color, so a
        // scheme color from the class keys takes precedence.
        if (!getFillStyle().isNone() && getFillStyle().getType() == 1 && getFillStyle().getSchemeColor() == -1) {
            Nullable<CaseOption> fillColor = parseColor(attributes.getValue("fill")).copy();

            // DEFAULT means no color has been adopted yet, so this shape's color is taken, or
            // DEFAULT when it has none. For example, shapes colored A, A, B adopt A, keep A, then
            // mark the fill mixed.
            if (CaseOption.areEqual(getFillStyle().getColor(), CaseOption.DEFAULT) && Nullable.notEquals(fillColor, null)) {
                Nullable<CaseOption> headerColor = fillColor.copy();
                if (!headerColor.hasValue())
                    headerColor = new Nullable<CaseOption>(CaseOption.DEFAULT.cloneValue());
                getFillStyle().setColor(headerColor.getValue().cloneValue());
            } else if (Nullable.notEquals(new Nullable<CaseOption>(getFillStyle().getColor().cloneValue()), fillColor)) {
                // On a mismatch the color resets to DEFAULT and the type to -1, which stops
                // further merging and keeps buildCssText from writing a rule.
                getFillStyle().setColor(CaseOption.DEFAULT.cloneValue());
                getFillStyle().setType((byte) -1);
            }
        }
        // The stroke color is merged by the same rules as the fill color.
        if (!getStrokeStyle().isNone() && getStrokeStyle().getType() == 1 && getStrokeStyle().getSchemeColor() == -1) {
            Nullable<CaseOption> strokeColor = parseColor(attributes.getValue("stroke")).copy();
            if (CaseOption.areEqual(getStrokeStyle().getColor(), CaseOption.DEFAULT) && Nullable.notEquals(strokeColor, null)) {
                Nullable<CaseOption> headerColor = strokeColor.copy();
                if (!headerColor.hasValue())
                    headerColor = new Nullable<CaseOption>(CaseOption.DEFAULT.cloneValue());
                getStrokeStyle().setColor(headerColor.getValue().cloneValue());
            } else if (Nullable.notEquals(new Nullable<CaseOption>(getStrokeStyle().getColor().cloneValue()), strokeColor)) {
                getStrokeStyle().setColor(CaseOption.DEFAULT.cloneValue());
                getStrokeStyle().setType((byte) -1);
            }
        }

        // While the dash type is 0 the shape's result is adopted, and a later different result
        // turns it to -1; a first shape with no dash array gives -1 at once.
        if (getStrokeStyle().getDashType() != -1) {
            byte dash = getDashType(node);
            if (getStrokeStyle().getDashType() == 0) {
                getStrokeStyle().setDashType(dash);
            } else if (getStrokeStyle().getDashType() != dash) {
                getStrokeStyle().setDashType((byte) -1);
            }
        }
    }

    /**
     * Classifies a shape's dash array by its lengths relative to the stroke width, and returns -1
     * when the shape has no dash array.
     */
    private byte getDashType(XmlElement node) {
        StringDictionary attributes = node.attributes;

        byte dash = -1;
        String dashArray = attributes.getValue("stroke-dasharray");
        String lineCap = attributes.getValue("stroke-linecap");
        if (!StringExtensions.isNullOrEmpty(dashArray)) {
            String[] segments = StringExtensions.split(dashArray, new char[]{' ', ','}, (short) 1);
            int[] segmentValues = new int[segments.length];
            for (int idx = 0; idx < segments.length; ++idx) {
                // A fresh array for each segment means a segment that fails to parse counts as 0.
                float[] value = {0};
                FloatChecker.tryParseWithStyle(segments[idx], 32, CultureInfo.getInvariantCulture(), value);
                // For example, "6 2" with a merged width of 2 gives [3, 1], which findKeyByCounts
                // maps to a dash type.
                segmentValues[idx] = ValueConverter.toInt32(MathExtensions.roundToEven(value[0] / getStrokeStyle().getWidth()), 14);
            }

            dash = SegmentCountTable.findKeyByCounts(segmentValues);
        }

        return dash;
    }


}
