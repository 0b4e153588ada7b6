package com.calmevex.training.module.my.event;

/**
 * Carries the login name just accepted by the server.
 */
public class UserNameEvent {

    /**
     * Private with no setter, so one receiver cannot change what the others read.
     */
    private String name;

    public UserNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
