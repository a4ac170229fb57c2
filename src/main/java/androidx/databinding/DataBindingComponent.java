package androidx.databinding;

/**
 * The app-level binding component. Every binding adapter of the app is static, so it declares
 * no getters.
 */
public interface DataBindingComponent {
}
