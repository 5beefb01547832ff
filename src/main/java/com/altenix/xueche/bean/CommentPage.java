package com.altenix.xueche.bean;

import java.util.List;

/**
 * assesOfCh reply: the coach header (ch_img, ch_name, star, motto) plus one page of comments.
 */
public class CommentPage extends CoachUserInfo {

    private List<CommentInfo> asses;

    public List<CommentInfo> getAsses() {
        return asses;
    }

    public void setAsses(List<CommentInfo> asses) {
        this.asses = asses;
    }
}
