package com.dalnora.pack.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityMineBinding;

/** The user's own page, opened from the chat tab's avatar. */
public class MineActivity extends AppBaseActivity {
    private ActivityMineBinding binding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIv.setOnClickListener(v -> finish());
    }

    @Override
    protected String getPageId() {
        return "p_mine";
    }
}
