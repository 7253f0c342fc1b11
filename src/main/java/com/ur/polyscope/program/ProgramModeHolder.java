/*
 * Keeps one program mode shared by the users of this singleton and sends each accepted change to
 * every ProgramModeListener through the EventManager. setMode drops a repeat of a known mode,
 * while setModeAndNotify notifies even when the mode is unchanged.
 */
package com.ur.polyscope.program;

import com.ur.util.event.EventManager;
import com.ur.util.event.NotificationStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the current program mode and notifies listeners when it changes
 *
 */
@Singleton
public class ProgramModeHolder {

    private final EventManager eventManager;

    public enum ProgramMode {
	Calibration, Editable, ReadOnly, Unknown
    }

    public interface ProgramModeListener {
	void changedMode(ProgramMode mode);
    }

    /**
     * Starts as Unknown until a caller sets a mode.
     */
    private ProgramMode mode = ProgramMode.Unknown;

    @Inject
    public ProgramModeHolder(EventManager eventManager) {
	this.eventManager = eventManager;
    }

    public ProgramMode getMode() {
	return this.mode;
    }
    
    public void setMode(final ProgramMode newMode) {
        // Repeating a known mode is ignored, but Unknown always fires: Editable then Editable
        // notifies once, while Unknown then Unknown notifies twice.
        if (newMode == this.mode && newMode != ProgramMode.Unknown) {
            return;
        }
        this.mode = newMode;
        this.eventManager.fireEvent(ProgramModeListener.class, new NotificationStrategy<ProgramModeListener>() {
            @Override
            public void notify(ProgramModeListener listener) {
                // Reads the field rather than newMode, so listeners get the mode held when they
                // are notified.
                listener.changedMode(ProgramModeHolder.this.mode);
            }
        });
    }


    /**
     * Has no equality check, so listeners are told even when newMode equals the current mode.
     */
    public void setModeAndNotify(final ProgramMode newMode) {
        this.mode = newMode;
        this.eventManager.fireEvent(ProgramModeListener.class, new NotificationStrategy<ProgramModeListener>() {
            @Override
            public void notify(ProgramModeListener listener) {
                listener.changedMode(ProgramModeHolder.this.mode);
            }
        });
    }
}
