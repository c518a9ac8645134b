package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A pseudo-class or pseudo-element that no element state decides (:hover, :focus, ::before,
 * ::first-line ...): it matches only when the style is asked for that very pseudo name. The
 * pseudo-elements report isEmpty, which keeps them apart from the element's own style.
 */
public class PseudoClassSelector3 extends Selector2
{
	private static final String[] PSEUDO_ELEMENTS = { "before", "after", "first-line", "first-letter", "marker", "selection" };

	private final String namespace;
	private final String name;

	/**
	 * The namespace prefix, null for none, is kept for the text form only.
	 */
	public PseudoClassSelector3(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public int getSelectorKind()
	{
		return TypeConverter.castToInt(isEmpty() ? Selector2.KIND_9 : Selector2.KIND_0, 7);
	}

	@Override
	public String toCssString()
	{
		String text = StringHelper.concat(isEmpty() ? "::" : ":", name);
		return namespace == null ? text : StringHelper.concatAll(namespace, "|", text);
	}

	@Override
	public boolean matchesElement(NodeEditor element, String pseudo)
	{
		return pseudo != null && StringHelper.equalsIgnoreCase(pseudo, name);
	}

	/**
	 * A pseudo-element weighs 1, a pseudo-class 10.
	 */
	@Override
	public int getSpecificity()
	{
		return isEmpty() ? 1 : 10;
	}

	/**
	 * True for the pseudo-elements.
	 */
	@Override
	public boolean isEmpty()
	{
		for (String element : PSEUDO_ELEMENTS)
		{
			if (StringHelper.equalsIgnoreCase(element, name))
			{
				return true;
			}
		}
		return false;
	}
}
