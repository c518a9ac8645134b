package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * Model of one HTML template: the object the template renders, values local to this template,
 * values shared by every template of the export, and the output that gives exported resources
 * their paths.
 */
class TemplateContext<T>
{
	/**
	 * Gives the path under which an exported resource (an image, a video) is written.
	 */
	interface Output
	{
		String getResourcePath(Object resource);
	}

	private final T object;
	private final Map<String, Object> local = new HashMap<String, Object>();
	private final Map<String, Object> global;
	private final Output output;

	TemplateContext(T object, Map<String, Object> global, Output output)
	{
		this.object = object;
		this.global = global;
		this.output = output;
	}

	public final T getObject()
	{
		return object;
	}

	/**
	 * Values set for this template only, such as its origin or its parent.
	 */
	public final Map<String, Object> getLocal()
	{
		return local;
	}

	/**
	 * Export-wide values, such as "slideMargin" or "embedImages".
	 */
	public final Map<String, Object> getGlobal()
	{
		return global;
	}

	public final Output getOutput()
	{
		return output;
	}

	/**
	 * Context for a template of a part of this model: it shares the global values and the output
	 * and starts with no local values.
	 */
	public final <S> TemplateContext<S> subModel(S model)
	{
		return new TemplateContext<S>(model, global, output);
	}
}
