package com.aspose.slides;

/**
 * The binding of a chart series to its source data; each series creates its own.
 */
class SeriesBinding
{
}
