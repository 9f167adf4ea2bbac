// Stand-in for the androidx data-binding runtime (not served): the binding-component marker type.
package androidx.databinding;

public interface DataBindingComponent {
}
