/*
 * Search provider over file messages: search filters the messages ChatManager returns, and one
 * layout serves every result. bindItem fills a SearchResultHolder with the file name and
 * conversation, and a tap opens ConversationActivity focused on that message.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/** Search section for the files sent and received whose names hold the keyword; a tap opens the file's chat at it. */
public class FileSearchProvider extends ItemProvider<Message, SearchResultHolder> {
    @Override
    public String getTitle() {
        // The title is empty when it is hidden.
        return isTitleVisible() ? AppSdk.getStringRes(R.string.tabFiles) : "";
    }

    @Override
    public List<Message> search(String keyword) {
        List<Message> files = new ArrayList<>();
        // Every message findMessages returns is checked here; the filter below does the keyword
        // match.
        for (Message message : ChatManager.getInstance().findMessages(null, "", true, Integer.MAX_VALUE, 0, null)) {
            if (message.content instanceof FileMessageContent) {
                String name = ((FileMessageContent) message.content).getName();
                // Case is ignored by lowercasing both sides: keyword "pdf" matches "Report.PDF". A
                // null name never matches.
                if (name != null && name.toLowerCase().contains(keyword.toLowerCase())) files.add(message);
            }
        }
        return files;
    }

    @Override
    public int getViewType(Message item) {
        // The layout id doubles as the view type, and every item has it.
        return R.layout.search_file_item;
    }

    @Override
    public SearchResultHolder createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.search_file_item, parent, false);
        return new SearchResultHolder(fragment, view);
    }

    @Override
    public void bindItem(Fragment fragment, SearchResultHolder holder, Message message) {
        // The cast holds because search keeps only FileMessageContent messages.
        holder.nameView.setText(((FileMessageContent) message.content).getName());
        holder.descView.setText(SearchResultHolder.conversationName(message.conversation));
    }

    @Override
    public void onChildClick(Fragment fragment, SearchResultHolder holder, View view, Message message) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        // The cast selects the Parcelable putExtra overload; the message id goes along under
        // "toFocusMessageId".
        intent.putExtra("conversation", (Parcelable) message.conversation);
        intent.putExtra("toFocusMessageId", message.messageId);
        fragment.startActivity(intent);
    }
}
