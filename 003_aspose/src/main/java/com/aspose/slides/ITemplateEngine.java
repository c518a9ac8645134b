package com.aspose.slides;

/**
 * Template engine object; holds the members its callers use.
 */
public interface ITemplateEngine {
}
