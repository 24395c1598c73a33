// Stand-in for the Android Support Library's android.support.v4.util.SparseArrayCompat (not served
// by Maven Central): AndroidX's SparseArrayCompat under the old name, for material-calendarview 1.4.3.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
