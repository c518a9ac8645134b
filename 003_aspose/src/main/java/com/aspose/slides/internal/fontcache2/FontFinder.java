/*
 * Indexes font descriptors read from a set of sources and resolves a requested font name and style
 * to a FontFace. The constructor reads every source through ElementReader and files each
 * descriptor in familyIndex under both its family name and its full name. findFontMatch builds a
 * FontFamily for a name on first request through buildPackage and keeps it in packageCache,
 * guarded by lockObject. matchFont and findFontByStyle add name fallbacks on top of findFontMatch.
 * clearCache drops the built families so they are rebuilt from the index, which only the
 * constructor fills.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.collections.DictionaryFactory;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringUtils;

import java.util.Iterator;

public class FontFinder
{
	/**
	 * Guards packageCache only; matchFace on the chosen family runs after the lock is released.
	 */
	private final Object lockObject = new Object();
	/**
	 * Maps a family name or a full name, compared ignoring case under the current culture, to the
	 * descriptors filed under it.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.Collections.Generic.List<FontDescriptor>> familyIndex;
	/**
	 * Families built per requested name. An unknown name is cached as an empty family, so a miss
	 * is also answered from here until clearCache.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<String, FontFamily> packageCache;

	/**
	 * Gathers descriptors from every source into one set ordered by an ordinal ignore-case
	 * comparer. A source whose read throws a RuntimeException or returns null adds nothing, and
	 * the remaining sources are still read.
	 */
	private static com.aspose.slides.internal.util.SortedItemSet indexFaces(DocumentPasswordInfo[] sources)
	{
		com.aspose.slides.internal.util.SortedItemSet descriptors = new com.aspose.slides.internal.util.SortedItemSet(com.aspose.slides.ms.System.StringComparer.getOrdinalIgnoreCase());

		ElementReader reader = new ElementReader();

		for (DocumentPasswordInfo source : sources)
		{
			try
			{
				FontDescriptor[] found = reader.readDescriptors(source);
				if (found != null)
				{
					for (FontDescriptor descriptor : found)
					{
						descriptors.insertItem(descriptor);
					}
				}
			}
			catch (RuntimeException e)
			{
			}
		}
		return descriptors;
	}

	/**
	 * Tries the exact name first. Only on a miss does it pick a fallback name and retry with
	 * noEmulation set to true, so the retry never sets selectAny. Example: an unmatched name found
	 * at position 5 of fallbackFamilies is retried as Segoe UI.
	 */
	public final FontFace matchFont(String fontName, int style, boolean allowEmulation)
	{
		FontFace face = findFontMatch(fontName, style, allowEmulation);
		if (face == null)
		{
			String resolved = null;
			String fallbackName;
			// indexOf gives the name's position among the seven names in fallbackFamilies.
			// Positions 0 and 1 both map to Arial, and any other result goes to
			// tryResolveFallback.
			switch (fallbackFamilies.indexOf(fontName))
			{
				case 2:
				{
					fallbackName = "Khmer UI";
					break;
				}
				case 3:
				{
					fallbackName = "Lao UI";
					break;
				}
				case 4:
				{
					fallbackName = "Meiryo UI";
					break;
				}
				case 5:
				{
					fallbackName = "Segoe UI";
					break;
				}
				case 6:
				{
					fallbackName = "Calibri";
					break;
				}
				case 0:
				case 1:
				{
					fallbackName = "Arial";
					break;
				}
				default:
				{
					// The holder receives the out value; it stays null when resolution fails,
					// which skips the retry below.
					String resolvedHolder[] = { resolved };
					tryResolveFallback(fontName, resolvedHolder);

					fallbackName = resolvedHolder[0];
					break;
				}
			}
			// A null or empty fallback leaves the null face from the first attempt as the result.
			if (StringUtils.isNonEmpty(fallbackName))
			{
				face = findFontMatch(fallbackName, style, true);
			}
		}
		return face;
	}

	/**
	 * Resolves a name through FontEntry, whose getName supplies the fallback. If the constructor
	 * rejects the name with ArgumentException, weight words are stripped and the rest is tried
	 * once more, so Arial Bold becomes Arial. Any RuntimeException along the way leaves
	 * resolved[0] null and returns false.
	 */
	private static boolean tryResolveFallback(String name, String resolved[])
	{
		try
		{
			FontEntry path;
			try
			{
				path = new FontEntry(name);
			}
			catch (ArgumentException ex)
			{
				String strippedHolder[] = { null };
				boolean hadWeight = tryParseNames(name, strippedHolder);

				String name3 = strippedHolder[0];
				if (hadWeight)
				{
					path = new FontEntry(name3);
				}
				else
				{
					// With no weight word removed, no retry is made; the rethrow is caught by the
					// outer handler and reported as failure.
					throw ex;
				}
			}
			resolved[0] = path.getName();
			return true;
		}
		catch (RuntimeException e)
		{
			resolved[0] = null;
			return false;
		}
	}

	/**
	 * Prefers Times New Roman in the given style, then the family named by FontEntry.getDefault;
	 * returns null if neither yields a face.
	 */
	public final FontFace findFontByStyle(int style)
	{
		FontFace face = findFontMatch("Times New Roman", style, false);
		if (face == null)
		{
			face = findFontMatch(defaultFamilyName(), style, false);
		}
		return face;
	}

	/**
	 * Walks every descriptor in familyIndex order and returns the first face found for its family
	 * name with style 0. Returns null when the index is empty or nothing matches. Each attempt may
	 * build and cache a family.
	 */
	public final FontFace getAnyFont()
	{
		Iterator listIterator = this.familyIndex.getValues().iterator();

		try
		{
			while (listIterator.hasNext())
			{
				Iterator descriptorIterator = ((com.aspose.slides.Collections.Generic.List<FontDescriptor>) listIterator.next()).iterator();

				try
				{
					while (descriptorIterator.hasNext())
					{
						String familyName = ((FontDescriptor) descriptorIterator.next()).getFamilyName();

						FontFace face = findFontMatch(familyName, 0, false);

						if (face != null)
						{
							return face;
						}
					}
				}
				finally
				{
					// Iterators are disposed in finally blocks whenever they support it, including
					// on the early return above.
					if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(descriptorIterator, com.aspose.slides.ms.System.IDisposable.class))
					{
						((com.aspose.slides.ms.System.IDisposable) descriptorIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(listIterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable) listIterator).dispose();
			}
		}
		return null;
	}

	/**
	 * Each descriptor is added under its family name and again under its full name, and a list is
	 * created on the first occurrence of a key. When the two names are equal ignoring case, the
	 * second pass finds the list just created and the descriptor sits in it twice. buildPackage
	 * reads a repeated file path again only if isValid holds.
	 */
	public FontFinder(DocumentPasswordInfo[] documents)
	{
		packageCache = DictionaryFactory.createStringKeyed();
		familyIndex = new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.Collections.Generic.List<FontDescriptor>>(com.aspose.slides.ms.System.StringComparer.createCurrentIgnoreCase());

		Iterator descriptorIterator = indexFaces(documents).iterator();
		try
		{
			while (descriptorIterator.hasNext())
			{
				FontDescriptor info = (FontDescriptor) descriptorIterator.next();
				try
				{
					com.aspose.slides.Collections.Generic.List familyHolder[] = { null };

					// tryGetValue reports presence through the holder. When the key is absent a
					// new list is created and familyList stays null, so the addItem below runs
					// only for an existing list.
					boolean familyFound = this.familyIndex.tryGetValue(info.getFamilyName(), familyHolder);
					com.aspose.slides.Collections.Generic.List<FontDescriptor> familyList = familyHolder[0];
					if (!familyFound)
					{
						com.aspose.slides.Collections.Generic.List<FontDescriptor> newList = new com.aspose.slides.Collections.Generic.List<FontDescriptor>();
						newList.addItem(info);
						this.familyIndex.addItem(info.getFamilyName(), newList);
					}
					if (familyList != null)
					{
						familyList.addItem(info);
					}
				}
				catch (com.aspose.slides.exceptions.KeyNotFoundException ex)
				{
				}
				try
				{
					com.aspose.slides.Collections.Generic.List fullNameHolder[] = { null };

					boolean fullNameFound = this.familyIndex.tryGetValue(info.getFullName(), fullNameHolder);
					com.aspose.slides.Collections.Generic.List<FontDescriptor> fullNameList = fullNameHolder[0];
					if (!fullNameFound)
					{
						com.aspose.slides.Collections.Generic.List<FontDescriptor> newList = new com.aspose.slides.Collections.Generic.List<FontDescriptor>();
						newList.addItem(info);
						this.familyIndex.addItem(info.getFullName(), newList);
					}
					if (fullNameList != null)
					{
						fullNameList.addItem(info);
					}
				}
				catch (com.aspose.slides.exceptions.KeyNotFoundException ex)
				{
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(descriptorIterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable) descriptorIterator).dispose();
			}
		}
	}

	/**
	 * Looks up or builds the family for fontName under lockObject, then picks a face outside the
	 * lock. If building throws, null is returned and nothing is cached, so the next call tries
	 * again. selectAny is true only when style is 3 and noEmulation is false.
	 */
	public final FontFace findFontMatch(String fontName, int style, boolean noEmulation)
	{
		FontFamily family;
		boolean selectAny;

		synchronized (lockObject)
		{
			FontFamily familyHolder[] = { null };
			boolean notCached = !this.packageCache.tryGetValue(fontName, familyHolder);
			FontFamily fontFamily = familyHolder[0];
			if (notCached)
			{
				try
				{
					fontFamily = buildPackage(fontName);
					this.packageCache.set_Item(fontName, fontFamily);
				}
				catch (RuntimeException e)
				{
					return null;
				}
			}
			family = fontFamily;
			selectAny = style == 3 && !noEmulation;
		}

		return family.matchFace(style, selectAny);
	}

	/**
	 * Produces one FontInfo per list entry, pairing the family name with the familyClass of the
	 * face info, or null when there is no face info. A descriptor filed under both its names
	 * yields an entry for each.
	 */
	public final FontInfo[] getFontFiles()
	{
		com.aspose.slides.Collections.Generic.List faces = new com.aspose.slides.Collections.Generic.List(this.familyIndex.size());

		Iterator listIterator = this.familyIndex.getValues().iterator();
		try
		{
			while (listIterator.hasNext())
			{
				Iterator descriptorIterator = ((com.aspose.slides.Collections.Generic.List<FontDescriptor>) listIterator.next()).iterator();
				try
				{
					while (descriptorIterator.hasNext())
					{
						FontDescriptor descriptor = (FontDescriptor) descriptorIterator.next();

						FontInfo faceInfo = new FontInfo(descriptor.getFamilyName(), descriptor.getFaceInfo() != null ? descriptor.getFaceInfo().familyClass : null);

						faces.addItem(faceInfo);
					}
				}
				finally
				{
					if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(descriptorIterator, com.aspose.slides.ms.System.IDisposable.class))
					{
						((com.aspose.slides.ms.System.IDisposable) descriptorIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(listIterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable) listIterator).dispose();
			}
		}
		return (FontInfo[]) faces.toArray(new FontInfo[0]);
	}

	/**
	 * Drops every built family; the next findFontMatch for any name rebuilds it from familyIndex.
	 */
	public final void clearCache()
	{
		synchronized (lockObject)
		{
			this.packageCache.clear();
		}
	}

	/**
	 * Reads a face for each descriptor filed under name and fills two candidate families. list0
	 * takes the faces for which matchesFamily(name, false) holds, and list1 those for which
	 * matchesFamily(name, true) holds. list0 wins whenever it has any face. An unknown name
	 * returns an empty family, and an exception from the reader propagates to findFontMatch.
	 */
	private FontFamily buildPackage(String name)
	{
		FontFamily list0 = new FontFamily(name);
		FontFamily list1 = new FontFamily(name);
		com.aspose.slides.Collections.Generic.List descriptorsHolder[] = { null };

		boolean found = this.familyIndex.tryGetValue(name, descriptorsHolder);
		com.aspose.slides.Collections.Generic.List<FontDescriptor> descriptors = descriptorsHolder[0];
		if (found)
		{
			// Records the file paths already read, so a file reached through several descriptors
			// is read again only when the later descriptor's isValid is true.
			com.aspose.slides.Collections.Generic.Dictionary seenPaths = new com.aspose.slides.Collections.Generic.Dictionary();
			com.aspose.slides.Collections.Generic.List<FontDescriptor> otherDescriptors = new com.aspose.slides.Collections.Generic.List<FontDescriptor>();
			com.aspose.slides.Collections.Generic.List<FontDescriptor> fullNameMatches = new com.aspose.slides.Collections.Generic.List<FontDescriptor>();

			Iterator descriptorIterator = descriptors.iterator();
			try
			{
				while (descriptorIterator.hasNext())
				{
					FontDescriptor info = (FontDescriptor) descriptorIterator.next();
					if (StringHelper.matchesName(name, info.getFullName()))
					{
						fullNameMatches.addItem(info);
					}
					else
					{
						otherDescriptors.addItem(info);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(descriptorIterator, com.aspose.slides.ms.System.IDisposable.class))
				{
					((com.aspose.slides.ms.System.IDisposable) descriptorIterator).dispose();
				}
			}
			// Full-name matches come last
			com.aspose.slides.Collections.Generic.List ordered = new com.aspose.slides.Collections.Generic.List<FontDescriptor>(otherDescriptors);

			ordered.addRange(fullNameMatches);

			Iterator orderedIterator = ordered.iterator();
			try
			{
				while (orderedIterator.hasNext())
				{
					FontDescriptor info = (FontDescriptor) orderedIterator.next();
					boolean alreadySeen = seenPaths.containsKey(info.getFilePath());
					if (!alreadySeen || info.isValid())
					{
						ElementReader reader = new ElementReader();
						FontFace face = reader.readFace(info.getFilePath(), info.getFullName());
						if (face.matchesFamily(name, false))
						{
							list0.addFace(face);
						}
						if (face.matchesFamily(name, true))
						{
							list1.addFace(face);
						}
						if (!alreadySeen)
						{
							seenPaths.addItem(info.getFilePath(), 0);
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(orderedIterator, com.aspose.slides.ms.System.IDisposable.class))
				{
					((com.aspose.slides.ms.System.IDisposable) orderedIterator).dispose();
				}
			}
		}
		return list0.getCount() != 0 ? list0 : list1;
	}

	/**
	 * Lower-case weight words that tryParseNames removes; each word of a name is lowered before it
	 * is compared with them.
	 */
	private static final com.aspose.slides.Collections.Generic.List<String> weightNames;
	/**
	 * The seven names matchFont looks up; its switch assigns a fallback to each position from 0 to
	 * 6.
	 */
	private static final NameIndex fallbackFamilies;

	static
	{
		weightNames = new com.aspose.slides.Collections.Generic.List<String>();
		weightNames.addItem("light");
		weightNames.addItem("extralight");
		weightNames.addItem("bold");
		fallbackFamilies = new NameIndex("Helvetica Neue", "Helvetica", "Khmer", "Lao", "Meiryo", "Segoe", "Humnst777CnBT,Bold");
	}

	/**
	 * Splits on single spaces, drops each word whose invariant lower case is in weightNames, and
	 * rejoins the rest with one space, trimming the ends. Example: Segoe UI Light gives Segoe UI
	 * and returns true. A name with no weight word returns false, though result[0] still holds the
	 * rejoined name.
	 */
	private static boolean tryParseNames(String fontName, String result[])
	{
		boolean removedWeight = false;
		result[0] = null;

		StringAccumulator builder = new StringAccumulator(fontName.length());

		String parts[] = com.aspose.slides.ms.System.StringExtensions.split(fontName, ' ');

		for (int i = 0; i < parts.length; i++)
		{
			String part = parts[i];

			String lowered = com.aspose.slides.ms.System.StringExtensions.toLowerInvariant(part);

			if (weightNames.containsItem(lowered))
			{
				removedWeight = true;
				continue;
			}
			builder.append(part).appendChar(' ');
		}
		result[0] = builder.toString();
		result[0] = com.aspose.slides.ms.System.StringExtensions.trim(result[0]);

		return removedWeight;
	}

	/**
	 * Name of FontEntry.getDefault(), used by findFontByStyle as its last choice.
	 */
	public static String defaultFamilyName()
	{
		FontEntry defaultPath = FontEntry.getDefault();

		return defaultPath.getName();
	}
}
