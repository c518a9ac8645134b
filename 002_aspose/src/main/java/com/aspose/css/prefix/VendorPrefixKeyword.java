/*
 * Defines fourteen shared BitState instances: NONE with code 0, and thirteen vendor keywords with
 * codes 1 to 13. VendorPrefixes builds one prefix rule for each of the thirteen vendor keywords.
 * It hands NONE back from matchPrefix when no rule matches the text.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class VendorPrefixKeyword extends BitState<VendorPrefixKeyword>
{
	public static final int CODE_0 = 0;
	/**
	 * Code 0 is kept for text with no recognized prefix; matchPrefix stores this instance in
	 * kind[0] when every rule fails.
	 */
	public static final VendorPrefixKeyword NONE = new VendorPrefixKeyword(CODE_0);
	public static final int CODE_1 = 1;
	/**
	 * Paired in VendorPrefixes with two spellings, "-ms-" and "mso-", so either spelling yields
	 * this one keyword.
	 */
	public static final VendorPrefixKeyword MS = new VendorPrefixKeyword(CODE_1);
	public static final int CODE_2 = 2;
	public static final VendorPrefixKeyword MOZ = new VendorPrefixKeyword(CODE_2);
	public static final int CODE_3 = 3;
	/**
	 * Paired in VendorPrefixes with both "-o-" and "-xv-".
	 */
	public static final VendorPrefixKeyword O = new VendorPrefixKeyword(CODE_3);
	public static final int CODE_4 = 4;
	public static final VendorPrefixKeyword ATSC = new VendorPrefixKeyword(CODE_4);
	public static final int CODE_5 = 5;
	public static final VendorPrefixKeyword WAP = new VendorPrefixKeyword(CODE_5);
	public static final int CODE_6 = 6;
	public static final VendorPrefixKeyword KHTML = new VendorPrefixKeyword(CODE_6);
	public static final int CODE_7 = 7;
	public static final VendorPrefixKeyword WEBKIT = new VendorPrefixKeyword(CODE_7);
	public static final int CODE_8 = 8;
	public static final VendorPrefixKeyword PRINCE = new VendorPrefixKeyword(CODE_8);
	public static final int CODE_9 = 9;
	public static final VendorPrefixKeyword AH = new VendorPrefixKeyword(CODE_9);
	public static final int CODE_10 = 10;
	public static final VendorPrefixKeyword HP = new VendorPrefixKeyword(CODE_10);
	public static final int CODE_11 = 11;
	public static final VendorPrefixKeyword RO = new VendorPrefixKeyword(CODE_11);
	public static final int CODE_12 = 12;
	public static final VendorPrefixKeyword RIM = new VendorPrefixKeyword(CODE_12);
	public static final int CODE_13 = 13;
	public static final VendorPrefixKeyword TC = new VendorPrefixKeyword(CODE_13);
	/**
	 * Runs after all fourteen constants are assigned, because static initializers execute in
	 * source order.
	 */
	static 
	{
		register(VendorPrefixKeyword.class);
	}
	protected VendorPrefixKeyword(int code)
	{
		super(code);
	}
	public VendorPrefixKeyword()
	{
	}
}
