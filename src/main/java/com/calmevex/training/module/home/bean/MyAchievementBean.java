/*
 * Holds four study statistics for a user, exposed through plain getters and setters.
 */
package com.calmevex.training.module.home.bean;

public class MyAchievementBean {

    /**
     * All fields default to 0 until their setters are called.
     */
    private int registeredDays;
    /**
     * studyDuration is a double and so can be fractional, while the day, series and video counts
     * are ints. Its unit is not fixed by this class.
     */
    private double studyDuration;
    private int studySeriesCount;
    private int studyVideoCount;

    public int getRegisteredDays() {
        return registeredDays;
    }

    public void setRegisteredDays(int registeredDays) {
        this.registeredDays = registeredDays;
    }

    public double getStudyDuration() {
        return studyDuration;
    }

    public void setStudyDuration(double studyDuration) {
        this.studyDuration = studyDuration;
    }

    public int getStudySeriesCount() {
        return studySeriesCount;
    }

    public void setStudySeriesCount(int studySeriesCount) {
        this.studySeriesCount = studySeriesCount;
    }

    public int getStudyVideoCount() {
        return studyVideoCount;
    }

    public void setStudyVideoCount(int studyVideoCount) {
        this.studyVideoCount = studyVideoCount;
    }
}
