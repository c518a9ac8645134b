/*
 * Bundles a kind, an array of Branch items, and left and right names, each held both as a
 * LocaleNameMap and as text. The convenience constructors wrap a single FontFile, text or Branch
 * into a one-element Branch array and then chain to one of two full constructors. The string-based
 * one builds the name maps from the texts. The map-based one takes the texts from each map's
 * default name.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.ms.System.StringExtensions;

public class RuleGroup
{
	int kind;
	Branch[] items;
	LocaleNameMap leftName;
	LocaleNameMap rightName;

	String leftText;
	String rightText;

	/**
	 * Leaves kind at 0 and every reference field null.
	 */
	RuleGroup()
	{
	}

	public RuleGroup(int kind, String leftText, FontFile val)
	{
		this(kind, new Branch(leftText, val));
	}

	public RuleGroup(int kind, FontFile val)
	{
		this(kind, new Branch(val));
	}

	public RuleGroup(int kind, Branch val)
	{
		this(kind, new Branch[] { val });
	}

	public RuleGroup(String leftText, String rightText, int kind, Branch val)
	{
		this(leftText, rightText, kind, new Branch[] { val });
	}

	public RuleGroup(int kind, Branch[] items)
	{
		// Both names default to StringExtensions.empty, so each map is built from that text.
		this(StringExtensions.empty, StringExtensions.empty, kind, items);
	}

	public RuleGroup(String leftText, String rightText, int kind, Branch[] items)
	{
		this.leftName = new LocaleNameMap(leftText);
		this.leftText = leftText;
		this.rightName = new LocaleNameMap(rightText);
		this.rightText = rightText;
		this.kind = kind;
		// The caller's array is stored as given, not copied.
		this.items = items;
	}

	/**
	 * A definition whose names are the given maps and whose font is read from the given data.
	 */
	public RuleGroup(LocaleNameMap leftText, LocaleNameMap rightText, int kind, FontFile val)
	{
		this(leftText, rightText, kind, new Branch(val));
	}

	public RuleGroup(LocaleNameMap leftText, LocaleNameMap rightText, int kind, Branch val)
	{
		this(leftText, rightText, kind, new Branch[] { val });
	}

	public RuleGroup(LocaleNameMap leftText, LocaleNameMap rightText, int kind, Branch[] items)
	{
		this.leftName = leftText;
		this.rightName = rightText;
		// Calls getDefaultName, so a null map throws NullPointerException here.
		this.leftText = leftText.getDefaultName();
		this.rightText = rightText.getDefaultName();
		this.kind = kind;
		this.items = items;
	}

	public String getLeftText() { return leftText; }

	public final int getKind() { return kind; }

	public final Branch[] getItems() { return items; }
}
