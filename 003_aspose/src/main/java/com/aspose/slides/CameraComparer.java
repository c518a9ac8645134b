/*
 * Supplies equality and hashing for ICamera values through the shared INSTANCE. Two cameras count
 * as equal when their types match exactly and their field-of-view angles and zooms pass
 * floatsEqual; rotation is not compared.
 */
package com.aspose.slides;

class CameraComparer extends ComparerBase<ICamera, CameraComparer> {
    public static final CameraComparer INSTANCE = new CameraComparer();
    
    @Override
    protected boolean areValuesEqual(ICamera x, ICamera y) {
        return x.getCameraType() == y.getCameraType()&&
                com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(x.getFieldOfViewAngle(), y.getFieldOfViewAngle())&&
                com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(x.getZoom(), y.getZoom());
    }

    @Override
    protected int hashValue(ICamera obj) {
        // Folds type, angle and zoom in comparison order through a seed and a multiply-add chain;
        // int overflow simply wraps.
        return ((-324743029+com.aspose.slides.ms.convert.EnumHelper.getHashCode(obj.getCameraType()))*486187739
            +com.aspose.slides.ms.System.FloatChecker.hashFloat(obj.getFieldOfViewAngle()))*486187739
               +com.aspose.slides.ms.System.FloatChecker.hashFloat(obj.getZoom());
    }


}
