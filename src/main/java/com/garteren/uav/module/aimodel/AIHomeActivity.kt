/*
 * Drives a chat screen with an AI model. Typed text is appended locally as a "send" message and
 * posted along with the current session id, and a callback object handles the answer. A side
 * drawer lists the user's past conversations; picking one replaces the chat with that
 * conversation's messages and adopts its session id. messageList is handed to MessageAdapter, and
 * every change made to it here is followed by a notify call. Requests start on the IO dispatcher,
 * and view updates are posted back with runOnUiThread.
 */
package com.garteren.uav.module.aimodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garteren.uav.databinding.ActivityAihomeBinding
import com.garteren.uav.module.aimodel.adapter.AiHistorySearchAdapter
import com.garteren.uav.module.aimodel.adapter.MessageAdapter
import com.garteren.uav.module.aimodel.api.AiApiFactory
import com.garteren.uav.module.aimodel.bean.AiHistoryChatBean
import com.garteren.uav.module.mine.api.MineApiFactory
import com.garteren.uav.util.LoginUtil
import com.rayhahah.rbase.utils.base.StatusBarUtil
import com.rayhahah.rbase.utils.base.ToastUtils
import com.rayhahah.rbase.utils.useful.RLog
import io.rong.imkit.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  AI模型首页
 */
class AIHomeActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate; every later
     * view lookup reuses this same instance.
     */
    val binding: ActivityAihomeBinding by lazy {
        ActivityAihomeBinding.inflate(layoutInflater)
    }
    /**
     * Both adapters are assigned in initView, so touching either one before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MessageAdapter
    lateinit var adapterHistory: AiHistorySearchAdapter
    /**
     * Empty means no conversation yet. It is reset by the two new-conversation buttons, replaced
     * when a history item is picked, and sent with every question.
     */
    var session_id = ""
    var messageList: ArrayList<AiHistoryChatBean.Data> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        adapter = MessageAdapter(messageList)
        binding.chatRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.chatRecyclerview.adapter = adapter

        adapterHistory = AiHistorySearchAdapter()
        binding.aiSearchHistoryRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.aiSearchHistoryRecyclerview.adapter = adapterHistory

        binding.imgBack.setOnClickListener {
            finish()
        }
        // The history is fetched again on every menu open, so the drawer shows the server's list
        // as of that moment.
        binding.imgMenu.setOnClickListener {
            aiHistorySearch()
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // Starts a fresh conversation: it clears the messages, shows the placeholder and empties
        // session_id, so the next question goes out without a session.
        binding.imgTake.setOnClickListener {
            messageList.clear()
            adapter.notifyDataSetChanged()
            binding.chatRecyclerview.visibility = View.GONE
            binding.placeholderLayout.visibility = View.VISIBLE
            session_id = ""
        }
        // Performs the same reset as imgTake, and also closes the drawer first if it is open.
        binding.crateNewConversation.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            messageList.clear()
            adapter.notifyDataSetChanged()
            binding.chatRecyclerview.visibility = View.GONE
            binding.placeholderLayout.visibility = View.VISIBLE
            session_id = ""
        }

        binding.btnSend.setOnClickListener {
            val text = binding.etComment.text.toString()
            // Only emptiness is checked, so input made only of spaces is still sent.
            if (text.isNotEmpty()) {
                binding.chatRecyclerview.visibility = View.VISIBLE
                binding.placeholderLayout.visibility = View.GONE
                addMessage(text, "send")
                // This call must come before the input is cleared on the next line, because
                // aiSendMessage reads the question from etComment rather than from text.
                aiSendMessage()
                binding.etComment.setText("")
            }
        }

        adapterHistory.setOnItemClickListener { adapter, view, position ->
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            messageList.clear()
            this@AIHomeActivity.adapter.notifyDataSetChanged()
            binding.chatRecyclerview.visibility = View.VISIBLE
            binding.placeholderLayout.visibility = View.GONE
            // Adopts the item's session_id so that the next question continues that conversation;
            // the details request uses the item's id instead.
            session_id = adapterHistory.data[position].session_id
            aiHistoryDetails(adapterHistory.data[position].id)
        }
        getUserInfo()
    }

    /**
     *  添加消息
     */
    fun addMessage(content: String, type: String) {
        // The timestamp is taken on the device when the message is added.
        val formatTime = TimeUtils.formatTime(this, System.currentTimeMillis())
        // Only the time, content and type vary for messages added here; the other two constructor
        // arguments are fixed.
        messageList.add(AiHistoryChatBean.Data(formatTime, 0, "", content, type))
        // The new item's index is size - 1. For example, with 3 messages already present, the new
        // one lands at index 3, and that position is notified and scrolled to.
        adapter.notifyItemInserted(messageList.size - 1)
        binding.chatRecyclerview.scrollToPosition(messageList.size - 1)
    }

    /**
     * While the drawer is open, back only closes it; the screen finishes only when the drawer is
     * closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     *  AI模型对话
     */
    fun aiSendMessage() {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = LoginUtil.getUid()
        map["question"] = binding.etComment.text.toString()
        // An empty string is sent when no conversation has been started or picked.
        map["session_id"] = session_id
        lifecycleScope.launch(Dispatchers.IO, block = AIHomeActivityAiSendMessageClosure(map, this))
    }

    /**
     *  AI模型历史转换记录
     */
    fun aiHistorySearch() {
        // A 200 code fills the drawer list, any other code shows msg as a toast, and transport
        // errors are only logged.
        lifecycleScope.launch(Dispatchers.IO) {
            AiApiFactory.aiHistorySearch(LoginUtil.getUid())
                .subscribe(
                    {
                        if (it.code == 200) {
                            adapterHistory.setNewData(it.data)
                        } else {
                            runOnUiThread {
                                ToastUtils.showShort(it.msg)
                            }

                        }
                    },
                    {
                        RLog.e(it)
                    })
        }
    }

    /**
     *  AI模型历史记录详情
     */
    fun aiHistoryDetails(conversation_id: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            AiApiFactory.aiHistoryDetails(LoginUtil.getUid(), conversation_id)
                .subscribe(
                    {
                        // The whole list is replaced, so any message added between the item click
                        // and this response is dropped.
                        if (it.code == 200) {
                            runOnUiThread {
                                messageList.clear()
                                messageList.addAll(it.data)
                                adapter.notifyDataSetChanged()

                            }
                        } else {
                            runOnUiThread {
                                ToastUtils.showShort(it.msg)
                            }

                        }
                    },
                    {
                        // Errors are only logged, and the chat stays empty but visible.
                        RLog.e(it)
                    })
        }
    }

    /**
     *  获取用户信息
     */
    fun getUserInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            MineApiFactory.getUserInfo(LoginUtil.getUid())
                .subscribe(
                    AIHomeActivityGetUserInfoClosure1x1(this@AIHomeActivity),
                    AIHomeActivityGetUserInfoClosure1x2
                )
        }
    }
}
