/*
 * Keeps one process-wide LiveData holding the conversation list, which starts out as a null value.
 * The accessors on the singleton instance read and replace that shared static field.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import com.valrenex.chatim.model.ConversationInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConversationListHolder  {
    @NonNull

    public static final ConversationListHolder instance = new ConversationListHolder();
    @NonNull

    public static MutableLiveData<List<ConversationInfo>> conversations=new MutableLiveData<List<ConversationInfo>>(null);

    @NonNull
    public final MutableLiveData<List<ConversationInfo>> getConversations() {
        return conversations;
    }

    public final void setConversations(@NonNull MutableLiveData<List<ConversationInfo>> state) {
        // Throws NullPointerException on a null argument, using the Kotlin-style name for setter
        // parameters.
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        // Replaces the shared LiveData object, so observers registered on the previous object get
        // no updates from the new one.
        conversations = state;
    }
}
