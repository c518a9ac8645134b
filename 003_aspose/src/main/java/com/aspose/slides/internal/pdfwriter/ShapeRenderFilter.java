/*
 * Rasterizes parts of a path-node tree into bitmaps and puts them back as image fills or image
 * elements, using the base NodeRenderer traversal with a stop point. Each visit override returns
 * early once done is set. visitShapeElement sets done after drawing stopElement, and visitTextPath
 * sets it on reaching stopTextPath, so a render call draws only up to that node. renderElement
 * picks one of two text-path routines from the fill brush type, and each replaces the text path's
 * font face with an ImageBrush built from a rendered bitmap. drawImage renders up to a given
 * element at five times scale, crops the element's area and returns a new ShapeElement holding the
 * encoded image.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.path2.ShapeSegment;
import com.aspose.slides.internal.imaging3.ShapeTransform;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Every visit override delegates to the base method unless done blocks it; only visitTextPath,
 * visitTextPathEnd and visitShapeElement read or change other state around the delegation.
 */
public class ShapeRenderFilter extends com.aspose.slides.internal.render4.NodeRenderer
{
    // element after which rendering stops
    private com.aspose.slides.internal.path2.ShapeElement stopElement;
    // text path at which rendering stops
    private com.aspose.slides.internal.path2.TextPath stopTextPath;
    // set once a stop node has been reached; further visits are skipped
    private boolean done;
    /**
     * Loader used only in renderTransformedShape, where its tryLoad result chooses whether the
     * brush image is wrapped as an AlphaBitmap or a plain Bitmap.
     */
    private final BitmapLoader owner;
    /**
     * Set on each visited text path and cleared at each text-path end, so the end visit of the
     * text path that set done is still delivered to the base renderer.
     */
    public boolean markerSeen;

    /**
     * Stop nodes start null and done starts false, so until a routine sets a stop node no visit is
     * skipped.
     */
    public ShapeRenderFilter(BitmapLoader owner)
    {
        this.owner = owner;
    }

    @Override
    public void visitRenderItem(com.aspose.slides.internal.path2.RenderItem renderItem)
    {
        // The same guard opens every other override: once a stop node is reached, this item is
        // skipped and the base method, which may descend further, is not called.
        if (this.done)
            return;
        super.visitRenderItem(renderItem);
    }

    @Override
    public void visitShapeInfo(com.aspose.slides.internal.path2.ShapeInfo shapeInfo)
    {
        if (this.done)
            return;
        super.visitShapeInfo(shapeInfo);
    }

    @Override
    public void visitShapeInfoEnd(com.aspose.slides.internal.path2.ShapeInfo shapeInfo)
    {
        if (this.done)
            return;
        super.visitShapeInfoEnd(shapeInfo);
    }

    @Override
    public void visitNodeMarker(com.aspose.slides.internal.path2.NodeMarker nodeMarker)
    {
        if (this.done)
            return;
        super.visitNodeMarker(nodeMarker);
    }

    @Override
    public void visitLayoutSpan(com.aspose.slides.internal.path2.LayoutSpan layoutSpan)
    {
        if (this.done)
            return;
        super.visitLayoutSpan(layoutSpan);
    }

    @Override
    public void visitShapeSegment(ShapeSegment shapeSegment)
    {
        if (this.done)
            return;
        super.visitShapeSegment(shapeSegment);
    }

    @Override
    public void visitPathBlock(com.aspose.slides.internal.path2.PathBlock pathBlock)
    {
        if (this.done)
            return;
        super.visitPathBlock(pathBlock);
    }

    @Override
    public void visitPathCommand(com.aspose.slides.internal.path2.PathCommand pathCommand)
    {
        if (this.done)
            return;
        super.visitPathCommand(pathCommand);
    }

    @Override
    public void visitShapeGeometry(com.aspose.slides.internal.path2.ShapeGeometry shapeGeometry)
    {
        if (this.done)
            return;
        super.visitShapeGeometry(shapeGeometry);
    }

    @Override
    public void visitShapeGeometryEnd(com.aspose.slides.internal.path2.ShapeGeometry shapeGeometry)
    {
        if (this.done)
            return;
        super.visitShapeGeometryEnd(shapeGeometry);
    }

    @Override
    public void visitTextPathEnd(com.aspose.slides.internal.path2.TextPath textPath)
    {
        // After done is set, an end visit passes only while markerSeen is true. visitTextPath sets
        // both together for the stop text path, so its matching end still reaches the base
        // renderer; once markerSeen is cleared here, later end visits are skipped.
        if (this.done && !this.markerSeen)
            return;
        this.markerSeen = false;
        super.visitTextPathEnd(textPath);
    }

