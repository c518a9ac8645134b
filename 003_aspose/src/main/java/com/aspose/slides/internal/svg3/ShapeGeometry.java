/*
 * Renders a shape node's content into an offscreen bitmap and wraps that bitmap in a texture
 * brush. buildGeometry resolves the node's x, y, width and height against either the parent bounds
 * or the viewport. It builds a matrix that maps the node's view box, or the bounds, onto a tile of
 * the resolved size. It then draws the node through a new RenderContext bound to the bitmap's
 * Graphics. renderChildren draws the clip-node chain before the node itself. The Graphics and the
 * matrix are each disposed in finally blocks, and the Graphics is disposed before the bitmap
 * becomes the brush image.
 */
package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.rendering.RenderContext;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wrappers.MetafileWrapper;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.ms.System.IndexMath;

public class ShapeGeometry {
    /**
     * Returns null when the resolved width or height is below 0.001; otherwise returns a
     * TextureBrush. Render mode 1 resolves lengths against parentBounds, and any other mode
     * resolves them against viewport.
     */
    public static Brush buildGeometry(com.aspose.slides.internal.svgelements.ShapeNode shapeNode, RenderContext renderContext, XmlElement context, RectangleF parentBounds, RectangleF viewport, float scale){
        // The node takes the caller's current transform before any lengths are resolved.
        shapeNode.setTransform(renderContext.getTransform());
        boolean useTransformedBounds = shapeNode.getRenderMode() == 1;
        RectangleF animationTransformedBounds = (useTransformedBounds ? parentBounds : viewport).copy();
        LengthParser lengthParser = renderContext.getLengthResolver();
        // Lengths are resolved in the unit mode of the node and the previous mode is restored afterwards
        int unitMode = lengthParser.fractionMode;
        // fractionMode is 1 for render mode 1 and 0 otherwise, only while the four lengths below
        // are resolved.
        lengthParser.fractionMode = useTransformedBounds ? 1 : 0;

        // Despite their names, width and height hold the resolved x and y; they are used only at
        // the end as the brush translation. width2 and height2 are the tile size.
        float width = lengthParser.resolve(shapeNode.getX(), "x", shapeNode, animationTransformedBounds.getSize());
        float height = lengthParser.resolve(shapeNode.getY(), "y", shapeNode, animationTransformedBounds.getSize());
        float width2 = lengthParser.resolve(shapeNode.getWidth(), "width", shapeNode, animationTransformedBounds.getSize());
        float height2 = lengthParser.resolve(shapeNode.getHeight(), "height", shapeNode, animationTransformedBounds.getSize());

        lengthParser.fractionMode = unitMode;

        // When either size is near zero no brush is built, since the tile would have no area.
        if (IndexMath.abs(width2) < 0.001 || IndexMath.abs(height2) < 0.001){
            return null;
        }

        ViewBox paintServer = shapeNode.getPaintServer();
        boolean visible = paintServer != null;
        // With a view box, its rectangle is the source area that gets mapped onto the tile;
        // without one, the viewport is used.
        RectangleF rectangleF = (visible ? paintServer.toRectangle(lengthParser) : viewport).copy();
        Matrix matrix = new Matrix();

        try{
            boolean isPattern = shapeNode.getClipMode() == 1;
            ShapeContext viewport2 = new ShapeContext(width2, height2);

            if (visible){
                // Scales the view box onto the tile. For example, a 10 by 10 view box on a 20 by
                // 40 tile scales by 2 and 4, and the view box origin is offset by its negated x
                // and y.
                matrix.scale(width2 / rectangleF.getWidth(), height2 / rectangleF.getHeight());
                matrix.translate(-rectangleF.getX(), -rectangleF.getY());
            }
            else if (isPattern){
                // Clip mode 1 without a view box scales by the bounds size, so bounds of 200 by
                // 100 scale by 200 and 100.
                matrix.scale(animationTransformedBounds.getWidth(), animationTransformedBounds.getHeight());
            }

            // The bitmap size is the tile size rounded up, so a 10.2 by 3.0 tile gives an 11 by 3
            // bitmap.
            MetafileWrapper metafile = new MetafileWrapper(new Bitmap(ValueConverter.toInt32(Double.valueOf(IndexMath.ceiling(width2)), 14), ValueConverter.toInt32(Double.valueOf(IndexMath.ceiling(height2)), 14)));
            Graphics metafileRecorder = Graphics.fromImage(metafile.getMetafile());

            try{
                metafileRecorder.setTransform(matrix);
                metafileRecorder.setLineCap(2);
                metafileRecorder.setLineJoin(2);

                if (visible){
                    // Content outside the view box rectangle is clipped away from the recording.
                    metafileRecorder.setClip(new ClipRegion(rectangleF.copy()));
                }

                // The nested context shares the caller's resources, transform, length parser,
                // styles, document and flags, but it draws into the bitmap.
                RenderContext renderContext1 = new RenderContext(metafileRecorder, renderContext.getResources(), renderContext.getTransform(), lengthParser, renderContext.getStyles(), renderContext.getDocument(), renderContext.getFlags());
                renderChildren(renderContext1, shapeNode, animationTransformedBounds.getSize());
            }
            finally{
                if (metafileRecorder != null){
                    metafileRecorder.dispose();
                }
            }

            TextureBrush transformedBrushResult = new TextureBrush(metafile.getMetafile());
            // The paint transform is resolved against the tile size, then translated by the
            // resolved x and y with order argument 1.
            Matrix transform = shapeNode.getPaintTransform(lengthParser, viewport2.getSize());
            transform.translate(width, height, 1);
            transformedBrushResult.setTransform(transform);

            return transformedBrushResult;
        }
        finally{
            if (matrix != null){
                matrix.dispose();
            }
        }
    }

    /**
     * When the node is not hidden and has a clip node, that chain is drawn first by the same rule,
     * so its content ends up beneath the node's own content.
     */
    public static void renderChildren(RenderContext renderContext, com.aspose.slides.internal.svgelements.ShapeNode shapeNode, ShapeContext viewport){
        if (!shapeNode.isHidden() && shapeNode.getClipNode() != null){
            renderChildren(renderContext, shapeNode.getClipNode(), viewport.getSize());
        }

        renderContext.renderElement(shapeNode, viewport.getSize(), null);
    }
}
