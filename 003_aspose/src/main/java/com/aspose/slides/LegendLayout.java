/*
 * Lays out one row of a series listing: a text item holding the series name and, when the chart
 * data table shows legend keys, a key shape in front of it. measureContent sizes the key from the
 * text size and the parent's stack mode, then measures the text in the width left over.
 * arrangeContent then places the key after a padding and vertically centres it on the first text
 * line, with the text following it. getKeyWidth returns the padding, which is 15% of the text
 * format size; for example, 12 gives 1.8.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

class LegendLayout extends ChartElement {
  
  private ChartSeriesBuilder chartModel;
  private LabelLayout legendKeyLayout;
  private TextItem entryLayout;
  /** The series this row stands for. */
  private final ChartSeriesView series;

LegendLayout(ChartSeriesView series) {
    this.series = series;
    this.chartModel = series.getChartGroup().getDataTableLayout();
    entryLayout = new TextItem(series.getName(), chartModel);
    addChild(entryLayout);

    IDataTable chartDataTable = chartModel.getChartContext().getChart().getChartDataTable();
    boolean showKey = chartDataTable.getShowLegendKey();
    if (showKey){
        legendKeyLayout = new LegendKeyElement(series);
    addChild(legendKeyLayout);
  }
}

  @Override
  protected void measureContent(ShapeContext availableSize) {
    float keyWidth = 0;
    if (legendKeyLayout != null) {
        // The parent is expected to be a StackedColumnLayout, which supplies the stack mode.
        int stackMode = ValueConverter.castAs(getParent(), StackedColumnLayout.class).resolveStackMode();
      // The key height is a third of the text size, rounded to a whole number; stack mode 0 gives
      // a square key.
      float heightCandidate = IndexMath.round(entryLayout.getSize().getSize() / 3.0F, 0);

      if (stackMode == 0) {
          legendKeyLayout.setSize(new ShapeContext(heightCandidate, heightCandidate));
      } else {
          float shortSize = LegendKeyGeometry.computeKeyWidth(stackMode);
          legendKeyLayout.setSize(new ShapeContext(shortSize, heightCandidate));
      }

      keyWidth = legendKeyLayout.getExtent();
    }
    // The text gets whatever width remains after the key's extent.
    FloatPoint textSize = entryLayout.measureText(entryLayout.getText(), availableSize.getWidth() - keyWidth, availableSize.getHeight()).copy();
    textSize.y += getKeyWidth();
    entryLayout.setSize(new ShapeContext(textSize.x, textSize.y));

    // Total height is the key extent, the text extent and one padding on each side.
    setHeight(keyWidth + entryLayout.getExtent() + getKeyWidth() * 2);
    setWidth(entryLayout.getWidth());
  }

  @Override
  protected void arrangeContent(ShapeContext availableSize) {
    float xOffset = getKeyWidth();
    if (legendKeyLayout != null) {
        legendKeyLayout.setPosition(xOffset);
        // Offsets the key so its centre sits at half the height of the first text line.
        float keyCenter = entryLayout.getLines()[0].getHeight() / 2.0F;
        legendKeyLayout.setOffset(keyCenter - legendKeyLayout.getHeight() / 2.0F);
        xOffset += legendKeyLayout.getExtent();
    }
    entryLayout.setPosition(xOffset);
    if (legendKeyLayout != null)
      legendKeyLayout.markDirty();
    entryLayout.markDirty();
  }
  @Override
  protected void copyStateFrom(ShapeContext availableSize) {

  }
  final float getKeyWidth() {
      return chartModel.getTextFormat2().getSize() * 0.15f;
  }
  /**
   * The series this row stands for.
   */
  final ChartSeriesView getSeries() {
    return series;
  }

  final LabelLayout getLegendKeyLayout() {
    return legendKeyLayout;
  }
}
