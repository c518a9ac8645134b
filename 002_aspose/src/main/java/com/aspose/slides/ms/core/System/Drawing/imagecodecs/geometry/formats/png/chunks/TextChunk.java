/*
 * Writes a tEXt payload: the type code, the encoded keyword, one zero byte, then the encoded text.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 tEXt chunk: keyword, a zero separator and the text, two bytes per character.
*/
public class TextChunk extends Chunk
{
	private String text;

	public String getText()
	{
		return (text);
	}

	public void setText(String value)
	{
		text = value;
	}

	private String keyword;

	public String getKeyword()
	{
		return (keyword);
	}

	public void setKeyword(String value)
	{
		keyword = value;
	}

	@Override
	protected byte[] toBytes()
	{
		// Room is reserved at two bytes per character, and exactly that many bytes are copied from
		// the output of StringHelper.encode. A 3-character keyword and 5-character text give 4 + 6
		// + 1 + 10 = 21 bytes. Both strings must be set before toBytes, since length() is called
		// on each.
		int kwlen = (keyword.length() * 2);
		int tlen = (text.length() * 2);
		byte[] arr = new byte[4 + kwlen + 1 + tlen];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.TEXT, arr, 0);
		int p = 4;
		com.aspose.slides.ms.System.ArrayHelper.copy(com.aspose.slides.ms.System.ArrayBase.wrap(com.aspose.slides.ms.convert.StringHelper.encode(keyword)), 0, com.aspose.slides.ms.System.ArrayBase.wrap(arr), p, kwlen);
		p += kwlen;
		arr[p++] = 0;
		com.aspose.slides.ms.System.ArrayHelper.copy(com.aspose.slides.ms.System.ArrayBase.wrap(com.aspose.slides.ms.convert.StringHelper.encode(text)), 0, com.aspose.slides.ms.System.ArrayBase.wrap(arr), p, tlen);
		return arr;
	}
}
