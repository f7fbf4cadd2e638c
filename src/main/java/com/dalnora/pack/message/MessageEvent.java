/*
 * Event object carrying an integer code and an optional payload: a string value, an integer
 * fromType or a scroll message. The constants name codes 1 to 6. Each constructor sets the code
 * and only its own payload fields, leaving the others null or 0.
 */
package com.dalnora.pack.message;

import com.dalnora.pack.fragment.withdraw.entry.NormalRewardEntry;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    //退出登录
    public static final int LOG_OUT = 1;

    //切换Tab
    public static final int CHANGE_TAB_CODE = 2;

    //退出APP
    public static final int EXIT = 3;

    //提现
    public static final int WITHDRAW = 4;

    //任务奖励
    public static final int TASK_REWARD = 5;

    public static final int SHOW_BIG_BARRAGE = 6;

    /**
     * The -1 default is always replaced, because every constructor assigns messageCode.
     */
    public int messageCode = -1;
    /**
     * Set only by the three-argument constructor; it stays 0 otherwise.
     */
    public int fromType;
    public String value;
    /**
     * Set only by the constructor that takes a ScrollMsgDTO; it stays null otherwise.
     */
    public NormalRewardEntry.ScrollMsgDTO scrollMsgDTO;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }

    public MessageEvent(int messageCode, NormalRewardEntry.ScrollMsgDTO scrollMsgDTO) {
        this.messageCode = messageCode;
        this.scrollMsgDTO = scrollMsgDTO;
    }

    public MessageEvent(int messageCode, String value) {
        this.messageCode = messageCode;
        this.value = value;
    }

    public MessageEvent(int messageCode, String value, int fromType) {
        this.messageCode = messageCode;
        this.value = value;
        this.fromType = fromType;
    }
}
