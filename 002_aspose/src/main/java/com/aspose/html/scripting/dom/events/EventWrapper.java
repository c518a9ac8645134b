/*
 * Exposes a DOM Event to scripts. registerProperties declares three callable methods and seven
 * properties. resolveHandler unwraps the script's this-value to an Event, picks a branch by the
 * name's position in methodNames, and wraps the result back into a script Value. The target
 * getters yield undefined when no Node2 is found. The three methods check their argument count and
 * throw a ScriptException on a mismatch.
 */
package com.aspose.html.scripting.dom.events;

import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.markup.w3c.dom2.events.Event;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class EventWrapper extends PropertyHost
{
    /**
     * Computed once for Event and returned by getTypeInfo.
     */
    private final static ParameterType eventClass = TypeConverter.toParameterType(Event.class);

    // Order must match the case labels in resolveHandler
    private static final NameIndex methodNames = new NameIndex(
        "get_bubbles",
        "get_cancelable",
        "get_currentTarget",
        "get_eventPhase",
        "get_target",
        "get_timeStamp",
        "get_type",
        "initEvent",
        "preventDefault",
        "stopPropagation"
    );

    @Override
    public void registerProperties()
    {
        this.addMethod("initEvent");
        this.addMethod("preventDefault");
        this.addMethod("stopPropagation");

        this.defineProperty("bubbles", 1);
        this.defineProperty("cancelable", 1);
        this.defineProperty("currentTarget", 1);
        this.defineProperty("eventPhase", 1);
        this.defineProperty("target", 1);
        this.defineProperty("timeStamp", 1);
        this.defineProperty("type", 1);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return eventClass;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        // A wrapped object that is not an Event makes this cast throw ClassCastException before
        // any branch runs.
        Event event = (Event)thisObject.unwrap();
        // The index is the name's position in the list, so "get_target" gives 4 and runs case 4.
        // Any index without a case label goes to default.
        switch (methodNames.indexOf(name))
        {
            case 0:
                return wrapBoolean(event.isBubbles());
            case 1:
                return wrapBoolean(event.isCancelable());
            case 2:
            {
                // A null cast result becomes undefined. Otherwise the node is wrapped with its own
                // runtime type, so scripts see its concrete DOM interface.
                Node2 node = TypeConverter.cast(event.getCurrentTarget(), Node2.class);
                return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
            }
            case 3:
                return wrapNumber(event.getEventPhase());
            case 4:
            {
                Node2 node = TypeConverter.cast(event.getTarget(), Node2.class);
                return node == null ? undefinedValue() : wrapObject(node, TypeUtil.getType(node));
            }
            case 5:
                return wrapNumber(event.getTimeStamp());
            case 6:
                return wrapString(event.getType());
            case 7:

                // initEvent needs exactly three arguments: the type, which is taken as a string,
                // then bubbles and cancelable, which are taken as booleans. Any other count throws
                // before the event is changed.
                if (ArrayBase.wrap(arguments).getLength() != 3)
                {
                    throw new ScriptException("invalid arguments count.");
                }

                event.initEvent(arguments[0].toString(), arguments[1].toBoolean(), arguments[2].toBoolean());

                return undefinedValue();
            case 8:

                // preventDefault takes no arguments, and passing any throws instead of being
                // ignored.
                if (ArrayBase.wrap(arguments).getLength() != 0)
                {
                    throw new ScriptException("invalid arguments count.");
                }

                event.preventDefault();

                return undefinedValue();
            case 9:

                // The same zero-argument rule applies to stopPropagation.
                if (ArrayBase.wrap(arguments).getLength() != 0)
                {
                    throw new ScriptException("invalid arguments count.");
                }

                event.stopPropagation();

                return undefinedValue();
            default:
                // Reached for any name whose index has no case label.
                throw new ScriptException("unknown function");
        }
    }
}
