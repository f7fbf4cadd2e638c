/*
 * Settings page that shows the current account's avatar, nickname and ID, and routes taps to help,
 * policy pages, account deletion, the about page and login or logout. onCreate inflates the
 * binding, fills the views from UserAccountManager and registers this activity as an
 * AccountListener. The manager then calls updateAccountInfo to refill the views, and onDestroy
 * unregisters. Taps go through onClick, which drops fast repeated clicks and dispatches by view
 * id.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melneza.baseutils.CommonUtils
import com.melneza.baseutils.FastClickChecker
import com.melneza.baseutils.ImageLoader
import com.dalnora.pack.R
import com.dalnora.pack.WelcomeActivity
import com.dalnora.pack.analytics.AnalyticsTracker
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.config.ServerConfig
import com.dalnora.pack.databinding.ActivityPersonalSettingsBinding
import com.dalnora.pack.dialog.CommonDialogs
import com.dalnora.pack.login.UserAccountManager
import com.dalnora.pack.utils.AppConstants
import com.dalnora.pack.utils.MeiqiaUtils
import com.dalnora.pack.web.X5WebViewActivity

class PersonalSettingsActivity : AppBaseActivity(),
    UserAccountManager.AccountListener {
    companion object {
    }

    /**
     * Both lateinit fields are set in onCreate before any other method reads them. Touching either
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityPersonalSettingsBinding
    private lateinit var mContext: Context
    override fun getPageId(): String {
        return "p_personal_settings"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalSettingsBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        // Views are filled before the listener is registered, so an account callback always finds
        // them already populated.
        initData()
        addListener()

    }

    private fun addListener() {
        binding.settingBackInclude.backTv.text = "设置"
        // This registration is paired with removeListener in onDestroy.
        UserAccountManager.getInstance().addListener(this)
    }

    /**
     * Everything is read fresh from UserAccountManager, so the method can be run again whenever
     * the account changes.
     */
    private fun initData() {
        ImageLoader.load(
            this.binding.imgUserAvatar,
            UserAccountManager.getInstance().headImgUrl,
            R.drawable.avatar_default
        )
        this.binding.txtUserNickName.text = UserAccountManager.getInstance().userName
        this.binding.txtUserId.text = "ID:  " + UserAccountManager.getInstance().userId
        this.binding.imgUserAvatarBg.visibility = View.GONE
        this.binding.gradeTv.visibility = View.GONE
        // A tourist sees a WeChat login label, and a logged-in user sees a logout label. onClick
        // branches on the same flag.
        if (UserAccountManager.getInstance().isTourist) {
            this.binding.tvLogout.text = "微信登录"
        } else {
            this.binding.tvLogout.text = "退出登录"
        }
        // On the "huawei" channel the personalized entry is hidden. Nothing here shows it again.
        if ("huawei" == CommonUtils.getChannel(mContext)) {
            this.binding.personalized.visibility = View.GONE
        }
    }

    fun onClick(v: View) {
        // A tap is ignored when FastClickChecker reports a fast click for this view id.
        if (FastClickChecker.isFastClick(v.id)) {
            return
        }
        when (v.id) {

            R.id.back_iv -> finish()
            // When fdCode is 1, the Meiqia chat opens. Any other value opens the help URL as a web
            // page titled with the FAQ label.
            R.id.btn_personal_kefu -> if (ServerConfig.fdCode == 1) {
                MeiqiaUtils.openCustomerChat(MeiqiaUtils.configToken)
                AnalyticsTracker.reportEvent("b_click_customer_service", null)
            } else {
                AnalyticsTracker.reportEvent("b_click_help_center", null)
                X5WebViewActivity.startWebViewActivity(
                    mContext, ServerConfig.helpUrl
                )  { intent ->

                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "常见问题")
                    intent.putExtra("key_title_color_black", true)
                }


            }
            R.id.personalized -> {
                PersonalizedActivity.start(mContext)

            }

            R.id.item_customer_rules -> {

                X5WebViewActivity.startWebViewActivity(
                    mContext, AppConstants.buildPrivacyUrl()
                )  { intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("key_title_color_black", true)
                }

            }
            R.id.item_customer_service -> {

                X5WebViewActivity.startWebViewActivity(
                   mContext, AppConstants.buildUserAgreementUrl()
                )  { intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("key_title_color_black", true)
                }
            }

            R.id.item_unregister_account -> X5WebViewActivity.startWebViewActivity(
                mContext, AppConstants.getLogoutUrl()
            )  { intent ->
                intent.putExtra("from", "p_user")
                intent.putExtra("title", "账号注销")
                intent.putExtra("key_title_color_black", true)
            }

            R.id.item_about_us ->AboutUsActivity.start(mContext)
            // 游客弹出登录框，否则退出登录、关闭所有页面并回到欢迎页
            R.id.tv_logout -> if (UserAccountManager.getInstance().isTourist) {
                CommonDialogs.showLoginCheckDialog(mContext, true)
            } else {
                // The account is logged out first. Every tracked activity, which may include this
                // one, is finished, and then the welcome page is started once.
                UserAccountManager.getInstance().logout(true)
                // Because finish only schedules destruction, the welcome page can still be started
                // from this activity after it is finished in the loop.
                val activities = UserAccountManager.getInstance().activities
                for (i in activities.indices) {
                    activities[i].finish()

                }
                startActivity(Intent(mContext, WelcomeActivity::class.java))
            }
            else -> {
            }
        }
    }

    fun updatePublicMsg() {}
    /**
     * isTabRefresh is ignored, and every account update simply refills the views.
     */
    override fun updateAccountInfo(isTabRefresh: Boolean) {
        initData()
    }

    override fun accountStateChange() {}

    fun addMoneyListener(num: Double) {}
    override fun onDestroy() {

        super.onDestroy()
        // Unregistering keeps the manager from calling back into, or holding, this destroyed
        // activity.
        UserAccountManager.getInstance().removeListener(this)
    }

}
