package com.dalnora.pack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.ad.AdManager;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityMainBinding;
import com.dalnora.pack.fragment.assistant.AssistantFragment;
import com.dalnora.pack.fragment.chat.ChatFragment;
import com.dalnora.pack.fragment.create.CreateFragment;
import com.dalnora.pack.message.ChatMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.InputMethodUtils;
import com.dalnora.pack.utils.SpeechHelper;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** The home screen: the tabs in a pager over the bottom bar, the hold-to-talk panel and the guide. */
public class HomeActivity extends AppBaseActivity {
    /** Set by AdManager.initAds once the ad SDK has been asked to start. */
    public static boolean isAdInit = false;
    public ActivityMainBinding binding;
    /**
     * Taken from onAttachFragment, not from the list, because the pager may show a restored
     * fragment instead of the one added.
     */
    private ChatFragment chatFragment;
    /**
     * List index is the pager position and the bottom bar index, so both must be filled in the
     * same order.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // The tabs, in order.
        addTab(getString(R.string.tab_chat), new ChatFragment());
        addTab(getString(R.string.tab_assistant), new AssistantFragment());
        addTab(getString(R.string.tab_create), new CreateFragment());
        // After a restart, FragmentPagerAdapter reuses fragments it finds by tag and does not call
        // getItem for them.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the tab count keeps every tab alive, so switching never rebuilds one.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // false switches without the sliding animation.
        binding.bottomNavigation.setOnTabSelectedListener(index -> binding.viewPager.setCurrentItem(index, false));
        binding.speakInclude.getRoot().setVisibility(View.GONE);
        binding.speakInclude.soundBtCancel.setOnClickListener(v -> {
            binding.speakInclude.getRoot().setVisibility(View.GONE);
            chatFragment.startTimerIfNeeded();
        });
        // The panel's text goes out as a message of the chat tab.
        binding.speakInclude.soundBtSend.setOnClickListener(v -> {
            // The idle timer restarts even when the text is refused and the panel stays open.
            chatFragment.startTimerIfNeeded();
            String speakTxt = binding.speakInclude.speakEt.getText().toString();
            // Only an empty string is refused here.
            if (TextUtils.isEmpty(speakTxt)) {
                ToastUtil.showToast(this, "不能发送空白消息", 0);
            } else {
                binding.speakInclude.getRoot().setVisibility(View.GONE);
                chatFragment.insertContent(speakTxt);
            }
        });
        // Returning true consumes ACTION_DOWN, so the rest of the gesture (MOVE, UP) keeps
        // arriving.
        binding.speakInclude.speakRlSoundIv.setOnTouchListener((v, event) -> {
            soundToTxt(event, 2);
            return true;
        });
        // While the keyboard is up the chat tab's idle timer waits.
        InputMethodUtils.attach(this, new InputMethodUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                chatFragment.softIsShowing = true;
                chatFragment.cancelTimer();
            }

            @Override
            public void onKeyboardHidden() {
                chatFragment.softIsShowing = false;
                // The timer restarts only while the chat tab is the visible page.
                if (chatFragment.getUserVisibleHint()) {
                    chatFragment.startTimerIfNeeded();
                }
            }
        });
        // The flag is static, so a HomeActivity recreated in the same process skips a second init.
        if (!isAdInit) {
            AdManager.getInstance().initAds();
        }
    }

    /** The chat tab the pager shows (after a restart, the one restored, not the one added). */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChatFragment) {
            chatFragment = (ChatFragment) fragment;
        }
    }

    /**
     * The title goes into the bar at the same index the fragment takes in the list.
     */
    private void addTab(String title, Fragment fragment) {
        fragments.add(fragment);
        binding.bottomNavigation.addItem(title);
    }

    /**
     * type 1 is the hold-to-talk button of a tab: on press it opens the voice panel with the text
     * cleared. type 2 is the record button inside the panel and drives its animation. Every event
     * then goes to SpeechHelper.
     */
    public void soundToTxt(MotionEvent event, int type) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (type == 1) {
                binding.speakInclude.getRoot().setVisibility(View.VISIBLE);
                binding.speakInclude.speakRecordRl.setVisibility(View.VISIBLE);
                binding.speakInclude.speakRecordTxtRl.setVisibility(View.GONE);
                binding.speakInclude.speakTv.setVisibility(View.GONE);
                binding.speakInclude.speakEt.setText("");
            } else {
                // Progress above 0 means an earlier ACTION_UP paused it, so it continues instead
                // of restarting.
                if (binding.speakInclude.speakRecordTxtIv.getProgress() > 0) {
                    binding.speakInclude.speakRecordTxtIv.resumeAnimation();
                } else {
                    binding.speakInclude.speakRecordTxtIv.playAnimation();
                }
                binding.speakInclude.speakRlSoundIv.setImageResource(R.drawable.sound_record_s);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (type == 2) {
                binding.speakInclude.speakRlSoundIv.setImageResource(R.drawable.sound_record_d);
                binding.speakInclude.speakRecordTxtIv.pauseAnimation();
            }
        }
        // Every action, including MOVE and CANCEL, reaches SpeechHelper after the panel is
        // updated.
        SpeechHelper.handleVoiceTouch(event);
    }

    /** A speech result fills the panel's text, phrase after phrase. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatMessageEvent event) {
        // Results are appended, so successive phrases build one text; the first one switches the
        // panel from recording to text.
        if (event.messageCode == 1 && !TextUtils.isEmpty(event.value)) {
            binding.speakInclude.speakRecordRl.setVisibility(View.GONE);
            binding.speakInclude.speakRecordTxtRl.setVisibility(View.VISIBLE);
            binding.speakInclude.speakTv.setVisibility(View.VISIBLE);
            binding.speakInclude.speakEt.append(event.value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.messageCode == MessageEvent.CHANGE_TAB_CODE && !TextUtils.isEmpty(event.value)) {
            // value must be a decimal tab index, e.g. "2" for the third tab; other text makes
            // parseInt throw.
            int index = Integer.parseInt(event.value);
            // Indexes past the last tab are ignored. Pager and bar are set together.
            if (index < fragments.size()) {
                binding.viewPager.setCurrentItem(index, false);
                binding.bottomNavigation.setSelected(index);
            }
        }
    }

    /**
     * The first-use guide, shown once: step one points at the first example question, step two at
     * the input box.
     */
    public void showFirstGuide(View view, RecyclerView recyclerView, EditText editText) {
        // The flag is written before the guide shows, so closing the app mid-guide still counts it
        // as shown.
        if (view == null || SpUtils.getBoolean("key_first_guide_shown", false)) {
            return;
        }
        SpUtils.putBoolean("key_first_guide_shown", true);
        // One array serves both steps: first the row's place, then the input box's.
        int[] location = new int[2];
        binding.botGuideRl.setVisibility(View.VISIBLE);
        binding.botGuideFirstRl.setVisibility(View.VISIBLE);
        // The example row is bound before it is laid out, so its place is read once it is.
        view.post(() -> {
            view.getLocationInWindow(location);
            // The row's window y becomes step one's y, e.g. a row at 640 puts the step's top at
            // 640.
            binding.botGuideFirstRl.setY(location[1]);
        });
        binding.guideFirstConBt.setOnClickListener(v -> {
            binding.botGuideFirstRl.setVisibility(View.GONE);
            editText.getLocationInWindow(location);
            binding.botGuideSecondRl.setVisibility(View.VISIBLE);
            // Step two was gone until now, so its height is read once it is laid out.
            binding.botGuideSecondRl.post(() -> binding.botGuideSecondRl.setY(
                    location[1] - binding.botGuideSecondRl.getHeight()));
        });
        binding.guideSecondConBt.setOnClickListener(v -> {
            binding.botGuideSecondRl.setVisibility(View.GONE);
            binding.botGuideRl.setVisibility(View.GONE);
            // The guide's last step scrolls the list back to its top and focuses the input box.
            recyclerView.scrollToPosition(0);
            editText.requestFocus();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getPageId() {
        return "p_home";
    }
}
