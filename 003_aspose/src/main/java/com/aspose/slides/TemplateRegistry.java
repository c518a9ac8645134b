package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * The templates of the HTML5 export, by the kind of model they render and their name; each entry
 * makes the renderer of one model.
 */
final class TemplateRegistry
{
	/**
	 * Makes the renderer of a template for a model's context.
	 */
	interface Factory
	{
		TemplateNodeRenderer<?> create(TemplateContext context, TemplateRegistry registry);
	}

	private final Map<String, Factory> templates = new HashMap<String, Factory>();

	void add(Class<?> type, String name, Factory factory)
	{
		templates.put(key(type, name), factory);
	}

	/**
	 * The renderer of the named template for the context's model.
	 */
	TemplateNodeRenderer<?> create(Class<?> type, String name, TemplateContext context)
	{
		Factory factory = templates.get(key(type, name));
		if (factory == null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("No template \"" + name + "\" for " + type.getSimpleName() + ".");
		return factory.create(context, this);
	}

	private static String key(Class<?> type, String name)
	{
		return type.getName() + "/" + name;
	}
}
