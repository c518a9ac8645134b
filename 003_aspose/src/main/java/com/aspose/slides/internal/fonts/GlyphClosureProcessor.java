/*
 * Widens a font context's glyph key set to include glyph 0 and the component glyphs that its
 * composite glyphs refer to, then runs the base processing. Components are gathered in a separate
 * set while the key set is being iterated. They are added only afterwards, so the collection is
 * not changed during its own iteration. Only one level is gathered per call: keys added here are
 * not themselves passed to encodeGlyph.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphClosureProcessor extends GlyphProcessor {
	@Override
	public void process() {
		FontContext2 ctx = (FontContext2) this.font;
		CharSet compositeGlyphSet;
		CharSet nestedGlyphSet;
		Iterator keysIter;

		// Makes sure glyph index 0 is in the key set before components are gathered.
		if (!ctx.getGlyphKeys().contains(GlyphIndex.ZERO)) {
			ctx.getGlyphKeys().add(GlyphIndex.ZERO);
		}

		compositeGlyphSet = new com.aspose.slides.internal.fonts.CharSet();
		nestedGlyphSet = new com.aspose.slides.internal.fonts.CharSet();

		keysIter = ctx.getGlyphKeys().getIterator();
		try {
			while (keysIter.hasNext()) {
				GlyphKey key;

				key = (GlyphKey) keysIter.next();
				// Reused for each key, so it is cleared before encodeGlyph fills it with that
				// glyph's component keys.
				compositeGlyphSet.clear();

				((TrueTypeFont) ctx.getFont()).encodeGlyph(
					key,
					compositeGlyphSet);

				if (compositeGlyphSet.count() > 0) {
					Iterator compositeCharsIter;

					compositeCharsIter = compositeGlyphSet.getIterator();

					try {
						while (compositeCharsIter.hasNext()) {
							GlyphKey compositeKey;

							compositeKey = (GlyphKey) compositeCharsIter.next();

							if (!ctx.getGlyphKeys()
								.contains(compositeKey)) {
								// A component can be reached through more than one composite, so
								// duplicates are skipped.
								if (!nestedGlyphSet.contains(compositeKey)) {
									nestedGlyphSet.add(compositeKey);
								}
							}
						}
					} finally {
						// Disposable iterators are released even when reading throws.
						if (ValueConverter.isDisposableIterator(
							compositeCharsIter,
							IDisposable.class)) {
							((IDisposable) compositeCharsIter).dispose();
						}
					}
				}
			}
		} finally {
			if (ValueConverter.isDisposableIterator(keysIter, IDisposable.class)) {
				((IDisposable) keysIter).dispose();
			}
		}

		Iterator nestedCharsIter = nestedGlyphSet.getIterator();
		try {
			while (nestedCharsIter.hasNext()) {
				GlyphKey nestedKey;

				nestedKey = (GlyphKey) nestedCharsIter.next();

				if (!ctx.getGlyphKeys().contains(nestedKey)) {
					ctx.getGlyphKeys().add(nestedKey);
				}
			}
		} finally {
			if (ValueConverter.isDisposableIterator(nestedCharsIter, IDisposable.class)) {
				((IDisposable) nestedCharsIter).dispose();
			}
		}

		// Runs only after the key set is complete, so the base step sees the added components.
		super.process();
	}
}
