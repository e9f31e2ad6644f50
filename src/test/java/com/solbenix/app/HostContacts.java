/*
 * Serves the phone's contacts as a read-only content provider. set fills a static list of name and
 * number pairs, and query turns that list into a cursor with one row per pair, laid out in the
 * columns the caller asks for. Because the list is static, it is shared by every instance of the
 * provider and lasts until set is called again. insert, delete and update each throw
 * UnsupportedOperationException.
 */
package com.solbenix.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts app, as the host gives it: its phone numbers, each with the contact's
 * name.
 */
public class HostContacts extends ContentProvider {

    /**
     * Each entry is {name, number}, kept in the order given to set.
     */
    private static final List<String[]> numbers = new ArrayList<>();

    /**
     * The phone's contacts, as pairs of name and number.
     */
    static void set(String... namesAndNumbers) {
        // Replaces the earlier contacts rather than adding to them.
        numbers.clear();
        // Arguments are read in pairs, so set("A", "1", "B", "2") stores two entries. With an odd
        // count, the last i + 1 falls outside the array and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            numbers.add(new String[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection means name then number. The URI, selection and sort order are not
        // consulted, so every stored pair comes back in set order.
        String[] columns = projection == null ? new String[]{Phone.DISPLAY_NAME, Phone.NUMBER} : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] number : numbers) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Any column other than name or number gets null. With projection {NUMBER}, the
                // pair {A, 1} yields the row {1}.
                row[i] = Phone.DISPLAY_NAME.equals(columns[i]) ? number[0] : Phone.NUMBER.equals(columns[i]) ? number[1] : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
