/*
 * Draws a SmartArt shape by attaching the shape's click hyperlink to the render context, letting
 * the base class render, then, for a visible shape with a node, rendering the SmartArt content. If
 * that reports nothing drawn, it falls back to a framed render or to a direct transformed render
 * of the node's source. Finally blocks undo the pushed transform and the hyperlink group, and the
 * context's hyperlink is cleared on every exit.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Matrix;

final class SmartArtShapeRenderer extends SmartArtShapeBase {
    public SmartArtShapeRenderer(SmartArtShape shape) {
        super(shape);
    }

    public final SmartArtShape getSmartArtShape() {
        return (SmartArtShape)super.getShape();
    }

    @Override
    void renderElement(GraphicsRenderer renderer, SlideRenderContext context, InterruptionToken interruptionToken) {
        try {
            context.setHyperlink(getShape().getHyperlinkClick());

            super.renderElement(renderer, context, interruptionToken);

            if (!getShape().getHidden() && getSmartArtShape().getNode() != null) {
                // Resolved before content rendering because both fallback branches need this
                // matrix.
                Matrix shapeMatrix = ShapeRefresher.resolveSource(getSmartArtShape().getNode().source, context);

                boolean themeDrawn = SmartArtRenderHelper.renderSmartArtContent(renderer, context, getSmartArtShape(),
                        getSmartArtShape().getNode());

                try {
                    if (!themeDrawn) {
                        if (getSmartArtShape().getNode().isDrawBackground()) {
                            ShapeRenderer5 renderer5 = new ShapeRenderer5(null);
                            try {
                                renderer5.renderFrame(renderer, context, getSmartArtShape(), getSmartArtShape().getNode(),
                                        shapeMatrix);
                            } finally {
                                if (renderer5 != null) {
                                    renderer5.dispose();
                                }
                            }
                        } else {
                            // Pushes a transform that the finally block pops; the pop condition
                            // mirrors this branch, so changing one condition without the other
                            // unbalances the renderer's transforms.
                            renderer.multiplyTransform(shapeMatrix);
                            getSmartArtShape().getNode().source.render(renderer, context);
                        }
                    }
                } finally {
                    if (!getSmartArtShape().getNode().isDrawBackground() && !themeDrawn)
                        renderer.popTransform();
                    if (context.getHyperlink() != null) {
                        context.setHyperlink(null);
                        renderer.endGroup();
                    }
                }
            }
        } finally {
            // Runs even when the node is null or rendering throws, so the hyperlink set above is
            // never left on the context.
            context.setHyperlink(null);
        }
    }
}
