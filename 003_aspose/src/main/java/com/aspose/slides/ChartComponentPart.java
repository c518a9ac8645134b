package com.aspose.slides;

/**
 * A chart component that is a part of another chart component and has no text format of its
 * own: its text is formatted by the text format of the component that owns it.
 */
interface ChartComponentPart extends IChartComponent {
    /**
     * The component this part belongs to, whose text format the part's text takes.
     */
    IFormattedTextContainer getOwnerComponent();
}
