/*
 * Represents a CSS function call as a name plus argument tokens and renders it as name(arg, arg,
 * ...). Equality compares the name and the rendered text, so arguments count as equal when their
 * CSS text matches, whatever their token types.
 */
package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * Generic CSS function with a name and arguments.
 * 
 */
public class FunctionValue extends com.aspose.css.Token
{
	private String name;
	private com.aspose.css.Token[] args;

	public FunctionValue(String name, com.aspose.css.Token... args)
	{
		super((short) 3);
		this.name = name;
		// The varargs array is stored as given. When a caller passes an array, later changes to it
		// show through getArgs and toCss.
		this.args = args;
	}

	public String getName()
	{
		return name;
	}

	public com.aspose.css.Token[] getArgs()
	{
		return args;
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(name).append('(');
		// With no arguments only the parentheses are written, e.g. "foo" gives foo(). With two
		// arguments rendering 1px and 2px, it gives foo(1px, 2px).
		if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 0)
		{
			sb.append(args[0].toCss());
			for (int i = 1; i < com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength(); i++)
			{
				sb.append(", ").append(args[i].toCss());
			}
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * Parsing is not supported; always throws.
	 * 
	 */
	@Override
	public void parse(String css)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 9);
	}

	@Override
	protected boolean isEqualTo(com.aspose.css.Token other)
	{
		FunctionValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, FunctionValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		return com.aspose.slides.ms.convert.StringHelper.areEqual(name, that.name)
				&& com.aspose.slides.ms.convert.StringHelper.areEqual(toCss(), that.toCss());
	}
}