    @Override
    public void visitGraphicsPath(com.aspose.slides.internal.path2.GraphicsPath graphicsPath)
    {
        if (this.done)
            return;
        super.visitGraphicsPath(graphicsPath);
    }

    @Override
    public void visitGraphicsPathEnd(com.aspose.slides.internal.path2.GraphicsPath graphicsPath)
    {
        if (this.done)
            return;
        super.visitGraphicsPathEnd(graphicsPath);
    }

    @Override
    public void visitTextPath(com.aspose.slides.internal.path2.TextPath textPath)
    {
        if (this.done)
            return;
        // The stop is set before delegating, so the stop text path itself still reaches the base
        // method, while visits after it, other than its end, are skipped.
        if (textPath == this.stopTextPath)
            this.done = true;
        this.markerSeen = true;
        super.visitTextPath(textPath);
    }

    @Override
    public void visitPointPath(com.aspose.slides.internal.path2.PointPath pointPath)
    {
        if (this.done)
            return;
        super.visitPointPath(pointPath);
    }

    @Override
    public void visitCurveShape(com.aspose.slides.internal.path2.CurveShape curveShape)
    {
        if (this.done)
            return;
        super.visitCurveShape(curveShape);
    }

    @Override
    public void visitShapeElement(com.aspose.slides.internal.path2.ShapeElement shapeElement)
    {
        if (this.done)
            return;
        super.visitShapeElement(shapeElement);
        // The check comes after delegating, so stopElement itself is drawn and only what follows
        // it is skipped.
        if (shapeElement == this.stopElement)
            this.done = true;
    }

    /**
     * Returns without change for a null element, a missing font face, or a brush that applyMask
     * refuses. Brush type 0 goes to renderBoundedShape and type 2 to renderTransformedShape, and
     * both replace the element's font face with a new ImageBrush.
     */
    public final void renderElement(com.aspose.slides.internal.path2.TextPath element)
    {
        if (element == null)
            return;
        if (element.getFontFace() == null)
            return;
        if (!applyMask(element.getFontFace()))
            return;
        if (element.getFontFace().getBrushType() == 0)
            renderBoundedShape(element);
        else if (element.getFontFace().getBrushType() == 2)
            renderTransformedShape(element);
    }

    /**
     * Decides whether a brush is rasterized. Type 0 solid brushes qualify only when their alpha is
     * below 255. Type 2 image brushes qualify only when their image decodes to a supported pixel
     * format with valid bitmap data. All other types are refused. For example, alpha 128 returns
     * true and alpha 255 returns false.
     */
    private static boolean applyMask(com.aspose.slides.internal.geometry3.Brush source)
    {
        switch (source.getBrushType())
        {
            case 0:
                // Masking with 0xFF keeps the comparison in the 0..255 range even if the alpha
                // comes back as a signed byte.
                if ((((com.aspose.slides.internal.geometry3.SolidBrush)source).getColor().getA() & 0xFF) == 255)
                    return false;
                break;

            case 2:
                // The temporary bitmap exists only for the two checks; the finally block disposes
                // it whichever return is taken.
                com.aspose.slides.internal.compression.Bitmap bitmap =
                        new com.aspose.slides.internal.compression.Bitmap(((com.aspose.slides.internal.geometry3.ImageBrush)source).getImageData());
                try
                {
                    if (!com.aspose.slides.internal.imaging3.ImageUtils.isSupported(bitmap.getNativeImage().getPixelFormat()))
                        return false;
                    return com.aspose.slides.internal.compression.Bitmap.readBitmapData(bitmap.getNativeImage(), false, false).isValid();
                }
                finally
                {
                    if (bitmap != null)
                        bitmap.dispose();
                }

            default:
                return false;
        }

        return true;
    }

