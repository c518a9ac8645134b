/*
 * Renders a tree of document nodes onto a Graphics. renderNode prepares the surface and a per-call
 * font cache, then the inherited visit walks the tree and calls the overrides here. Glyph runs are
 * drawn as text. Path geometry is collected in a PathBuilder between the text-path and
 * graphics-path callbacks, then filled and stroked. Image nodes are decoded and mapped onto their
 * bounds. Glyph runs, canvases and text paths push transform, clip and a save token onto three
 * stacks and pop them when done, so each push must be matched by a pop on the same node.
 */
package com.aspose.slides.internal.render4;
import com.aspose.slides.internal.imaging3.CaseOption;

import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.path2.DocumentNode;
import com.aspose.slides.internal.path2.GlyphRun;
import com.aspose.slides.internal.path2.NodeChecks;
import com.aspose.slides.internal.path2.VisualNode;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.util.StateHelper;

public class NodeRenderer extends com.aspose.slides.internal.path2.PartContext {

    /**
     * Target of every draw call, set by renderNode before visiting; the callbacks assume it is
     * non-null.
     */
    private Graphics graphics;

    /**
     * Holds the path being built between the enter and exit callbacks of text and graphics paths;
     * visitTextPathEnd reads its finished path.
     */
    private final PathBuilder nodeState = new PathBuilder();

    /**
     * Graphics transforms saved by pushState, one entry per node whose NodeChecks.hasTransform is
     * true.
     */
    private final com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.drawing2d.Matrix> savedValues = new com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.drawing2d.Matrix>();
    /**
     * Despite its name, this stack holds clip regions, one deep copy per node with a clip.
     */
    private final com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.imaging3.Region> savedTransforms = new com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.imaging3.Region>();
    /**
     * Save tokens from graphics.save(); pushState pushes one on every call, so its depth equals
     * the number of open pushState calls.
     */
    private final com.aspose.slides.Collections.Generic.Stack<java.lang.Integer> savedFlags = new com.aspose.slides.Collections.Generic.Stack<java.lang.Integer>();

    /**
     * Renders the tree with smoothing mode 3 passed through to renderNode.
     */
    public final void render(DocumentNode node, Graphics graphics)
    {
        renderNode(node, graphics, 3);
    }

    private static final StringFormat defaultRenderOptions;
    static {
        // Copies the generic typographic format and ORs bit 0x800 into its flags, keeping the
        // existing flags; glyph runs use it for both drawString and addString.
        defaultRenderOptions = new StringFormat(StringFormat.getGenericTypographic());
        defaultRenderOptions.setFormatFlags(defaultRenderOptions.getFormatFlags() | 0x800);
    }

