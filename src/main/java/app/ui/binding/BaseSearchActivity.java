/*
 * onCreate sets up the search screen in a fixed order. First the subclass reads its intent and
 * collects the item providers. Then the results fragment is attached, and last the search box is
 * wired and preset from the intent. Every query change goes to search, which clears the results or
 * searches again.
 */
package app.ui.binding;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * A search screen: a search box over one page of results from the providers the screen collects.
 * An intent's "keyword" is searched at once.
 */
public abstract class BaseSearchActivity extends AppCompatActivity {
    public SearchView searchView;
    public SearchPageFragment searchFragment;
    public List<ItemProvider> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        loadConversationFromIntent();
        collectItems(items);
        searchFragment = new SearchPageFragment();
        // commitNow attaches the fragment before onCreate continues, so it exists when the first
        // query arrives.
        getSupportFragmentManager().beginTransaction().replace(R.id.searchContainer, searchFragment).commitNow();
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this::search);
        String keyword = getIntent().getStringExtra("keyword");
        // A null or empty keyword leaves the box blank.
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setQuery(keyword);
        }
    }

    /** Reads what the screen searches within from its intent, before the providers are collected. */
    public void loadConversationFromIntent() {
    }

    public abstract void collectItems(List<ItemProvider> items);

    public void search(String keyword) {
        // An empty query clears the results instead of searching for nothing.
        if (TextUtils.isEmpty(keyword)) {
            searchFragment.clearSearch();
        } else {
            searchFragment.search(keyword, items);
        }
    }
}
