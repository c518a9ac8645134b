package com.aspose.slides.internal.globalization;

import java.text.Normalizer;

/**
 * Sort keys of single characters for culture-invariant, case-insensitive comparison: the primary
 * key folds case, the secondary key also drops accents, so 'e', 'E' and '\u00C9' share a
 * secondary key.
 */
public final class CharKeys {
	private CharKeys() {
	}

	/**
	 * The character with its case folded (upper case).
	 */
	public static char primaryKey(char c) {
		return Character.toUpperCase(Character.toLowerCase(c));
	}

	/**
	 * The base character of a primary key: its first character after canonical decomposition,
	 * which drops combining accents; a character without a decomposition is its own key.
	 */
	public static char secondaryKey(char key) {
		String decomposed = Normalizer.normalize(String.valueOf(key), Normalizer.Form.NFD);
		return decomposed.length() > 0 ? decomposed.charAt(0) : key;
	}
}
