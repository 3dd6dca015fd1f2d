/*
 * Shows search results in a RecyclerView. search hands the keyword and providers to
 * SearchViewModel, whose results LiveData delivers one section at a time into the adapter; a null
 * value shows the empty view instead. The view model exists only from onViewCreated, so a search
 * called earlier is stored in the pending fields and replayed there. Each search clears the
 * previous sections first, and clearSearch drops both a pending search and the shown sections.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;

import java.util.List;

/**
 * One page of search results: each provider's section as its results arrive, or the empty state
 * when none finds anything. A search asked for before the page has its view runs once it has.
 */
public class SearchPageFragment extends Fragment {
    public SearchViewModel viewModel;
    public SearchModuleAdapter adapter = new SearchModuleAdapter(this);
    public RecyclerView recyclerView;
    public TextView emptyView;
    private List<ItemProvider> searched;
    private String pendingKeyword;
    private List<ItemProvider> pendingProviders;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_page_fragment, container, false);
        recyclerView = view.findViewById(R.id.searchResultList);
        emptyView = view.findViewById(R.id.searchEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        viewModel.getResults().observe(getViewLifecycleOwner(), section -> {
            if (section == null) {
                // A null section means nothing was found. Only when exactly one provider was
                // searched does that provider's own empty hint replace the generic text, and an
                // empty hint also falls back to search_no_result.
                String hint = searched != null && searched.size() == 1 ? searched.get(0).getEmptyHint() : "";
                emptyView.setText(hint.isEmpty() ? getString(R.string.search_no_result) : hint);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.addSection(section);
            }
        });
        if (pendingKeyword != null) {
            search(pendingKeyword, pendingProviders);
        }
    }

    public void search(String keyword, List<ItemProvider> providers) {
        // viewModel stays null until onViewCreated, so an early call only records the keyword and
        // providers; a second early call overwrites the first.
        if (viewModel == null) {
            pendingKeyword = keyword;
            pendingProviders = providers;
            return;
        }
        // Clearing the pending keyword keeps a later onViewCreated, such as after the view is
        // recreated, from running this search again.
        pendingKeyword = null;
        searched = providers;
        // Each provider is given the keyword and the current context before the view model runs
        // it.
        for (ItemProvider provider : providers) {
            provider.keyword = keyword;
            provider.context = getContext();
        }
        adapter.clearSections();
        emptyView.setVisibility(View.GONE);
        viewModel.search(keyword, providers);
    }

    public void clearSearch() {
        pendingKeyword = null;
        adapter.clearSections();
        // emptyView is null until onCreateView has run, hence the check; the adapter exists from
        // construction.
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }
}