    /**
     * Handles image brushes. It renders the tree up to the text path into a bitmap the size of the
     * chain's last geometry node, then redraws that bitmap through the inverted brush and
     * text-style matrices into a raster sized to the text path's extent. It fills the outline with
     * the brush on top, then encodes the raster as a new ImageBrush whose transform is scaled down
     * by the factor the raster was enlarged by.
     */
    private void renderTransformedShape(com.aspose.slides.internal.path2.TextPath textPath)
    {
        com.aspose.slides.internal.geometry3.ImageBrush context =
                (com.aspose.slides.internal.geometry3.ImageBrush)textPath.getFontFace();
        // A one-element array lets tryLoad hand back a bitmap as an out parameter.
        com.aspose.slides.internal.imaging3.Bitmap[] bitmapRef = {null};
        // The returned flag picks AlphaBitmap over a plain Bitmap, which decides both the checks
        // below and the pixel format used when the raster is saved.
        boolean result = this.owner.tryLoad(context.getImageData(), bitmapRef);
        com.aspose.slides.internal.imaging3.Bitmap bitmap = bitmapRef[0];
        com.aspose.slides.internal.compression.Bitmap alpha = result
                ? new com.aspose.slides.internal.compression.AlphaBitmap(context)
                : new com.aspose.slides.internal.compression.Bitmap(context);
        try
        {
            // An unsupported pixel format or invalid bitmap data leaves the text path untouched;
            // the outer finally still disposes alpha on these early returns.
            if (!com.aspose.slides.internal.imaging3.ImageUtils.isSupported(alpha.getNativeImage().getPixelFormat()))
                return;
            if (!com.aspose.slides.internal.compression.Bitmap.readBitmapData(alpha.getNativeImage(), false, false).isValid())
                return;
            // Makes the render call below stop at this text path.
            this.stopTextPath = textPath;
            com.aspose.slides.internal.path2.ChainNode node;
            // Walks the chain to its last node, which is cast to ShapeGeometry; it gives the
            // bitmap size and is the root handed to render.
            for (node = textPath; node.getNext() != null; node = node.getNext())
                ;

            com.aspose.slides.internal.path2.ShapeGeometry shape =
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(node, com.aspose.slides.internal.path2.ShapeGeometry.class);
            com.aspose.slides.internal.imaging3.Bitmap bitmapBuffer =
                    new com.aspose.slides.internal.imaging3.Bitmap(shape.getWidth(), shape.getHeight());
            try
            {
                com.aspose.slides.internal.imaging3.Canvas canvas =
                        com.aspose.slides.internal.imaging3.Canvas.fromImage(bitmapBuffer);
                try
                {
                    render(shape, canvas);
                    // The stop flag is cleared again, so later renders of this filter draw.
                    this.done = false;
                    // The canvas state is reset after the render, and interpolation 3 and stroke
                    // width 1 match the settings used on the second canvas.
                    canvas.resetState();
                    canvas.setInterpolation(3);
                    canvas.setStrokeWidth(1f);
                    // The brush transform and the text-style transform are both inverted. The
                    // inverted brush matrix maps the outline and the texture brush, and both
                    // matrices are concatenated onto the raster canvas.
                    com.aspose.slides.internal.geometry3.ShapeSource data = context.getTransform();
                    com.aspose.slides.internal.drawing2d.Matrix baseMatrix =
                            com.aspose.slides.internal.compression.MatrixConverter.toMatrix(textPath.getTextStyle());
                    com.aspose.slides.internal.drawing2d.Matrix matrix =
                            com.aspose.slides.internal.compression.MatrixConverter.toMatrix(data);
                    baseMatrix.invert();
                    matrix.invert();
                    // The 0.75 scale goes onto the outline and the texture brush, and the bounding
                    // box below multiplies by 4/3 to undo it; a coordinate of 120 becomes 90 and
                    // then 120 again.
                    float scale = 0.75f;
                    com.aspose.slides.internal.render4.Layer path1 = new com.aspose.slides.internal.render4.Layer();
                    // Layer captures the text path's outline as PathData, which is then mapped by
                    // the inverted brush matrix and the 0.75 scale.
                    path1.drawScope(textPath);
                    com.aspose.slides.internal.drawing2d.PathData pathData = path1.surface();
                    pathData.transform(matrix);
                    pathData.transform(new com.aspose.slides.internal.drawing2d.Matrix(scale, 0f, 0f, scale, 0f, 0f));
                    ShapeTransform textureBrush =
                            (ShapeTransform)com.aspose.slides.internal.compression.BrushConverter.convertBrush(textPath.getFontFace());
                    textureBrush.setMatrix(matrix);
                    textureBrush.scale(scale, scale);
                    // The box starts at zero, so an outline with no points gives a zero extent.
                    float minX = 0f;
                    float minY = 0f;
                    float maxX = 0f;
                    float maxY = 0f;
                    if (pathData.getPointCount() > 0)
                    {
                        minX = pathData.getPathPoints()[0].getX();
                        minY = pathData.getPathPoints()[0].getY();
                        maxX = minX;
                        maxY = minY;
                    }
                    // Plain min/max scan; the first point seeds the box, so negative coordinates
                    // are handled.
                    for (int i = 0; i < pathData.getPointCount(); i++)
                    {
                        com.aspose.slides.internal.imaging3.PointF location = pathData.getPathPoints()[i].copy();
                        if (minX > location.getX())
                        {
                            minX = location.getX();
                        }
                        if (minY > location.getY())
                        {
                            minY = location.getY();
                        }
                        if (maxX < location.getX())
                        {
                            maxX = location.getX();
                        }
                        if (maxY < location.getY())
                        {
                            maxY = location.getY();
                        }
                    }
                    float scaledMinX = minX * 4f / 3f;
                    float scaledMaxX = maxX * 4f / 3f;
                    float scaledMinY = minY * 4f / 3f;
                    float scaledMaxY = maxY * 4f / 3f;
                    // Elements 0 and 3 are the diagonal terms of each inverted matrix. Their
                    // product with 0.75, as an absolute value, matches the diagonal scale the
                    // raster canvas applies before enlargement; shear and rotation terms are
                    // ignored.
                    float scaleFactorX = IndexMath.abs(matrix.getElements()[0] * baseMatrix.getElements()[0] * 0.75f);
                    float scaleFactorY = IndexMath.abs(matrix.getElements()[3] * baseMatrix.getElements()[3] * 0.75f);
                    float rasterScaleX = 0f;
                    float rasterScaleY = 0f;
                    // A factor below 1 is offset by enlarging the raster by its reciprocal; a
                    // factor of 1 or more, or exactly 0, gives 1. For example, 0.25 gives 4, 0.5
                    // gives 2 and 1.6 gives 1, and the zero case avoids dividing by zero.
                    if (scaleFactorX != 0f)
                    {
                        if (scaleFactorX < 1f)
                        {
                            float inverseX = 1 / scaleFactorX;
                            rasterScaleX = inverseX;
                        }
                        else
                        {
                            rasterScaleX = 1f;
                        }
                    }
                    else
                    {
                        rasterScaleX = 1f;
                    }
                    if (scaleFactorY != 0f)
                    {
                        if (scaleFactorY < 1f)
                        {
                            float inverseY = 1 / scaleFactorY;
                            rasterScaleY = inverseY;
                        }
                        else
                        {
                            rasterScaleY = 1f;
                        }
                    }
                    else
                    {
                        rasterScaleY = 1f;
                    }
                    // Example: a box from 0 to 75 after the 0.75 scale spans 0 to 100 once
                    // multiplied by 4/3, and with rasterScaleX 2 the raster is 200 wide.
                    int rasterWidth = com.aspose.slides.internal.conversion.ValueConverter.toInt32((
                            scaledMaxX - scaledMinX) * rasterScaleX, 13);
                    int rasterHeight = com.aspose.slides.internal.conversion.ValueConverter.toInt32((
                            scaledMaxY - scaledMinY) * rasterScaleY * 1f, 13);
                    com.aspose.slides.internal.compression.Bitmap rasterizer =
                            new com.aspose.slides.internal.compression.Bitmap(rasterWidth, rasterHeight);
                    try
                    {
                        com.aspose.slides.internal.imaging3.Canvas canvas2 =
                                com.aspose.slides.internal.imaging3.Canvas.fromImage(rasterizer.getNativeImage());
                        try
                        {
                            canvas2.setInterpolation(3);
                            canvas2.setStrokeWidth(1f);
                            // Order of concatenation: inverted brush matrix, then inverted text
                            // style, then 0.75, then the raster enlargement, so the geometry
                            // bitmap lands at the enlarged resolution.
                            canvas2.concatenate(matrix);
                            canvas2.concatenate(baseMatrix);
                            canvas2.applyScale(0.75f, 0.75f, 1);
                            canvas2.applyScale(rasterScaleX, rasterScaleY, 1);
                            canvas2.drawBitmap(bitmapBuffer, 0, 0);
                            // Reset before the outline is drawn, so the path does not get the
                            // concatenated matrices. pathData and the texture brush already carry
                            // the inverted brush matrix and 0.75, and now get only the raster
                            // enlargement.
                            canvas2.resetState();
                            pathData.transform(new com.aspose.slides.internal.drawing2d.Matrix(rasterScaleX, 0f, 0f, rasterScaleY, 0f, 0f));
                            textureBrush.scaleAt(rasterScaleX, rasterScaleY, 1);
                            canvas2.drawPath(textureBrush, pathData);
                            com.aspose.slides.internal.io.MemoryStream streamConverter =
                                    new com.aspose.slides.internal.io.MemoryStream();
                            try
                            {
                                // Saved in alpha's pixel format, so the tryLoad outcome decides
                                // the stored format.
                                rasterizer.save(streamConverter, alpha.getPixelFormat());
                                com.aspose.slides.internal.geometry3.ImageBrush partContext2 =
                                        new com.aspose.slides.internal.geometry3.ImageBrush(com.aspose.slides.internal.util.BinaryUtils.streamToBytes(streamConverter));
                                partContext2.setIdentity(context.getIdentity());
                                // The transform taken from context is given scale 1/rasterScale
                                // (0.5 for a raster enlarged 2 times), offsetting the enlargement,
                                // and is then set on the new brush along with context's identity
                                // and matrix.
                                context.getTransform().setScale(1f / rasterScaleX, 1f / rasterScaleY, 0);
                                partContext2.setTransform(context.getTransform());
                                partContext2.setMatrix(context.getMatrix());
                                // Replacing the font face is the routine's only change to the text
                                // path; the finally blocks then dispose the stream, canvases and
                                // bitmaps in reverse order of creation.
                                textPath.setFontFace(partContext2);
                            }
                            finally
                            {
                                if (streamConverter != null)
                                    streamConverter.dispose();
                            }
                        }
                        finally
                        {
                            if (canvas2 != null)
                                canvas2.dispose();
                        }
                    }
                    finally
                    {
                        if (rasterizer != null)
                            rasterizer.dispose();
                    }
                }
                finally
                {
                    if (canvas != null)
                        canvas.dispose();
                }
            }
            finally
            {
                if (bitmapBuffer != null)
                    bitmapBuffer.dispose();
            }
        }
        finally
        {
            if (alpha != null)
                alpha.dispose();
        }
    }

