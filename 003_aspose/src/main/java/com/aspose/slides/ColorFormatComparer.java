/*
 * Supplies equality and hashing for color formats as a shared comparer built on ComparerBase. Two
 * formats are equal when their type, color data, preset, system and scheme indices, byte and float
 * RGB, HSL values and transform lists all match. Floats are compared through
 * ValueHelper.floatsEqual and transforms through ColorOperationCollectionComparer. The hash mixes
 * a subset of those same fields, so equal formats hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.EnumHelper;

class ColorFormatComparer extends ComparerBase<IColorFormat, ColorFormatComparer> {
    public static final ColorFormatComparer INSTANCE = new ColorFormatComparer();

    @Override
    protected boolean areValuesEqual(IColorFormat x, IColorFormat y) {
        // Both arguments are cast to ColorFormat, so an IColorFormat of another class fails here
        // with a ClassCastException.
        return x.getColorType() == y.getColorType() &&
            CaseOption.areEqual(((ColorFormat) x).getColorValue(), ((ColorFormat) y).getColorValue()) ==
                true &&
            x.getPresetColor() == y.getPresetColor() &&
            x.getSystemColor() == y.getSystemColor() &&
            x.getSchemeColor() == y.getSchemeColor() &&
            x.getR() == y.getR() &&
            x.getG() == y.getG() &&
            x.getB() == y.getB() &&
            ValueHelper.floatsEqual(x.getFloatR(), y.getFloatR()) &&
            ValueHelper.floatsEqual(x.getFloatG(), y.getFloatG()) &&
            ValueHelper.floatsEqual(x.getFloatB(), y.getFloatB()) &&
            ValueHelper.floatsEqual(x.getHue(), y.getHue()) &&
            ValueHelper.floatsEqual(x.getSaturation(), y.getSaturation()) &&
            ValueHelper.floatsEqual(x.getLuminance(), y.getLuminance()) &&
            ColorOperationCollectionComparer.INSTANCE.equals(x.getColorTransform(),
                    y.getColorTransform());
    }

    @Override
    protected int hashValue(IColorFormat obj) {
        // Each field is folded in by multiplying the running value by 486187739 and adding the
        // field's hash; int overflow simply wraps.
        int hashCode = -324743029;
        hashCode = hashCode + EnumHelper.getHashCode(obj.getColorType());
        hashCode = hashCode * 486187739 + EnumHelper.getHashCode(obj.getPresetColor());
        hashCode = hashCode * 486187739 + EnumHelper.getHashCode(obj.getSystemColor());
        hashCode = hashCode * 486187739 + EnumHelper.getHashCode(obj.getSchemeColor());

        // Scheme colors (type 3) omit the value and component fields from the hash. Equal scheme
        // colors still hash alike, just with more collisions. Adding 0 turns -0 into 0, which
        // floatsEqual calls equal, so both hash alike.
        if (obj.getColorType() != 3) {
            hashCode = hashCode * 486187739 + ((ColorFormat) obj).getColorValue().hashCode();
            hashCode = hashCode * 486187739 + ByteHelper.getHash(obj.getR());
            hashCode = hashCode * 486187739 + ByteHelper.getHash(obj.getG());
            hashCode = hashCode * 486187739 + ByteHelper.getHash(obj.getB());
            hashCode = hashCode * 486187739 + FloatChecker.getHash(obj.getFloatR() + 0.0F);
            hashCode = hashCode * 486187739 + FloatChecker.getHash(obj.getFloatG() + 0.0F);
            hashCode = hashCode * 486187739 + FloatChecker.getHash(obj.getFloatB() + 0.0F);
            hashCode = hashCode * 486187739 + FloatChecker.getHash(obj.getHue() + 0.0F);
            hashCode = hashCode * 486187739 + FloatChecker.getHash(obj.getSaturation() + 0.0F);
            hashCode = hashCode * 486187739 + FloatChecker.getHash(obj.getLuminance() + 0.0F);
        }

        // The transform list is hashed by the same comparer that decides its equality, which keeps
        // the hash consistent with areValuesEqual.
        hashCode = hashCode * 486187739 + ColorOperationCollectionComparer.INSTANCE.hashOfObject(obj.getColorTransform());
        return hashCode;
    }

}
