package com.aspose.slides.internal.path2;

/**
 * Walks a path tree depth first. A text path and a figure each get a call before and after their
 * children; point runs and curves get one call each. Subclasses override the calls they need.
 */
public abstract class PartContext
{
    public void visit(PathElement element)
    {
        if (element instanceof TextPath)
        {
            TextPath path = (TextPath) element;
            visitTextPath(path);
            visitChildren(path);
            visitTextPathEnd(path);
        }
        else if (element instanceof GraphicsPath)
        {
            GraphicsPath figure = (GraphicsPath) element;
            visitGraphicsPath(figure);
            visitChildren(figure);
            visitGraphicsPathEnd(figure);
        }
        else if (element instanceof PointPath)
        {
            visitPointPath((PointPath) element);
        }
        else if (element instanceof CurveShape)
        {
            visitCurveShape((CurveShape) element);
        }
    }

    private void visitChildren(ByteSource container)
    {
        for (int i = 0; i < container.size(); i++)
        {
            visit(container.get(i));
        }
    }

    public void visitTextPath(TextPath path)
    {
    }

    public void visitTextPathEnd(TextPath path)
    {
    }

    public void visitGraphicsPath(GraphicsPath figure)
    {
    }

    public void visitGraphicsPathEnd(GraphicsPath figure)
    {
    }

    public void visitPointPath(PointPath points)
    {
    }

    public void visitCurveShape(CurveShape curve)
    {
    }
}
