/*
 * Resolves the Latin, East Asian and complex-script fonts by asking its own Fonts first and then
 * walking up the parent chain, returning null when none supplies one. It also keeps a
 * script-to-name map, names, seeded from the Fonts' name overrides, which lookupName reads after
 * turning a locale key into a script through Fonts.localeTable. update rebinds the Fonts and
 * parent after construction.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

final class EffectiveFontData implements IFontsEffectiveData, BackgroundDataSource
{
  private Fonts fonts;
  private EffectiveFontData parent;
  FontScriptMap names;

  EffectiveFontData(Fonts fonts)
  {
    this.fonts = fonts;
    this.parent = null;
    this.names = new FontScriptMap();

    if (fonts != null) this.names.addAll(fonts.getNameOverrides()); 
  }

  @Override
  public final IFontData getLatinFont()
  {
      if (this.fonts != null)
      {
          IFontData res = this.fonts.getLatinFont();
          if (res != null) return res;
      }

      if (this.parent != null) return this.parent.getLatinFont();

      return null;
  }

  @Override
  public final IFontData getEastAsianFont()
  {
      if (this.fonts != null)
      {
          IFontData res = this.fonts.getEastAsianFont();
          if (res != null) return res;
      }

      if (this.parent != null) return this.parent.getEastAsianFont();

      return null;
  }

  @Override
  public final IFontData getComplexScriptFont()
  {
      if (this.fonts != null)
      {
          IFontData res = this.fonts.getComplexScriptFont();
          if (res != null) return res;
      }

      if (this.parent != null) return this.parent.getComplexScriptFont();

      return null;
  }

  final String lookupName(String key)
  {
      // Null or empty keys, and keys absent from localeTable, give null before the script map is
      // consulted.
      if (StringExtensions.isNullOrEmpty(key)) { return null; }

      Fonts.LocaleEntry[] scriptRef = { null };
      boolean boolResult = Fonts.localeTable.tryGetValue(key, scriptRef);

      boolean notFound = !boolResult;

      Fonts.LocaleEntry script = scriptRef[0];

      if (notFound) { return null; }

      String[] resultRef = {null};
      boolean item = this.names.getScriptFonts().tryGetValue(script.script, resultRef);
      String result = resultRef[0];

      return item ? result : null;
  }

  final void update(EffectiveFontData source, Fonts fonts)
  {
      this.fonts = fonts;
      this.parent = source;

      // names is never cleared here, so overrides from earlier calls stay; the parent's names are
      // merged only when no Fonts is given.
      if (this.fonts != null) { this.names.addAll(this.fonts.getNameOverrides()); }
      else
      {
          if (this.parent != null) { this.names.addAll(this.parent.names); }
      }
  }
}
