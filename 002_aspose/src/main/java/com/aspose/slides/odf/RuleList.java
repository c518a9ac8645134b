/*
 * Keeps an ordered list of Rule objects that maps to repeated <rule> children. Reading collects
 * one Rule per <rule> element and skips other elements; writing emits each rule through
 * Rule.writeTo under the "dgm" prefix. The factory and adder set up in initCallbacks add to the
 * same list, the factory after creating an empty Rule.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class RuleList extends ElementBase2
{
    /**
     * Assigned by reset as an empty list; every read, write and add path uses it, so it must exist
     * before any of them runs.
     */
    private List<Rule> rules;
    private Rule.Factory ruleFactory;
    private Rule.Adder ruleSetter;
    private static final NameIndex ruleNames = new NameIndex("rule");

    protected void readElement(XmlReader rd)
    {
        // Kept so the loop ends at the end tag carrying this element's own name; end tags with
        // other names do not stop it.
        String nodeName = rd.getName();
        readAttributes(rd);
        if (rd.isEmptyElement())
            return;
        boolean unknown_content = false;
        // After a skip the flag lets one pass run without hasNext, provided the reader is not on
        // an end element.
        while ((unknown_content && !rd.isEndElement()) || rd.hasNext())
        {
            // 15 is the end-element node type
            if (rd.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(rd.getName(), nodeName))
                break;
            unknown_content = false;
            switch (rd.getNodeType())
            {
                // 1 is the element node type
                case XmlNodeType.Element:
                    switch (ruleNames.indexOf(rd.getName()))
                    {
                        // A <rule> child is parsed by the Rule(XmlReader) constructor and
                        // appended; two <rule> children yield two entries in reading order.
                        case 0:
                        {
                            Rule obj;
                            obj = new Rule(rd);
                            rules.addItem(obj);
                            break;
                        }
                        // Any other element name is skipped and sets unknown_content for the next
                        // pass.
                        default:
                            rd.skip();
                            unknown_content = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Empty, so attributes on the list element are neither read nor kept.
     */
    private void readAttributes(XmlReader rd)
    {
    }

    public RuleList(XmlReader rd)
    {
        super(rd);
    }

    public RuleList()
    {
    }

    protected void reset()
    {
        rules = new List<Rule>();
    }

    protected void initCallbacks()
    {
        ruleFactory = new Rule.Factory()
        {
            public Rule create()
            {
                return RuleList.this.createRule();
            }
        };
        ruleSetter = new Rule.Adder()
        {
            public void accept(Rule value)
            {
                RuleList.this.addRule(value);
            }
        };
    }

    protected void finish()
    {
    }

    /**
     * Rules are written in list order, each named dgm:rule; only the list's own tag uses the alias
     * and name passed in.
     */
    public void writeElement(String alias, XmlWriter wr, String name)
    {
        wr.writeStartElement(alias, name, null);
        for (Rule rule : rules)
            rule.writeTo("dgm", wr, "rule");
        wr.writeEndElement();
    }

    public Rule.Factory getRuleFactory()
    {
        return ruleFactory;
    }

    public Rule.Adder getRuleSetter()
    {
        return ruleSetter;
    }

    /**
     * The new empty Rule is added to the list first and then returned for filling.
     */
    private Rule createRule()
    {
        Rule val = new Rule();
        rules.addItem(val);
        return val;
    }

    /**
     * Appends as given, with no check for null or for an entry already present.
     */
    private void addRule(Rule value)
    {
        rules.addItem(value);
    }

    /**
     * Gives the current rules as an array; with no rules it is empty.
     */
    public Rule[] getRules()
    {
        return rules.toArray(new Rule[] {});
    }

    /**
     * startCreate hands create to AsyncInvoker.beginInvoke and stores its result; finishCreate
     * calls endInvoke with the handle and then reads the stored result.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract RuleList create();

        public final AsyncResult startCreate(StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final RuleList finishCreate(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
            return (RuleList)(peekResult());
        }
    }

    /**
     * accept runs inside the AsyncInvoker call from startAccept; finishAccept closes it with
     * endInvoke.
     */
    public abstract static class Adder extends MulticastDelegate
    {
        public abstract void accept(RuleList value);

        public final AsyncResult startAccept(RuleList value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Adder.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }

    /**
     * Identical to Adder apart from its type; the owner's override of accept decides the effect.
     */
    public abstract static class Setter extends MulticastDelegate
    {
        public abstract void accept(RuleList value);

        public final AsyncResult startAccept(RuleList value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Setter.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }
}
