/*
 * Animates the text color of a range of paragraphs in an auto-shape toward the effect's target
 * color. The constructor accepts only effects whose first property is style.color. The first
 * applyProgress call records each portion's original color in paragraph-then-portion order and
 * switches its fill type. Every call then writes blended colors back in that same order, and
 * applyComplete is progress 1.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class ParagraphColorEffect extends AnimationEffectBase implements IAnimationStep
{
	/**
	 * True only when the effect has exactly one property and its value is style.color; zero
	 * properties or several give false.
	 */
	public static boolean isStyleColorEffect(ColorEffect effect)
	{
		if (effect.getProperties().size() == 1)
		{
			return "style.color".equals(effect.getProperties().get_Item(0).getValue());
		}
		else
		{
			return false;
		}
	}

	private boolean firstCall = true;
	private final IAutoShape shape;
	/**
	 * Both ends are inclusive, so 2 and 4 cover paragraphs 2, 3 and 4. Only negative values are
	 * rejected: a start above the end leaves the loops empty.
	 */
	private final int startParIndex;
	private final int endParIndex;
	private final List<CaseOption> colors = new List<CaseOption>();

	public ParagraphColorEffect(int startParIndex, int endParIndex, IAutoShape shape, ColorEffect effect)
	{
		super(effect, shape.getSlide());

		if (startParIndex < 0)
		{
			throw new ArgumentOutOfRangeException("startParIndex");
		}
		if (endParIndex < 0)
		{
			throw new ArgumentOutOfRangeException("endParIndex");
		}

		this.shape = shape;
		this.startParIndex = startParIndex;
		this.endParIndex = endParIndex;
		// Unlike isStyleColorEffect, this checks only the first property, so extra properties are
		// allowed.
		if (!"style.color".equals(effect.getProperties().get_Item(0).getValue()))
		{
			throw new NotSupportedException();
		}
	}

	@Override
	public final void applyProgress(float progress)
	{
		IParagraphCollection paragraphs = this.shape.getTextFrame().getParagraphs();
		if (this.firstCall)
		{
			// Remember the original portion colors and switch the portions to solid fill.
			this.firstCall = false;
			this.colors.clear();

			for (int i = this.startParIndex; i <= this.endParIndex; ++i)
			{
				Iterator<IPortion> iterator = paragraphs.get_Item(i).getPortions().iterator();
				try
				{
					while (iterator.hasNext())
					{
						IPortion portion = iterator.next();
						CaseOption c = ((ColorFormat)portion.getPortionFormat().getFillFormat().getSolidFillColor()).getColorValue().copy();
						this.colors.addItem(c.copy());
						portion.getPortionFormat().getFillFormat().setFillType((byte)1);
					}
				}
				finally
				{
					if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
		}

		// Walks the recorded colors in the order they were captured. Portions past the recorded
		// count, such as ones added after the first call, keep their color.
		int portionIndex = 0;
		for (int i = this.startParIndex; i <= this.endParIndex; ++i)
		{
			Iterator<IPortion> iterator = paragraphs.get_Item(i).getPortions().iterator();
			try
			{
				while (iterator.hasNext())
				{
					IPortion portion = iterator.next();
					if (portionIndex < this.colors.size())
					{
						// The blend always starts from the recorded original, not the current
						// color, so repeated calls with the same progress give the same result.
						CaseOption c = blendColor(this.colors.get_Item(portionIndex).copy(), this.targetColor.copy(), progress).copy();
						((ColorFormat)portion.getPortionFormat().getFillFormat().getSolidFillColor()).setColorData(c.copy());
						portionIndex++;
					}
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}
	}

	@Override
	public final void applyComplete()
	{
		applyProgress(1.0F);
	}
}
