package com.aspose.slides;

/**
 * Bullet copy object; holds the members its callers use.
 */
public interface IBulletCopy {
}
