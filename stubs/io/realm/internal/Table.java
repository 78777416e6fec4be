/*
 * Stand-in for a Realm internal type that only the mediators name.
 */
package io.realm.internal;

/**
 * Empty here, unlike Realm's Table, which has many members.
 */
public class Table {
}
