package com.aspose.slides.internal.util;

import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Canvas;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.RenderState;
import com.aspose.slides.internal.imaging3.Renderer;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.StrokeStyle;

public class StateHelper
{
    public static void applyStaticOp(Renderer renderer, RenderState state)
    {
        renderer.setState(state);
    }

    public static void renderGlyphs(Graphics gr, PointF[] pathPoints, RectangleF bounds, int step,
            ImageAttributes font, Renderer renderer)
    {
        renderer.drawGlyphs(gr, pathPoints, bounds.copy(), step, font);
    }

    public static boolean restoreState(Renderer renderer, RenderState state, Matrix matrix,
            boolean useClip)
    {
        // The transform is saved and cleared so that the clip is set in untransformed space. Then
        // it is restored and matrix is applied on top.
        Matrix transform = renderer.getTransform();
        renderer.resetTransform();
        if (useClip)
        {
            renderer.setClip(state.copy());

        }
        renderer.setTransform(transform);
        renderer.applyTransform(matrix);
        // This always returns false.
        return false;
    }

    public static RenderState assignOrFallback(Renderer renderer, RenderState ret, RenderState save)
    {
        // When the state is not compatible, it is filled in place from save, falling back to a
        // copy if assign throws. A compatible state is always replaced by a fresh copy.
        if (!ret.isCompatibleWith(renderer))
        {
            try
            {
                ret.assign(save);
            }
            catch (RuntimeException e)
            {
                ret = save.copy();
            }
        }
        else
        {
            ret = save.copy();
        }
        return ret;
    }


    public static RenderState createStatic(PathData path, Matrix matrix)
    {
        RenderState state = new RenderState(path);
        state.applyMatrix(matrix);
        return state;
    }


    public static Canvas newVolatileWithBounds(Graphics result, int flags, IntSize size, boolean flag)
    {
        // The canvas bounds always start at the origin; flag is not read.
        return new Canvas(result, flags, new Rectangle2(0, 0, size.getWidth(), size.getHeight()));
    }

	public static Canvas newVolatile(Graphics result)
	{
		return new Canvas(result);
	}


    public static void applyIndexed(Renderer renderer, RenderState state, PathData path, int index)
    {
        renderer.applyStateAt(state, index);
    }
    

    public static void applyFloatAt(Renderer renderer, Matrix matrix, int index)
    {
        renderer.applyMatrixAt(matrix, index);
    }
    
    public static Matrix newFloatState(RenderState newClip, Renderer renderer)
    {
        // This always returns a new Matrix, and both arguments are ignored.
        return new Matrix();
    }

    public static void applySuper(PathData path, StrokeStyle pen)
    {
        path.applyStroke(pen);
    }

    public static void applySuperWith(Renderer renderer, StrokeStyle pen, PathData path)
    {
        renderer.drawStroke(pen, path);
    }

    public static boolean matchesCatch(RenderState state, Renderer renderer)
    {
        return state.matches(renderer);
    }


    public static void applyCaseIndex(Bitmap bmp, CaseOption option)
    {
        // The bitmap is changed in place.
        bmp.makeColorTransparent(option.getColor());
    }
}
