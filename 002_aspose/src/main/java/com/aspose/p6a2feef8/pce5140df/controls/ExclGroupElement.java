/*
 * Models an XFA exclusive group, a container node that also supplies position and size to layout
 * through its Positioned getters. The constructor registers every attribute with a default. Each
 * getter reads one attribute back by name through addMethod and casts or unboxes it, so a getter's
 * name must match the one registered here. The style class is read and written through the first
 * child named field. The content-builder render draws an optional rectangle and border into a
 * single Link that it adds to the builder.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.convert.drawing.Dimension2;

/**
 * Exclusive group, structural element XFA
 */
public class ExclGroupElement extends com.aspose.p6a2feef8.nodes2.ParentNode implements com.aspose.p6a2feef8.nodes2.Nameable, com.aspose.p6a2feef8.nodes2.Positioned
{
    /**
     * Xfa element name
     */
    public static final String ELEMENT_NAME = "exclGroup";

    public ExclGroupElement()
    {
        super();
        ElementFactory.addObjectAttribute(this, "access", com.aspose.slides.ms.lang.Operators.box(ElementType2.Access.DEFAULT));
        ElementFactory.addStringAttribute(this, "accessKey", "");
        ElementFactory.addObjectAttribute(this, "anchorType", com.aspose.slides.ms.lang.Operators.box(ElementType2.TextAlignValue.DEFAULT));
        // colSpan defaults to 1 and every size and position defaults to 0.0f; anchorType is stored
        // with a TextAlignValue default, which getAnchorType casts back.
        ElementFactory.addIntAttribute(this, "colSpan", 1);
        ElementFactory.addObjectAttribute(this, "layout", com.aspose.slides.ms.lang.Operators.box(ElementType2.Layout.DEFAULT));
        ElementFactory.addFloatAttribute(this, "maxH", 0.0f);
        ElementFactory.addFloatAttribute(this, "maxW", 0.0f);
        ElementFactory.addFloatAttribute(this, "minH", 0.0f);
        ElementFactory.addFloatAttribute(this, "minW", 0.0f);
        ElementFactory.addObjectAttribute(this, "presence", com.aspose.slides.ms.lang.Operators.box(ElementType2.Presence.DEFAULT));
        ElementFactory.addStringAttribute(this, "relevant", "");
        ElementFactory.addFloatAttribute(this, "w", 0.0f);
        ElementFactory.addFloatAttribute(this, "x", 0.0f);
        ElementFactory.addFloatAttribute(this, "y", 0.0f);
        ElementFactory.addFloatAttribute(this, "h", 0.0f);
    }

