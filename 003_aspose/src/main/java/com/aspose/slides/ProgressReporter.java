package com.aspose.slides;

/**
 * Receives the progress of an export of presentation slides: start is called with the slide
 * numbers before the slides are drawn, and finish once they are done.
 */
interface ProgressReporter
{
	void start(IPresentation presentation, int[] slideNumbers);

	void finish();
}
