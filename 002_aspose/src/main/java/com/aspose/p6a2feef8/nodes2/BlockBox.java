package com.aspose.p6a2feef8.nodes2;

/**
 * The layout view of a content area: a fixed box whose own element is drawn like any leaf, and
 * into which the layout pours the part of the flowing content that fits. That content is drawn
 * after the box, translated to the box position.
 */
public class BlockBox extends Element2 implements Breakable
{
	private FlowBox content;

	public BlockBox(Nameable element)
	{
		super(element);
	}

	/**
	 * The flowing content placed in this box, or null when none was given.
	 */
	public FlowBox getContent()
	{
		return content;
	}

	@Override
	public void setTarget(FlowBox target)
	{
		this.content = target;
	}
}
