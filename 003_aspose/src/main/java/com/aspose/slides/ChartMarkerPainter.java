/*
 * Draws a single chart marker around a given point and hands its geometry to ShapeStyleRenderer.
 * drawMarker is the entry point. It turns a zero point size into a default from the chart style.
 * It replaces an automatic symbol (-1) first with the series marker's symbol when the marker
 * belongs to a data point, and then with one picked from the series index by getSymbolKind. It
 * falls back to the series marker's line, fill and effect wherever the marker's own are undefined,
 * then maps each symbol number to its own outline; numbers with no case draw nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * рендер одного marker на графике
 */
class ChartMarkerPainter {
    private IMarker marker;
    private ChartContext owner;
    private ChartSeriesView seriesContext;
    private boolean pending = true;
    private PointF position = new PointF();

    /**
     * The series view supplies the fallback symbol and formats, the cell format and the automatic
     * fill colour that drawMarker uses.
     */
    ChartMarkerPainter(ChartContext owner, IMarker marker, ChartSeriesView seriesContext) {
        this.marker = marker;
        this.owner = owner;
        this.seriesContext = seriesContext;
    }

    public final IMarker getMarkerData() {
        return marker;
    }

    /**
     * Most shapes treat xMin and yMin as the marker centre, not a corner; the circle, for example,
     * spans xMin - radius to xMin + radius.
     */
    final void drawMarker(float xMin, float yMin, float pointSize) {
        float diam = (pointSize == 0) ? getDefaultSize() : pointSize;
        // The radius is rounded to a whole number, so shapes built from it sit at integer offsets
        // from the centre; a diameter of 8 gives a radius of 4 and an 8 by 8 box.
        int radius = ChartValueUtils.roundTo14Digits((diam / 2.0f));


        PathData path = new PathData();
        int symbol = marker.getSymbol();

        // Only a marker whose immediate parent is a data point takes the series marker's symbol; a
        // series-level marker that is still -1 goes straight to the computed kind.
        if (marker.getSymbol() == -1
                && ValueConverter.isInstanceOf(ValueConverter.castTo(marker, ParentComponent.class).getParent_Immediate(), ChartDataPoint.class)) {
            symbol = seriesContext.getMarker().getMarkerData().getSymbol();
        }

        // An automatic symbol takes the kind computed from the series.
        if (symbol == -1)
            symbol = getSymbolKind();

        // Line, fill and effect each fall back on their own, so a marker can keep its own fill
        // while using the series marker's outline.
        LineFormat lFormat = (LineFormat) marker.getFormat().getLine();
        if (lFormat.getFillFormat().getFillType() == FillType.NotDefined)
            lFormat = (LineFormat) seriesContext.getSeries().getMarker().getFormat().getLine();
        FillFormat fFormat = (FillFormat) marker.getFormat().getFill();
        if (fFormat.getFillType() == FillType.NotDefined)
            fFormat = (FillFormat) seriesContext.getSeries().getMarker().getFormat().getFill();
        IEffectFormat effect = marker.getFormat().getEffect();
        if (effect.isNoEffects())
            effect = seriesContext.getSeries().getMarker().getFormat().getEffect();

        ChartSeries series = seriesContext.getSeries();

        switch (symbol) {
            case 0:
                // Symbol 0 is a circle inscribed in the 2r by 2r square around the centre.
                path.addEllipse(xMin - radius, yMin - radius, radius * 2.0f, radius * 2.0f);
                ShapeStyleRenderer.applyLayers(seriesContext.getCellFormat().toNative(),
                        series.getAutomaticFillColor(), this.owner, path, lFormat, fFormat, effect);
                break;

            case 1: {
                // Symbol 1 is a flat bar as wide as the full diameter and a quarter as tall,
                // centred on the point; a diameter of 8 gives an 8 by 2 rectangle whose corner is
                // at (xMin - 4, yMin - 1).
                int chartWidth = ChartValueUtils.roundTo14Digits(diam);
                int chartHeight = ChartValueUtils.roundTo14Digits(diam / 4.0f);
                ShapeStyleRenderer.drawShapeLayers(seriesContext.getCellFormat().toNative(), series.getAutomaticFillColor(),
                        this.owner, new RectangleF((float) (xMin - chartWidth / 2.0), (float) (yMin - chartHeight / 2.0), chartWidth, chartHeight), lFormat, fFormat, effect);
                break;
            }

            case 2: {
                // Symbol 2 is a diamond whose four corners lie one radius left of, above, right of
                // and below the centre.
                PointF[] points = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), 4));
                points[0].setX(xMin - radius);
                points[0].setY(yMin);
                points[1].setX(xMin);
                points[1].setY(yMin - radius);
                points[2].setX(xMin + radius);
                points[2].setY(yMin);
                points[3].setX(xMin);
                points[3].setY(yMin + radius);
                path.addPolygon(points);
                ShapeStyleRenderer.applyLayers(seriesContext.getCellFormat().toNative(), series.getAutomaticFillColor(),
                        this.owner, path, lFormat, fFormat, effect);
                break;
            }

            case 3: {
                int dotWidth = ChartValueUtils.roundTo14Digits(diam / 2.0f);
                int dotHeight = ChartValueUtils.roundTo14Digits(diam / 4.0f);
                float top;
                // Symbol 3 is a half-diameter by quarter-diameter bar that starts at xMin; when it
                // is under 2 units tall, its top is rounded to a whole coordinate.
                if (dotHeight < 2) {
                    top = ValueConverter.toInt32(yMin - dotHeight / 2.0 + 0.5, 14);
                } else {
                    top = (float) (yMin - dotHeight / 2.0);
                }
                ShapeStyleRenderer.drawShapeLayers(seriesContext.getCellFormat().toNative(), series.getAutomaticFillColor(),
                        this.owner, new RectangleF(xMin, top, dotWidth, dotHeight), lFormat, fFormat, effect);
                break;
            }

            case 7:
                // Symbol 7 is the axis-aligned square of side 2r centred on the point.
                path.addRectangle(new RectangleF(xMin - radius, yMin - radius, 2.0f * radius, 2.0f * radius));
                ShapeStyleRenderer.applyLayers(seriesContext.getCellFormat().toNative(),
                        series.getAutomaticFillColor(), this.owner, path, lFormat, fFormat, effect);
                break;

            case 8: {
                float left = xMin - radius;
                float top = yMin - radius;
                // Symbol 8 first paints the marker's own format over the bounding square with
                // default colour options. It then strokes both diagonals and the vertical centre
                // line with the resolved line format.
                ShapeStyleRenderer.applyFormat(CaseOption.DEFAULT.copy(), CaseOption.DEFAULT.copy(),
                        this.owner, new RectangleF(left, top, radius * 2.0f, radius * 2.0f), marker.getFormat());

                ShapeStyleRenderer.drawLineFill(new PointF(left, top), new PointF(left + radius * 2, top + radius * 2),
                        seriesContext.getCellFormat().toNative(), lFormat, this.owner);
                ShapeStyleRenderer.drawLineFill(new PointF(left, top + radius * 2), new PointF(left + radius * 2, top),
                        seriesContext.getCellFormat().toNative(), lFormat, this.owner);
                ShapeStyleRenderer.drawLineFill(new PointF(left + radius, top), new PointF(left + radius, top + radius * 2),
                        seriesContext.getCellFormat().toNative(), lFormat, this.owner);
                break;
            }

            case 9: {
                // Symbol 9 is an upward triangle, with its apex one radius above the centre and
                // its base one radius below.
                PointF[] points = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), 3));
                points[0].setX(xMin - radius);
                points[0].setY(yMin + radius);
                points[1].setX(xMin);
                points[1].setY(yMin - radius);
                points[2].setX(xMin + radius);
                points[2].setY(yMin + radius);
                path.addPolygon(points);
                ShapeStyleRenderer.applyLayers(seriesContext.getCellFormat().toNative(), series.getAutomaticFillColor(),
                        this.owner, path, lFormat, fFormat, effect);
                break;
            }

            case 10: {
                float left = xMin - radius;
                float top = yMin - radius;
                // Symbol 10 paints the bounding square with the series cell format and automatic
                // colour, then strokes the two diagonals as an X.
                ShapeStyleRenderer.applyFormat(seriesContext.getCellFormat().toNative(), series.getAutomaticFillColor(), this.owner, new RectangleF(left, top, radius * 2.0f, radius * 2.0f), marker.getFormat());
                ShapeStyleRenderer.drawLineFill(new PointF(left, top), new PointF(left + radius * 2, top + radius * 2),
                        seriesContext.getCellFormat().toNative(), lFormat, this.owner);
                ShapeStyleRenderer.drawLineFill(new PointF(left, top + radius * 2), new PointF(left + radius * 2, top),
                        seriesContext.getCellFormat().toNative(), lFormat, this.owner);
                break;
            }

            // marker style NONE doesn't render
            default:
                break;
        }
    }

    /**
     * Picks a symbol for a marker left automatic. A series index of -1 gives 7, and series type 68
     * always gives 0. Any other index, taken modulo 9, selects from a fixed cycle of symbols.
     */
    final int getSymbolKind() {
        ChartSeries series = seriesContext.getSeries();
        int key = (int) series.getSeriesData().getIndex();

        if (key == -1)
            return 7;

        if (series.getType() == 68) {
            return 0;
        }

        // Java's remainder keeps the sign of the key, so a key of -5 gives -5 + 2 = -3 and falls
        // to the default case; a key of 11 gives 2 + 2 = 4 and symbol 9.
        int symbolIndex = key % 9;
        symbolIndex += 2;
        switch (symbolIndex) {
            case 2:
                return 2;
            case 3:
                return 7;
            case 4:
                return 9;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 0;
            case 8:
                return 10;
            case 9:
                return 3;
            case 10:
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Derives the default diameter from the chart style number plus one: up to 8 gives 5, up to 24
     * gives 7, up to 32 gives 11, and anything larger gives 7 again. Style 30, for example, yields
     * 31 and a diameter of 11.
     */
    private int getDefaultSize() {
        int size = owner.getChart().getStyle() + 1;
        if (size <= 8)
            return 5;
        if (size <= 24)
            return 7;
        else if (size <= 32)
            return 11;
        else
            return 7;
    }
}
