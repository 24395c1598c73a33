// Stand-in for the Aztec rich text editor (org.wordpress.aztec, not served by Maven Central):
// told about toolbar button presses.
package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.ITextFormat;

public interface IAztecToolbarClickListener {
    void onToolbarCollapseButtonClicked();

    void onToolbarExpandButtonClicked();

    void onToolbarFormatButtonClicked(ITextFormat format, boolean isKeyboardShortcut);

    void onToolbarHeadingButtonClicked();

    void onToolbarHtmlButtonClicked();

    void onToolbarListButtonClicked();

    boolean onToolbarMediaButtonClicked();
}
