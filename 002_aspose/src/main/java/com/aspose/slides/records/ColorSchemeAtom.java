/*
 * Stores a slide color scheme as eight 32-bit color values, in the slot order listed below, and
 * reads or writes them as a 32-byte record of type 0x7F0. The array starts with the same values as
 * preset 0; applyPreset swaps in one of twelve built-in tables, readFrom overwrites the current
 * array in place, and the index-based accessors clamp their slot to 0 through 7.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Color scheme structure
 */
public class ColorSchemeAtom extends EscherRecord {
	//  0 - BACKGROUND - colour
	//  1 - TEXT AND LINES - colour
	//  2 - SHADOWS - colour
	//  3 - TITLE TEXT - colour
	//  4 - FILLS - colour
	//  5 - ACCENT - colour
	//  6 - ACCENT AND HYPERLINK - colour
	//  7 - ACCENT AND FOLLOWED HYPERLINK - colour

	/// <summary>
	/// Record Type 
	/// </summary>
	static final int recordType = 0x7F0;
	private int[] colors = { 0x00FFFFFF, 0x00000000, 0x00808080, 0x00000000,
			0x00E3E0BB, 0x00993333, 0x00999900, 0x0000CC99 };

	public ColorSchemeAtom() {
		getHeader().setInstance((short) 0x0001);
		getHeader().setRecordType(recordType);
	}

	private void do_presetScheme0()
	{
		// Each preset assigns a new eight-entry array rather than filling the existing one.
		colors = new int[]{0x00FFFFFF, 0x00000000, 0x00808080, 0x00000000, 0x00E3E0BB, 0x00993333, 0x00999900, 0x0000CC99};
	}

	private void do_presetScheme1()
	{
		colors = new int[]{0x00FFFFFF, 0x00000000, 0x00969696, 0x00000000, 0x0053DFFB, 0x006699FF, 0x000033CC, 0x00006699};
	}

	private void do_presetScheme2()
	{
		colors = new int[]{0x00FFFFFF, 0x00000000, 0x00808080, 0x00000000, 0x00FFCC99, 0x00FFCCCC, 0x00CC3333, 0x00FF67AF};
	}

	private void do_presetScheme3()
	{
		colors = new int[]{0x00F1F6DE, 0x00000000, 0x00969696, 0x00000000, 0x00FFFFFF, 0x00FFC68D, 0x00CC6600, 0x0000A800};
	}

	private void do_presetScheme4()
	{
		colors = new int[]{0x00D9FFFF, 0x00000000, 0x00777777, 0x00000000, 0x00F7FFFF, 0x00CCCC33, 0x005050FF, 0x000099FF};
	}

	private void do_presetScheme5()
	{
		colors = new int[]{0x00808000, 0x00FFFFFF, 0x00585A00, 0x0099FFFF, 0x00626400,0x00C76F6D, 0x00FFFF00, 0x0000FF00};
	}

	private void do_presetScheme6()
	{
		colors = new int[]{0x00000080, 0x00FFFFFF, 0x00001F5C, 0x0093D2DF, 0x000033CC,0x006079BE, 0x0099FFFF, 0x0019A2D3};
	}

	private void do_presetScheme7()
	{
		colors = new int[]{0x00990000, 0x00FFFFFF, 0x00663300, 0x00FFFFCC, 0x00CC6633, 0x0000B000, 0x00FFCC66, 0x0001E7FF};
	}

	private void do_presetScheme8()
	{
		colors = new int[]{0x00000000, 0x00FFFFFF, 0x00996633, 0x00F1EBE3, 0x00993300, 0x004B8A46, 0x00FFCC66, 0x0000E5F0};
	}

	private void do_presetScheme9()
	{
		colors = new int[]{0x005D6B68, 0x00FFFFFF, 0x00777777, 0x00CBD1D1, 0x00829090, 0x00A89E80, 0x0066CCFF, 0x00B9DCE9};
	}

	private void do_presetScheme10()
	{
		colors = new int[]{0x00996666, 0x00FFFFFF, 0x005C3E3E, 0x00FFFFFF, 0x007B5960,0x00FF6666, 0x00FFCC99, 0x0099FFFF};
	}

	private void do_presetScheme11()
	{
		colors = new int[]{0x00263E52, 0x00FFFFFF, 0x0015202D, 0x008DC0DF, 0x00707B8C,0x002F5F8F, 0x0000B4CC, 0x00A09E8C};
	}

	/**
	 * Scheme numbers 0 to 11 select the matching table; any other number, negatives included,
	 * falls back to preset 0.
	 */
	public void applyPreset(int scheme) {
		switch (scheme) {
			case 0:
				do_presetScheme0();
				break;
			case 1:
				do_presetScheme1();
				break;
			case 2:
				do_presetScheme2();
				break;
			case 3:
				do_presetScheme3();
				break;
			case 4:
				do_presetScheme4();
				break;
			case 5:
				do_presetScheme5();
				break;
			case 6:
				do_presetScheme6();
				break;
			case 7:
				do_presetScheme7();
				break;
			case 8:
				do_presetScheme8();
				break;
			case 9:
				do_presetScheme9();
				break;
			case 10:
				do_presetScheme10();
				break;
			case 11:
				do_presetScheme11();
				break;
			default:
				do_presetScheme0();
				break;
		}
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		// Exactly eight values are read, one per slot, into whatever array is current.
		for (int i = 0; i < 8; i++) {
			colors[i] = reader.readInt32();
		}
	}

	@Override
	public void writeTo(CipherOutputStream output) {
		for (int i = 0; i < 8; i++) {
			output.writeInt32(colors[i]);
		}
	}

	@Override
	public int getRecordSize() {
		// Eight four-byte colors.
		return 4 * 8;
	}

	/**
	 * Scheme colour
	 * @param colorsType
	 */
	public int getColor(int colorsType) {
		// Out-of-range slots are clamped rather than rejected: 9 reads slot 7 and -3 reads slot 0.
		if (colorsType > 7) colorsType = 7;
		if (colorsType < 0) colorsType = 0;
		return colors[colorsType];
	}

	public void setColor(int colorsType, int value) {
		if (colorsType > 7) colorsType = 7;
		if (colorsType < 0) colorsType = 0;
		// Swaps the low and third bytes before storing and drops the top byte, so 0x44112233 is
		// stored as 0x00332211; getColor returns the stored value without swapping back.
		colors[colorsType] = ((value & 0xFF) << 16) + (value & 0xFF00) + ((value >> 16) & 0xFF);
	}
	/**
	 * The named getters index the array directly, following the slot list at the top, and return
	 * stored values unchanged.
	 */
	public int getBackground() {
		return colors[0];
	}
	public int getText() {
		return colors[1];
	}
	public int getShadow() {
		return colors[2];
	}
	public int getTitleText() {
		return colors[3];
	}
	public int getFill() {
		return colors[4];
	}
	public int getAccent1() {
		return colors[5];
	}
	public int getAccent2() {
		return colors[6];
	}
	public int getAccent3() {
		return colors[7];
	}
}
