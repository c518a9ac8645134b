package com.aspose.javascript;

import com.aspose.javascript.propertybridge.ProxyRegistryBase;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.p2cbca448.propertybridge.ScriptMember;

/**
 * The script side of a document: a realm into which members bring the document's host objects.
 */
public class DomDocument {

    private final Realm realm = new Realm();

    /** The realm the document's scripts run in. */
    public Realm getRealm() {
        return realm;
    }

    /**
     * Brings a set of members into the realm. Every script type of the set is registered before
     * any member is initialized, so a member may refer to the type of another one.
     */
    public void register(ProxyRegistryBase registry) {
        registry.registerProxies();
        for (ScriptMember member : registry.getMembers()) {
            attach(member);
        }
        for (ScriptMember member : registry.getMembers()) {
            member.initialize();
        }
    }

    /** Brings one member into the realm and initializes it. */
    public void register(ScriptMember member) {
        attach(member);
        member.initialize();
    }

    private void attach(ScriptMember member) {
        member.setRealm(realm);
        if (member instanceof PropertyHost) {
            realm.registerType(((PropertyHost) member).getTypeInfo(), (PropertyHost) member);
        }
    }
}
