/*
 * Hosts a participant picker. setupViewModel reads the current participant ids from the launching
 * Intent and hands them to a ContactActionHandler, which loads them and marks them selected; it
 * then embeds a ParticipantFragment and wires the confirm button. A forever observer on the
 * ViewModel's participant data re-reads the selection on each change and enables the confirm
 * button only while that selection is non-empty. The confirm button, the confirm menu item and the
 * badge inside its action view all lead to confirmSelection, which passes the selection to the
 * subclass through submitSelection.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.ixlatro.base.kit.BaseActivity;
import com.ixlatro.base.kit.ResourcesKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与者选择器的基础活动类
 *
 */

public abstract class BaseParticipantActivity extends BaseActivity
        implements ParticipantFragment.Callback {

    /**
     * Intent extra key for the string list read in setupViewModel; when the extra is absent the
     * list is null and is passed to the ViewModel as is.
     */
    public static final String CURRENT_PARTICIPANTS_KEY = "currentParticipants";

    // 视图组件
    public ParticipantFragment participantFragment;
    public MenuItem confirmMenuItem;
    public TextView confirmBadgeView;
    public TextView confirmButton;

    // ViewModel
    public ContactActionHandler viewModel;

    // 配置属性
    public boolean isSelectable = true;

    /**
     * Read by initParticipantViews when it builds the fragment, so subclasses must set it before
     * setupViewModel runs.
     */
    public boolean isMultiple = false;

    @Override
    public int getLayoutId() {
        return ResourcesKit.Layouts.PARTICIPANT_ACTIVITY;
    }

    @Override
    public int getMenuResId() {
        return ResourcesKit.Menus.PARTICIPANT;
    }

    @Override
    public void setupViewModel() {
        // 获取传入的参与者列表
        ArrayList<String> currentParticipants = getIntent().getStringArrayListExtra(CURRENT_PARTICIPANTS_KEY);

        // 初始化ViewModel
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(ContactActionHandler.class);

        // 订阅数据变化
        viewModel.getParticipantsData().observeForever(participantsObserver);

        viewModel.loadParticipants(currentParticipants);

        viewModel.markSelected(currentParticipants);

        initParticipantViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // observeForever is not tied to the activity lifecycle, so without this removal the
        // ViewModel's data keeps referencing the observer and, through it, this activity.
        viewModel.getParticipantsData().removeObserver(participantsObserver);
    }

    private void initParticipantViews() {
        // 创建并添加参与者选择片段
        participantFragment = ParticipantFragment.newInstance(isSelectable, isMultiple);
        // Selection events from the fragment come back to this activity through
        // ParticipantFragment.Callback.
        participantFragment.setCallback(this);

        // 初始化确认按钮
        confirmButton = findViewById(ResourcesKit.ViewIds.CONFIRM_BUTTON);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // 添加参与者片段到容器
        getSupportFragmentManager().beginTransaction()
                .replace(ResourcesKit.ViewIds.PARTICIPANT_CONTAINER, participantFragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourcesKit.ViewIds.CONFIRM_MENU_ITEM) {
            confirmSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // 绑定菜单项的操作视图
        confirmBadgeView = (TextView) confirmMenuItem.getActionView()
                .findViewById(ResourcesKit.ViewIds.CONFIRM_BADGE);

        confirmBadgeView.setOnClickListener(this::onActionViewClicked);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void disableConfirmMenuItem(Menu menu) {
        confirmMenuItem = menu.findItem(ResourcesKit.ViewIds.CONFIRM_MENU_ITEM);
        confirmMenuItem.setEnabled(false);
    }

    private void onActionViewClicked(View view) {
        // Reuses the menu path: the item's id matches the confirm id, so the click ends in
        // confirmSelection.
        onOptionsItemSelected(confirmMenuItem);
    }

    public Observer<UserItemData> participantsObserver = new Observer<UserItemData>() {
        @Override
        public void onChanged(@Nullable UserItemData participant) {
            // 参与者发生变化时更新UI
            List<UserItemData> participants = viewModel.getSelectedParticipants();
            updateConfirmState(participants);
        }
    };

    public final void onConfirmClick(View view) {
        confirmSelection();
    }

    /**
     * 确认选择
     */
    public void confirmSelection() {
        // This base implementation always passes a new empty list as the second argument.
        submitSelection(viewModel.getSelectedParticipants(), new ArrayList<>());
    }

    /**
     * 更新确认按钮状态
     */
    public void updateConfirmState(List<UserItemData> selectedParticipants) {
        // A null or empty selection disables the button, and a single selected participant is
        // enough to enable it.
        boolean hasSelection = selectedParticipants != null && !selectedParticipants.isEmpty();
        confirmButton.setEnabled(hasSelection);
    }

    /**
     * 子类需要实现的方法，用于处理确认选择后的数据提交
     */
    public abstract void submitSelection(List<UserItemData> selectedParticipants, List<ObservableInt> selectedContacts);
}
