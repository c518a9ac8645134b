/*
 * Base for lookups that turn a MIME type into a configuration node, read from the settings of the
 * processing context given at construction. Subclasses supply the format name, which picks both
 * the container node and the entry name, so format "image" searches the "image" children of the
 * "images" node.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.context.ProcessingContext;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class CodecFinder
{
	protected ProcessingContext owner = null;

	public CodecFinder(ProcessingContext owner)
	{
		this.owner = owner;
	}

	public abstract String getFormat();

	// Searches the "<format>s" node for a "<format>" entry whose mime attribute matches.
	protected final ConfigNode findByMime(String mime)
	{
		ConfigNode root = owner.getSettings().getRootNode();
		if (root == null)
		{
			return null;
		}
		ConfigNode result = null;
		String format = getFormat();
		ConfigNode[] nodes = root.getChild(StringExtensions.concat(format, "s")).getChildren
			(format);
		for (ConfigNode node : nodes)
		{
			// The first matching entry wins, so later entries with the same mime are ignored; when
			// nothing matches the loop ends with result still null.
			if (StringExtensions.areEqual(node.getAttribute("mime"), mime))
			{
				result = node;
				break;
			}
		}
		return result;
	}
}
