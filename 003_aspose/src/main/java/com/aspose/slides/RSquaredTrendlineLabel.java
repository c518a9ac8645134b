/*
 * Renders a trendline's R-squared label as three runs side by side: the text R, a superscript 2,
 * and the text " = " followed by the formatted value. buildLabelTexts chooses the texts and the
 * number format. measureContent then creates, adds and measures the runs and sizes this element
 * from them. arrangeContent places each run directly after the previous one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class RSquaredTrendlineLabel extends ChartElement {
    /**
     * Holds the runs in display order: plain text, superscript, plain text.
     */
    private List<ShapeRendererBase> labelItems = new List<ShapeRendererBase>();

    private TrendlineBase owner;

    RSquaredTrendlineLabel(TrendlineBase trendline) {
        this.owner = trendline;
    }

    @Override
    protected void measureContent(ShapeContext constraints) {
        // buildLabelTexts returns no texts when the trendline does not display R squared, yet
        // indexes 0 to 2 are read unconditionally. So this element must only be measured for a
        // trendline that shows the value. Each call appends three new runs and children.
        List<String> labels = buildLabelTexts();
        labelItems.addItem(new TrendlineTextRun(this.owner, labels.get_Item(0)));
        labelItems.addItem(new TrendlineSuperscriptRun(this.owner, labels.get_Item(1)));
        labelItems.addItem(new TrendlineTextRun(this.owner, labels.get_Item(2)));
        addChild(labelItems.get_Item(0));
        addChild(labelItems.get_Item(1));
        addChild(labelItems.get_Item(2));
        labelItems.get_Item(0).measure(constraints);
        labelItems.get_Item(1).measure(constraints);
        labelItems.get_Item(2).measure(constraints);
        // The height ignores the superscript run, so the raised 2 does not make the label taller.
        // The width is the sum of all three runs.
        setHeight(IndexMath.max(labelItems.get_Item(0).getHeight(), labelItems.get_Item(2).getHeight()));
        setWidth(labelItems.get_Item(0).getWidth() + labelItems.get_Item(1).getWidth() + labelItems.get_Item(2).getWidth());
    }

    @Override
    protected void arrangeContent(ShapeContext constraints) {
        // For example, run widths 10, 4 and 30 place the runs at x 0, 10 and 14.
        labelItems.get_Item(1).setX(labelItems.get_Item(0).getWidth());
        labelItems.get_Item(2).setX(labelItems.get_Item(1).getX() + labelItems.get_Item(1).getWidth());
        for (ChartElement element : getChildren()) {
            element.markDirty();
        }
    }

    @Override
    protected void copyStateFrom(ShapeContext constraints) {
    }

    private List<String> buildLabelTexts() {
        List<String> texts = new List<String>();
        if (this.owner.getTrendlineModel().getDisplayRSquaredValue()) {
            texts.addItem(StringExtensions.concat("", "R"));
            texts.addItem("2");
            boolean isGeneral = true;

            String numberFormatStr = "0.0000";
            // An empty or "General" format code keeps the default four-decimal format and enables
            // trailing-zero trimming below.
            // The label's number format is kept with the trendline data; a label read without one has none.
            com.aspose.slides.internal.odf.NumFmtElement labelFormat = this.owner.getTrendlineModel().getTrendlineData().getNumberFormat();
            String formatCode = labelFormat == null ? "" : labelFormat.getFormatCode();
            if (!"".equals(formatCode) && !"General".equals(formatCode)) {
                numberFormatStr = formatCode;
                isGeneral = false;
            }

            String separator = " = ";

            // The value shown is the owner's getLowerBound. It is formatted with the label's own
            // format code, or with the four-decimal default when there is none.
            String value = NumberFormatter.formatValue(this.owner.getLowerBound(), numberFormatStr, false);
            if (isGeneral) {
                // In the default format, a value that parses as zero stays as formatted unless it
                // has an exponent. Any other value has its trailing zeros trimmed.
                if (FloatUtil.parse(value) == 0.0d) {
                    // keep the exponent part when only the mantissa is trimmed
                    String[] exponentialFlags = StringExtensions.split(value, 'E');
                    if (exponentialFlags.length > 1) {
                        // The mantissa is trimmed and one E is put back. The parts after the first
                        // E are then appended with no separator between them.
                        value = StringExtensions.concatObjects(TrendlineEquationLabel.trimTrailingZeros(exponentialFlags[0]), "E");
                        int i = 1;
                        while (i < exponentialFlags.length) {
                            value = StringExtensions.concat(value, exponentialFlags[i]);
                            i++;
                        }
                    }
                } else {
                    value = TrendlineEquationLabel.trimTrailingZeros(value);
                }
            }
            texts.addItem(StringExtensions.concat(separator, value));
        }
        return texts;
    }
}
