package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.RunStyle;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.StyleSource;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.TextLayoutEngine;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.internal.geometry3.Brush;

/**
 * Specifies the inclusion of special text within a container.
 */
public class Text extends GroupNode {
    /**
     * Holds layout state between layoutText and draw, so draw shows whatever the last layoutText
     * call produced.
     */
    private TextLayoutEngine format = new TextLayoutEngine();

    /**
     * The text content.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        content = value;
    }

    public static final String TAG_NAME = "text";

    /**
     * Initializes a new instance of this class.
     */
    public Text() {
        // A maxChars of 0 is the registered default.
        ElementFactory.addIntAttribute(this, "maxChars", 0);
    }

    /**
     * Creates a copy of this node with its own layout engine and the same content.
     *
     * @return The copy.
     */
    @Override
    public Object copy() {
        Text result = (Text) super.copy();
        // The copy gets its own layout engine, so laying out the copy never changes what the
        // original draws.
        result.format = new TextLayoutEngine();
        // Content is set explicitly on the copy so the copy starts with the same text.
        result.setContent(getContent());
        return result;
    }

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitText(this);
    }

    /**
     * Reads the text content of the XML node, then loads the node as usual.
     *
     * @param allocator The reader
     * @param node The Xml node
     */
    @Override
    public void load(XmlNodeReader allocator, XmlNode node) {
        // Content is read before the base load runs. It may be null when the node has no text.
        setContent(allocator.readTextOrNull(node));
        super.load(allocator, node);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new Text();
    }

    /**
     * Lays out the text content in the given box.
     *
     * @param boxes The box that receives the text
     * @param paragraph Paragraph settings
     * @param padding Margin settings
     * @param stylerMetrics Style source
     * @param metrics Text metrics
     * @param hyphenation Hyphenation settings
     * @param alignmentNode The node used for alignment
     *
     * @return The size of the laid out text.
     */
    public Dimension2 layoutText(RunStyle boxes, Para paragraph, Margin padding, StyleSource stylerMetrics, Brush metrics, HyphenationElement hyphenation, ParentNode alignmentNode) {
        List<RunStyle> boxesList = new List<>();
        // Null content is laid out as an empty string. Otherwise the text is normalized with a
        // space before layout.
        boxes.setProperty(16, getContent() == null ? "" : StringHelper.normalizeWhitespace(getContent()));
        // The layout engine takes a list, so the single box is wrapped in a one-element list.
        boxesList.addItem(boxes);
        return format.layout(boxesList, paragraph, padding, stylerMetrics, metrics, hyphenation, alignmentNode);
    }

    /**
     * Draws the laid out text, unless this text belongs to an items list.
     *
     * @param graphicContext The graphics that receive the text.
     * @param scoringOffset The position of the text.
     * @param context The size of the containing box.
     * @param verticalAlignOffset The vertical alignment offset.
     */
    public void draw(Link graphicContext, Point2 scoringOffset, Dimension2 context, float verticalAlignOffset) {
        // Text inside an items list is never drawn, even after layout.
        if (TypeConverter.isInstance(getParent(), Items.class)) {
            return;
        }
        format.draw(graphicContext, scoringOffset.copy(), context.copy(), verticalAlignOffset);
    }

    /**
     * Gets the tag name of this element.
     *
     * @return The tag name of this element
     */
    @Override
    public String getName3() {
        return TAG_NAME;
    }
}
