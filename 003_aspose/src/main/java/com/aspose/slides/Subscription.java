package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * One formula cell's entry in the dependency table: the cell's own reference and the absolute
 * references its formula reads.
 */
class Subscription
{
    private final CellReference reference;
    private IGenericList<IReference> targets;

    public Subscription(CellReference reference, IGenericList<IReference> targets)
    {
        this.reference = reference;
        this.targets = targets;
    }

    public final CellReference getReference()
    {
        return reference;
    }

    public final IGenericList<IReference> getTargets()
    {
        return targets;
    }

    public final void setTargets(IGenericList<IReference> targets)
    {
        this.targets = targets;
    }
}
