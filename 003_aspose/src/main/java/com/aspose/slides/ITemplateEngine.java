package com.aspose.slides;

/**
 * Template engine object: turns a template and a model into text.
 */
public interface ITemplateEngine {
    /**
     * The text the template gives for the model.
     */
    <TModel> String compile(String template, TModel model);
}