    /**
     * Font cache for one renderNode call; font requests resolve against it and it is disposed when
     * the walk ends.
     */
    private com.aspose.slides.internal.compression.FontCache drawScope;
    /**
     * Throws on a null node or graphics before touching any state. The flags argument becomes the
     * smoothing mode for the walk.
     */
    public final void renderNode(DocumentNode node, Graphics graphics, int flags)
    {
        if (node == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("node");
        if (graphics == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("graphics");

        // Smoothing mode and page scale are saved so they can be put back after the walk. The page
        // scale is forced to 1 so node coordinates are used unscaled.
        int saved = graphics.getSmoothingMode();
        graphics.setSmoothingMode(flags);
        float annot = graphics.getPageScale();
        graphics.setPageScale(1f);

        this.graphics = graphics;

        // A new cache for each call, disposed in the finally block even if visiting throws.
        drawScope = new com.aspose.slides.internal.compression.FontCache();
        try {
            visit(node);
        }
        finally {
            if (drawScope != null)
                ((com.aspose.slides.ms.System.IDisposable)drawScope).dispose();
        }

        // Restored after the try/finally, in reverse order of the setup.
        graphics.setPageScale(annot);
        graphics.setSmoothingMode(saved);
    }

    @Override
    public void visitGlyphRun(GlyphRun node)
    {
        pushState(node);
        PointF location = new PointF(node.getOriginX(), node.getOriginY());
        // The fill is drawn unless it is missing or is a type-0 brush with a transparent colour.
        // The SolidBrush cast runs only when the brush type is 0, because of short-circuiting.
        if ((node.getFill() != null) && (
                (node.getFill().getBrushType() != 0) || (CaseOption.notEquals(((SolidBrush)(node.getFill())).getColor(), CaseOption.getTransparent()))))
        {
            Brush brush = com.aspose.slides.internal.compression.BrushConverter.convertBrush(node.getFill());
            try {
                // Resolves the node's font through the shared cache; the result, held in pen, is
                // disposed right after drawString.
                com.aspose.slides.internal.imaging3.LongOption pen = com.aspose.slides.internal.compression.FontFinder.resolveFontRequest(node.getFont(), drawScope);
                try {
                    graphics.drawString(node.getText(), pen, brush, location.copy(), defaultRenderOptions);
                }
                finally {
                    if (pen != null)
                        ((com.aspose.slides.ms.System.IDisposable)pen).dispose();
                }
            }
            finally {
                if (brush != null)
                    ((com.aspose.slides.ms.System.IDisposable)brush).dispose();
            }
        }

        // Same visibility test as the fill, applied to the outline's brush. A null outline or null
        // outline brush skips stroking.
        if ((((node.getOutline() != null) && (node.getOutline().getBrush() != null)) && ((node.getOutline().getBrush().getBrushType() != 0) || (CaseOption.notEquals(((SolidBrush)(node.getOutline().getBrush())).getColor(), CaseOption.getTransparent())))))
        {
            com.aspose.slides.internal.drawing2d.PathData data = new com.aspose.slides.internal.drawing2d.PathData();
            com.aspose.slides.internal.imaging3.LongOption pen = com.aspose.slides.internal.compression.FontFinder.resolveFontRequest(node.getFont(), drawScope);
            try {
                // Builds the text as path geometry at the same origin, using the resolved family
                // and style but the node's own font size. That path is then stroked with the
                // outline pen.
                data.addString(node.getText(), pen.getFontFamily(), pen.getStyle(), node.getFont().getSize(), location.copy(), defaultRenderOptions);
            }
            finally {
                if (pen != null)
                    ((com.aspose.slides.ms.System.IDisposable)pen).dispose();
            }

            com.aspose.slides.internal.imaging3.StrokeStyle style = com.aspose.slides.internal.compression.PenConverter.convertPen(node.getOutline());
            try {
                graphics.drawPath(style, data);
            }
            finally {
                if (style != null)
                    ((com.aspose.slides.ms.System.IDisposable)style).dispose();
            }
        }

        popState(node);
    }

    @Override
    public void enterCanvas(com.aspose.slides.internal.path2.CanvasNode node)
    {
        // Clears the whole surface before pushing the canvas state, so the clear is not limited by
        // the canvas clip.
        if ((node.getBackground() != null))
            graphics.clear(node.getBackground().getColor().getValue());
        pushState(node);
    }

    @Override
    public void exitCanvas(com.aspose.slides.internal.path2.CanvasNode node)
    {
        popState(node);
    }

    private Bitmap surface;
    private Bitmap layer;
    private Graphics layerGraphics;
    /**
     * Static, so one count is shared by every NodeRenderer instance. It counts the fills
     * accumulated in the current layer.
     */
    private static int layerCount;

    @Override
    public void visitTextPath(com.aspose.slides.internal.path2.TextPath node)
    {
        // State is pushed before the path starts and popped in visitTextPathEnd.
        pushState(node);
        nodeState.enterTextPath(node);
    }

    /**
     * Precondition: source must have the same size and pixel format as surface, because the loop
     * indexes both byte arrays with the surface's length. Source is read and then unlocked, while
     * surface stays locked until its changed bytes are copied back.
     */
    private void applyMask(Bitmap source) {
        com.aspose.slides.internal.imaging.BitmapData mData = source.lockRegion(new Rectangle2(0, 0, source.getWidth(), source.getHeight()), 1, 2498570);
        int size = mData.getStride() * source.getHeight();
        byte[] mStorage = new byte[size];
        com.aspose.slides.internal.interop.Marshal.copyToArray(mData.getScan0(), mStorage, 0, size);
        source.unlockRegion(mData);

        com.aspose.slides.internal.imaging.BitmapData data = surface.lockRegion(new Rectangle2(0, 0, surface.getWidth(), surface.getHeight()), 3, 2498570);
        size = data.getStride() * surface.getHeight();
        byte[] storage = new byte[size];
        com.aspose.slides.internal.interop.Marshal.copyToArray(data.getScan0(), storage, 0, size);

        // XOR the colour channels wherever the mask pixel has a non-zero alpha
        for (int i = 0; i < storage.length; i += 4)
        {
            // XOR undoes itself, so applying the same mask twice restores the surface. Example:
            // surface bytes 1,2,3 with mask bytes 10,20,30 and a non-zero fourth byte become
            // 11,22,29. The surface's fourth byte is never changed.
            if (((int)mStorage[i + 3] & 0xff) != 0) {
                storage[i] ^= (byte)((int)mStorage[i] & 0xff);
                storage[i + 1] ^= (byte)((int)mStorage[i + 1] & 0xff);
                storage[i + 2] ^= (byte)((int)mStorage[i + 2] & 0xff);
            }
        }

        // Writes the edited buffer back into the locked surface before unlocking it.
        com.aspose.slides.internal.interop.Marshal.copyFromArray(storage, 0, data.getScan0(), size);
        surface.unlockRegion(data);
    }

    @Override
    public void visitTextPathEnd(com.aspose.slides.internal.path2.TextPath node)
    {
        // Finishes the path first, so both the fill and the stroke below use the completed
        // geometry.
        nodeState.exitTextPath(node);
        if (node.getFontFace() != null)
        {
            com.aspose.slides.internal.imaging3.Brush brush = com.aspose.slides.internal.compression.BrushConverter.convertBrush(node.getFontFace());
            try {
                // In this case fills are batched into an off-screen layer instead of being drawn
                // directly on graphics.
                if (node.getFontSize() == 7 && surface != null && surface.getPixelFormat() == 2498570)
                {
                    layerCount++;
                    // Created lazily with the surface's size and format, and with the current
                    // smoothing and transform, so its pixels line up with the surface.
                    if (layer == null) {
                        layer = new Bitmap(surface.getWidth(), surface.getHeight(), 2498570);
                        layerGraphics = Graphics.fromImage(layer);
                        layerGraphics.setSmoothingMode(graphics.getSmoothingMode());
                        layerGraphics.setTransform(graphics.getTransform().clone());
                    }

                    layerGraphics.fillPath(brush, nodeState.getPath());
                    // After more than 90 batched fills, the layer is XORed into the surface and
                    // dropped, and the next fill starts a new one.
                    if (layerCount > 90) {
                        applyMask(layer);
                        layer = null;
                        layerCount = 0;
                    }
                }
                else {
                    // Any pending layer is flushed before drawing directly, so batched XOR output
                    // reaches the surface before the later direct drawing.
                    if (layer != null) {
                        applyMask(layer);
                        layer = null;
                        layerCount = 0;
                    }
                    graphics.fillPath(brush, nodeState.getPath());
                }
            }
            finally {
                if (brush != null)
                    ((com.aspose.slides.ms.System.IDisposable)brush).dispose();
            }
        }

        if (node.getFont() != null)
        {
            com.aspose.slides.internal.imaging3.StrokeStyle pen = com.aspose.slides.internal.compression.PenConverter.convertPen(node.getFont());
            try {
                // Strokes are not batched: each one gets its own bitmap, which is XORed into the
                // surface at once and then disposed.
                if (node.getFontSize() == 7 && surface != null && surface.getPixelFormat() == 2498570) {
                    Bitmap mBitmap = new Bitmap(surface.getWidth(), surface.getHeight(), surface.getPixelFormat());
                    try {
                        Graphics mGraphics = Graphics.fromImage(mBitmap);
                        mGraphics.setSmoothingMode(graphics.getSmoothingMode());
                        mGraphics.setTransform(graphics.getTransform().clone());

                        mGraphics.drawPath(pen, nodeState.getPath());
                        applyMask(mBitmap);
                    }
                    finally {
                        if (mBitmap != null)
                            ((com.aspose.slides.ms.System.IDisposable)mBitmap).dispose();
                    }
                }
                else {
                    if (layer != null) {
                        applyMask(layer);
                        layer = null;
                        layerCount = 0;
                    }
                    graphics.drawPath(pen, nodeState.getPath());
                }
            }
            finally {
                if (pen != null)
                    ((com.aspose.slides.ms.System.IDisposable)pen).dispose();
            }
        }

        popState(node);
    }

    @Override
    public void visitGraphicsPath(com.aspose.slides.internal.path2.GraphicsPath node)
    {
        // Geometry for graphics paths goes only to the builder; no transform or clip is pushed for
        // these nodes.
        nodeState.enterGraphicsPath(node);
    }

    @Override
    public void visitGraphicsPathEnd(com.aspose.slides.internal.path2.GraphicsPath node)
    {
        nodeState.exitGraphicsPath(node);
    }

    @Override
    public void visitPointPath(com.aspose.slides.internal.path2.PointPath node)
    {
        // Point paths are passed to the builder through its visitEncryptionRecord method.
        nodeState.visitEncryptionRecord(node);
    }

    @Override
    public void visitCurveShape(com.aspose.slides.internal.path2.CurveShape node)
    {
        nodeState.visitCurveShape(node);
    }

    @Override
    public void visitImage(com.aspose.slides.internal.path2.ImageNode node)
    {
        // If decoding or drawing throws a RuntimeException, the fallback form of the node is drawn
        // once. An exception from the fallback propagates to the caller.
        try {
            drawImage(node);
        }
        catch (RuntimeException e) {
            drawImage(com.aspose.slides.internal.path2.ImageNode.toFallback(node));
        }
    }

    private void drawImage(com.aspose.slides.internal.path2.ImageNode node)
    {
        // Decodes the node's bytes as a bitmap; the bitmap is disposed in the finally block.
        Bitmap image = new Bitmap(new MemoryStream(node.getData()));
        try {
            if (node.getTransparencyMode() == 1)
            {
                image.applyCornerTransparency();
            }

            com.aspose.slides.internal.imageprocessing.Matrix mat = node.getMatrix();

            // One-element array used as an out-parameter: getBounds may overwrite the initial 2,
            // and the value read back becomes horzVert.
            int[] alignment = new int[]{ 2 };
            com.aspose.slides.internal.imaging.ImageAttributes glyph = null;
            if (node.getColorKey() != null) {
                glyph = new com.aspose.slides.internal.imaging.ImageAttributes();
                // The colour key takes its low and high colours from the node's key range.
                glyph.setColorKey(node.getColorKey().getLow().getColor().getValue(), node.getColorKey().getHigh().getColor().getValue());
            }

            com.aspose.slides.internal.imaging3.RectangleF mRect = image.getBounds(alignment).copy();
            int horzVert = alignment[0];
            com.aspose.slides.internal.imaging3.RectangleF ptClipRect = node.getBounds().copy();
            // Three points (upper-left, upper-right, lower-left) define the destination
            // parallelogram. Example: bounds x=10, y=20, w=100, h=50 give (10,20), (110,20) and
            // (10,70).
            com.aspose.slides.internal.imaging3.PointF[] destPoints = new com.aspose.slides.internal.imaging3.PointF[] { ptClipRect.getLocation(), new com.aspose.slides.internal.imaging3.PointF(ptClipRect.getX() + ptClipRect.getWidth(), ptClipRect.getY()), new com.aspose.slides.internal.imaging3.PointF(ptClipRect.getX(), ptClipRect.getY() + ptClipRect.getHeight()) };

            // A null or identity matrix leaves the source rectangle as the image's own bounds;
            // otherwise the rectangle is replaced by its transformed copy.
            if (!com.aspose.slides.internal.imageprocessing.Matrix.isIdentityOrNull(mat))
                mat.transformPoint(mRect.copy()).copyTo(mRect);

            StateHelper.renderGlyphs(image, destPoints, mRect.copy(), horzVert, glyph, graphics);

        }
        finally {
            if (image != null) image.dispose();
        }
    }

    /**
     * Order matters: the transform is applied first, then the clip is set, so the clip is built
     * under the node's transform.
     */
    private void pushState(VisualNode node)
    {
        // The current transform is cloned before pushing, so later changes to graphics do not
        // alter the saved copy.
        if (NodeChecks.hasTransform(node)) {
            savedValues.push(graphics.getTransform().clone());

            com.aspose.slides.internal.drawing2d.Matrix mat = com.aspose.slides.internal.compression.MatrixConverter.convertMatrix(node.getRenderTransform());
            try {
                StateHelper.applyFloatAt(graphics, mat, 0);
            }
            finally {
                if (mat != null)
                    ((com.aspose.slides.ms.System.IDisposable)mat).dispose();
            }
        }

        if (NodeChecks.hasClip(node)) {
            // A deep copy of the current clip is saved, and the node's clip geometry is then set
            // with combine mode 1.
            savedTransforms.push(graphics.getClip().deepClone());

            GeometryBuilder info = new GeometryBuilder();
            info.build(node.getClip());
            graphics.setClip(info.getPath(), 1);
        }

        // The save token is taken after the node's transform and clip have been applied.
        savedFlags.push(graphics.save());
    }

    /**
     * Undoes pushState in reverse order. The stacks stay aligned only if hasClip and hasTransform
     * give the same answers for the node here as they did at push time.
     */
    private void popState(VisualNode node)
    {
        if (NodeChecks.hasClip(node)) {
            graphics.setClip(savedTransforms.pop());
        }

        if (NodeChecks.hasTransform(node)) {
            graphics.setTransform(savedValues.pop());
        }

        // Always pops a token, matching the unconditional push in pushState.
        graphics.restore(savedFlags.pop());
    }
}
