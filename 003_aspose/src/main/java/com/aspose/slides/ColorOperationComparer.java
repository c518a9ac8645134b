package com.aspose.slides;

/**
 * Equality of color operations: the same operation type and the same parameter, the floats
 * compared through floatsEqual; the hash combines the same two fields.
 */
class ColorOperationComparer extends ComparerBase<IColorOperation, ColorOperationComparer> {
    public static final ColorOperationComparer INSTANCE = new ColorOperationComparer();

    @Override
    protected boolean areValuesEqual(IColorOperation x, IColorOperation y) {
        return x.getOperationType() == y.getOperationType()
                && com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(x.getParameter(), y.getParameter());
    }

    @Override
    protected int hashValue(IColorOperation obj) {
        return (-324743029 + com.aspose.slides.ms.convert.EnumHelper.getHashCode(obj.getOperationType())) * 486187739
                + com.aspose.slides.ms.System.FloatChecker.getHash(obj.getParameter());
    }
}
