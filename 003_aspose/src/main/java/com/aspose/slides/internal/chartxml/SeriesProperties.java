package com.aspose.slides.internal.chartxml;

/**
 * Properties of a chart series that were read from the file and have no model property; a series
 * keeps them (SeriesData) so that they can be written back. No part reads their content yet.
 */
public class SeriesProperties
{
}
