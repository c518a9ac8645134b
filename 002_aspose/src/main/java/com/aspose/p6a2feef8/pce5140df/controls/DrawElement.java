/*
 * Models a draw element of a template tree. It registers position, size, presence and layout
 * attributes with defaults, exposes them through typed getters, and holds a ParagraphLayout that
 * computes its geometry and paints its content. Size changes write w and h back as attributes and
 * reset the layout before recomputing, so geometry follows the latest values. Rendering goes two
 * ways: a TemplateVisitor pass that wraps the base-class traversal in visitDraw and endDraw, and a
 * ContentBuilder pass handed to the layout. The rotate attribute is applied separately by
 * replacing a location and size with the axis-aligned box of the rotated rectangle.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.drawing.xfa.Drawable;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.Nameable;
import com.aspose.p6a2feef8.nodes2.ParagraphLayout;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class DrawElement extends ParentNode implements Nameable, Drawable, FontResource
{

    public DrawElement()
    {
        // Every attribute is registered with a default: all sizes and positions start at 0 and
        // colSpan at 1, so getX, getWidth and the other geometry getters return 0 until a value is
        // set.
        ElementFactory.addObjectAttribute(this, "anchorType",
            TypeConverter
                .toObject(
                    ElementType2.TextAlignValue.DEFAULT));
        ElementFactory.addIntAttribute(this, "colSpan", 1);
        ElementFactory.addFloatAttribute(this, "h", 0);
        ElementFactory.addStringAttribute(this, "locale", "");
        ElementFactory.addFloatAttribute(this, "maxH", 0);
        ElementFactory.addFloatAttribute(this, "maxW", 0);
        ElementFactory.addFloatAttribute(this, "minH", 0);
        ElementFactory.addFloatAttribute(this, "minW", 0);
        ElementFactory.addObjectAttribute(this, "presence",
            TypeConverter
                .toObject(
                    ElementType2.Presence.DEFAULT));
        ElementFactory.addStringAttribute(this, "relevant", "");
        ElementFactory.addFloatAttribute(this, "rotate", 0);
        ElementFactory.addFloatAttribute(this, "w", 0);
        ElementFactory.addFloatAttribute(this, "x", 0);
        ElementFactory.addFloatAttribute(this, "y", 0);
        // The layout is built against this instance, which is why copy builds a new one for the
        // copied element.
        layout = new ParagraphLayout(this);
    }

    @Override
    public Object copy()
    {
        DrawElement result = (DrawElement)super.copy();
        // Gives the copy a layout bound to the copy itself, rather than keeping whatever layout
        // reference the base copy produced.
        result.layout = new ParagraphLayout(result);
        return result;
    }

    @Override
    public void render(TemplateVisitor visitor)
    {
        // The opening and closing callbacks surround the base traversal, so the visitor sees this
        // element open before its content and close after it.
        visitor.visitDraw(this);
        super.render(visitor);
        visitor.endDraw(this);
    }

    @Override
    public GroupNode createNode()
    {
        return new DrawElement();
    }

    @Override
    public String getName3()
    {
        return ELEMENT_NAME;
    }

    @Override
    public String[] getChildNames()
    {
        // Lists the child element names this element accepts, taken from each child type's own
        // name accessor rather than from literals.
        return new String[] {
            Assist.getElementName(),
            Border.elementName(),
            Caption.elementName(),
            ObjectLinkModel.getElementName(),
            ExtrasElement.getElementName(),
            FontElement.getElementName(),
            Keep.getElementName(),
            Margin.getElementName(),
            Para.tagName(),
            Traversal.getElementName(),
            Ui.getElementName(),
            Value.getElementName(),
            SetPropertyElement.setPropertyTagName() };
    }

    public static final String ELEMENT_NAME = "draw";
    private ParagraphLayout layout;
    /**
     * Filled only by addChild and passed to FieldElement.refreshAll when the text changes; it is a
     * separate list from getChildren, which getText and setText search.
     */
    private List<ParentNode> children2 = new List<ParentNode>();

    @Override
    public Margin getMargin()
    {
        // When no margin child exists, a fresh default Margin is returned without being attached,
        // so changes made to it are not kept on this element.
        Margin margin = TypeConverter.<Margin>cast(getChild(Margin.getElementName()), Margin.class);
        if (margin == null)
        {
            margin = new Margin();
        }

        return margin;
    }

    @Override
    public ElementType2.TextAlignValue getAnchorType()
    {
        // Reads the attribute registered in the constructor; the cast relies on the stored value
        // being a value of this enum type.
        return (ElementType2.TextAlignValue)addMethod("anchorType").getValue();
    }

    public ElementType2.Presence getPresence()
    {
        return (ElementType2.Presence)addMethod("presence").getValue();
    }

    @Override
    public float getX()
    {
        // The stored value is converted to float on every read; no value is cached here.
        return TypeConverter.convert(addMethod("x").getValue(), float.class);
    }

    @Override
    public float getY()
    {
        return TypeConverter.convert(addMethod("y").getValue(), float.class);
    }

    @Override
    public float getHeight()
    {
        return TypeConverter.convert(addMethod("h").getValue(), float.class);
    }

    @Override
    public float getWidth()
    {
        return TypeConverter.convert(addMethod("w").getValue(), float.class);
    }

    @Override
    public float getMinHeight()
    {
        return TypeConverter.convert(addMethod("minH").getValue(), float.class);
    }

    @Override
    public float getMaxHeight()
    {
        return TypeConverter.convert(addMethod("maxH").getValue(), float.class);
    }

    @Override
    public float getMinWidth()
    {
        return TypeConverter.convert(addMethod("minW").getValue(), float.class);
    }

    @Override
    public float getMaxWidth()
    {
        return TypeConverter.convert(addMethod("maxW").getValue(), float.class);
    }

    @Override
    public int getColSpan()
    {
        return TypeConverter.convert(addMethod("colSpan").getValue(), int.class);
    }

    public String getText()
    {
        // Without a value child the text is empty: getText returns an empty string and setText
        // returns without changing anything or calling refreshAll.
        Value value = TypeConverter.<Value>cast(getChildren().findByName("value"), Value.class);
        if (value == null)
        {
            return "";
        }

        return value.getValue();
    }

    public void setText(String text)
    {
        Value value = TypeConverter.<Value>cast(getChildren().findByName("value"), Value.class);
        if (value == null)
        {
            return;
        }

        value.setValue(text);
        // Runs only after the new text is stored, so refreshAll receives the entries collected by
        // addChild once the value has changed.
        FieldElement.refreshAll(children2);
    }

    @Override
    public void addChild(ParentNode child)
    {
        // Duplicates are ignored, so adding the same child twice keeps a single entry.
        if (!children2.containsItem(child))
        {
            children2.addItem(child);
        }
    }

    @Override
    public String getContent()
    {
        return getText();
    }

    @Override
    public Dimension2 getGeometry()
    {
        // Calls computeLayout without resetting first; refreshGeometry resets before computing.
        return layout.computeLayout();
    }

    public Dimension2 refreshGeometry()
    {
        layout.resetLayout();
        return layout.computeLayout();
    }

    @Override
    public void setSize(Dimension2 value)
    {
        // Width and height are stored as the w and h attributes, so getWidth and getHeight return
        // the new size afterwards.
        addMethod("w").setValue(TypeConverter.toObject(value.getWidth()));
        addMethod("h").setValue(TypeConverter.toObject(value.getHeight()));
        layout.resetLayout();
        // The result is discarded; the call recomputes the layout right after the reset.
        getGeometry();
    }

    @Override
    public void render(ContentBuilder contentBuilder, Point2 location, Dimension2 size)
    {
        // Copies of location and size are handed to the layout, so the caller's own objects are
        // not passed on.
        layout.drawParagraph(contentBuilder, location.copy(), size.copy());
    }

    @Override
    public boolean drawWithRotation(Point2[] location, Dimension2[] size)
    {
        // The rotate attribute supplies the angle; a stored 0 makes drawRotated return false and
        // leave both arrays unchanged.
        return drawRotated(location, size, TypeConverter.convert(addMethod("rotate").getValue(), float.class));
    }

    static boolean drawRotated(Point2[] location, Dimension2[] size, float angle)
    {
        // No rotation: location and size stay as they are.
        if (FloatUtils.areEqual(angle, 0.0f))
        {
            return false;
        }

        // Starts from a translation to the current location and then rotates by the negated angle,
        // so corners given relative to the element are moved to its position and turned.
        AffineMatrix matrix =
            new AffineMatrix(1, 0, 0, 1, location[0].getX(), location[0].getY());
        matrix.rotate(-angle);
        // Only the origin corner and the far corner are transformed, and the resulting box is
        // spanned by these two points.
        Point2[] corners = { new Point2(), new Point2(size[0].getWidth(), size[0].getHeight()) };
        matrix.transformPoints(corners);
        Point2 pa = corners[0];
        Point2 pb = corners[1];
        // The box takes the smaller and larger of each coordinate; for example, transformed
        // corners (10, 20) and (-30, 50) give left -30, top 20, right 10, bottom 50, so location
        // (-30, 20) and size 40 by 30.
        Bounds bounds =
            Bounds.fromLTRB(MathHelper.min(pa.getX(), pb.getX()), MathHelper.min(pa.getY(), pb.getY()),
                MathHelper.max(pa.getX(), pb.getX()), MathHelper.max(pa.getY(), pb.getY()));
        // Index 0 of the caller's arrays acts as an output slot; returning true tells the caller
        // that location and size were replaced.
        location[0] = bounds.getLocation();
        size[0] = bounds.getSize();
        return true;
    }
}
