package com.aspose.slides.ms.System;

/**
 * The runtime's Char statics (IsLetter ...) under the name the formula parser uses; every member
 * is the one of {@link CharHelper}.
 */
public class CharInfo extends CharHelper {

    protected CharInfo() {
    }
}
