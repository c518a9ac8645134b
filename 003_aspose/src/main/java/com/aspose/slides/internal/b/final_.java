/*
 * Works out an item's size and position from the rules of its layout. The constructor prepares the
 * fields, fills for__3 through metrics.for__4, and calls do__4 at once, so the accessors return
 * finished values right after construction. do__4 reads height and width limits, where -1 marks a
 * size that is not set, picks a content size through do__6 and do__7, fills in missing item sizes
 * through do__5, and places the content with do__8 and if__3. Its results are the rectangle
 * written into int__3, the item size in new__3, and the flag try__2.
 */
package com.aspose.slides.internal.b;

import com.aspose.slides.ms.System.ai;

public class final_
{
	private com.aspose.slides.internal.package_.final_ do__4;
	private com.aspose.slides.internal.extends_.try_ if__3;
	private com.aspose.slides.internal.fs.default_ for__3;
	private com.aspose.slides.internal.fs.return_ int__3;
	/**
	 * Stays (-1, -1) only until do__4 replaces it at the end of the constructor.
	 */
	private com.aspose.slides.internal.fs.default_ new__3;
	private boolean try__2;

	public final_(com.aspose.slides.internal.package_.final_ layout, com.aspose.slides.internal.extends_.try_ item, com.aspose.slides.internal.fs.default_ metrics)
	{
		this.for__3 =  new com.aspose.slides.internal.fs.default_();
		this.int__3 =  new com.aspose.slides.internal.fs.return_();
		this.new__3 =  new com.aspose.slides.internal.fs.default_(-1, -1);
		do__4 = layout;
		if__3 = item;
		metrics.for__4(this.for__3);
		do__4();
	}

	protected final void do__4()
	{
		int itemWidth = -1;
		int itemHight = -1;
		// The item height comes from the int__4 rule first, and the if__4 rule is used only when
		// the first gives nothing. A rule whose new__3() is 9 is skipped. Width is resolved the
		// same way from do__4().
		com.aspose.slides.internal.extends_.for_ halignment = do__4.if__3().int__4(if__3).case__3();
		if (halignment.new__3() != 9)
		{
			itemHight = halignment.if__4(if__3);
		}

		com.aspose.slides.internal.extends_.for_ local = do__4.if__3().if__4(if__3).case__3();
		if (itemHight == -1 && local.new__3() != 9)
		{
			itemHight = local.if__4(if__3);
		}

		com.aspose.slides.internal.extends_.for_ valignment = do__4.do__4().int__4(if__3).case__3();
		if (valignment.new__3() != 9)
		{
			itemWidth = valignment.if__4(if__3);
		}

		com.aspose.slides.internal.extends_.for_ local_0 = do__4.do__4().if__4(if__3).case__3();
		if (itemWidth == -1 && local_0.new__3() != 9)
		{
			itemWidth = local_0.if__4(if__3);
		}

		boolean checkHeight = false;
		int newWidth = -1;
		int newHeight = -1;
		com.aspose.slides.internal.extends_.for_ widthB = do__4.int__3();
		if (widthB.new__3() != 9)
		{
			// Codes 125, 187 and 188 can copy itemWidth, and 187 or 188 do so only when the
			// content width is larger or smaller respectively. All three set checkHeight. Any
			// other code takes its width straight from the rule.
			switch (widthB.new__3())
			{
				case 125: 
					if (itemWidth != -1)
					{
						newWidth = itemWidth;
					}

					checkHeight = true;
					break;

				case 187: 
					if (itemWidth != -1 && this.for__3.if__3() > itemWidth)
					{
						newWidth = itemWidth;
					}

					checkHeight = true;
					break;

				case 188: 
					if (itemWidth != -1 && this.for__3.if__3() < itemWidth)
					{
						newWidth = itemWidth;
					}

					checkHeight = true;
					break;

				default: 
					newWidth = widthB.if__4(if__3);
					break;
			}
		}

		boolean checkWidth = false;
		com.aspose.slides.internal.extends_.for_ heightB = do__4.l_();
		if (heightB.new__3() != 9)
		{
			switch (heightB.new__3())
			{

				case 125: 
					if (itemHight != -1)
					{
						newHeight = itemHight;
					}

					checkWidth = true;
					break;

				case 187: 
					if (itemHight != -1 && this.for__3.for__3() > itemHight)
					{
						newHeight = itemHight;
					}

					checkWidth = true;
					break;

				case 188: 
					if (itemHight != -1 && this.for__3.for__3() < itemHight)
					{
						newHeight = itemHight;
					}

					checkWidth = true;
					break;

				default: 
					newHeight = heightB.if__4(if__3);
					break;
			}
		}

		com.aspose.slides.internal.fs.default_ tempMinSize = new com.aspose.slides.internal.fs.default_();
		// When either dimension follows one of those codes, the content size is limited by do__6
		// first. Otherwise the size in for__3 is used as it is.
		if (checkHeight || checkWidth)
		{
			com.aspose.slides.internal.fs.default_ scaled = do__6(this.for__3.int__3());
			scaled.for__4(tempMinSize);
		}
		else
		{
			this.for__3.for__4(tempMinSize);
		}

		tempMinSize = do__7(newWidth, newHeight, tempMinSize.int__3()).int__3();
		int width = tempMinSize.if__3();
		int height = tempMinSize.for__3();

		// Item sizes that are still missing come from the content size after do__5 applies the
		// limits.
		if (itemWidth == -1)
		{
			itemWidth = do__5(width, do__4.do__4(), do__4.int__3());
		}

		if (itemHight == -1)
		{
			itemHight = do__5(height, do__4.if__3(), do__4.l_());
		}

		// Only codes 57 and 42 set the flag. Every other code leaves it false.
		try__2 = false;
		int code = do__4.m_();
		switch (code)
		{
			case 57 : 
				try__2 = true;
				break;

			case 42 : 
				try__2 = true;
				break;

			default : 
				break;
		}

		int xPos = do__8(itemWidth, width);
		int yPos = if__3(itemHight, height);
		new__3 = new com.aspose.slides.internal.fs.default_(itemWidth, itemHight);
		com.aspose.slides.internal.fs.public_ fakeM = new com.aspose.slides.internal.fs.public_(xPos, yPos, width, height);
		// The offsets are measured from the item size, while the rectangle takes the content size.
		com.aspose.slides.internal.fs.return_.do__11(fakeM).new__5(int__3);
	}

