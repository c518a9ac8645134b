/*
 * Integer mapping helpers. Most methods return their argument unchanged. The three wrap methods
 * each swap a single value (0 becomes 4, 4 becomes 0, or 0 becomes 1) and pass every other value
 * through.
 */
package com.aspose.slides;

class OperatorIndexMapper {
public static int normalizeIndex(int value) {
return value;
}

public static int normalizeRow(int value) {
return value;
}

/**
 * wrapZeroToFour and wrapFourToZero undo each other on 0, but wrapFourToZero(wrapZeroToFour(x))
 * also returns 0 for an input of 4.
 */
public static int wrapZeroToFour(int value) {
if (value == 0) {
return 4;
}
return value;
}

public static int wrapFourToZero(int value) {
if (value == 4) {
return 0;
}
return value;
}

public static int wrapZeroToOne(int value) {
if (value == 0) {
return 1;
}
return value;
}

public static int normalizeColumn(int value) {
return value;
}

public static int normalizeDepth(int value) {
return value;
}

public static int normalizeLevel(int value) {
return value;
}

public static int normalizeSeries(int value) {
return value;
}

public static int normalizePoint(int value) {
return value;
}

public static int normalizeGroup(int value) {
return value;
}

public static int normalizeBar(int value) {
return value;
}

public static int normalizeAxis(int value) {
return value;
}

public static int normalizeCategory(int value) {
return value;
}
};
