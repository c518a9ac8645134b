/*
 * Exposes a scripted node's named children as properties of its script object when that object is
 * created, and for a subform also its named field, subform and draw siblings. onCreated walks the
 * node's own children, then the parent's children if the node is a subform, and hands each chosen
 * node to bindChild. bindChild reuses or creates a wrapper Value and attaches it under the node's
 * name. Wrappers are shared through the registry's value cache, which is keyed by node, so a node
 * that is already wrapped gets its existing Value again instead of a new one.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.p6a2feef8.nodes2.SchemaRegistry;
import com.aspose.p6a2feef8.pce5140df.controls.FieldElement;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.p6a2feef8.pce5140df.controls.DrawElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class AbstractFieldElement extends PropertyHost {
    // Guards against re-entry while the siblings of a subform are being bound.
    private boolean inProgress = false;

    @Override
    protected void onCreated(Value obj) {
        // The created script value must wrap an ObjectNode, or the cast fails. A null wrapped
        // object binds nothing.
        ObjectNode node = (ObjectNode) obj.getObject();
        if (node == null)
            return;

        // Records the names bound from the node's own children, so that a sibling with one of
        // those names is skipped later and the child keeps the property.
        List<String> children = new List<String>();
        Dictionary<ObjectNode, Value> valueMap = SchemaRegistry.getInstance().getValueCache();
        for (ObjectNode child : node.getChildren().getNodes()) {
            // An unnamed child cannot become a property. A name that is also an attribute key is
            // skipped so that the attribute keeps that property name.
            if (StringHelper.isNullOrEmpty(child.getName()) || node.getAttributes().containsKey(child.getName()))
                continue;
            bindChild(obj, valueMap, child);
            children.addItem(child.getName());
        }

        // A subform also exposes its named field, subform and draw siblings.
        if (node.getParent() != null && TypeConverter.isInstance(node, Subform.class) &&
                !inProgress) {
            // The flag is set before the loop and cleared in finally, so an exception while
            // binding a sibling does not leave it set.
            try {
                inProgress = true;
                for (ObjectNode child : node.getParent().getChildren().getNodes()) {
                    // A sibling is bound only if all of these hold: it is a field, subform or draw
                    // element; it is not the node itself; its name is non-empty and differs from
                    // the node's; the name is not a parent attribute; and no own child has taken
                    // that name. Example: subform A has a child x, plus sibling fields x and y.
                    // Here x is bound from the child and only y from the siblings.
                    if (!TypeConverter.isInstance(child, FieldElement.class) &&
                            !TypeConverter.isInstance(child, Subform.class) &&
                            !TypeConverter.isInstance(child, DrawElement.class) ||
                            child.equals(node) ||
                            StringHelper.isNullOrEmpty(child.getName()) ||
                            StringHelper.areEqual(child.getName(), node.getName()) ||
                            StringHelper.isNullOrEmpty(child.getName()) ||
                            node.getParent().getAttributes().containsKey(child.getName()) ||
                            children.containsItem(child.getName()))
                        continue;
                    bindChild(obj, valueMap, child);
                }
            } finally {
                inProgress = false;
            }
        }
    }

    /**
     * Looks up the child's wrapper in the shared cache. On a miss it wraps the child using its
     * runtime type, attaches the wrapper and stores it, so later calls for the same node reuse
     * that Value.
     */
    private void bindChild(Value obj, Dictionary<ObjectNode, Value> valueMap, ObjectNode child) {
        if (valueMap.containsKey(child))
            attachHandler(obj, child.getName(), valueMap.get_Item(child));
        else {
            Value value = wrapObject(child, TypeHelper.typeOf(child));
            attachHandler(obj, child.getName(), value);
            valueMap.set_Item(child, value);
        }
    }
}
