/*
 * Builds both conversation ViewModels from the same types and lines, so they act on one set of
 * conversations.
 */
package app.ui.binding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrenex.chatim.model.Conversation;

import java.util.List;

/** Makes the ConversationViewModel for the given conversation types and lines. */
public class ConversationViewModelFactory implements ViewModelProvider.Factory {
    public final List<Conversation.ConversationType> types;
    public final List<Integer> lines;

    public ConversationViewModelFactory(List<Conversation.ConversationType> types, List<Integer> lines) {
        this.types = types;
        this.lines = lines;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == ConversationTopViewModel.class) return modelClass.cast(new ConversationTopViewModel(types, lines));
        // Any other requested class gets a ConversationViewModel; the cast throws
        // ClassCastException when that type does not fit the request.
        return modelClass.cast(new ConversationViewModel(types, lines));
    }
}
