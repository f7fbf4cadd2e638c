/*
 * Shows a toggle for personalized recommendations backed by the shared recoSwitch in
 * UserAccountManager. onResume draws the icon from that value, and a tap flips it, redraws the
 * icon and posts the new value as JSON under "business_data", AES-encrypted when
 * ServerConfig.encryptEnabled is set.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melneza.baseutils.AesUtils
import com.melneza.retrofithttp.RetrofitHttpManager
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException
import com.dalnora.pack.R
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.config.ServerConfig
import com.dalnora.pack.databinding.ActivityPersonalizedBinding
import com.dalnora.pack.login.UserAccountManager
import com.google.gson.Gson

class PersonalizedActivity : AppBaseActivity() {

    companion object Launcher {
        /**
         * Starts the screen with a plain intent carrying no extras.
         */
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, PersonalizedActivity::class.java))
        }
    }

    lateinit var binding: ActivityPersonalizedBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addListener()
    }

    override fun getPageId() = "p_personalized"

    /**
     * The icon is redrawn on every resume, so it matches recoSwitch even if the value changed
     * while the screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        // Only the value 1 counts as on; 0 or any other value shows the closed icon.
        if(UserAccountManager.getInstance().recoSwitch == 1){
            binding.checkboxIcon.setBackgroundResource(R.drawable.open_persion)
        }else{
            binding.checkboxIcon.setBackgroundResource(R.drawable.close_persion)
        }

    }

    /**个性化设置开关*/
    private fun addListener() {

        binding.backIv.setOnClickListener { finish() }

        // The icon and stored switch change at once, before the request, and are rolled back if
        // the post fails.
        binding.checkboxIcon.setOnClickListener {
            if(UserAccountManager.getInstance().recoSwitch == 1){
                binding.checkboxIcon.setBackgroundResource(R.drawable.close_persion)
                UserAccountManager.getInstance().recoSwitch = 0
            }else{
                binding.checkboxIcon.setBackgroundResource(R.drawable.open_persion)
                UserAccountManager.getInstance().recoSwitch = 1
            }
            // Built after the flip, so the string holds the new value, "0" or "1".
            val param = hashMapOf(
                "reco_switch" to UserAccountManager.getInstance().recoSwitch.toString()
            )
            // The encryption choice is read on each tap.
            val encryptParam = if (ServerConfig.encryptEnabled) {
                AesUtils.encrypt(Gson().toJson(param))
            } else {
                Gson().toJson(param)
            }

            RetrofitHttpManager
                .post("https://service.example/behaviors/reco_switch")
                .params("business_data", encryptParam)
                .execute(object : SimpleCallBack<String>(){
                    override fun onError(e: ApiException) {
                        // The old value is the reverse of what was sent: if "1" was sent, 0 is
                        // restored with the closed icon.
                        val old = if (param["reco_switch"] == "1") 0 else 1
                        UserAccountManager.getInstance().recoSwitch = old
                        binding.checkboxIcon.setBackgroundResource(if (old == 1) R.drawable.open_persion else R.drawable.close_persion)
                    }

                })
        }
    }
}
