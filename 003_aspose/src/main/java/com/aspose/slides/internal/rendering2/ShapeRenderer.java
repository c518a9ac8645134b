/*
 * Rasterizes a fill style into a small bitmap and returns it as a TransformedImage placed back
 * into the target space. render clips the fill's path to a region and picks a bitmap size no
 * larger than the region's on-target area. It then builds a scale matrix that maps the region into
 * that bitmap and fills the whole bitmap with the scaled fill. Next it paints an opaque mask of
 * the scaled region and multiplies the fill by the mask's alpha. Finally it attaches the inverse
 * scale combined with the target matrix. The matrix field, built once in the constructor, drives
 * sizing, flattening tolerance and the final placement.
 */
package com.aspose.slides.internal.rendering2;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.TransformedImage;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.FillStyle;
import com.aspose.slides.internal.geometry.PointMath;
import com.aspose.slides.internal.conversion.ShapeConverter;
import com.aspose.slides.internal.transforms.ShapeTransforms;
import com.aspose.slides.internal.pathops.PathDecomposer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.util.List;

public class ShapeRenderer {
    private final FillStyle source;
    private final Matrix matrix;
    private final ShapeConverter converter;
    private final RenderingHints hints;

    ShapeRenderer(FillStyle source, ShapeConverter converter, AffineTransform matrix, RenderingHints hints) {
        this.source = source;
        this.converter = converter;
        // The caller's transform is wrapped in a new AffineTransform before the fill's own
        // transform is concatenated onto the result.
        this.matrix = Matrix.fromAffineTransform(new AffineTransform(matrix));
        this.matrix.concatenate(this.source.getTransform());
        this.hints = hints;
    }

    public TransformedImage render() {
        PathData path = source.getPath();
        PointF offset = source.getOffset();
        Shape region = clipToBounds(path);
        Rectangle2D regionBox = region.getBounds2D();
        IntSize size = computeSize(regionBox, getTransformedBounds(region), matrix);
        Matrix scale = createScaleTransform(regionBox, size);

        PathData scaledPath = PathUtils.transformPath(path, scale);
        PointF scaledOffset = PointMath.transformPoint(offset, scale);
        Shape scaledRegion = ShapeTransforms.transformShape(scale , region);

        // The fill is cloned and given an identity transform plus the scaled offset, because the
        // scale matrix already carries the geometry into bitmap space.
        FillStyle scaledSource = (FillStyle)source.deepClone();
        scaledSource.setTransform(new Matrix());
        scaledSource.setOffset(scaledOffset);
        Bitmap bitmap = fillWithPaint(size, scaledSource, scaledPath, hints);
        Bitmap alphaMask = drawShapeMask(size, scaledRegion, hints);
        // The mask is applied after filling, so the fill can paint the whole rectangle and still
        // end up only inside the region.
        applyMask(bitmap, alphaMask);
        return wrapResult(bitmap, scale, matrix);
    }

    private Shape clipToBounds(PathData path) {
        Shape region = buildClipShape();
        // For fill types other than 4, the clip shape is intersected with the path's bounding box.
        // Type 4 keeps the clip shape unchanged.
        if (source.getFillType() != 4) {
            Rectangle2D pathBounds = path.getShape().getBounds2D();
            Area clipArea = new Area(region);
            clipArea.intersect(new Area(pathBounds));
            return clipArea;
        }
        return region;
    }

    private Rectangle2D getTransformedBounds(Shape geometry) {
        return ShapeTransforms.transformShape(matrix, geometry).getBounds2D();
    }

    private void applyMask(Bitmap result, Bitmap mask) {
        Graphics g = Graphics.fromImage(result);
        try {
            // DstIn keeps each fill pixel scaled by the mask pixel's alpha, so anything outside
            // the mask shape becomes transparent.
            g.getGraphics().setComposite(AlphaComposite.DstIn);
            g.getGraphics().drawImage(mask.getBufferedImage(), 0, 0, null);
        }
        finally {
            g.dispose();
        }
    }

    private IntSize computeSize(Rectangle2D region, Rectangle2D clipBounds, Matrix matrix) {
        // Starts from a 256 box fitted to the region's aspect. For example, a 200x100 region gives
        // 256x128, an area of 32768. If the target area is only 8192, the ratio is 4, so both
        // sides are divided by 2 and the result is 128x64. The bitmap is never larger than the
        // region drawn on the target.
        double width = 256.0;
        double height = 256.0;
        double regionAspect = region.getWidth() / region.getHeight();
        if (regionAspect > 1.0)
            height /= regionAspect;
        else
            width *= regionAspect;
        double targetArea = width * height;
        double boundArea = 0.0;
        // With shear the transformed bounding box overstates the area, so the area is the product
        // of the two transformed edge lengths from the bottom-left corner.
        if (matrix.getAffineTransform().getShearX() != 0.0 ||  matrix.getAffineTransform().getShearY() != 0.0) {
            PointF p1 = new PointF((float)region.getMinX(), (float)region.getMaxY());
            PointF p2 = new PointF((float)region.getMaxX(), (float)region.getMaxY());
            PointF p3 = new PointF((float)region.getMinX(), (float)region.getMinY());
            p1 = PointMath.transformPoint(p1, matrix);
            p2 = PointMath.transformPoint(p2, matrix);
            p3 = PointMath.transformPoint(p3, matrix);
            boundArea = PointMath.distance(p1, p2) * PointMath.distance(p1, p3);
        } else {
            boundArea = clipBounds.getWidth() * clipBounds.getHeight();
        }
        if (targetArea > boundArea) {
            double ratio = targetArea / boundArea;
            width /= Math.sqrt(ratio);
            height /= Math.sqrt(ratio);
        }
        // The minimum of 1 keeps the bitmap valid when a side rounds to zero.
        int intRegionWidth = Math.max(1, (int)Math.round(width));
        int intRegionHeight = Math.max(1, (int)Math.round(height));
        return new IntSize(intRegionWidth, intRegionHeight);
    }

