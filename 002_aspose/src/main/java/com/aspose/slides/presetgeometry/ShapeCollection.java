/*
 * Keeps an ordered list of shape nodes and draws them all onto a render target. render wraps the
 * target in a RenderContext, renders every node, and flushes once at the end. It disposes the
 * context in finally, so disposal also happens when a node throws.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

public final class ShapeCollection implements Container {
    private final ShapeNodeList shapes = new ShapeNodeList();

    public int getChildCount() {
        return shapes.getCount();
    }

    public ShapeNode[] getChildren() {
        return shapes.toArray();
    }

    public boolean containsChild(ShapeNode shape) {
        return shapes.contains(shape);
    }

    public void render(final RenderTarget nativeRender) {
        RenderContext context = new RenderContext(nativeRender);
        try {
            for (ShapeNode shape : shapes.toArray()) {

                // The second argument is null for every top-level node.
                shape.render(context, null);
            }

            context.flush();
        }
        finally {
            if (context != null) context.dispose();
        }
    }

    /**
     * Returns the backing list itself, so package code that changes it changes this collection.
     */
    NodeContainer getShapeStore() {

        return this.shapes;
    }

    void addShape(ShapeNode shape) {
        // Null shapes are refused here, so render never meets a null entry added through this
        // method.
        if (null == shape) {
            throw new ArgumentNullException("shape");
        }
        shapes.add(shape);
    }

}
