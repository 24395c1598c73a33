// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; the served core 0.9.6.0 and its
// materialprogressbar were built on the Android Support Library, which Maven Central does not serve
// and the app replaced by AndroidX, and later versions have another API): the dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
