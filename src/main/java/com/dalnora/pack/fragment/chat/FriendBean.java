package com.dalnora.pack.fragment.chat;

/**
 * One AI friend the user made. The list is kept as Gson JSON under SpUtils "friends_list_json",
 * and one friend is sent to the server as JSON, so the field names are the JSON keys.
 */
public class FriendBean {
    private String gender;
    private String nick_name;
    /**
     * Write-only here, but Gson still writes it into the stored list and the server JSON.
     */
    private String name;
    private String character;
    private String relationship;
    /**
     * Unset reads 0.
     */
    private long timeStamp;
    private String filePath;
    /**
     * Unset reads 0, so friends whose key is never set share the same key.
     */
    private int key;
    /**
     * An ordinary field, so the picked state is stored in the list JSON and sent to the server as
     * well.
     */
    private boolean choice;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
