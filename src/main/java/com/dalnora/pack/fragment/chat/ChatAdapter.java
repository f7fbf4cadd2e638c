/*
 * Shows a chat transcript in a RecyclerView, picking one of three row layouts from each
 * ChatEntry's type: replies on the left, the user's own messages on the right, and an
 * example-question panel for any other type. Each holder's constructor wires its click handlers
 * once, and onBindViewHolder refreshes per-row state from the shared mList, so the handlers find
 * their entry through getAdapterPosition at click time. Rows read and write flags on the entries
 * (edit bar open, speech playing), and prePosition and playingPosition remember which row holds
 * each flag so the previous row can be reset. Results leave through four optional listener
 * interfaces, set after construction.
 */
package com.dalnora.pack.fragment.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.ImageLoader;
import com.melneza.baseutils.ToastUtil;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.chathistory.ChatDao;
import com.dalnora.pack.databinding.ChatLeftItemBinding;
import com.dalnora.pack.databinding.ChatRightItemBinding;
import com.dalnora.pack.databinding.ItemChatHeadBinding;
import com.dalnora.pack.databinding.RlChatHeadViewBinding;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.InputMethodUtils;
import com.dalnora.pack.utils.SpeechHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The list passed in is kept as the same object, not copied, so deletions made from the rows
 * remove entries from the caller's list too.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatAdapter";
    /**
     * ChatEntry.getType() value 0 maps to LEFT_AI_ITEM_TYPE and 1 to RIGHT_SELF_ITEM_TYPE, and
     * every other value maps to FIRST_GUIDE_ITEM_TYPE (see getItemViewType).
     */
    private static final int LEFT_AI_ITEM_TYPE = 0;
    private static final int RIGHT_SELF_ITEM_TYPE = 1;
    private static final int FIRST_GUIDE_ITEM_TYPE = 2;
    private Context mContext;
    private List<ChatEntry> mList;
    private SystemClickListener systemClickListener;
    private ClickCallBack onClickCallBack;

    private GuideShowListener onShowGuideListener;
    /**
     * avatarImg is handed to ImageLoader for left-row avatars when prompt_id is not "ai_friend";
     * when it is empty, the bundled logo is used. pageId gets "_text" appended when it is passed
     * to MemberActivity.
     */
    private String avatarImg = "";
    private String pageId = "";
    private ItemClickListener listener;

    /**
     * prompt_id "ai_friend" switches left avatars to the local file at fileNamePath or to a
     * gendered drawable. gender "female" picks the girl image, and any other value picks the boy
     * image.
     */
    private String prompt_id = "";
    private String gender = "";
    private String fileNamePath = "";

    /**
     * 上一个展开编辑栏的item位置
     */
    private int prePosition = -1;
    /**
     * Index of the row whose speech was started most recently, or -1 before any. A new tap first
     * clears the playing flag at this index.
     */
    private int playingPosition = -1;

    public ChatAdapter(Context mContext, List<ChatEntry> mList, String avatarImg, String pageId, String prompt_id, String gender, String fileNamePath) {
        this.mContext = mContext;
        this.mList = mList;
        this.pageId = pageId;
        this.avatarImg = avatarImg;
        this.prompt_id = prompt_id;
        this.gender = gender;
        this.fileNamePath = fileNamePath;
    }

    public void setOnShowGuideListener(GuideShowListener onShowGuideListener) {
        this.onShowGuideListener = onShowGuideListener;
    }

    public void setSystemClickListener(SystemClickListener systemClickListener) {
        this.systemClickListener = systemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnClickCallBack(ClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with null, because the
        // holder constructors below read resources through mContext.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == LEFT_AI_ITEM_TYPE) {
            final ChatLeftItemBinding binding = ChatLeftItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);
        } else if (viewType == RIGHT_SELF_ITEM_TYPE) {
            final ChatRightItemBinding binding = ChatRightItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewSecondHolder(binding.getRoot(), binding);
        } else {
            final RlChatHeadViewBinding binding = RlChatHeadViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RobotGuideHolder(binding.getRoot(), binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing when the list is null or empty, or when the position is negative.
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (position < 0) return;
        int viewType = getItemViewType(position);
        ChatEntry chatEntry = mList.get(position);
        if (viewType == LEFT_AI_ITEM_TYPE) {
            ViewFirstHolder viewFirstHolder = (ViewFirstHolder) holder;
            String content = chatEntry.getContent();
            // Stored content may hold the two characters backslash and n. They become real line
            // breaks before display, as they also do on the copy and speech paths.
            content = content.replace("\\n","\n");
            // An exact match of this message switches the bubble to the underlined blue link
            // style. The else branch resets the underline and colour, because recycled views
            // would otherwise keep the link look.
            if (content.equals("免费次数已用完，请开通会员")) {
                viewFirstHolder.binding.contentTv.getPaint().setUnderlineText(true);
                viewFirstHolder.binding.contentTv.setTextColor(Color.parseColor("#0077FF"));
            } else {

                viewFirstHolder.binding.contentTv.getPaint().setUnderlineText(false);
                viewFirstHolder.binding.contentTv.setTextColor(Color.parseColor("#090A29"));
            }
                viewFirstHolder.binding.contentTv.setText(content);

            // The edit bar follows the entry flag that the row click handler toggles, so a
            // recycled view shows the bar only for the row that has it open.
            if (chatEntry.isEdit()) {
                viewFirstHolder.binding.leftBottomLl.setVisibility(View.VISIBLE);
            } else {
                viewFirstHolder.binding.leftBottomLl.setVisibility(View.GONE);
            }

            // The sound button is visible when isShowSound() returns false and hidden when it
            // returns true.
            if (!chatEntry.isShowSound()) {
                viewFirstHolder.binding.leftSound.setVisibility(View.VISIBLE);
            } else {
                viewFirstHolder.binding.leftSound.setVisibility(View.GONE);
            }
            //最后一个item添加marginbottom
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewFirstHolder.binding.getRoot().getLayoutParams();
            // Rows that are not last get 0, because recycled layout params may still carry the
            // margin of the previous last row.
            if (position == mList.size() - 1) {
                layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x20);
            } else {
                layoutParams.bottomMargin = 0;
            }
            //当前不播放播放中的音频恢复原样
            if (!chatEntry.isPlaying()) {
                viewFirstHolder.binding.leftSound.cancelAnimation();
                viewFirstHolder.binding.leftSound.setProgress(1);
            }

        } else if (viewType == RIGHT_SELF_ITEM_TYPE) {
            ViewSecondHolder viewSecondHolder = (ViewSecondHolder) holder;
            String content = chatEntry.getContent();
            content = content.replace("\\n","\n");
            if (content.equals("免费次数已用完，请开通会员")) {
                viewSecondHolder.binding.contentTv.getPaint().setUnderlineText(true);
                viewSecondHolder.binding.contentTv.setTextColor(Color.parseColor("#0077FF"));
            } else {
                viewSecondHolder.binding.contentTv.getPaint().setUnderlineText(false);
                viewSecondHolder.binding.contentTv.setTextColor(Color.parseColor("#FFFFFF"));
            }

            viewSecondHolder.binding.contentTv.setText(content);
            if (chatEntry.isEdit()) {
                viewSecondHolder.binding.leftBottomLl.setVisibility(View.VISIBLE);
            } else {
                viewSecondHolder.binding.leftBottomLl.setVisibility(View.GONE);
            }
            //最后一个item添加marginbottom
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewSecondHolder.binding.getRoot().getLayoutParams();
            // Right rows use the larger x50 margin at the end of the list, against x20 for left
            // rows.
            if (position == mList.size() - 1) {
                layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x50);
            } else {
                layoutParams.bottomMargin = 0;
            }
            // The avatar is reloaded on every bind from the current account's head image URL, with
            // the default drawable as placeholder.
            ImageLoader.load(viewSecondHolder.binding.headIv, UserAccountManager.getInstance().getHeadImgUrl(), R.drawable.avatar_default);
            // isShowNotice() is an int, and only the value 1 shows the notice view.
            if (chatEntry.isShowNotice() == 1) {
                viewSecondHolder.binding.rightNotice.setVisibility(View.VISIBLE);
            } else {
                viewSecondHolder.binding.rightNotice.setVisibility(View.GONE);
            }
        } else {
            // The guide holder fills itself in its constructor, so nothing is bound here.
            RobotGuideHolder robotGuideHolder = (RobotGuideHolder) holder;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 100 for an empty list, which onCreateViewHolder turns into a guide holder.
        // Otherwise types 0 and 1 pass straight through and any other value becomes the guide
        // type.
        if (mList == null || mList.size() == 0) {
            return 100;
        }
        int type = mList.get(position).getType();
        if (type == 0) {
            return LEFT_AI_ITEM_TYPE;
        } else if (type == 1) {
            return RIGHT_SELF_ITEM_TYPE;
        } else {
            return FIRST_GUIDE_ITEM_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holder for left-side reply rows. Its constructor attaches the speech, row, copy and delete
     * handlers and sets the avatar once. The avatar depends only on adapter fields, so it is the
     * same for every row.
     */
    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ChatLeftItemBinding binding;

        public ViewFirstHolder(@NonNull View itemView, ChatLeftItemBinding itemBinding) {
            super(itemView);
            this.binding = itemBinding;
            //音频
            itemBinding.leftSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickCallBack != null) {
                        // Tells the host with false that a speech request is starting. The other
                        // handlers pass true.
                        onClickCallBack.onItemClick(false);
                    }

                    // The analytics event carries the account's VIP state as a string.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("is_vip", "" + UserAccountManager.getInstance().isVip);
                    AnalyticsTracker.reportEvent("u_text_convert_sound", hashMap);

                    // Only one row stays marked as playing. The previous row is cleared and
                    // redrawn so that its bind stops the animation. The size check skips an index
                    // left out of range by deletions.
                    if (playingPosition != -1 && playingPosition < mList.size()) {
                        mList.get(playingPosition).setPlaying(false);
                        notifyItemChanged(playingPosition);
                    }
                    playingPosition = getAdapterPosition();
                    ChatEntry chatEntry = mList.get(getAdapterPosition());
                    chatEntry.setPlaying(true);
                    String content = chatEntry.getContent();
                    content= content.replace("\\n","\n");
                    // The callbacks close over this entry and binding. The entry's playing flag,
                    // not the view, is what the next bind reads.
                    SpeechHelper.speak(content,
                            new SynthesizerListener() {
                                @Override
                                public void onSpeakBegin() {
                                    // The callbacks capture this holder's binding. If the holder
                                    // has been recycled to another row, it is left alone.
                                    if (mList.indexOf(chatEntry) == getAdapterPosition()) {
                                        itemBinding.leftSound.playAnimation();
                                    }
                                }

                                @Override
                                public void onBufferProgress(int i, int i1, int i2, String s) {
                                }

                                @Override
                                public void onSpeakPaused() {
                                    Log.e(TAG, "onSpeakPaused: ");
                                }

                                @Override
                                public void onSpeakResumed() {
                                    Log.e(TAG, "onSpeakResumed: ");
                                }

                                @Override
                                public void onSpeakProgress(int i, int i1, int i2) {
                                }

                                @Override
                                public void onCompleted(SpeechError speechError) {
                                    // On completion, even with an error, the flag is cleared. The
                                    // animation is stopped only if this row still shows the entry,
                                    // and the host is then told with true.
                                    chatEntry.setPlaying(false);
                                    if (mList.indexOf(chatEntry) == getAdapterPosition()) {
                                        itemBinding.leftSound.cancelAnimation();
                                        itemBinding.leftSound.setProgress(1);
                                    }
                                    if (onClickCallBack != null) {
                                        onClickCallBack.onItemClick(true);
                                    }
                                }

                                @Override
                                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                                }

                            });

                }
            });
            //头像
            if (prompt_id.equals("ai_friend")) {
                // getExistingFile returns null for an empty path, a missing file or any exception,
                // and then the drawable is used directly. When the file exists, the same drawable
                // serves as ImageLoader's placeholder.
                File file = getExistingFile(fileNamePath);
                if ("female".equals(gender)) {
                    if (file==null){
                        itemBinding.headIv.setImageResource(R.drawable.chat_girl);
                    }else {
                        ImageLoader.load(itemBinding.headIv, file, R.drawable.chat_girl);
                    }
                } else {
                    if (file==null){
                        itemBinding.headIv.setImageResource(R.drawable.chat_boy);
                    }else {
                        ImageLoader.load(itemBinding.headIv, file, R.drawable.chat_boy);
                    }
                }
            } else {
                if (TextUtils.isEmpty(avatarImg)) {
                    itemBinding.headIv.setImageResource(R.drawable.ai_chat_logo);
                } else {
                    ImageLoader.load(itemBinding.headIv, avatarImg, R.drawable.ai_chat_logo);
                }
            }

            // The width threshold is read once per holder and decides how the edit bar lines up
            // with the bubble.
            int maxWidth = mContext.getResources().getDimensionPixelSize(R.dimen.x248);
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }
                    // For the message saying free uses are exhausted, the tap opens
                    // MemberActivity, and FastClickChecker drops rapid repeats on this view id.
                    // Entries not yet editable show a please-wait toast. Otherwise the edit bar is
                    // toggled.
                    ChatEntry chatEntry = mList.get(getAdapterPosition());
                    if (chatEntry.getContent().equals("免费次数已用完，请开通会员")) {
                        if (FastClickChecker.isFastClick(v.getId())) return;
                        //跳转会员页面
                        MemberActivity.startActivity(mContext, pageId + "_text", prompt_id, 0);
                        return;
                    }
                    if (!chatEntry.isCanEdit()) {
                        ToastUtil.show(mContext, "我正在思考如何回答您的问题，请稍等～", Toast.LENGTH_SHORT);
                        return;
                    }
                    // A bubble narrower than the x248 dimension drops ALIGN_END from the edit bar.
                    // A wider one has the bar's end aligned with content_tv.
                    if (itemBinding.contentTv.getWidth() < maxWidth) {
                        ((RelativeLayout.LayoutParams) itemBinding.leftBottomLl.getLayoutParams()).removeRule(RelativeLayout.ALIGN_END);
                    } else {
                        ((RelativeLayout.LayoutParams) itemBinding.leftBottomLl.getLayoutParams()).addRule(RelativeLayout.ALIGN_END, R.id.content_tv);
                    }
                    // Opening a bar first closes the one at prePosition, if that index is in range
                    // and still open, and then records this row. As a result, only one bar stays
                    // open. Closing the open row leaves prePosition unchanged.
                    if (chatEntry.isEdit()) {
                        mList.get(getAdapterPosition()).setEdit(false);
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        //把上一个已经展示的隐藏
                        if (prePosition != -1 && prePosition < mList.size() && mList.get(prePosition).isEdit()) {
                            mList.get(prePosition).setEdit(false);
                            notifyItemChanged(prePosition);
                        }
                        prePosition = getAdapterPosition();
                        mList.get(getAdapterPosition()).setEdit(true);
                        notifyItemChanged(getAdapterPosition());
                    }
                    // The listener receives the entry after its edit flag has changed.
                    if (listener != null) {
                        listener.onItemClick(mList.get(getAdapterPosition()));
                    }

                }
            });
            itemBinding.leftBottomCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatEntry chatEntry = mList.get(getAdapterPosition());
                    InputMethodUtils.copyToClipboard(chatEntry.getContent().replace("\\n","\n"));
                    ToastUtil.show(mContext, "复制成功", Toast.LENGTH_SHORT);
                    // performClick runs the row handler above, which toggles this entry's edit bar
                    // and calls onClickCallBack. onClickCallBack is then called once more here.
                    itemBinding.getRoot().performClick();
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }
                }
            });
            itemBinding.leftBottomDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nowPosition = getAdapterPosition();
                    // A second tap before the list is laid out again finds the row already gone.
                    if (nowPosition == RecyclerView.NO_POSITION) return;
                    ChatEntry chatEntry = mList.get(nowPosition);
                    int id = chatEntry.getId();
                    // The entry is removed from the database by id, and from the list and the view
                    // at the same position. The item that is last after the removal is also
                    // notified so its bottom margin is recalculated.
                    notifyItemRemoved(nowPosition);
                    mList.remove(nowPosition);
                    notifyItemChanged(mList.size() - 1);
                    ChatDao chatDao = new ChatDao(mContext);
                    chatDao.deleteChat(id);
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }
                }
            });
        }
    }


    /**
     * Returns the file at path only when the path is non-empty and the file exists. Any other
     * case, or an exception, yields null, so callers only need a null check.
     */
    private File getExistingFile(String path){
        File file;
        try {
            if (TextUtils.isEmpty(path)){
                return null;
            }
            file=new File(path);
            if (!file.exists()){
                return null;
            }
            return file;
        }catch (Exception e){
            e.printStackTrace();
          return null  ;
        }
    }

    /**
     * Holder for the user's own rows. Its row, copy and delete handlers mirror ViewFirstHolder but
     * use rightBottomCopy and rightBottomDelete, and it has no speech button.
     */
    public final class ViewSecondHolder extends RecyclerView.ViewHolder {
        public ChatRightItemBinding binding;
        public ViewSecondHolder(@NonNull View itemView, ChatRightItemBinding binding) {
            super(itemView);
            this.binding = binding;
            int maxWidth = mContext.getResources().getDimensionPixelSize(R.dimen.x248);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }
                    ChatEntry chatEntry = mList.get(getAdapterPosition());
                    if (chatEntry.getContent().equals("免费次数已用完，请开通会员")) {
                        if (FastClickChecker.isFastClick(v.getId())) return;
                        //跳转会员页面
                        MemberActivity.startActivity(mContext, pageId + "_text", prompt_id, 0);
                        return;
                    }
                    if (!chatEntry.isCanEdit()) {
                        ToastUtil.show(mContext, "我正在思考如何回答您的问题，请稍等～", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (binding.contentTv.getWidth() < maxWidth) {
                        ((RelativeLayout.LayoutParams) binding.leftBottomLl.getLayoutParams()).removeRule(RelativeLayout.ALIGN_END);
                    } else {
                        ((RelativeLayout.LayoutParams) binding.leftBottomLl.getLayoutParams()).addRule(RelativeLayout.ALIGN_END, R.id.content_tv);
                    }
                    if (chatEntry.isEdit()) {
                        mList.get(getAdapterPosition()).setEdit(false);
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        //把上一个已经展示的隐藏
                        if (prePosition != -1 && prePosition < mList.size() && mList.get(prePosition).isEdit()) {
                            mList.get(prePosition).setEdit(false);
                            notifyItemChanged(prePosition);
                        }
                        prePosition = getAdapterPosition();
                        mList.get(getAdapterPosition()).setEdit(true);
                        notifyItemChanged(getAdapterPosition());
                    }
                    if (listener != null) {
                        listener.onItemClick(mList.get(getAdapterPosition()));
                    }
                }
            });
            binding.rightBottomCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the host is told before copying. performClick afterwards triggers the
                    // row handler, so onClickCallBack fires twice per copy.
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }
                    ChatEntry chatEntry = mList.get(getAdapterPosition());
                    InputMethodUtils.copyToClipboard(chatEntry.getContent().replace("\\n","\n"));
                    ToastUtil.show(mContext, "复制成功", Toast.LENGTH_SHORT);
                    binding.getRoot().performClick();
                }
            });
            binding.rightBottomDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nowPosition = getAdapterPosition();
                    // A second tap before the list is laid out again finds the row already gone.
                    if (nowPosition == RecyclerView.NO_POSITION) return;
                    ChatEntry chatEntry = mList.get(nowPosition);
                    int id = chatEntry.getId();
                    notifyItemRemoved(nowPosition);
                    mList.remove(nowPosition);
                    notifyItemChanged(mList.size() - 1);
                    ChatDao chatDao = new ChatDao(mContext);
                    chatDao.deleteChat(id);
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }
                }
            });

        }
    }

    /**
     * Holder for the example-question panel. Its contents come from the locally stored user info,
     * and updateList runs once at construction and again on each toggle. onBindViewHolder never
     * refreshes it.
     */
    public final class RobotGuideHolder extends RecyclerView.ViewHolder {
        public RlChatHeadViewBinding binding;

        public RobotGuideHolder(@NonNull View itemView, RlChatHeadViewBinding headBinding) {
            super(itemView);
            this.binding = headBinding;

            headBinding.chatHeadBoLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallBack != null) {
                        onClickCallBack.onItemClick(true);
                    }

                    // The tag must already be a String before the first tap, because it is cast
                    // and compared with no null check. "open" means collapsed: a tap sets "close",
                    // changes the label and turns the arrow to 180 degrees, and the next tap
                    // reverses this.
                    if (((String) headBinding.chatHeadBoLl.getTag()).equals("open")) {
                        headBinding.chatHeadBoLl.setTag("close");
                        headBinding.chatHeadBoTv.setText("收回示例问题");
                        headBinding.chatHeadBoIv.setRotation(180);
                    } else {
                        headBinding.chatHeadBoLl.setTag("open");
                        headBinding.chatHeadBoTv.setText("查看更多示例问题");
                        headBinding.chatHeadBoIv.setRotation(0);
                    }
                    updateList();
                }
            });
            updateList();
        }

        /**
         * Rebuilds the example rows from the tabs config according to the toggle tag, and reports
         * an analytics event when no row could be shown.
         */
        private void updateList() {
            //更新本地用户信息
            UserAccountManager.getInstance().restoreUserInfo();
            PublicTabsEntry userInfo = UserAccountManager.getInstance().userInfo;
            boolean isExpand = false;
            if (userInfo != null) {
                PublicTabsEntry.DataDTO data = userInfo.getData();
                if (data != null) {
                    PublicTabsEntry.DataDTO.TabsConfDTO tabs_conf = data.getTabs_conf();
                    if (tabs_conf != null) {

                        // Collapsed shows the first min(3, n) examples and expanded shows all.
                        // With 5 configured examples the panel shows 3 collapsed and 5 expanded;
                        // with 2 it shows 2 either way. getChat() must not be null here.
                        int limit = Math.min(3, tabs_conf.getChat().size());
                        if (((String) binding.chatHeadBoLl.getTag()).equals("close")) {
                            limit = tabs_conf.getChat().size();
                        }
                        List<PublicTabsEntry.DataDTO.TabsConfDTO.ChatDTO> list = tabs_conf.getChat().subList(0, limit);
                        //每次都重新添加一次list
                        binding.chatHeadLl.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            final PublicTabsEntry.DataDTO.TabsConfDTO.ChatDTO chatItem = list.get(i);
                            // This local binding shadows the holder field, so this.binding is used
                            // below to reach the panel.
                            ItemChatHeadBinding binding = ItemChatHeadBinding.inflate(LayoutInflater.from(mContext));
                            binding.chatHeadTitle.setText(chatItem.getCategory());
                            binding.chatHeadContent.setText(chatItem.getQuestion());
                            // Backgrounds cycle by index. i = 0 gives (0-3)%3 = 0, blue; i = 1
                            // gives (1-4)%3 = 0, pink; i = 2 gives (2-5)%3 = 0, purple; i = 3
                            // gives blue again, and so on.
                            if ((i - 3) % 3 == 0) {
                                binding.chatHeadBg.setBackgroundResource(R.drawable.chat_head_blue);
                            } else if ((i - 4) % 3 == 0) {
                                binding.chatHeadBg.setBackgroundResource(R.drawable.chat_head_pink);
                            } else if ((i - 5) % 3 == 0) {
                                binding.chatHeadBg.setBackgroundResource(R.drawable.chat_head_purple);
                            } else {
                                binding.chatHeadBg.setBackgroundResource(R.drawable.chat_head_blue);
                            }

                            // The divider is hidden on the last example. INVISIBLE keeps its space
                            // in the layout.
                            if (i == list.size() - 1) {
                                binding.lineTv.setVisibility(View.INVISIBLE);
                            } else {
                                binding.lineTv.setVisibility(View.VISIBLE);
                            }
                            this.binding.chatHeadLl.addView(binding.getRoot());
                            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onClickCallBack != null) {
                                        onClickCallBack.onItemClick(true);
                                    }
                                    // The host is told of the tap before FastClickChecker runs, so
                                    // a suppressed rapid tap is still reported. The listener
                                    // receives the example's question and answer.
                                    if (FastClickChecker.isFastClick(v.getId())) return;
                                    if (systemClickListener != null) {
                                        systemClickListener.onItemClick(chatItem.getQuestion(), chatItem.getAnswer());
                                    }
                                }
                            });
                            // isExpand becomes true as soon as any example row is added.
                            isExpand = true;
                        }
                        if (onShowGuideListener != null) {
                            // Passes the first example view, which ViewGroup.getChildAt returns as
                            // null when the configured list is empty. This runs on every rebuild,
                            // including each toggle.
                            onShowGuideListener.onShowGuide(binding.chatHeadLl.getChildAt(0));
                        }
                    }
                }
            }

            // Reported when the user info, its data, the tabs config or the example list is
            // missing or empty, so that no example row was added.
            if (!isExpand){
                AnalyticsTracker.reportEvent("u_no_show_chat_bot",null);
            }
        }
    }

    /**
     * Receives the question and answer of a tapped example in the guide panel.
     */
    public interface SystemClickListener {
        void onItemClick(String question, String answer);
    }

    /**
     * Receives the first example row view after each panel rebuild, or null when there is none.
     */
    public interface GuideShowListener {
        void onShowGuide(View view);
    }

    /**
     * isViewClick is false only when a speech request starts. It is true for every other call,
     * including when speech completes.
     */
    public interface ClickCallBack {
        void onItemClick(boolean isViewClick);
    }

    /**
     * Receives the tapped entry after its edit bar flag has been toggled.
     */
    public interface ItemClickListener {
        void onItemClick(ChatEntry chatEntry);
    }
}
