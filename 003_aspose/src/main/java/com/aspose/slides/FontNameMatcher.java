/*
 * Turns a requested family name and style into a FontInfo by finding a matching FontFace in a font
 * source, retrying with rewritten names when the plain lookup fails. findFont may rewrite name and
 * style on the instance, so build keeps the original request to store in the result while the
 * rewritten values drive the TextMeasurer and face lookup. applyBoldFallback can also clear the
 * bold bit and mark bold for synthesis.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontcache2.FontRegistry;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontSourceBase;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.FontStyle;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.font3.SymbolFontHelper;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.internal.fontcache2.FontNameTable;

class FontNameMatcher
{
  private String name;
  private int style;
  private boolean synthesizeBold;

  /**
   * Checked in list order with a plain contains on the lower-cased name, so the first listed
   * suffix found anywhere wins; the leading space keeps " bold" from matching inside "semibold".
   */
  private static final List<String> STYLE_SUFFIXES;

  static 
  {
    STYLE_SUFFIXES = new List<String>();

    STYLE_SUFFIXES.addItem(" hairline");
    STYLE_SUFFIXES.addItem(" ultralight");
    STYLE_SUFFIXES.addItem(" extralight");
    STYLE_SUFFIXES.addItem(" light");
    STYLE_SUFFIXES.addItem(" normal");
    STYLE_SUFFIXES.addItem(" medium");
    STYLE_SUFFIXES.addItem(" demibold");
    STYLE_SUFFIXES.addItem(" bold");
    STYLE_SUFFIXES.addItem(" ultrabold");
    STYLE_SUFFIXES.addItem(" extrabold");
    STYLE_SUFFIXES.addItem(" heavy");
    STYLE_SUFFIXES.addItem(" condensed");
    STYLE_SUFFIXES.addItem(" semicondensed");
    STYLE_SUFFIXES.addItem(" semibold");
    STYLE_SUFFIXES.addItem(" semilight");
  }

  private FontNameMatcher(String name, int style)
  {
    this.name = name;
    this.style = style;
  }

  public static FontInfo create(String familyName, int style, FontSourceBase provider, boolean embolden, float size, byte flags, int weight, boolean allowExact) 
  {
    return new FontNameMatcher(familyName, style).build(provider, embolden, size, flags, weight, allowExact);
  }

  private FontInfo build(FontSourceBase provider, boolean embolden, float size, byte flags, int weight, boolean allowExact)
  { 
      float originalSize = size;
      byte originalFlags = flags;
      int originalWeight = weight;
      String originalFamilyName = name;
      int originalStyle = style;

      boolean originalEmbolden = embolden;

      if (name == null) name = "";

      FontFace font = findFont(provider, allowExact);

      if (font == null) return null;

      // Size is scaled by 4/3, so 12 becomes 16; embolden selects mode 2, otherwise 1.
      TextMeasurer source = new TextMeasurer(size * 4.0f / 3.0f, style, font, embolden ? 2 : 1);

      // Skipped for FontNameTable sources; for others a missing bold face can clear the bold bit
      // before the face lookup below.
      if (!ValueConverter.isInstanceOf(provider, FontNameTable.class)) applyBoldFallback(font);

      LongOption face = provider.findFont(source.getFontName(), originalSize, style);

      if (face == null) face = provider.findFont(name, originalSize, style);

      // With allowExact the result is returned even if face is null, and its hasFace is false;
      // otherwise a face is required plus either a FontRegistry source or a family-name match, so
      // hasFace true implies a face.
      if ((face != null && (ValueConverter.isInstanceOf(provider, FontRegistry.class) || font.matchesFamily(face.getName(), true))) || allowExact)
      {
          return new FontInfo(originalFamilyName, originalFlags, originalWeight, originalSize, originalStyle, originalEmbolden, !allowExact, source, face, synthesizeBold);
      }

      // On the failure path, a not-yet-loaded .otf from the system cache whose first four bytes
      // are the OpenType "OTTO" tag is transformed and loaded, with runtime errors swallowed; this
      // call still returns null.
      if (ValueConverter.isInstanceOf(provider, SystemFontCache.class) && StringExtensions.endsWith(StringExtensions.toLowerCase(font.getFilePath()), ".otf") && !FontsLoader.isFontFileLoaded(font.getFilePath()))
      {
        try 
        {
            byte[] bytes = FileHelper.readAllBytes(font.getFilePath());

            if ("OTTO".equals(Encodings.getAscii().getString(bytes, 0, 4)))
            {
                FontsLoader.loadExternalFont(SymbolFontHelper.transformBytes(bytes));
            }
        }
        catch (RuntimeException e) 
        {
            ValueHelper.swallow(e);
        }
      }

      return null;
  }

  private FontFace findFont(FontSourceBase provider, boolean exact)
  {
    // Attempts run in order: the name as given; then, for names with a space, either without a
    // style suffix or with the style's name appended; finally with " Unicode" appended.
    FontFace font = lookup(provider, exact, this.name, this.style);
    
    if (font != null) return font;

    if (StringExtensions.contains(this.name, " "))
    {
        String matched = null;
        int[] idxRef = { 0 };
        String[] matchedRef = { matched };

        boolean found = splitStyleSuffix(this.name, matchedRef, idxRef);

        matched = matchedRef[0];
        int idx = idxRef[0];
        String name;

        if (found)
      {
          name = StringExtensions.concat(StringExtensions.substring(this.name, 0, idx), StringExtensions.substring(this.name, idx + matched.length()));
          int newStyle = this.style;

          // Any suffix containing "bold" (semibold, extrabold and so on) sets bit 0 of the style:
          // "Arial Bold Italic" is retried as "Arial Italic" with that bit set.
          if (StringExtensions.contains(matched, "bold")) { newStyle |= 0x1; }

          FontFace font2 = lookup(provider, exact, name, newStyle);

          if (font2 != null)
          {
              this.name = name;
              this.style = newStyle;
              return font2;
          }
          else
          {
            int index = StringExtensions.lastIndexOf(name, (char)(int)' ');

            // If the rest ends in a space and an integer it is cut there and retried: "Foo Bold 2"
            // becomes "Foo 2", then "Foo".
            if (index > -1 && IntegerParser.tryParse(StringExtensions.substring(name, index), new int[] { 0 }))
            {
                String name2 = StringExtensions.remove(name, index);
                FontFace font4 = lookup(provider, exact, name2, newStyle);

                if (font4 != null)
                {
                    this.name = name2;
                    this.style = newStyle;
                    return font4;
                }
            }
          }
      }
      else
      {
          StringAccumulator acc = new StringAccumulator();

          acc.append(this.name);
          acc.append((char)(int)' ');

          // Appends the style's enum name; commas are then removed so a combined name such as
          // "Bold, Italic" reads "Bold Italic". On success only the name is kept and the style is
          // unchanged.
          acc.append(EnumBase.getName(FontStyle.class, this.style));

          for (int i = 0; i < acc.length(); i++)
          {
              if (acc.charAt(i) == (char)(int)',')
              { 
                  acc.remove(i--, 1); 
              }
          }

          name = acc.toString();

          FontFace font2 = lookup(provider, exact, name, this.style);

          if (font2 != null)
          {
              this.name = name;
              return font2;
          }
          
      }
    
    }
      
    // Also reached when the space-based retries failed, with the name as given, since those
    // retries assign only on success.
    if (!StringExtensions.endsWith(StringExtensions.toLowerCase(this.name), "unicode"))
    {
      FontFace font3 = lookup(provider, exact, StringExtensions.concat(this.name, (char)(int)' ' + "Unicode"), this.style);

      if (font3 != null)
      {
          this.name = StringExtensions.removeSubstring(this.name, " Unicode");
          return font3;
      }
    }

    return null;
  }

  private static FontFace lookup(FontSourceBase provider, boolean exactMatch, String name, int style)
  {
    // exactMatch true goes to the SystemFontCache with fallbacks and ignores provider; false asks
    // provider.findExactFont.
    return exactMatch ? SystemFontCache.getInstance().findFontWithFallbacks(name, style, null) : provider.findExactFont(name, style);
  }

  private void applyBoldFallback(FontFace font)
  {
      // Set bits mark where the font's style differs from the request; bold is synthesized only
      // when bit 0 differs and the request has it: request 3 against font 2 gives bits 1, so
      // synthesizeBold is set and style becomes 2. synthesizeBold reaches FontInfo as preferFace.
      int bits = font.getStyle() ^ this.style;

      if ((bits & 3 & 1) == 1 && (this.style & 1) == 1)
      {
          this.synthesizeBold = true;
          this.style &= -2;
      }
  }

  private static boolean splitStyleSuffix(String name, String[] suffix, int[] index)
  {
    suffix[0] = null;
    index[0] = -1;
    String lower = StringExtensions.toLowerCase(name);

    for (String suf : STYLE_SUFFIXES)
    {
        if (StringExtensions.contains(lower, suf))
        {
            suffix[0] = suf;
            // The index is taken from the lower-cased string and is the suffix's first occurrence.
            index[0] = StringExtensions.indexOf(lower, suffix[0]);

            return true;
        }
    }

    return false;
  }
}
