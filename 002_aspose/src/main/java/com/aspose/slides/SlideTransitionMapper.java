/*
 * Converts between a side-direction slide transition and ODF content-direction data. One method
 * writes the type and direction into the transition, and the other reads them back into the data.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ContentDirection;

class SlideTransitionMapper
{
	// Transition types 27 to 30 stand for the four content/inverted combinations.
	public static void applyTransitionProperties(ISlideShowTransition transition, ContentDirection data)
	{
		// Null data leaves the transition unchanged.
		if (data == null)
			return;

		// Content false with inverted false gives 27, false/true gives 28, true/false gives 29 and
		// true/true gives 30. The direction is then copied through the transition's value, which
		// must be a SideDirectionTransition or the cast throws.
		if (data.getContent() == false && data.getInverted() == false)
			transition.setType(27);
		else if (data.getContent() == false && data.getInverted() == true)
			transition.setType(28);
		else if (data.getContent() == true && data.getInverted() == false)
			transition.setType(29);
		else if (data.getContent() == true && data.getInverted() == true)
			transition.setType(30);

		((SideDirectionTransition)transition.getValue()).setDirection(data.getDirection());
	}

	public static void readTransitionProperties(ISlideShowTransition transition, ContentDirection data)
	{
		// Inverse of the mapping above: any other type throws ArgumentOutOfRangeException before
		// data is changed, and data must be non-null.
		switch (transition.getType())
		{
			case 27:
				data.setContent(false);
				data.setInverted(false);
				break;
			case 28:
				data.setContent(false);
				data.setInverted(true);
				break;
			case 29:
				data.setContent(true);
				data.setInverted(false);
				break;
			case 30:
				data.setContent(true);
				data.setInverted(true);
				break;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException();
		}

		data.setDirection(((SideDirectionTransition)transition.getValue()).getDirection());
	}
}
