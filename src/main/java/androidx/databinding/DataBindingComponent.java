package androidx.databinding;

/**
 * The binding component type the data binding compiler normally writes; the app binds no
 * instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
