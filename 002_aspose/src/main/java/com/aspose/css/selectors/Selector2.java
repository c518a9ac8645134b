/*
 * Abstract root of these selectors: subclasses supply the kind, the CSS text, element matching and
 * specificity, while this class keeps an optional at-rule context and reports itself as non-empty
 * by default.
 */
package com.aspose.css.selectors;

import com.aspose.css.AtRule;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class Selector2 implements Selector
{
	// Selector kind codes.
	public static final short KIND_0 = 0;

	public static final short KIND_1 = 1;

	public static final short KIND_2 = 2;

	public static final short KIND_3 = 3;

	public static final short KIND_4 = 4;

	public static final short KIND_5 = 5;

	/**
	 * This code is built through TypeConverter.toShort rather than a literal; subclasses pass such
	 * codes through TypeConverter.castToInt in getSelectorKind.
	 */
	public static final short KIND_6 = TypeConverter.toShort(6, 9);

	public static final short KIND_7 = TypeConverter.toShort(7, 9);

	public static final short KIND_8 = 8;

	public static final short KIND_9 = 9;

	public static final short KIND_10 = 10;

	public static final short KIND_11 = 11;

	public static final short KIND_12 = 12;

	public static final short KIND_13 = 13;

	/**
	 * Null until setContext is called; combinators such as BinarySelector forward their context to
	 * each child before storing their own.
	 */
	private AtRule context;

	public Selector2()
	{

	}

	@Override
	public abstract int getSelectorKind();

	@Override
	public abstract String toCssString();

	@Override
	public abstract boolean matchesElement(NodeEditor element, String pseudo);

	@Override
	public abstract int getSpecificity();

	/**
	 * Gets the context.
	 */
	protected AtRule getContext()
	{
		return context;
	}

	public void setContext(AtRule rule)
	{
		this.context = rule;
	}

	public boolean isEmpty()
	{
		return false;
	}
}
