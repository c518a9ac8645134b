/*
 * Wraps an IReference as a formula node that evaluates to the reference itself and formats it in
 * A1 style relative to a given cell.
 */
package com.aspose.slides;

class ElementWrapper implements FormulaNode
{
    private final IReference inner;

    public final IReference getInner()
    {
        return inner;
    }

    public ElementWrapper(IReference ref)
    {
        inner = ref;
    }

    @Override
    public final CellValue evaluate(CellEvaluator host)
    {
        CellReference loc = host.getContext().getCellReference();
        // Relative references are shifted by the location of the cell being evaluated, while
        // absolute ones are used unchanged.
        IReference ref = getInner().isAbsolute() ? getInner() : getInner().offsetBy(loc);
        return new CellValue(ref);
    }

    @Override
    public final String format(CellReference loc)
    {
        return getInner().toA1Reference(loc);
    }

    @Override
    public String toString()
    {
        return getInner().toString();
    }
}
