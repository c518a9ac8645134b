package com.aspose.slides.ms.formula;

/**
 * Resolves the namespace prefixes met in the text of a value, for the simple types whose values
 * contain qualified names; it is handed to parseValue along with the name table.
 */
interface NamespaceResolver {
}
