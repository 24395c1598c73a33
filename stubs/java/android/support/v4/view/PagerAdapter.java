// Stand-in for the Android Support Library's android.support.v4.view.PagerAdapter (not served by
// Maven Central): AndroidX's PagerAdapter under the old name, for material-calendarview 1.4.3.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
