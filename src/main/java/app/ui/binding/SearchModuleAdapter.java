/*
 * Shows search results in a RecyclerView as sections. Each section is a header row followed by
 * item rows supplied by its ItemProvider. Sections are kept ordered by provider priority, and each
 * one records its first and last adapter positions; addSection and expandModule update these and
 * shift every later section. A collapsible section with more than three items shows three items
 * plus a module row until it is expanded. getItemViewType records which provider owns each item
 * view type, and onCreateViewHolder reads that record, so a type must be computed before its
 * holders are created.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Fragment fragment;
    public List<Section> sections = new ArrayList<>();
    /**
     * Filled by getItemViewType and read by onCreateViewHolder to find the provider that builds
     * holders for a given item view type.
     */
    public SparseArray<ItemProvider> moduleByViewType = new SparseArray<>();

    /**
     * Reserved type values. Provider item types must avoid 0, 1 and -1, because those are taken as
     * header, module row, or no match.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_MODULE = 1;

    public static class Section {
        /**
         * Adapter position of the section's header row.
         */
        public int startPosition;
        /**
         * Inclusive position of the section's last visible row. While collapsed this is
         * startPosition + 4, the module row.
         */
        public int endPosition;
        public ItemProvider module;
        public List<Object> items;
        public boolean expanded = false;

        public Section(SearchSection searchSection) {
            this.module = searchSection.module;
            this.items = searchSection.items;
        }
    }

    public SearchModuleAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Counts from the item lists on every call rather than from endPosition. Example: a
        // collapsible section of 10 items counts 5 and a plain section of 2 items counts 3, for a
        // total of 8.
        int count = 0;
        if (sections != null && !sections.isEmpty()) {
            for (Section section: sections) {
                // collapsed: header, three items and the expand row
                if (section.module.isCollapsible() && section.items.size() > 3 && !section.expanded) {
                    count += 4 + 1;
                } else {
                    count += section.items.size() + 1;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when no section covers the position.
        int viewType = -1;
        ItemProvider provider = null;
        // Only upper bounds are tested, so this relies on sections being in ascending position
        // order with no gaps; the first section whose range reaches the position claims it.
        for (Section section: sections) {
            if (position == section.startPosition) {
                viewType = VIEW_TYPE_HEADER;
                break;
            }
            if (section.module.isCollapsible() && !section.expanded && section.items.size() > 3) {
                if (position <= section.startPosition + 3) {
                    // Example: with startPosition 5, items 0 to 2 sit at positions 6 to 8 and the
                    // module row sits at 9.
                    Object item = section.items.get(position - section.startPosition - 1);
                    viewType = section.module.getViewType(item);
                    provider = section.module;
                    break;
                } else if (position == section.startPosition + 3 + 1) {
                    viewType = VIEW_TYPE_MODULE;
                    provider = section.module;
                    break;
                }
            } else if (position <= section.endPosition) {
                Object item = section.items.get(position - section.startPosition - 1);
                viewType = section.module.getViewType(item);
                provider = section.module;
                break;
            }
        }
        // Only provider item types are registered. The first provider seen for a type owns it, and
        // a different provider returning the same type throws.
        if (viewType != VIEW_TYPE_HEADER && viewType != VIEW_TYPE_MODULE && viewType != -1) {
            ItemProvider exists = moduleByViewType.get(viewType);
            if (exists != null && exists != provider) {
                throw new RuntimeException("duplicate search module view type");
            } else {
                moduleByViewType.put(viewType, provider);
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type and section are recomputed from the position, not read from the holder.
        int viewType = getItemViewType(position);
        Section section = sectionAt(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(section.module.getTitle());
                break;
            case VIEW_TYPE_MODULE:
                ModuleViewHolder moduleViewHolder = (ModuleViewHolder) holder;
                // Number of items hidden while collapsed, e.g. 7 for a section of 10 items.
                int hidden = section.items.size() - 3;
                moduleViewHolder.bind(section.module.getTitle(), hidden);
                break;
            default:
                section.module.bindItem(fragment, holder, itemAt(position));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(com.ixlatro.base.kit.ResourcesKit.Layout.sectionHeaderLayout, parent, false);
            return new HeaderViewHolder(headerView);

        } else if (viewType == VIEW_TYPE_MODULE) {
            View moduleView = LayoutInflater.from(parent.getContext()).inflate(com.ixlatro.base.kit.ResourcesKit.Layout.moduleLayout, parent, false);
            RecyclerView.ViewHolder holder = new ModuleViewHolder(moduleView);
            // Module rows and item rows get click listeners here; header rows get none, so
            // clicking a header does nothing.
            bindClick(holder, moduleView);

            return holder;
        } else {
            // Requires that getItemViewType has already registered a provider for this type.
            ItemProvider provider = moduleByViewType.get(viewType);
            RecyclerView.ViewHolder holder = provider.createViewHolder(fragment, parent, viewType);
            bindClick(holder, holder.itemView);
            return holder;
        }
    }

    public final Section sectionAt(int position) {
        for (Section section: sections) {
            // A position belongs to a section if it is the header row, lies within endPosition for
            // an uncollapsed section, or lies within the header plus four rows for a collapsed
            // one. Returns null when no section matches.
            if (position == section.startPosition ||
                    (!section.module.isCollapsible() || section.expanded || section.items.size() <= 3) && position <= section.endPosition ||
                    section.module.isCollapsible() && !section.expanded && section.items.size() > 3 && position <= section.startPosition + 3 + 1) {
                return section;
            }
        }

        return null;
    }

    public final Object itemAt(int position) {
        Section section = sectionAt(position);
        // Subtracts the header offset, so with the header at 5, position 6 is item 0. For a
        // collapsed module row this gives index 3, the first hidden item.
        return section.items.get(position - section.startPosition - 1);
    }

    public void expandModule(ItemProvider module) {
        int sectionIndex = 0;
        int index = 0;
        for (Section section: sections) {
            if (section.module != module) {
                index++;
                continue;
            }
            int oldEndPosition = section.endPosition;
            // The expanded range covers the header and every item. Example: start 5 with 10 items
            // moves the end from 9 to 15.
            section.endPosition = section.startPosition + section.items.size();
            section.expanded = true;
            // The old module row now shows the fourth item, so it is rebound in place. The
            // remaining rows are inserted after it: 6 rows at positions 10 to 15 in the example.
            notifyItemChanged(oldEndPosition);
            int count = section.endPosition - oldEndPosition;
            if (count > 0) {
                notifyItemRangeInserted(oldEndPosition + 1, count);
            }
            sectionIndex = index;
            break;
        }

        // shift the following sections by the rows the expansion added
        for (int i = sectionIndex + 1; i < sections.size(); i++) {
            Section section = sections.get(i);
            // The shift is items.size() - 4, which for a section that was collapsed equals the
            // count inserted above (6 in the example).
            section.startPosition += sections.get(sectionIndex).items.size() - (3 + 1);
            section.endPosition += sections.get(sectionIndex).items.size() - (3 + 1);
        }
    }

    public final void bindClick(RecyclerView.ViewHolder holder, View itemView) {
        // The holder is captured instead of a position, so each click reads the holder's position
        // at the moment it happens.
        itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        // A negative position means the holder is no longer tied to adapter data, so the click is
        // ignored.
        if (position < 0) {
            return;
        }

        Section section = sectionAt(position);
        // Module rows go to onModuleClick and every other clickable row goes to onChildClick. For
        // a module row, itemAt returns the first hidden item.
        if (holder instanceof ModuleViewHolder) {
            section.module.onModuleClick(fragment, holder, view, itemAt(position));
        } else {
            section.module.onChildClick(fragment, holder, view, itemAt(position));
        }
    }

    public void clearSections() {
        this.sections.clear();
        moduleByViewType.clear();
        // Every position becomes invalid, so a full refresh is needed. The provider registrations
        // are cleared and get rebuilt on the next type lookup.
        notifyDataSetChanged();
    }

    public final int indexFor(Section section) {
        int index = 0;
        if (sections != null && !sections.isEmpty()) {
            // Skips every section whose priority is greater than or equal to the new one, so
            // higher priorities come first and ties go after existing sections. Example:
            // priorities 5 and 3 with a new 3 give index 2.
            while (index < sections.size() && section.module.getPriority() <= sections.get(index).module.getPriority()) {
                index++;
            }
        }
        return index;
    }

    public void addSection(SearchSection searchSection) {
        // Null or empty item lists add nothing, so no section is ever only a header.
        if (searchSection.items == null || searchSection.items.isEmpty()) {
            return;
        }

        Section section = new Section(searchSection);
        int index = indexFor(section);
        int count;
        if (index < sections.size()) {
            sections.add(index, section);
        } else {
            sections.add(section);
        }

        if (index > 0) {
            // Starts right after the previous section's last row; that previous section is never
            // shifted by this insertion.
            section.startPosition = sections.get(index - 1).endPosition + 1;
        } else {
            section.startPosition = 0;
        }

        if (section.module.isCollapsible() && section.items.size() > 3) {
            // Collapsed sections end at start + 4, e.g. start 0 with 10 items covers rows 0 to 4.
            section.endPosition = section.startPosition + 3 + 1;
        } else {
            section.endPosition = section.startPosition + section.items.size();
        }
        // Row count including the header, 5 in that example. The later sections shift by this
        // amount.
        count = section.endPosition - section.startPosition + 1;

        for (int i = index + 1; i < sections.size(); i++) {
            Section s = sections.get(i);
            s.startPosition += count;
            s.endPosition += count;
        }
        notifyItemRangeInserted(section.startPosition, count);
    }
}
