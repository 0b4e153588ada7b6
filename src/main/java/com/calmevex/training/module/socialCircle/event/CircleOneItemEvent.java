package com.calmevex.training.module.socialCircle.event;

/**
 * New like state of one feed row after a like or unlike on the post screen: the row position,
 * the new like count and the like flag (1 liked, 0 not).
 */
public class CircleOneItemEvent {

    private int position;
    private int count;
    private int likeButton;

    public CircleOneItemEvent(int position, int count, int likeButton) {
        this.position = position;
        this.count = count;
        this.likeButton = likeButton;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public int getLikeButton() {
        return likeButton;
    }
}
