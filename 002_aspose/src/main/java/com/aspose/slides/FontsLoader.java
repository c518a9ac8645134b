/*
 * Keeps a process-wide, static set of fonts made of a FontLoader cache, a name-to-entry map and
 * the set of font files read from folders. loadExternalFonts gathers folders from its argument and
 * from the "aspose.custom.fonts" system property, registers every file in them with AWT and the
 * cache, and rebuilds the name map. It then points SystemFontLocator at the system folders
 * followed by those folders. loadExternalFont does the same for one font given as bytes, and
 * clearCache resets all of it. createFont uses the name map to build a DrawingFont from a loaded
 * entry, or from the name alone when nothing matches.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.ms.convert.drawing.text.FontLoader;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileNotFoundException2;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FontsLoader implements IFontsLoader
{
	private static final String CUSTOM_FONTS_PROPERTY = "aspose.custom.fonts";
	private static final String pathListSeparator = ";";

	/**
	 * Each id is passed to getNameForLcid when names are mapped, so a font can be found under
	 * every name it reports for these ids.
	 */
	private static int[] supportedLcids = new int[]
	{
		1078, 1052, 1025, 2049, 3073, 4097, 5121, 6145, 7169, 8193, 9217, 10241, 11265, 12289,
		13313, 14337, 15361, 16385, 1067, 1101, 1068, 2092, 1069, 1059, 1093, 1026, 1109, 1027, 1028, 2052, 3076,
		4100, 5124, 1050, 1029, 1030, 1043, 2067, 1033, 2057, 3081, 4105, 5129, 6153, 7177, 8201, 9225, 10249,
		11273, 12297, 13321, 1061, 1080, 1065, 1035, 1036, 2060, 3084, 4108, 5132, 6156, 1079, 1031, 2055, 3079,
		4103, 5127, 1032, 1095, 1037, 1081, 1038, 1039, 1057, 1040, 2064, 1041, 1099, 2144, 1087, 1111, 1042, 2066,
		1062, 1063, 2087, 1071, 1086, 2110, 1100, 1112, 1102, 2145, 1044, 2068, 1096, 1045, 1046, 2070, 1094, 1048,
		1049, 1103, 3098, 2074, 1113, 1051, 1060, 1034, 2058, 3082, 4106, 5130, 6154, 7178, 8202, 9226, 10250,
		11274, 12298, 13322, 14346, 15370, 16394, 17418, 18442, 19466, 20490, 1072, 1089, 1053, 2077, 1097, 1092,
		1098, 1054, 1055, 1058, 1056, 2080, 1091, 2115, 1066
	};

	private static final char[] pathSeparators = new char[] { '/', '\\' };
	private static FontLoader fontCache = new FontLoader();
	private static Dictionary<String, FontEntry> fontByName = new Dictionary<String, FontEntry>();
	/**
	 * Absolute paths of the files handled by registerFontsFromList; fonts loaded from bytes are
	 * not recorded here.
	 */
	private static final java.util.HashSet<String> loadedFiles = new java.util.HashSet<String>();

	public static void loadExternalFonts(String[] folders)
	{
		ArrayList fontFolders = new ArrayList();
		if (folders != null && folders.length > 0)
		{
			fontFolders.addAll(Arrays.asList(folders));
		}

		String configured = System.getProperty(CUSTOM_FONTS_PROPERTY);
		if (configured != null)
		{
			// Entries are separated by ';', so "/a;/b" adds two folders after any folders from the
			// argument.
			String[] fonts = configured.split(pathListSeparator);
			// From here on, `folders` holds the property's entries. Below it is replaced by the
			// combined list of the argument's folders and these entries.
			folders = fonts;
			if (folders != null && folders.length > 0)
			{
				fontFolders.addAll(Arrays.asList(folders));
			}
		}

		if (fontFolders.size() > 0)
		{
			try
			{
				folders = (String[])(fontFolders.toArray(new String[fontFolders.size()]));
				// If this throws NoSuchMethodException, the catch below also skips the folder
				// update that follows.
				registerFontsFromList(ArrayBase.wrap(folders));

				// The given folders are appended after the system font folders.
				if (folders != null && folders.length > 0)
				{
					// Example: system folders S1 and S2 with given folder F1 give S1, S2, F1, so
					// the system folders are searched first.
					String[] newArr = new String[folders.length + SystemFontLocator.getSystemFontFolders().length];
					String[] systemFolders = SystemFontLocator.getSystemFontFolders();
					System.arraycopy(systemFolders, 0, newArr, 0, systemFolders.length);
					System.arraycopy(folders, 0, newArr, systemFolders.length, folders.length);

					SystemFontLocator.getInstance().setFontsFolders(newArr, true);
				}
			}
			catch (NoSuchMethodException ex)
			{
				Util.ignoreException(ex);
			}
		}
	}

	public static void clearCache()
	{
		if (fontCache != null)
		{
			// The old loader is disposed and replaced. Until fonts are loaded again, createFont
			// finds nothing in fontByName and builds fonts by name alone.
			fontCache.dispose();
			fontCache = new FontLoader();
		}

		fontByName.clear();
		loadedFiles.clear();
		SystemFontLocator.getInstance().resetFontFolders();
	}

	/**
	 * Whether the font file of the path was loaded from one of the external font folders.
	 */
	static boolean isFontFileLoaded(String path)
	{
		// The path is made absolute first, so a relative path matches only if it resolves against
		// the working directory to a recorded file.
		return path != null && loadedFiles.contains(new File(path).getAbsolutePath());
	}

	/**
	 * Loads a font from its bytes into the loader and the document font registry, then maps its
	 * names, so that later lookups by name find it. Cached font instances are dropped.
	 */
	public static void loadExternalFont(byte[] data)
	{
		com.aspose.slides.internal.fontcache2.FontRegistry.getInstance().addFontData(data);
		fontCache.loadFont(data);
		// All cached entries are mapped again, not only the new ones, and the map is not cleared
		// first. Existing names stay, and a name reported again now points to the later entry.
		for (FontEntry entry : fontCache.getEntries())
		{
			for (int i = 0; i < supportedLcids.length; i++)
			{
				fontByName.set_Item(entry.getNameForLcid(supportedLcids[i]), entry);
			}
		}

		FontInstance.clearCache();
	}

	private FontsLoader()
	{
	}
	
	/**
	 * Paths that are not directories are skipped; each directory is searched at every depth.
	 */
	private static void registerFontsFromList(IList fontFolders) throws NoSuchMethodException {
		for (Object path : fontFolders) {
			File dir = new File((String) path);
			if (dir.isDirectory())
			{
				ArrayList<File> fontFiles = new ArrayList<>();
				collectFontFiles(dir.getAbsolutePath(), fontFiles);
				
				GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
				int cnt = 0;
				for (File fontFile: fontFiles)
				{
					try
					{
						// AWT parses the file first. If that throws, for example
						// FontFormatException on a non-font file, the file is neither loaded into
						// the cache nor added to loadedFiles.
						if (localGraphicsEnvironment.registerFont(Font.createFont(Font.TRUETYPE_FONT, fontFile))) {
							cnt++;
						}
						
						fontCache.loadFont(fontFile.getAbsolutePath());
						loadedFiles.add(fontFile.getAbsolutePath());
					}
					catch (IOException ex)
					{
						Util.ignoreException(ex);
					}
					catch (FontFormatException ex)
					{
						Util.ignoreException(ex);
					}
					catch (SecurityException ex)
					{
						Util.ignoreException(ex);
					}
					catch (IllegalArgumentException ex)
					{
						Util.ignoreException(ex);
					}
				}
			}
		}

		// The map is rebuilt from every cache entry, including fonts loaded earlier from bytes.
		// FontInstance's cache is then cleared so that no instance created before this load is
		// reused.
		fontByName.clear();
		for (FontEntry entry : fontCache.getEntries())
		{
			for (int i = 0; i < supportedLcids.length; i++)
			{		
				fontByName.set_Item(entry.getNameForLcid(supportedLcids[i]), entry);
			}
		}

		FontInstance.clearCache();
	}
	
	/**
	 * Adds every regular file under path, at any depth, whatever its extension. listFiles returns
	 * null for a non-directory or an I/O error, which ends that branch with nothing added.
	 */
	static void collectFontFiles(String path, ArrayList<File> outFiles)
	{
		File fonts = new File(path);
		File[] files = fonts.listFiles();
		if (files == null)
		{
			return;
		}

		for (File file : files)
		{
			if (file.isFile())
			{
				outFiles.add(file);
			}
			else if (file.isDirectory())
			{
				collectFontFiles(file.getAbsolutePath(), outFiles);
			}
		}
	}

	/**
	 * Loads every file of dir into the cache, skipping files that raise FileNotFoundException2,
	 * and descends into subfolders only when recursive is true.
	 */
	private static void loadFontsFromDirectory(String dir, boolean recursive)
	{
		for (String item : DirectoryHelper.listFiles(dir))
		{
			String file = PathUtil.combine(dir, item);
			try
			{
				fontCache.loadFont(file);
			}
			catch (FileNotFoundException2 ex)
			{
				// Missing files are skipped.
			}
		}

		if (recursive)
		{
			for (String item : DirectoryHelper.listDirectories(dir))
			{
				String folder = PathUtil.combine(dir, item);
				loadFontsFromDirectory(folder, recursive);
			}
		}
	}

	/**
	 * Keeps the file-name part of name and trims any '/' or '\' left at either end.
	 */
	private static String normalizeFontName(String name)
	{
		return StringHelper.trimChars(PathUtil.getFileName(name), pathSeparators);
	}

	static FontEntry[] getAllFonts()
	{
		return fontCache.getEntries();
	}

	static DrawingFont createFont(String fontName, float size, int lcid)
	{
		FontEntry fontEntry;
		FontEntry[] found = new FontEntry[1];
		// The style check runs only after a successful lookup, so found[0] is never read as null.
		// A missing name and a style not available for lcid both fall back to a DrawingFont built
		// from the name.
		boolean notFound = !fontByName.tryGetValue(fontName, found) || (!found[0].isStyleAvailable(lcid));
		fontEntry = found[0];
		if (notFound)
		{
			return new DrawingFont(fontName, size, lcid, 3);
		}
		else
		{
			return new DrawingFont(fontEntry, size, lcid, 3);
		}
	}
}
