/*
 * Base for rules stored by RuleRegistry. Subclasses decide equality through matches, which the
 * registry uses to reuse an earlier rule.
 */
package com.aspose.p6a2feef8.pd8700cbd.action.rule;

import com.aspose.render.common.Proxy;
import com.aspose.render.model.common.Visitable;
import com.aspose.render.output.Visitor;

public abstract class Rule implements Visitable {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    private Proxy parent;

    public void setParent(Proxy parent) {
        this.parent = parent;
    }

    public Proxy getParent() {
        return this.parent;
    }

    /**
     * The name stays null until set; RuleRegistry.register then names it through generateKey.
     */
    public boolean hasName() {
        return this.name != null;
    }

    public boolean isVisible() {
        return true;
    }

    public abstract boolean matches(Rule other);

    @Override
    public abstract void visit(Visitor visitor);

    /**
     * The default null makes RuleRegistry.generateKey throw, so an unnamed rule needs a subclass
     * returning a prefix.
     */
    public String getKey() {
        return null;
    }
}