    @Override
    public void render(final com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
    {
        visitor.visitExclGroup(this);
        // The base render sits between the two visitor calls, the same visit/leave pairing the
        // event and exObject elements use.
        super.render(visitor);
        visitor.leaveExclGroup(this);
    }

    public String getStyleClass()
    {
        // The result is the empty string rather than null when the field child is missing, is not
        // a FieldElement, or holds a null value.
        final FieldElement field = com.aspose.slides.ms.lang.Operators.as(getChildren().findByName("field"), FieldElement.class);
        if(field != null) if(field.getFieldValue() != null) return field.getFieldValue();
        return "";
    }

    public void setStyleClass(final String value)
    {
        final FieldElement field = com.aspose.slides.ms.lang.Operators.as(getChildren().findByName("field"), FieldElement.class);
        if(field != null)
        {
            // The value is written only when a field child exists and already holds a non-null
            // value. Otherwise the call does nothing, so a field whose value is null stays null.
            if(field.getFieldValue() != null) field.setFieldValue(value);
        }
    }

    @Override
    public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
    {
        return new ExclGroupElement();
    }

    @Override
    public String getName3()
    {
        return ELEMENT_NAME;
    }

    @Override
    public String[] getChildNames()
    {
        // field is listed here, and it is the child that getStyleClass and setStyleClass look up.
        return new String[] { Assist.getElementName(), Bind.elementName(), Border.elementName(), Calculate.elementName(), Caption.elementName(), ObjectLinkModel.getElementName(), ExtrasElement.getElementName(), Margin.getElementName(), Para.tagName(), Traversal.getElementName(), Validate.getElementName(), UsageElement.getElementName(), EventHandlerElement.getEventName(), "field", SetPropertyElement.setPropertyTagName(), Value.getElementName() };
    }

    @Override
    public ElementType2.Layout getLayout()
    {
        return (ElementType2.Layout) addMethod("layout").getValue();
    }

    @Override
    public Margin getMargin()
    {
        final Margin style = com.aspose.slides.ms.lang.Operators.as(getChild(Margin.getElementName()), Margin.class);
        // A missing or non-Margin child yields a new default Margin, so callers never get null;
        // that fallback is not stored, so changes made to it are not kept by the group.
        return style != null ? style : new Margin();
    }

    @Override
    public ElementType2.TextAlignValue getAnchorType()
    {
        return (ElementType2.TextAlignValue) addMethod("anchorType").getValue();
    }

    @Override
    public float getX()
    {
        // Each float getter unboxes the value stored under its attribute name; for example, if x
        // is never changed, getX returns the 0.0f registered in the constructor.
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("x").getValue(), float.class);
    }

    @Override
    public float getY()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("y").getValue(), float.class);
    }

    @Override
    public float getHeight()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("h").getValue(), float.class);
    }

    @Override
    public float getWidth()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("w").getValue(), float.class);
    }

    @Override
    public float getMinHeight()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("minH").getValue(), float.class);
    }

    @Override
    public float getMaxHeight()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("maxH").getValue(), float.class);
    }

    @Override
    public float getMinWidth()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("minW").getValue(), float.class);
    }

    @Override
    public float getMaxWidth()
    {
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("maxW").getValue(), float.class);
    }

    @Override
    public int getColSpan()
    {
        // Returns the registered default of 1 unless the colSpan attribute has been changed.
        return com.aspose.slides.ms.lang.Operators.unbox(addMethod("colSpan").getValue(), int.class);
    }

    /**
     * Always returns Dimension2.EMPTY. setMode below ignores its argument, so the mode cannot be changed.
     */
    @Override
    public Dimension2 getGeometry()
    {
        return Dimension2.EMPTY;
    }

    @Override
    public void setSize(final Dimension2 value)
    {

    }

    @Override
    public void render(final com.aspose.p6a2feef8.nodes2.ContentBuilder builder, final com.aspose.slides.ms.convert.drawing.Point2 offset, final Dimension2 parent)
    {
        // The rectangle is looked up first as a direct child and, failing that, inside a direct
        // value child; only the first one found is drawn.
        RectangleElement path = com.aspose.slides.ms.lang.Operators.as(getChild(RectangleElement.rectangleTagName()), RectangleElement.class);
        final com.aspose.slides.drawing.elements.Link link = new com.aspose.slides.drawing.elements.Link();
        if(path == null)
        {
            final Value value = com.aspose.slides.ms.lang.Operators.as(getChild(Value.getElementName()), Value.class);
            if(value != null) path = com.aspose.slides.ms.lang.Operators.as(value.getChildren().findByName(RectangleElement.rectangleTagName()), RectangleElement.class);
        }
        // The rectangle and then the border are drawn into the same Link at a left of 0.0f, each
        // call getting its own copies of offset and parent. The Link is added to the builder even
        // when neither child exists.
        if(path != null) path.renderHand(link, offset.copy(), parent.copy(), 0.0f);
        final Border border = com.aspose.slides.ms.lang.Operators.as(getChild(Border.elementName()), Border.class);
        if(border != null) border.render(link, offset.copy(), parent.copy(), 0.0f);
        builder.addChild(link);
    }

}
