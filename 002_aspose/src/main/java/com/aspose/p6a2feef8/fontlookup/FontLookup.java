/*
 * Resolves requested family, style and weight combinations to registered font faces and builds
 * cached descriptors for them. lookupNames maps each LookupKey to a face name, and faces maps that
 * name to its tokenizer. resolve consults these, then an alias cache, then tries to load a face
 * from the font cache or system fonts, and finally walks weight, style and "any"-family fallbacks.
 * Each substitution is stored in aliases and reported to the listener, so a later request for the
 * same key skips the search. getFont turns a resolved key into a FontDescriptor cached per key and
 * per style/flags pair, and records the face as used in resolvedFaces.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.p6a2feef8.FontCache;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.util.FontNameMatcher;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

import java.util.Iterator;

public class FontLookup
{
	/**
	 * Faces actually handed out through getFont, cacheFace or getFaceByName, keyed by face name.
	 */
	private Dictionary<String, BaseTokenizer> resolvedFaces = (com.aspose.slides.Collections.Generic.Dictionary)null;
  /**
   * Primary registry from lookup key to face name; a key present here counts as available to
   * getFamilyName and containsFont.
   */
  private Dictionary<LookupKey, String> lookupNames = null;
	/**
	 * Records each added key's flags while this map exists. hasFallback drops it, and after that
	 * addName no longer records.
	 */
	private Dictionary<LookupKey, Integer> weights = null;
	private Dictionary<String, BaseTokenizer> faces = null;
  /**
   * Created lazily by getMetricsCache. Each inner map holds one descriptor per StyleKey for that
   * lookup key.
   */
  private Dictionary<LookupKey, Dictionary<StyleKey, FontDescriptor>> metricsCache = null;
	private ChangeListener listener = null;
  /**
   * Maps a requested key to the key that resolve substituted for it, so the fallback search runs
   * only once per key.
   */
  private Dictionary<LookupKey, LookupKey> aliases;
  /**
   * Index order matters: toWindowsFamily switches on indices 0-5, and toStandardFamily switches on
   * indices 6-10.
   */
  private static final StringSwitch GENERIC_FAMILIES = new StringSwitch(new String[] { "helvetica", "khmer", "lao", "meiryo", "courier", "segoe", "serif", "sans-serif", "cursive", "fantasy", "monospace" });

	public FontLookup() {
		this.lookupNames = new Dictionary();
		this.weights = new Dictionary();
		this.faces = new Dictionary();
		this.resolvedFaces = new Dictionary();
		this.aliases = new Dictionary();
	}

	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}

	public boolean hasFallback() {
		this.weights = null;
		return this.lookupNames.containsKey(FontDescriptor.DEFAULT_FONT);
	}

	/**
	 * Registers the name twice, under the default flags and under the symbol charset id, so
	 * lookups with either flag value find the same face.
	 */
	public void addStyleEntries(String name, String family, String style, int weight) {
		addName(name, createKey(family, style, weight, FontDescriptor.DEFAULT_FLAGS));
		addName(name, createKey(family, style, weight, FontDescriptor.SYMBOL_CHARSET_ID));
	}

	public void addFamilyEntries(String name, String[] families, String style, int weight) {
		for (int i = 0; i < families.length; ++i) {
			String family = families[i];
			addStyleEntries(name, family, style, weight);
		}
	}

	public void addName(String name, LookupKey key) {
		this.lookupNames.addItem(key, name);
		if (this.weights != null) {
			int flags = key.getFlags();
			this.weights.addItem(key, flags);
		}
	}

	/**
	 * Attaches the listener that is set at that moment to BaseTokenizer faces, so setListener has
	 * to come before faces are added for them to report.
	 */
	public void addFace(String name, Tokenizer face) {
		if (TypeConverter.isInstanceOf(face, BaseTokenizer.class)) {
			BaseTokenizer tf = (BaseTokenizer)face;
			tf.setListener(this.listener);
		}
		this.faces.addItem(name, (BaseTokenizer)face);
	}

	/**
	 * Resolution order is: exact registered key, then a cached alias, then loading a new face for
	 * the key, then resolveFallback. An alias whose family is "any" is returned only when fallback
	 * is allowed; otherwise the fallback search runs again without the "any" step.
	 */
	private LookupKey resolve(String family, String style, int weight, int flags, boolean fallback) {
		LookupKey key = createKey(family, style, weight, flags);
		LookupKey enclosed = key;
		String name = getFamilyName(enclosed);
		if (name == null) {
			if (this.aliases.containsKey(enclosed)) {
				LookupKey cached = this.aliases.get_Item(enclosed);
				if (fallback || !StringHelper.areEqual(cached.getName(), "any")) {
					return cached;
				}
			} else {
				name = loadFace(enclosed);
			}
		}
		if (name == null) {
			enclosed = resolveFallback(family, style, weight, flags, key, fallback);
		}
		if (enclosed != null) {
			// Only a substitute is aliased. The first substitute found for a key is kept, and
			// later ones are only reported to the listener.
			if (enclosed != key) {
				if (!this.aliases.containsKey(key)) {
					this.aliases.addItem(key, enclosed);
				}
				fireResolved(key, enclosed);
			}
			return enclosed;
		}
		return null;
	}

	/**
	 * Works on the lowercased name. "arial" yields null, and indices 0-5 of GENERIC_FAMILIES map
	 * to fixed family names. Any other name containing a space is cut to its first word (e.g. "foo
	 * bar" gives "foo"), and a single-word name gives null.
	 */
	private String toWindowsFamily(String family) {
		String result = (String)null;
		String f = StringHelper.toLower(family, CultureInfo.getInvariantCulture());
		if (StringHelper.isEqual(f, "arial")) {
			return null;
		}
		switch (GENERIC_FAMILIES.getIndex(f))
    {
      case 0:
        result = "Arial";
        break;
      case 1:
        result = "Khmer UI";
        break;
      case 2:
        result = "Lao UI";
        break;
      case 3:
        result = "Meiryo UI";
        break;
      case 4:
        result = "Courier New";
        break;
      case 5:
        result = "Segoe UI";
        break;
      default:
        int idx = StringHelper.indexOf(f, ' ');
        if (idx >= 0) {
          result = StringHelper.substring(f, 0, idx);
        }
        break;
    }
		return result;
	}

  /**
   * Maps the five CSS generic families (indices 6-10) to fixed family names and returns every
   * other name lowercased.
   */
  private String toStandardFamily(String family) {
    String result = (String)null;
    String f = (String)null;
    f = StringHelper.toLower(family, CultureInfo.getInvariantCulture());
    switch (GENERIC_FAMILIES.getIndex(f))
    {
      case 6:
        result = "Times";
        break;
      case 7:
        result = "Arial";
        break;
      case 8:
        result = "Zapf-Chancery";
        break;
      case 9:
        result = "Western";
        break;
      case 10:
        result = "Courier";
        break;
      default:
        result = f;
    }
    return result;
  }
	
	// Loads a face for the key from the font cache or the system fonts and registers it under a new "F<n>" name.
	private String loadFace(LookupKey key) {
		// Style bits for the text measurer: a key size of 700 or more sets bit 1, and a family
		// value of "italic" or "oblique" sets bit 2. For example, size 700 with "italic" gives 3.
		int style = 0;
		String name = key.getName();
		int size = key.getSize();
		String cssStyle = key.getFamily();
		if (size >= 700) {
			style |= 1;
		}
		if (("italic".equals(cssStyle)) || ("oblique".equals(cssStyle))) {
			style |= 2;
		}
    String standardName = toStandardFamily(name);
    FontFace face = FontCache.getInstance().findFont(standardName, cssStyle, size);
		TextMeasurer inst = null;
		// A face found in the font cache is used directly; otherwise a system font is created and
		// its bytes are then stored in the cache.
		if (face != null) {
			inst = new TextMeasurer(1.0F, style, face);
		} else {
			String windowsName = toWindowsFamily(standardName);
			inst = SystemFontLocator.getInstance().createFont(standardName, 1.0F, style, windowsName);
			// The system locator may return a different font. If its name matches neither the
			// standard name nor the Windows-style name, the key stays unresolved rather than being
			// bound to the wrong face.
			if ((!FontNameMatcher.matches(inst.getFontName(), standardName)) && ((windowsName == null) || (!FontNameMatcher.matches(inst.getFontName(), windowsName)))) {
				return null;
			}
			com.aspose.slides.ms.pbdb106a0.fileio.FontSource src = com.aspose.slides.ms.pbdb106a0.fileio.FontSource.of(inst.getFont().getSource().getStream());
			FileStream fs = TypeConverter.asType(src, FileStream.class);
			byte[] data = (byte[])null;
			// A file stream is rewound before reading so the whole font is captured; any other
			// source is cast to ByteStream and copied whole.
			if (fs != null) {
				fs.seek(0L, 0);
				data = StringUtils.readBytes(fs);
			} else {
				ByteStream ms = (ByteStream)src;
				data = ms.toArray();
			}
			// A failure while storing the bytes in the cache is ignored, and the measurer already
			// created is still registered.
			try {
				FontCache.getInstance().replaceEntry(standardName, cssStyle, size, data);
			} catch (RuntimeException localRuntimeException) {
			}
		}
		// Generated names count the existing faces: with 3 faces, the new one is "F4". The key is
		// then registered under that name, so the next lookup for it succeeds directly.
		String fontName = StringHelper.concat("F", Int32Converter.toString(this.faces.size() + 1));
		addFace(fontName, new FontInstanceTokenizer(inst, standardName));
		addName(fontName, key);
		return fontName;
	}

	// Tries the requested family, then closer weights, then the normal style, and finally the "any" family.
	private LookupKey resolveFallback(String family, String style, int weight, int flags, LookupKey requested, boolean allowAnyFamily) {
		String name = (String)null;
		LookupKey key = null;
		// The given family is retried as-is only when it differs from the requested key's name,
		// because resolve has already checked that exact key.
		if (!StringHelper.areEqual(family, requested.getName())) {
			key = createKey(family, style, weight, flags);
			name = getFamilyName(key);
			if (name != null) {
				return key;
			}
		}
		key = findClosestWeight(family, style, weight, flags);
		if (key != null) {
			name = getFamilyName(key);
		}
		// Without allowAnyFamily, a failed closest-weight search ends resolution with null.
		if ((allowAnyFamily) || (name != null)) {
			if ((name == null) && (!StringHelper.areEqual(style, FontDescriptor.NORMAL_STYLE))) {
				key = createKey(family, FontDescriptor.NORMAL_STYLE, weight, flags);
				name = getFamilyName(key);
			}
			if ((name == null) && (!StringHelper.areEqual(style, FontDescriptor.NORMAL_STYLE))) {
				key = findClosestWeight(family, FontDescriptor.NORMAL_STYLE, weight, flags);
				if (key != null) {
					name = getFamilyName(key);
				}
			}
			if (name == null) {
				// The recursive call passes false, so the "any" attempt cannot recurse again and
				// returns null if it also finds nothing.
				return resolveFallback("any", style, weight, flags, requested, false);
			}
			if ((key == null) && (name == null)) {
				key = FontDescriptor.DEFAULT_FONT;
				name = getFamilyName(key);
			}
		}
		else
		{
			return null;
		}
		return key;
	}

	/**
	 * Marks a registered face as in use by copying it into resolvedFaces under the same name.
	 */
	public void cacheFace(String name) {
		this.resolvedFaces.set_Item(name, this.faces.get_Item(name));
	}

  private Dictionary<LookupKey, Dictionary<StyleKey, FontDescriptor>> getMetricsCache()
  {
    if (this.metricsCache == null) {
      this.metricsCache = new Dictionary<LookupKey, Dictionary<StyleKey, FontDescriptor>>();
    }
    return this.metricsCache;
  }

  /**
   * Each descriptor is built once per key and (style, flags) pair and then reused. Building one
   * also records its face in resolvedFaces through cacheFace and getFaceByName.
   */
  public FontDescriptor getFont(LookupKey key, int style, int flags)
  {
    if (!getMetricsCache().containsKey(key)) {
      Dictionary map = new Dictionary();
      getMetricsCache().addItem(key, map);
    }
    Dictionary map = (Dictionary)getMetricsCache().get_Item(key);
    StyleKey sk = 
      new StyleKey(style, flags);
    FontDescriptor[] found = { null };
    // tryGetValue fills found[0] through the one-element array and returns false when the pair is
    // absent.
    boolean notFound = !map.tryGetValue(sk, found); FontDescriptor descriptor = found[0];
    if (notFound) {
      String name = getFamilyName(key);
      cacheFace(name);
      Tokenizer face = getFaceByName(name);
      descriptor = new FontDescriptor(name, key, face, style, flags);
      map.addItem(sk, descriptor);
    }
    return descriptor;
  }
	
   private List<LookupKey> findByFamily(String family)
	  {
	    List result = new List();
	    for(LookupKey key:this.lookupNames.getKeys()){
	    if(StringHelper.areEqual(StringHelper.normalize(key.getName()), StringHelper.normalize(family)))
	      result.addItem(key); 
	    }return result;
	  }
	
	/**
	 * Always resolves with fallback allowed, so the "any"-family step may be used.
	 */
	public LookupKey resolveTriplet(String family, String cssStyle, int size, int flags, int internalFlags) {
		return resolve(family, cssStyle, size, flags, true);
	}
	
	private List<LookupKey> resolveAll(String[] keys, String style, int weight, int flags, boolean fallback) {
	    List result = new List();
	    LookupKey key = (LookupKey)null;
	    for (int i = 0; i < keys.length; ++i) {
	      key = resolve(keys[i], style, weight, flags, fallback);
	      if (key != null) {
	        result.addItem(key);
	      }
	    }
	    return result;
	  }
	
	  /**
	   * An empty array becomes a single default family. A pass without the "any" family runs
	   * first, and only if it yields nothing does a second pass allow it. Unresolvable families
	   * are dropped from the result. An empty result throws ImageOutputException listing the
	   * families; for example, keys {"a", "b"} give "a, b".
	   */
	  public LookupKey[] resolveArray(String[] keys, String style, int weight, int flags) {
		    if (keys.length == 0) {
		      keys = new String[] { "Helvetica" };
		    }
		    List result = resolveAll(keys, style, weight, flags, false);
		    if (result.size() == 0) {
		      result = resolveAll(keys, style, weight, flags, true);
		    }
		    if (result.size() == 0) {
		      StringBuilder sb = new StringBuilder();
		      int len = keys.length;
		      for (int i = 0; i < len; ++i) {
		        if (i > 0) {
		          sb.append(", ");
		        }
		        sb.append(keys[i]);
		      }
		      throw new ImageOutputException(StringHelper.concat("fontLookup must return an array with at least one ", "FontTriplet on the last call. Lookup: ", sb.toString()));
		    }
		    return (LookupKey[])result.toArray(new LookupKey[0]);
		  }
	
	/**
	 * Reports a substitution from old to nu; this does nothing when no listener is set.
	 */
	private void fireResolved(LookupKey old, LookupKey nu) {
		if (this.listener != null) {
			this.listener.onKeyChanged(this, old, nu);
		}
	}

	/**
	 * Reports a family that could not be found; this does nothing when no listener is set.
	 */
	public void fireMissing(String family) {
		if (this.listener != null) {
			this.listener.onValueChanged(this, family);
		}
	}

	/**
	 * Searches outward from the requested weight in steps of 100. Below 400 it goes down to 100,
	 * then up to 400, so 300 tries 200, 100, 400. Both 400 and 500 try exactly 400. Above 500 it
	 * goes up to 1000, then down to 400, so 700 tries 800, 900, 1000, 600, 500, 400. Any other
	 * weight, such as 450, reaches only the final 400 check. Returns null when no tried key is
	 * registered.
	 */
	public LookupKey findClosestWeight(String family, String style, int weight, int flags) {
		LookupKey result = (LookupKey)null;
		String name = (String)null;
		int w = weight;
		if (w < 400) {
			while ((name == null) && (w > 100)) {
				w -= 100;
				result = createKey(family, style, w, flags);
				name = getFamilyName(result);
			}
			w = weight;
			while ((name == null) && (w < 400)) {
				w += 100;
				result = createKey(family, style, w, flags);
				name = getFamilyName(result);
			}
		} else if ((w == 400) || (w == 500)) {
			result = createKey(family, style, 400, flags);
			name = getFamilyName(result);
		} else if (w > 500) {
			while ((name == null) && (w < 1000)) {
				w += 100;
				result = createKey(family, style, w, flags);
				name = getFamilyName(result);
			}
			w = weight;
			while ((name == null) && (w > 400)) {
				w -= 100;
				result = createKey(family, style, w, flags);
				name = getFamilyName(result);
			}
		}
		// Last attempt at 400, skipped when 400 was the requested weight.
		if ((name == null) && (weight != 400)) {
			result = createKey(family, style, 400, flags);
			name = getFamilyName(result);
		}
		if (name != null) {
			return result;
		}
		return null;
	}

	/**
	 * Exact match only, with no fallback or face loading.
	 */
	public boolean containsFont(String name, String style, int weight, int flags) {
		LookupKey key = createKey(name, style, weight, flags);
		return this.lookupNames.containsKey(key);
	}

	/**
	 * Returns null for unknown keys; resolve and the fallbacks treat null as "not registered".
	 */
	public String getFamilyName(LookupKey key) {
		return this.lookupNames.containsKey(key) ? this.lookupNames.get_Item(key) : null;
	}  

  public static LookupKey createKey(String name, String style, int weight, int flags) {
    return new LookupKey(name, style, weight, flags);
  }

  public Dictionary<String, BaseTokenizer> getFaces() {
		return this.faces;
	}

  public Dictionary<LookupKey, String> getNameMap() {
    return this.lookupNames;
  }

  public Dictionary<String, BaseTokenizer> getFaceCache() {
    return this.resolvedFaces;
  }
	
	  /**
	   * Every lookup through this method also records the face in resolvedFaces.
	   */
	  public Tokenizer getFaceByName(String name)
	  {
	    BaseTokenizer face = this.faces.get_Item(name);
	    this.resolvedFaces.set_Item(name, face);
	    return face;
	  }
	  
	  /**
	   * Reverse lookup that returns all keys registered under the face name, found by scanning
	   * every entry.
	   */
	  public List<LookupKey> findByName(String name)
	  {
	    List result = new List();
	    for (Iterator localIterator = this.lookupNames.iterator(); localIterator.hasNext();) { KeyValuePair entry = (KeyValuePair)localIterator.next();
	      if (StringHelper.areEqual(name, (String)entry.getValue()))
	        result.addItem(TypeConverter.asType(entry.getKey(), LookupKey.class)); }
	    return result;
	  }

  /**
   * Sorts the matching keys by their natural order so the same key is chosen every time; returns
   * null when the name is unregistered.
   */
  public LookupKey findFirst(String name) {
    List keys = findByName(name);
    if (keys.size() > 0) {
      keys.sort();
      return (LookupKey)keys.get_Item(0);
    }
    return null;
  }

  /**
   * Returns an empty string, not null, for an unknown name.
   */
  public String getFamily(String name) {
		LookupKey key = findFirst(name);
		if (key != null) {
			return key.getFamily();
		}
		return StringHelper.EMPTY;
	}

  /**
   * Returns the first key's size, or 0 for an unknown name.
   */
  public int getWeight(String name) {
    LookupKey key = findFirst(name);
    if (key != null) {
      return key.getSize();
    }
    return 0;
  }

  public void dump()
  {
    Console.getOut().writeLine(toString());
  }

  @Override
  public String toString()
  {
    List<String> lines = new List<String>();
    String name = null;
    Tokenizer face = null;
    for (LookupKey key : this.lookupNames.getKeys())
    {
      name = getFamilyName(key);
      face = getFaceByName(name);
      lines.addItem(StringHelper.concat(key.toString(), " -> ", name, " -> ", face.getLabel(), "\n"));
    }
    lines.sort();

    StringBuilder sb = new StringBuilder();
    for (String line : lines){ sb.append(line); }

    return sb.toString();
  }

  /**
   * Value key for the per-key descriptor cache. Equality and hash use both ints, so two getFont
   * calls with the same pair share one descriptor.
   */
  static final class StyleKey
  {
    private final int weight;
    private final int style;

    public StyleKey(int weight, int style)
    {
      this.weight = weight;
      this.style = style;
    }

    @Override
    public boolean equals(Object obj)
    {
      StyleKey style = TypeConverter.asType(obj, StyleKey.class);
      if (TypeUtil.referenceEquals(null, style))
      {
        return false;
      }
      if (TypeUtil.referenceEquals(this, style))
      {
        return true;
      }
      return this.weight == style.weight && this.style == style.style;
    }

    @Override
    public int hashCode()
    {
      // The 17/37 combination hashes both fields that equals compares, keeping hashCode consistent
      // with equals.
      int hash = 17;
      hash = 37 * hash + Int32Converter.getHashCode(this.weight);
      hash = 37 * hash + Int32Converter.getHashCode(this.style);
      return hash;
    }
  }
}
