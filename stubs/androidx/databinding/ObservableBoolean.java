/* Stand-in for the data binding runtime (not served by the registries): an observable boolean. */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
  private boolean value;

  public boolean get() {
    return value;
  }

  public void set(boolean value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
