package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;

/**
 * Base of the XML schema simple types: says what a type's values are (size code, kind, value
 * class) and turns the text of a value into a typed value, after the type's whitespace rule has
 * been applied to the text.
 */
abstract class SchemaDatatype {
    /**
     * How the text is normalized before parsing: 0 keeps it as is, 1 replaces each tab, line
     * feed and carriage return with a space, 2 does that and then collapses runs of spaces to one
     * and trims both ends.
     */
    int whitespaceValue;

    /**
     * The size code of the type.
     */
    public abstract int getSize();

    /**
     * The class of the values parseValue returns.
     */
    public abstract com.aspose.slides.ms.convert.ParameterType getValueClass();

    /**
     * The kind code of the type.
     */
    public abstract int getKind();

    /**
     * Turns the text of a value into the typed value.
     */
    public abstract Object parseValue(String input, NameTable nameTable, NamespaceResolver format);

    /**
     * Turns the text of a value into the typed value, boxed where the value is a primitive.
     */
    abstract Object parseWrapped(String input, NameTable nameTable, NamespaceResolver format);

    /**
     * Applies this type's whitespace rule to the text.
     */
    String normalize(String input) {
        return normalizeWhitespace(input, whitespaceValue);
    }

    /**
     * Applies the whitespace rule with the given code (see whitespaceValue) to the text.
     */
    String normalizeWhitespace(String input, int mode) {
        if (input == null || mode == 0) {
            return input;
        }

        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '\t' || c == '\n' || c == '\r') {
                c = ' ';
            }

            if (mode == 2 && c == ' ' && (sb.length() == 0 || sb.charAt(sb.length() - 1) == ' ')) {
                continue;
            }

            sb.append(c);
        }

        if (mode == 2 && sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ') {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }
}
