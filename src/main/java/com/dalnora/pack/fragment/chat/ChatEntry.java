/*
 * Mutable state of one chat row, with plain getters and setters over each field, so each setter
 * change is seen by anyone holding the same instance.
 */
package com.dalnora.pack.fragment.chat;

/**
 * One row of a chat page, kept by ChatDao. type: 0 AI reply, 1 user message, 2 greeting header.
 */
public class ChatEntry {
    /**
     * Starts at 0 until setId assigns a value.
     */
    private int id;
    private int type;
    private String content;
    private int isGptActive;
    private int showNotice;
    /** True hides the speaker icon of the row. */
    private boolean showSound;
    /**
     * edit, canEdit and playing start false, so a new row is not in edit mode, not editable and
     * not playing until a setter changes that.
     */
    private boolean edit;
    private boolean canEdit;
    private boolean playing;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsGptActive() {
        return isGptActive;
    }

    public void setIsGptActive(int isGptActive) {
        this.isGptActive = isGptActive;
    }

    /** 1 shows the notice under the row. */
    public int isShowNotice() {
        // The stored int is returned as is, despite the is prefix, so callers compare it with 1
        // instead of testing it as a flag.
        return showNotice;
    }

    public void setShowNotice(int showNotice) {
        this.showNotice = showNotice;
    }

    public boolean isShowSound() {
        return showSound;
    }

    public void setShowSound(boolean showSound) {
        this.showSound = showSound;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
