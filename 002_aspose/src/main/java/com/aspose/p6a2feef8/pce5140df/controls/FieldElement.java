/*
 * Models an XFA field: it registers layout, position and access attributes with defaults, reads
 * them back through typed getters, and draws itself through a ParagraphLayout bound to this
 * instance. Geometry comes from that layout, and setSize, refreshLayout and setFieldValue reset
 * the layout before it is recomputed. The field value is read from a value child, or else from the
 * first item of an items child, and writing it creates the value child on demand. Nodes passed to
 * addChild are kept in a private list, and its field and draw entries are refreshed after each
 * value write.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.drawing.xfa.Bindable;
import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.Nameable;
import com.aspose.p6a2feef8.nodes2.NodeFactory;
import com.aspose.p6a2feef8.nodes2.ParagraphLayout;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents XFA field element.
 */
public class FieldElement extends ParentNode implements Nameable, Bindable, FontResource {

    /**
     * The paragraph layout is constructed with the field it measures, which is why copy and the
     * constructor each build one for their own instance.
     */
    private ParagraphLayout layoutState;

    @Override
    public Object copy() {
        FieldElement copy = (FieldElement) super.copy();
        // The copy gets its own ParagraphLayout built around the copy itself, so its geometry is
        // computed from its own attributes rather than from this field's.
        copy.layoutState = new ParagraphLayout(copy);
        return copy;
    }

    @Override
    public void render(TemplateVisitor visitor) {
        // beginField and endField bracket the visit of the children that super.render performs.
        visitor.beginField(this);
        super.render(visitor);
        visitor.endField(this);
    }

