package com.aspose.slides.internal.paths;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;

/**
 * Collects drawing-model paths, figure by figure, into one drawing-layer path: each figure starts
 * a new figure there, point runs become lines, curves become Bezier curves, and a closed figure is
 * closed.
 */
public class PathBuilder extends PartContext
{
    private final PathData result = new PathData();

    /**
     * Adds the figures of the path, unconnected to the figures added before.
     */
    public void append(TextPath path)
    {
        visit(path);
    }

    @Override
    public void visitGraphicsPath(GraphicsPath figure)
    {
        result.startFigure();
    }

    @Override
    public void visitGraphicsPathEnd(GraphicsPath figure)
    {
        if (figure.isClosed())
        {
            result.closeFigure();
        }
    }

    @Override
    public void visitPointPath(PointPath points)
    {
        if (points.getPoints().size() == 0)
        {
            return;
        }
        PointF[] array = new PointF[points.getPoints().size()];
        for (int i = 0; i < array.length; i++)
        {
            array[i] = points.getPoints().get_Item(i).copy();
        }
        result.addLines(array);
    }

    @Override
    public void visitCurveShape(CurveShape curve)
    {
        result.addBezier(curve.getCurve().getStartPoint().copy(), curve.getCurve().getControlPoint1().copy(),
                curve.getCurve().getControlPoint2().copy(), curve.getCurve().getEndPoint().copy());
    }

    /**
     * The path of all figures appended so far.
     */
    public PathData build()
    {
        return result;
    }
}
