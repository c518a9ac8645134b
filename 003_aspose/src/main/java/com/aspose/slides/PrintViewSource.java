package com.aspose.slides;

/**
 * The view source of a drawing made for a printer.
 */
final class PrintViewSource extends ChartDataSource
{
}