    public FieldElement() {
        this.layoutState = new ParagraphLayout(this);
        // Sizes, offsets and rotation start at 0, colSpan starts at 1, strings start empty, and
        // the enumerations start at their DEFAULT constants.
        ElementFactory.addObjectAttribute(this, "access",
                TypeConverter.toObject(ElementType2.Access.DEFAULT));
        ElementFactory.addStringAttribute(this, "accessKey", "");
        ElementFactory.addObjectAttribute(this, "anchorType",
                TypeConverter.toObject(ElementType2.TextAlignValue.DEFAULT));
        ElementFactory.addIntAttribute(this, "colSpan", 1);
        ElementFactory.addFloatAttribute(this, "h", 0);
        ElementFactory.addFloatAttribute(this, "w", 0);
        ElementFactory.addFloatAttribute(this, "x", 0);
        ElementFactory.addFloatAttribute(this, "y", 0);
        ElementFactory.addFloatAttribute(this, "maxH", 0);
        ElementFactory.addFloatAttribute(this, "maxW", 0);
        ElementFactory.addFloatAttribute(this, "minH", 0);
        ElementFactory.addFloatAttribute(this, "minW", 0);
        ElementFactory.addObjectAttribute(this, "presence",
                TypeConverter.toObject(ElementType2.Presence.DEFAULT));
        ElementFactory.addStringAttribute(this, "relevant", "");
        ElementFactory.addFloatAttribute(this, "rotate", 0);
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    public ElementType2.Access getAccess() {
        // The cast assumes the access attribute still holds an Access value, as registered in the
        // constructor.
        return (ElementType2.Access) addMethod("access").getValue();
    }

    public ElementType2.Presence getPresence() {
        return (ElementType2.Presence) addMethod("presence").getValue();
    }

    @Override
    public GroupNode createNode() {
        return new FieldElement();
    }

    @Override
    public String getName3() {
        return "field";
    }

    @Override
    public String[] getChildNames() {
        // Child tag names are taken from each child class's static name method rather than
        // repeated here as literals.
        return new String[] { Assist.getElementName(), Bind.elementName(), Border.elementName(),
                Calculate.elementName(), Caption.elementName(),
                ObjectLinkModel.getElementName(), ExtrasElement.getElementName(), FontElement.getElementName(),
                FormatElement.getElementName(), Items.getElementName(), Keep.getElementName(), Margin.getElementName(),
                Para.tagName(), Traversal.getElementName(), Ui.getElementName(),
                Validate.getElementName(), BindItems.elementName(),
                UsageElement.getElementName(), EventHandlerElement.getEventName(),
                SetPropertyElement.setPropertyTagName(), Value.getElementName() };
    }

    @Override
    public Margin getMargin() {
        // When the field has no margin child, a new default Margin is returned on each call; it is
        // not added to the field, so changes made to it are not kept.
        Margin margin = TypeConverter.tryCast(getChild(Margin.getElementName()), Margin.class);
        if (margin == null) {
            margin = new Margin();
        }
        return margin;
    }

    @Override
    public ElementType2.TextAlignValue getAnchorType() {
        return (ElementType2.TextAlignValue) addMethod("anchorType").getValue();
    }

    @Override
    public float getX() {
        // Float attributes are stored boxed and unboxed on each read; a field with no x attribute
        // returns 0.
        return TypeConverter.unbox(addMethod("x").getValue(), float.class).floatValue();
    }

    @Override
    public float getY() {
        return TypeConverter.unbox(addMethod("y").getValue(), float.class).floatValue();
    }

    @Override
    public float getHeight() {
        return TypeConverter.unbox(addMethod("h").getValue(), float.class).floatValue();
    }

    @Override
    public float getWidth() {
        return TypeConverter.unbox(addMethod("w").getValue(), float.class).floatValue();
    }

    @Override
    public float getMinHeight() {
        return TypeConverter.unbox(addMethod("minH").getValue(), float.class).floatValue();
    }

    @Override
    public float getMaxHeight() {
        return TypeConverter.unbox(addMethod("maxH").getValue(), float.class).floatValue();
    }

    @Override
    public float getMinWidth() {
        return TypeConverter.unbox(addMethod("minW").getValue(), float.class).floatValue();
    }

    @Override
    public float getMaxWidth() {
        return TypeConverter.unbox(addMethod("maxW").getValue(), float.class).floatValue();
    }

    @Override
    public int getColSpan() {
        // A field with no colSpan attribute returns 1.
        return TypeConverter.unbox(addMethod("colSpan").getValue(), int.class).intValue();
    }

    @Override
    public Dimension2 getGeometry() {
        // The size comes from the paragraph layout, not directly from the w and h attributes.
        return layoutState.computeLayout();
    }

    public Dimension2 refreshLayout() {
        // resetLayout runs before computeLayout, so the returned size is computed after the reset;
        // setSize uses the same order.
        layoutState.resetLayout();
        return layoutState.computeLayout();
    }

    @Override
    public void setSize(Dimension2 value) {
        // Width and height are written to the w and h attributes before the layout is reset and
        // recomputed, so the recomputation sees the new size; the size getGeometry returns is
        // discarded here.
        addMethod("w").setValue(TypeConverter.toObject(value.getWidth()));
        addMethod("h").setValue(TypeConverter.toObject(value.getHeight()));

        layoutState.resetLayout();
        getGeometry();
    }

    @Override
    public void render(ContentBuilder builder, Point2 pt, Dimension2 size) {

        // An INVISIBLE field draws nothing; any other presence value draws.
        if (this.getPresence().equals(ElementType2.Presence.INVISIBLE))
            return;

        // Copies of pt and size are passed to the layout instead of the caller's own objects.
        this.layoutState.drawParagraph(builder, pt.copy(), size.copy());
    }

    public String getFieldValue() {
        // Lookup order: a value child comes first, then the first item of a non-empty items child,
        // and null otherwise. For example, a field with no value child and an items child holding
        // two entries returns the first entry's value.
        Value val;
        if ((val = TypeConverter.tryCast(getChildren().findByName("value"), Value.class)) != null) {
            return val.getValue();
        }
        Items itms;
        if ((itms = TypeConverter.tryCast(getChildren().findByName("items"), Items.class))
                          != null && itms.getChildren().getCount() > 0) {
            return itms.getFirstItemValue();
        }

        return null;
    }

    public void setFieldValue(String value) {
        Value val;
        // When no value child exists, one is made by the node factory, parented to this field,
        // initialized and added to the children, so a later getFieldValue finds it.
        if ((val = TypeConverter.tryCast(getChildren().findByName("value"), Value.class)) == null) {
            val = (Value) NodeFactory.getInstance().getNode(Value.getElementName()).createNode();
            val.setParent(this);
            val.initialize();
            getChildren().add(val);
        }
        val.setValue(value);
        // After the value changes, each remembered field and draw node has its layout refreshed.
        refreshAll(children);
    }

    public static final String FIELD_NAME = "field";
    /**
     * This list is kept apart from getChildren; in this class only setFieldValue reads it, by
     * passing it to refreshAll.
     */
    private List<ParentNode> children = new List<ParentNode>();

    /**
     * Field entries recompute through refreshLayout and draw entries through refreshGeometry; any
     * other node type in the list is skipped.
     */
    public static void refreshAll(List<ParentNode> children) {
        for (ParentNode child : children) {
            FieldElement field = TypeConverter.tryCast(child, FieldElement.class);
            if (field != null) {
                field.refreshLayout();
            } else {
                DrawElement dr = TypeConverter.tryCast(child, DrawElement.class);
                if (dr != null) {
                    dr.refreshGeometry();
                }
            }
        }
    }

    // remembers nodes whose layout is refreshed when the value changes
    @Override
    public void addChild(ParentNode child) {
        // A node already in the list is ignored, so it is refreshed at most once per value change.
        if (!children.containsItem(child))
            children.addItem(child);
    }

    @Override
    public String getName() {
        // Returns the field's value, not a stored name, so the result is null when the field has
        // neither a value child nor a non-empty items child.
        return getFieldValue();
    }

    public Subform getContainingBinding() {
        // The walk starts at the immediate parent and returns the first Subform found going up; it
        // returns null when no ancestor is a Subform, including when the field has no parent.
        ObjectNode binding = getParent();
        while (binding != null) {
            if (TypeConverter.isInstance(binding, Subform.class)) {
                return (Subform) binding;
            } else {
                binding = binding.getParent();
            }
        }
        return null;
    }

    @Override
    public boolean drawWithRotation(Point2[] geometry, Dimension2[] size) {
        // The rotate attribute, which defaults to 0, supplies the angle passed to the shared
        // rotation helper.
        return DrawElement.drawRotated(geometry, size,
                TypeConverter.unbox(addMethod("rotate").getValue(), float.class).floatValue());
    }

}
