package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * The numeric data dimensions of an extended chart series: finds a dimension by its type and tells
 * whether a series type uses the dimension of a given value kind (0 x, 1 y, 3 values, 8 sizes,
 * 9 color values).
 */
class ChartDimensionHelper
{
    /**
     * Returns the first dimension whose type equals the given type. Elements that are not data
     * dimensions are skipped, and null is returned when nothing matches.
     */
    static com.aspose.slides.internal.odf.DataDimension findDimension(IGenericEnumerable<com.aspose.slides.internal.odf.NamedElement> dimensions, int type)
    {
        Iterator iterator = dimensions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.internal.odf.DataDimension dimension = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                    ((com.aspose.slides.internal.odf.NamedElement)iterator.next()).getElement(), com.aspose.slides.internal.odf.DataDimension.class);
                if (dimension != null && dimension.getType() == type)
                {
                    return dimension;
                }
            }
            return null;
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Values (3) belong to the types of kind 7 and 1, sizes (8) to the kind 0 types except the
     * region map (81), which alone takes color values (9); no type takes the other kinds.
     */
    static boolean supportsDimension(int seriesType, int valueKind)
    {
        switch (valueKind)
        {
            case 3:
                return ChartTypeCharacterizer.getChartKind(seriesType) == 7 ||
                    ChartTypeCharacterizer.getChartKind(seriesType) == 1;
            case 8:
                return ChartTypeCharacterizer.getChartKind(seriesType) == 0 && seriesType != 81;
            case 9:
                return seriesType == 81;
        }
        return false;
    }
}
