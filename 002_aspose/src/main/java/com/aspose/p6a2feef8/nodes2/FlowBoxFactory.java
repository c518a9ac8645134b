/*
 * Builds a FlowBox tree from an object-node tree. Positioned nodes become nested boxes by
 * recursion. Other Nameable nodes become BlockBox leaves for GeometryElement nodes and plain
 * Element2 leaves otherwise, and any remaining nodes are dropped.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.GeometryElement;
import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.ms.lang.TypeConverter;

public class FlowBoxFactory
{
        public static FlowBox build(Positioned input, boolean scope)
	{
            // A PageArea gets an adapter made from a new Subform, while its children are still
            // read from the PageArea itself; input must be an ObjectNode for the cast below.
            FlowBox result = NodeFactory.getInstance().createAdapter(TypeConverter.is(input, PageArea.class) ? new Subform() : input);

		ObjectNode node = (ObjectNode) input;
		for (Object item : node.getChildren().getNodes())
		{
			ObjectNode child = (ObjectNode) item;
			// With scope set, nested PageArea nodes are skipped.
			if (scope && TypeConverter.is(child, PageArea.class)) continue;

			Positioned c = TypeConverter.as(child, Positioned.class);
			if( c != null)
			{
				result.addChild(build(c,scope));
			}
			else
			{
				Nameable fe = TypeConverter.as(child, Nameable.class);
				if(fe != null)
				{
					Element2 e = TypeConverter.is(child, GeometryElement.class) ? 
							new BlockBox(fe) : 
							new Element2(fe);
					result.addChild(e);
				}
			}
		}

		return result;
	}
}
