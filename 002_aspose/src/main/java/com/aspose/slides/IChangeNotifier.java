package com.aspose.slides;

/**
 * Change notifier object; holds the members its callers use.
 */
public interface IChangeNotifier {
    void subscribe(IChangeListener listener);

    void unsubscribe(IChangeListener listener);
}
