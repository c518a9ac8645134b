package com.aspose.slides.ms.formula;

/**
 * Global switch of the simple types: when strict is set, the types report the value class and
 * kind codes of the strict rules (plain strings for untyped values) instead of the default ones.
 * Off by default.
 */
final class SchemaMode {
    static boolean strict;

    private SchemaMode() {
    }
}
