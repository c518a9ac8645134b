package com.aspose.p6a2feef8.pafdec700;

/**
 * Which space of a block a flag node stands for: the space before the block (leading) or the
 * space after it (trailing). A block moves and resets its leading or trailing count by this kind.
 */
public enum FlagKind {
	LEADING,
	TRAILING
}
