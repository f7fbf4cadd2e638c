/*
 * Robolectric tests of the creation feature, run against the stub server. A kind of creation opens
 * a form, either CreateDetailActivity or CreateNewDetailActivity, whose rows are filled in and
 * then passed to CreateDescActivity. CreateDescActivity streams the generated text, shows its
 * character count when done, and saves it to the stub account's data under "creations".
 * MyCreateActivity lists those creations and deletes them. Activities are either built directly
 * with Robolectric or taken with StandIn.startNext after a click starts them. holder() waits until
 * a RecyclerView position is bound before returning its view holder.
 */
package com.dalnora.pack.fragment.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.WxLoginActivity;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.fragment.create.vo.CreationStartListResponseVo;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.login.UserAccountManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CreateTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void fromTheTabAFormIsFilledStreamedSavedOpenedAndDeleted() {
        StandIn.loginTourist();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Keeps the last CreateFragment among the home's fragments.
        Fragment tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreateFragment) {
                tab = fragment;
            }
        }
        View page = tab.requireView();
        // The member icon opens MemberActivity.
        page.findViewById(R.id.open_member_iv).performClick();
        assertEquals(MemberActivity.class.getName(), nextStarted().getComponent().getClassName());

        LinearLayout sections = page.findViewById(R.id.parent_ll);
        // The tab builds one section per group loaded from the stub, two here.
        StandIn.waitFor(() -> sections.getChildCount() == 2);
        assertEquals("职场办公", ((TextView) sections.getChildAt(0).findViewById(R.id.create_title)).getText().toString());
        holder(sections.getChildAt(0).findViewById(R.id.create_recycler), 0).itemView.performClick();
        CreateNewDetailActivity form = StandIn.startNext(CreateNewDetailActivity.class);
        assertEquals("工作周报", form.binding.titleView.getText().toString());
        RecyclerView rows = form.binding.recyclerView;
        ((CreateDetailAdapter.ViewFirstHolder) holder(rows, 0)).binding.createEdit.setText("上线新版首页");
        // Row 2 is the style row. Its own list of choice buttons is clicked at positions 2 and 4,
        // and its edit box is filled.
        CreateDetailAdapter.ViewThirdHolder style = (CreateDetailAdapter.ViewThirdHolder) holder(rows, 2);
        ((CreateDetailBtnAdapter.ViewFirstHolder) holder(style.binding.createRecycler, 2)).binding.contentTv.performClick();
        ((CreateDetailBtnAdapter.ViewFirstHolder) holder(style.binding.createRecycler, 4)).binding.contentTv.performClick();
        style.binding.createEdit.setText("活泼");
        form.binding.bottomButton.performClick();

        CreateDescActivity desc = StandIn.startNext(CreateDescActivity.class);
        // The count is filled only when the stream finishes, so it marks the end of the text.
        StandIn.waitFor(() -> desc.binding.createNumTv.getText().length() > 0);
        String text = desc.binding.createDetailTv.getText().toString();
        // Each row appears as a "label：value" line. Several choices are joined with "、" as
        // "风格：正式、活泼".
        assertTrue(text, text.contains("本周工作：上线新版首页") && text.contains("职位：工程师") && text.contains("风格：正式、活泼"));
        // The count is "共" plus the text length plus "字".
        assertEquals("共" + text.length() + "字", desc.binding.createNumTv.getText().toString());

        page.findViewById(R.id.top_my_create).performClick();
        MyCreateActivity mine = StandIn.startNext(MyCreateActivity.class);
        // My creations now holds exactly the one text just saved.
        StandIn.waitFor(() -> mine.binding.recyclerView.getAdapter().getItemCount() == 1);
        holder(mine.binding.recyclerView, 0).itemView.performClick();
        // Peeked before startNext takes the start, so its request code is still available.
        ShadowActivity.IntentForResult request = shadowOf(mine).peekNextStartedActivityForResult();
        CreateResultActivity result = StandIn.startNext(CreateResultActivity.class);
        assertEquals(text, ((TextView) result.findViewById(R.id.create_detail_tv)).getText().toString());
        result.findViewById(R.id.copy_tv).performClick();
        assertEquals(text, clipboard());
        result.findViewById(R.id.create_del).performClick();
        // Deleting in the result screen finishes it with a result.
        StandIn.waitFor(result::isFinishing);
        // Robolectric does not pass the result back by itself, so it is handed to MyCreateActivity
        // by hand.
        shadowOf(mine).callOnActivityResult(request.requestCode, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        StandIn.idle(100);
        assertEquals(0, mine.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mine.binding.noRecord.getVisibility());
        // The stub account's stored creations are empty too.
        assertEquals(0, creations().size());
    }

    @Test
    public void anUnansweredRequiredRowIsNamedAndFocused() {
        StandIn.loginTourist();
        CreateDetailActivity form = Robolectric.buildActivity(CreateDetailActivity.class, formIntent(CreateDetailActivity.class)).setup().get();
        RecyclerView rows = form.binding.detailRecyclerView;
        // Waits until row 2 is bound, so the whole form is laid out before submitting.
        holder(rows, 2);
        form.binding.bottomBt.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String notice = ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString();
        // With nothing filled in, the dialog names the required rows 本周工作 and 风格, and no activity
        // starts.
        assertTrue(notice, notice.contains("本周工作、风格"));
        assertNull(nextStarted());
        dialog.findViewById(R.id.sure_tv).performClick();
        StandIn.idle(300);
        // Confirming the dialog moves focus to the first unanswered row's edit box.
        assertTrue(((CreateDetailAdapter.ViewFirstHolder) holder(rows, 0)).binding.createEdit.hasFocus());
    }

    /** Both versions of the form: the example fills every row, the multiple-choice one too. */
    @Test
    public void theExampleFillsEveryRowAndTypesTheExampleText() {
        StandIn.loginTourist();
        Intent started = null;
        for (Class<? extends Activity> type : Arrays.asList(CreateDetailActivity.class, CreateNewDetailActivity.class)) {
            Activity form = Robolectric.buildActivity(type, formIntent(type)).setup().get();
            RecyclerView rows = form.findViewById(type == CreateDetailActivity.class ? R.id.detail_recycler_view : R.id.recycler_view);
            // Waits until the style row's own choice buttons are bound before the example fills
            // them.
            holder(((CreateDetailAdapter.ViewThirdHolder) holder(rows, 2)).binding.createRecycler, 2);
            form.findViewById(R.id.create_example_ll).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
            StandIn.idle(600);
            started = nextStarted();
            // The example sends the form on as a guide, with each row's example value as a line.
            assertTrue(started.getBooleanExtra("is_guide", false));
            assertEquals(Arrays.asList("本周工作：完成登录页改版\n修复3个线上问题", "职位：产品经理", "风格：正式"),
                    started.getStringArrayListExtra("list"));
            // Idles before the next form class so the first form's delayed work runs out.
            StandIn.idle(1000);
        }
        // Built from the last started intent, the one from CreateNewDetailActivity.
        CreateDescActivity desc = Robolectric.buildActivity(CreateDescActivity.class, started).setup().get();
        StandIn.waitFor(() -> desc.binding.createNumTv.getText().length() > 0);
        // Guide mode types the kind's example text, not a streamed answer.
        assertTrue(desc.binding.createDetailTv.getText().toString().startsWith("本周工作周报\n一、"));
    }

    @Test
    public void theStreamAsksForLoginThenForMembership() {
        // Consented but not logged in, so the stream sends the user to the login screen.
        StandIn.consented();
        Robolectric.buildActivity(CreateDescActivity.class, descIntent()).setup();
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(WxLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        StandIn.loginTourist();
        // With no free uses left, the stream shows the member dialog (its bottom_go button)
        // instead of text, hides progress and saves nothing.
        account().freeCount = 0;
        CreateDescActivity desc = Robolectric.buildActivity(CreateDescActivity.class, descIntent()).setup().get();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_go) != null);
        assertEquals(View.GONE, desc.binding.progress.getVisibility());
        assertEquals(0, creations().size());
    }

    @Test
    public void theResultIsCopiedAndRegenerated() {
        StandIn.loginTourist();
        CreateDescActivity desc = Robolectric.buildActivity(CreateDescActivity.class, descIntent()).setup().get();
        StandIn.waitFor(() -> desc.binding.createNumTv.getText().length() > 0);
        String first = desc.binding.createDetailTv.getText().toString();
        desc.binding.createCopy.performClick();
        assertEquals(first, clipboard());
        desc.binding.restartTv.performClick();
        // Regenerating clears the text before streaming again.
        assertEquals("", desc.binding.createDetailTv.getText().toString());
        StandIn.waitFor(() -> desc.binding.createNumTv.getText().length() > 0);
        assertEquals(first, desc.binding.createDetailTv.getText().toString());
        // Each finished stream is saved, so two creations exist.
        assertEquals(2, creations().size());
    }

    /**
     * The answer ends, its count shown, when the stream closes after its last piece is shown, when
     * there is no example, and when the stream fails.
     */
    @Test
    public void theAnswerEndsWhenTheStreamClosesLateOrFails() {
        StandIn.loginTourist();
        // The stream stays open after its last piece until holdEnd is cleared.
        standIn.server.holdEnd = true;
        CreateDescActivity late = Robolectric.buildActivity(CreateDescActivity.class, descIntent()).setup().get();
        StandIn.waitFor(() -> late.binding.createDetailTv.getText().toString().endsWith("演讲稿。"));
        StandIn.idle(200);
        standIn.server.holdEnd = false;
        StandIn.waitFor(() -> late.binding.createNumTv.getText().length() > 0);
        // The count appears after the late close and matches the text's length.
        assertEquals("共" + late.binding.createDetailTv.length() + "字", late.binding.createNumTv.getText().toString());

        // is_guide with key 9, a key that has no example text, still ends the answer and hides the
        // progress bar.
        Intent noExample = descIntent().putExtra("is_guide", true).putExtra("key", 9);
        CreateDescActivity guide = Robolectric.buildActivity(CreateDescActivity.class, noExample).setup().get();
        StandIn.waitFor(() -> guide.binding.createNumTv.getText().length() > 0);
        assertEquals(View.GONE, guide.binding.progress.getVisibility());

        String url = standIn.server.url();
        // Stops the server and points app.server at its URL, so the stream request fails.
        standIn.server.stop();
        System.setProperty("app.server", url);
        CreateDescActivity failed = Robolectric.buildActivity(CreateDescActivity.class, descIntent()).setup().get();
        // Even a failed stream shows a count and hides the progress.
        StandIn.waitFor(() -> failed.binding.createNumTv.getText().length() > 0);
        assertEquals(View.GONE, failed.binding.progress.getVisibility());
    }

    /** A multiple-choice row's view bound to a later row keeps neither the earlier row's box nor its typing. */
    @Test
    public void aRecycledMultipleChoiceRowLeavesTheEarlierRowAlone() {
        StandIn.loginTourist();
        CreateNewDetailActivity form = Robolectric.buildActivity(CreateNewDetailActivity.class, formIntent(CreateNewDetailActivity.class)).setup().get();
        List<CreateDetailBean.DataDTO.InfoDTO> rows = new ArrayList<>();
        // Thirty rows make the list tall enough for the first holder to scroll away and be rebound
        // to a later row.
        for (int i = 0; i < 30; i++) {
            CreateDetailBean.DataDTO.InfoDTO row = new CreateDetailBean.DataDTO.InfoDTO();
            row.setType(3);
            // Button 1 is "自定义", which shows the row's edit box.
            row.setBtnArray("[\"简洁\",\"自定义\"]");
            row.setLast_2("0");
            row.setWordnum_up(20);
            rows.add(row);
        }
        RecyclerView list = form.binding.recyclerView;
        list.setAdapter(new CreateDetailAdapter(form, rows));
        CreateDetailAdapter.ViewThirdHolder first = (CreateDetailAdapter.ViewThirdHolder) holder(list, 0);
        ((CreateDetailBtnAdapter.ViewFirstHolder) holder(first.binding.createRecycler, 1)).binding.contentTv.performClick();
        first.binding.createEdit.setText("甲");
        // Scrolls 100 px at a time, at most 50 times, until the first holder is bound to a
        // position past 0.
        for (int i = 0; i < 50 && first.getAdapterPosition() <= 0; i++) {
            list.scrollBy(0, 100);
        }
        int later = first.getAdapterPosition();
        assertTrue(later > 0);
        // The rebound view drops the earlier row's open edit box.
        assertEquals(View.GONE, first.binding.createEdit.getVisibility());
        ((CreateDetailBtnAdapter.ViewFirstHolder) holder(first.binding.createRecycler, 1)).binding.contentTv.performClick();
        // Choosing "自定义" on the later row does not bring along "甲".
        assertEquals("", rows.get(later).getChoiceTxt());
        first.binding.createEdit.setText("乙");
        assertEquals("甲", rows.get(0).getChoiceTxt());
        // Typing in the reused box changes only the row it is now bound to.
        assertEquals("乙", rows.get(later).getChoiceTxt());
    }

    @Test
    public void ticksSelectAllAndDeleteRemoveSeveralCreations() throws Exception {
        StandIn.loginTourist();
        List<JSONObject> saved = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c"}) {
            saved.add(new JSONObject().put("_id", id).put("role", "演讲稿").put("content", "内容" + id).put("data", "2024-01-01 10:00"));
        }
        // Seeds three saved creations in the stub account before the list loads.
        account().data.put("creations", saved);
        MyCreateActivity mine = Robolectric.buildActivity(MyCreateActivity.class).setup().get();
        RecyclerView list = mine.binding.recyclerView;
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Edit mode lets a tap on an item tick it instead of opening it.
        mine.binding.createEditTv.performClick();
        holder(list, 0).itemView.performClick();
        holder(list, 2).itemView.performClick();
        // The delete button shows how many items are ticked.
        assertEquals("删除(2)", mine.binding.bottomDel.getText().toString());
        mine.binding.bottomDel.performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, creations().size());
        // Removing the first and third leaves "b".
        assertEquals("b", creations().get(0).optString("_id"));

        mine.binding.bottomAll.performClick();
        // Idles after select all before deleting.
        StandIn.idle(600);
        mine.binding.bottomDel.performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, mine.binding.noRecord.getVisibility());
        assertEquals(0, creations().size());
    }

    private static Intent formIntent(Class<? extends Activity> type) {
        CreationStartListResponseVo.DataDTO.InfoDTO kind = new CreationStartListResponseVo.DataDTO.InfoDTO();
        // A weekly-report kind, passed to either form class under "bean".
        kind.setKey(1);
        kind.setPrompt_id("create_weekly");
        kind.setTitle_2("工作周报");
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bean", kind);
    }

    private static Intent descIntent() {
        // Extras for CreateDescActivity: the title, the prompt id under "promot_id" as the
        // activity reads it, key 2 and the row lines.
        return new Intent(RuntimeEnvironment.getApplication(), CreateDescActivity.class)
                .putExtra("title", "演讲稿").putExtra("promot_id", "create_speech").putExtra("key", 2)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("演讲主题：年会致辞", "场合：年会")));
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Polls until the position is bound, then looks it up again to return it.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private StubServer.Account account() {
        // Looks up the account of the user who is logged in now.
        return standIn.server.accounts.get(UserAccountManager.getInstance().getYid());
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> creations() {
        // Returns a new empty list when the account has saved nothing. That list is not put into
        // the map.
        return (List<JSONObject>) account().data.getOrDefault("creations", new ArrayList<JSONObject>());
    }

    private static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item in the primary clip, the one the last copy set.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
