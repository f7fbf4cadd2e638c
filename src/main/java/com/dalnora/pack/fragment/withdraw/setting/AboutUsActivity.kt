/*
 * Shows the about page. It fills the version, channel and description text, wires the back button,
 * and opens the user agreement and privacy policy in the web view activity. Other screens open it
 * through start, which needs only a Context.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.melneza.baseutils.CommonUtils
import com.dalnora.pack.R
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.databinding.ActivityAboutUsBinding
import com.dalnora.pack.utils.AppConstants
import com.dalnora.pack.web.X5WebViewActivity

class AboutUsActivity  : AppBaseActivity() {
    companion object {
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, AboutUsActivity::class.java))
        }
    }

    override fun getPageId(): String {
        return "p_about_us"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            binding.tvAppVersion.text = String.format(
                getString(R.string.setting_versionname),
                "1.0.2.5"
            )
        } catch (e: Exception) {
        }
        // Unlike the version line, this format call has no guard, so a failure here ends onCreate
        // with an exception.
        binding.settingChannel.text = String.format(
            getString(R.string.setting_channel),
            CommonUtils.getChannel(this)
        )
        binding.abountApp2.text = this@AboutUsActivity.resources.getString(R.string.abount_app_2)
        binding.backIv.setOnClickListener {
            finish()
        }
        // The policy links at the bottom open their pages.
        ActivityCompat.requireViewById<View>(this, R.id.about_user_agreement).setOnClickListener {
            openPolicy(AppConstants.buildUserAgreementUrl(), "用户协议")
        }
        // requireViewById throws IllegalArgumentException if the id is missing from the content
        // view set above.
        ActivityCompat.requireViewById<View>(this, R.id.about_privacy).setOnClickListener {
            openPolicy(AppConstants.buildPrivacyUrl(), "隐私政策")
        }
    }

    /**
     * The lambda adds its extras to the Intent before the web activity starts. "from" is this
     * page's id, "p_about_us".
     */
    private fun openPolicy(url: String, title: String) {
        X5WebViewActivity.startWebViewActivity(this, url) { intent ->
            intent.putExtra("from", pageId)
            intent.putExtra("title", title)
            intent.putExtra("key_title_color_black", true)
        }
    }
}
