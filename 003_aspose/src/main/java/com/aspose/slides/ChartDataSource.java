package com.aspose.slides;

/**
 * The kind of view a fill brush is built for (an export or a print); picture fills that are
 * rasterized look at it to choose how the image is prepared.
 */
abstract class ChartDataSource
{
}
