package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.Nameable;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.Positioned;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.elements.Link;

/**
 * The {@code subform} element, a container for other form elements.
 */
public class Subform extends ParentNode implements Nameable, Positioned {

    /**
     * Tag name used by getName3 and by parent elements that list subform as a valid child,
     * including this class itself and SubformSet.
     */
    public static final String TAG_NAME = "subform";

    /**
     * Initializes a new instance of this class.
     */
    public Subform() {
        // Each attribute is registered with its default value and type. The getters cast or
        // convert these values, so changing a registered type here breaks the matching getter.
        ElementFactory.addObjectAttribute(this,  "access", TypeConverter.box(ElementType2.Access.DEFAULT));
        ElementFactory.addBooleanAttribute(this,  "allowMacro", false);
        ElementFactory.addObjectAttribute(this,  "anchorType", TypeConverter.box(ElementType2.TextAlignValue.DEFAULT));
        ElementFactory.addIntAttribute(this,  "accessKey", 1);
        ElementFactory.addFloatAttribute(this,  "h", 0.0f);
        ElementFactory.addObjectAttribute(this,  "layout", TypeConverter.box(ElementType2.Layout.DEFAULT));
        ElementFactory.addFloatAttribute(this,  "maxH", 0.0f);
        ElementFactory.addFloatAttribute(this,  "maxW", 0.0f);
        ElementFactory.addFloatAttribute(this,  "minH", 0.0f);
        ElementFactory.addFloatAttribute(this,  "minW", 0.0f);
        ElementFactory.addIntAttribute(this,  "colSpan", 1);
        ElementFactory.addObjectAttribute(this,  "presence", TypeConverter.box(ElementType2.Presence.DEFAULT));
        ElementFactory.addStringAttribute(this,  "relevant", "");
        ElementFactory.addObjectAttribute(this,  "restoreState", TypeConverter.box(ElementType2.RestoreState.DEFAULT));
        ElementFactory.addObjectAttribute(this,  "scope", TypeConverter.box(ElementType2.Scope.DEFAULT));
        ElementFactory.addFloatAttribute(this,  "w", 0.0f);
        ElementFactory.addFloatAttribute(this,  "x", 0.0f);
        ElementFactory.addFloatAttribute(this,  "y", 0.0f);
        ElementFactory.addFloatArrayAttribute(this,  "columnWidths");
    }

    /**
     * Gets the presence.
     *
     * @return The presence.
     */
    public ElementType2.Presence getPresence() {
        // The cast holds only while "presence" stays registered as a boxed PresenceValue in the
        // constructor.
        return (ElementType2.Presence) addMethod("presence").getValue();
    }

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        // Begin, then the children through the base class, then end, so the visitor sees children
        // nested between the two calls.
        visitor.beginSubform(this);
        super.render(visitor);
        visitor.endSubform(this);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new Subform();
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

    /**
     * Returns an array with the names of the valid children for this node.
     *
     * @return Array of names
     */
    @Override
    public String[] getChildNames() {
        // Tag names a subform may contain. Its own TAG_NAME is included, so subforms can nest;
        // "draw", "exclGroup" and "field" are given as literals.
        return new String[]{Assist.getElementName(), Bind.elementName(), Bookend.elementName(), Border.elementName(), Break.elementName(), Calculate.elementName(), ObjectLinkModel.getElementName(), ExtrasElement.getElementName(), Keep.getElementName(), Margin.getElementName(), Occur.tagName(), Overflow.tagName(), PageSet.tagName(), Para.tagName(), Traversal.getElementName(), Validate.getElementName(), Variables.getElementName(), Area2.getElementName(), BreakBefore.elementName(), BreakAfter.elementName(), UsageElement.getElementName(), "draw", EventHandlerElement.getEventName(), ExObjectElement.getObjectName(), "exclGroup", "field", Proto.tagName(), SetPropertyElement.setPropertyTagName(), TAG_NAME, SubformSet.tagName()};
    }

    /**
     * Gets the layout.
     *
     * @return The layout.
     */
    @Override
    public ElementType2.Layout getLayout() {
        return (ElementType2.Layout) addMethod("layout").getValue();
    }

    /**
     * Gets the margin, or a new default margin when none is set.
     *
     * @return The margin.
     */
    @Override
    public Margin getMargin() {
        // When no margin child exists, a fresh Margin is returned without being added as a child,
        // so changes made to it are not kept on this node.
        Margin margin = TypeConverter.as(getChild(Margin.getElementName()), Margin.class);
        if (null == margin) {
            margin = new Margin();
        }
        return margin;
    }

