package com.aspose.slides;

/**
 * Bullet format snapshot object; holds the members its callers use.
 */
public interface IBulletFormatSnapshot {
}
