/*
 * Gives a chart element lazy access to its own text format and finds the manager it inherits text
 * formatting from. getTextFormat creates a ChartTextFormat for the parent on first use and caches
 * it. getInheritedFormat walks one step up the chart structure. A chart has no parent manager.
 * Legend, data table, axis and title point to the chart. A legend entry points to the legend. Data
 * labels point to the chart or to their series' default label format.
 */
package com.aspose.slides;

class TextFormatManager {
    private IFormattedTextContainer parent;
    private ChartTextFormat textFormat;

    IChartTextFormat getTextFormat() {
        // The format is built once and reused after that. A parent that is neither a Chart nor an
        // IChartComponent hits the debug failure, returns null and caches nothing, so every later
        // call fails the same way.
        if (this.textFormat == null) {
            if (this.parent instanceof Chart) {
                this.textFormat = new ChartTextFormat((ParentComponent) this.parent);
            } else {
                if (!(this.parent instanceof IChartComponent)) {
                    com.aspose.slides.ms.diagnostics.Debug.failWithMessage("Code inconsistency. Unknown type of TextFormatManager.Parent.");
                    return null;
                }

                this.textFormat = new ChartTextFormat((ParentComponent) this.parent);
            }
        }

        return this.textFormat;
    }

    TextFormatManager getInheritedFormat() {
        if (this.parent instanceof Chart) {
            // The chart is the top of the inheritance chain, so it inherits from nothing.
            return null;
        } else if (this.parent instanceof IChartComponent) {
            IChartComponent parentCmp = (IChartComponent) this.parent;
            // Legend, data table, axis and chart title skip this branch and inherit straight from
            // the chart.
            if (!(this.parent instanceof Legend) && !(this.parent instanceof DataTable) && !(this.parent instanceof Axis) && !(this.parent instanceof ChartTitle)) {
                if (this.parent instanceof LegendEntryProperties) {
                    // A legend entry inherits from the legend of its chart, cast to the concrete
                    // Legend type.
                    return ((Legend) parentCmp.getChart().getLegend()).getTextFormatManager();
                } else if (this.parent instanceof DataLabelFormat) {
                    DataLabelFormat fmt = (DataLabelFormat) this.parent;
                    // A label format owned by the whole label collection inherits from the chart.
                    // One owned by a single label inherits from its series' default label format.
                    if (fmt.getLabelOwner() instanceof DataLabelCollection) {
                        return ((Chart) fmt.getLabelOwner().getChart()).getTextFormatManager();
                    } else if (fmt.getLabelOwner() instanceof DataLabel) {
                        return ((DataLabelFormat) ((DataLabel) fmt.getLabelOwner()).getParentSeries().getLabels()
                                .getDefaultDataLabelFormat()).getTextFormatManager();
                    } else {
                        com.aspose.slides.ms.diagnostics.Debug
                                .failWithMessage("Code inconsistency. Unknown type of DataLabelFormat.Parent.");
                        return null;
                    }
                } else if (this.parent instanceof DataLabel) {
                    // A single data label inherits from its series' default label format, the same
                    // target as a label format owned by one label.
                    return ((DataLabelFormat) ((DataLabel) this.parent).getParentSeries().getLabels()
                            .getDefaultDataLabelFormat()).getTextFormatManager();
                } else {
                    com.aspose.slides.ms.diagnostics.Debug
                            .failWithMessage("Code inconsistency. Unknown type of TextFormatManager.Parent.");
                    return null;
                }
            } else {
                return ((Chart) parentCmp.getChart()).getTextFormatManager();
            }
        } else {
            com.aspose.slides.ms.diagnostics.Debug.failWithMessage("Code inconsistency. Unknown type of TextFormatManager.Parent.");
            return null;
        }
    }

    /**
     * The parent decides both which format is created and where inheritance leads. The text format
     * stays null until the first getTextFormat call.
     */
    TextFormatManager(IFormattedTextContainer parent) {
        this.parent = parent;
    }
}
