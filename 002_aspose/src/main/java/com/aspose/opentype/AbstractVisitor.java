/*
 * Turns a glyph index or glyph value plus an optional transform into a glyph layout and hands it
 * to a subclass. The index and value overloads all lead to apply, and a new AffineMatrix is
 * supplied when no matrix is given. apply combines a font or per-glyph matrix with the given one,
 * asks the layout context for the layout, and passes both to visit together with the VisitContext
 * stored at construction.
 */
package com.aspose.opentype;

public abstract class AbstractVisitor implements LayoutVisitor
{
    private VisitContext context;

    AbstractVisitor (final VisitContext context)
    {
        this.context = context;
    }

    @Override
    public void applyIndex (final LayoutContext context, final int i)
    {
        this.applyIndex (context, i, new AffineMatrix ());
    }

    @Override
    public void applyIndex (final LayoutContext context, final int i, final AffineMatrix matrix)
    {
        this.apply (context, new IntValue (i), matrix);
    }

    @Override
    public void applyValue (final LayoutContext context, final ValueBase value)
    {
        this.apply (context, value, new AffineMatrix ());
    }

    @Override
    public void apply (final LayoutContext context, final ValueBase value, final AffineMatrix matrix)
    {
        // Copies the six components into a fresh matrix, so the caller's matrix object is never
        // the one handed to multiply.
        final AffineMatrix matrix2 = new AffineMatrix ();
        matrix2.setA (matrix.getA ());
        matrix2.setB (matrix.getB ());
        matrix2.setC (matrix.getC ());
        matrix2.setD (matrix.getD ());
        matrix2.setE (matrix.getE ());
        matrix2.setF (matrix.getF ());
        AffineMatrix fontMatrix = null;
        // Type 2 takes a per-glyph matrix from a FontMetricsProvider, so the font provider must be
        // one in that case or the cast throws; other types use the single font matrix.
        if (context.getType () == 2)
        {
            fontMatrix = ((FontMetricsProvider)context.getFontProvider ()).getGlyphMatrix (value).multiply (matrix2);
        }
        else
        {
            fontMatrix = context.getFontProvider ().getFontMatrix ().multiply (matrix2);
        }
        final GlyphLayout layout = this.resolve (context, value, fontMatrix);
        // A context that yields no layout ends the call quietly and visit is not called.
        if (layout == null)
        {
            return;
        }
        this.visit (fontMatrix, layout, this.context);
    }

    private GlyphLayout resolve (final LayoutContext context, final ValueBase value, final AffineMatrix matrix)
    {
        return context.layout (value);
    }

    /**
     * Receives the combined matrix, the resolved layout and the context given to the constructor.
     */
    abstract void visit (final AffineMatrix p0, final GlyphLayout p1, final VisitContext p2);
}
