/* Stand-in for the data binding runtime (not served by the registries): the binding component. */
package androidx.databinding;

public interface DataBindingComponent {
}