	// Clamps the size to the minimum and maximum limits of the given bounds.
	private int do__5(int sizeValue, com.aspose.slides.internal.transient_.private_ mods, com.aspose.slides.internal.extends_.for_ mode)
	{
		// Mode 187 skips the end limit, and mode 188 skips the start limit. A limit value of -1 is
		// ignored.
		boolean setMax = true;
		boolean setMin = true;
		if (mode.new__3() == 187)
		{
			setMax = false;
		}

		if (mode.new__3() == 188)
		{
			setMin = false;
		}

		com.aspose.slides.internal.extends_.for_ start = mods.for__5(if__3).case__3();
		if (start.new__3() != 9)
		{
			int startVal = start.if__4(if__3);
			if (startVal != -1 && setMin)
			{
				sizeValue = ai.if__7(sizeValue, startVal);
			}
		}

		com.aspose.slides.internal.extends_.for_ end = mods.if__4(if__3).case__3();
		if (end.new__3() != 9)
		{
			int endVal = end.if__4(if__3);
			if (endVal != -1 && setMax)
			{
				sizeValue = ai.do__12(sizeValue, endVal);
			}
		}

		return sizeValue;
	}

	private com.aspose.slides.internal.fs.default_ do__6(com.aspose.slides.internal.fs.default_ currMinimum)
	{
		com.aspose.slides.internal.fs.default_ newMin = new com.aspose.slides.internal.fs.default_(currMinimum.if__3(), currMinimum.for__3());
		int width = do__5(currMinimum.if__3(), do__4.do__4(), do__4.int__3());
		int height = do__5(currMinimum.for__3(), do__4.if__3(), do__4.l_());

		// Mode 154 keeps the aspect ratio by applying the smaller of the two limit ratios to both
		// sides. For example, 200x100 limited to 100x100 gives ratios 0.5 and 1, so the result is
		// 100 wide and the conversion of 50.0 high. When the ratios are equal, newMin keeps the
		// size it had before the limits.
		if (do__4.new__3() == 154)
		{
			double wRatio = (double)width / currMinimum.if__3();

			double hRatio = (double)height / currMinimum.for__3();
			if (wRatio < hRatio)
			{
				newMin.do__7(width);
				newMin.if__4(com.aspose.slides.internal.od.for_.int__3(wRatio * currMinimum.for__3(), 14));
			}
			else if (wRatio > hRatio)
			{
				newMin.do__7(com.aspose.slides.internal.od.for_.int__3(hRatio * currMinimum.if__3(), 14));
				newMin.if__4(height);
			}
		}
		else
		{
			newMin.do__7(width);
			newMin.if__4(height);
		}

		return newMin;
	}

