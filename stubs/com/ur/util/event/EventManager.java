// Stand-in for the program's event library: listeners registered by type, one instance per injector.
package com.ur.util.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class EventManager {
    private final Map<Class<?>, List<Object>> listeners = new HashMap<Class<?>, List<Object>>();

    public synchronized <L> void addListener(Class<L> type, L listener) {
        List<Object> ofType = listeners.get(type);
        if (ofType == null) {
            ofType = new ArrayList<Object>();
            listeners.put(type, ofType);
        }
        ofType.add(listener);
    }

    /**
     * Calls the strategy for every listener registered for the type.
     */
    public <L> void fireEvent(Class<L> type, NotificationStrategy<L> strategy) {
        List<Object> ofType;
        synchronized (this) {
            ofType = listeners.containsKey(type) ? new ArrayList<Object>(listeners.get(type))
                : new ArrayList<Object>();
        }
        for (Object listener : ofType) {
            strategy.notify(type.cast(listener));
        }
    }
}