    /**
     * Gets the type of the anchor.
     *
     * @return The type of the anchor.
     */
    @Override
    public ElementType2.TextAlignValue getAnchorType() {
        return (ElementType2.TextAlignValue) addMethod("anchorType").getValue();
    }

    /**
     * Gets the x.
     *
     * @return The x.
     */
    @Override
    public float getX() {
        // The stored attribute value is converted to float, so the default 0.0f registered in the
        // constructor comes back as 0 when unset.
        return TypeConverter.convert(addMethod("x").getValue(), float.class);
    }

    /**
     * Gets the y.
     *
     * @return The y.
     */
    @Override
    public float getY() {
        return TypeConverter.convert(addMethod("y").getValue(), float.class);
    }

    /**
     * Gets the height.
     *
     * @return The height.
     */
    @Override
    public float getHeight() {
        return TypeConverter.convert(addMethod("h").getValue(), float.class);
    }

    /**
     * Gets the width.
     *
     * @return The width.
     */
    @Override
    public float getWidth() {
        return TypeConverter.convert(addMethod("w").getValue(), float.class);
    }

    /**
     * Gets the minimum height.
     *
     * @return The minimum height.
     */
    @Override
    public float getMinHeight() {
        return TypeConverter.convert(addMethod("minH").getValue(), float.class);
    }

    /**
     * Gets the maximum height.
     *
     * @return The maximum height.
     */
    @Override
    public float getMaxHeight() {
        return TypeConverter.convert(addMethod("maxH").getValue(), float.class);
    }

    /**
     * Gets the minimum width.
     *
     * @return The minimum width.
     */
    @Override
    public float getMinWidth() {
        return TypeConverter.convert(addMethod("minW").getValue(), float.class);
    }

    /**
     * Gets the maximum width.
     *
     * @return The maximum width.
     */
    @Override
    public float getMaxWidth() {
        return TypeConverter.convert(addMethod("maxW").getValue(), float.class);
    }

    /**
     * Gets the column span.
     *
     * @return The column span.
     */
    @Override
    public int getColSpan() {
        // Unset, this returns the registered default of 1.
        return TypeConverter.convert(addMethod("colSpan").getValue(), int.class);
    }

    /**
     * Gets the column widths.
     *
     * @return The column widths.
     */
    public float[] getColumnWidths() {
        // Registered without a default value, unlike the scalar attributes.
        return TypeConverter.cast(addMethod("columnWidths").getValue(), float[].class);
    }

    /**
     * Gets the mode.
     *
     * @return The mode.
     */
    @Override
    public Dimension2 getGeometry() {
        return Dimension2.EMPTY;
    }

    /**
     * Sets the mode.
     *
     * @param value The value.
     */
    @Override
    public void setSize(Dimension2 value) {
    }

    /**
     * Renders the fill rectangle (own or taken from the value) and the border of this subform, and inserts the result
     * as the first child of the content.
     *
     * @param scoringLink The content that receives the rendered graphics.
     * @param scoringOffset The position of this item.
     * @param context The size of this item.
     */
    @Override
    public void render(ContentBuilder scoringLink, Point2 scoringOffset, Dimension2 context) {
        // An own rectangle child wins. Only when it is absent is a rectangle looked for inside the
        // value child.
        RectangleElement rect = TypeConverter.as(getChild(RectangleElement.rectangleTagName()), RectangleElement.class);
        // Rectangle and border draw into this one group, which is inserted into the content as a
        // single child at the end.
        Link graphicContext = new Link();
        if (null == rect) {
            Value value = TypeConverter.as(getChild(Value.getElementName()), Value.class);
            if (null != value) {
                rect = TypeConverter.as(value.getChildren().findByName(RectangleElement.rectangleTagName()), RectangleElement.class);
            }
        }
        if (null != rect) {
            // The rectangle is rendered before the border, so the border follows it within the
            // group.
            rect.renderHand(graphicContext, scoringOffset.copy(), context.copy(), 0.0f);
        }

        Border border = TypeConverter.as(getChild(Border.elementName()), Border.class);
        if (null != border) {
            border.render(graphicContext, scoringOffset.copy(), context.copy(), 0.0f);
        }
        // Inserted first rather than appended, so the group comes before any content already in
        // the builder. The group is inserted even when neither rectangle nor border exists.
        scoringLink.insertFirstChild(graphicContext);
    }
}
