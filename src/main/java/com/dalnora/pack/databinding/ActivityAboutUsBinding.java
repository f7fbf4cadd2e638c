/*
 * Holds direct references to the views of the R.layout.activity_about_us layout. An instance comes
 * from inflate, which builds the view tree and hands it to bind, or from calling bind on a tree
 * the caller already has. bind looks up eight child views by id in a fixed order and throws at the
 * first one that is absent. Otherwise it passes them with the root to the private constructor, so
 * every public field of a returned instance is non-null.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView abountApp2;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView settingChannel;

    @NonNull
    public final RelativeLayout topLl;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView abountApp2,
            @NonNull ImageView backIv, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutContent, @NonNull TextView settingChannel,
            @NonNull RelativeLayout topLl, @NonNull TextView tvAppName,
            @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.abountApp2 = abountApp2;
        this.backIv = backIv;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.settingChannel = settingChannel;
        this.topLl = topLl;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to,
        // so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes from the XML are not applied until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent only supplies layout params here and
        // the explicit addView below does the attaching; passing attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the first missing view can be reported.
        int id;
        String missingId;
        // Labeled block: each null lookup breaks out to the throw after it, while the name set
        // just before is still in missingId; reaching the return means all eight views were found.
        // For instance, a tree with every id but R.id.top_ll fails at the sixth lookup and the
        // message ends in topLl.
        missingId: {
            id = R.id.abount_app_2;
            missingId = "abountApp2";
            // findViewById searches rootView and all its descendants, so views inside nested
            // containers are found too.
            TextView abountApp2 = rootView.findViewById(id);
            if (abountApp2 == null) {
                break missingId;
            }

            id = R.id.back_iv;
            missingId = "backIv";
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            missingId = "layoutBottom";
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_content;
            missingId = "layoutContent";
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.setting_channel;
            missingId = "settingChannel";
            TextView settingChannel = rootView.findViewById(id);
            if (settingChannel == null) {
                break missingId;
            }

            id = R.id.top_ll;
            missingId = "topLl";
            RelativeLayout topLl = rootView.findViewById(id);
            if (topLl == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            missingId = "tvAppName";
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            missingId = "tvAppVersion";
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            // The cast requires the bound tree's root to be a RelativeLayout; any other root type
            // fails here with ClassCastException even after all lookups succeed.
            return new ActivityAboutUsBinding((RelativeLayout) rootView, abountApp2, backIv,
                    layoutBottom, layoutContent, settingChannel, topLl, tvAppName, tvAppVersion);
        }
        // The message names the binding field, such as tvAppVersion, not the numeric resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
