package com.aspose.slides.drawing.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.util.DictionaryFactory;
import com.aspose.slides.drawing.util.Platform;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.drawing.SystemFonts;
import com.aspose.slides.internal.system.io.DirectoryHelper;

/**
 * Singleton lookup over the font files found in a set of folders. The index is built on first use
 * and rebuilt after the folders change.
 */
public class SystemFontLocator extends FontLookupBase
{
	private final Object lock = new Object();
	private String[] fontsFolders;
	private boolean recursive;
	private FontFace defaultFontCache;

	private FontIndex fontIndex;

	private static final SystemFontLocator INSTANCE;
	private static final String[] FONT_DIRECTORIES = new String[] {"/usr/share/fonts", "/usr/local/share/fonts", "/usr/X11R6/lib/X11/fonts", System.getProperty("user.home") + "/.fonts"};

	static
	{
		INSTANCE = new SystemFontLocator();
	}

	private SystemFontLocator()
	{
		// A SystemException here leaves the folders unset until setFontsFolders is called.
		try
		{
			resetFontFolders();
		}
		catch (SystemException ignored)
		{
		}
	}

	/// <summary>
	/// Gets the system font folders.
	/// </summary>
	/// <returns>System font folders.</returns>
	/// <exception cref="ImageOutputException">Unknown operating system.</exception>
	public static String[] getSystemFontFolders()
	{
		// Each platform code has its own way of listing folders. Any other code throws.
		switch (Platform.getOperatingSystem())
		{
			case 0:
				return new String[] {Platform.getFontsFolder()};
			case 1:
				List<String> result = new List<String>();
				for (String dir : FONT_DIRECTORIES)
				{
					if (DirectoryHelper.directoryExists(dir))
					{
						result.addItem(dir);
					}
				}

				// If no candidate directory exists, the result is one empty entry. buildFontIndex
				// skips it, so the index comes out empty instead of failing.
				if (result.size() == 0)
				{
					return new String[] {""};
				}
				return result.toArray(new String[result.size()]);
			case 2:
				return new String[] {"/Library/Fonts"};
			default:
				throw new ImageOutputException("Unknown operating system.");
		}
	}

	/// <summary>
	/// Sets the single directory where the font files are located.
	/// </summary>
	/// <param name="fontsFolder">The fonts folder.</param>
	public void setFontsFolder(String fontsFolder)
	{
		setFontsFolders(new String[] {fontsFolder}, false);
	}

	/// <summary>
	/// Sets the multiple directories with the font files.
	/// </summary>
	/// <param name="fontsFolders">The fonts folders.</param>
	/// <param name="recursive">if set to <c>true</c> scan the directories recursively.</param>
	/// <exception cref="ArgumentNullException">fontsFolders</exception>
	public void setFontsFolders(String[] fontsFolders, boolean recursive)
	{
		if (fontsFolders == null)
		{
			throw new ArgumentNullException("fontsFolders");
		}

		// Folders and the recursion flag change together under the lock. Clearing the index and
		// the cached default forces the next lookup to rebuild from the new folders.
		synchronized (lock)
		{
			this.fontsFolders = fontsFolders;
			this.recursive = recursive;
			this.fontIndex = null;
			this.defaultFontCache = null;
		}
	}

	/// <summary>
	/// Gets the current fonts folders.
	/// </summary>
	/// <returns>Current fonts folders.</returns>
	public String[] getFontsFolders()
	{
		// Returns a copy, so callers cannot change the array the index is built from.
		return fontsFolders.clone();
	}

	/// <summary>
	/// Resets the fonts folders to the system font folders, scanned recursively.
	/// </summary>
	public void resetFontFolders()
	{
		setFontsFolders(getSystemFontFolders(), true);
	}

	/// <summary>
	/// Finds the font by name.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <param name="style">The style.</param>
	/// <returns>Best match font or <c>null</c>.</returns>
	@Override
	public FontFace findFontByName(String name, int style)
	{
		return getFontIndex().findFont(name, style);
	}

	/// <summary>
	/// Finds the default font for the given style.
	/// </summary>
	/// <param name="style">The style.</param>
	/// <returns>Best match font or <c>null</c>.</returns>
	@Override
	public FontFace findDefaultFontByStyle(int style)
	{
		return getFontIndex().findTimesNewRoman(style);
	}

	/// <summary>
	/// Finds any fallback font.
	/// </summary>
	/// <returns>Any font that can be used to create a font instance.</returns>
	@Override
	public FontFace findFallbackFont()
	{
		FontFace face = getFontIndex().findAnyFont();
		if (face == null)
		{
			// The default is searched for once in the system folders and then reused. The caller's
			// folders are restored afterward.
			if (defaultFontCache == null)
			{
				String[] folders = fontsFolders;
				boolean recursive_ = recursive;
				resetFontFolders();
				defaultFontCache = findDefaultFontByStyle(0);
				if (defaultFontCache == null)
				{
					defaultFontCache = getFontIndex().findFont(SystemFonts.getDefaultFont().getFamily2().getName(), 0);
				}
				// setFontsFolders clears defaultFontCache, so the result is held here and stored
				// again after the restore. The restore also drops the index, so it is rebuilt from
				// the caller's folders.
				FontFace defaultFontCache_1 = defaultFontCache;
				setFontsFolders(folders, recursive_);
				defaultFontCache = defaultFontCache_1;
				return defaultFontCache_1;
			}
			else
			{
				return defaultFontCache;
			}
		}
		else
		{
			return face;
		}
	}

	private FontIndex getFontIndex()
	{
		// The unlocked test skips the lock once the index exists. The second test keeps two
		// threads from both building it.
		FontIndex index = fontIndex;
		if (index == null)
		{
			synchronized (lock)
			{
				index = fontIndex;
				if (index == null)
				{
					index = buildFontIndex();
					fontIndex = index;
				}
			}
		}
		return index;
	}

	private FontIndex buildFontIndex()
	{
		String[] fontsFolders_1 = null;
		boolean recursive_ = false;
		// Folders and the flag are read together under the lock, so a concurrent change cannot mix
		// old and new values.
		synchronized (lock)
		{
			fontsFolders_1 = getFontsFolders();
			recursive_ = recursive;
		}

		// Files are keyed by path, so a file reached through overlapping folders is indexed once.
		IDictionary files = DictionaryFactory.create();
		for (String folder : fontsFolders_1)
		{
			if (StringUtils.isNotEmpty(folder))
			{
				collectFontFiles(folder, recursive_, files);
			}
		}

		List<FontSource> sources = new List<FontSource>();
		for (String path : (ICollection<String>) files.getKeys())
		{
			sources.addItem(new FilePathFontSource(path));
		}
		return new FontIndex(sources.toArray(new FontSource[0]));
	}

	private static void collectFontFiles(String folder, boolean recursive, IDictionary files)
	{
		// Any SystemException while listing stops this folder and its subfolders. Files already
		// added stay in the map.
		try
		{
			// Every file is collected whatever its extension. FontIndex skips sources whose parse
			// throws.
			for (String file : DirectoryHelper.listFiles(folder))
			{
				files.set_Item(file, file);
			}

			if (recursive)
			{
                for (String subFolder : DirectoryHelper.listDirectories(folder))
                {
                    collectFontFiles(subFolder, true, files);
                }
            }
		}
		catch (SystemException ignored)
		{
		}
	}

	/// <summary>
	/// Gets the singleton font locator instance.
	/// </summary>
	/// <returns>Font locator singleton.</returns>
	public static SystemFontLocator getInstance()
	{
		return INSTANCE;
	}
}
