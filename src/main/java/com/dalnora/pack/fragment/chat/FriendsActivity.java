/*
 * Runs a two-step flow for creating a friend. At step 1 the user picks a gender and an optional
 * avatar, then a relationship from question buttons. Choosing a relationship opens a second
 * instance of this activity at step 2, carrying the same assistant bean and gender. Step 2
 * collects a character, a name and a nickname. Once all five values in AppState are filled, the
 * bottom button appends a new FriendBean to the JSON list in SpUtils, records its index, closes
 * the tracked activities and opens ChatActivity. The partial choices live in static AppState
 * fields shared by both instances, and step 1 clears them when it starts.
 */
package com.dalnora.pack.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.FileUtils;
import com.melneza.baseutils.ImageLoader;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.baseutils.permission.MPermission;
import com.melneza.baseutils.permission.annotation.OnMPermissionDenied;
import com.melneza.baseutils.permission.annotation.OnMPermissionGranted;
import com.melneza.baseutils.permission.annotation.OnMPermissionNeverAskAgain;
import com.melneza.retrofithttp.GsonUtils;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityFriendsBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.assistant.AssistantEntry;
import com.dalnora.pack.fragment.create.CreateBtnBean;
import com.dalnora.pack.utils.ImagePickHelper;
import com.dalnora.pack.utils.InputMethodUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendsActivity extends AppBaseActivity implements View.OnClickListener {
    private Context mContext;
    private ActivityFriendsBinding binding;
    private FriendsBtAdapter friendsBtAdapter;

    private ArrayList<CreateBtnBean> btnList;
    /**
     * The assistant received as the "bean" extra. Its category becomes the title, and it is passed
     * unchanged to step 2 and to ChatActivity.
     */
    private AssistantEntry.DataDTO.AssistantInfoDTO intentBean;
    /**
     * Replaced in initViews by the "guideStep" extra, which defaults to 0. The value 1 shows the
     * first layout and 2 shows the second.
     */
    private int guideStep = 1;
    /**
     * Folder for the lasting avatar copies. It ends with "/", so mAvatarPath + fileName forms a
     * full path.
     */
    private String mAvatarPath = Environment.getExternalStorageDirectory() + "/myAvatar/";
    private String mAvatarName = "Avatar_";
    /**
     * Replaced in initViews by the "gender" extra and by the boy_iv and girl_iv taps. It also
     * names the temporary photo files, so male and female each use their own pair.
     */
    private String gender = "female";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before anything else, because initViews uses it for the title and passes it on.
        intentBean = (AssistantEntry.DataDTO.AssistantInfoDTO) getIntent().getSerializableExtra("bean");
        // Paired with AppState.popActivity in onDestroy.
        AppState.pushActivity(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        btnList = new ArrayList<>();
        binding = ActivityFriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both keyboard callbacks are empty, so attaching has no effect on this screen's own
        // state.
        InputMethodUtils.attach(this, new InputMethodUtils.KeyboardListener() {


            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {

            }
        });
        initViews();
    }

    private void initViews() {
        // If the extra is missing this gives 0, and then neither layout branch below runs.
        guideStep = getIntent().getIntExtra("guideStep", 0);
        binding.backIv.setOnClickListener(this);
        binding.titleTv.setText(intentBean.getCategory());
        binding.bottomBt.setOnClickListener(this);
        if (guideStep == 1) {
            // Clears the choices left from an earlier creation. This must run before
            // updateContent, which writes the new gender into AppState.
            AppState.clearChatState();
            binding.firstLl.setVisibility(View.VISIBLE);
            binding.secondLl.setVisibility(View.GONE);
            initRecyclerView(binding.firstRecyclerView);
            // Stays hidden until a step-2 screen returns, at which point onActivityResult case
            // 3000 shows it.
            binding.bottomBt.setVisibility(View.GONE);
            binding.boyCame.setOnClickListener(this);
            binding.girlCame.setOnClickListener(this);
        } else if (guideStep == 2) {
            binding.firstLl.setVisibility(View.GONE);
            binding.secondLl.setVisibility(View.VISIBLE);
            initRecyclerView(binding.secondRecyclerView);
            binding.bottomBt.setVisibility(View.VISIBLE);
            // The button starts with the disabled look. Each text change calls btIsCanClick to
            // refresh it.
            binding.bottomBt.setBackgroundResource(R.drawable.friends_create_un_click);
            binding.fourthEtFirst.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the text into AppState on every keystroke, so btIsCanClick always
                    // checks the current name.
                    AppState.friendName = binding.fourthEtFirst.getText().toString();
                    if (TextUtils.isEmpty(AppState.friendName)) {
                        binding.fourthEtFirst.setTypeface(null, Typeface.NORMAL);//设置空的时候字体正常
                    } else {
                        binding.fourthEtFirst.setTypeface(null, Typeface.BOLD);  //否则设置加粗
                    }
                    btIsCanClick();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.fourthEtSecond.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The nickname is mirrored the same way, and its font weight switches between
                    // normal and bold.
                    AppState.friendNickName = binding.fourthEtSecond.getText().toString();
                    if (TextUtils.isEmpty(AppState.friendNickName)) {
                        binding.fourthEtSecond.setTypeface(null, Typeface.NORMAL);//设置空的时候字体正常
                    } else {
                        binding.fourthEtSecond.setTypeface(null, Typeface.BOLD);  //否则设置加粗
                    }
                    btIsCanClick();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // At step 2 this is the gender chosen at step 1. It must not be null, because
        // updateContent calls equals on it.
        gender = getIntent().getStringExtra("gender");
        // Passing false shows the initial content without reporting a gender-choice event.
        updateContent(false);
        binding.boyIv.setOnClickListener(this);
        binding.girlIv.setOnClickListener(this);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // With no item animator, rebinding the button rows does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Fills the question titles and button rows from AppState.aiBoysList or aiGirlsList. Entry 0
     * feeds step 1 and entry 1 feeds step 2. Any gender other than "male" uses the girls list.
     */
    private void updateContent(boolean isFromClick) {
        // Stores the gender in AppState before any early return, so it is set even when the
        // lists are short.
        AppState.friendGender = gender;
        // Only taps on the gender images report the analytics event.
        if (isFromClick) {
            HashMap<String, String> params = new HashMap<>();
            params.put("choice_gender", gender);
            AnalyticsTracker.reportEvent("u_click_choice_gender", params);
        }
        if (gender.equals("male")) {
            // Both entries are needed. For example, a one-entry list returns here, leaving the
            // titles and buttons as they were, though the gender is already stored.
            if (AppState.aiBoysList == null || AppState.aiBoysList.size() < 2) {
                return;
            }
            if (guideStep == 1) {
                binding.boyCame.setImageResource(R.drawable.choice_came);
                binding.girlCame.setImageResource(R.drawable.un_choice_came);
                binding.boyTv.setTextColor(Color.parseColor("#090A29"));
                binding.girlTv.setTextColor(Color.parseColor("#C6C8CF"));
                binding.boyTv.setTypeface(null, Typeface.BOLD);
                binding.girlTv.setTypeface(null, Typeface.NORMAL);
                // At step 1 the first title shows question 2 and the second shows question 1. Step
                // 2 uses question 1 and then question 2.
                binding.friendsFirstTitleTv.setText(AppState.aiBoysList.get(0).getQuestion_2());
                binding.friendsSecondTitleTv.setText(AppState.aiBoysList.get(0).getQuestion_1());
                updateFirstRecyclerView(AppState.aiBoysList.get(0).getBtnArray());
                binding.boyIv.setBackgroundResource(R.drawable.boy_selected);
                binding.girlIv.setBackgroundResource(R.drawable.girl_default);
            } else {
                binding.friendsThirdTitleTv.setText(AppState.aiBoysList.get(1).getQuestion_1());
                binding.friendsFourthTitleTv.setText(AppState.aiBoysList.get(1).getQuestion_2());
                updateTwoRecyclerView(AppState.aiBoysList.get(1).getBtnArray());
            }
        } else {
            if (AppState.aiGirlsList == null || AppState.aiGirlsList.size() < 2) return;
            if (guideStep == 1) {
                binding.boyCame.setImageResource(R.drawable.un_choice_came);
                binding.girlCame.setImageResource(R.drawable.choice_came);
                binding.boyTv.setTextColor(Color.parseColor("#C6C8CF"));
                binding.girlTv.setTextColor(Color.parseColor("#090A29"));
                binding.boyTv.setTypeface(null, Typeface.NORMAL);
                binding.girlTv.setTypeface(null, Typeface.BOLD);
                binding.friendsFirstTitleTv.setText(AppState.aiGirlsList.get(0).getQuestion_2());
                binding.friendsSecondTitleTv.setText(AppState.aiGirlsList.get(0).getQuestion_1());
                updateFirstRecyclerView(AppState.aiGirlsList.get(0).getBtnArray());
                binding.boyIv.setBackgroundResource(R.drawable.boy_default);
                binding.girlIv.setBackgroundResource(R.drawable.girl_selected);
            } else {
                binding.friendsThirdTitleTv.setText(AppState.aiGirlsList.get(1).getQuestion_1());
                binding.friendsFourthTitleTv.setText(AppState.aiGirlsList.get(1).getQuestion_2());
                updateTwoRecyclerView(AppState.aiGirlsList.get(1).getBtnArray());
            }
        }
    }

    /**
     * Rebuilds the shared btnList with one unselected CreateBtnBean per string. The adapter is
     * created only on the first call and holds btnList itself, so later calls just refill that
     * list and notify.
     */
    private void updateFirstRecyclerView(List<String> btnArray) {
        btnList.clear();
        for (int i = 0; i < btnArray.size(); i++) {
            CreateBtnBean bean = new CreateBtnBean();
            bean.setString(btnArray.get(i));
            bean.setChoice(false);
            btnList.add(bean);
        }
        if (binding.firstRecyclerView.getAdapter() == null) {
            friendsBtAdapter = new FriendsBtAdapter(mContext, btnList);
            friendsBtAdapter.setOnItemClickListener((v, bean) -> {
                // Taps that FastClickChecker judges too quick for this view id are dropped, so
                // rapid taps do not launch several step-2 screens.
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }
                // Stored before launching, so the step-2 instance sees the relationship when it
                // checks whether creation may proceed.
                AppState.friendRelationship = bean.getString();
                HashMap<String, String> params = new HashMap<>();
                params.put("relationship", AppState.friendRelationship);
                AnalyticsTracker.reportEvent("u_click_choice_relationship", params);
                startActivity(this, intentBean, 2, gender);
            });
            binding.firstRecyclerView.setAdapter(friendsBtAdapter);
        } else {
            // The other gender's list can be longer or shorter, so every row is rebound.
            friendsBtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the step-2 character buttons in the same way. Choosing one only stores it and
     * refreshes the button look, with no navigation.
     */
    private void updateTwoRecyclerView(List<String> btnArray) {
        btnList.clear();
        for (int i = 0; i < btnArray.size(); i++) {
            CreateBtnBean bean = new CreateBtnBean();
            bean.setString(btnArray.get(i));
            bean.setChoice(false);
            btnList.add(bean);
        }
        if (binding.secondRecyclerView.getAdapter() == null) {
            // friendsBtAdapter is shared with updateFirstRecyclerView. Each instance fills only
            // the recycler view for its own step.
            friendsBtAdapter = new FriendsBtAdapter(mContext, btnList);
            friendsBtAdapter.setOnItemClickListener((v, bean) -> {
                AppState.friendCharacter = bean.getString();
                HashMap<String, String> params = new HashMap<>();
                params.put("character", AppState.friendCharacter);
                AnalyticsTracker.reportEvent("u_click_choice_character", params);
                btIsCanClick();
            });
            binding.secondRecyclerView.setAdapter(friendsBtAdapter);
        } else {
            // Rebinds the first btnList.size() rows in place.
            friendsBtAdapter.notifyItemRangeChanged(0, btnList.size());
        }
    }

    /**
     * Enabled only when gender, relationship, character, name and nickname are all non-empty; the
     * button look follows that state.
     */
    private boolean btIsCanClick() {
        // For example, with name and nickname typed but no character chosen, this returns false
        // and shows the disabled look.
        if (TextUtils.isEmpty(AppState.friendGender) || TextUtils.isEmpty(AppState.friendRelationship) ||
                TextUtils.isEmpty(AppState.friendCharacter) || TextUtils.isEmpty(AppState.friendName) ||
                TextUtils.isEmpty(AppState.friendNickName)) {
            binding.bottomBt.setBackgroundResource(R.drawable.friends_create_un_click);
            return false;
        } else {
            binding.bottomBt.setBackgroundResource(R.drawable.friends_create_click);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bottom_bt:
                // At step 1 the button appears only after returning from step 2, and it reopens
                // step 2 with the current gender.
                if (guideStep == 1) {
                    startActivity(this, intentBean, 2, gender);
                } else {
                    // While any value is missing, a tap only refreshes the disabled look.
                    if (btIsCanClick()) {
                        AnalyticsTracker.reportEvent("u_click_sure_create", null);
                        // An empty string means no friend has been saved yet.
                        String listJson = SpUtils.get("friends_list_json", "");
                        ArrayList<FriendBean> list;
                        FriendBean bean = new FriendBean();
                        bean.setGender(AppState.friendGender);
                        bean.setNick_name(AppState.friendNickName);
                        bean.setName(AppState.friendName);
                        bean.setCharacter(AppState.friendCharacter);
                        bean.setRelationship(AppState.friendRelationship);
                        bean.setTimeStamp(System.currentTimeMillis());
                        // Male avatars are kept in maleAvatarPath and female in femaleAvatarPath, so
                        // the path is taken from the field matching the gender.
                        if (AppState.friendGender.equals("male")) {
                            bean.setFilePath(AppState.maleAvatarPath);
                        } else {
                            bean.setFilePath(AppState.femaleAvatarPath);
                        }
                        // Both avatar paths are cleared after use, so the next friend created does
                        // not inherit this photo.
                        AppState.maleAvatarPath = "";
                        AppState.femaleAvatarPath = "";
                        if (TextUtils.isEmpty(listJson)) {
                            // The key equals the index the bean is appended at. The first friend
                            // gets 0, and with 3 friends already saved the new one gets key 3 and
                            // friends_list_position 3.
                            bean.setKey(0);
                            list = new ArrayList<>();
                            list.add(bean);
                        } else {
                            list = GsonUtils.getGson().fromJson(listJson, new TypeToken<ArrayList<FriendBean>>() {
                            }.getType());
                            bean.setKey(list.size());
                            list.add(bean);
                        }
                        SpUtils.put("friends_list_json", GsonUtils.toJson(list));
                        // list.size() - 1 is the index of the bean just appended.
                        SpUtils.put("friends_list_position", list.size() - 1);
                        // Closes what AppState tracks, then finishes the activity it still reports
                        // as current, if there is one. Only then is ChatActivity started from this
                        // context.
                        AppState.finishAllActivities();
                        Activity activity = AppState.getCurrentActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        ChatActivity.startActivity(mContext, intentBean);
                    }
                }
                break;
            case R.id.boy_came:
                // Selecting the gender first through performClick makes the photo files and the
                // stored avatar path follow that gender before the picker opens.
                binding.boyIv.performClick();
                pickAvatar();
                break;
            case R.id.boy_iv:
                gender = "male";
                updateContent(true);
                break;
            case R.id.girl_came:
                binding.girlIv.performClick();
                pickAvatar();
                break;
            case R.id.girl_iv:
                gender = "female";
                updateContent(true);
                break;
        }
    }

    private void pickAvatar() {
        CommonDialogs.showChoicePicDialog(mContext, new CommonDialogs.MoreActionListener() {
            @Override
            public void onFirst() {
                // The camera writes to getFile(). The result returns to onActivityResult as
                // request 111.
                ImagePickHelper.takePhoto(FriendsActivity.this, 111, getFile());
            }

            @Override
            public void onSecond() {
                // The gallery result returns as request 112, carrying the chosen image's URI.
                ImagePickHelper.pickImage(FriendsActivity.this, 112);
            }

            // The third dialog option takes no action here.
            @Override
            public void onThird() {

            }
        });
    }

    @Override
    protected String getPageId() {
        return "p_friends";
    }

    /**
     * With a null bean, an error event is reported and nothing is launched. Otherwise the new
     * screen starts for result 3000, which feeds this class's onActivityResult case 3000 when it
     * closes.
     */
    public static void startActivity(Activity activity, AssistantEntry.DataDTO.AssistantInfoDTO bean, int guideStep, String gender) {
        if (bean == null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("error_page", "FriendsActivity");
            AnalyticsTracker.reportEvent("b_report_error", params);
            return;
        }
        Intent intent = new Intent(activity, FriendsActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("guideStep", guideStep);
        intent.putExtra("gender", gender);
        activity.startActivityForResult(intent, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request handled below requires RESULT_OK, so a cancelled camera, gallery or crop
        // changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:
                // The photo is already in getFile(), so no URI is passed. The crop is written to
                // getCropFile() and returns as 113.
                ImagePickHelper.cropImage(FriendsActivity.this, null, getFile(), getCropFile(), 113);
                break;
            case 112:
                if (data != null) {
                    // For a gallery pick, the crop source is the URI the picker returned.
                    ImagePickHelper.cropImage(FriendsActivity.this, data.getData(), getFile(), getCropFile(), 113);
                }
                break;
            case 113:
                File mFileTemp = getCropFile();
                // Without a crop file, no avatar is saved and the preview stays unchanged.
                if (!mFileTemp.exists()) {
                    return;
                }
                saveAvatar(mFileTemp);
                // The preview goes to the image view of the current gender, with that gender's
                // large drawable passed alongside.
                if (gender.equals("female")) {
                    ImageLoader.loadImage(binding.girlIv, mFileTemp, R.drawable.ai_girl_big);
                } else {
                    ImageLoader.loadImage(binding.boyIv, mFileTemp, R.drawable.ai_boy_big);
                }
                break;
            case 3000:
                // Reached when a step-2 screen closes, because finish always sets RESULT_OK. The
                // button then appears as "next" and reopens step 2.
                binding.bottomBt.setVisibility(View.VISIBLE);
                binding.bottomBt.setBackgroundResource(R.drawable.friends_next);
                binding.bottomBt.setText(R.string.friends_next);
                break;
        }
    }

    /**
     * Copies the crop into myAvatar with a timestamped name, e.g. Avatar_male_<millis>.png, so
     * each friend keeps its own photo. The path is stored only once the copy is made.
     */
    private void saveAvatar(File mFileTemp) {
        // Without mounted external storage nothing is copied, and the AppState path for this
        // gender keeps its previous value.
        String sdcardState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            return;
        }
        try {
            File mFile = new File(mAvatarPath);
            // The mkdirs result is ignored. If the copy fails, the exception is logged and no path
            // is stored.
            mFile.mkdirs();
            String fileName = mAvatarName + gender + "_" + System.currentTimeMillis() + ".png";
            FileUtils.copyFile(mFileTemp, new File(mAvatarPath, fileName));
            if (gender.equals("male")) {
                AppState.maleAvatarPath = FriendsActivity.this.mAvatarPath + fileName;
            } else {
                AppState.femaleAvatarPath = FriendsActivity.this.mAvatarPath + fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Every close reports RESULT_OK, the back button included, so the caller's case 3000 runs
        // however a step-2 screen ends.
        setResult(RESULT_OK);
        super.finish();
    }

    @OnMPermissionGranted(value = 111)
    public void OnMPermissionGranted() {
        // Once camera permission (request 111) is granted, this starts the same capture as the
        // dialog's first option.
        ImagePickHelper.takePhoto(this, 111, getFile());
    }

    @OnMPermissionDenied(value = 111)
    public void OnMPermissionDenied() {
    }

    @OnMPermissionNeverAskAgain(value = 111)
    public void OnMPermissionNeverAskAgain() {
        // Shows a toast when the camera permission cannot be requested again.
        ToastUtil.show(mContext, "该权限已被永久拒绝，可在设置页面重新开启", 0);
    }

    @OnMPermissionGranted(value = 112)
    public void OnMPermissionPicGranted() {
        // Once gallery permission (request 112) is granted, this opens the same picker as the
        // dialog's second option.
        ImagePickHelper.pickImage(this, 112);
    }

    @OnMPermissionDenied(value = 112)
    public void OnMPermissionPicDenied() {
    }

    @OnMPermissionNeverAskAgain(value = 112)
    public void OnMPermissionPicNeverAskAgain() {
        // Shows the same toast when the gallery permission cannot be requested again.
        ToastUtil.show(mContext, "该权限已被永久拒绝，可在设置页面重新开启", 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 111 and 112 go to MPermission, matching the annotated handlers above.
        if (requestCode == 111 || requestCode == 112) {
            MPermission.onRequestPermissionsResult(this,
                    requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the pushActivity call in onCreate.
        AppState.popActivity(this);
    }

    private File getFile() {
        // A fixed file for each gender under external storage, holding the camera photo and used
        // as the crop input. Each new photo overwrites it.
        return new File(Environment.getExternalStorageDirectory() + "/" + mAvatarName + gender + ".png");
    }

    private File getCropFile() {
        // The crop output for the current gender. It is overwritten on each crop and copied to a
        // lasting name by saveAvatar.
        return new File(Environment.getExternalStorageDirectory() + "/" + mAvatarName + gender + "_temp.png");
    }
}
