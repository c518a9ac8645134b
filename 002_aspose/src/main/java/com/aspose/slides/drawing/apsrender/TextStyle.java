package com.aspose.slides.drawing.apsrender;

/**
 * How a run of text is painted, as the page reader hands it on with each word; text line builders
 * and layout visitors pass it through unchanged to whatever draws the run.
 */
public class TextStyle {
}
