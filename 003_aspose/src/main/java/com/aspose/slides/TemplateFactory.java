package com.aspose.slides;

/**
 * Renders the template of a part of the model (a shape of a slide, a paragraph of a text frame)
 * and gives its markup, to be written into the template that asked for it.
 */
final class TemplateFactory
{
	private TemplateFactory()
	{
	}

	static <T> TemplateNodeRenderer.RawText render(Class<T> type, String name, TemplateContext context, TemplateRegistry registry)
	{
		TemplateNodeRenderer<?> renderer = registry.create(type, name, context);
		renderer.render();
		return new TemplateNodeRenderer.RawText(renderer.getText());
	}
}
