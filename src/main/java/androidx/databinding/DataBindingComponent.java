package androidx.databinding;

/**
 * The component type the bindings of this app pass around. No layout here uses an instance binding
 * adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
