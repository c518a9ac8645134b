package com.aspose.slides;

/**
 * Reading context of the background shape record of a slide; it fills the slide's background.
 */
class BackgroundContext extends DrawingWriteContext {
  BackgroundContext(ContextLink node) {
	super(node);
  }

  /** The background of the slide being read. */
  final Background getBackground() {
	return (Background) getSlideData().getSlide().getBackground();
  }
}
