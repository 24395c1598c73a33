package com.obtarix.android.manager.flow;

import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Cluster;

/**
 * View state that targets a screen by its {@link EScreen} value.
 *
 * Notice the equals() override also considers the enum eScreen equality.
 */
public class GotoView extends BaseViewState {
    /**
     * TAG is an instance field, so every GotoView holds its own copy.
     */
    private final String TAG                    = BaseViewState.TAG + ":" + GotoView.class.getSimpleName();

    private EScreen eScreen;
    private Cluster cluster;

    /**
     * The cluster stays null here, and getCluster then returns null.
     */
    public GotoView(EScreen eScreen) {
        this.eScreen = eScreen;
    }

    public GotoView(EScreen eScreen, Cluster cluster) {
        this.eScreen = eScreen;
        this.cluster = cluster;
    }

    public EScreen geteScreen() {
        return eScreen;
    }
    @Override
    public Cluster getCluster() {
        return cluster;
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals must reject objects that are not GotoView before this cast, or the cast
        // throws ClassCastException.
        return super.equals(obj) && ((GotoView)obj).eScreen==eScreen;
    }

    @Override
    public String toString() {
        return super.toString() + " eScreen: " + eScreen;
    }
}
