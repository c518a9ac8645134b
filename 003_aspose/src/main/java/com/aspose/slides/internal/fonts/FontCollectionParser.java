/*
 * Lists the fonts held in a font file or a TrueType collection and returns one RuleGroup per font,
 * carrying its name and family. Without the ttcf tag the file is loaded as one font at offset 0.
 * With the tag, each offset in the collection header gets its own Cipher. Each font is loaded
 * through Transformer only to read its names.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

public class FontCollectionParser implements FontParser
{
	private FontFile source;


	public FontCollectionParser(FontFile source)
	{
		this.source = source;
	}


	public FontCollectionParser(String path)
	{
		this.source = new FileSystemFontFile( path);
	}

	/**
	 * Parses fonts.
	 *
	 * @return Array of RuleGroup.
	 */
	@Override
	public final RuleGroup[] parseFonts()
	{
		try{
		List<RuleGroup> fonts = new List<RuleGroup>();
		BinaryReader reader = new BinaryReader(source);
		try
		{
			long tag = 1;
			// The first four bytes of the source are read as ASCII and compared with the
			// collection tag.
			String identifier = reader.readEncodedString(4, "us-ascii");
			if (StringExtensions.compare(identifier, "ttcf", true) != 0)
			{
				// Rewinds so that the single font is loaded from its first byte.
				reader.seek(0);
				FontFile file_local = this.source.copy();
				Cipher cipher = new Cipher(0, FontSourceType.single(), file_local, 0);
				RuleGroup ttrg = new RuleGroup(0, cipher);
				TrueTypeFont tmp_font = (TrueTypeFont)(new Transformer().load(ttrg));

				fonts.addItem(new RuleGroup(tmp_font.getFontName(), tmp_font.getFamilyName(), 0, cipher));
			}
			else
			{
				// Skips the four-byte version field that follows the tag in a collection header.
				reader.readSingle(); 
				long fontNum = reader.readUInt32() & 0xFFFFFFFFL;

				for (int i = 0; i < fontNum; i++)
				{
					// Each entry is a 32-bit offset from the start of the file. Its masked value
					// both positions the copy and is stored in the Cipher.
					long fontOffset = (reader.readUInt32());
					FontFile file_local = this.source.copy();
					file_local.seek(fontOffset & 0xFFFFFFFFL);
					Cipher cipher = new Cipher(i, FontSourceType.collection(), file_local, fontOffset & 0xFFFFFFFFL);

					RuleGroup ttrg = new RuleGroup(0, cipher);
					TrueTypeFont tmp_font = (TrueTypeFont)(new Transformer().load(ttrg));

					fonts.addItem( new RuleGroup(tmp_font.getFontName(), tmp_font.getFamilyName(), 0, cipher));
				}
			}
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}

		return fonts.toArray(new RuleGroup[0]);
		}
		catch(ParseException te){
			throw te;
		}
		catch(RuntimeException e){
			// Any other runtime failure, including a failed cast to TrueTypeFont, is wrapped so
			// that callers only see ParseException.
			throw new ParseException("Unexpected font parsing exception", e);
		}
	}
}