    /**
     * Handles translucent solid brushes. It draws the tree up to the text path, then the text path
     * itself, into a bitmap the size of the last geometry node. It copies the area around the text
     * path into a smaller bitmap of about 95 percent of its 4/3-scaled extent, and sets that
     * image, with a compensating transform, as the text path's new ImageBrush.
     */
    private void renderBoundedShape(com.aspose.slides.internal.path2.TextPath textPath)
    {
        com.aspose.slides.internal.imaging3.RectangleF bounds =
                new com.aspose.slides.internal.path2.BoundsCalculator().calculateFor(textPath).getBounds();
        // A text path with zero width or height keeps its solid brush.
        if (bounds.getSize().getWidth() == 0 || bounds.getSize().getHeight() == 0)
            return;
        com.aspose.slides.internal.path2.ChainNode node;
        for (node = textPath; node.getNext() != null; node = node.getNext())
            ;

        com.aspose.slides.internal.path2.ShapeGeometry source = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                node, com.aspose.slides.internal.path2.ShapeGeometry.class);
        com.aspose.slides.internal.imaging3.Bitmap bitmapBuffer =
                new com.aspose.slides.internal.imaging3.Bitmap(source.getWidth(), source.getHeight());
        try
        {
            com.aspose.slides.internal.imaging3.Canvas canvas = com.aspose.slides.internal.imaging3.Canvas.fromImage(bitmapBuffer);
            try
            {
                canvas.setSmoothingMode(7);
                canvas.setCompositingMode(2);
                canvas.setTextRenderingHint(3);
                canvas.setClip(com.aspose.slides.internal.imaging3.LayoutMode.getDefaultMode(), new com.aspose.slides.internal.imaging3.Rectangle2(com.aspose.slides.internal.imaging3.Defaults.DEFAULT.getDefaultBounds(), bitmapBuffer.getSize()));
                // Two passes share the canvas. The first render stops at this text path. The
                // second clears done and the stop, then renders from the text path itself onto the
                // same canvas.
                this.stopTextPath = textPath;
                render(source, canvas);
                this.done = false;
                this.stopTextPath = null;
                render(textPath, canvas);
                float upScale = (4f / 3f);
                float downScale = 0.75f;
                com.aspose.slides.internal.render4.Layer path = new com.aspose.slides.internal.render4.Layer();
                float minX = 0f;
                float minY = 0f;
                float maxX = 0f;
                float maxY = 0f;
                // The outline's point extent, not bounds, sizes the output image; an empty outline
                // leaves the extent at zero.
                path.drawScope(textPath);
                com.aspose.slides.internal.drawing2d.PathData pathData = path.surface();
                if (pathData.getPointCount() > 0)
                {
                    minX = pathData.getPathPoints()[0].getX();
                    minY = pathData.getPathPoints()[0].getY();
                    maxX = minX;
                    maxY = minY;
                    for (int i = 0; i < pathData.getPointCount(); i++)
                    {
                        com.aspose.slides.internal.imaging3.PointF location = pathData.getPathPoints()[i].copy();
                        if (minX > location.getX())
                        {
                            minX = location.getX();
                        }
                        if (minY > location.getY())
                        {
                            minY = location.getY();
                        }
                        if (maxX < location.getX())
                        {
                            maxX = location.getX();
                        }
                        if (maxY < location.getY())
                        {
                            maxY = location.getY();
                        }
                    }
                }
                // A zero extent is widened to 1, so the image has at least one unit in that
                // direction and the excess ratios below never divide by zero.
                if (maxX - minX == 0f)
                    maxX += 1f;
                if (maxY - minY == 0)
                    maxY += 1;
                // The extent is packed into one point so the 4/3 scaling matrix can be applied
                // with transformPoints.
                com.aspose.slides.internal.imaging3.PointF[] pathPoints =
                        new com.aspose.slides.internal.imaging3.PointF[] {new com.aspose.slides.internal.imaging3.PointF(
                                (maxX - minX),
                                (maxY - minY))};
                com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();
                matrix.scale(upScale, upScale);
                matrix.transformPoints(pathPoints);
                // Shrinks to 95 percent of the rounded-up scaled extent unless that removes more
                // than 12 in either direction, in which case both sides keep full size. Example:
                // extent 75 scales to 100 and 95 is kept (5 removed); extent 300 scales to 400,
                // and 380 would remove 20, so the full 400 is used.
                float shrinkRatio = 0.95f;
                float maxShrink = 12f;
                double ceilWidth = IndexMath.ceil(pathPoints[0].getX());
                double ceilHeight = IndexMath.ceil(pathPoints[0].getY());
                int width = com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(
                        ceilWidth * shrinkRatio, (short)1), 14);
                int height = com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(
                        ceilHeight * shrinkRatio, (short)1), 14);
                if (ceilWidth - width > maxShrink || ceilHeight - height > maxShrink)
                {
                    width = com.aspose.slides.internal.conversion.ValueConverter.toInt32(ceilWidth, 14);
                    height = com.aspose.slides.internal.conversion.ValueConverter.toInt32(ceilHeight, 14);
                }
                // The offset centres the smaller image on the full one. The int subtraction is
                // halved in integer arithmetic, so 100 - 95 gives 2, not 2.5.
                float offsetX = (com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.ceil(pathPoints[0].getX()), 14) - width) / 2;
                float offsetY = (com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.ceil(pathPoints[0].getY()), 14) - height) / 2;
                // The fraction removed, for example (100 - 95) / 100 = 0.05; it later enlarges the
                // brush scale to compensate.
                float excessX = (pathPoints[0].getX() - width) / pathPoints[0].getX();
                float excessY = (pathPoints[0].getY() - height) / pathPoints[0].getY();
                com.aspose.slides.internal.imaging3.Bitmap rasterizer2 =
                        new com.aspose.slides.internal.imaging3.Bitmap(width, height);
                try
                {
                    com.aspose.slides.internal.imaging3.Canvas canvas2 =
                            com.aspose.slides.internal.imaging3.Canvas.fromImage(
                                    rasterizer2);
                    try
                    {
                        com.aspose.slides.internal.io.MemoryStream streamConverter =
                                new com.aspose.slides.internal.io.MemoryStream();
                        try
                        {
                            canvas2.setSmoothingMode(5);
                            canvas2.setCompositingMode(3);
                            // Shifts the canvas transform so the 4/3-scaled top-left of bounds,
                            // plus the centring offset, lands at the image origin; drawing
                            // bitmapBuffer at 0,0 then copies just the region around the text
                            // path.
                            com.aspose.slides.internal.drawing2d.Matrix canvasState = canvas2.getTransform();
                            com.aspose.slides.internal.imaging3.PointF[] point =
                                    new com.aspose.slides.internal.imaging3.PointF[] {bounds.getLocation()};
                            matrix.transformPoints(point);
                            canvasState.translate(-point[0].getX() - offsetX, -point[0].getY() - offsetY);
                            canvas2.setTransform(canvasState);
                            canvas2.drawBitmap(bitmapBuffer, 0, 0);
                            com.aspose.slides.internal.encoding.ImageWriter.write(rasterizer2, streamConverter, 100);
                            // The encoded bytes become a fresh ImageBrush, whose transform is then
                            // built from the inverse text style, the bounds origin and the
                            // compensating scale.
                            com.aspose.slides.internal.geometry3.ImageBrush partContext = new com.aspose.slides.internal.geometry3.ImageBrush(streamConverter.toArray());
                            // A null or identity text style adds nothing; otherwise its inverse is
                            // appended to the new brush's transform.
                            if (textPath.getTextStyle() != null && !textPath.getTextStyle().isIdentity())
                            {
                                com.aspose.slides.internal.drawing2d.Matrix matrix2 =
                                        com.aspose.slides.internal.compression.MatrixConverter.toMatrix(textPath.getTextStyle());
                                matrix2.invert();
                                partContext.getTransform().addTransform(com.aspose.slides.internal.compression.MatrixConverter.fromMatrix(matrix2));
                            }
                            // setFlags receives the x and y of bounds, the position the image was
                            // cropped from.
                            partContext.getTransform().setFlags(bounds.getX(), bounds.getY());
                            com.aspose.slides.internal.drawing2d.Matrix matrix3 =
                                    new com.aspose.slides.internal.drawing2d.Matrix();
                            // 0.75 undoes the 4/3 upscale, and the excess term stretches the
                            // reduced image back: with excess 0.05 the scale is 0.75 + 0.0375 =
                            // 0.7875.
                            matrix3.scale(downScale + downScale * excessX, downScale + downScale * excessY);
                            partContext.getTransform().addTransform(com.aspose.slides.internal.compression.MatrixConverter.fromMatrix(matrix3));
                            textPath.setFontFace(partContext);
                        }
                        finally
                        {
                            if (streamConverter != null)
                                streamConverter.dispose();
                        }
                    }
                    finally
                    {
                        if (canvas2 != null)
                            canvas2.dispose();
                    }
                }
                finally
                {
                    if (rasterizer2 != null)
                        rasterizer2.dispose();
                }
            }
            finally
            {
                if (canvas != null)
                    canvas.dispose();
            }
        }
        finally
        {
            if (bitmapBuffer != null)
                bitmapBuffer.dispose();
        }
    }

    /**
     * Renders the tree up to and including shapeElement into a bitmap five times the geometry's
     * scale size, then crops the element's area. The crop is rotated about its centre when the
     * following ShapeInfo carries a non-identity linear transform. The crop is encoded and
     * returned as a new ShapeElement. The input element comes back unchanged when the clipped area
     * is under half a unit wide or high.
     */
    public final com.aspose.slides.internal.path2.ShapeElement drawImage(com.aspose.slides.internal.path2.ShapeElement shapeElement)
    {
        // All bitmap sizes and the crop rectangle are multiplied by this zoom of 5.
        float zoom = 5f;
        this.stopElement = shapeElement;
        com.aspose.slides.internal.path2.ChainNode node;
        for (node = shapeElement; node.getNext() != null; node = node.getNext())
            ;

        com.aspose.slides.internal.path2.ShapeGeometry source = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                node, com.aspose.slides.internal.path2.ShapeGeometry.class);
        // A new default ShapeSource is used when the next node is not a ShapeInfo or carries no
        // source.
        com.aspose.slides.internal.geometry3.ShapeSource geometry = new com.aspose.slides.internal.geometry3.ShapeSource();
        com.aspose.slides.internal.path2.ShapeInfo translation =
                com.aspose.slides.internal.conversion.ValueConverter.castTo(shapeElement.getNext(), com.aspose.slides.internal.path2.ShapeInfo.class);
        if (translation != null && translation.getSource() != null)
            geometry = translation.getSource();
        // Takes only the four linear terms with zero translation, so the matrix holds rotation,
        // scale and shear but no offset.
        com.aspose.slides.internal.drawing2d.Matrix matrix =
                new com.aspose.slides.internal.drawing2d.Matrix(geometry.getM11(), geometry.getM12(), geometry.getM21(), geometry.getM22(), 0f, 0f);
        com.aspose.slides.internal.imaging3.RectangleF shape = shapeElement.getShape().getBounds();
        // With no linear transform, shape is refreshed through updateBounds from the element's own
        // shape, or from the geometry-transformed bounds when the geometry is not identity.
        // Otherwise shape keeps the element's own bounds and the transform is applied to pixels
        // later.
        if (matrix.isIdentity())
            (geometry.isIdentity() ? shapeElement.getShape() : geometry.transformBounds(shapeElement.getShape().getBounds())).updateBounds(shape);
        // Clips shape to a rectangle from the origin to the geometry's scale values converted to
        // ints.
        com.aspose.slides.internal.imaging3.RectangleF rectangleF2 = new com.aspose.slides.internal.imaging3.RectangleF(0f, 0f, com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(source.getScaleX()), 13), com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(source.getScaleY()), 13));
        shape.intersect(rectangleF2.copy());
        // Areas under half a unit in either direction are not rasterized.
        if (shape.getWidth() < 0.5f)
            return shapeElement;
        if (shape.getHeight() < 0.5f)
            return shapeElement;
        // Example: scale values of 200 by 100 give a 1000 by 500 bitmap.
        com.aspose.slides.internal.imaging3.Bitmap bitmapBuffer =
                new com.aspose.slides.internal.imaging3.Bitmap(com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(
                source.getScaleX() * zoom), 13), com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(
                source.getScaleY() * zoom), 13));
        try
        {
            com.aspose.slides.internal.imaging3.Canvas canvas = com.aspose.slides.internal.imaging3.Canvas.fromImage(
                    bitmapBuffer);
            try
            {
                canvas.setTextRenderingHint(3);
                canvas.setCompositingMode(2);
                canvas.setOption(com.aspose.slides.internal.imaging3.DrawingOptions.getInstance().getDefaultOption());
                // Maps geometry units onto the zoomed bitmap: with source width 400 and rectangle
                // width 200, x is scaled by 200 / 400 * 5 = 2.5.
                canvas.setTransform(new com.aspose.slides.internal.drawing2d.Matrix(rectangleF2.getWidth() / source.getWidth() * zoom, 0f, 0f, rectangleF2.getHeight() / source.getHeight() * zoom, 0f, 0f));
                // render stops once stopElement has been drawn, because visitShapeElement sets
                // done right after it.
                render(source, canvas);
                // Example: an area at x 10 with width 40 becomes x 50 and width 200 in bitmap
                // pixels.
                com.aspose.slides.internal.imaging3.RectangleF rectangleF3 = new com.aspose.slides.internal.imaging3.RectangleF(shape.getX() * zoom, shape.getY() * zoom, shape.getWidth() * zoom, shape.getHeight() * zoom);
                com.aspose.slides.internal.imaging3.Bitmap bitmap;
                // With a linear transform, the transform is applied about the crop's centre,
                // inverted, then shifted so the crop's corner sits at 0,0; bitmap2 is the zoomed
                // area rounded up.
                if (!matrix.isIdentity())
                {
                    com.aspose.slides.internal.imaging3.Bitmap bitmap2 =
                            new com.aspose.slides.internal.imaging3.Bitmap(com.aspose.slides.internal.conversion.ValueConverter.toInt32(
                                    Double.valueOf(IndexMath.ceil(rectangleF3.getWidth())), 14), com.aspose.slides.internal.conversion.ValueConverter.toInt32(
                            Double.valueOf(IndexMath.ceil(rectangleF3.getHeight())), 14));
                    com.aspose.slides.internal.imaging3.Canvas canvas2 =
                            com.aspose.slides.internal.imaging3.Canvas.fromImage(bitmap2);
                    try
                    {
                        canvas2.setCompositingMode(2);
                        canvas2.setPixelOffsetMode(4);
                        com.aspose.slides.internal.drawing2d.Matrix path = new com.aspose.slides.internal.drawing2d.Matrix();
                        float centerX = rectangleF3.getX() + (rectangleF3.getWidth() / 2f);
                        float centerY = rectangleF3.getY() + (rectangleF3.getHeight() / 2f);
                        path.translate(centerX, centerY, 0);
                        path.multiply(matrix, 0);
                        path.translate(-centerX, -centerY, 0);
                        path.invert();
                        path.translate(-rectangleF3.getX(), -rectangleF3.getY(), 1);
                        canvas2.setTransform(path);
                        canvas2.drawBitmapAt(bitmapBuffer, new com.aspose.slides.internal.imaging3.PointF(0f, 0f));
                        bitmap = bitmap2;
                    }
                    finally
                    {
                        if (canvas2 != null)
                            canvas2.dispose();
                    }
                }
                else
                {
                    // Without a linear transform, the area is copied out with transformTo in the
                    // source pixel format.
                    bitmap = bitmapBuffer.transformTo(rectangleF3.copy(), bitmapBuffer.getPixelFormat());
                }
                com.aspose.slides.internal.io.MemoryStream streamConverter = new com.aspose.slides.internal.io.MemoryStream();
                try
                {
                    // The cropped bitmap is disposed right after encoding; bitmapBuffer is
                    // disposed by the outer finally.
                    com.aspose.slides.internal.encoding.ImageWriter.write(bitmap, streamConverter, 100);
                    bitmap.dispose();
                    // The stream is rewound before its bytes are taken.
                    streamConverter.seek(0L, 0);
                    // The result keeps the input's source id, flags and tag, sized to the clipped
                    // area, with null as the fourth constructor argument.
                    com.aspose.slides.internal.path2.ShapeElement result = new com.aspose.slides.internal.path2.ShapeElement(shapeElement.getMetadata().getSourceId(), shape.getSize().toSize(), streamConverter.toArray(), null, shapeElement.getFlags());
                    result.setLayout(shapeElement.getTag());
                    return result;
                }
                finally
                {
                    if (streamConverter != null)
                        streamConverter.dispose();
                }
            }
            finally
            {
                if (canvas != null)
                    canvas.dispose();
            }
        }
        finally
        {
            if (bitmapBuffer != null)
                bitmapBuffer.dispose();
        }
    }
}
