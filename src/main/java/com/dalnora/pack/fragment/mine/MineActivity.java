/*
 * Shows the signed-in user's name, avatar and membership state above a fixed list of two rows, and
 * keeps them current. onCreate builds the rows as Entry objects whose tap action is a Runnable and
 * feeds them to an inline RecyclerView adapter. It then fills the profile with showAccount and
 * registers with UserAccountManager. updateAccountInfo redraws the profile on later changes, and
 * onDestroy unregisters.
 */
package com.dalnora.pack.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityMineBinding;
import com.dalnora.pack.databinding.ItemMineBinding;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.fragment.member.TransactionActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.melneza.baseutils.ImageLoader;

/** The user's own page, opened from the chat tab's avatar. */
public class MineActivity extends AppBaseActivity implements UserAccountManager.AccountListener {
    private ActivityMineBinding binding;

    /** A row of the list: its name, its icon and the screen a tap opens. */
    private static final class Entry {
        /**
         * name and icon are resource ids (a string and a drawable), not text or images.
         */
        final int name;
        final int icon;
        final Runnable open;

        Entry(int name, int icon, Runnable open) {
            this.name = name;
            this.icon = icon;
            this.open = open;
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIv.setOnClickListener(v -> finish());
        binding.openVip.setOnClickListener(v -> MemberActivity.startActivity(this, getPageId(), "", 0));
        // The list is fixed here: adding a row means adding an Entry, and the adapter takes its
        // count from the array length.
        Entry[] entries = {
                new Entry(R.string.mine_orders, android.R.drawable.ic_menu_agenda,
                        () -> TransactionActivity.startActivity(this, getPageId(), "")),
                new Entry(R.string.mine_settings, android.R.drawable.ic_menu_preferences,
                        () -> startActivity(new Intent(this, PersonalSettingsActivity.class)))};
        binding.mineRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mineRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemMineBinding item = ItemMineBinding.inflate(getLayoutInflater(), parent, false);
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. The binding is not kept, so onBindViewHolder binds the view again each
                // time.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemMineBinding item = ItemMineBinding.bind(holder.itemView);
                Entry entry = entries[position];
                item.mineItemName.setText(entry.name);
                item.mineItemIcon.setImageResource(entry.icon);
                // The click handler is replaced on every bind, so a recycled row always runs the
                // action of the entry it now shows.
                item.mineItem.setOnClickListener(v -> entry.open.run());
            }

            @Override
            public int getItemCount() {
                return entries.length;
            }
        });
        // Drawn now, so the page is filled before any account callback arrives.
        showAccount();
        UserAccountManager.getInstance().addListener(this);
    }

    /** The name, avatar and member state from the profile. */
    private void showAccount() {
        UserAccountManager account = UserAccountManager.getInstance();
        ImageLoader.load(binding.mineHeadBg, account.getHeadImgUrl(), R.drawable.avatar_default);
        binding.mineUserName.setText(account.getNickname());
        binding.mineVipIv.setVisibility(account.isVip ? View.VISIBLE : View.GONE);
        // There are three cases: not a member, lifetime member, or member with an end date.
        // lifetimeVip is only checked when isVip is true, so a non-member with lifetimeVip set
        // still shows the non-member text.
        if (!account.isVip) {
            binding.mineVipTime.setText(R.string.mine_not_vip);
        } else if (account.lifetimeVip) {
            binding.mineVipTime.setText(R.string.mine_lifetime_vip);
        } else {
            binding.mineVipTime.setText(getString(R.string.mine_vip_expire, account.vipExpireDate));
        }
    }

    @Override
    public void accountStateChange() {
    }

    @Override
    public void updateAccountInfo(boolean isTabRefresh) {
        showAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener call in onCreate; without it the manager would keep a reference
        // to the finished activity and call into its views.
        UserAccountManager.getInstance().removeListener(this);
    }

    @Override
    protected String getPageId() {
        return "p_mine";
    }
}
