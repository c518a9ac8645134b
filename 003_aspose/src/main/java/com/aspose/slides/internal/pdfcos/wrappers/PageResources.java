/*
 * Wraps a page resources dictionary and builds typed maps from its subdictionaries on first
 * request, caching each one in a field. Colour spaces come from ColorSpace, FontBase objects from
 * Font, DictionaryReader wrappers from ExtGState, patterns from Pattern, and ImageLoader objects
 * from XObject. getFont loads one XObject entry by name and uses a ResourceCache when one is
 * present; isFixed keeps out of that cache any brush whose colour space these resources redefine.
 * The two setters replace a cached map, write it back into the dictionary and keep an inverted
 * value-to-name map beside it.
 */
package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpaceFactory;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.fonts.FontFactory;
import com.aspose.slides.internal.imaging.Brush;
import com.aspose.slides.internal.imaging.ImageLoader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PageResources implements CosWrapper {

	private final CosDictionary dictionary;
	/**
	 * XObject entries loaded as ImageLoader by name, filled by getXObjects or setFonts; fontNames
	 * maps them back to names.
	 */
	private Dictionary<String, ImageLoader> fonts;
	private Dictionary<ImageLoader, String> fontNames;
	private Dictionary<String, DictionaryReader> images;
	private Dictionary<String, com.aspose.slides.internal.patterns.Pattern> extGStates;
	/**
	 * Font entries as FontBase by name, filled by getFonts or setXObjects; xObjectNames is their
	 * inverse, set only when setXObjects writes the Font entry.
	 */
	private Dictionary<String, FontBase> xObjects;
	private Dictionary<FontBase, String> xObjectNames;
	private Dictionary<String, ColorSpace> colorSpaces;
	private final ResourceCache cache;

	public PageResources() {
		dictionary = new CosDictionary();
		cache = null;
	}

	public PageResources(CosDictionary resources) {
		if (resources == null)
			throw new ArgumentNullException("'CosDictionary resources' parameter is null");

		dictionary = resources;
		cache = null;
	}

	public final Dictionary<String, ColorSpace> getColorSpaces() {
		// Without a ColorSpace entry the field stays null, so this returns null and checks again
		// on each call, while most other getters return an empty map.
		if (colorSpaces == null) {
			CosDictionary csDic = (CosDictionary) dictionary.getValue(PdfName.ColorSpace);
			if (csDic != null) {
				colorSpaces = new Dictionary<String, ColorSpace>();
				Iterator iterator = csDic.getKeys().iterator();
				try {
					while (iterator.hasNext()) {
						PdfName key = (PdfName) iterator.next();
						CosObject csObj = csDic.getValue(key);
						ColorSpace cs = null;
						try {
							// A colour space that throws IOException is skipped, and so is one the
							// factory returns as null.
							cs = ColorSpaceFactory.create(csObj);
						} catch (IOException e) {
							// unreadable colour spaces are skipped
						}
						if (cs != null) {
							String csName = key.getText();
							// If a name is already present, the later colour space replaces it.
							if (!colorSpaces.containsKey(csName))
								colorSpaces.addItem(csName, cs);
							else
								colorSpaces.set_Item(csName, cs);
						}
					}
				} finally {
					// The iterator is disposed in finally whenever it supports IDisposable; each
					// loop in this class follows the same pattern.
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		}
		return colorSpaces;
	}

	public final Dictionary<String, FontBase> getFonts() {
		if (xObjects != null)
			return xObjects;

		// The map is stored before it is filled, so later calls return it even when it is empty.
		xObjects = new Dictionary<String, FontBase>();

		CosDictionary fontsDic = (CosDictionary) dictionary.getValue(PdfName.Font);
		if (fontsDic == null) {
			// A missing Font entry is created empty inside the wrapped dictionary, so this getter
			// changes the underlying resources.
			fontsDic = new CosDictionary();
			dictionary.put(PdfName.Font, fontsDic);
		} else {
			Iterator iterator = fontsDic.getKeys().iterator();
			try {
				while (iterator.hasNext()) {
					PdfName name = (PdfName) iterator.next();
					CosObject fontDic = fontsDic.getValue(name);
					// Values that are not dictionaries are skipped, and so are fonts the factory
					// returns as null.
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(fontDic, CosDictionary.class)) {
						FontBase font = FontFactory.create((CosDictionary) fontDic);
						if (font != null)
							xObjects.addItem(name.getText(), font);
					}
				}
			} finally {
				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}

		// Font is always present by this point, so this call only reassigns the field and leaves
		// xObjectNames as it was.
		setXObjects(xObjects);

		return xObjects;
	}

	public final Dictionary<String, DictionaryReader> getImages() {
		if (images != null)
			return images;

		images = new Dictionary<String, DictionaryReader>();

		CosDictionary extGStatesDic = (CosDictionary) dictionary.getValue(PdfName.ExtGState);
		if (extGStatesDic != null) {
			Iterator iterator = extGStatesDic.getKeys().iterator();
			try {
				while (iterator.hasNext()) {
					PdfName name = (PdfName) iterator.next();
					// Each ExtGState value is cast to CosDictionary, so a value of any other kind
					// throws ClassCastException.
					DictionaryReader image = new DictionaryReader((CosDictionary) extGStatesDic.getValue(name));
					String imageName = name.getText();
					images.addItem(imageName, image);
				}
			} finally {
				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}

		return images;
	}

	public final Dictionary<String, com.aspose.slides.internal.patterns.Pattern> getExtGStates() {
		if (extGStates == null) {
			extGStates = new Dictionary<String, com.aspose.slides.internal.patterns.Pattern>();
			CosDictionary patternsDic = (CosDictionary) dictionary.getValue(PdfName.Pattern);
			if (patternsDic != null) {
				Iterator iterator = patternsDic.getKeys().iterator();
				try {
					while (iterator.hasNext()) {
						PdfName name = (PdfName) iterator.next();
						// Each Pattern value is cast to CosDictionary before Pattern.create, with
						// the same ClassCastException risk.
						CosDictionary patternObj = (CosDictionary) patternsDic.getValue(name);
						String patternName = name.getText();
						com.aspose.slides.internal.patterns.Pattern pattern = com.aspose.slides.internal.patterns.Pattern
								.create(patternObj);
						extGStates.addItem(patternName, pattern);
					}
				} finally {
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		}
		return extGStates;
	}

	public final ResourceCache getCache() {
		return cache;
	}

	/**
	 * Reads with getValue, while resolveEntry below reads with getObject; getFont uses both.
	 */
	private CosObject getNestedEntry(PdfName key1, PdfName key2) {
		CosDictionary dic = (CosDictionary) dictionary.getValue(key1);
		return dic == null ? null : dic.getValue(key2);
	}

	public final ImageLoader getFont(PdfName name) {
		// The resolveEntry result serves as the cache key for both lookup and store.
		CosObject key = resolveEntry(PdfName.XObject, name);
		if (cache != null && key != null) {
			ImageLoader result = cache.get(key);
			if (result != null)
				return result;
		}

		CosObject entry = getNestedEntry(PdfName.XObject, name);
		// A missing name gives null, and a PdfObjectEntry is unwrapped through getObject before
		// the loader is created.
		ImageLoader value = entry == null ? null
				: com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(entry, com.aspose.slides.internal.cos.PdfObjectEntry.class)
						? ImageLoader.createLoader(((com.aspose.slides.internal.cos.PdfObjectEntry) entry).getObject(), false, this)
						: ImageLoader.createLoader(entry, false, this);

		// Only values that pass isFixed are stored, so a brush that depends on redefined colour
		// spaces is loaded again on every call.
		boolean isFixed = isFixed(value);
		if (cache != null && isFixed)
			cache.put(key, value);

		return value;
	}

	// False when the object's colour space is redefined by these resources, so it must not be cached.
	private boolean isFixed(ImageLoader value) {
		// Only a Brush whose ColorSpace setting is a name is checked; for example, a brush in
		// DeviceRgb returns false when these resources define DefaultRgb, and a brush in a named
		// space such as CS0 returns false when CS0 is itself a colour space resource.
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, Brush.class)) {
			CosObject colorSpaceObject = value.getSettings().getObject(PdfName.ColorSpace);
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(colorSpaceObject, PdfName.class)) {
				PdfName colorSpace = (PdfName) colorSpaceObject;
				boolean cmykFixed = hasResource(PdfName.DefaultCmyk);
				if (colorSpace.equals(PdfName.DeviceCmyk) && cmykFixed) {
					return false;
				}
				boolean rgbFixed = hasResource(PdfName.DefaultRgb);
				if (colorSpace.equals(PdfName.DeviceRgb) && rgbFixed) {
					return false;
				}
				boolean grayFixed = hasResource(PdfName.DefaultGray);
				if (colorSpace.equals(PdfName.DeviceGray) && grayFixed) {
					return false;
				}
				if (hasResource(colorSpace)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Looks only in the ColorSpace subdictionary, not in any other resource category.
	 */
	public final boolean hasResource(PdfName name) {
		return getNestedEntry(PdfName.ColorSpace, name) != null;
	}

	private CosObject resolveEntry(PdfName key1, PdfName key2) {
		CosDictionary dic = (CosDictionary) dictionary.getValue(key1);
		return dic == null ? null : dic.getObject(key2);
	}

	public final Dictionary<String, ImageLoader> getXObjects() {
		// Loaded once; a missing XObject entry is added to the dictionary as an empty dictionary.
		if (fonts == null) {
			fonts = new Dictionary<String, ImageLoader>();
			CosDictionary xDic = (CosDictionary) dictionary.getValue(PdfName.XObject);
			if (xDic == null) {
				xDic = new CosDictionary();
				dictionary.put(PdfName.XObject, xDic);
			} else {
				Iterator iterator = xDic.getKeys().iterator();
				try {
					while (iterator.hasNext()) {
						PdfName key = (PdfName) iterator.next();
						ImageLoader value = null;
						try {
							// An object that throws IOException while loading leaves value null
							// and is dropped below.
							value = ImageLoader.create(xDic.getValue(key), this);
						} catch (IOException e) {
							// unreadable objects are skipped
						}

						String name = key.getText();
						// A null loader is dropped, and a name that is already present keeps its
						// first loader.
						if (value != null && !fonts.containsKey(name))
							fonts.addItem(name, value);
					}
				} finally {
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}

			// The XObject entry is left as it is, so entries that failed to load stay in the
			// underlying dictionary.
			fontNames = invertMap(fonts);
		}
		return fonts;
	}

	/**
	 * Replaces the XObject entry with a dictionary built from the map; passing null removes
	 * XObject and clears the inverse, so a later getXObjects starts again from an empty
	 * dictionary.
	 */
	public final void setFonts(Dictionary<String, ImageLoader> value) {
		fonts = value;
		if (value != null) {
			CosDictionary xDic = CosDictionary.fromDictionary(fonts);
			dictionary.put(PdfName.XObject, xDic);
			fontNames = invertMap(fonts);
		} else {
			dictionary.removeItem(PdfName.XObject);
			fontNames = null;
		}
	}

	/**
	 * Writes Font only when the entry is absent, so an existing Font dictionary stays as it is and
	 * xObjectNames is not updated; passing null removes Font.
	 */
	public final void setXObjects(Dictionary<String, FontBase> xObjects) {
		this.xObjects = xObjects;
		if (xObjects != null) {
			if (!dictionary.containsKey(PdfName.Font)) {
				CosDictionary fontsDic = CosDictionary.fromDictionary(xObjects);
				dictionary.put(PdfName.Font, fontsDic);
				xObjectNames = invertMap(xObjects);
			}
		} else {
			dictionary.removeItem(PdfName.Font);
			xObjectNames = null;
		}
	}

	/**
	 * Walks the key-value pairs and adds each value as a key pointing back to its name.
	 */
	private <T> Dictionary<T, String> invertMap(Dictionary<String, T> map) {
		Dictionary<T, String> result = new Dictionary<T, String>();
		Iterator iterator = map.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<String, T> pair = (KeyValuePair<String, T>) iterator.next();
				result.addItem(pair.getValue(), pair.getKey());
			}
		} finally {
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	@Override
	public final CosObject getCosObject() {
		return dictionary;
	}
}
