package com.aspose.slides;

class ElementWrapper implements FormulaNode
{
    private final CellReference2 inner;

    public final CellReference2 getInner()
    {
        return inner;
    }

    public ElementWrapper(CellReference2 ref)
    {
        inner = ref;
    }

    @Override
    public final CellValue createView(CellEvaluator host)
    {
        CellReference loc = host.getCell().getReference();
        // Relative references are resolved against the evaluating cell; absolute ones are used as
        // they are.
        CellReference2 ref = getInner().isAbsolute() ? getInner() : getInner().resolve(loc);
        return new CellValue(ref);
    }

    @Override
    public final String describe(CellReference loc)
    {
        // Formats the reference relative to the given location.
        return getInner().format(loc);
    }

    @Override
    public String toString()
    {
        return getInner().toString();
    }
}
