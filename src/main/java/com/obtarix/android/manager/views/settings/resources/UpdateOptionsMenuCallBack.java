/*
 * Lets a view ask its host to redraw menus or toggle tabs.
 */
package com.obtarix.android.manager.views.settings.resources;

interface UpdateOptionsMenuCallBack {
    void invalidateOptionsMenu();

    void toggleTab(boolean toggleValue);
}
