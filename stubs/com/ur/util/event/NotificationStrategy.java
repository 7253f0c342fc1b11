// Stand-in for the program's event library: how one listener is told of an event.
package com.ur.util.event;

public interface NotificationStrategy<L> {
    void notify(L listener);
}
