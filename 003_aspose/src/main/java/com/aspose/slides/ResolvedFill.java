package com.aspose.slides;

/**
 * A fill source that is already resolved: it carries the effective fill that a renderer builds
 * its fill from, in place of a fill format whose inheritance would still have to be followed.
 */
final class ResolvedFill implements IFillParamSource
{
    final FillFormatData2 effectiveData;

    ResolvedFill(FillFormatData2 effectiveData)
    {
        this.effectiveData = effectiveData;
    }
}
