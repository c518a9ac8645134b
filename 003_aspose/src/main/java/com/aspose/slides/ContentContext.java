package com.aspose.slides;

/**
 * One package part while the text of a presentation is extracted: the number of the part, the
 * options that collect relations and text for all parts, and the markup read from the part.
 */
class ContentContext
{
	private final int key;
	private final ArrangeOptions target;
	private final String text;

	ContentContext(int key, ArrangeOptions target, String text)
	{
		this.key = key;
		this.target = target;
		this.text = text;
	}

	/**
	 * The number of the part (the N of slideN.xml); relations and text are stored under it.
	 */
	final int getKey()
	{
		return key;
	}

	/**
	 * The options that collect the relations and text of every part.
	 */
	final ArrangeOptions getTarget()
	{
		return target;
	}

	/**
	 * The markup of the part.
	 */
	final String getText()
	{
		return text;
	}
}
