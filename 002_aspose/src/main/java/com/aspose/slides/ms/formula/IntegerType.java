package com.aspose.slides.ms.formula;

/**
 * Base of the integer types (byte and the other bounded integers): decimals without a fraction,
 * with the decimal type's whitespace rule and facets.
 */
class IntegerType extends FontOverrideMap {
}
