// Stand-in for the Aztec rich text editor (org.wordpress.aztec, not served by Maven Central):
// joins an AztecText editor to its AztecToolbar and the app's listeners.
package org.wordpress.aztec;

import android.view.View;

import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

/**
 * Built by with, it joins the editor to the toolbar; each setter hands its listener to the editor
 * and returns this for chaining.
 */
public class Aztec {
    private final AztecText visualEditor;
    private final AztecToolbar toolbar;

    private Aztec(AztecText visualEditor, AztecToolbar toolbar, IAztecToolbarClickListener toolbarClickListener) {
        this.visualEditor = visualEditor;
        this.toolbar = toolbar;
        toolbar.setEditor(visualEditor, toolbarClickListener);
    }

    public static Aztec with(AztecText visualEditor, AztecToolbar toolbar,
                             IAztecToolbarClickListener toolbarClickListener) {
        return new Aztec(visualEditor, toolbar, toolbarClickListener);
    }

    public Aztec setOnImeBackListener(AztecText.OnImeBackListener listener) {
        visualEditor.setOnImeBackListener(listener);
        return this;
    }

    public Aztec setOnTextChangedListener(AztecText.OnTextChangedListener listener) {
        visualEditor.setOnTextChangedListener(listener);
        return this;
    }

    public Aztec setOnTouchListener(View.OnTouchListener listener) {
        visualEditor.setOnTouchListener(listener);
        return this;
    }
}
