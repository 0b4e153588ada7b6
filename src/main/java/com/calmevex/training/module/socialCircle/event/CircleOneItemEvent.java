package com.calmevex.training.module.socialCircle.event;

/**
 * New like state of one post after a like or unlike on the post screen: the position of the row
 * it was opened from (0 when not opened from a feed), the post id, the new like count and the like
 * flag (1 liked, 0 not). The feeds find their row by the post id.
 */
public class CircleOneItemEvent {

    private int position;
    private String tid;
    private int count;
    private int likeButton;

    public CircleOneItemEvent(int position, String tid, int count, int likeButton) {
        this.position = position;
        this.tid = tid;
        this.count = count;
        this.likeButton = likeButton;
    }

    public String getTid() {
        return tid;
    }

    /**
     * The total like count after the change, not a step of plus or minus one.
     */
    public int getCount() {
        return count;
    }

    /**
     * 1 liked, 0 not, as the class describes.
     */
    public int getLikeButton() {
        return likeButton;
    }
}
