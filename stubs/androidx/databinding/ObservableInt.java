/* Stand-in for the data binding runtime (not served by the registries): an observable int. */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
  private int value;

  public ObservableInt() {}

  public ObservableInt(int value) {
    this.value = value;
  }

  public int get() {
    return value;
  }

  public void set(int value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
