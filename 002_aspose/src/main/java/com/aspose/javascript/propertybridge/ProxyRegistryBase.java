package com.aspose.javascript.propertybridge;

import com.aspose.p2cbca448.propertybridge.ScriptMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A set of members to bring into a script realm together. Subclasses add their members in
 * registerProxies(); the realm's owner asks for them and sets each one up.
 */
public abstract class ProxyRegistryBase {

    private final List<ScriptMember> members = new ArrayList<ScriptMember>();

    /** Adds the members of the set, each through {@link #register}. */
    public abstract void registerProxies();

    /** Adds a member to the set. */
    protected void register(ScriptMember member) {
        members.add(member);
    }

    /** The members added so far, in the order they were added. */
    public List<ScriptMember> getMembers() {
        return Collections.unmodifiableList(members);
    }
}
