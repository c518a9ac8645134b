/*
 * Holds lookup state for one slide part: components keyed by name without regard to case, a
 * fallback list for components that cannot be keyed, placeholders keyed by id with a list of
 * rejected duplicates, and connector data. The registration methods store nothing and report
 * success once the shared ResourceRegistry reports it is loaded, so entries are collected only
 * before that point.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.ConnectorNonVisualProperties2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtension;

class ControlContext2
{
	private ResourceRegistry context;
	private Part slideEntity;
	private final SortedList<String, ISlideComponent> componentsByName;
	private final List<ISlideComponent> componentList;
	private final Dictionary<IConnector, ConnectorNonVisualProperties2> connectorGroups;
	private final SortedList<Long, IPlaceholder> placeholdersById;
	private final List<IPlaceholder> orphanPlaceholders;

	public final ResourceRegistry getContext()
	{
		return context;
	}

	public final Part getSlideEntity()
	{
		return slideEntity;
	}

	/**
	 * Slide index values 0 to 2 dereference slideEntity directly, so it must be set first; only 3
	 * accepts a null entity, and then returns null; any other value throws
	 * ArgumentOutOfRangeException.
	 */
	public final RelationshipCollection getSlideContainer()
	{
		switch (context.getSlideIndex())
		{
			case 0:
			case 1:
			case 2:
				return slideEntity.getRelationships();
			case 3:
				return slideEntity == null ? null : slideEntity.getRelationships();
		}
		throw new ArgumentOutOfRangeException();
	}

	public final SortedList<String, ISlideComponent> getComponentsByName()
	{
		return componentsByName;
	}

	public final List<ISlideComponent> getComponentList()
	{
		return componentList;
	}

	public ControlContext2(ResourceRegistry context, Part slideEntity)
	{
		componentsByName = new SortedList<String, ISlideComponent>(
				StringExtension.getInvariantIgnoreCase());
		componentList = new List<ISlideComponent>();
		connectorGroups = new Dictionary<IConnector, ConnectorNonVisualProperties2>();
		placeholdersById = new SortedList<Long, IPlaceholder>();
		orphanPlaceholders = new List<IPlaceholder>();
		this.context = context;
		this.slideEntity = slideEntity;
	}

	/**
	 * Returns true when the component is stored by name, or when the context is already loaded, in
	 * which case nothing is stored; false means it went to the component list and cannot be looked
	 * up by id.
	 */
	public final boolean addComponent(String id, ISlideComponent component)
	{
		if (context.isLoaded())
		{
			return true;
		}
		else
		{
			// duplicates and the id "0" go to the plain component list
			if (getComponentsByName().containsKey(id) || "0".equals(id))
			{
				getComponentList().addItem(component);
				return false;
			}
			getComponentsByName().addItem(id, component);
			return true;
		}
	}

	public final void putShape(IShape shape)
	{
		// Unlike addComponent, this ignores the loaded state. It keys by the shape's formatted
		// unique id and replaces any component already stored under that name.
		String name = (NumberFormatter.format(((Shape) shape).getUniqueId()));
		if (getComponentsByName().containsKey(name))
		{
			getComponentsByName().set_Item(name, shape);
		}
		else
		{
			getComponentsByName().addItem(name, shape);
		}
	}

	public final SortedList<Long, IPlaceholder> getPlaceholdersById()
	{
		return placeholdersById;
	}

	public final List<IPlaceholder> getOrphanPlaceholders()
	{
		return orphanPlaceholders;
	}

	/**
	 * When the id is already taken, the first placeholder keeps the mapping and this returns
	 * false. With collectOrphan the rejected placeholder is kept in the orphan list; without it,
	 * the placeholder is dropped.
	 */
	public final boolean addPlaceholder(long id, IPlaceholder controlPlaceholder,
			boolean collectOrphan)
	{
		if (context.isLoaded())
		{
			return true;
		}
		else
		{
			if (getPlaceholdersById().containsKey(id))
			{
				if (collectOrphan)
				{
					getOrphanPlaceholders().addItem(controlPlaceholder);
					return false;
				}
				return false;
			}
			else
			{
				getPlaceholdersById().addItem(id, controlPlaceholder);
				return true;
			}
		}
	}

	public final boolean addPlaceholderWithOrphan(long id, IPlaceholder controlPlaceholder)
	{
		return addPlaceholder(id, controlPlaceholder, true);
	}

	public final Dictionary<IConnector, ConnectorNonVisualProperties2> getConnectorGroups()
	{
		return connectorGroups;
	}

	/**
	 * A null value is ignored, so this method cannot clear an entity once one is set.
	 */
	final void setSlideEntity(Part value)
	{
		if (value != null)
		{
			slideEntity = value;
		}
	}
}
