package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.slides.Collections.Generic.List;

/**
 * One token read by the HTML tokenizer: a doctype, a start or end tag, a comment, a run of
 * characters or the end of the input.
 */
public abstract class Token
{
	/**
	 * The kinds of token, named in error reports.
	 */
	public enum Type
	{
		DOCTYPE,
		START_TAG,
		END_TAG,
		COMMENT,
		CHARACTER,
		EOF
	}

	public abstract Type getType();

	public Tag asTag()
	{
		return (Tag) this;
	}

	public StartTag asStartTag()
	{
		return (StartTag) this;
	}

	@Override
	public String toString()
	{
		return getType().toString();
	}

	/**
	 * A start or end tag with its name and attributes, in the order they were read.
	 */
	public abstract static class Tag extends Token
	{
		private String name;
		private boolean selfClosing;
		private final List<Attribute> attributes = new List<Attribute>();

		protected Tag(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return name;
		}

		public void setName(String value)
		{
			this.name = value;
		}

		/**
		 * The tag itself, for the lookups by normalized name.
		 */
		public Tag getTagInfo()
		{
			return this;
		}

		/**
		 * The name in lower case, as element names are matched.
		 */
		public String getNormalizedName()
		{
			return name.toLowerCase(java.util.Locale.ROOT);
		}

		public boolean isSelfClosing()
		{
			return selfClosing;
		}

		public void setSelfClosing(boolean value)
		{
			this.selfClosing = value;
		}

		public List<Attribute> getAttributes()
		{
			return attributes;
		}

		/**
		 * Adds an attribute unless one of the same name was read before: the first one counts.
		 */
		public void addAttribute(String attributeName, String value)
		{
			for (Attribute attribute : attributes)
			{
				if (attribute.getName().equals(attributeName))
				{
					return;
				}
			}
			attributes.addItem(new Attribute(attributeName, value));
		}

		@Override
		public String toString()
		{
			return getType() + " <" + name + ">";
		}

		/**
		 * A name and value pair on a tag.
		 */
		public static class Attribute
		{
			private String name;
			private String value;

			public Attribute(String name, String value)
			{
				this.name = name;
				this.value = value;
			}

			public String getName()
			{
				return name;
			}

			public void setName(String value)
			{
				this.name = value;
			}

			public String getValue()
			{
				return value;
			}
		}
	}

	/**
	 * An opening tag such as &lt;p class="x"&gt;.
	 */
	public static class StartTag extends Tag
	{
		public StartTag(String name)
		{
			super(name);
		}

		@Override
		public Type getType()
		{
			return Type.START_TAG;
		}
	}

	/**
	 * A closing tag such as &lt;/p&gt;.
	 */
	public static class EndTag extends Tag
	{
		public EndTag(String name)
		{
			super(name);
		}

		@Override
		public Type getType()
		{
			return Type.END_TAG;
		}
	}

	/**
	 * The text of a comment, without its delimiters.
	 */
	public static class Comment extends Token
	{
		private final String data;

		public Comment(String data)
		{
			this.data = data;
		}

		public String getData()
		{
			return data;
		}

		@Override
		public Type getType()
		{
			return Type.COMMENT;
		}
	}

	/**
	 * A run of character data between markup.
	 */
	public static class Condition extends Token
	{
		private final String data;

		public Condition(String data)
		{
			this.data = data;
		}

		public String getData()
		{
			return data;
		}

		@Override
		public Type getType()
		{
			return Type.CHARACTER;
		}
	}

	/**
	 * A document type declaration: its name and public and system identifiers (null when absent).
	 */
	public static class Doctype extends Token
	{
		private final String name;
		private final String publicId;
		private final String systemId;

		public Doctype(String name, String publicId, String systemId)
		{
			this.name = name;
			this.publicId = publicId;
			this.systemId = systemId;
		}

		public String getName()
		{
			return name;
		}

		public String getPublicId()
		{
			return publicId;
		}

		public String getSystemId()
		{
			return systemId;
		}

		@Override
		public Type getType()
		{
			return Type.DOCTYPE;
		}
	}

	/**
	 * The end of the input.
	 */
	public static class EndOfFile extends Token
	{
		@Override
		public Type getType()
		{
			return Type.EOF;
		}
	}
}
