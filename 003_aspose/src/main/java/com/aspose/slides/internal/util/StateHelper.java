/*
 * Thin static wrappers around Graphics, Region, PathData and TextureBrush calls, used to set
 * clips, combine regions, change transforms and build texture brushes. restoreState and
 * assignOrFallback hold the logic; the others forward their arguments.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.StrokeStyle;

public class StateHelper
{
    public static void applyStaticOp(Graphics renderer, Region state)
    {
        renderer.setClip(state);
    }

    public static void renderGlyphs(ImageBase gr, PointF[] pathPoints, RectangleF bounds, int step,
            ImageAttributes font, Graphics renderer)
    {
        renderer.drawImage(gr, pathPoints, bounds.copy(), step, font);
    }

    public static boolean restoreState(Graphics renderer, Region state, Matrix matrix,
            boolean useClip)
    {
        // The current transform is saved and cleared so the clip is set while the identity
        // transform is in effect; then the saved transform is put back and matrix is multiplied
        // onto it.
        Matrix transform = renderer.getTransform();
        renderer.resetTransform();
        if (useClip)
        {
            // A deep clone is passed, so state itself is not handed to the renderer.
            renderer.setClip(state.deepClone());

        }
        renderer.setTransform(transform);
        renderer.multiplyTransform(matrix);
        return false;
    }

    public static Region assignOrFallback(Graphics renderer, Region ret, Region save)
    {
        // An infinite ret intersected with save would equal save, so a copy of save is used
        // directly.
        if (!ret.isInfinite(renderer))
        {
            try
            {
                // Intersects in place, so the returned region is the same ret object the caller
                // passed in.
                ret.intersect(save);
            }
            catch (RuntimeException e)
            {
                // If the intersection throws, the result falls back to a copy of save instead of
                // passing the error on.
                ret = save.deepClone();
            }
        }
        else
        {
            ret = save.deepClone();
        }
        return ret;
    }


    public static Region createStatic(PathData path, Matrix matrix)
    {
        Region state = new Region(path);
        // The matrix is applied to the new region after the region is built from path.
        state.transform(matrix);
        return state;
    }


    public static TextureBrush createBuilder(ImageBase result, int flags, IntSize size, boolean flag)
    {
        // The source rectangle starts at the origin and spans the given size; a 100 by 50 size
        // gives Rectangle2(0, 0, 100, 50).
        return new TextureBrush(result, flags, new Rectangle2(0, 0, size.getWidth(), size.getHeight()));
    }

    /**
     * A texture brush of the image drawn over the given integer region of it.
     */
    public static TextureBrush createBuilder(ImageBase result, int flags, Rectangle2 region, boolean flag)
    {
        return new TextureBrush(result, flags, region);
    }

	public static TextureBrush newVolatile(ImageBase result)
	{
		return new TextureBrush(result);
	}


    public static void applyIndexed(Graphics renderer, Region state, PathData path, int index)
    {
        renderer.setClip(state, index);
    }
    

    public static void applyFloatAt(Graphics renderer, Matrix matrix, int index)
    {
        renderer.multiplyTransform(matrix, index);
    }
    
    public static Matrix getClipTransform(Region newClip, Graphics renderer)
    {
        return new Matrix();
    }

    public static void applySuper(PathData path, StrokeStyle pen)
    {
        path.widen(pen);
    }

    public static void applySuperWith(Graphics renderer, StrokeStyle pen, PathData path)
    {
        renderer.drawPath(pen, path);
    }

    public static boolean matchesCatch(Region state, Graphics renderer)
    {
        return !state.isEmpty(renderer);
    }


    public static void applyCaseIndex(Bitmap bmp, CaseOption option)
    {
        bmp.makeColorTransparent(option);
    }
}
