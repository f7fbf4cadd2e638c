/*
 * Shows a piece of generated writing for the tags passed in the starting intent. In stream mode
 * the text comes from SseUtils; in guide mode it is fetched whole from the creation_page endpoint
 * and typed out one character every 100 ms. Both display loops run on a main-thread Handler and
 * share isAnswering, which updateState keeps in step with the progress bar and the word count.
 * Streamed chunks are buffered in chunkList and drained by appendAIMessage, and onChatClose
 * empties that buffer and ends the answering state. onDestroy cancels the stream, drops pending
 * posts and nulls the binding, which the display loops and several callbacks check before touching
 * views.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.ActivityCreateDescBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.chat.AIChatBean;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.InputMethodUtils;
import com.dalnora.pack.utils.SseUtils;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.sse.EventSource;

import org.json.JSONObject;

public class CreateDescActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String TAG = "CreateDetailActivity";
    public ActivityCreateDescBinding binding;
    private Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while an answer is being produced; restart clicks are refused while it is set, and it
     * is cleared by updateState, onChatClose and onFailure.
     */
    private boolean isAnswering = false;
    /**
     * Set when the stream reports closing and cleared by every new chunk; the display loop reads
     * it to finish the answer once all buffered chunks are shown.
     */
    private boolean isClose = false;
    /**
     * The event source handed in with the latest chunk, kept so onDestroy can cancel it.
     */
    private EventSource source;

    private List<CreateDetailBean.DataDTO.InfoDTO> mList = new ArrayList<>();

    /**
     * Index into exampleStr of the next character to type in guide mode.
     */
    private int subIndex = 0;
    /**
     * Guide text with literal "\n" sequences turned into newlines, kept so a restart can replay it
     * without a new request.
     */
    private String exampleStr = "";
    private String promptId;
    /**
     * All chunks of the current streamed answer in arrival order; subPosition is the index of the
     * next one to display.
     */
    private ArrayList<String> chunkList = new ArrayList<>();
    private int subPosition = 0;
    /**
     * True while an appendAIMessage loop is scheduled, so onChunk starts a second loop only after
     * the first has stopped.
     */
    private boolean isStartReceiveMessage = false;
    /**
     * Set when onComplete shows an error text, so the display loop stops at its next tick; the
     * next chunk clears it.
     */
    private boolean exceptionBreak = false;

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("prompt_id", promptId);
        extra.put("is_vip", "" + UserAccountManager.getInstance().isVip);
        return extra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // promptId is read before super.onCreate, since getExtraParams may be used during the base
        // class setup.
        promptId = getIntent().getStringExtra("promot_id");
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityCreateDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        InputMethodUtils.attach(this, null);
        initViews();
        // Guide mode types out fetched example text locally, while the default path streams a new
        // answer for the tag list.
        if (getIntent().getBooleanExtra("is_guide", false)) {
            loadGuideData();
        } else {
            loadDatas();
        }
    }

    private void loadDatas() {
        // With no connection the screen stays idle, and answering is never switched on.
        if (!NetworkUtils.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }

        updateState(true);
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // Sends the tag list, prompt id and title with the "creation" type; the remaining
        // arguments are empty strings.
        SseUtils.startDialogue(list, "", promptId, getIntent().getStringExtra("title"), "creation", "", "", new SseUtils.SseCallback() {
            @Override
            public void onChunk(AIChatBean bean, EventSource source) {
                if (binding == null) {
                    return;
                }
                // These flags are reset on each chunk so that a close or error left over from the
                // previous stream cannot cut the new one short.
                isClose = false;
                exceptionBreak = false;
                CreateDescActivity.this.source = source;
                chunkList.add(bean.getMsg());
                // Only the first chunk after the loop has stopped posts startAppending; later
                // chunks just join chunkList, and the running loop picks them up.
                if (!isStartReceiveMessage) {
                    isStartReceiveMessage = true;
                    handler.post(() -> startAppending());
                }
            }

            private void startAppending() {
                binding.progress.setVisibility(View.GONE);
                appendAIMessage();
            }

            @Override
            public void onComplete(AIChatBean bean) {
                if (binding == null) {
                    return;
                }
                // A completion message is treated as an error: its text replaces the shown answer,
                // and onChatClose discards any chunks still buffered.
                handler.post(() -> showErrorMessage(bean));
            }

            private void showErrorMessage(AIChatBean bean) {
                exceptionBreak = true;
                binding.createDetailTv.setText(bean.getMsg());
                binding.progress.setVisibility(View.GONE);
                onChatClose();
            }

            @Override
            public void onBalanceEmpty() {
                if (binding == null) {
                    return;
                }
                handler.post(() -> showBalanceEmptyDialog());
            }

            private void showBalanceEmptyDialog() {
                binding.progress.setVisibility(View.GONE);
                // Shows the need-VIP dialog for this page and prompt, then ends the answer so
                // restart is allowed again.
                CommonDialogs.showNeedVipDialog(mContext, pageId, promptId);
                onChatClose();
            }

            @Override
            public void onStreamEnd(AIChatBean bean) {
            }

            @Override
            public void onClose() {
                isClose = true;
                // If the display loop has already shown the last chunk and stopped, nothing else
                // finishes the answer, so it is finished here.
                handler.post(() -> {
                    if (!isStartReceiveMessage) {
                        onChatClose();
                    }
                });
            }

            @Override
            public void onLoginRequired() {
                // Only the login screen launch is posted to the handler; onChatClose runs at once
                // on the thread that delivered the callback.
                handler.post(() -> openWxLogin());
                onChatClose();
            }

            private void openWxLogin() {
                WxLoginActivity.startWxLogin(mContext, false);
            }

            // A failed stream ends the answer as a closed one does, with what has arrived so far.
            @Override
            public void onFailure() {
                isAnswering = false;
                onClose();
            }
        });
    }

    /**
     * Requests type 3 with the intent's "key" (0 when absent). A code of 1 is parsed as
     * CreateExampleBean and typed out. Any other code shows the server message, if there is one,
     * and ends answering. A parse failure shows the 404 state instead.
     */
    private void loadGuideData() {
        if (!NetworkUtils.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }

        updateState(true);
        HashMap map = new HashMap();
        map.put("type", 3);
        map.put("key", getIntent().getIntExtra("key", 0));
        String postStr = new Gson().toJson(map);
        // The payload is encrypted only when ServerConfig.encryptEnabled is set, and is sent as plain
        // JSON otherwise.
        if (ServerConfig.encryptEnabled) {
            postStr = AesUtils.encrypt(postStr);
        }
        RetrofitHttpManager.post("https://server.example/behaviors/creation_page")
            .params("business_data", postStr).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The answer may arrive after the screen is gone, with no views left to update.
                if (binding == null) {
                    return;
                }
                LogUtils.d("task", "task list=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    set404Visibility(false);
                    if (jsonObject.optInt("code") == 1) {
                        CreateExampleBean bean = GsonUtils.getGson().fromJson(response, CreateExampleBean.class);
                        startCreate(bean.getData().getInfo().getResult());
                    } else {
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message))
                            ToastUtil.show(AppUtils.getContext(), message, Toast.LENGTH_SHORT);
                        updateState(false);
                    }
                } catch (Exception e) {
                    set404Visibility(true);
                    updateState(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The 404 state is set even after destruction, but updateState touches the
                // binding, so it runs only while the binding exists.
                set404Visibility(true);
                if (binding != null) {
                    updateState(false);
                }
            }

        });
    }

    /**
     * Builds the tag summary: newlines inside each tag become spaces, and a tag longer than 20
     * characters is cut to its first 20 and followed by "… ", while shorter tags are followed by
     * "；". A 25-character tag therefore shows as its first 20 characters plus "… ".
     */
    private void initViews() {
        String title = getIntent().getStringExtra("title");
        binding.backIv.setOnClickListener(this);
        binding.backTv.setText(title);
        binding.createCopy.setOnClickListener(this);
        binding.restartTv.setOnClickListener(this);
        binding.editTagTv.setOnClickListener(this);
        binding.createDateTv.setText(InputMethodUtils.getCurrentDate());

        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            StringBuilder tagStr = new StringBuilder("输入的标签：");
            tagStr.append("\n");
            for (String s : list) {
                s = s.replace("\n", " ");
                if (s.length() > 20) {
                    tagStr.append(s.substring(0, 20));
                    tagStr.append("… ");
                } else {
                    tagStr.append(s);
                    tagStr.append("；");
                }
            }

            binding.createDetailTopTv.setText(tagStr.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the source stops further chunks. Removing callbacks drops pending loop ticks.
        // The null binding makes any late callback return early.
        super.onDestroy();
        if (source != null)
            source.cancel();
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    public static void startActivity(Context context, String title, ArrayList<String> mDataList, String promptId, boolean isGuide, int key) {
        Intent intent = new Intent(context, CreateDescActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("list", mDataList);
        // The extra key is spelled "promot_id", matching the key onCreate reads.
        intent.putExtra("promot_id", promptId);
        intent.putExtra("is_guide", isGuide);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv || id == R.id.edit_tag_tv) {
            finish();
        } else if (id == R.id.create_copy) {
            // Literal "\n" sequences are turned into real newlines before copying.
            InputMethodUtils.copyToClipboard(binding.createDetailTv.getText().toString().replace("\\n", "\n"));
            ToastUtil.show(mContext, "复制成功", Toast.LENGTH_SHORT);
        } else if (id == R.id.restart_tv) {
            // Rapid repeat taps are ignored, and a restart is refused while an answer is still in
            // progress.
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            if (isAnswering) {
                ToastUtil.show(mContext, "我正在努力创作中，请稍等", Toast.LENGTH_SHORT);
                return;
            }
            binding.createDetailTv.setText("");
            // Guide mode replays the stored exampleStr without a new request, while stream mode
            // opens a fresh stream.
            if (getIntent().getBooleanExtra("is_guide", false)) {
                updateState(true);
                startCreate(exampleStr);
            } else
                loadDatas();
        }
    }

    private void startCreate(String result) {
        exampleStr = result.replace("\\n", "\n");
        subIndex = 0;
        binding.progress.setVisibility(View.GONE);
        appendMessage();
    }

    /**
     * Each tick appends one character and schedules the next after 100 ms. For "ab", the first
     * tick appends "a" and sets subIndex to 1; the second appends "b" and sets it to 2, which ends
     * the loop and shows the count. An empty exampleStr ends on the first tick.
     */
    private void appendMessage() {
        if (binding == null) {
            return;
        }
        String subText = exampleStr.substring(subIndex, Math.min(subIndex + 1, exampleStr.length()));
        binding.createDetailTv.append(subText);
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        subIndex = Math.min(subIndex + 1, exampleStr.length());

        if (subIndex >= exampleStr.length()) {
            updateState(false);
            return;
        }
        handler.postDelayed(() -> appendMessage(), 100);
    }

    /**
     * The count is the length of the shown text, newlines included, and is blanked while
     * answering. The binding must still exist when this runs.
     */
    private void updateState(boolean answering) {
        isAnswering = answering;
        if (isAnswering) {
            binding.progress.setVisibility(View.VISIBLE);
            binding.createNumTv.setText("");
        } else {
            binding.progress.setVisibility(View.GONE);
            binding.createNumTv.setText("共" + binding.createDetailTv.getText().length() + "字");
        }
    }

    /**
     * Streamed chunks are shown one per 100 ms, not as they arrive. The loop keeps calling itself
     * until subPosition catches up with chunkList, then clears isStartReceiveMessage so the
     * next onChunk restarts it. If the stream has already closed (isClose), the answer is
     * finalised here, because onClose finishes it only when the loop has already stopped.
     */
    private void appendAIMessage() {
        if (binding == null) {
            return;
        }
        // subPosition is always below the list size here: the first call follows a chunk being
        // added, and later calls come only after the size check below.
        String message = chunkList.get(subPosition);
        subPosition++;
        binding.createDetailTv.append(message);
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        handler.postDelayed(() -> {
            // An error stops the loop at once; onChatClose has already reset the buffer in that
            // case.
            if (exceptionBreak) {
                isStartReceiveMessage = false;
                return;
            }
            if (subPosition >= chunkList.size()) {
                isStartReceiveMessage = false;
                if (isClose) {
                    onChatClose();
                }
                return;
            }
            appendAIMessage();
        }, 100);
    }

    /**
     * Clearing the buffer and resetting subPosition lets the next stream start from index 0; the
     * view update is posted so it runs on the main thread.
     */
    private void onChatClose() {
        if (binding == null) {
            return;
        }
        isAnswering = false;
        handler.post(() -> updateState(false));
        chunkList.clear();
        subPosition = 0;
    }

    @Override
    protected String getPageId() {
        return "p_create_desc";
    }

    private void set404Visibility(boolean isShow) {
    }

}
