/*
 * Answers contact e-mail queries from the static ROWS list that a test fills, so code reading the
 * device's contacts under Robolectric sees a fixed set of people. Only query() returns data: for
 * URIs whose path ends in /emails it builds a MatrixCursor shaped by the caller's projection, with
 * one row per entry in ROWS. Every other operation returns null or zero, so nothing a caller
 * writes is kept.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's contacts provider (com.android.contacts): the contacts' e-mail rows
 * a test puts in ROWS, answered with the columns the query asks for; no phone numbers, no photos.
 */
public class FakeContactsProvider extends ContentProvider {

    /** Each row: contact id, display name, e-mail. */
    public static final List<String[]> ROWS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as ready; ROWS is its only state, and the test fills
        // it before registering the provider.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any other path, such as the contacts or phone tables, and a null projection both get a
        // null cursor rather than an empty one.
        if (!uri.getPath().endsWith("/emails") || projection == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : ROWS) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id":
                    case "contact_id":
                        values[i] = row[0];
                        break;
                    case "display_name":
                        values[i] = row[1];
                        break;
                    case "data1":
                        values[i] = row[2];
                        break;
                    case "has_phone_number":
                        values[i] = 0;
                        break;
                    default:
                        values[i] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
