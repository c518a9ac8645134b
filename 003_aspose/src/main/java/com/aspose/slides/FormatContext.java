/*
 * Holds the settings for laying out a math paragraph: a scale, a projection from portion formats
 * to brushes, an optional text measurer and a fraction-shrink flag. It maps each math element type
 * to its layout node class. layoutElement builds a node from a copied layout state and attaches it
 * to its parent. isSimpleParagraph and isSimpleElement recursively check whether a tree uses only
 * the listed element types and stretchable glyphs. measureText and tryGetFormat supply font
 * metrics and brushes, with fallbacks.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MulticastDelegate;

import java.util.Iterator;

class FormatContext implements FormatContext2
{
	public final float scale;
	public final ProjectionFunction<PortionFormat, Brush> formatProvider;
	public final TextMeasurer measurer;
	/**
	 * Not final, and read each time a fraction layout is created, so changing it affects only
	 * later layouts.
	 */
	public boolean shrinkFractions;
	@Override
	public final FormatContext asContext()
	{
		return this;
	}
	/**
	 * Returns the shared DEFAULT style whatever this context's state is.
	 */
	public final StyleBase2 getStyle()
	{
		return DefaultStyles.DEFAULT;
	}
	public final MathParagraph paragraph;

	FormatContext(MathParagraph paragraph,
		float scale, ProjectionFunction<PortionFormat, Brush> formatFunc, TextMeasurer measurer, boolean shrinkFractions)
	{
		this.paragraph = paragraph;
		this.scale = scale;
		this.formatProvider = formatFunc;
		this.measurer = measurer;
		this.shrinkFractions = shrinkFractions;
	}

	/**
	 * A null parent throws ArgumentNullException. The state is copied so that changes made in
	 * createLayout, such as fraction shrinking, never reach the caller's key. The node is attached
	 * only after it is fully constructed.
	 */
	public final MathLayoutNode layoutElement(IMathElement component, FormatContext2 parent, LayoutState2 key)
	{
		if (parent == null)
			throw new ArgumentNullException("parent");

		MathLayoutNode result = createLayout(component, parent, key.copy());
		result.attachToParent();

		return result;
	}

	private MathLayoutNode createLayout(IMathElement component, FormatContext2 parent, LayoutState2 key)
	{
		// A null component gives an EmptyLayout instead of failing.
		if (component == null)
			return new EmptyLayout(parent);

		// The first matching type wins, and a type matching none of the checks throws
		// NotImplementedException.
		if (ValueConverter.isInstanceOf(component, MathBlock.class))
			return new ParagraphLayout((MathBlock) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathematicalText.class))
			return new MathTextLayout((MathematicalText) component, parent, key.fontSize, key.mode);
		if (ValueConverter.isInstanceOf(component, MathFraction.class))
		{
			// Shrinking scales the already copied key before the layout gets its own copy.
			// Example: a font size of 20 becomes 20 × 0.772 = 15.44.
			if (this.shrinkFractions)
				key.fontSize *= (float)0.772;
			MathFraction fraction = (MathFraction) component;
			// Type 2 gives FractionLayout, 3 gives LinearFractionLayout, and any other value gives
			// StackedFractionLayout.
			switch (fraction.getFractionType())
			{
				case 2:
					return new FractionLayout(fraction, parent, key.copy());
				case 3:
					return new LinearFractionLayout(fraction, parent, key.copy());
				default:
					return new StackedFractionLayout(fraction, parent, key.copy());
			}
		}
		if (ValueConverter.isInstanceOf(component, MathLeftSubSuperscriptElement.class))
			return new SubSuperscriptLayout((MathLeftSubSuperscriptElement) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathRightSubSuperscriptElement.class))
			return new SubSuperscriptLayout((MathRightSubSuperscriptElement) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathSubscriptElement.class))
			return new ScriptLayout((MathSubscriptElement) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathSuperscriptElement.class))
			return new ScriptLayout((MathSuperscriptElement) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathRadical.class))
			return new RadicalLayout((MathRadical) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathFunction.class))
			return new MathFunctionLayout((MathFunction) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathDelimiter.class))
			return new DelimiterLayout((MathDelimiter) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathArray.class))
			return new MathArrayLayout((MathArray) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathMatrix.class))
			return new MathMatrixLayout((MathMatrix) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathLimit.class))
			return new LimitLayout((MathLimit) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathNaryOperator.class))
			return new NaryLayout((MathNaryOperator) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathAccent.class))
			return new MathAccentLayout((MathAccent) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathBar.class))
			return new MathBarLayout((MathBar) component, parent, key.copy());
		if (ValueConverter.isInstanceOf(component, MathBox.class))
			return new BoxLayout((MathBox) component, parent, key.copy());

		throw new NotImplementedException();
	}

	/**
	 * An empty paragraph counts as simple, and the first non-simple block returns false. The
	 * finally block disposes a disposable iterator even on that early return.
	 */
	public static boolean isSimpleParagraph(IMathParagraph paragraph)
	{
		Iterator iterator = paragraph.iterator();
		try {
			while (iterator.hasNext())
			{
				MathBlock item = (MathBlock) iterator.next();
				if (!isSimpleElement(item))
					return false;
			}
		}
		finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return true;
	}

	final ScriptMetrics getScriptMetrics(float width)
	{
		return new ScriptMetrics(width);
	}

	/**
	 * Text is always simple. Delimiters, n-ary operators and accents also need stretchable glyphs,
	 * and the listed container types need only simple children. Any other type is not simple. The
	 * check recurses through childrenAreSimple, so a single unsupported descendant makes the whole
	 * tree non-simple.
	 */
	public static boolean isSimpleElement(IMathElement component)
	{
		if (ValueConverter.isInstanceOf(component, MathematicalText.class))
			return true;
		if (ValueConverter.isInstanceOf(component, MathDelimiter.class))
		{
			MathDelimiter del = (MathDelimiter) component;
			return StretchyGlyphLayout.isStretchable(del.getSeparatorCharacter())
				&& StretchyGlyphLayout.isStretchable(del.getBeginningCharacter())
				&& StretchyGlyphLayout.isStretchable(del.getEndingCharacter())
				&& childrenAreSimple(component);
		}
		if (ValueConverter.isInstanceOf(component, MathNaryOperator.class))
			return StretchyGlyphLayout.isStretchable(((MathNaryOperator) component).getOperator()) && childrenAreSimple(component);
		if (ValueConverter.isInstanceOf(component, MathAccent.class))
			return StretchyGlyphLayout.isStretchable(((MathAccent) component).getCharacter()) && childrenAreSimple(component);
		if (ValueConverter.isInstanceOf(component, MathBlock.class) ||
			ValueConverter.isInstanceOf(component, MathFraction.class) || ValueConverter.isInstanceOf(component, BaseScript.class) ||
			ValueConverter.isInstanceOf(component, MathRadical.class) || ValueConverter.isInstanceOf(component, MathFunction.class) ||
			ValueConverter.isInstanceOf(component, MathArray.class) || ValueConverter.isInstanceOf(component, MathMatrix.class) ||
			ValueConverter.isInstanceOf(component, MathLimit.class) || ValueConverter.isInstanceOf(component, MathBar.class) ||
			ValueConverter.isInstanceOf(component, MathBox.class))
			return childrenAreSimple(component);

		return false;
	}

	private static boolean childrenAreSimple(IMathElement component)
	{
		for (IMathElement child : component.getChildren())
			if (!isSimpleElement(child))
				return false;
		return true;
	}

	/**
	 * Without a measurer, metrics come from the default font at the requested size, with 0 as the
	 * third argument.
	 */
	final LongOption measureText(MathematicalText text, byte nestingLevel, float size)
	{
		return this.measurer != null
			? this.measurer.measure(text, nestingLevel, size)
			: LongOption.create(FontContext.getInstance().getDefaultFont(), size, 0);
	}

	/**
	 * The result is returned through format[0], so the caller must pass an array of at least one
	 * element. A control character's portion format takes priority and is mapped by
	 * formatProvider. Otherwise a MathTextLayout fallback supplies its font metrics. Otherwise
	 * format[0] is set to null and false is returned.
	 */
	final boolean tryGetFormat(ControlCharacterHolder holder, MathLayoutNode fallback, Brush[] format)
	{
		PortionFormat lastFormat = holder.getControlCharacterProperties().getPortionFormat();
		if (lastFormat != null)
		{
			format[0] = this.formatProvider.invoke(lastFormat);
			return true;
		}

		if (ValueConverter.isInstanceOf(fallback, MathTextLayout.class))
		{
			format[0] = ValueConverter.as(fallback, MathTextLayout.class).getFontMetrics();
			return true;
		}

		format[0] = null;
		return false;
	}

	/**
	 * Delegate type through which callers plug in their own text measurement; measureText uses it
	 * when one is given.
	 */
	abstract static class TextMeasurer extends MulticastDelegate
	{
		public abstract LongOption measure(MathematicalText text, byte nestingLevel, float size);
	}
}
