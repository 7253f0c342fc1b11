/*
 * Each change either joins the open compound step or forms a step of its own. Undo reverses whole
 * steps, newest first, with the changes inside each step in reverse. Redo replays steps in their
 * original order and moves them back onto the undo stack.
 */
package com.ur.polyscope.program.support;

import com.ur.polyscope.program.undoredo.UndoRedoService;
import com.ur.reversible.Reversible;
import com.ur.reversible.ReversibleConsumer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The program's undo service: a stack of steps, each a list of recorded changes.
 */
public class UndoStack implements UndoRedoService, ReversibleConsumer {
    private final Deque<List<Reversible>> undoSteps = new ArrayDeque<>();
    private final Deque<List<Reversible>> redoSteps = new ArrayDeque<>();
    /**
     * Non-null only between startCompound and endCompound.
     */
    private List<Reversible> openStep;

    @Override
    public void consume(Reversible change) {
        // Any new change drops the redo history.
        redoSteps.clear();
        if (openStep != null) {
            openStep.add(change);
        } else {
            List<Reversible> step = new ArrayList<>();
            step.add(change);
            undoSteps.push(step);
        }
    }

    @Override
    public void startCompound() {
        // Starting again while a step is open discards the unfinished step.
        openStep = new ArrayList<>();
    }

    @Override
    public void endCompound() {
        // startCompound must come first. An empty compound adds no step, so getUndoSize stays
        // unchanged.
        if (!openStep.isEmpty()) {
            undoSteps.push(openStep);
        }
        openStep = null;
    }

    @Override
    public boolean isCompoundOpen() {
        return openStep != null;
    }

    @Override
    public void undo(int amount) {
        for (int i = 0; i < amount; i++) {
            // amount must not exceed getUndoSize(), otherwise pop throws NoSuchElementException.
            List<Reversible> step = undoSteps.pop();
            // For a step [insert A, insert B], B is undone before A.
            for (int j = step.size() - 1; j >= 0; j--) {
                step.get(j).undo();
            }
            redoSteps.push(step);
        }
    }

    @Override
    public void redo(int amount) {
        for (int i = 0; i < amount; i++) {
            // amount must not exceed getRedoSize(). Changes are replayed in recorded order: A,
            // then B.
            List<Reversible> step = redoSteps.pop();
            for (Reversible change : step) {
                change.redo();
            }
            undoSteps.push(step);
        }
    }

    @Override
    public int getUndoSize() {
        return undoSteps.size();
    }

    @Override
    public int getRedoSize() {
        return redoSteps.size();
    }

    @Override
    public void clear() {
        undoSteps.clear();
        redoSteps.clear();
    }
}
