// Stand-in for DragSelectRecyclerView (com.michaelflisar.dragselectrecyclerview, not served by
// Maven Central): turns the drag ranges of DragSelectTouchListener into selection updates of the
// app's ISelectionHandler. In Simple mode the first item is selected when the drag starts, items
// the drag covers are selected and items it leaves again are unselected.
package com.michaelflisar.dragselectrecyclerview;

import java.util.Set;

public class DragSelectionProcessor implements DragSelectTouchListener.OnAdvancedDragSelectListener {
    public enum Mode {
        Simple
    }

    public interface ISelectionHandler {
        Set<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    public interface ISelectionStartFinishedListener {
        void onSelectionStarted(int start, boolean originalSelectionState);

        void onSelectionFinished(int end);
    }

    private final ISelectionHandler selectionHandler;
    private Mode mode = Mode.Simple;
    private ISelectionStartFinishedListener startFinishedListener;

    public DragSelectionProcessor(ISelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public DragSelectionProcessor withStartFinishedListener(ISelectionStartFinishedListener listener) {
        this.startFinishedListener = listener;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        boolean wasSelected = selectionHandler.isSelected(start);
        selectionHandler.updateSelection(start, start, true, true);
        if (startFinishedListener != null) startFinishedListener.onSelectionStarted(start, wasSelected);
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        selectionHandler.updateSelection(start, end, isSelected, false);
    }

    @Override
    public void onSelectionFinished(int end) {
        if (startFinishedListener != null) startFinishedListener.onSelectionFinished(end);
    }
}
