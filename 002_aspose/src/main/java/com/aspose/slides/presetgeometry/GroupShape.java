package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 Group shape.
 
*/
public final class GroupShape extends ShapeNode implements Container {
    /**
     Items of group.
     
    */
    private final ShapeNodeList children = new ShapeNodeList();
    /**
     The internal value of Shape.Offset.
     
    */
    private LinePosition offset = new LinePosition(0, 0);
    /**
     The internal value of Shape.Extent.
     
    */
    private Extent extent = new Extent(0, 0);

    /**
     Returns coordinate of shape top-left corner.
     
    */
    public LinePosition getOffset() {
        // Returns the stored instance itself. The setters reject null and store value.copy()
        // instead of the caller's object.
        return offset;
    }

    /**
     Sets coordinate of shape top-left corner.
     
     @param value Coordinate of shape top-left corner.
    */
    public void setOffset(LinePosition value) {
        if (null == value) {
            throw new ArgumentNullException("value");
        }
        offset = value.copy();
    }

    /**
     Returns shape size.
     
    */
    public Extent getExtent() {
        return extent;
    }

    /**
     Sets shape size.
     
     @param value Shape size.
    */
    public void setExtent(Extent value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        extent = value.copy();
    }

    @Override
    public int getChildCount() {
        return children.getCount();
    }

    @Override
    public ShapeNode[] getChildren() {
        return children.toArray();
    }

    @Override
    public boolean containsChild(ShapeNode node) {
        return children.contains(node);
    }

    /**
     Class constructor.
     
     @param factory Shape factory.
     @param source Source shape.
    */
    public GroupShape(ShapeCollection factory, GroupShape source) {
        super(factory, source);
    }

    /**
     * Hands out the child list itself, so changes made through it change this group.
     */
    NodeContainer getContainer() {
        return children;
    }

    void addChild(ShapeNode shape) {
        children.add(shape);
    }

    /**
     * With a parent, a copy of this group's properties gets the parent's unsupported properties
     * merged in, so the group's own properties stay unchanged. With no parent they are used as
     * they are. Every child is then rendered in list order with the same result.
     */
    @Override
    void render(RenderContext renderContext, ShapeProperties parentProperties) {
        /*
          Get target properties according to parent properties

        */
        ShapeProperties clientProperties = getProperties();
        if (null != parentProperties) {
            clientProperties = getProperties().copy();
            clientProperties.copyUnsupported(parentProperties);
        }
        /*
          Render children

        */
        for (ShapeNode child : children.toArray()) {
            child.render(renderContext, clientProperties);
        }
    }

    private void throwNotSupported() {
        throw new UnsupportedOperation();
    }
}
