package com.aspose.slides;

/**
 * State shared across one chart part write: the per-slide write state the chart belongs to.
 */
class ChartWriteContext
{

	private SlideRenderContext2 context;

	public ChartWriteContext(SlideRenderContext2 context)
	{
		this.context = context;
	}

	public SlideRenderContext2 getContext()
	{
		return context;
	}

	/**
	 * The presentation being written, taken from the package write state of the slide.
	 */
	public IPresentation getPresentation()
	{
		return context.getWriteContext().getPresentation();
	}
}
