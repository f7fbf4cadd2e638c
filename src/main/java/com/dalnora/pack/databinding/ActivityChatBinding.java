/*
 * Binds the views of R.layout.activity_chat, rooted in a RelativeLayout, to fourteen public
 * fields, one of which is itself a binding for an included sub-layout. Callers go through inflate,
 * which builds the tree and calls bind, or call bind directly on an existing tree. bind resolves
 * ids in declaration order and stops at the first absent view, so a returned instance has every
 * field set.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final TextView inputBtn;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final RelativeLayout inputLl;

    @NonNull
    public final LinearLayout inputLl2;

    @NonNull
    public final ImageView inputSend;

    @NonNull
    public final ImageView inputSound;

    /**
     * Holds the result of SoundIncludeBinding.bind on the view with id R.id.speak_include, not
     * that view itself.
     */
    @NonNull
    public final SoundIncludeBinding speakInclude;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView topCleanIv;

    @NonNull
    public final RelativeLayout topLl;

    @NonNull
    public final ImageView topMoreIv;

    private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull RecyclerView chatRecyclerView, @NonNull FrameLayout coverFrame,
            @NonNull TextView inputBtn, @NonNull EditText inputEdit,
            @NonNull RelativeLayout inputLl, @NonNull LinearLayout inputLl2,
            @NonNull ImageView inputSend, @NonNull ImageView inputSound,
            @NonNull SoundIncludeBinding speakInclude, @NonNull TextView titleTv,
            @NonNull ImageView topCleanIv, @NonNull RelativeLayout topLl,
            @NonNull ImageView topMoreIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.chatRecyclerView = chatRecyclerView;
        this.coverFrame = coverFrame;
        this.inputBtn = inputBtn;
        this.inputEdit = inputEdit;
        this.inputLl = inputLl;
        this.inputLl2 = inputLl2;
        this.inputSend = inputSend;
        this.inputSound = inputSound;
        this.speakInclude = speakInclude;
        this.titleTv = titleTv;
        this.topCleanIv = topCleanIv;
        this.topLl = topLl;
        this.topMoreIv = topMoreIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent, if given, only provides layout params, and the
        // attachment on the next lines needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the first missing view can be reported.
        int id;
        String missingId;
        // Labeled block whose every break lands on the throw below, with missingId naming the view
        // that failed; falling through to the return means all fourteen were found.
        missingId: {
            id = R.id.back_iv;
            missingId = "backIv";
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.chat_recycler_view;
            missingId = "chatRecyclerView";
            RecyclerView chatRecyclerView = rootView.findViewById(id);
            if (chatRecyclerView == null) {
                break missingId;
            }

            id = R.id.cover_frame;
            missingId = "coverFrame";
            FrameLayout coverFrame = rootView.findViewById(id);
            if (coverFrame == null) {
                break missingId;
            }

            id = R.id.input_btn;
            missingId = "inputBtn";
            TextView inputBtn = rootView.findViewById(id);
            if (inputBtn == null) {
                break missingId;
            }

            id = R.id.input_edit;
            missingId = "inputEdit";
            // Declared as EditText, so a plain TextView carrying this id would fail the implicit
            // cast with ClassCastException instead of the missing-view exception.
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.input_ll;
            missingId = "inputLl";
            RelativeLayout inputLl = rootView.findViewById(id);
            if (inputLl == null) {
                break missingId;
            }

            id = R.id.input_ll2;
            missingId = "inputLl2";
            LinearLayout inputLl2 = rootView.findViewById(id);
            if (inputLl2 == null) {
                break missingId;
            }

            id = R.id.input_send;
            missingId = "inputSend";
            ImageView inputSend = rootView.findViewById(id);
            if (inputSend == null) {
                break missingId;
            }

            id = R.id.input_sound;
            missingId = "inputSound";
            ImageView inputSound = rootView.findViewById(id);
            if (inputSound == null) {
                break missingId;
            }

            id = R.id.speak_include;
            missingId = "speakInclude";
            // Looked up as a plain View because only its presence is checked here; its type is
            // left to the nested bind call.
            View speakInclude = rootView.findViewById(id);
            if (speakInclude == null) {
                break missingId;
            }
            // The nested bind runs at once, before titleTv and the later ids are looked up, so
            // whatever that call does on failure happens ahead of the checks for the remaining
            // views.
            SoundIncludeBinding binding_speakInclude = SoundIncludeBinding.bind(speakInclude);

            id = R.id.title_tv;
            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.top_clean_iv;
            missingId = "topCleanIv";
            ImageView topCleanIv = rootView.findViewById(id);
            if (topCleanIv == null) {
                break missingId;
            }

            id = R.id.top_ll;
            missingId = "topLl";
            RelativeLayout topLl = rootView.findViewById(id);
            if (topLl == null) {
                break missingId;
            }

            id = R.id.top_more_iv;
            missingId = "topMoreIv";
            ImageView topMoreIv = rootView.findViewById(id);
            if (topMoreIv == null) {
                break missingId;
            }

            // The included layout is passed in as its binding object, not as the raw View found
            // above.
            return new ActivityChatBinding((RelativeLayout) rootView, backIv, chatRecyclerView,
                    coverFrame, inputBtn, inputEdit, inputLl, inputLl2, inputSend, inputSound,
                    binding_speakInclude, titleTv, topCleanIv, topLl, topMoreIv);
        }
        // Example: a tree lacking R.id.input_send but containing the seven ids before it breaks at
        // the eighth lookup, and the message ends in inputSend.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
