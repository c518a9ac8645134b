/*
 * Models the "button" element and draws it as an annotation. On first use, draw builds the
 * annotation and takes its caption from a "#value" node resolved from the button's grandparent. On
 * every call it refreshes location, size and link, and sets rotation when a form container is
 * found. It then adds the annotation, the link and any parent link to the builder.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.HuffmanEncoder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.drawing.elements.Annotation2;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class Button extends ParentNode implements HuffmanEncoder {
    /**
     * Cached across draw calls; it stays null until the first draw.
     */
    private Annotation2 annotation;

    @Override
    public Object copy() {
        return super.copy();
    }

    public Button() {
        ElementFactory.addObjectAttribute(this, "highlight", TypeConverter.box(ElementType2.Highlight.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startButton(this);
        super.render(xslWriter);
        xslWriter.endButton(this);
    }

    @Override
    public GroupNode createNode() {
        return new Button();
    }

    public static String elementName() {
        return "button";
    }

    @Override
    public String getName3() {
        return elementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{ExtrasElement.getElementName()};
    }

    @Override
    public void draw(Link loc, Link parentLoc, ContentBuilder builder, Point2 xfaLoc, Dimension2 size) {
        if (annotation == null) {
            // The annotation is created only once, so its caption is fixed at the first draw.
            annotation = new Annotation2(Point2.EMPTY.copy(), "", Dimension2.EMPTY.copy());
            // This assumes the button has a grandparent; the caption stays empty when no Value
            // node is found there.
            Value value = TypeConverter.as(getParent().getParent().resolveNode("#value"), Value.class);
            if (value != null) {
                annotation.setCaption(value.getValue());
            }
        }
        annotation.setLocation(xfaLoc.copy());
        annotation.setSize(size.copy());
        annotation.setLink(loc);
        FieldElement container = TextEdit.findFormContainer(getParent());
        if (container != null) {
            // The "rotate" attribute is unboxed as a Float. When no container is found, the
            // rotation set by an earlier draw is kept.
            annotation.setRotation(TypeConverter.unbox(container.addMethod("rotate").getValue(), Float.class).floatValue());
        }
        // Items are added in a fixed order: the annotation, then its link, then the parent link if
        // there is one.
        builder.addChild(annotation);
        builder.addChild(loc);
        if (parentLoc != null) {
            builder.addChild(parentLoc);
        }

    }
}
