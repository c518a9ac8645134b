package com.aspose.slides;

/**
 * Access to the base header footer of its owner.
 */
public interface IBaseHeaderFooterManager {
}
