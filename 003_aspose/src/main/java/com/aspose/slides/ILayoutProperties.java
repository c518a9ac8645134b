package com.aspose.slides;

/**
 * Layout properties object; holds the members its callers use.
 */
public interface ILayoutProperties {
    long getFlags();

    int getIndentLevel();

    int getSpaceBefore();

    boolean hasBullet();

    boolean hasNumbering();
}
