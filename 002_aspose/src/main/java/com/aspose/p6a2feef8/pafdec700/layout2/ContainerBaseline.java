/*
 * Lays out a container node by adding one element to the owner, then consuming every remaining
 * item of the target without placing it.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.render.area.SpaceBox;
import com.aspose.render.area.inline.Element2;
import com.aspose.p6a2feef8.pafdec700.BorderedContainer;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.FlowBlock;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.render.tree.nodes.ContainerNode;
import com.aspose.slides.ms.lang.TypeConverter;

public class ContainerBaseline extends AbstractLayout {

	public ContainerBaseline(ContainerNode source)
	{
		super(source);
	}

	@Override
	public Element2 createElement(Constraints constraints)
	{
		Element2 node = new Element2();
		// Decided by the layout's own constraints field, not the argument.
		if (this.constraints.isDefault())
		    InstructionWriter.applyCommonTraits(node, this.constraints.getCommonTraits());
		return node;
	}

	@Override
	public <T> void layoutItems(Target2<T> target, Constraints constraints)
	{
		if (this.constraints.isDefault()) 
	    {
	        resetState();

	        // A flow block that is not a bordered container gets a SpaceBox with the common
	        // traits; any other owner gets the element from createContainer.
	        if (TypeConverter.isInstance(owner, FlowBlock.class) && !TypeConverter.isInstance(owner, BorderedContainer.class))
	        {
	            SpaceBox box = new SpaceBox();
	            InstructionWriter.applyCommonTraits(box, this.constraints.getCommonTraits());
	            owner.addChild(box);
	        }
	        else
	        {
	            Element2 node = createContainer();
	            owner.addChild(node);
	        }
	    }
		
	    // Advances the target to its end so its items are consumed even when nothing was added.
	    while (target.hasNext()) {
	        target.next();
	    }
	}

	@Override
	public void resetState()
	{
		// Publishes this node's common traits as the context style; layoutItems calls it before
		// adding children.
		getContext().setStyle(constraints.getCommonTraits());
	}
}
