/*
 * Keeps the top entry in an ObservableField, so bound views update when it is set, and keeps the
 * list as a plain field.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;

import com.ixlatro.base.base.BaseViewModel2;
import com.ixlatro.base.base.demo.DemoInfo;

import java.util.ArrayList;
import java.util.List;

/** The demo screen's state: the fetched list and the entry shown on top. */
public class DemoViewModel extends BaseViewModel2 {
    private final ObservableField<DemoInfo> info = new ObservableField<>();
    private List<DemoInfo> demoList = new ArrayList<>();

    public ObservableField<DemoInfo> getInfo() {
        return info;
    }

    public List<DemoInfo> getDemoList() {
        return demoList;
    }

    public void setDemoList(List<DemoInfo> demoList) {
        // Stores the given list itself, not a copy.
        this.demoList = demoList;
    }
}
