/*
 * Shows one check box per participant in a scroll view and sends taps back to the
 * ContactActionHandler it shares with the host activity. A new participants list rebuilds every
 * row, while participantsData only copies each item's isChecked onto its existing box, so the
 * selection lives in the view model and the boxes mirror it. The newInstance arguments decide
 * whether boxes are enabled and whether a new pick first unpicks the current selection.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The participant picker's list (BaseParticipantActivity): its ContactActionHandler's participants,
 * each a check box; when selectable, a tap picks or unpicks one (when not multiple, picking one
 * unpicks the others).
 */
public class ParticipantFragment extends Fragment {
    private static final String SELECTABLE = "selectable";
    private static final String MULTIPLE = "multiple";

    public Callback callback;
    /**
     * Keyed through UserItemData's equals and hashCode, so items that compare equal keep only the
     * last box here, though both stay in the layout.
     */
    public final Map<UserItemData, CheckBox> rows = new HashMap<>();
    private ContactActionHandler viewModel;
    private LinearLayout list;

    public static ParticipantFragment newInstance(boolean selectable, boolean multiple) {
        Bundle args = new Bundle();
        args.putBoolean(SELECTABLE, selectable);
        args.putBoolean(MULTIPLE, multiple);
        ParticipantFragment fragment = new ParticipantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code with no layout file; list is kept so showParticipants can
        // refill it.
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of the same activity gets this one handler;
        // observers follow the view's lifecycle owner, not the fragment's, so they stop when the
        // view is destroyed.
        viewModel = new ViewModelProvider(requireActivity()).get(ContactActionHandler.class);
        viewModel.participants.observe(getViewLifecycleOwner(), this::showParticipants);
        viewModel.participantsData.observe(getViewLifecycleOwner(), participant -> {
            // The value passed in is ignored; every row is resynced from its own item.
            for (Map.Entry<UserItemData, CheckBox> row : rows.entrySet()) {
                row.getValue().setChecked(row.getKey().isChecked);
            }
        });
    }

    private void showParticipants(List<UserItemData> participants) {
        // Clearing views and rows first makes a new list replace the old rows rather than add to
        // them.
        list.removeAllViews();
        rows.clear();
        for (UserItemData participant : participants) {
            CheckBox row = new CheckBox(requireContext());
            String name = participant.getUserInfo().displayName;
            // A null or empty displayName falls back to the uid, so a participant with displayName
            // "" and uid "u42" shows "u42".
            row.setText(name != null && !name.isEmpty() ? name : participant.getUserInfo().uid);
            row.setChecked(participant.isChecked);
            // A disabled box cannot be tapped, so pick is never reached when the fragment is not
            // selectable.
            row.setEnabled(requireArguments().getBoolean(SELECTABLE));
            // A CheckBox toggles itself before its click listener runs, so isChecked() here is
            // already the new state.
            row.setOnClickListener(v -> pick(participant, row.isChecked()));
            rows.put(participant, row);
            list.addView(row);
        }
    }

    private void pick(UserItemData participant, boolean checked) {
        // Only a check in single mode clears others; an uncheck goes straight to its own update.
        // With A picked, tapping B unpicks A and then picks B.
        if (checked && !requireArguments().getBoolean(MULTIPLE)) {
            // Iterating a copy keeps updateSelection from disturbing the loop if it changes the
            // list it came from.
            for (UserItemData other : new ArrayList<>(viewModel.getSelectedParticipants())) {
                viewModel.updateSelection(other, false);
            }
        }
        // Runs after the clearing loop so the new pick is not undone by it.
        viewModel.updateSelection(participant, checked);
    }

    /** What the fragment's host implements (BaseParticipantActivity). */
    public interface Callback {
    }
}
