package com.aspose.slides.internal.chartxml;

/**
 * Formatting of a chart series that was read from the file and has no model property; a series
 * keeps it (SeriesData) so that it can be written back. No part reads its content yet.
 */
public class SeriesFormatting
{
}
