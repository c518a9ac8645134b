/*
 * Pairs a color with a one-byte scheme index and converts between that pair and a packed 32-bit
 * number. The long constructor splits the number, packValue rebuilds one, and ColorSchemeIndex
 * supplies the names toString shows for index values.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.IGenericCloneable;

public class FloatValue implements IGenericCloneable {
    private com.aspose.slides.internal.imaging3.CaseOption color = new com.aspose.slides.internal.imaging3.CaseOption();
	private long index;
	
	public FloatValue(long index, com.aspose.slides.internal.imaging3.CaseOption color) {
	    setColor(color.copy());
	    setIndex(index);
	}
	
	public FloatValue(long number) {
	    // The low 24 bits go to toRgbColor and bits 24 to 31 become the index, so 0x05FF8000 gives
	    // index 5 (Accent1) and a color built from 0xFF8000.
	    setColor(com.aspose.slides.internal.openxml.ValueHelper.toRgbColor((number & 0xFFFFFFFFL) & 0xFFFFFFL & 0xFFFFFFFFL).copy());
	    setIndex(((number & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFFL);
	}
	
	public final com.aspose.slides.internal.imaging3.CaseOption getColor() {
	    return color;
	}
	
	public final void setColor(com.aspose.slides.internal.imaging3.CaseOption value) {
        // The field is never reassigned; each new value is copied into the existing color object.
        value.copyTo(color);
	}
	
	public final long getIndex() {
	    return index;
	}
	
	public final void setIndex(long value) {
	    index = value;
	}
	
	public final long packValue() {

        // An index above 255 loses its high bits to the final 32-bit mask, so index 0x105 packs
        // into the top byte as 0x05.
        return ((getIndex() & 0xFFFFFFFFL & 0xFFFFFFFFL) << 24 | com.aspose.slides.internal.openxml.ValueHelper.packColor(getColor().copy())) & 0xFFFFFFFFL;
	}
	
	@Override
	public String toString(){
		        return com.aspose.slides.ms.System.StringExtensions.format("ColorIndexStruct: Color: {0}, Index: {1}, Struct: 0x{2:X}", getColor().toString(), com.aspose.slides.ms.System.EnumBase.getName(com.aspose.slides.internal.conversion.ValueConverter.typeOf(ColorSchemeIndex.class), getIndex()), packValue());
	}
	
	public final FloatValue copy() {
	    return new FloatValue(getIndex(), getColor().copy());
	}

	public static final class ColorSchemeIndex extends com.aspose.slides.ms.System.EnumBase {
		static {

            register(new PlainEnumInfo(ColorSchemeIndex.class, Long.class) {{
				addConstant("Background", 0L);
				addConstant("Text", 1L);
				addConstant("Shadow", 2L);
				addConstant("TitleText", 3L);
				addConstant("Fill", 4L);
				addConstant("Accent1", 5L);
				addConstant("Accent2", 6L);
				addConstant("Accent3", 7L);
				addConstant("Rgb", 254L);
				addConstant("Undefined", 255L);
			}});
		}

		private ColorSchemeIndex() {
		}
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
