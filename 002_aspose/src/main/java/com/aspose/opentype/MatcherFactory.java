/*
 * Builds a RunMatcher for a given integer mode and offset.
 */
package com.aspose.opentype;

interface MatcherFactory {
    RunMatcher createMatcher(int mode, int offset);
}
