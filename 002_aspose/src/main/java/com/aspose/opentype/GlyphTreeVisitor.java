/*
 * Sends a resolved glyph layout's outline to a PathBuilder. The layout is first transformed by the
 * combined matrix and shifted by its E and F components. Each path segment is then sent to the
 * matching builder call in order, so the builder gets the same sequence of moves, lines, matrices
 * and closes.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeCasts;

public class GlyphTreeVisitor extends AbstractVisitor
{
    public GlyphTreeVisitor (final PathBuilder pathBuilder)
    {
        super (pathBuilder);
    }

    @Override
    void visit (final AffineMatrix matrix, final GlyphLayout layout, final VisitContext context)
    {
        // transform runs first and translate second, with E and F taken from the same matrix.
        layout.transform (matrix);
        layout.translate (matrix.getE (), matrix.getF ());
        // A context that is not a PathBuilder makes the whole visit do nothing after the layout
        // has been transformed.
        final PathBuilder pathBuilder = TypeCasts.cast (context, PathBuilder.class);
        if (pathBuilder != null)
        {
            // Casts are tried in order: MoveToSegment, LineToSegment, Matrix, then DoublePoint.
            // Any other segment kind is skipped.
            for (final PathSegment segment : layout.getGlyphs ().getSegments ())
            {
                final MoveToSegment moveToSegment = TypeCasts.cast (segment, MoveToSegment.class);
                if (moveToSegment != null)
                {
                    pathBuilder.moveTo (moveToSegment);
                }
                else
                {
                    final LineToSegment lineToSegment = TypeCasts.cast (segment, LineToSegment.class);
                    if (lineToSegment != null)
                    {
                        pathBuilder.lineTo (lineToSegment);
                    }
                    else
                    {
                        final Matrix pathMatrix = TypeCasts.cast (segment, Matrix.class);
                        if (pathMatrix != null)
                        {
                            pathBuilder.addMatrix (pathMatrix);
                        }
                        else if (segment instanceof DoublePoint)
                        {
                            pathBuilder.close ();
                        }
                    }
                }
            }
        }
    }
}
