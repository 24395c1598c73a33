package androidx.databinding;

/**
 * What data binding would generate for the app: the component that hands out instances of
 * binding adapter classes. The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