    private Matrix createScaleTransform(Rectangle2D rect, IntSize size) {
        // Uniform scale that makes the region's longer side span the bitmap's longer side; for
        // example, a 200x100 region and a 256x128 bitmap give 1.28. The translation is the negated
        // region origin.
        final double scale = Math.max(size.getWidth() , size.getHeight()) / Math.max(rect.getWidth(), rect.getHeight());
        final double dx = -rect.getX();
        final double dy = -rect.getY();
        Matrix matrix = new Matrix();
        matrix.scale((float)scale, (float)scale);
        matrix.translate((float)dx, (float)dy);
        return matrix;
    }

    private Bitmap fillWithPaint(IntSize size, FillStyle source, PathData scaledPath, RenderingHints hints) {
        // A single ShapePaint covers the whole bitmap, using the identity transform and the scaled
        // path.
        Bitmap bitmap = new Bitmap(size.getWidth(), size.getHeight(), 2498570);
        Graphics g = Graphics.fromImage(bitmap);
        g.getGraphics().setPaint(new ShapePaint(source, scaledPath));
        g.getGraphics().fill(new Rectangle(0, 0, size.getWidth(), size.getHeight()));
        return bitmap;
    }

    private Bitmap drawShapeMask(IntSize size, Shape shape, RenderingHints hints) {
        Bitmap mask = new Bitmap(size.getWidth(), size.getHeight(), 2498570);
        Graphics g = Graphics.fromImage(mask);
        g.getGraphics().setRenderingHints(hints);
        g.getGraphics().setPaint(new Color(0, 0, 0, 255));
        // The converter is applied to the region before it is filled. Only this mask pass uses the
        // caller's hints.
        shape = converter.convert(null, shape);
        g.getGraphics().fill(shape);
        return mask;
    }

    private TransformedImage wrapResult(Bitmap bitmap, Matrix scale, Matrix matrix) {
        // The scale matrix is cloned so that inverting it does not change the caller's copy. The
        // inverse, combined with the target matrix, maps bitmap pixels back through region space
        // into the target.
        scale = scale.clone();
        scale.invert();
        scale.multiply(matrix, 1);
        TransformedImage result = new TransformedImage(bitmap, source.getFillType());
        result.setTransform(scale);
        return result;
    }

    private float computeFlatness() {
        // The flattening tolerance is 0.25 divided by the larger scale factor. A scale of 4 gives
        // 0.0625, which keeps flattening error near a quarter unit after transformation. A
        // non-positive scale falls back to 1.
        float ctm = (float)Math.max(matrix.getAffineTransform().getScaleX(), matrix.getAffineTransform().getScaleY());
        if (ctm <= 0)
            ctm = 1;
        return 0.25f / ctm;
    }

    private Shape buildClipShape() {
        // complex shapes are merged from their decomposed parts
        PathData path = source.getPath();
        PointF offset = source.getOffset().copy();
        boolean isSelfIntersecting = isComplexShape(path, offset);
        PathData clipPath = PathUtils.flatten(path, null, computeFlatness());

        if (isSelfIntersecting) {
            List<Shape> shapes = PathDecomposer.decompose(clipPath, offset);
            Area clipShape = new Area();
            for (Shape part : shapes)
                clipShape.add(new Area(part));
            return clipShape;
        }
        return clipPath;
    }

    private boolean isComplexShape(PathData path, PointF offset) {
        // The shape counts as complex if the offset point lies outside the path, or if XOR-ing the
        // path area with its subpaths leaves a non-degenerate remainder. In other words, the
        // subpaths do not reproduce the path.
        if (!path.isVisible(offset.getX(), offset.getY()))
            return true;
        Area fillArea = new Area(path.getShape());
        for (Shape part : PathDecomposer.findSubpaths(path, offset)) {
            fillArea.exclusiveOr(new Area(part));
        }
        if (!isDegenerate(fillArea))
            return true;
        return false;
    }

    private boolean isDegenerate(Area fillArea) {
        double eps = 0.00001;
        Rectangle2D box = fillArea.getBounds2D();
        // The area is degenerate if it is empty or its bounding box is thinner than 1e-5 in either
        // direction.
        return fillArea.isEmpty() || box.getWidth() < eps || box.getHeight() < eps;
    }

    private static class ShapePaint implements java.awt.Paint {
        private FillStyle source;
        private PathData region;

        ShapePaint(FillStyle source, PathData region) {
            this.source = source;
            this.region = region;
        }

        /**
         * Device bounds, user bounds and the graphics transform are ignored. Each context uses an
         * identity matrix and the stored scaled path.
         */
        public PaintContext createContext(ColorModel colorModel, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
            return new FillPaintContext(source, new Matrix(), region);
        }

        public int getTransparency() {
            return java.awt.Transparency.TRANSLUCENT;
        }
    }
}
