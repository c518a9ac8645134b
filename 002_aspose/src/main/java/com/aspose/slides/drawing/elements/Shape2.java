package com.aspose.slides.drawing.elements;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A field placed on a page, such as a label or a check box.
 */
public abstract class Shape2 extends HtmlNode {
    private Point2 location;
    private Dimension2 size;
    private String text;
    private float rotation;
    private Link link;
    private boolean visible = true;
    private final Dictionary<String, String> attributes = new Dictionary<String, String>();

    protected Shape2(Point2 location, String text, Dimension2 size) {
        this.location = location;
        this.text = text;
        this.size = size;
    }

    /**
     * The top left corner of the field on the page.
     */
    public Point2 getLocation() {
        return this.location;
    }

    public void setLocation(Point2 value) {
        this.location = value;
    }

    public float getY() {
        return this.location.getY();
    }

    public Dimension2 getSize() {
        return this.size;
    }

    public void setSize(Dimension2 value) {
        this.size = value;
    }

    public float getHeight() {
        return this.size.getHeight();
    }

    /**
     * The field's value shown as text.
     */
    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * The rotation of the field in degrees.
     */
    public float getRotation() {
        return this.rotation;
    }

    public void setRotation(float value) {
        this.rotation = value;
    }

    /**
     * The container whose area the field covers, or null.
     */
    public Link getLink() {
        return this.link;
    }

    public void setLink(Link value) {
        this.link = value;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    /**
     * Named extra properties of the field, such as the shape and mark of a check box.
     */
    public Dictionary<String, String> getAttributes() {
        return this.attributes;
    }

    /**
     * Fields are not passed to the handler kinds of this package, which write pages, text and
     * images.
     */
    @Override
    public void accept(Handler handler) {
    }
}
