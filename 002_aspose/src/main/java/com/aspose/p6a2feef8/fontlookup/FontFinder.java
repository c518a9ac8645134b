/*
 * Picks a font descriptor for one character or for a run of text from the candidate keys that an
 * element's font request yields, using the element context's FontLookup to build the descriptors.
 * For one character, the first candidate whose descriptor has the glyph wins, and otherwise the
 * first candidate is used. For a text range, the first candidate covering every character wins. If
 * no candidate covers any character, a family chosen from fixed code-point ranges is resolved
 * instead; otherwise the candidate covering the most characters is returned. Every descriptor
 * comes from FontLookup.getFont, which caches by key and style, so repeated probing does not
 * rebuild descriptors.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.p6a2feef8.CharSource;
import com.aspose.p6a2feef8.nodes.CharBuffer;
import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.render.nodes.inline.TextRun;
import com.aspose.render.nodes.properties.FontRequest;
import com.aspose.render.properties.FontStyle;
import com.aspose.slides.ms.convert.StringHelper;

public class FontFinder
{
  /**
   * Private constructor, because the class only has static helpers.
   */
  private FontFinder() {}

  /**
   * Candidates are tried in the order getCandidates returns them, each with the request's mapped
   * weight and flags. The final fallback reads list[0], so the request must yield at least one
   * candidate.
   */
  private static FontDescriptor findFontForChar(char c, Element2 parent, FontRequest request, FontStyle style)
  {
    FontLookup lookup = parent.getContext().getFontLookup();
    
    LookupKey[] list = request.getCandidates(lookup);
    FontDescriptor descriptor;
    for (int i = 0; i < list.length; ++i) {
      descriptor = lookup.getFont(list[i], request.weightMapper.mapWeight(style), request.getFlags());
      if (descriptor.hasGlyph(c)) {
        return descriptor;
      }
    }
    // No candidate has the glyph, so the first candidate's descriptor is still returned.
    return lookup.getFont(list[0], request.weightMapper.mapWeight(style), request.getFlags());
   }

  public static FontDescriptor findFontForRun(TextRun run, FontStyle style) {
    return findFontForChar(run.getCharacter(), run, run.getRequest(), style);
  }

  public static FontDescriptor findFontForCharacter(char c, CharBuffer buffer, FontStyle style) {
    return findFontForChar(c, buffer, buffer.getRequest(), style);
  }

  /**
   * Scores each candidate by how many characters in [startIndex, endIndex) it has glyphs for. With
   * an empty range the required count is zero, so the first candidate is returned at once.
   */
  public static FontDescriptor findFontForText(CharSource text, int startIndex, int endIndex, CharBuffer buffer, FontStyle style) {
    FontLookup lookup = buffer.getContext().getFontLookup();
    FontRequest request = buffer.getRequest();
    LookupKey[] keys = request.getCandidates(lookup);
    int len = keys.length;
    // descriptors and counts are parallel arrays indexed like keys; they are kept so the best
    // partial match can be chosen after the loop.
    FontDescriptor[] descriptors = new FontDescriptor[len];
    int[] counts = new int[len];
    FontDescriptor descriptor = null;
    // found becomes true once any candidate covers any character, and it gates the range-based
    // family fallback.
    boolean found = false;
    for (int i = 0; i < len; ++i) {
      descriptor = lookup.getFont(keys[i], request.weightMapper.mapWeight(style), request.getFlags());
      descriptors[i] = descriptor;
      for (int j = startIndex; j < endIndex; ++j) {
        if (descriptor.hasGlyph(text.charAt(j))) {
          ++counts[i];
          found = true;
        }
      }
      // Full coverage ends the search early. For example, with a 5-character range and counts {3,
      // 5}, the second candidate returns at i = 1 and later candidates are never loaded.
      if (counts[i] == endIndex - startIndex) {
        return descriptor;
      }
    }
    // Only when not a single character is covered does the code pick a family from code-point
    // ranges; partial coverage goes straight to the best-count choice.
    if (!found)
    {
      String fontStyle = null;
      // The request's style code becomes the style string that resolveTriplet expects, and any
      // other code becomes "normal".
      switch (request.getStyleCode())
      {
      case 164:
        fontStyle = "italic";
        break;
      case 165:
        fontStyle = "oblique";
        break;
      case 166:
        fontStyle = "backslant";
        break;
      default:
        fontStyle = "normal";
      }
      // Pick a script-specific family from the first character that belongs to a known script range
      String family = null;
      for (int j = startIndex; j < endIndex; ++j) {
        char c = text.charAt(j);
        if ((c >= 19968) && (c <= 40869)) {
          family = "ms pgothic";
        } else if ((c >= 12353) && (c <= 13277)) {
          family = "Gulim";
        } else if (((c >= 1329) && (c <= 1418)) || ((c >= 4304) && (c <= 4347))) {
          family = "Sylfaen";
        } else if ((c >= 44032) && (c <= 55203)) {
          family = "Gulim";
        } else if ((c >= 2305) && (c <= 2431)) {
          family = "mangal";
        } else if ((c >= 4608) && (c <= 5017)) {
          family = "nyala";
        } else if ((c >= 2433) && (c <= 2554)) {
          family = "Vrinda";
        } else if ((c >= 2689) && (c <= 2801)) {
          family = "Shruti";
        } else if ((c >= 3202) && (c <= 3314)) {
          family = "Tunga";
        } else if ((c >= 2561) && (c <= 2676)) {
          family = "Raavi";
        } else if ((c >= 3458) && (c <= 3572)) {
          family = "Iskoola Pota";
        } else if ((c >= 2946) && (c <= 3066)) {
          family = "Latha";
        } else if ((c >= 3073) && (c <= 3183)) {
          family = "Gautami";
        } else if ((c >= 3585) && (c <= 3663)) {
          family = "Tahoma";
        } else if ((c >= 1792) && (c <= 1871)) {
          family = "Estrangelo Edessa";
        } else if ((c >= 3840) && (c <= 4037)) {
          family = "Microsoft Himalaya";
        } else if ((c >= 1920) && (c <= 1969)) {
          family = "MV Boli";
        } else if ((c >= 3713) && (c <= 3805)) {
          family = "DokChampa";
        } else if ((c >= 2817) && (c <= 2929)) {
          family = "Kalinga";
        } else if ((c >= 5121) && (c <= 5750)) {
          family = "Euphemia";
        } else if ((c >= 5024) && (c <= 5108)) {
          family = "Plantagenet Cherokee";
        }
        // The scan stops at the first character that matched a range. Characters outside every
        // range leave family null, and the scan moves on to the next character.
        if (family != null) {
          break;
        }
      }
      // The family is resolved with fallback allowed, so an unregistered family can still map to a
      // substitute key. If no character matched a range, family stays null and the best-count
      // choice below runs.
      if (!StringHelper.isNullOrEmpty(family)) {
        return lookup.getFont(lookup.resolveTriplet(family, fontStyle, request.getWeight(), request.getFlags(), request.getFlags()), request.weightMapper.mapWeight(style), request.getFlags());
      }
    }
    // Picks the highest count. The strict > keeps the earliest candidate on ties, so counts {2, 4,
    // 4} return the second descriptor and all-zero counts return the first.
    FontDescriptor result = descriptors[0];
    int c = counts[0];
    int i = 1;  for (int j = i; j < len; ++j) {
      if (counts[j] > c) {
        result = descriptors[j];
        c = counts[j];
      }
    }
    return result;
  }
}
