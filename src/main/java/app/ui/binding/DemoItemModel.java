/*
 * Wraps one DemoInfo as an ItemModel for DemoAdapter's click listener.
 */
package app.ui.binding;

import com.ixlatro.base.base.demo.DemoInfo;

/** A demo list row: its entry. */
public class DemoItemModel extends ItemModel {
    public final DemoInfo info;

    public DemoItemModel(DemoInfo info) {
        this.info = info;
    }
}
