/*
 * Carries no data. CircleAllListFragment reloads its first page when it receives one.
 */
package com.calmevex.training.module.socialCircle.event;

public class RefeshCircleOneEvent {


    public RefeshCircleOneEvent() {
    }
}
