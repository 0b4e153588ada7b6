/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.calmevex.training.module.home.event;

public class RefreshHomeEvent {

}
