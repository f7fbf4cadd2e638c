/*
 * Holds process-wide static state shared by the chat screens: the friend attributes the user
 * picked, the AI boy and girl entry lists, two avatar paths, one current-activity reference and a
 * list of activities that can all be finished together. clearChatState resets only the five friend
 * strings to empty. The activity list only stays accurate if callers pair pushActivity with
 * popActivity.
 */
package com.dalnora.pack.fragment.chat;

import android.app.Activity;

import com.dalnora.pack.fragment.assistant.AssistantEntry;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    /**
     * This is kept apart from activityStack; FriendsListActivity reads it to finish the chat
     * screen before starting it again.
     */
    private static Activity currentActivity;
    public static String friendRelationship = "";
    public static String friendNickName = "";
    public static String friendCharacter = "";
    public static String friendGender = "";
    public static String friendName = "";
    public static ArrayList<AssistantEntry.DataDTO.AiBoysInfoDTO> aiBoysList = new ArrayList<>();
    public static ArrayList<AssistantEntry.DataDTO.AiGirlsInfoDTO> aiGirlsList = new ArrayList<>();
    public static String maleAvatarPath = "";
    public static String femaleAvatarPath = "";

    /**
     * Resets only the friend choices; the avatar paths and the AI lists are kept.
     */
    public static void clearChatState() {
        friendGender = "";
        friendRelationship = "";
        friendCharacter = "";
        friendName = "";
        friendNickName = "";
    }

    /**
     * popActivity removes only the first equal entry, so an activity pushed twice still leaves one
     * copy after a single pop.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void finishAllActivities() {
        if (activityStack.size() == 0) {
            return;
        }
        // The loop only calls finish on each entry and removes nothing from the list.
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

}
