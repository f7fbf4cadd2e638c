/*
 * Robolectric tests of the assistant tab, of making an AI friend, and of the friends list. The
 * second bottom-navigation item shows AssistantFragment, whose RecyclerView lists the server's
 * cards. The tests click cards and rows and follow each started activity with StandIn.startNext or
 * the application's started-activity queue. Friends are kept as JSON under friends_list_json in
 * SpUtils, and the friend helpers read and write that store directly. The tall w360dp-h2000dp
 * screen keeps every card laid out, which row() depends on. openAssistantTab sets home, which
 * assistantFragment and cards read, so it must run first, and openStepOne and openFriendsList
 * build on it.
 */
package com.dalnora.pack.fragment.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.fragment.chat.AppState;
import com.dalnora.pack.fragment.chat.ChatActivity;
import com.dalnora.pack.fragment.chat.FriendBean;
import com.dalnora.pack.fragment.chat.FriendsActivity;
import com.dalnora.pack.fragment.chat.FriendsListActivity;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.google.gson.reflect.TypeToken;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The assistant tab, making an AI friend, and the friends list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AssistantTest {
    /**
     * The StandIn rule supplies the login, the stub server behind the cards, and startNext for
     * following launched activities.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openAssistantTab builds the home screen.
     */
    private HomeActivity home;

    /** Home on the assistant tab, its cards loaded. */
    private RecyclerView openAssistantTab() {
        StandIn.loginTourist();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Child 1 of the bottom navigation is the assistant tab.
        home.binding.bottomNavigation.getChildAt(1).performClick();
        // cards() returns null until the fragment is added and its view made, so the wait also
        // covers the time before the page exists.
        StandIn.waitFor(() -> cards() != null && cards().getAdapter() != null && cards().getAdapter().getItemCount() > 0);
        // Lets the rows be laid out so that their view holders can be found.
        StandIn.idle(100);
        return cards();
    }

    private AssistantFragment assistantFragment() {
        // Scans the added fragments and returns null if the assistant page is not among them yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssistantFragment) {
                return (AssistantFragment) f;
            }
        }
        return null;
    }

    private RecyclerView cards() {
        AssistantFragment fragment = assistantFragment();
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Only rows laid out on screen have a holder; for any other position this throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static ArrayList<FriendBean> friends() {
        // An empty string means no friend saved; otherwise Gson needs the TypeToken to restore
        // FriendBean elements, not plain maps.
        String json = SpUtils.getString("friends_list_json", "");
        return json.isEmpty() ? new ArrayList<>()
                : GsonUtils.getGson().fromJson(json, new TypeToken<ArrayList<FriendBean>>() {
                }.getType());
    }

    private static FriendBean friend(String nickName, int key) {
        FriendBean friend = new FriendBean();
        friend.setGender("male");
        friend.setNick_name(nickName);
        friend.setRelationship("朋友");
        friend.setCharacter("幽默风趣");
        // Timestamps and keys differ with key, so friends made with distinct keys stay apart, for
        // example key 1 gives timestamp 1001.
        friend.setTimeStamp(1000 + key);
        friend.setKey(key);
        return friend;
    }

    // The server's cards, the greeting spoken once, the member entry, each card's screen.
    @Test
    public void theTabShowsTheServersCardsAndOpensThem() throws Exception {
        RecyclerView list = openAssistantTab();
        // The server gives five cards; the first-visit flag is already false, since the greeting
        // was spoken once.
        assertEquals(5, list.getAdapter().getItemCount());
        assertFalse(SpUtils.getBoolean("assistant_first_comin", true));
        View friendCard = row(list, 0);
        assertEquals("AI好友", text(friendCard, R.id.item_title_tv));
        assertEquals(View.VISIBLE, friendCard.findViewById(R.id.item_heart).getVisibility());
        assertEquals("写作助手", text(row(list, 1), R.id.item_title_tv));
        assertEquals("去写作", text(row(list, 1), R.id.item_bt_tv));

        row(list, 1).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The writing card's bean travels to the chat as a Serializable extra under "bean", with
        // prompt id "writing".
        assertEquals("writing", ((AssistantEntry.DataDTO.AssistantInfoDTO) chat.getSerializableExtra("bean")).getPrompt_id());

        StandIn.idle(600);
        friendCard.performClick();
        // With no friend saved, the friend card opens step one for a female friend.
        Intent create = nextStarted();
        assertEquals(FriendsActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("female", create.getStringExtra("gender"));

        // The store is read at click time, so once a friend is saved the same card opens its chat.
        SpUtils.putString("friends_list_json", GsonUtils.toJson(Arrays.asList(friend("阿强", 0))));
        StandIn.idle(600);
        friendCard.performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The member entry tells MemberActivity it came from the assistant tab, "p_assistant".
        assistantFragment().getView().findViewById(R.id.open_member_iv).performClick();
        Intent member = nextStarted();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("p_assistant", member.getStringExtra("from_type"));
    }

    // The page made again (as the pager does with a page it let go) shows each card once.
    @Test
    public void aRecreatedPageShowsTheCardsOnce() {
        openAssistantTab();
        FragmentManager fm = home.getSupportFragmentManager();
        AssistantFragment page = assistantFragment();
        // Detaching and reattaching remakes the page's view; the count must stay 5, not grow to
        // 10.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        StandIn.waitFor(() -> cards().getAdapter() != null && cards().getAdapter().getItemCount() > 0);
        StandIn.idle(500);
        assertEquals(5, cards().getAdapter().getItemCount());
    }

    /** The friend card with no friend yet: step one of making one. */
    private FriendsActivity openStepOne() {
        RecyclerView list = openAssistantTab();
        row(list, 0).performClick();
        FriendsActivity stepOne = StandIn.startNext(FriendsActivity.class);
        StandIn.idle(100);
        return stepOne;
    }

    private static RecyclerView options(FriendsActivity screen, int id) {
        return screen.findViewById(id);
    }

    // Gender, relationship, character and the names make a friend, whose chat opens.
    @Test
    public void aNewFriendIsSavedAndChattedWith() {
        FriendsActivity stepOne = openStepOne();
        assertEquals("选择AI好友的性别", text(stepOne.getWindow().getDecorView(), R.id.friends_first_title_tv));
        // Step one lists four options for gender; after the boy is chosen the list holds three
        // relationships.
        assertEquals(4, options(stepOne, R.id.first_recycler_view).getAdapter().getItemCount());
        stepOne.findViewById(R.id.boy_iv).performClick();
        StandIn.idle(100);
        RecyclerView relations = options(stepOne, R.id.first_recycler_view);
        assertEquals(3, relations.getChildCount());
        assertEquals("兄弟", ((TextView) row(relations, 2)).getText().toString());
        // Row 1 is the relationship "朋友", which the saved friend and the chat title read back.
        row(relations, 1).performClick();
        FriendsActivity stepTwo = StandIn.startNext(FriendsActivity.class);
        StandIn.idle(100);
        assertEquals("他的性格", text(stepTwo.getWindow().getDecorView(), R.id.friends_third_title_tv));
        // Row 1 among the characters is "阳光开朗".
        row(options(stepTwo, R.id.second_recycler_view), 1).performClick();
        ((EditText) stepTwo.findViewById(R.id.fourth_et_first)).setText("小明");
        ((EditText) stepTwo.findViewById(R.id.fourth_et_second)).setText("阿强");
        // The second name field becomes the nick name, and the chat title joins it with the
        // relationship: "阿强（朋友）".
        stepTwo.findViewById(R.id.bottom_bt).performClick();

        FriendBean made = friends().get(0);
        assertEquals("阿强", made.getNick_name());
        assertEquals("朋友", made.getRelationship());
        assertEquals("阳光开朗", made.getCharacter());
        assertEquals("male", made.getGender());
        // Both steps close once the friend is made.
        assertTrue(stepOne.isFinishing() && stepTwo.isFinishing());
        ChatActivity chat = StandIn.startNext(ChatActivity.class);
        assertEquals("阿强（朋友）", text(chat.getWindow().getDecorView(), R.id.title_tv));
    }

    // The avatar: a photo from the camera, cropped, kept for the friend of that gender.
    @Test
    public void aPhotoBecomesTheAvatar() throws Exception {
        FriendsActivity stepOne = openStepOne();
        // Camera permission and mounted external storage are both set before the camera option is
        // chosen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        stepOne.findViewById(R.id.girl_came).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_camera).performClick();
        Intent camera = shadowOf(stepOne).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo's output URI comes from the app's FileProvider, whose authority is the package
        // name plus ".fileprovider".
        assertEquals(app.getPackageName() + ".fileprovider", photo.getAuthority());
        File dir = Environment.getExternalStorageDirectory();
        // The test writes the photo where the camera would have, before handing back RESULT_OK.
        writePng(new File(dir, "Avatar_female.png"));
        shadowOf(stepOne).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(stepOne).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's result is written as Avatar_female_temp.png; after RESULT_OK the avatar is
        // kept under myAvatar with the prefix Avatar_female_.
        writePng(new File(dir, "Avatar_female_temp.png"));
        shadowOf(stepOne).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(AppState.femaleAvatarPath.startsWith(dir + "/myAvatar/Avatar_female_"));
        assertTrue(new File(AppState.femaleAvatarPath).exists());
    }

    private static void writePng(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 PNG is enough to be a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // Without a name the create button answers nothing.
    @Test
    public void aFriendWithoutANameIsNotMade() {
        FriendsActivity stepOne = openStepOne();
        // First relationship and first character, but only the first name field is filled; the
        // second stays empty.
        row(options(stepOne, R.id.first_recycler_view), 0).performClick();
        FriendsActivity stepTwo = StandIn.startNext(FriendsActivity.class);
        StandIn.idle(100);
        row(options(stepTwo, R.id.second_recycler_view), 0).performClick();
        ((EditText) stepTwo.findViewById(R.id.fourth_et_first)).setText("小明");
        stepTwo.findViewById(R.id.bottom_bt).performClick();
        // Nothing is saved, no activity starts and step two stays open.
        assertTrue(friends().isEmpty());
        assertNull(nextStarted());
        assertFalse(stepTwo.isFinishing());
    }

    /** The friends list, reached from the friend chat's more menu. */
    private FriendsListActivity openFriendsList(FriendBean... saved) {
        // The friends and position 0 are saved before the tab opens, so the friend card goes
        // straight to friend 0's chat.
        SpUtils.putString("friends_list_json", GsonUtils.toJson(Arrays.asList(saved)));
        SpUtils.putInt("friends_list_position", 0);
        RecyclerView list = openAssistantTab();
        row(list, 0).performClick();
        ChatActivity chat = StandIn.startNext(ChatActivity.class);
        chat.findViewById(R.id.top_more_iv).performClick();
        // The more menu opens as a popup window, and its chat_replace entry leads to the list.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.chat_replace).performClick();
        FriendsListActivity friendsList = StandIn.startNext(FriendsListActivity.class);
        StandIn.idle(100);
        return friendsList;
    }

    // Switching to another friend opens its chat.
    @Test
    public void switchingFriendOpensItsChat() {
        FriendsListActivity screen = openFriendsList(friend("阿强", 0), friend("阿明", 1));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("阿明", text(row(list, 1), R.id.item_name));
        // Choosing row 1 saves position 1, closes the list and opens that friend's chat.
        row(list, 1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, SpUtils.getInt("friends_list_position", 0));
        ChatActivity chat = StandIn.startNext(ChatActivity.class);
        assertEquals("阿明（朋友）", text(chat.getWindow().getDecorView(), R.id.title_tv));
    }

    // Deleting one friend takes it from the list on screen and from where it is kept; deleting
    // the last one leaves the empty list, and no chat opens.
    @Test
    public void deletedFriendsLeaveTheListAndTheStore() {
        FriendsListActivity screen = openFriendsList(friend("阿强", 0), friend("阿明", 1));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The edit button puts the list in selection mode, so a row click selects rather than
        // opens.
        screen.findViewById(R.id.create_edit_tv).performClick();
        row(list, 0).performClick();
        screen.findViewById(R.id.bottom_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        StandIn.idle(100);
        // The screen and the store both drop from two friends to one, 阿明.
        assertEquals(1, list.getChildCount());
        assertEquals("阿明", text(row(list, 0), R.id.item_name));
        assertEquals("阿明", friends().get(0).getNick_name());
        assertEquals(1, friends().size());

        // Select-all marks the remaining friend, and the confirmation deletes it.
        screen.findViewById(R.id.bottom_all).performClick();
        StandIn.idle(600);
        screen.findViewById(R.id.bottom_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        StandIn.idle(100);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_record).getVisibility());
        // Once the last friend is deleted the key holds the empty string rather than being
        // removed, which friends() reads as an empty list.
        assertEquals("", SpUtils.getString("friends_list_json", null));
        screen.findViewById(R.id.back_iv).performClick();
        // Going back with no friends left starts no chat.
        assertNull(nextStarted());
    }
}
