package com.aspose.slides;

/**
 * Access to the axes of its owner.
 */
public interface IAxesManager {
    Axis getHorizontalAxis();

    Axis getSecondaryHorizontalAxis();

    Axis getSecondaryVerticalAxis();

    IAxis getSeriesAxis();

    Axis getVerticalAxis();
}
