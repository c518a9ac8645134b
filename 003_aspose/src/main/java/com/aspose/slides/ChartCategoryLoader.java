/*
 * Converts chart categories between a ChartCategoryCollection and the dimension elements of chart
 * series data, in both directions. Loading looks up the series' dimension list and prefers a
 * string dimension of type 1 over a numeric one of type 5. It then rebuilds the collection from
 * that dimension's levels and points. Writing adds a dimension of the matching kind to the series
 * data and emits one level per grouping level, with one point per non-empty cell. The two paths
 * mirror each other: a point's index selects the category and its level position selects the
 * grouping level, so data written here loads back to the same layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartCategoryLoader
{
    /**
     * Returns without touching cc when the series has no data list, or when neither a string nor a
     * numeric dimension is found, so the collection keeps its previous contents in those cases.
     */
    public static void loadCategories(ChartCategoryCollection cc, com.aspose.slides.internal.odf.ChartExSeries chartExSeries, com.aspose.slides.internal.odf.ChartSpace ss)
    {
        List dimensions = ChartSeriesParser.getChartDataList(chartExSeries, ss.getChartData());
        if (dimensions == null)
        {
            return;
        }

        com.aspose.slides.internal.odf.ChartExStringDimension strDim = findStringDimension(dimensions);
        if (strDim == null)
        {
            // fall back to a numeric dimension when there is no string dimension
            com.aspose.slides.internal.odf.DataDimension numDim = findNumericDimension(dimensions);
            if (numDim == null)
            {
                return;
            }

            loadNumericCategories(cc, numDim);
        }
        else
        {
            loadStringCategories(cc, strDim);
        }
    }

    private static void loadNumericCategories(ChartCategoryCollection cc, com.aspose.slides.internal.odf.DataDimension numDim)
    {
        // The direction comes from the dimension's formula element. Clearing happens before any
        // category is added, so old categories never mix with loaded ones.
        cc.setUseCells(true);
        cc.setDataDirection(numDim.getFormula().getDir());
        cc.clear();

        // Counts levels whose point count, read as an unsigned 32-bit value through the mask, is
        // above zero. The later loops then use the first actualLevelsCount levels by position.
        int actualLevelsCount = 0;
        for (int i = 0; i < numDim.getLevels().length; i++)
        {
            if ((numDim.getLevels()[i].getPtCount() & 0xffffffffL) > 0)
            {
                actualLevelsCount++;
            }
        }

        // The category count is the largest point count among those levels; for example, levels
        // with counts 3 and 2 give two levels and three categories.
        int categoriesCount = 0;
        for (int i = 0; i < actualLevelsCount; i++)
        {
            categoriesCount = com.aspose.slides.ms.System.MathUtils.max(categoriesCount, (int)numDim.getLevels()[i].getPtCount());
        }

        // Each category starts empty and gets a null slot for levels 1 and up, so every category
        // has one grouping-level entry per level before any text is set.
        for (int i = 0; i < categoriesCount; i++)
        {
            ChartCategory cat = cc.addCategory(null);

            for (int j = 1; j < actualLevelsCount; j++)
            {
                cat.getGroupingLevels().setValue(j, null);
            }
        }

        // Point indices choose the category and the loop index chooses the grouping level. Indices
        // outside 0..size-1 are skipped rather than growing the collection. With counts 3 and 2, a
        // point of index 1 on level 1 sets the second slot of the second category.
        for (int i = 0; i < actualLevelsCount; i++)
        {
            for (com.aspose.slides.internal.odf.DataPoint pt : numDim.getLevels()[i].getPoints())
            {
                long idx = pt.getIndex();
                if (idx < 0 || idx >= cc.size())
                {
                    continue;
                }
                cc.get_Item((int)idx).getGroupingLevels().setValue(i, pt.getText());
            }
        }
    }

    private static void loadStringCategories(ChartCategoryCollection cc, com.aspose.slides.internal.odf.ChartExStringDimension strDim)
    {
        cc.setUseCells(true);
        cc.setDataDirection(strDim.getF().getDir());
        cc.clear();

        // Same counting, sizing and filling as the numeric path, applied to the string dimension's
        // levels and ChartExPoint indices.
        int actualLevelsCount = 0;
        for (int i = 0; i < strDim.getLevels().length; i++)
        {
            if ((strDim.getLevels()[i].getPtCount() & 0xffffffffL) > 0)
            {
                actualLevelsCount++;
            }
        }

        int categoriesCount = 0;
        for (int i = 0; i < actualLevelsCount; i++)
        {
            categoriesCount = com.aspose.slides.ms.System.MathUtils.max(categoriesCount, (int)strDim.getLevels()[i].getPtCount());
        }

        for (int i = 0; i < categoriesCount; i++)
        {
            ChartCategory cat = cc.addCategory(null);

            for (int j = 1; j < actualLevelsCount; j++)
            {
                cat.getGroupingLevels().setValue(j, null);
            }
        }

        for (int i = 0; i < actualLevelsCount; i++)
        {
            for (com.aspose.slides.internal.odf.ChartExPoint pt : strDim.getLevels()[i].getPoints())
            {
                long idx = pt.getIdx();
                if (idx < 0 || idx >= cc.size())
                {
                    continue;
                }
                cc.get_Item((int)idx).getGroupingLevels().setValue(i, pt.getText());
            }
        }

        // With a single level no null slot is added above, so if no point filled index 0 the first
        // category would have no grouping level at all; this gives it one null slot at level 0.
        if (cc.size() > 0 && cc.get_Item(0).getGroupingLevels().getCount() == 0)
        {
            cc.get_Item(0).getGroupingLevels().setValue(0, null);
        }
    }

    /**
     * Returns the first element whose value converts to a DataDimension of type 5, or null when
     * none matches; elements of other kinds are skipped.
     */
    static com.aspose.slides.internal.odf.DataDimension findNumericDimension(IGenericEnumerable<com.aspose.slides.internal.odf.NamedElement> dimensions)
    {
        Iterator iterator = dimensions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.internal.odf.NamedElement ne = (com.aspose.slides.internal.odf.NamedElement)iterator.next();
                com.aspose.slides.internal.odf.DataDimension dataDim = com.aspose.slides.internal.conversion.ValueConverter.castTo(ne.getValue(), com.aspose.slides.internal.odf.DataDimension.class);
                if (dataDim != null && dataDim.getType() == 5)
                {
                    return dataDim;
                }
            }
            return null;
        }
        finally
        {
            // Runs on both the found and not-found paths, disposing the iterator only when it
            // implements IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Same scan as findNumericDimension, but matches a ChartExStringDimension of type 1.
     */
    static com.aspose.slides.internal.odf.ChartExStringDimension findStringDimension(IGenericEnumerable<com.aspose.slides.internal.odf.NamedElement> dimensions)
    {
        Iterator iterator = dimensions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.internal.odf.NamedElement ne = (com.aspose.slides.internal.odf.NamedElement)iterator.next();
                com.aspose.slides.internal.odf.ChartExStringDimension strDim = com.aspose.slides.internal.conversion.ValueConverter.castTo(ne.getValue(), com.aspose.slides.internal.odf.ChartExStringDimension.class);
                if (strDim != null && strDim.getType() == 1)
                {
                    return strDim;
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
     * An empty collection adds nothing to ctx. Otherwise the collection's isNumeric flag decides
     * whether a numDim or a strDim entry is added and then filled.
     */
    static void loadFromDimensions(ChartCategoryCollection cc, com.aspose.slides.internal.odf.DataDimensions ctx)
    {
        if (cc.size() == 0)
        {
            return;
        }
        if (cc.isNumeric())
        {
            writeNumericDimension(cc, (com.aspose.slides.internal.odf.DataDimension)ctx.addDimension("numDim").getValue());
        }
        else
        {
            writeStringDimension(cc, (com.aspose.slides.internal.odf.ChartExStringDimension)ctx.addDimension("strDim").getValue());
        }
    }

    /**
     * Adds a numeric dimension to the series data and writes the categories into it.
     */
    static void writeNumericDimension(ChartCategoryCollection cc, com.aspose.slides.internal.odf.DataDimensions seriesData)
    {
        writeNumericDimension(cc, (com.aspose.slides.internal.odf.DataDimension)seriesData.addDimension("numDim").getValue());
    }

    /**
     * Sets type 5 and the data direction, then writes one level per grouping level. Every level
     * records the full category count as its point count, but only cells with a non-null value get
     * a point, so gaps survive as missing indices. With categories a, empty, c, a level has count
     * 3 and points at indices 0 and 2, which the loader turns back into three categories.
     */
    private static void writeNumericDimension(ChartCategoryCollection cc, com.aspose.slides.internal.odf.DataDimension dim)
    {
        dim.setType(5);
        com.aspose.slides.internal.odf.BarDirectionXml xml = new com.aspose.slides.internal.odf.BarDirectionXml();
        xml.setDir(cc.getDataDirection());
        dim.setFormula(xml);

        for (int i = 0; i < cc.getGroupingLevelCount(); i++)
        {
            com.aspose.slides.internal.odf.DataPointCollection dpc = dim.addLevel();
            dpc.setPtCount((long)cc.size() & 0xffffffffL);

            for (int j = 0; j < cc.size(); j++)
            {
                IChartDataCell cell = cc.get_Item(j).getGroupingLevels().get_Item(i);
                if (cell != null && cell.getValue() != null)
                {
                    com.aspose.slides.internal.odf.DataPoint pt = dpc.addPoint();
                    pt.setIndex((long)j & 0xffffffffL);

                    // Values are formatted with the invariant culture so the stored text does not
                    // depend on the current locale.
                    pt.setText(com.aspose.slides.ms.System.ConvertHelper.format(cell.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
                }
            }
        }
    }

    /**
     * String counterpart of the numeric writer: it sets type 1, puts the direction under the F
     * element, and follows the same level, count and point rules.
     */
    private static void writeStringDimension(ChartCategoryCollection cc, com.aspose.slides.internal.odf.ChartExStringDimension strDim)
    {
        strDim.setType(1);
        com.aspose.slides.internal.odf.BarDirectionXml xml = new com.aspose.slides.internal.odf.BarDirectionXml();
        xml.setDir(cc.getDataDirection());
        strDim.setF(xml);

        for (int i = 0; i < cc.getGroupingLevelCount(); i++)
        {
            com.aspose.slides.internal.odf.ChartExLevel level = strDim.addLevel();
            level.setPtCount((long)cc.size() & 0xffffffffL);

            for (int j = 0; j < cc.size(); j++)
            {
                IChartDataCell cell = cc.get_Item(j).getGroupingLevels().get_Item(i);
                if (cell != null && cell.getValue() != null)
                {
                    com.aspose.slides.internal.odf.ChartExPoint pt = level.addPt();
                    pt.setIdx((long)j & 0xffffffffL);

                    pt.setText(com.aspose.slides.ms.System.ConvertHelper.format(cell.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
                }
            }
        }
    }
}
