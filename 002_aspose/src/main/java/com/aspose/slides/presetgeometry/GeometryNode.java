package com.aspose.slides.presetgeometry;

/**
 Represents a geometry node in the graphical hierarchy.

 
*/
public abstract class GeometryNode extends BaseElement {
    /**
     Geometry segment collection.
     
    */
    private final NodeCollection segments = new NodeCollection();
    /**
     Visual element type code.
     
    */
    private final int kind;
    /**
     Indicates whether the element is visible.
     
    */
    private boolean visible;
    /**
     View layer index.
     
    */
    private int layer;
    /**
     Reference to the parent element.
     
    */
    private ParentNode parent;

    /**
     Class constructor.
     
    */
    protected GeometryNode(int kind) {
        // New nodes start visible, on layer 0, with no parent.
        this.kind = kind;
        this.visible = true;
        this.layer = 0;
    }

    /**
     Returns geometry segment collection.
     
    */
    public NodeCollection getSegments() {
        return segments;
    }

    /**
     Returns the base type of the visual element.
     
    */
    public int getKind() {
        return kind;
    }

    /**
     Returns the visibility intention flag.
     
    */
    public boolean isVisible() {
        return visible;
    }

    /**
     Sets the visibility intention flag.
     
     @param value Visibility intention flag value.
    */
    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     Gets layer index.
     
    */
    public int getLayer() {
        return layer;
    }

    /**
     Sets the layer index
     
     @param value Layer index value.
    */
    public void setLayer(int value) {
        layer = value;
    }

    /**
     Returns reference to the parent element.
     
    */
    public ParentNode getParent() {
        return parent;
    }

    /**
     * Accepts null, which clears the parent.
     */
    public void setParent(ParentNode value) {
        parent = value;
    }

    /**
     Copies the content of this geometry node into another one.
     
     @param target Target geometry node.
    */
    protected void copyTo(GeometryNode target) {
        /*
          Clear geometry segments and add copies of original segments

        */
        target.getSegments().clear();
        // Target segments are replaced, not merged. Each source segment is added through copy(),
        // in the same order.
        for (int i = 0; i < getSegments().getCount(); i++) {
            target.getSegments().add(getSegments().get(i).copy());
        }
        /*
          Copy scalar properties of geometry node.

        */
        target.setVisible(isVisible());
        target.setLayer(getLayer());
        // The target's parent becomes the container of this node's parent, not the parent itself,
        // and a null parent stays null. kind is final and is not copied, so the target keeps its
        // own.
        target.setParent(getParent() != null ? getParent().getContainer() : null);
    }
}
