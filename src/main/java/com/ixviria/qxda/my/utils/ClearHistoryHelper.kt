/*
 * Deletes every conversation of four types once a stored interval has passed since the last stored
 * clear time. scheduleTimingClear reads the interval and the last clear time from preferences and
 * enqueues a one-time ClearHistoryWorker, whose doWork calls clearConversations. That method lists
 * conversations through ChatManager and passes a non-empty result to clearConversationList.
 * clearConversationList deletes each conversation and counts down one per callback, and the
 * callback that reaches zero turns sync back on.
 */
package com.ixviria.qxda.my.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ui.binding.ConversationListCallback
import app.ui.binding.ChatCallback
import app.ui.binding.JsonUtil
import app.ui.binding.PrefsUtil
import com.ixlatro.base.base.bean.TimingClearTypeBean
import com.valrenex.chatim.model.Conversation
import com.valrenex.chatim.model.ConversationInfo
import com.valrenex.chatim.remote.ChatManager

object ClearHistoryHelper {
    // Enqueues the clear worker once the configured interval has passed since the last clear.
    fun scheduleTimingClear(context: Context) {
        val intervalJson = PrefsUtil.getString("key_timing_clear_interval", "")
        val type = JsonUtil.fromJson(intervalJson, TimingClearTypeBean::class.java)
        val oldTimeMills = PrefsUtil.getLong("key_timing_clear_TIME", 0)
        // A stored time of 0 means no clear was ever recorded, so nothing is scheduled until some
        // time has been stored.
        if (oldTimeMills == 0L) return
        // "Off" (-1) never elapses.
        if (type != null && type.getDurationMillis() >= 0) {
            val nowMills = System.currentTimeMillis()
            val delta = nowMills - oldTimeMills
            // With the last clear at 1,000 ms, an interval of 500 ms and now at 1,600 ms, delta is
            // 600 > 500, so the worker is enqueued. At exactly 1,500 ms it is not.
            if (delta > type.getDurationMillis()) {
                val constraints = Constraints.Builder().build()
                val request = OneTimeWorkRequest.Builder(ClearHistoryWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance(context).enqueue(request)
            }
        }
    }

    /**
     * Fixed set of conversation types that are listed and cleared: Single, Group, Channel and
     * SecretChat.
     */
    private class ConversationTypeList : ArrayList<Conversation.ConversationType>() {
        init {
            add(Conversation.ConversationType.Single)
            add(Conversation.ConversationType.Group)
            add(Conversation.ConversationType.Channel)
            add(Conversation.ConversationType.SecretChat)
        }
    }

    class ClearHistoryWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            clearConversations()
            // Returns success without checking how the deletions turned out.
            return Result.success()
        }
    }

    fun clearConversations() {
        // Sync is turned off before conversations are listed and deleted, and on again once done.
        ChatManager.getInstance().setSyncEnabled(false)
        val types = ConversationTypeList()
        val lines = arrayListOf<Int>()
        ChatManager.getInstance().getConversations(types, lines, object : ConversationListCallback {
            // A listing failure only restores sync. The clear time stays unchanged.
            override fun onError(errorCode: Int) {
                ChatManager.getInstance().setSyncEnabled(true)
            }

            override fun onConversations(conversations: List<ConversationInfo>) {
                if (conversations.isNotEmpty()) {
                    clearConversationList(conversations)
                } else {
                    ChatManager.getInstance().setSyncEnabled(true)
                }
            }
        })
    }

    // The clear time is stored once every deletion has reported success.
    private fun clearConversationList(list: List<ConversationInfo>) {
        var count = list.size
        // An empty list only stores the time and returns. clearConversations never passes an empty
        // list.
        if (count == 0) {
            PrefsUtil
                .put("key_timing_clear_TIME", System.currentTimeMillis())
            return
        }
        for (info in list) {
            ChatManager.getInstance()
                .deleteConversation(info.conversation, object : ChatCallback {
                    override fun onSuccess() {
                        ChatManager.getInstance().removeConversation(info.conversation)
                        // All callbacks share count, so whichever callback brings it to zero
                        // finishes the batch.
                        count--
                        if (count == 0) {
                            PrefsUtil.put(
                                "key_timing_clear_TIME",
                                System.currentTimeMillis(),
                            )
                            ChatManager.getInstance().setSyncEnabled(true)
                        }
                    }

                    override fun onError(errorCode: Int) {
                        ChatManager.getInstance().removeConversation(info.conversation)
                        // Failures also count down, so sync is restored. If any deletion fails the
                        // clear time is not stored, and for 3 conversations with 1 failure the old
                        // time stays.
                        count--
                        if (count == 0) ChatManager.getInstance().setSyncEnabled(true)
                    }
                })
        }
    }
}
