/*
 * Builds Font2 records for the files listed in a directory, choosing a parser by file extension.
 * OTF, TTF and the two TrueTypeExtensions names are parsed by OpenTypeParser on a FileFontSource,
 * and TTC files by TtcFontLoader, which can yield several fonts. Files with other extensions are
 * skipped, as are null parse results. A runtime failure in one file is skipped only when the
 * Config error mode is 1; otherwise it propagates, and any runtime exception other than
 * FontException2 is wrapped in one.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.fonts.Config;

public class FontFileReader implements FontRecordSource
{
	private String path;

	public FontFileReader(String path)
	{
		this.path = path;
	}

	@Override
	public Font2[] getFontRecords()
	{
		try
		{
			String[] files = DirectoryHelper.listFiles(path);
			if (ArrayBase.wrap(files).getLength() < 1)
				return new Font2[0];
	
			ArrayList fonts = new ArrayList(ArrayBase.wrap(files).getLength());
			for (int i = 0; i < ArrayBase.wrap(files).getLength(); i++)
			{
	
				try
				{
					String ext = "";
					int dotindex = StringHelper.lastIndexOf(files[i], '.');
					// For "a.ttf" the dot is at 1, giving start 2 and count 3, so ext is "ttf". A
					// name ending in '.' keeps ext empty, and a name with no dot uses the whole
					// name.
					if (dotindex < files[i].length() - 1)
					{
						ext = StringHelper.substring(files[i], dotindex + 1, files[i].length() - dotindex - 1);
					}
	
					if (StringHelper.compare(ext, FontFormat.getOtfExtension(), true) == 0 || StringHelper.compare(ext, FontFormat.getTtfExtension(), true) == 0)
					{
						FileFontSource source = new FileFontSource(files[i]);
						OpenTypeParser tp = new OpenTypeParser();
						Font2 f = tp.parse(source);
						if (f != null)
							fonts.addItem(f);
					}
					else if (StringHelper.compare(ext, FontFormat.getTtcExtension(), true) == 0)
					{
						TtcFontLoader loader = new TtcFontLoader(files[i]);
						Font2[] ttcfonts = loader.getFontRecords();
						for (Font2 elem : ttcfonts) {
							fonts.addItem(elem);
						}
					}
					else if (StringHelper.compare(ext, TrueTypeExtensions.getPrimaryExtension(), true) == 0 || StringHelper.compare(ext, TrueTypeExtensions.getSecondaryExtension(), true) == 0)
					{
						FileFontSource source = new FileFontSource(files[i]);
						OpenTypeParser parser = new OpenTypeParser();
						Font2 f = parser.parse(source);
						if (f != null)
							fonts.addItem(f);
					}
				}
				catch (RuntimeException ex)
				{
					// only error mode 1 lets a broken file be skipped
					if (Config.getInstance().getErrorMode() != 1)
					{
						throw ex;
					}
				}
			}
	
			return (Font2[]) ArrayBase.unwrap(fonts.toArray(TypeConverter.typeOf(Font2.class)));
		}
		catch (FontException2 e)
		{
			throw e;
		}
		catch (RuntimeException ex)
		{
			throw new FontException2("Unexpected font parsing exception", ex);
		}
	}
}
