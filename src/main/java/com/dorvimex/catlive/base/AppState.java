package com.dorvimex.catlive.base;

/**
 * MainApp's app state: the in-memory user session that UserSession keeps.
 */
public class AppState extends UserSession {
}
