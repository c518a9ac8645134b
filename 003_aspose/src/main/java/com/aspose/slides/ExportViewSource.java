package com.aspose.slides;

/**
 * The view source of a drawing made for export to a file format.
 */
final class ExportViewSource extends ChartDataSource
{
}
