/*
 * Process-wide singleton, created eagerly in a static field, that starts with DefaultFactory and
 * DefaultStrategy and lets callers swap either through setters; a replacement is seen by every
 * later getInstance caller.
 */
package com.aspose.opentype;

/// <summary>
/// Holds the shared factory and strategy instances.
/// </summary>
class FactoryRegistry {
    private Factory factory;
    private Strategy strategy;

    private static FactoryRegistry instance = new FactoryRegistry();

    public static FactoryRegistry getInstance() {
        return instance;
    }

    private FactoryRegistry() {
        factory = new DefaultFactory();
        strategy = new DefaultStrategy();
    }

    public Factory getFactory() {
        return factory;
    }

    public void setFactory(Factory val) {
        factory = val;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy value) {
        strategy = value;
    }
}
