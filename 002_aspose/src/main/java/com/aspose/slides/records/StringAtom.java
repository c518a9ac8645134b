/*
 * String atom tagged with header value 3 whose payload is the text as two-byte characters followed
 * by a two-byte zero terminator. The text is decoded on first read and then cached.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Buffer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;

public class StringAtom extends ByteValueAtom {
	
	public StringAtom()
	{
		setHeaderValue(3);
	}
	
	public StringAtom(String value)
	{
		this();
        // Two bytes per char plus two for the terminator, so "ab" gives a six-byte array.
        setData(new byte[value.length() * 2 + 2]);
        getData()[getData().length - 2] = 0;
        getData()[getData().length - 1] = 0;
        // An empty string skips the copy and leaves only the two-byte terminator.
        if (!value.equals("")) {
            // blockCopy counts bytes, not chars, so it copies every byte except the terminator.
            Buffer.blockCopy((ArrayBase.wrap(StringHelper.toCharArray(value))), 0, ArrayBase.wrap(getData()), 0, getData().length - 2);
        }
	}

	public String getValue() {
		
		if (value == null) {
			parseValue();
		}
		
		return value;
	}
	
	@Override
	protected void parseValue() {
		UnicodeEncoding unicode = new UnicodeEncoding();
        char[] dataChar = unicode.getChars(getData());
        
        if (dataChar != null)
        {
            // Removes every NUL, including the terminator, so NULs embedded in the text are
            // dropped too.
            value = StringHelper.replace(StringHelper.fromCharArray(dataChar), "\0", ""); 
        }
	}

	private String value;
}
