/*
 * Holds a picker screen's selected conversations and a loading flag as LiveData.
 * toggleConversation adds or removes one conversation, capping the selection at 50, and publishes
 * a new immutable list each time. The mark*Checked methods read the current selection and set each
 * row's checked flag in place on the caller's list, matching whole conversations, group targets or
 * user uids. Writes made on the main looper use setValue, while writes from other threads are
 * posted to the main thread. A null LiveData value is read as an empty list or as false.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixlatro.base.kit.ResourcesKit.ResString;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension(value={"SMAP\nPickOrCreateConversationViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PickOrCreateConversationViewModel.kt\ncom/ixlatro/base/kit/conversation/pick/PickOrCreateConversationViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,95:1\n1#2:96\n1549#3:97\n1620#3,2:98\n1747#3,3:100\n1622#3:103\n1549#3:104\n1620#3,2:105\n1747#3,3:107\n1622#3:110\n1549#3:111\n1620#3,2:112\n1747#3,3:114\n1622#3:117\n*S KotlinDebug\n*F\n+ 1 PickOrCreateConversationViewModel.kt\ncom/ixlatro/base/kit/conversation/pick/PickOrCreateConversationViewModel\n*L\n64#1:97\n64#1:98,2\n65#1:100,3\n64#1:103\n74#1:104\n74#1:105,2\n75#1:107,3\n74#1:110\n84#1:111\n84#1:112,2\n85#1:114,3\n84#1:117\n*E\n"})
public final class PickConversationViewModel
extends LifecycleViewModel {
    // Current selection, starting empty; each toggle replaces the whole list rather than changing
    // the one already published.
    @NonNull
    public final MutableLiveData<List<Conversation>> conversations;
    // Loading flag, starting false and flipped by toggleLoading.
    @NonNull
    public final MutableLiveData<Boolean> loading;

    public PickConversationViewModel() {
        this.conversations = new MutableLiveData<>(CollectionsKt.emptyList());
        this.loading = new MutableLiveData<>(false);
    }

    // Runs on the main thread through the Handler; bl is the value read before posting, so the
    // result is its negation even if loading changed in between.
    public static final void toggleLoading$lambda$0(PickConversationViewModel pickConversationViewModel, boolean bl) {
        Intrinsics.checkNotNullParameter(pickConversationViewModel, "this$0");
        pickConversationViewModel.loading.postValue(!bl);
    }

    public final void toggleConversation(@NonNull Conversation newConversation, @NonNull Context context) {
        Intrinsics.checkNotNullParameter((Object)newConversation, "newConversation");
        Intrinsics.checkNotNullParameter((Object)context, "context");
        List<Conversation> list = this.conversations.getValue();
        List<Conversation> selected;
        // Works on a copy so the published list is never mutated; a null value starts an empty
        // selection.
        if (list == null || (selected = CollectionsKt.toMutableList((Collection)list)) == null) {
            selected = new ArrayList<>();
        }
        // Selecting a conversation that is already selected removes it, so repeated calls toggle;
        // membership depends on Conversation.equals.
        if (selected.contains(newConversation)) {
            selected.remove(newConversation);
        } else if (selected.size() >= 50) {
            UiUtils.showToast(context, context.getString(ResString.MAX_SELECTED_TIP));
        } else {
            selected.add(newConversation);
        }
        List<Conversation> result = CollectionsKt.toList((Iterable)selected);
        Looper looper = Looper.myLooper();
        Looper looper2 = Looper.getMainLooper();
        // setValue applies immediately on the main thread; postValue from other threads delivers
        // later, and if several posts land before it runs only the last is delivered.
        if (Intrinsics.areEqual((Object)looper, looper2)) {
            this.conversations.setValue(result);
        } else {
            this.conversations.postValue(result);
        }
    }

    public final void toggleLoading() {
        Boolean value = this.loading.getValue();
        // A null value counts as false, so the first toggle turns loading on.
        boolean bl = value == null ? false : value;
        Looper looper = Looper.myLooper();
        Looper looper2 = Looper.getMainLooper();
        if (Intrinsics.areEqual((Object)looper, (Object)looper2)) {
            this.loading.setValue(!bl);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> toggleLoading$lambda$0(this, bl));
        }
    }

    // Uses setValue directly, which LiveData only allows on the main thread.
    public final void clearSelection() {
        this.conversations.setValue(CollectionsKt.emptyList());
    }

    @NonNull
    public final List<ConversationInfo> markConversationsChecked(@NonNull List<? extends ConversationInfo> dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        List<Conversation> list = this.conversations.getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Iterable<? extends ConversationInfo> iterable = dataSource;
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ConversationInfo conversationInfo : iterable) {
            Iterable<Conversation> selected = list;
            boolean bl = false;
            // An empty selection skips the scan, leaving every item unchecked.
            if (!(selected instanceof Collection) || !((Collection)selected).isEmpty()) {
                Iterator<Conversation> iterator2 = selected.iterator();
                while (iterator2.hasNext()) {
                    if (conversationInfo.conversation.equals(iterator2.next())) {
                        bl = true;
                        break;
                    }
                }
            }
            // Every item is overwritten, so items deselected since the last call are cleared too.
            conversationInfo.isChecked = bl;
            collection.add(Unit.INSTANCE);
        }
        return (List<ConversationInfo>) dataSource;
    }

    public final boolean isLoading() {
        Boolean bl = this.loading.getValue();
        boolean bl2 = false;
        if (bl != null) {
            bl2 = bl;
        }
        return bl2;
    }

    @NonNull
    public final List<GroupInfo> markGroupsChecked(@NonNull List<? extends GroupInfo> groupsList) {
        Intrinsics.checkNotNullParameter(groupsList, "groupsList");
        List<Conversation> list = this.conversations.getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Iterable<? extends GroupInfo> iterable = groupsList;
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GroupInfo groupInfo : iterable) {
            Iterable<Conversation> selected = list;
            boolean bl = false;
            if (!(selected instanceof Collection) || !((Collection)selected).isEmpty()) {
                Iterator<Conversation> iterator2 = selected.iterator();
                while (iterator2.hasNext()) {
                    Conversation conversation = iterator2.next();
                    // A null conversation target is compared as an empty string.
                    String target = conversation.target;
                    if (target == null) {
                        target = "";
                    }
                    if (groupInfo.target.equals(target)) {
                        bl = true;
                        break;
                    }
                }
            }
            groupInfo.isChecked = bl;
            collection.add(Unit.INSTANCE);
        }
        return (List<GroupInfo>) groupsList;
    }

    @NonNull
    public final List<UserItemData> markUsersChecked(@NonNull List<? extends UserItemData> usersList) {
        Intrinsics.checkNotNullParameter(usersList, "usersList");
        List<Conversation> list = this.conversations.getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Iterable<? extends UserItemData> iterable = usersList;
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserItemData userItemData : iterable) {
            Iterable<Conversation> selected = list;
            boolean bl = false;
            if (!(selected instanceof Collection) || !((Collection)selected).isEmpty()) {
                Iterator<Conversation> iterator2 = selected.iterator();
                while (iterator2.hasNext()) {
                    Conversation conversation = iterator2.next();
                    String target = conversation.target;
                    if (target == null) {
                        target = "";
                    }
                    // Users match on their uid against the conversation target, not on the whole
                    // Conversation as in markConversationsChecked.
                    if (userItemData.getUserInfo().uid.equals(target)) {
                        bl = true;
                        break;
                    }
                }
            }
            userItemData.setChecked(bl);
            collection.add(Unit.INSTANCE);
        }
        return (List<UserItemData>) usersList;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NonNull
    public final List<Conversation> getSelectedConversations() {
        List<Conversation> list = this.conversations.getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    @NonNull
    public final MutableLiveData<List<Conversation>> getConversations() {
        return this.conversations;
    }
}
