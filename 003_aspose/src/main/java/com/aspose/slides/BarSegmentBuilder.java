/*
 * Builds a triangulated 3D surface from chart series. Each pair of adjacent series and each pair
 * of adjacent categories forms a quad whose corners follow the points' values, and splitQuad cuts
 * every quad into two triangles. createVertex places a corner by combining computeCategoryX for X,
 * computeDepthOffset for the vertical offset from the axis crossing, and the row's Z. Each
 * triangle is paired with a ColorRampPaint built from the value axis range, its label count and
 * the triangle's depth range, and the whole list is returned for painting.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

class BarSegmentBuilder {
    
    // Контекст диаграммы, для которой строятся сегменты.
    private final ChartContext chart;
    
    // Создаёт построитель сегментов для заданного контекста.
    public BarSegmentBuilder(ChartContext context) {
        chart = context;
    }
    
    // Строит список треугольных сегментов для всех рядов и категорий.
    public final List<RenderTarget> buildSegments(float bottomOriginOffst) {
        int categories = ChartContext.maxCategoryCount(chart.getAllSeries());
        AxisFormatter categoryAxis = chart.getPrimaryAxis();
        AxisFormatter valueAxis = chart.getTertiaryAxis();
        int categoryWidth = categories;
        // Points sit at category centers when the axis crosses between categories or a data table
        // is shown. Otherwise they sit on category edges and the wall splits into categories - 1
        // spans; for example, 5 categories give a width of wall / 4. A single category keeps a
        // divisor of 1.
        boolean useMidCategories = categoryAxis.isCrossBetweenCategories() || chart.getChart().hasDataTable();
        if (!useMidCategories) {
            categoryWidth = categoryWidth == 1 ? 1 : categoryWidth - 1;
        }
        
        IRotation3D rotation = chart.getChart().getRotation3D();
        float width = chart.getFrontWall().getWidth() / categoryWidth;
        // Depth and gap percentages are read as unsigned 16-bit values. A wall depth of 100 with a
        // depth percent of 200 gives a depth of 200, and a gap percent of 150 then adds 300. The
        // gap percent is taken only from the first series' group.
        float depth = chart.getFrontWall().getDepth() *
                      ((rotation.getDepthPercents() & 0xffff) /
                      100.0F);
        float gapDepth = depth *
                         ((chart.getChart().getChartData().getSeries().get_Item(0).
                             getParentSeriesGroup().getGapDepth() & 0xffff) /
                         100.0F);
        
        double maxValue = valueAxis.getScaledMaxValue();
        double minValue = valueAxis.getScaledMinValue();
        // The value at which the category axis crosses is the baseline every vertex is measured
        // from. On a logarithmic axis it is converted out of log scale first.
        double originValue = valueAxis.getAxis().isLogarithmic()
                ? valueAxis.fromLogScale(chart.getTertiaryAxis().getCrossAt())
                : chart.getTertiaryAxis().getCrossAt();
        List<ChartSeriesView> series = chart.getAllSeries();
        
        // n series make n - 1 rows of quads, so the total depth is divided by n - 1; for example,
        // 3 series with depth plus gap of 300 give dZ = 150. With a single series the loops below
        // do not run.
        float dZ = (depth + gapDepth) / (series.size() - 1);
        List<RenderTarget> segments = new List<RenderTarget>();
        CaseOption[] colorStyles = ColorRampPaint.createDefaultColorStyles(
                chart.getChart());
        
        // Each pass pairs seriesIndex with nextSeriesIndex, seriesIndex - 1 by default. By default
        // rows go from the last series down to index 1; a reversed series axis pairs si with si + 1.
        for (int si = 0; si < series.size() - 1; si++) {
            int seriesIndex = series.size() - 1 - si;
            int nextSeriesIndex = seriesIndex - 1;
            if (chart.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                seriesIndex = si;
                nextSeriesIndex = si + 1;
            }
            
            for (int pi = 0; pi < categories - 1; pi++) {
                int pointIndex = pi;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    // Reversing the category axis walks pointIndex down from categories - 2, so
                    // pointIndex + 1 stays in range; with 4 categories, pi 0 uses points 2 and 3.
                    pointIndex = categories - 2 - pi;
                }
                
                float z1;
                float z2;
                // With right-angle axes, rows run from 0 toward depth + gap. Otherwise they are
                // shifted back by that total, so with dZ 150 and a total of 300 the first row
                // spans -300 to -150.
                if (chart.getChart().getRotation3D().getRightAngleAxes()) {
                    z1 = dZ * si;
                    z2 = dZ * (si + 1);
                }
                else {
                    z1 = dZ * si - (depth + gapDepth);
                    z2 = dZ * (si + 1) - (depth + gapDepth);
                }
                
                // Corners are passed in a fixed order that splitQuad relies on: the current series
                // at pointIndex and pointIndex + 1 on z1, then the next series at the same indices
                // on z2. A series with fewer points than the category count makes createVertex
                // throw.
                Iterator<Triangle> iterator = splitQuad(
                        createVertex(originValue, useMidCategories,
                                bottomOriginOffst, width, seriesIndex,
                                pointIndex, z1),
                        createVertex(originValue, useMidCategories,
                                bottomOriginOffst, width, seriesIndex,
                                pointIndex + 1, z1),
                        createVertex(originValue, useMidCategories,
                                bottomOriginOffst, width, nextSeriesIndex
                                , pointIndex, z2),
                        createVertex(originValue, useMidCategories,
                                bottomOriginOffst, width, nextSeriesIndex
                                , pointIndex + 1, z2)).iterator();
                try {
                    while (iterator.hasNext()) {
                        Triangle triangle = iterator.next();
                        
                        // Each triangle gets its own paint keyed on the min and max relative depth
                        // of its corners, so the ramp color follows the values across the surface.
                        ColorRampPaint paint1 = new ColorRampPaint(
                                (float)maxValue,
                                (float)minValue,
                                valueAxis.axisLabels.size(),
                                triangle.getMaxDepth(),
                                triangle.getMinDepth(),
                                colorStyles);
                        segments.addItem(new RenderTarget(triangle, paint1));
                    }
                }
                finally {
                    // The iterator is disposed only if it implements IDisposable, even when
                    // building a paint throws.
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
        }
        
        return segments;
    }
    
    // Разбивает четырехугольник на два треугольника и возвращает список треугольников.
    private List<Triangle> splitQuad(DataPoint2 p1,
                                     DataPoint2 p2,
                                     DataPoint2 p3,
                                     DataPoint2 p4) {
        
        Triangle t1;
        Triangle t2;
        
        Vector3 p1pos = p1.getPosition().copy();
        Vector3 p2pos = p2.getPosition().copy();
        Vector3 p3pos = p3.getPosition().copy();
        Vector3 p4pos = p4.getPosition().copy();
        
        // The shared diagonal always passes through the corner with the smallest Y, and ties go to
        // the front edge p1-p2 and then to p1. For p1.y 10, p2.y 40, p3.y 30 and p4.y 20, the
        // triangles are (p4, p1, p2) and (p1, p4, p3), sharing p1-p4.
        if (IndexMath.min(p1pos.getY(), p2pos.getY()) <=
            IndexMath.min(p3pos.getY(), p4pos.getY())) {
            
            if (p1pos.getY() <= p2pos.getY()) {
                t1 = new Triangle(p4, p1, p2);
                t2 = new Triangle(p1, p4, p3);
            }
            else {
                t1 = new Triangle(p3, p1, p2);
                t2 = new Triangle(p2, p4, p3);
            }
        }
        else {
            if (p3pos.getY() >= p4pos.getY()) {
                t1 = new Triangle(p1, p2, p4);
                t2 = new Triangle(p1, p4, p3);
            }
            else {
                t1 = new Triangle(p3, p1, p2);
                t2 = new Triangle(p2, p4, p3);
            }
        }
        
        List<Triangle> list = new List<Triangle>();
        list.addItem(t1);
        list.addItem(t2);
        return list;
    }
    
    // Создает вершину для заданной точки ряда.
    // crossValue - Значение пересечения оси значений.
    // crossBetweenCategories - Пересекает ли ось категорий между категориями.
    // bottomOriginOffset - Смещение нижней линии отсчёта.
    // width - Ширина категории.
    // seriesIndex - Индекс ряда.
    // pointIndex - Индекс точки в ряду.
    // depth - Координата Z вершины.
    // Возвращает вершину с позицией и глубиной.
    private DataPoint2 createVertex(double crossValue,
                                   boolean crossBetweenCategories,
                                   float bottomOriginOffset,
                                   float width,
                                   int seriesIndex,
                                   int pointIndex,
                                   float depth) {
        List<ChartSeriesView> allSeries = chart.getAllSeries();
        
        // A series index or point index at or past the list size throws
        // ArgumentOutOfRangeException; the point case is reported under the name categoryIndex.
        if (seriesIndex >= allSeries.size()) {
            throw new ArgumentOutOfRangeException("seriesIndex");
        }
        ChartSeriesView series = allSeries.get_Item(seriesIndex);
        if (pointIndex >= series.getPoints().size()) {
            throw new ArgumentOutOfRangeException("categoryIndex");
        }
        
        AxisFormatter valueAxis = chart.getTertiaryAxis();
        double max = valueAxis.getScaledMaxValue();
        double min = valueAxis.getScaledMinValue();
        float vOffset = 0;
        DataPoint dataPoint = series.getPoints().get_Item(pointIndex);
        float[] pointDepth = new float[]{0};
        // The vertical offset is added to bottomOriginOffset to give Y. The relative depth written
        // through the array becomes the vertex depth that drives color.
        vOffset += computeDepthOffset(valueAxis,
                crossValue,
                dataPoint,
                chart.getFrontWall().getHeight(),
                max,
                min,
                pointDepth);
        float valueDepth = pointDepth[0];
        float y = bottomOriginOffset + vOffset;
        float x = computeCategoryX(chart,
                width,
                pointIndex,
                crossBetweenCategories);
        Vector3 pointPos = new Vector3(x, y, depth);
        return new DataPoint2(pointPos.copy(), valueDepth);
    }
    
    // Вычисляет вертикальное смещение точки и её относительную глубину.
    private float computeDepthOffset(AxisFormatter axis,
                                     double crossValue,
                                     DataPoint dataPoint,
                                     float wallHeight,
                                     double max,
                                     double min,
                                     float[] depth) {
        
        // The fraction is (cross - clamped value) / (max - min). With cross 0, value 25, range
        // 0..100 and wall height 200, it is -0.25, the offset is -50 and the stored depth is 0.25.
        depth[0] = (float)(crossValue - axis.clampToRange(dataPoint.getYValue2())) /
                (float)(max - min);
        float vOffset = depth[0] * wallHeight;
        depth[0] = -depth[0];
        // A reversed value axis mirrors the offset but not the returned depth, so colors still
        // follow the value.
        if (axis.getAxis().isPlotOrderReversed()) {
            vOffset = -vOffset;
        }
        return vOffset;
    }
    
    // Вычисляет координату X, которую следует использовать для категории с заданным индексом.
    // width - Ширина категории.
    // categoryIndex - Индекс категории.
    // crossBetweenCategories - Если задано, координата смещается в центр категории.
    private float computeCategoryX(ChartContext context,
                                   float width,
                                   int categoryIndex,
                                   boolean crossBetweenCategories) {
        // With the front wall at x 0 and a width of 50, index 2 gives 100, or 125 when points are
        // centered in categories.
        float xValue = context.getFrontWall().getX() +
                width * categoryIndex;
        if (crossBetweenCategories) {
            xValue += width / 2;
        }
        return xValue;
    }
}