	private com.aspose.slides.internal.fs.default_ do__7(int newWidth, int newHeight, com.aspose.slides.internal.fs.default_ minSize)
	{
		com.aspose.slides.internal.fs.default_ modSize = new com.aspose.slides.internal.fs.default_(newWidth, newHeight);
		// Outside mode 154, two explicit sizes are used exactly as given.
		if (do__4.new__3() != 154 && newWidth != -1 && newHeight != -1)
		{
			return modSize;
		}

		if (newWidth == -1 && newHeight == -1)
		{
			modSize.do__7(minSize.if__3());
			modSize.if__4(minSize.for__3());
		}
		else if (newWidth == -1)
		{
			if (minSize.for__3() == 0)
			{
				modSize.do__7(0);
			}
			else
			{
				modSize.do__7(com.aspose.slides.internal.od.for_.int__3((double)minSize.if__3() * newHeight / minSize.for__3(), 14));
			}
		}
		else if (newHeight == -1)
		{
			if (minSize.if__3() == 0)
			{
				modSize.if__4(0);
			}
			else
			{
				modSize.if__4(com.aspose.slides.internal.od.for_.int__3((double)minSize.for__3() * newWidth / minSize.if__3(), 14));
			}
		}
		else
		{
			if (minSize.if__3() == 0 || minSize.for__3() == 0)
			{
				modSize.do__7(0);
				modSize.if__4(0);
			}
			else
			{
				// With both sides given in mode 154, the side with the larger ratio shrinks to
				// match the smaller ratio. For example, 100x100 against 200x100 gives a height of
				// 50.
				double wRatio = (double)newWidth / minSize.if__3();
				double hRatio = (double)newHeight / minSize.for__3();
				if (wRatio < hRatio)
				{
					modSize.if__4(com.aspose.slides.internal.od.for_.int__3(wRatio * minSize.for__3(), 14));
				}
				else if (wRatio > hRatio)
				{
					modSize.do__7(com.aspose.slides.internal.od.for_.int__3(hRatio * minSize.if__3(), 14));
				}
			}
		}

		return modSize;
	}

	public final int do__8(int blockWidth, int textWidth)
	{
		int xPos = 0;
		// Code 23 centres the text and code 39 moves it to the far edge, while any other code
		// keeps 0. For example, a block of 100 and text of 60 give 20 or 40, and a text wider than
		// the block gives a negative offset. Integer division truncates, so 39 / 2 gives 19.
		switch (do__4.o_())
		{

			case 23: 
				xPos = (blockWidth - textWidth) / 2;
				break;

			case 39: 
				xPos = (blockWidth - textWidth);
				break;

			default: 
				break;
		}

		return xPos;
	}

	public final int if__3(int blockHeight, int textHeight)
	{
		int yPos = 0;
		// Code 3 moves the text by the full leftover height and code 23 by half of it. Any other
		// code keeps 0.
		switch (do__4.n_())
		{

			case 3: 
				yPos = (blockHeight - textHeight);
				break;

			case 23: 
				yPos = (blockHeight - textHeight) / 2;
				break;

			default: 
				break;
		}

		return yPos;
	}

	public final com.aspose.slides.internal.fs.return_ if__4()
	{
		return int__3;
	}

	public final com.aspose.slides.internal.fs.default_ for__3()
	{
		return new__3;
	}

	public final boolean int__3()
	{
		return try__2;
	}
}
